/*
 * Binds the payment selection screen's title bar, three check boxes, two RecyclerViews and two
 * images into PaySelectActivity's fields; reset sets all eight back to null.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 支付方式选择
 * butterknife生成
 */
public class PaySelectActivity$$ViewInjector {
  /**
   * No listeners are attached, so changes to the check boxes are not routed anywhere by this
   * binding. A missing id makes findRequiredView fail and name the field, and a view of the wrong
   * class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, PaySelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.cb_money, "field 'cbMoney'");
    target.cbMoney = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cb_instal, "field 'cbInstal'");
    target.cbInstal = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.rv_pay, "field 'rvPay'");
    target.rvPay = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_num, "field 'rvNum'");
    target.rvNum = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.img_warm, "field 'imgWarm'");
    target.imgWarm = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_warm2, "field 'imgWarm2'");
    target.imgWarm2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = (CheckBox) view;
  }

  public static void reset(PaySelectActivity target) {
    target.headTitle = null;
    target.cbMoney = null;
    target.cbInstal = null;
    target.rvPay = null;
    target.rvNum = null;
    target.imgWarm = null;
    target.imgWarm2 = null;
    target.cbAgree = null;
  }
}
