/*
 * Binds MyOrderRecordActivity's view fields to views looked up by resource id in a source object,
 * and attaches click listeners that pass the clicked view to the activity's onViewClicked. Each
 * findRequiredView call takes a description of the field or method it serves, which ButterKnife
 * uses in its failure message when the view is missing. inject must run before the activity
 * touches any bound field. reset later sets those same fields back to null.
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

/**
 * Butterknife初始化类
 */
public class MyOrderRecordActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. source is the object searched
   * for views, and findRequiredView fails at once if an id is absent from the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.MyOrderRecordActivity target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type, so a layout that uses a
    // different widget class for the same id fails with ClassCastException.
    view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
    target.headId = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.view_bg_all, "field 'viewBgAll'");
    // The underline fields are declared as plain View, so they are assigned without a cast.
    target.viewBgAll = view;
    view = finder.findRequiredView(source, R.id.view_bg_wait_pay, "field 'viewBgWaitPay'");
    target.viewBgWaitPay = view;
    view = finder.findRequiredView(source, R.id.view_bg_wait_put_goods, "field 'viewBgWaitPutGoods'");
    target.viewBgWaitPutGoods = view;
    view = finder.findRequiredView(source, R.id.view_bg_wait_get_goos, "field 'viewBgWaitGetGoos'");
    target.viewBgWaitGetGoos = view;
    // relatComplete is both a bound field and a click source, so this one view gets both an
    // assignment and a listener.
    view = finder.findRequiredView(source, R.id.relat_complete, "field 'relatComplete' and method 'onViewClicked'");
    target.relatComplete = (RelativeLayout) view;
    // The listener passes the clicked view through unchanged, letting onViewClicked pick the tab
    // by comparing its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_bg_complete, "field 'viewBgComplete'");
    target.viewBgComplete = view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.overdue_list, "field 'overdueList'");
    target.overdueList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
    view = finder.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder'");
    target.tvAllOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay'");
    target.tvWaitPay = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wait_put_goods, "field 'tvWaitPutGoods'");
    target.tvWaitPutGoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wait_get_goods, "field 'tvWaitGetGoods'");
    target.tvWaitGetGoods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) view;
    // The other four tab rows are looked up only to attach clicks and are stored in no field,
    // which is why reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.relat_all_order, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relat_wait_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relat_wait_put_goods, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relat_wait_get_goods, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every field inject assigned, so the activity no longer holds the views. The click
   * listeners set on the views are not removed here.
   */
  public static void reset(com.zenlezo.tafenshop.ui.MyOrderRecordActivity target) {
    target.headId = null;
    target.tab = null;
    target.viewBgAll = null;
    target.viewBgWaitPay = null;
    target.viewBgWaitPutGoods = null;
    target.viewBgWaitGetGoos = null;
    target.relatComplete = null;
    target.viewBgComplete = null;
    target.springViewLccp = null;
    target.overdueList = null;
    target.mLoadingView = null;
    target.tvAllOrder = null;
    target.tvWaitPay = null;
    target.tvWaitPutGoods = null;
    target.tvWaitGetGoods = null;
    target.tvComplete = null;
  }
}
