/*
 * Binds the two category lists of a CategoryFragment to views looked up by id under a source, and
 * sets both fields back to null in reset.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

public class CategoryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.fragment.CategoryFragment target, Object source) {
    View view;
    // The description string names the field being filled, so the library's error for a missing id
    // points at it.
    view = finder.findRequiredView(source, R.id.rv_category_left, "field 'rvCategoryLeft'");
    target.rvCategoryLeft = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.rv_category_right, "field 'rvCategoryRight'");
    target.rvCategoryRight = (ListViewForScrollView) view;
  }

  public static void reset(com.zenlezo.tafenshop.ui.fragment.CategoryFragment target) {
    target.rvCategoryLeft = null;
    target.rvCategoryRight = null;
  }
}
