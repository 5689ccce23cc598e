/*
 * Binds the views of the bank-card approval screen to the activity's fields and sends their clicks
 * to one handler. inject looks up each id in the source through the finder, casts the view to the
 * field's type and assigns it. Five views also get a click listener that forwards to
 * onViewClicked, which tells them apart by view id. The select-bank-card view only gets a listener
 * and is stored in no field. reset nulls each of the twelve fields that inject assigns.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.OverScrollView;

public class BankCardApproveActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.BankCardApproveActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field in that failure.
    view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
    // The cast throws if the layout declares a different widget type for this id than the field
    // expects.
    target.headId = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.edit_bank_name, "field 'editBankName'");
    target.editBankName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_bank_account_crad, "field 'editBankAccountCrad'");
    target.editBankAccountCrad = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_bank_crad, "field 'editBankCrad'");
    target.editBankCrad = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.appcove_checkbox, "field 'appcoveCheckbox' and method 'onViewClicked'");
    target.appcoveCheckbox = (ImageView) view;
    // The listener keeps a reference to target through the final parameter, so clicks reach the
    // same activity instance that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.registered_text_xy, "field 'registeredTextXy'");
    target.registeredTextXy = (TextView) view;
    view = finder.findRequiredView(source, R.id.approce_text_xy_url, "field 'approceTextXyUrl' and method 'onViewClicked'");
    target.approceTextXyUrl = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.approce_button_commit, "field 'approceButtonCommit' and method 'onViewClicked'");
    target.approceButtonCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (OverScrollView) view;
    view = finder.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_phone_code, "field 'editPhoneCode'");
    target.editPhoneCode = (EditText) view;
    // This view gets a click listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.text_select_bank_crad, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the stored fields; the click listeners stay on the views themselves.
   */
  public static void reset(com.zenlezo.tafenshop.ui.BankCardApproveActivity target) {
    target.headId = null;
    target.editBankName = null;
    target.editBankAccountCrad = null;
    target.editBankCrad = null;
    target.editPhone = null;
    target.appcoveCheckbox = null;
    target.registeredTextXy = null;
    target.approceTextXyUrl = null;
    target.approceButtonCommit = null;
    target.scrollView = null;
    target.btnSendSms = null;
    target.editPhoneCode = null;
  }
}
