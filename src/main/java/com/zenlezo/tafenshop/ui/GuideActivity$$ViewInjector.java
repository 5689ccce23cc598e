/*
 * Attaches one listener to btn_start that passes the clicked view to GuideActivity.onViewClicked;
 * inject fails if the layout has no btn_start.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

/**
 * Forwards clicks on GuideActivity's start button to onViewClicked. It binds no fields.
 */
public class GuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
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
   * There are no fields to clear. The listener on the start button remains set.
   */
  public static void reset(GuideActivity target) {
  }
}
