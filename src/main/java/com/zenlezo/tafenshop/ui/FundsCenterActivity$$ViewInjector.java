/*
 * Binds the funds-center screen's widgets into its activity fields and undoes that binding. inject
 * looks up each view by ID in source through the finder, casts it to the field's type and assigns
 * it to target. The top-up and withdrawal tab containers also get click listeners that forward to
 * target.onViewClicked. reset nulls the same twelve fields, and inject must run before any code
 * reads them.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;

public class FundsCenterActivity$$ViewInjector {
  /**
   * The description string passed with each ID names the field, and the method where one is bound,
   * so a missing view can be reported by name; a view of the wrong type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final FundsCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relat_topup_record, "field 'relatTopupRecord' and method 'onViewClicked'");
    target.relatTopupRecord = (RelativeLayout) view;
    // Both tab listeners pass the clicked view itself, so onViewClicked tells the two tabs apart
    // by its ID.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
    target.textLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_topup_record, "field 'viewTopupRecord'");
    target.viewTopupRecord = view;
    view = finder.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view9 = view;
    view = finder.findRequiredView(source, R.id.relat_withdrawal_record, "field 'relatWithdrawalRecord' and method 'onViewClicked'");
    target.relatWithdrawalRecord = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_withdrawal_record, "field 'viewWithdrawalRecord'");
    target.viewWithdrawalRecord = view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
    target.messageListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'lvLoading'");
    target.lvLoading = (XHLoadingView) view;
  }

  /**
   * Clears every field set by inject, including the two click-bound containers, but does not
   * detach their click listeners.
   */
  public static void reset(FundsCenterActivity target) {
    target.headTitle = null;
    target.tab = null;
    target.relatTopupRecord = null;
    target.textLeft = null;
    target.viewTopupRecord = null;
    target.view9 = null;
    target.relatWithdrawalRecord = null;
    target.textRight = null;
    target.viewWithdrawalRecord = null;
    target.springViewLccp = null;
    target.messageListview = null;
    target.lvLoading = null;
  }
}
