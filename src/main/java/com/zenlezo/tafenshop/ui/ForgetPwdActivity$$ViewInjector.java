/*
 * Assigns the reset-password screen's title, both password fields with their eye icons, the
 * image-code input and the code image to ForgetPwdActivity fields. Clicks on both eyes, the code
 * image and the commit button go to onViewClicked. The commit button is looked up only to attach
 * its listener and has no field, so reset has nothing to clear for it. imgPwdRe is bound with no
 * listener.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class ForgetPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.forget_password_title, "field 'forgetPasswordTitle'");
    target.forgetPasswordTitle = (ActivityTitleView)view;
    view = finder.findRequiredView(source, R.id.editText_register_pwd, "field 'editTextRegisterPwd'");
    target.editTextRegisterPwd = (EditText)view;
    // The eye icon is both a field and a click source; onViewClicked uses the field to swap its
    // drawable on each tap.
    view = finder.findRequiredView(source, R.id.imageView_eye, "field 'imageViewEye' and method 'onViewClicked'");
    target.imageViewEye = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_pwd__re, "field 'imgPwdRe'");
    target.imgPwdRe = (ImageView)view;
    view = finder.findRequiredView(source, R.id.editText_register_pwd_re, "field 'editTextRegisterPwdRe'");
    target.editTextRegisterPwdRe = (EditText)view;
    view = finder.findRequiredView(source, R.id.imageView_eye_re, "field 'imageViewEyeRe' and method 'onViewClicked'");
    target.imageViewEyeRe = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editText_image_code, "field 'editTextImageCode'");
    target.editTextImageCode = (EditText)view;
    // A tap on the code image goes to onViewClicked, which draws a fresh code.
    view = finder.findRequiredView(source, R.id.verifycodeview, "field 'verifycodeview' and method 'onViewClicked'");
    target.verifycodeview = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // btn_commit binds only a method, yet a missing id still throws from findRequiredView even
    // though no field is kept.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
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
   * Only the eight fields are cleared; the listeners stay on their views.
   */
  public static void reset(ForgetPwdActivity target) {
    target.forgetPasswordTitle = null;
    target.editTextRegisterPwd = null;
    target.imageViewEye = null;
    target.imgPwdRe = null;
    target.editTextRegisterPwdRe = null;
    target.imageViewEyeRe = null;
    target.editTextImageCode = null;
    target.verifycodeview = null;
  }
}
