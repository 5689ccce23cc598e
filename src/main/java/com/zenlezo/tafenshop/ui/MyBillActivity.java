/*
 * Bill screen that sets the bill layout and binds its twelve views to fields. It fills in no
 * values and sets no listeners, so every view shows what the layout itself defines.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;

/**
 * 账单页面
 */
public class MyBillActivity extends Activity {

    @InjectView(R.id.rela_title)
    RelativeLayout relaTitle;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.txt_current_time)
    TextView txtCurrentTime;
    @InjectView(R.id.txt_current_month)
    TextView txtCurrentMonth;
    @InjectView(R.id.img_arrow)
    ImageView imgArrow;
    @InjectView(R.id.txt_remain_money)
    TextView txtRemainMoney;
    @InjectView(R.id.txt_current_money)
    TextView txtCurrentMoney;
    @InjectView(R.id.txt_last_repay)
    TextView txtLastRepay;
    @InjectView(R.id.txt_forward_bill)
    TextView txtForwardBill;
    @InjectView(R.id.txt_unpay_bill)
    TextView txtUnpayBill;
    @InjectView(R.id.txt_can_forward_bill)
    TextView txtCanForwardBill;
    @InjectView(R.id.txt_history_bill)
    TextView txtHistoryBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        // Binding must come after setContentView, because the views are looked up in the content
        // view just set.
        ButterKnife.inject(this);
    }
}
