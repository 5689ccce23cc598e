/*
 * Shows notice entries in a list, each row with an image, a description, a title and a creation
 * time. getView inflates the row layout once, caches its views in a ViewHolder tag and on each
 * bind copies the entry's strings into the text views. The image is loaded through Glide only when
 * the entry has an image URL, with the launcher icon shown while it loads. Entries sit in a static
 * list shared by all instances.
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
import com.zenlezo.tafenshop.bean.NewsActBean;

import java.util.List;

public class NewsActAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * 数据
     */
    public static List<NewsActBean.DataBeanX.NoticesBean.DataBean> messageData;

    private Context context;

    /**
     * Assigns the static list, so a new adapter replaces the data read by every other instance.
     */
    public NewsActAdapter(Context context,List<NewsActBean.DataBeanX.NoticesBean.DataBean> data) {
        this.context =context;
        this.messageData=data;
        this.mInflater= LayoutInflater.from(context);
    }

    public NewsActAdapter() {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // 使用ViewHolder模式。减少findViewById等过程的耗时。
            // getSystemService方法获取LayoutInflater类对象。
            if (mInflater == null) {
                // Uses the parent's context when the constructor did not set an inflater.
                mInflater = LayoutInflater.from(parent.getContext());
            }

            // 获取布局文件，第二个参数不可以为null,否在最外层参数widthxx无效。
            convertView = mInflater.inflate(R.layout.item_news_act, parent, false);
            viewHolder = new ViewHolder();

            // 初始化ViewHolder各类控件
            viewHolder.sysmsg_img = (ImageView) convertView.findViewById(R.id.sysmsg_img);
            viewHolder.cc_text_name = (TextView) convertView.findViewById(R.id.cc_text_name);
            viewHolder.sysmsg_title_text = (TextView) convertView.findViewById(R.id.sysmsg_title_text);
            viewHolder.sysmsg_time_top_text = (TextView) convertView.findViewById(R.id.sysmsg_time_top_text);

            // 绑定ViewHolder对象
            convertView.setTag(viewHolder);
        } else {
            // 取出ViewHolder对象
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows without an image URL skip loading.
        if(messageData.get(position).getImage_url()!=null) {
            Glide
                    .with(context)
                    .load(messageData.get(position).getImage_url())
                    .placeholder(R.drawable.ic_launcher)
                    .into(viewHolder.sysmsg_img);
        }
        // The description, title and time are shown as given, with no formatting.
        String neirong = messageData.get(position).getDescetion();
        viewHolder.cc_text_name.setText(neirong);
        String title =messageData.get(position).getTitle() ;
        viewHolder.sysmsg_title_text.setText(title);
        String time = messageData.get(position).getCreate_time();
        viewHolder.sysmsg_time_top_text.setText(time);



        return convertView;
    }

   class ViewHolder {
        public ImageView sysmsg_img;
        public TextView cc_text_name;
        public TextView sysmsg_title_text;
        public TextView sysmsg_time_top_text;
    }
}
