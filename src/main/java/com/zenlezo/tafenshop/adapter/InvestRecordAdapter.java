/*
 * Lists records with the BaseAdapter view-holder pattern; each row shows the payment type joined
 * with the payment state, the creation time, and an amount behind the currency sign. The record
 * list lives in a static field set by the two-argument constructor, so all instances share the
 * list handed to the last one built. getCount, getItem and getView read it by position.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.InvestRecordBean;

import java.util.List;

public class InvestRecordAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared across instances and replaced by each two-argument construction. It must be non-null
     * before the adapter is attached, since getCount calls size on it.
     */
    public   static List<InvestRecordBean.DataBeanX.PageBean.DataBean> dataBeen;
    private LayoutInflater mInflater;

    public InvestRecordAdapter(Context context, List<InvestRecordBean.DataBeanX.PageBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Sets neither context nor list, so getView depends on the static list already holding data
     * from an earlier construction.
     */
    public InvestRecordAdapter() {

    }

    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated, its views are looked up once and
        // stored as the tag, and recycled rows read the tag back. The inflater falls back to the
        // parent's context when the no-argument constructor left it null.
        if (convertView==null){
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.invest_record_main_item_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.invest_item_money_text = (TextView) convertView.findViewById(R.id.invest_item_money_text);
            viewHolder.invest_item_style_text = (TextView) convertView.findViewById(R.id.invest_item_style_text);
            viewHolder.invest_item_yue_text = (TextView) convertView.findViewById(R.id.invest_item_yue_text);
            viewHolder.invest_item_tiem_text = (TextView) convertView.findViewById(R.id.invest_item_tiem_text);
            viewHolder.onclick_line = (LinearLayout) convertView.findViewById(R.id.onclick_line);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String pay_type = dataBeen.get(position).getPay_type();
        // Joins pay_type and pay_state with no separator, e.g. "A" and "B" give "AB".
        viewHolder.invest_item_yue_text.setText(pay_type+dataBeen.get(position).getPay_state());
        String create_time = dataBeen.get(position).getCreate_time();
        viewHolder.invest_item_tiem_text.setText(create_time);
        String money = dataBeen.get(position).getMoney();
        // Puts the currency sign in front of the raw money string, which is shown as received with
        // no number formatting.
        viewHolder.invest_item_money_text.setText("￥"+money);
        return convertView;
    }

    class ViewHolder {
        TextView invest_item_money_text;
        TextView invest_item_style_text;
        TextView invest_item_yue_text;
        TextView invest_item_tiem_text;
        LinearLayout onclick_line;

    }
}
