/*
 * Binds NewsCenterActivity's two tab headers, their labels and underline views, and the ViewPager.
 * Clicks on both tab headers are routed to onViewClicked, and reset clears the fields again.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class NewsCenterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewsCenterActivity target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a missing id fails inject with the quoted
    // field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.news_title, "field 'newsTitle'");
    target.newsTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = (LinearLayout) view;
    // Only the two tab headers get listeners; both call the same onViewClicked, which switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.relat_msg_gg, "field 'relatMsgGg' and method 'onViewClicked'");
    target.relatMsgGg = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.textLeft = (TextView) finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
    // These are kept as plain View; setHomeColor only changes their background.
    view = finder.findRequiredView(source, R.id.view_system, "field 'viewSystem'");
    target.viewSystem = view;
    view = finder.findRequiredView(source, R.id.relat_msg_act, "field 'relatMsgAct' and method 'onViewClicked'");
    target.relatMsgAct = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.textRight = (TextView) finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.view_act, "field 'viewAct'");
    target.viewAct = view;
    target.activityViewPagerMain = (ViewPager) finder.findRequiredView(source, R.id.activity_viewPager_main, "field 'activityViewPagerMain'");
  }
  /**
   * Only the fields are nulled; the listeners stay attached to the header views.
   */
  public static void reset(NewsCenterActivity target) {
    target.newsTitle = null;
    target.tab = null;
    target.relatMsgGg = null;
    target.textLeft = null;
    target.viewSystem = null;
    target.relatMsgAct = null;
    target.textRight = null;
    target.viewAct = null;
    target.activityViewPagerMain = null;
  }
}
