/*
 * Called through ButterKnife.inject in PublicWebActivity.initView to fill the title bar and
 * WebView fields. The activity sets its own listeners afterwards, and reset nulls both fields
 * again.
 */
package com.zenlezo.tafenshop.ui.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * Binds PublicWebActivity's title and web view. No click handlers are attached.
 */
public class PublicWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PublicWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) view;
  }

  /**
   * Clears the two view references.
   */
  public static void reset(PublicWebActivity target) {
    target.headTitle = null;
    target.webView = null;
  }
}
