/*
 * Screen that inflates the price-record layout and binds its title bar and RecyclerView through
 * ButterKnife.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class PriceRecordActivity extends Activity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.clv_price_record)
    RecyclerView clvPriceRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_record);
        // Injection must follow setContentView, because the injector looks the ids up in the
        // inflated content and fails if they are missing.
        ButterKnife.inject(this);
    }

}
