/*
 * A plain Activity that shows activity_bill_staging_detail and binds its six views. No text is
 * filled in and the RecyclerView is given no adapter or layout manager.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 账单分期详情
 */
public class StagingDetailActivity extends Activity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_staging_refund)
    TextView tvStagingRefund;
    @InjectView(R.id.tv_staging_fee)
    TextView tvStagingFee;
    @InjectView(R.id.tv_total_back)
    TextView tvTotalBack;
    @InjectView(R.id.rcv_staging)
    RecyclerView rcvStaging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_staging_detail);
        // Must follow setContentView, since the lookups search the content view that was just set.
        ButterKnife.inject(this);
    }
}
