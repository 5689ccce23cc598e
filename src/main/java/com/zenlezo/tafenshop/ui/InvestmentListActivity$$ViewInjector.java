/*
 * Binds the activity's view fields and click handlers once its layout exists, and clears those
 * fields again later. inject looks up each view by id in source through finder, casts it to the
 * field's widget type, and stores it on target. Five of the views also get a click listener that
 * passes the clicked view to target.onViewClicked, which tells them apart by id. reset nulls only
 * the nine fields and leaves the listeners on the views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.HorizontalListView;
import com.zenlezo.tafenshop.view.XHLoadingView;

public class InvestmentListActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids makes the whole injection fail.
   * The third argument only names the bound field or method for that failure's message.
   */
  public static void inject(ButterKnife.Finder finder, final InvestmentListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.relat_money, "field 'relatMoney' and method 'onViewClicked'");
    target.relatMoney = (RelativeLayout) view;
    // The anonymous listener captures target, so a click on this row reaches the same
    // onViewClicked that the other four listeners call.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sex_type_img, "field 'sexTypeImg'");
    target.sexTypeImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.relat_sex, "field 'relatSex' and method 'onViewClicked'");
    target.relatSex = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_main_title, "field 'linearMainTitle'");
    target.linearMainTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_head, "field 'listHead'");
    target.listHead = (HorizontalListView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
    // tv_pay, rela_ing_return and ing_return are looked up only to attach a listener. No field
    // holds them, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rela_ing_return, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ing_return, "method 'onViewClicked'");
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
   * Drops the nine view references held by the activity. Listeners set by inject stay attached to
   * the views themselves.
   */
  public static void reset(InvestmentListActivity target) {
    target.title = null;
    target.relatMoney = null;
    target.sexTypeImg = null;
    target.relatSex = null;
    target.linearMainTitle = null;
    target.listHead = null;
    target.listview = null;
    target.springViewLccp = null;
    target.mLoadingView = null;
  }
}
