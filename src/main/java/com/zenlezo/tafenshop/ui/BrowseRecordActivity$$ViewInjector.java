/*
 * Binds four views of a BrowseRecordActivity, the list, the pull-to-refresh container, the title
 * bar and the loading view, from a source to its fields, and clears the same four with reset.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;

// Generated code from Butter Knife. Do not modify!
public class BrowseRecordActivity$$ViewInjector {
  /**
   * Each lookup must find its id, and each cast on the following line assumes the layout holds a
   * view of that exact type.
   */
  public static void inject(ButterKnife.Finder finder, final BrowseRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
    target.messageListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    // Binding mLoadingView here lets BrowseRecordActivity configure it in initView with no lookup
    // of its own.
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
  }

  public static void reset(BrowseRecordActivity target) {
    target.messageListview = null;
    target.springViewLccp = null;
    target.headTitle = null;
    target.mLoadingView = null;
  }
}
