/*
 * Shows goods rows with an image, title, lowest price, rate and an instalment line, using the
 * BaseAdapter view-holder pattern. The constructor stores the list in a static field, so every
 * instance reads the list handed to the most recently constructed adapter. getCount, getItem and
 * getView all index into that list, and images load through Glide with the stored context.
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
import com.zenlezo.tafenshop.bean.GoodsListBean;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Static, so all instances share it: building a second adapter replaces the list the first one
     * shows. It must be non-null before the adapter is attached, because getCount calls size on
     * it.
     */
    public   static List<GoodsListBean.DataBeanX.DataBean> goosdListBean;
    private LayoutInflater mInflater;

    public GoodsListAdapter(Context context, List<GoodsListBean.DataBeanX.DataBean> goosdListBean) {
        this.context = context;
        this.goosdListBean = goosdListBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves context and mInflater null and does not touch the list; getView still needs context
     * for Glide and getString, so this form relies on those being available.
     */
    public GoodsListAdapter() {

    }

    @Override
    public int getCount() {
        return goosdListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return goosdListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once and cached in a ViewHolder tag. Recycled rows read that
        // tag back and skip findViewById. The inflater is rebuilt from the parent's context when
        // the no-argument constructor left it null.
        if (convertView==null){
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.adapter_home_four, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_stage = (TextView) convertView.findViewById(R.id.tv_stage);
            viewHolder.tv_priase = (TextView) convertView.findViewById(R.id.tv_priase);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Without an image URL Glide is not called, so the ImageView keeps whatever it currently
        // shows.
        if (goosdListBean.get(position).getGoods_img1() != null) {
            Glide.with(context)
                    .load(goosdListBean.get(position).getGoods_img1())
                    .placeholder(R.drawable.ic_launcher)
                    .into(viewHolder.img);
        }

        String title = goosdListBean.get(position).getTitle();
        viewHolder.tv_name.setText(title);

        String min_price = goosdListBean.get(position).getMin_price();
        viewHolder.tv_price.setText("￥" + min_price);

        String rate = goosdListBean.get(position).getRate();
        viewHolder.tv_priase.setText(context.getString(R.string.priase) + rate);

        // Builds the instalment line from the minimum price and max_nper, e.g. min_price "99" and
        // max_nper 12 give "￥99 x 12期".
        viewHolder.tv_stage.setText("￥" + goosdListBean.get(position).getMin_price() + " x " + goosdListBean.get(position).getMax_nper() + "期");
        return convertView;
    }


    class ViewHolder {
        public ImageView img;
        public TextView tv_name;
        public TextView tv_price;
        public TextView tv_stage;
        public TextView tv_priase;

    }
}
