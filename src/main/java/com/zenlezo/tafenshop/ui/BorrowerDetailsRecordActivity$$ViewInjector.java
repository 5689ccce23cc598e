/*
 * Binds the three views of BorrowerDetailsRecordActivity by resource id into its fields and clears
 * them again. inject must run before the activity touches those fields, and reset nulls them
 * afterwards.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class BorrowerDetailsRecordActivity$$ViewInjector {
  /**
   * Each view is required, so the finder is handed a field description to report if the id is
   * absent, and then the view is cast to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final BorrowerDetailsRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.borrower_List, "field 'borrowerList'");
    target.borrowerList = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
  }

  /**
   * Sets every bound field back to null and does no lookups.
   */
  public static void reset(BorrowerDetailsRecordActivity target) {
    target.headTitle = null;
    target.borrowerList = null;
    target.springViewLccp = null;
  }
}
