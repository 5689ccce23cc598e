/*
 * Fills the three view fields of a BorrowingRecordActivity from a source and empties them again:
 * inject looks each view up by its id, casts it to the field's type and stores it, and reset sets
 * the same three fields back to null.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

// Generated code from Butter Knife. Do not modify!
public class BorrowingRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BorrowingRecordActivity target, Object source) {
    View view;
    // The quoted text names the field in the lookup's error message when the id is not found.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.borrowing_listview, "field 'borrowingListview'");
    target.borrowingListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
  }

  public static void reset(BorrowingRecordActivity target) {
    target.headTitle = null;
    target.borrowingListview = null;
    target.springViewLccp = null;
  }
}
