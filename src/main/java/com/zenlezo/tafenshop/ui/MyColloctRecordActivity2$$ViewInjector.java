/*
 * Binds the four views that the collection list screen needs from a source by their ids, and
 * clears those references again in reset.
 */
package com.zenlezo.tafenshop.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;
import com.zhl.CBPullRefresh.CBPullRefreshListView;

public class MyColloctRecordActivity2$$ViewInjector {
  /**
   * Each view is looked up by id in source, and findRequiredView's last argument names the target
   * field for its error message. The view is then cast to the field's type, so a layout view of
   * another type fails here.
   */
  public static void inject(ButterKnife.Finder finder, final MyColloctRecordActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.colloct_listview, "field 'messageListview'");
    target.messageListview = (CBPullRefreshListView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) view;
  }

  /**
   * Nulls all four bound view references so the target keeps no views after teardown.
   */
  public static void reset(MyColloctRecordActivity2 target) {
    target.messageListview = null;
    target.headTitle = null;
    target.mLoadingView = null;
    target.tablayout = null;
  }
}
