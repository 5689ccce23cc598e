/*
 * Binds the first registration screen's views into RegisteredOneActivity's fields and sends three
 * of their clicks to its onViewClicked. inject finds each view by its resource id in the given
 * source, casts it to the field's type and stores it. reset sets the same eight fields back to
 * null.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class RegisteredOneActivity$$ViewInjector {
  /**
   * Each findRequiredView call passes a description naming the field, and the method where one is
   * bound. If the id is missing from the source, the lookup fails and reports it against the
   * member that needed it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.RegisteredOneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.registered_title, "field 'registeredTitle'");
    target.registeredTitle = (com.zenlezo.tafenshop.view.ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.editText_phone, "field 'editTextPhone'");
    target.editTextPhone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.editText_image_code, "field 'editTextImageCode'");
    target.editTextImageCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.verifycodeview, "field 'verifycodeview'");
    target.verifycodeview = (com.zenlezo.tafenshop.view.VerificationCodeView) view;
    view = finder.findRequiredView(source, R.id.editText_sms_code, "field 'editTextSmsCode'");
    target.editTextSmsCode = (android.widget.EditText) view;
    // The send button, the next button and the picture-code image share one click target.
    // onViewClicked tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.send_sms_commit, "field 'sendSmsCommit' and method 'onViewClicked'");
    target.sendSmsCommit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next_commit, "field 'btnNextCommit' and method 'onViewClicked'");
    target.btnNextCommit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.verifycodeimg, "field 'verifycodeimg' and method 'onViewClicked'");
    target.verifycodeimg = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the eight fields that inject set. The click listeners stay attached to their
   * views.
   */
  public static void reset(com.zenlezo.tafenshop.ui.RegisteredOneActivity target) {
    target.registeredTitle = null;
    target.editTextPhone = null;
    target.editTextImageCode = null;
    target.verifycodeview = null;
    target.editTextSmsCode = null;
    target.sendSmsCommit = null;
    target.btnNextCommit = null;
    target.verifycodeimg = null;
  }
}
