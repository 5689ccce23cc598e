/*
 * Generated view binding for InvestRecordDetailActivity: inject looks up the title bar and list
 * view by id, casts them and stores them in the activity's fields, and reset sets both fields back
 * to null.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class InvestRecordDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.InvestRecordDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
  }

  /**
   * Undoes inject by clearing both bound fields.
   */
  public static void reset(com.zenlezo.tafenshop.ui.InvestRecordDetailActivity target) {
    target.headTitle = null;
    target.listview = null;
  }
}
