/*
 * Wires two views of a NewsPersonFragment by id: inject finds the message ListView and the
 * SpringView in source through the ButterKnife finder, which fails on a missing id, and stores
 * them in the fragment; reset sets both fields back to null.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;

public class NewsPersonFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.fragment.NewsPersonFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_listview, "field 'messageListview'");
    target.messageListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.fragment.NewsPersonFragment target) {
    target.messageListview = null;
    target.springViewLccp = null;
  }
}
