/*
 * Wires InviteActivity to its layout. inject stores the title view and three text views in the
 * activity's fields, then attaches a listener on btn_share that calls onViewClicked with the
 * button. reset nulls only those four fields. Any missing id makes inject fail, so the layout and
 * these bindings must change together.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * Binds InviteActivity's views. Clicks on the share button are forwarded to onViewClicked.
 */
public class InviteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InviteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tv_invite_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invite_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invite_url, "field 'tvUrl'");
    target.tvUrl = (TextView) view;
    // Forwards to onViewClicked, which ignores the view argument and shares whatever content the
    // activity has loaded.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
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
   * Clears the four view references. The listener on the share button remains set.
   */
  public static void reset(InviteActivity target) {
    target.headTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvUrl = null;
  }
}
