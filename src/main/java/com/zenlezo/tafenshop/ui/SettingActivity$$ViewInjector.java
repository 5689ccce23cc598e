/*
 * Binds the settings screen's views to the fields of SettingActivity and wires their clicks.
 * inject looks up five views by resource id, all of them required, casts each to its field's type
 * and stores it. Four of them, the change-password, manage-address, logout and change-pay-password
 * rows, also get a click listener that passes the clicked view to target.onViewClicked. That
 * method chooses its action from the view's id. reset nulls the five fields but leaves the
 * listeners on the views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class SettingActivity$$ViewInjector {
  @SuppressWarnings("unchecked")
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_title, "field 'settingTitle'");
    target.settingTitle = (com.zenlezo.tafenshop.view.ActivityTitleView) view;
    // The description names both the field and the method, so a missing view is reported in terms
    // of both bindings.
    view = finder.findRequiredView(source, R.id.line_update_pwd, "field 'lineUpdatePwd' and method 'onViewClicked'");
    target.lineUpdatePwd = (com.zenlezo.tafenshop.view.LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it; it receives the clicked view
          // as p0.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_manage_address, "field 'lineManageAddress' and method 'onViewClicked'");
    target.lineManageAddress = (com.zenlezo.tafenshop.view.LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_exit_user, "field 'txtExitUser' and method 'onViewClicked'");
    target.txtExitUser = (android.widget.TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_update_pay_pwd, "field 'line_update_pay_pwd' and method 'onViewClicked'");
    target.line_update_pay_pwd = (com.zenlezo.tafenshop.view.LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * The settingTitle field has no listener here; SettingActivity sets its return listener itself
   * in setListener.
   */
  public static void reset(com.zenlezo.tafenshop.ui.SettingActivity target) {
    target.settingTitle = null;
    target.lineUpdatePwd = null;
    target.lineManageAddress = null;
    target.txtExitUser = null;
    target.line_update_pay_pwd = null;
  }
}
