/*
 * Binds the installment detail screen's views to the fields of StagingDetailActivity. inject looks
 * up six required views by resource id: the title bar, four text views and a RecyclerView. It
 * casts each to its field's type and stores it on the target. reset sets the same six fields back
 * to null. No listeners are attached.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class StagingDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so all six ids must be in activity_bill_staging_detail when this
   * runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.StagingDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (com.zenlezo.tafenshop.view.ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_staging_refund, "field 'tvStagingRefund'");
    target.tvStagingRefund = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_staging_fee, "field 'tvStagingFee'");
    target.tvStagingFee = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_back, "field 'tvTotalBack'");
    target.tvTotalBack = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rcv_staging, "field 'rcvStaging'");
    target.rcvStaging = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.StagingDetailActivity target) {
    target.headTitle = null;
    target.tvTitle = null;
    target.tvStagingRefund = null;
    target.tvStagingFee = null;
    target.tvTotalBack = null;
    target.rcvStaging = null;
  }
}
