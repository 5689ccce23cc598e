/*
 * Shows the member privilege state layout and binds its head title; it loads no data and sets no
 * listeners.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class MemberPrivilegeStateActivity extends Activity {


    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_privilege_state);
        // Must follow setContentView, because the view is looked up in the content just set.
        ButterKnife.inject(this);

    }
}
