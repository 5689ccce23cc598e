/*
 * Bill details screen that inflates activity_bill_details and binds eighteen views into its
 * fields; it sets no text, listeners or data, so the views show only what the layout defines.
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

public class BillDetailsActivity extends Activity {

    /**
     * Each field type must match its view in the layout, because the injector casts every
     * looked-up view to the declared type.
     */
    @InjectView(R.id.rela_title) RelativeLayout  relaTitle;
    @InjectView(R.id.title) TextView          title;
    @InjectView(R.id.txt_current_time) TextView          txtCurrentTime;
    @InjectView(R.id.txt_current_month) TextView          txtCurrentMonth;
    @InjectView(R.id.img_arrow) ImageView       imgArrow;
    @InjectView(R.id.txt_remain_money) TextView          txtRemainMoney;
    @InjectView(R.id.txt_current_money) TextView          txtCurrentMoney;
    @InjectView(R.id.txt_last_repay) TextView          txtLastRepay;
    @InjectView(R.id.txt_forward_bill) TextView          txtForwardBill;
    @InjectView(R.id.rela_inport_money) RelativeLayout  relaInportMoney;
    @InjectView(R.id.tv_inport_money) TextView          tvInportMoney;
    @InjectView(R.id.tv_inport_money_number) TextView          tvInportMoneyNumber;
    @InjectView(R.id.tv_current_pay_money) TextView          tvCurrentPayMoney;
    @InjectView(R.id.tv_bill_date) TextView          tvBillDate;
    @InjectView(R.id.tv_bill_out) TextView          tvBillOut;
    @InjectView(R.id.tv_last_dead) TextView          tvLastDead;
    @InjectView(R.id.rela_all_bill) RelativeLayout  relaAllBill;
    @InjectView(R.id.rela_my_service) RelativeLayout  relaMyService;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        // The layout must be set first, because ButterKnife.inject finds each bound view inside it
        // and throws if one is absent.
        ButterKnife.inject(this);
    }
}
