/*
 * Called through ButterKnife.inject in VideoCardActivity.initView. It writes the title bar and
 * read-aloud text view straight into the activity's package-private fields, so those fields must
 * not become private.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * Binds VideoCardActivity's views. Clicks on the record button are forwarded to onViewClicked.
 */
public class VideoCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tv_video_read, "field 'tvVideoRead'");
    target.tvVideoRead = (TextView) view;
    // The record button gets only a listener and no field, so the activity holds no reference to
    // it.
    view = finder.findRequiredView(source, R.id.btn_video_record, "method 'onViewClicked'");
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
   * Clears the two view references. The listener on the record button remains set.
   */
  public static void reset(VideoCardActivity target) {
    target.headTitle = null;
    target.tvVideoRead = null;
  }
}
