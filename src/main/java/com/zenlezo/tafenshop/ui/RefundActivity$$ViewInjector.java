/*
 * Wires RefundActivity's ten annotated fields to views found in source, and gives the two
 * repayment rows click listeners that forward to the activity's onViewClicked. reset clears the
 * field references but leaves those listeners attached to the views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class RefundActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.RefundActivity target, Object source) {
    View view;
    // The field is named head_title, unlike headTitle in the other injectors, so the description
    // string names it as it stands.
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.refund_text_number, "field 'refundTextNumber'");
    target.refundTextNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.refund_text_tiem_fkr, "field 'refundTextTiemFkr'");
    target.refundTextTiemFkr = (TextView) view;
    view = finder.findRequiredView(source, R.id.refund_text_tiem_jz, "field 'refundTextTiemJz'");
    target.refundTextTiemJz = (TextView) view;
    view = finder.findRequiredView(source, R.id.refund_text_data_fwf, "field 'refundTextDataFwf'");
    target.refundTextDataFwf = (TextView) view;
    view = finder.findRequiredView(source, R.id.refund_text_data_lx, "field 'refundTextDataLx'");
    target.refundTextDataLx = (TextView) view;
    view = finder.findRequiredView(source, R.id.refund_text_data_je, "field 'refundTextDataJe'");
    target.refundTextDataJe = (TextView) view;
    view = finder.findRequiredView(source, R.id.refund_text_data_count, "field 'refundTextDataCount'");
    target.refundTextDataCount = (TextView) view;
    // The description names both the field and the method, so a missing id reports that the click
    // binding could not be made either.
    view = finder.findRequiredView(source, R.id.relat_refund_yhk, "field 'relatRefundYhk' and method 'onViewClicked'");
    target.relatRefundYhk = (RelativeLayout) view;
    // Both rows share one handler; onViewClicked tells them apart by the id of the clicked view
    // passed through as p0.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
    // Same binding as the bank row; both rows must be present in the layout or injection stops at
    // this lookup.
    view = finder.findRequiredView(source, R.id.relat_refund_zfb, "field 'relatRefundZfb' and method 'onViewClicked'");
    target.relatRefundZfb = (RelativeLayout) view;
    // target is final so the anonymous listener can capture it, and each click calls back into
    // that activity instance.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(com.zenlezo.tafenshop.ui.RefundActivity target) {
    target.head_title = null;
    target.refundTextNumber = null;
    target.refundTextTiemFkr = null;
    target.refundTextTiemJz = null;
    target.refundTextDataFwf = null;
    target.refundTextDataLx = null;
    target.refundTextDataJe = null;
    target.refundTextDataCount = null;
    target.relatRefundYhk = null;
    target.relatRefundZfb = null;
  }
}
