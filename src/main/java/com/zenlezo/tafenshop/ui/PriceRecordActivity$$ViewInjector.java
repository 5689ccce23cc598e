/*
 * Binds PriceRecordActivity's title bar and price-record list to views found in source, and reset
 * clears both fields again. findRequiredView fails with the quoted field description when an id is
 * absent, so both ids must exist in the layout.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class PriceRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.PriceRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.clv_price_record, "field 'clvPriceRecord'");
    target.clvPriceRecord = (RecyclerView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.PriceRecordActivity target) {
    target.headTitle = null;
    target.clvPriceRecord = null;
  }
}
