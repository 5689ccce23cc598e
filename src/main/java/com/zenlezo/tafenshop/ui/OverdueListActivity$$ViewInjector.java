/*
 * Binds the overdue-list screen's views into OverdueListActivity's fields and sends clicks on its
 * five filter rows to onViewClicked; reset sets the same fields back to null. inject looks each
 * view up by id in source, so it must run after the layout has been set. If an id is missing,
 * findRequiredView fails, and the quoted field description appears in its message.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 逾期列表界面
 * butterknife生成
 */
public class OverdueListActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it. Each listener only
   * forwards the clicked view, so onViewClicked tells the five rows apart by view id.
   */
  public static void inject(ButterKnife.Finder finder, final OverdueListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.view_bg_all, "field 'viewBgAll'");
    target.viewBgAll = view;
    // Each filter row gets both a field and a click listener. The matching view_bg view is only
    // stored, so that setBg can show or hide it as the selection marker.
    view = finder.findRequiredView(source, R.id.relat_all, "field 'relatAll' and method 'onViewClicked'");
    target.relatAll = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_bg_1_7, "field 'viewBg17'");
    target.viewBg17 = view;
    view = finder.findRequiredView(source, R.id.relat_1_7, "field 'relat17' and method 'onViewClicked'");
    target.relat17 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_bg_8_15, "field 'viewBg815'");
    target.viewBg815 = view;
    view = finder.findRequiredView(source, R.id.relat_8_15, "field 'relat815' and method 'onViewClicked'");
    target.relat815 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_bg_16_30, "field 'viewBg1630'");
    target.viewBg1630 = view;
    view = finder.findRequiredView(source, R.id.relat_16_30, "field 'relat1630' and method 'onViewClicked'");
    target.relat1630 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_bg_30_, "field 'viewBg30'");
    target.viewBg30 = view;
    view = finder.findRequiredView(source, R.id.relat_30_, "field 'relat30' and method 'onViewClicked'");
    target.relat30 = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list view is cast straight from the lookup instead of going through the shared view
    // variable; the result is the same.
    target.overdueList = (ListView) finder.findRequiredView(source, R.id.overdue_list, "field 'overdueList'");
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
  }

  /**
   * Clears exactly the thirteen fields that inject assigned, so the activity no longer references
   * those views. The click listeners set on the views are not removed here.
   */
  public static void reset(OverdueListActivity target) {
    target.headTitle = null;
    target.viewBgAll = null;
    target.relatAll = null;
    target.viewBg17 = null;
    target.relat17 = null;
    target.viewBg815 = null;
    target.relat815 = null;
    target.viewBg1630 = null;
    target.relat1630 = null;
    target.viewBg30 = null;
    target.relat30 = null;
    target.overdueList = null;
    target.springViewLccp = null;
  }
}
