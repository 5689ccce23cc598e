/*
 * Binds the forgot-password screen's views to the fields of a ForgetYuePasswordActivity and wires
 * its clicks. inject looks up each view by id in source, casts it and stores it on the activity,
 * and attaches click listeners to four of the views. reset clears the same ten fields again.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.OverScrollView;

public class ForgetYuePasswordActivity$$ViewInjector {
  /**
   * Each findRequiredView call is given a description naming the field, and the handler method
   * where there is one, so a missing view is reported against that field. The cast types must
   * match the view classes declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final ForgetYuePasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.edit_forget_phone, "field 'editForgetphone'");
    target.editForgetphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_forget_sms, "field 'editForgetSMS'");
    target.editForgetSMS = (EditText) view;
    view = finder.findRequiredView(source, R.id.forget_sms_commit, "field 'ForgetSMSCommit' and method 'onViewClicked'");
    target.ForgetSMSCommit = (Button) view;
    // All four clickable views (SMS button, both eye icons, confirm button) forward to the single
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.EditForgetPassword = (EditText) finder.findRequiredView(source, R.id.edit_forget_password, "field 'EditForgetPassword'");
    view = finder.findRequiredView(source, R.id.img_forget_show, "field 'ImgForgetShow' and method 'onViewClicked'");
    target.ImgForgetShow = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.editForgetNewPassword = (EditText) finder.findRequiredView(source, R.id.edit_forget_new_password, "field 'editForgetNewPassword'");
    view = finder.findRequiredView(source, R.id.img_forget_new_show, "field 'imgForgetNewShow' and method 'onViewClicked'");
    target.imgForgetNewShow = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_button_commit, "field 'ForgetButtonCommit' and method 'onViewClicked'");
    target.ForgetButtonCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
    target.scrollView = (OverScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Sets every injected field to null so the activity stops referencing its views. The click
   * listeners set by inject stay attached to the views themselves.
   */
  public static void reset(ForgetYuePasswordActivity target) {
    target.headTitle = null;
    target.editForgetphone = null;
    target.editForgetSMS = null;
    target.ForgetSMSCommit = null;
    target.EditForgetPassword = null;
    target.ImgForgetShow = null;
    target.editForgetNewPassword = null;
    target.imgForgetNewShow = null;
    target.ForgetButtonCommit = null;
    target.scrollView = null;
  }
}
