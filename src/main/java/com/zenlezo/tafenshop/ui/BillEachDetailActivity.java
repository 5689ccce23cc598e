/*
 * Screen for the details of a single bill. It inflates activity_bill_each_detail and binds ten
 * views, but fills none of them, so they show the layout's own content.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 单笔账单详情
 **/
public class BillEachDetailActivity extends Activity {

    /**
     * Package-private so the injector in this package can set and clear it.
     */
    @InjectView(R.id.head_title) ActivityTitleView headTitle;
    @InjectView(R.id.tv_money) TextView          tvMoney;
    @InjectView(R.id.tv_money_statu) TextView          tvMoneyStatu;
    @InjectView(R.id.tv_pay_way) TextView          tvPayWay;
    @InjectView(R.id.tv_goods_description) TextView          tvGoodsDescription;
    @InjectView(R.id.tv_shipping_address) TextView          tvShippingAddress;
    @InjectView(R.id.tv_account_entry) TextView          tvAccountEntry;
    @InjectView(R.id.img_a) ImageView       imgA;
    @InjectView(R.id.tv_pay_time) TextView          tvPayTime;
    @InjectView(R.id.tv_order_number) TextView          tvOrderNumber;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_each_detail);
        // Runs after setContentView because inject looks up each bound id in the inflated layout.
        ButterKnife.inject(this);
    }
}
