/*
 * Shows recharge and withdrawal records, one row each with amount, time and state. Rows reuse
 * inflated views through a ViewHolder kept in the view tag. Each bind reads the item at that
 * position from the public dataBeen list, so appending a page to that list and notifying the
 * adapter grows the list without a new adapter.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.FundsCenterBean;

import java.util.List;

/**
 * 资金记录（充值/提现）
 */
public class FundsCenterAdapter extends BaseAdapter {
    /**
     * Per instance; load-more appends to it through the adapter.
     */
    public List<FundsCenterBean.DataBeanX.PageBean.DataBean> dataBeen;
    private LayoutInflater mInflater;

    public FundsCenterAdapter(Context context, List<FundsCenterBean.DataBeanX.PageBean.DataBean> dataBeen) {
        this.dataBeen = dataBeen;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty list simply shows no rows.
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
        // Inflation and view lookups happen only for a new row; a recycled row reuses the cached
        // holder, so binding stays cheap while scrolling.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_funds_center, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);//金额
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);//时间
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);//状态
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The amount gets a yuan prefix, e.g. money "100" shows as "￥100". Time and state are
        // shown as received.
        viewHolder.tv_money.setText("￥" + dataBeen.get(position).getMoney());
        viewHolder.tv_time.setText(dataBeen.get(position).getCreate_time());
        viewHolder.tv_state.setText(dataBeen.get(position).getState());
        return convertView;
    }

    class ViewHolder {
        public TextView tv_money;//金额
        public TextView tv_time;//时间
        public TextView tv_state;//状态
    }
}
