/*
 * Shows overdue loans, one row each with borrower name, phone, loan amount, days overdue and
 * overdue fee. Rows inflate the overdue layout once and keep their five TextViews in a ViewHolder
 * stored as the tag. Each bind builds the labelled strings from the item at that position in the
 * static overdue_List. Whichever list the newest instance received is therefore the one every
 * instance reads.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.OverdueListBean;

import java.util.List;

/**
 * 逾期列表
 */
public class OverdueListAdapter extends BaseAdapter {
    /**
     * Static and shared by every instance; each constructor call replaces it.
     */
    public static List<OverdueListBean.DataBeanX.DataBean> overdue_List;
    private LayoutInflater mInflater;

    public OverdueListAdapter(Context context, List<OverdueListBean.DataBeanX.DataBean> listBeen) {
        // This assignment replaces the list for every existing instance too, not just this one.
        overdue_List = listBeen;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return overdue_List.size();
    }

    @Override
    public Object getItem(int position) {
        return overdue_List.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only a brand-new row is inflated and looked up; recycled rows skip straight to
            // binding.
            convertView = mInflater.inflate(R.layout.adapter_overdue_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);//借款人
            viewHolder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);//手机号码
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);//借款金额
            viewHolder.tv_over_days = (TextView) convertView.findViewById(R.id.tv_over_days);//逾期天数
            viewHolder.tv_over_money = (TextView) convertView.findViewById(R.id.tv_over_money);//逾期费用
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OverdueListBean.DataBeanX.DataBean bean = overdue_List.get(position);
        viewHolder.tv_name.setText(bean.getCardusername());
        viewHolder.tv_phone.setText(bean.getMobile_phone());
        // The labels are concatenated around the raw values, e.g. act_loanmoney "500" gives
        // "借款金额:￥500" and over_days 3 gives "逾期3天". A null value appears as the text "null".
        viewHolder.tv_money.setText("借款金额:￥" + bean.getAct_loanmoney());
        viewHolder.tv_over_days.setText("逾期" + bean.getOver_days() + "天");
        viewHolder.tv_over_money.setText("逾期费用:￥" + bean.getOver_moeny());
        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;//借款人
        public TextView tv_phone;//手机号码
        public TextView tv_money;//借款金额
        public TextView tv_over_days;//逾期天数
        public TextView tv_over_money;//逾期费用
    }
}
