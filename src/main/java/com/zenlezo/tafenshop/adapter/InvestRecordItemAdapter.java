/*
 * Shows the detail lines of record entries in a BaseAdapter list: name, loan days, actual loan
 * money, annual money, loan date and repay date. Rows use the view-holder pattern. The data sits
 * in a static list set by the two-argument constructor and shared by all instances. Missing or
 * empty dates fall back to a fixed placeholder text, and a repay date that is present is drawn in
 * the theme red colour.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.InvestRecordItemBean;

import java.util.List;

public class InvestRecordItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Static and shared; each two-argument construction replaces it, and it must be non-null
     * before getCount is called.
     */
    public   static List<InvestRecordItemBean.DataBean.ListBean> dataBeen;
    private LayoutInflater mInflater;

    public InvestRecordItemAdapter(Context context, List<InvestRecordItemBean.DataBean.ListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        mInflater = LayoutInflater.from(context);
    }

    public InvestRecordItemAdapter() {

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
        // Views are inflated and cached only for a new row; recycled rows reuse the ViewHolder
        // stored as the tag.
        if (convertView==null){
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.item_invest_record_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.invest_item_item_name = (TextView) convertView.findViewById(R.id.invest_item_item_name);
            viewHolder.invest_item_item_count = (TextView) convertView.findViewById(R.id.invest_item_item_count);
            viewHolder.invest_item_item_money = (TextView) convertView.findViewById(R.id.invest_item_item_money);
            viewHolder.invest_item_item_lx = (TextView) convertView.findViewById(R.id.invest_item_item_lx);
            viewHolder.invest_item_item_jksj = (TextView) convertView.findViewById(R.id.invest_item_item_jksj);
            viewHolder.invest_item_item_hksj = (TextView) convertView.findViewById(R.id.invest_item_item_hksj);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String id_name = dataBeen.get(position).getId_name();
        viewHolder.invest_item_item_name.setText(id_name);

        String act_loanmoney = dataBeen.get(position).getAct_loanmoney();
        viewHolder.invest_item_item_money.setText("￥"+act_loanmoney);

        //借款时间
        String sys_repay_time = dataBeen.get(position).getLoan_date();
        // Although named sys_repay_time, this variable holds getLoan_date. Null and empty strings
        // both count as missing and show the placeholder text.
        if (sys_repay_time!=null&&sys_repay_time.length()>0){
            viewHolder.invest_item_item_jksj.setText(sys_repay_time);
        }else {
            viewHolder.invest_item_item_jksj.setText("暂无");
        }

        //还款时间
        String loan_date = dataBeen.get(position).getSys_repay_time();
        // Although named loan_date, this variable holds getSys_repay_time. Only this branch sets
        // the theme red colour; the placeholder branch sets no colour, so the TextView keeps the
        // colour it last had.
        if (loan_date!=null&&loan_date.length()>0){
            viewHolder.invest_item_item_hksj.setText(loan_date);
            viewHolder.invest_item_item_hksj.setTextColor(context.getResources().getColor(R.color.theme_red));
        }else {
            viewHolder.invest_item_item_hksj.setText("暂无");
        }

        String annual_money = dataBeen.get(position).getAnnual_money();
        viewHolder.invest_item_item_lx.setText("￥"+annual_money);

        // Appends the day character after loan_days, e.g. 30 becomes "30天".
        viewHolder.invest_item_item_count.setText(dataBeen.get(position).getLoan_days()+"天");
        viewHolder.invest_item_item_money.setText("￥"+dataBeen.get(position).getAct_loanmoney());
        return convertView;
    }

    class ViewHolder {
        TextView invest_item_item_name;
        TextView invest_item_item_count;
        TextView invest_item_item_money;
        TextView invest_item_item_lx;
        TextView invest_item_item_jksj;
        TextView invest_item_item_hksj;

    }
}
