/*
 * Binds the twelve views of the return-details layout into ReturnDetailsActivity's fields; none of
 * them gets a click listener. inject runs after the layout is inflated and reset clears the same
 * fields, so the two lists must stay in step.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class ReturnDetailsActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * layout, so every field is non-null once this returns; each cast must match the widget type
   * declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, ReturnDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tv_return_state, "field 'tvReturnState'");
    target.tvReturnState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'tvReturnTime'");
    target.tvReturnTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_explain, "field 'tvReturnExplain'");
    target.tvReturnExplain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_total, "field 'tvReturnTotal'");
    target.tvReturnTotal = (TextView) view;
    // The goods picture is the only ImageView; every other bound view except the title is a
    // TextView.
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
    target.tvGoodsType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_reason, "field 'tvReturnReason'");
    target.tvReturnReason = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_money, "field 'tvReturnMoney'");
    target.tvReturnMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_applay_time, "field 'tvApplayTime'");
    target.tvApplayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_number, "field 'tvReturnNumber'");
    target.tvReturnNumber = (TextView) view;
  }

  /**
   * Clears every reference set by inject, in the same order; after this the activity must not
   * touch these fields.
   */
  public static void reset(ReturnDetailsActivity target) {
    target.headTitle = null;
    target.tvReturnState = null;
    target.tvReturnTime = null;
    target.tvReturnExplain = null;
    target.tvReturnTotal = null;
    target.imgGoods = null;
    target.tvGoodsDesc = null;
    target.tvGoodsType = null;
    target.tvReturnReason = null;
    target.tvReturnMoney = null;
    target.tvApplayTime = null;
    target.tvReturnNumber = null;
  }
}
