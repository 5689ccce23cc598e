/*
 * Binds MyYaoPutMoneyActivity's annotated view fields and click handlers to the views of a given
 * source, and clears them again. inject looks each id up through the ButterKnife finder, casts it
 * to the field's type and assigns it. The two commit buttons also get listeners that forward to
 * the activity's onViewClicked. reset nulls the same eight fields that inject set.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

public class MyYaoPutMoneyActivity$$ViewInjector {
  /**
   * Each lookup is a required one, so a missing id makes the finder throw. The quoted text names
   * the field, and the method where there is one, for that error.
   */
  public static void inject(ButterKnife.Finder finder, final MyYaoPutMoneyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.my_yao_put_text_id, "field 'myYaoPutTextId'");
    target.myYaoPutTextId = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_yao_put_sum_mmoney_text, "field 'myYaoPutSumMmoneyText'");
    target.myYaoPutSumMmoneyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_yao_put_account_text, "field 'myYaoPutAccountText'");
    target.myYaoPutAccountText = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_commit_lianlian, "field 'buttonCommitLianlian' and method 'onViewClicked'");
    target.buttonCommitLianlian = (Button) view;
    // Both commit buttons share the single handler onViewClicked, which tells them apart by the
    // clicked view's id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_commit_yue, "field 'buttonCommitYue' and method 'onViewClicked'");
    target.buttonCommitYue = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_yao_put_text_data, "field 'myYaoPutTextData'");
    target.myYaoPutTextData = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_yao_put_list, "field 'myYaoPutList'");
    target.myYaoPutList = (ListViewForScrollView) view;
  }

  /**
   * Drops every view reference set by inject so the target no longer holds onto the views.
   */
  public static void reset(MyYaoPutMoneyActivity target) {
    target.headTitle = null;
    target.myYaoPutTextId = null;
    target.myYaoPutSumMmoneyText = null;
    target.myYaoPutAccountText = null;
    target.buttonCommitLianlian = null;
    target.buttonCommitYue = null;
    target.myYaoPutTextData = null;
    target.myYaoPutList = null;
  }
}
