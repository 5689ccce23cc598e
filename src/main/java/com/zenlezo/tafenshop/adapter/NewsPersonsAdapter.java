/*
 * Shows a list of notice entries in a ListView, one item_news_person row per entry, and marks each
 * entry as read or unread by its status. getCount and getItem read the static messageData list
 * that the two-argument constructor fills. getView reuses each row's ViewHolder through the view
 * tag, so views are looked up by id only when a row is first inflated.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.NewsPersonBean;

import java.util.List;

public class NewsPersonsAdapter extends BaseAdapter {
    /**
     * Static, so every instance shares one list: building a second adapter replaces the list the
     * first one reads too.
     */
    public static List<NewsPersonBean.DataBeanX.NoticesBean.DataBean> messageData;
    private LayoutInflater mInflater;
    private Context context;

    public NewsPersonsAdapter(Context context, List<NewsPersonBean.DataBeanX.NoticesBean.DataBean> dataBeans) {
        this.context = context;
        this.messageData = dataBeans;
        mInflater = LayoutInflater.from(context);
    }

    public NewsPersonsAdapter() {

    }

    @Override
    public int getCount() {
        return messageData.size();
    }

    @Override
    public Object getItem(int i) {
        return messageData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        // A new row is inflated and its four views are cached in a ViewHolder stored as the tag. A
        // recycled row gets its holder back from the tag, so every field below must be set on each
        // call.
        ViewHolder view;
        if (convertview == null) {
            // Uses the parent's context when the constructor never set the inflater.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(viewGroup.getContext());
            }
            convertview = mInflater.inflate(R.layout.item_news_person, viewGroup, false);
            view = new ViewHolder();
            view.message_title = convertview.findViewById(R.id.message_title);// 消息标题
            view.image_bj = convertview.findViewById(R.id.image_bj);// 徽标
            view.message_desc_time = convertview.findViewById(R.id.message_desc_time);// 消息内容
            view.message_text_time = convertview.findViewById(R.id.message_text_time);// 创建时间
            convertview.setTag(view);
        } else {
            view = (ViewHolder) convertview.getTag();
        }
        String title = messageData.get(i).getTitle();
        // A null title shows the fallback text instead.
        view.message_title.setText(title == null ? "通知" : title);
        // 已读
        if (messageData.get(i).getStatus() == 1) {
            // Status 1 gets this gray styling. Any other value, including 0, gets the red styling
            // below. Both branches set the same three properties, so a recycled row never keeps
            // the other state's colors.
            view.image_bj.setBackground(context.getResources().getDrawable(R.drawable.gray_circle));
            view.message_title.setTextColor(context.getResources().getColor(R.color.hui_fent));
            view.message_desc_time.setTextColor(context.getResources().getColor(R.color.hui_fent));
        } else {// 未读
            view.image_bj.setBackground(context.getResources().getDrawable(R.drawable.red_circle));
            view.message_title.setTextColor(context.getResources().getColor(R.color.theme_red));
            view.message_desc_time.setTextColor(context.getResources().getColor(R.color.title_22));
        }
        view.message_text_time.setText(messageData.get(i).getCreate_time());// 创建时间
        view.message_desc_time.setText(messageData.get(i).getDescetion());// 消息内容
        return convertview;
    }

    class ViewHolder {
        public TextView message_title; // 消息标题
        public TextView image_bj; // 徽章
        public TextView message_desc_time; // 消息内容
        public TextView message_text_time; //  创建时间
    }
}
