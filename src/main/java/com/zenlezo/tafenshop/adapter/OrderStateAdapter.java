/*
 * Lists the goods of one order for an order-status screen, one adapter_order row per item with
 * image, title, spec text, quantity and total price. The list is held in a static field set by the
 * two-argument constructor, and getCount, getItem and getView all read it. Each row's views are
 * cached in a ViewHolder kept in its tag.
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
import com.zenlezo.tafenshop.bean.OrderStateBean;
import com.zenlezo.tafenshop.utils.Formatdou;

import java.util.List;

public class OrderStateAdapter extends BaseAdapter {
    /**
     * Static, so a newer instance's list replaces this one for every instance.
     */
    public static List<OrderStateBean.DataBean.OrderInfoBean.GoodsListBean> orderStateBean;
    private LayoutInflater mInflater;
    private Context context;

    public OrderStateAdapter(Context context, List<OrderStateBean.DataBean.OrderInfoBean.GoodsListBean> data) {
        this.context = context;
        this.orderStateBean = data;
        mInflater = LayoutInflater.from(context);
    }

    public OrderStateAdapter() {
    }

    @Override
    public int getCount() {
        return orderStateBean.size();
    }

    @Override
    public Object getItem(int i) {
        return orderStateBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {

        // New rows are inflated and their five views looked up once. Recycled rows take the holder
        // back from the tag.
        ViewHolder view;
        if (convertview == null) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(viewGroup.getContext());
            }
            convertview = mInflater.inflate(R.layout.adapter_order, viewGroup, false);
            view = new ViewHolder();
            view.img_goods = convertview.findViewById(R.id.img_goods);// 商品图片
            view.txt_goods_title = convertview.findViewById(R.id.txt_goods_title);//商品标题
            view.tv_number = convertview.findViewById(R.id.tv_number);// 商品数量
            view.tv_desc = convertview.findViewById(R.id.tv_desc);// 商品配置描述
            view.tv_price = convertview.findViewById(R.id.tv_price);// 商品价格
            convertview.setTag(view);
        } else {
            view = (ViewHolder) convertview.getTag();
        }

        // Images load through Glide only for a non-null URL, with the launcher icon as
        // placeholder.
        if (orderStateBean.get(i).getGoods_img1() != null)
            Glide.with(context)
                    .load(orderStateBean.get(i).getGoods_img1())
                    .placeholder(R.drawable.ic_launcher)
                    .into(view.img_goods);

        String title = orderStateBean.get(i).getTitle();// 标题
        view.txt_goods_title.setText(title);
        // Set even when empty; a null value leaves the TextView blank rather than hiding it.
        view.tv_desc.setText(orderStateBean.get(i).getSelect());// 配置描述
        view.tv_number.setText("X" + orderStateBean.get(i).getGoods_number());// 商品数量
        // total_price is shown as the bean gives it, not computed here from price and quantity. It
        // is then formatted by Formatdou.formatdou behind a yuan sign.
        double total_price = orderStateBean.get(i).getTotal_price();// 商品价格
        view.tv_price.setText("￥" + Formatdou.formatdou(Double.valueOf(total_price)));
        return convertview;
    }

    class ViewHolder {
        public ImageView img_goods;// 商品图片
        public TextView txt_goods_title;// 商品标题
        public TextView tv_number;// 商品数量
        public TextView tv_desc;// 商品描述
        public TextView tv_price;// 商品总价
    }

}
