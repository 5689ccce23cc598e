/*
 * Binds the views of a BorrowingActivity to its fields. inject looks each view up by resource id
 * through the ButterKnife finder, casts it to the field's declared type and stores it on the
 * target. For three of them it also installs a click listener that forwards to
 * target.onViewClicked. reset clears the same nineteen fields, so the target stops holding the
 * views; inject has to run before the activity touches any of them.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class BorrowingActivity$$ViewInjector {
  /**
   * One local view is reused for every lookup, so each field assignment and listener setup must
   * come right after its own findRequiredView call and before view is reassigned.
   */
  public static void inject(ButterKnife.Finder finder, final BorrowingActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every one of these views must exist in the layout; a view of a different class makes the
    // cast throw ClassCastException.
    view = finder.findRequiredView(source, R.id.borrowing_text_money, "field 'borrowingTextMoney'");
    target.borrowingTextMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekBar'");
    target.seekBar = (SeekBar) view;
    view = finder.findRequiredView(source, R.id.text_seekbar_min, "field 'textSeekbarMin'");
    target.textSeekbarMin = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_seekbar_max, "field 'textSeekbarMax'");
    target.textSeekbarMax = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_text_count, "field 'borrowingTextCount'");
    target.borrowingTextCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_text_fwf, "field 'borrowingTextFwf'");
    target.borrowingTextFwf = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_text_lx, "field 'borrowingTextLx'");
    target.borrowingTextLx = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_text_sjdz, "field 'borrowingTextSjdz'");
    target.borrowingTextSjdz = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_text_yhje, "field 'borrowingTextYhje'");
    target.borrowingTextYhje = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_button_commit, "field 'borrowingButtonCommit' and method 'onViewClicked'");
    target.borrowingButtonCommit = (Button) view;
    // The listener captures the final target, so a click here reaches the same onViewClicked
    // switch as the agreement text and checkbox below; that method tells the three apart by view
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.borrowing_text_xy_url, "field 'borrowing_text_xy_url' and method 'onViewClicked'");
    target.borrowing_text_xy_url = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.borrowing_checkbox, "field 'borrowing_checkbox' and method 'onViewClicked'");
    target.borrowing_checkbox = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seekbar_day, "field 'seekbarDay'");
    target.seekbarDay = (SeekBar) view;
    view = finder.findRequiredView(source, R.id.text_seekbar_min_day, "field 'textSeekbarMinDay'");
    target.textSeekbarMinDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_seekbar_max_day, "field 'textSeekbarMaxDay'");
    target.textSeekbarMaxDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_end_day, "field 'borrowingEndDay'");
    target.borrowingEndDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrowing_end_money, "field 'borrowingEndMoney'");
    target.borrowingEndMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
  }

  /**
   * Nulls exactly the fields inject assigned; the click listeners installed on the views are left
   * in place and still refer to target.
   */
  public static void reset(BorrowingActivity target) {
    target.borrowingTextMoney = null;
    target.seekBar = null;
    target.textSeekbarMin = null;
    target.textSeekbarMax = null;
    target.borrowingTextCount = null;
    target.borrowingTextFwf = null;
    target.borrowingTextLx = null;
    target.borrowingTextSjdz = null;
    target.borrowingTextYhje = null;
    target.borrowingButtonCommit = null;
    target.borrowing_text_xy_url = null;
    target.borrowing_checkbox = null;
    target.seekbarDay = null;
    target.textSeekbarMinDay = null;
    target.textSeekbarMaxDay = null;
    target.borrowingEndDay = null;
    target.borrowingEndMoney = null;
    target.unit = null;
    target.headTitle = null;
  }
}
