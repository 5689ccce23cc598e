/*
 * Called through ButterKnife.inject in WealthRecordActivity.initView, it fills the title bar,
 * pull-to-refresh container, list and loading-state view. No listeners are set here; the activity
 * attaches its own refresh listener afterwards, and the four fields are null before inject and
 * after reset.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;

/**
 * Binds WealthRecordActivity's views. No click handlers are attached.
 */
public class WealthRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WealthRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    // The layout id springView_record is bound to the field springView; the id and field name
    // differ.
    view = finder.findRequiredView(source, R.id.springView_record, "field 'springView'");
    target.springView = (SpringView) view;
    view = finder.findRequiredView(source, R.id.record_listview, "field 'recordListview'");
    target.recordListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'lvLoading'");
    target.lvLoading = (XHLoadingView) view;
  }

  /**
   * Clears the four view references.
   */
  public static void reset(WealthRecordActivity target) {
    target.headTitle = null;
    target.springView = null;
    target.recordListview = null;
    target.lvLoading = null;
  }
}
