/*
 * Binds the contact screen's seven views from the source into ContactUsActivity fields and sends
 * clicks on the three action texts to the activity's single onViewClicked, which tells them apart
 * by view id. inject must run before any of these fields are read. reset nulls every field it set,
 * so the activity no longer holds the views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class ContactUsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContactUsActivity target, Object source) {
    View view;
    // findRequiredView throws, quoting the description string, when the id is not found, so a
    // layout lacking any of these ids stops injection at that point instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView)view;
    view = finder.findRequiredView(source, R.id.kf_text_tel, "field 'kfTextTel'");
    target.kfTextTel = (TextView)view;
    view = finder.findRequiredView(source, R.id.text_kf_bd_button, "field 'textKfBdButton' and method 'onViewClicked'");
    target.textKfBdButton = (TextView)view;
    // All three listeners pass the clicked view itself, so onViewClicked must switch on its id to
    // choose between dialing, the QQ chat and WeChat.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kf_text_qq, "field 'kfTextQq'");
    target.kfTextQq = (TextView)view;
    view = finder.findRequiredView(source, R.id.text_kf_button_zxqq, "field 'textKfButtonZxqq' and method 'onViewClicked'");
    target.textKfButtonZxqq = (TextView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kf_text_wx, "field 'kfTextWx'");
    target.kfTextWx = (TextView)view;
    view = finder.findRequiredView(source, R.id.text_kf_button_zxwx, "field 'textKfButtonZxwx' and method 'onViewClicked'");
    target.textKfButtonZxwx = (TextView)view;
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
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  public static void reset(ContactUsActivity target) {
    target.headTitle = null;
    target.kfTextTel = null;
    target.textKfBdButton = null;
    target.kfTextQq = null;
    target.textKfButtonZxqq = null;
    target.kfTextWx = null;
    target.textKfButtonZxwx = null;
  }
}
