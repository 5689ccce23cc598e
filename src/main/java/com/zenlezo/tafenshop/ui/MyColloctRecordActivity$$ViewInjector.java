/*
 * Binds the activity's list, title bar and loading view from its layout by view id, and clears
 * those references again. inject looks up each required view in the source and casts it to the
 * field's type, while reset sets the same three fields back to null.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;
import com.zhl.CBPullRefresh.CBPullRefreshListView;

public class MyColloctRecordActivity$$ViewInjector {
  /**
   * Each lookup is required, and its message names the target field. The casts assume the layout
   * declares the matching widget types.
   */
  public static void inject(ButterKnife.Finder finder, final MyColloctRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.colloct_listview, "field 'messageListview'");
    target.messageListview = (CBPullRefreshListView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
  }

  public static void reset(MyColloctRecordActivity target) {
    target.messageListview = null;
    target.headTitle = null;
    target.mLoadingView = null;
  }
}
