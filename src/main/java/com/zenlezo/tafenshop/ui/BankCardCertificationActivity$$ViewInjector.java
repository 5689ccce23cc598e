/*
 * Binds the card-list screen's title, add-card row and list to the activity's fields. Clicks on
 * the add-card row go to onViewClicked, and reset nulls all three fields.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

public class BankCardCertificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.BankCardCertificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    // The row is both stored and wired for clicks, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.rela_add_card, "field 'rela_add_card' and method 'onViewClicked'");
    target.rela_add_card = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListViewForScrollView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.BankCardCertificationActivity target) {
    target.headTitle = null;
    target.rela_add_card = null;
    target.listview = null;
  }
}
