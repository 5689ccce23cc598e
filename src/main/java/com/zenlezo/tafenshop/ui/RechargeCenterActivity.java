/*
 * Recharge screen that inflates its layout and binds a title bar, several text labels, a grid
 * RecyclerView, a pay row and an image through ButterKnife. The fields are package-private so the
 * generated injector in the same package can assign them directly.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class RechargeCenterActivity extends Activity {
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.version_code_txt)
    TextView versionCodeTxt;
    @InjectView(R.id.recycler_grid)
    RecyclerView recyclerGrid;
    @InjectView(R.id.txt_money)
    TextView txtMoney;
    @InjectView(R.id.go_pay_rela)
    RelativeLayout goPayRela;
    @InjectView(R.id.bank_img)
    ImageView bankImg;
    @InjectView(R.id.first_register)
    TextView firstRegister;
    @InjectView(R.id.first_register_user)
    TextView firstRegisterUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_center);
        // Must run after setContentView so that every required view already exists to be found.
        ButterKnife.inject(this);
    }
}
