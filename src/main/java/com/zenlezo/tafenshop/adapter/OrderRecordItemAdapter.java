/*
 * Lists the goods of one order inside that order's row, one adapter_my_order_item row per goods
 * entry, showing image, name, price, optional spec text and quantity. OrderRecordAdapter creates
 * one instance per bound order with that order's goods list. getView caches each row's views in a
 * ViewHolder kept in the row tag.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.OrderRecordBean;
import com.zenlezo.tafenshop.utils.Formatdou;

import java.util.List;

public class OrderRecordItemAdapter extends BaseAdapter {
    /**
     * This order's goods, one list per adapter, so each order row shows its own goods.
     */
    public List<OrderRecordBean.DataBeanX.DataBean.GoodsListBean> orderItemData;
    private LayoutInflater mInflater;
    private Context context;

    public OrderRecordItemAdapter(Context context, List<OrderRecordBean.DataBeanX.DataBean.GoodsListBean> goodsListBeans) {
        this.context = context;
        this.orderItemData = goodsListBeans;
        mInflater = LayoutInflater.from(context);
    }

    public OrderRecordItemAdapter() {

    }

    @Override
    public int getCount() {
        return orderItemData.size();
    }

    @Override
    public Object getItem(int i) {
        return orderItemData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        // A recycled row returns its holder from the tag, and the text fields below are set on
        // every call.
        ViewHolder view;
        if (convertview == null) {
            // Uses the parent's context when the constructor never set the inflater.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(viewGroup.getContext());
            }
            convertview = mInflater.inflate(R.layout.adapter_my_order_item, viewGroup, false);
            view = new ViewHolder();
            view.tv_order_title = convertview.findViewById(R.id.tv_order_title);// 商品标题
            view.tv_order_money = convertview.findViewById(R.id.tv_order_money);// 商品价格
            view.tv_order_desc = convertview.findViewById(R.id.tv_order_desc);// 商品型号
            view.tv_order_number = convertview.findViewById(R.id.tv_order_number);// 商品数量
            view.img_phone_goods = convertview.findViewById(R.id.img_phone_goods);// 商品主图片
            convertview.setTag(view);
        } else {
            view = (ViewHolder) convertview.getTag();
        }
        // Glide loads the first image only when its URL is non-null, showing the logo drawable
        // until the load finishes.
        if (orderItemData.get(i).getGoods_img1() != null)
            Glide.with(context)
                    .load(orderItemData.get(i).getGoods_img1())
                    .placeholder(R.drawable.logo)
                    .into(view.img_phone_goods);
        view.tv_order_title.setText(orderItemData.get(i).getGoods_name());
        // The price passes through Double.valueOf and Formatdou.formatdou and is shown behind a
        // yuan sign.
        view.tv_order_money.setText("￥" + Formatdou.formatdou(Double.valueOf(orderItemData.get(i).getGoods_price())));
        // Spec text shows only when it is non-null and non-empty. Otherwise the view is made
        // INVISIBLE, so it still takes its space in the layout.
        if (orderItemData.get(i).getSelect() != null && orderItemData.get(i).getSelect().length() > 0) {
            view.tv_order_desc.setText(orderItemData.get(i).getSelect());
            view.tv_order_desc.setVisibility(View.VISIBLE);
        } else
            view.tv_order_desc.setVisibility(View.INVISIBLE);
        // Quantity is prefixed with X, so 2 shows as X2.
        view.tv_order_number.setText("X" + orderItemData.get(i).getGoods_number());
        return convertview;
    }

    class ViewHolder {
        public TextView tv_order_title;//商品名称
        public TextView tv_order_money;//商品价格
        public TextView tv_order_desc;//商品型号
        public TextView tv_order_number;//商品数量
        public ImageView img_phone_goods;//商品主图片
    }

}
