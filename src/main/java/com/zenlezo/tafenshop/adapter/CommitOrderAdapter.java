/*
 * Lists the cart lines of an order being submitted in an AdapterView, one row per line item.
 * getView inflates a row once and caches its views in a ViewHolder kept as the row's tag. It then
 * fills in the goods image, title, selected spec, quantity and line total. The item list is a
 * static field, so every instance, and any code reading it, shares the list last passed to the
 * two-argument constructor.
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
import com.zenlezo.tafenshop.bean.CartBean;
import com.zenlezo.tafenshop.utils.Formatdou;

import java.util.List;

public class CommitOrderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Static, so constructing a new adapter replaces the list for all instances; getCount and
     * getView need it set first.
     */
    public static List<CartBean.DataBeanX.DataBean> commitBean;


    public CommitOrderAdapter(Context context, List<CartBean.DataBeanX.DataBean> commitBean) {
        this.context = context;
        this.commitBean = commitBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves context and inflater null; getView then falls back to the parent's context for both
     * inflating and image loading.
     */
    public CommitOrderAdapter() {
    }

    @Override
    public int getCount() {
        return commitBean.size();
    }

    @Override
    public Object getItem(int position) {
        return commitBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not ids from the data.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.adapter_order, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.img_goods = (ImageView) convertView
                    .findViewById(R.id.img_goods);
            viewHolder.txt_goods_title = (TextView) convertView
                    .findViewById(R.id.txt_goods_title);
            viewHolder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // When the image URL is null the load is skipped, so a recycled row keeps the picture it
        // showed before.
        if (commitBean.get(position).getGoods_img1() != null) {
            Glide.with(context != null ? context : parent.getContext())
                    .load(commitBean.get(position).getGoods_img1())
                    .placeholder(R.drawable.ic_launcher)
                    .into(viewHolder.img_goods);
        }
        String title = commitBean.get(position).getTitle();
        viewHolder.txt_goods_title.setText(title);
        viewHolder.tv_desc.setText(commitBean.get(position).getSelect());
        // A quantity of 3 shows as "X3".
        viewHolder.tv_number.setText("X" + commitBean.get(position).getGoods_number());
        double total_price = commitBean.get(position).getTotal_price();
        // The line total is shown after the yuan sign, formatted by Formatdou.
        viewHolder.tv_price.setText("￥" + Formatdou.formatdou(total_price));

        return convertView;
    }

    class ViewHolder {
        public ImageView img_goods;
        public TextView txt_goods_title;
        public TextView tv_number, tv_desc, tv_price;
    }
}
