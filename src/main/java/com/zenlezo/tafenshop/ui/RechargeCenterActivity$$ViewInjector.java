/*
 * Assigns the eight annotated fields of RechargeCenterActivity from views found in source, casting
 * each to its declared type, and reset nulls the same eight. Each lookup goes through
 * findRequiredView, so a layout lacking any of these ids stops injection with an error naming the
 * field, and a view of another class fails the cast.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class RechargeCenterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.RechargeCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    // Each id is resolved on its own against the same source, so the order of these lookups does
    // not change the result.
    view = finder.findRequiredView(source, R.id.version_code_txt, "field 'versionCodeTxt'");
    target.versionCodeTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycler_grid, "field 'recyclerGrid'");
    target.recyclerGrid = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
    target.txtMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.go_pay_rela, "field 'goPayRela'");
    target.goPayRela = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bank_img, "field 'bankImg'");
    target.bankImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.first_register, "field 'firstRegister'");
    target.firstRegister = (TextView) view;
    view = finder.findRequiredView(source, R.id.first_register_user, "field 'firstRegisterUser'");
    target.firstRegisterUser = (TextView) view;
  }

  /**
   * Clears every injected reference so the activity no longer holds its views; the list here has
   * to match the fields assigned in inject.
   */
  public static void reset(com.zenlezo.tafenshop.ui.RechargeCenterActivity target) {
    target.headTitle = null;
    target.versionCodeTxt = null;
    target.recyclerGrid = null;
    target.txtMoney = null;
    target.goPayRela = null;
    target.bankImg = null;
    target.firstRegister = null;
    target.firstRegisterUser = null;
  }
}
