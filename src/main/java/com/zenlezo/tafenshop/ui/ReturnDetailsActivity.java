/*
 * Shows details of one return using the activity_return_details layout; onCreate only inflates the
 * layout and binds the twelve view fields.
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

public class ReturnDetailsActivity extends Activity {
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_return_state)
    TextView tvReturnState;
    @InjectView(R.id.tv_return_time)
    TextView tvReturnTime;
    @InjectView(R.id.tv_return_explain)
    TextView tvReturnExplain;
    @InjectView(R.id.tv_return_total)
    TextView tvReturnTotal;
    @InjectView(R.id.img_goods)
    ImageView imgGoods;
    @InjectView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @InjectView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @InjectView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @InjectView(R.id.tv_applay_time)
    TextView tvApplayTime;
    @InjectView(R.id.tv_return_number)
    TextView tvReturnNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_details);
        // Injection has to come after setContentView, because the injector finds each view by id
        // in the inflated layout and fails if one is missing.
        ButterKnife.inject(this);
    }
}
