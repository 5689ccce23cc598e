/*
 * Bill account detail screen that only inflates its layout and binds eleven views; nothing here
 * fills their texts or the list.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;

public class BillAccountDetailActivity extends Activity {

    /**
     * The fields are package-private so the injector class in the same package can assign and
     * clear them.
     */
    @InjectView(R.id.rela_title) RelativeLayout  relaTitle;
    @InjectView(R.id.title) TextView          title;
    @InjectView(R.id.txt_remain_money) TextView          txtRemainMoney;
    @InjectView(R.id.txt_current_money) TextView          txtCurrentMoney;
    @InjectView(R.id.txt_last_repay) TextView          txtLastRepay;
    @InjectView(R.id.txt_forward_bill) TextView          txtForwardBill;
    @InjectView(R.id.txt_current_time) TextView          txtCurrentTime;
    @InjectView(R.id.txt_current_month) TextView          txtCurrentMonth;
    @InjectView(R.id.rcv_bill) RecyclerView     rcvBill;
    @InjectView(R.id.rela_auto_repay) RelativeLayout  relaAutoRepay;
    @InjectView(R.id.rela_my_service) RelativeLayout relaMyService;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_account_detail);
        // Must follow setContentView, because the bindings look views up in the inflated layout
        // and fail when it is not yet set.
        ButterKnife.inject(this);
    }
}
