/*
 * Binds UploadVideoActivtiy's views to its fields and routes its clicks. inject looks up each view
 * by id in source, casts it to the field's type and assigns it to target. For the checkbox image
 * and the commit layout, it also forwards clicks to target.onViewClicked. reset clears every field
 * that inject set.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class UploadVideoActivtiy$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UploadVideoActivtiy target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source. The description string names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.upload_text_pfje, "field 'uploadTextPfje'");
    target.uploadTextPfje = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_text_sjdzje, "field 'uploadTextSjdzje'");
    target.uploadTextSjdzje = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_text_jkje, "field 'uploadTextJkje'");
    target.uploadTextJkje = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_text_zfy, "field 'uploadTextZfy'");
    target.uploadTextZfy = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_text_lx, "field 'uploadTextLx'");
    target.uploadTextLx = (TextView) view;
    view = finder.findRequiredView(source, R.id.upload_text_fwfy, "field 'uploadTextFwfy'");
    target.uploadTextFwfy = (TextView) view;
    // The checkbox is an ImageView. Its checked state is kept in the activity, and a click here
    // only forwards the view to onViewClicked.
    view = finder.findRequiredView(source, R.id.appcove_checkbox, "field 'appcoveCheckbox' and method 'onViewClicked'");
    target.appcoveCheckbox = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.upload_text_xy, "field 'uploadTextXy'");
    target.uploadTextXy = (TextView) view;
    // The commit control is a RelativeLayout, bound both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.button_upload_commit, "field 'buttonUploadCommit' and method 'onViewClicked'");
    target.buttonUploadCommit = (RelativeLayout) view;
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
   * Only the field references are nulled. The two click listeners stay on their views.
   */
  public static void reset(UploadVideoActivtiy target) {
    target.headTitle = null;
    target.uploadTextPfje = null;
    target.uploadTextSjdzje = null;
    target.uploadTextJkje = null;
    target.uploadTextZfy = null;
    target.uploadTextLx = null;
    target.uploadTextFwfy = null;
    target.appcoveCheckbox = null;
    target.uploadTextXy = null;
    target.buttonUploadCommit = null;
  }
}
