/*
 * Binds the loading view, the message list and the pull container of a NewsActFragment to views
 * looked up by id under a source, and reset sets those three fields back to null when the views
 * are released.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.XHLoadingView;

public class NewsActFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.fragment.NewsActFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
    view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
    target.messageListview = (ListView) view;
    // The view with this id is cast to SpringView, so the layout must declare it as that type.
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.fragment.NewsActFragment target) {
    target.mLoadingView = null;
    target.messageListview = null;
    target.springViewLccp = null;
  }
}
