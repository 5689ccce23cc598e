/*
 * Binds the address screen's five views by id from the source into ManageAddressActivity's fields,
 * and reset nulls the same five fields.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.XHLoadingView;

public class ManageAddressActivity$$ViewInjector {
  /**
   * Each lookup fails if its id is missing, naming the quoted field in the message; the cast that
   * follows assumes the view's type matches the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.ManageAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_manage, "field 'txtManage'");
    target.txtManage = (TextView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.overdue_list, "field 'overdueList'");
    target.overdueList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'mLoadingView'");
    target.mLoadingView = (XHLoadingView) view;
    view = finder.findRequiredView(source, R.id.txt_add_address, "field 'txtAddAddress'");
    target.txtAddAddress = (TextView) view;
  }

  /**
   * Clears every field that inject set, so the activity holds no view references after reset.
   */
  public static void reset(com.zenlezo.tafenshop.ui.ManageAddressActivity target) {
    target.txtManage = null;
    target.springViewLccp = null;
    target.overdueList = null;
    target.mLoadingView = null;
    target.txtAddAddress = null;
  }
}
