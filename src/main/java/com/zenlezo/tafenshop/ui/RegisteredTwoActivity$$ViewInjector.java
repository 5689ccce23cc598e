/*
 * Binds the second registration screen's ten views into RegisteredTwoActivity's fields. Five of
 * them get click listeners, each forwarding to the activity's single onViewClicked. inject
 * resolves each id in the given source, casts the view to the field's declared type and assigns
 * it. reset undoes those assignments.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class RegisteredTwoActivity$$ViewInjector {
  /**
   * The description strings name the field, plus the click method where one is bound. They
   * identify the lookup that fails when an id is missing from the source.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.RegisteredTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.registered_title, "field 'registeredTitle'");
    target.registeredTitle = (com.zenlezo.tafenshop.view.ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.editText_register_pwd, "field 'editTextRegisterPwd'");
    target.editTextRegisterPwd = (android.widget.EditText) view;
    // The eye icon toggles password visibility in the activity. Binding it here is what makes
    // those taps reach onViewClicked.
    view = finder.findRequiredView(source, R.id.imageView_eye, "field 'imageViewEye' and method 'onViewClicked'");
    target.imageViewEye = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editText_image_code, "field 'editTextImageCode'");
    target.editTextImageCode = (android.widget.EditText) view;
    // Unlike the first screen, this id is bound as a plain ImageView holding the picture code. A
    // tap on it makes the activity reload the image and its text.
    view = finder.findRequiredView(source, R.id.verifycodeview, "field 'verifycodeview' and method 'onViewClicked'");
    target.verifycodeview = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editText_refferee_phone, "field 'editTextReffereePhone'");
    target.editTextReffereePhone = (android.widget.EditText) view;
    // An ImageView, not a CheckBox. The activity keeps the checked state itself and swaps the
    // drawable.
    view = finder.findRequiredView(source, R.id.registered_checkbox, "field 'registeredCheckbox' and method 'onViewClicked'");
    target.registeredCheckbox = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // registered_text_xy gets a field but no listener; only the link text beside it is clickable.
    view = finder.findRequiredView(source, R.id.registered_text_xy, "field 'registeredTextXy'");
    target.registeredTextXy = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.registered_text_xy_url, "field 'registeredTextXyUrl' and method 'onViewClicked'");
    target.registeredTextXyUrl = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.registered_button_commit, "field 'registeredButtonCommit' and method 'onViewClicked'");
    target.registeredButtonCommit = (android.widget.Button) view;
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
   * Clears all ten fields; the listeners set by inject remain attached to their views.
   */
  public static void reset(com.zenlezo.tafenshop.ui.RegisteredTwoActivity target) {
    target.registeredTitle = null;
    target.editTextRegisterPwd = null;
    target.imageViewEye = null;
    target.editTextImageCode = null;
    target.verifycodeview = null;
    target.editTextReffereePhone = null;
    target.registeredCheckbox = null;
    target.registeredTextXy = null;
    target.registeredTextXyUrl = null;
    target.registeredButtonCommit = null;
  }
}
