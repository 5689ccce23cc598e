/*
 * Binds NewAddressActivity's annotated fields to views found in the layout by resource id. It also
 * routes clicks on the add-address text and on the region row to the activity's single
 * onViewClicked handler. inject must run before anything reads those fields, and reset clears them
 * again.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.suke.widget.SwitchButton;

public class NewAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewAddressActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every field bound here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
    target.headId = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.txt_receiver, "field 'txtReceiver'");
    target.txtReceiver = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_receiver, "field 'editReceiver'");
    target.editReceiver = (EditText) view;
    view = finder.findRequiredView(source, R.id.txt_contact_number, "field 'txtContactNumber'");
    target.txtContactNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_contact_number, "field 'editContactNumber'");
    target.editContactNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.txt_local, "field 'txtLocal'");
    target.txtLocal = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_choicec, "field 'txtChoicec'");
    target.txtChoicec = (TextView) view;
    view = finder.findRequiredView(source, R.id.arrow_gray, "field 'arrowGray'");
    target.arrowGray = (ImageView) view;
    view = finder.findRequiredView(source, R.id.edit_address, "field 'editAddress'");
    target.editAddress = (EditText) view;
    // This view and rela_choice both forward to the same onViewClicked, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.txt_add_address, "field 'txtAddAddress' and method 'onViewClicked'");
    target.txtAddAddress = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.switchButton = (SwitchButton) finder.findRequiredView(source, R.id.switch_button, "field 'switchButton'");
    // rela_choice has no field in the activity; the view keeps only its click listener.
    view = finder.findRequiredView(source, R.id.rela_choice, "method 'onViewClicked'");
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
   * Only the bound fields are nulled; the click listeners set in inject stay on their views.
   */
  public static void reset(NewAddressActivity target) {
    target.headId = null;
    target.txtReceiver = null;
    target.editReceiver = null;
    target.txtContactNumber = null;
    target.editContactNumber = null;
    target.txtLocal = null;
    target.txtChoicec = null;
    target.arrowGray = null;
    target.editAddress = null;
    target.txtAddAddress = null;
    target.switchButton = null;
  }
}
