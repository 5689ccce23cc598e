/*
 * Generated view binding for InvestRecordActivity. inject looks up four required views in the
 * source by id and casts each to its field's type. The label string names the field in the
 * lookup's failure message. reset nulls the same four fields.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;

public class InvestRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.InvestRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_listview, "field 'investListview'");
    target.investListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
  }

  /**
   * Clears every field that inject set, so the activity no longer points at the bound views.
   */
  public static void reset(com.zenlezo.tafenshop.ui.InvestRecordActivity target) {
    target.investListview = null;
    target.springViewLccp = null;
    target.headTitle = null;
    target.mLoadingView = null;
  }
}
