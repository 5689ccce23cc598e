/*
 * Binds the home screen's layout views to the fields of a HomeFragment and unbinds them again.
 * inject looks up each required view by its id in the given source, casts it to the field's type
 * and stores it on the target, and hooks three of those views to the fragment's onViewClicked.
 * reset sets every field that inject assigned back to null, so inject must run before the fields
 * are used and reset after the view is gone.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.GridViewForScrollView;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which in ButterKnife fails with the quoted
   * description when the id is missing from the layout; the cast then fails with a
   * ClassCastException if the layout holds another view type under that id.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (Banner) view;
    view = finder.findRequiredView(source, R.id.seach_linea, "field 'seachLinea' and method 'onViewClicked'");
    target.seachLinea = (AutoLinearLayout) view;
    // The listener only forwards the clicked view, so onViewClicked tells the three clickable
    // views apart by their ids: seach_linea, img_news and tv_borrow.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_news, "field 'imgNews' and method 'onViewClicked'");
    target.imgNews = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_linear, "field 'searchLinear'");
    target.searchLinear = (AutoRelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView_one, "field 'recyclerViewOne'");
    target.recyclerViewOne = (GridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.recyclerView_two, "field 'recyclerViewTwo'");
    target.recyclerViewTwo = (GridViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.recyclerView_three, "field 'recyclerViewThree'");
    target.recyclerViewThree = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (TwinklingRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.recyclerView_four, "field 'recyclerViewFour'");
    target.recyclerViewFour = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_borrow, "field 'tvBorrow' and method 'onViewClicked'");
    target.tvBorrow = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_borrow_state, "field 'tvBorrowState'");
    target.tvBorrowState = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_refund, "field 'linearRefund'");
    target.linearRefund = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'tv_refund_time'");
    target.tv_refund_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_borrow, "field 'linearBorrow'");
    target.linearBorrow = (LinearLayout) view;
  }

  /**
   * Clears the same sixteen fields that inject fills, dropping the fragment's hold on the
   * destroyed view tree; the click listeners stay on the views themselves.
   */
  public static void reset(HomeFragment target) {
    target.convenientBanner = null;
    target.seachLinea = null;
    target.imgNews = null;
    target.searchLinear = null;
    target.recyclerViewOne = null;
    target.recyclerViewTwo = null;
    target.recyclerViewThree = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.recyclerViewFour = null;
    target.tvBorrow = null;
    target.tvMoney = null;
    target.tvBorrowState = null;
    target.linearRefund = null;
    target.tv_refund_time = null;
    target.linearBorrow = null;
  }
}
