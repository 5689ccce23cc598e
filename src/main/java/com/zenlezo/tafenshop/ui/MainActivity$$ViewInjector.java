/*
 * Binds the tabView view from the source into MainActivity's field, and clears that field again on
 * reset.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.TabView;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.MainActivity target, Object source) {
    View view;
    // Fails when the tabView id is absent from the source, quoting the field name in the message.
    view = finder.findRequiredView(source, R.id.tabView, "field 'tabView'");
    target.tabView = (TabView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.MainActivity target) {
    target.tabView = null;
  }
}
