/*
 * Binds browse-history items to list rows, each showing image, title, price and time. A row
 * inflates the goods-record layout once and caches its four views in a ViewHolder kept as the
 * view's tag. Each later bind only refills those views from the item at that position. Count and
 * items come straight from messageData, so the list given to the constructor must not be null.
 * Edits to that list show once the adapter is notified.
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
import com.zenlezo.tafenshop.bean.BrowseRecordBean;

import java.util.List;

/**
 * 浏览记录
 */
public class BrowseRecordAdapter extends BaseAdapter {
    /**
     * Static and shared by every instance; each constructor call replaces it.
     */
    public static List<BrowseRecordBean.DataBeanX.HistorysBean.DataBean> messageData;
    private Context context;
    private LayoutInflater mInflater;

    public BrowseRecordAdapter(Context context, List<BrowseRecordBean.DataBeanX.HistorysBean.DataBean> dataBeans) {
        this.context = context;
        messageData = dataBeans;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messageData.size();
    }

    @Override
    public Object getItem(int position) {
        return messageData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so the layout is inflated with
        // attachToRoot false and the lookups are cached. Otherwise the holder is taken back from
        // the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_goods_record, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img_goods = (ImageView) convertView.findViewById(R.id.img_goods);//图片
            viewHolder.txt_goods_title = (TextView) convertView.findViewById(R.id.txt_goods_title);//标题
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);//价格
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);//浏览时间
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BrowseRecordBean.DataBeanX.HistorysBean.DataBean bean = messageData.get(position);
        // Glide loads asynchronously, showing the launcher icon until the image arrives. A new
        // load into the same recycled ImageView replaces the earlier request, so a reused row does
        // not keep the previous item's picture.
        Glide.with(context)
                .load(bean.getGoods_img1())
                .placeholder(R.drawable.ic_launcher)//使用本地图片作为加载中的图片
                .into(viewHolder.img_goods);
        viewHolder.txt_goods_title.setText(bean.getTitle());
        // The price string gets a yuan prefix, e.g. "25.00" shows as "￥25.00". A null price
        // becomes "￥null" through string concatenation.
        viewHolder.tv_price.setText("￥" + bean.getShop_price());
        viewHolder.tv_time.setText(bean.getCreate_time());
        return convertView;
    }

    class ViewHolder {
        public ImageView img_goods;//图片
        public TextView txt_goods_title;//标题
        public TextView tv_price;//价格
        public TextView tv_time;//浏览时间
    }
}
