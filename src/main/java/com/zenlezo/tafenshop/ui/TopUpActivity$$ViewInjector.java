/*
 * Binds TopUpActivity's views to its fields and routes its clicks. inject looks up each view by id
 * in source, casts it to the field's type and assigns it to target. It also forwards clicks on
 * three views to target.onViewClicked. reset clears the same fields.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class TopUpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TopUpActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The description string names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.topup_text_kyye, "field 'topupTextKyye'");
    target.topupTextKyye = (TextView) view;
    view = finder.findRequiredView(source, R.id.topup_text_czhye, "field 'topupTextCzhye'");
    target.topupTextCzhye = (TextView) view;
    view = finder.findRequiredView(source, R.id.topup_text_crad, "field 'topupTextCrad'");
    target.topupTextCrad = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_forget_money, "field 'editForgetMoney'");
    target.editForgetMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_forget_pwd, "field 'editForgetPwd'");
    target.editForgetPwd = (EditText) view;
    // text_update is stored as a field and also forwards its clicks, so onViewClicked receives it
    // even though that method has no case for it.
    view = finder.findRequiredView(source, R.id.text_update, "field 'textUpdate' and method 'onViewClicked'");
    target.textUpdate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_forget_sms, "field 'editForgetSms'");
    target.editForgetSms = (EditText) view;
    view = finder.findRequiredView(source, R.id.forget_sms_commit, "field 'forgetSmsCommit' and method 'onViewClicked'");
    target.forgetSmsCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The recharge button is not stored in a field. It only gets a click listener that forwards to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.recharge_button_commit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are nulled. Listeners already set on the views stay attached.
   */
  public static void reset(TopUpActivity target) {
    target.headTitle = null;
    target.topupTextKyye = null;
    target.topupTextCzhye = null;
    target.topupTextCrad = null;
    target.editForgetMoney = null;
    target.editForgetPwd = null;
    target.textUpdate = null;
    target.editForgetSms = null;
    target.forgetSmsCommit = null;
  }
}
