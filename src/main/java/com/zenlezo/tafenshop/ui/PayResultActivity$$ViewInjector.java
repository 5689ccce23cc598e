/*
 * Binds the payment result screen's title bar, three images and four text views into
 * PayResultActivity's fields; reset sets those same eight fields back to null. If any id is
 * missing from the layout, findRequiredView fails and names the field in its message.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * description:  支付结果界面
 * butterknife生成
 */
public class PayResultActivity$$ViewInjector {
  /**
   * Each lookup goes through the shared view variable and is cast to the field's type, so a layout
   * element of a different class fails at the cast. No listeners are attached here.
   */
  public static void inject(ButterKnife.Finder finder, PayResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_status, "field 'imgStatus'");
    target.imgStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_order_pay_succuss, "field 'tvOrderPaySuccuss'");
    target.tvOrderPaySuccuss = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder'");
    target.tvLookOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome'");
    target.tvBackHome = (TextView) view;
  }

  /**
   * Only the eight fields are cleared, because inject attached nothing else that would need
   * undoing.
   */
  public static void reset(PayResultActivity target) {
    target.headTitle = null;
    target.img1 = null;
    target.imgRight = null;
    target.tvPayMoney = null;
    target.imgStatus = null;
    target.tvOrderPaySuccuss = null;
    target.tvLookOrder = null;
    target.tvBackHome = null;
  }
}
