/*
 * Bill history screen that inflates activity_bill_history and binds its title, two search
 * containers, the search box and one text view; no search handling or data loading happens here.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 历史账单
 **/
public class BillHistoryActivity extends Activity {

    @InjectView(R.id.head_title) ActivityTitleView headTitle;
    @InjectView(R.id.search_linear) RelativeLayout  searchLinear;
    @InjectView(R.id.seach_linea) LinearLayout    seachLinea;
    @InjectView(R.id.seacher) EditText        seacher;
    @InjectView(R.id.img_news) TextView          imgNews;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_history);
        // Runs after setContentView so every required id is already present in the inflated views.
        ButterKnife.inject(this);
    }
}
