/*
 * Shows the payment result layout and binds its views, but sets no amount, status image or text
 * and adds no click handling.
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
 * 支付结果界面
 */
public class PayResultActivity extends Activity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.img1)
    ImageView img1;
    @InjectView(R.id.img_right)
    ImageView imgRight;
    @InjectView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @InjectView(R.id.img_status)
    ImageView imgStatus;
    @InjectView(R.id.tv_order_pay_succuss)
    TextView tvOrderPaySuccuss;
    @InjectView(R.id.tv_look_order)
    TextView tvLookOrder;
    @InjectView(R.id.tv_back_home)
    TextView tvBackHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // setContentView must come first, because ButterKnife.inject finds the views in the layout
        // that was just set.
        ButterKnife.inject(this);
    }
}
