/*
 * Shows the payment selection layout and binds its check boxes, lists and images, without setting
 * up any adapters, listeners or data for them.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 支付方式选择界面
 */
public class PaySelectActivity extends Activity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.cb_money)
    CheckBox cbMoney;
    @InjectView(R.id.cb_instal)
    CheckBox cbInstal;
    @InjectView(R.id.rv_pay)
    RecyclerView rvPay;
    @InjectView(R.id.rv_num)
    RecyclerView rvNum;
    @InjectView(R.id.img_warm)
    ImageView imgWarm;
    @InjectView(R.id.img_warm2)
    ImageView imgWarm2;
    @InjectView(R.id.cb_agree)
    CheckBox cbAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_select);
        // The layout is set first because ButterKnife.inject searches the activity's current
        // content view for each bound id.
        ButterKnife.inject(this);
    }
}
