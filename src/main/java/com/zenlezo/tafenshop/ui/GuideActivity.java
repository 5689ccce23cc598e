/*
 * Decides on each start whether to show the guide. initData checks PrefManager's first-launch
 * flag, and a cleared flag sends the user straight to MainActivity, while the start button clears
 * the flag and does the same.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.PrefManager;

/**
 * 引导页：首次启动时显示，之后直接进入首页
 */
public class GuideActivity extends BaseActivity {

    private PrefManager prefManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        prefManager = new PrefManager(this);
    }

    @Override
    protected void initData() {
        // Relies on initView having created prefManager first; otherwise this throws a
        // NullPointerException.
        if (!prefManager.isFirstTimeLaunch()) {
            launchMainScreen();
        }
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked(View view) {
        // Clearing the flag before leaving makes the next start skip the guide.
        prefManager.setFirstTimeLaunch(false);
        launchMainScreen();
    }

    private void launchMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the guide, so pressing Back in MainActivity does not return here.
        finish();
    }
}
