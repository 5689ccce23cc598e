/*
 * Binds the borrower-detail screen's views to the fields of BorrowerDetailsLineActivity and wires
 * its click handlers, in the form that ButterKnife's inject and reset calls expect. inject looks
 * up each view id in source through the finder, casts the view to the field's declared type and
 * stores it on the target. Seven of the views also get a listener that forwards every click to
 * target.onViewClicked, which picks the action by view id. reset undoes the field half by clearing
 * every stored reference.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *  借款人详情 页面
 */
public class BorrowerDetailsLineActivity$$ViewInjector {
  /**
   * Must run after the layout is set, because every lookup is required: findRequiredView fails
   * when an id is absent from source, and the quoted description names the field (and method) in
   * that failure. target is final because the anonymous click listeners capture it. Each cast must
   * match the layout's widget class, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final BorrowerDetailsLineActivity target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each id is fetched, cast and assigned
    // before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.borrower_name_text, "field 'borrowerNameText'");
    target.borrowerNameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_mian_crad_text, "field 'borrowerMainCradText'");
    target.borrowerMainCradText = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_borrower_name_1, "field 'textBorrowerName1'");
    target.textBorrowerName1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_money_name, "field 'borrowerMoneyName'");
    target.borrowerMoneyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_crad_text, "field 'borrowerCradText'");
    target.borrowerCradText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_jkje_text, "field 'borrowerJkjeText'");
    target.borrowerJkjeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_jkqx_text, "field 'borrowerJkqxText'");
    target.borrowerJkqxText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_hkfs_text, "field 'borrowerHkfsText'");
    target.borrowerHkfsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_hkbx_text, "field 'borrowerHkbxText'");
    target.borrowerHkbxText = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_borrower_name_2, "field 'textBorrowerName2'");
    target.textBorrowerName2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.porrower_zxsm_botton, "field 'porrowerZxsmBotton'");
    target.porrowerZxsmBotton = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_sjksmz_text, "field 'borrowerSjksmzText'");
    target.borrowerSjksmzText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_sfwdhmd_text, "field 'borrowerSfwdhmdText'");
    target.borrowerSfwdhmdText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_fyhmd_text, "field 'borrowerFyhmdText'");
    target.borrowerFyhmdText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_cradhmd_text, "field 'borrowerCradhmdText'");
    target.borrowerCradhmdText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_jrjgthjl_text, "field 'borrowerJrjgthjlText'");
    target.borrowerJrjgthjlText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_thjl_text, "field 'borrowerThjlText'");
    target.borrowerThjlText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_dsjl_text, "field 'borrowerDsjlText'");
    target.borrowerDsjlText = (TextView) view;
    view = finder.findRequiredView(source, R.id.borrower_zmxyf_text, "field 'borrowerZmxyfText'");
    target.borrowerZmxyfText = (TextView) view;
    // This is the first view with a click binding. The listener goes on the same view just stored
    // in the field, so the field and the click handler refer to one widget.
    view = finder.findRequiredView(source, R.id.appcove_checkbox, "field 'appcoveCheckbox' and method 'onViewClicked'");
    target.appcoveCheckbox = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // All seven listeners lead into one method, and the activity tells the clicks apart with
          // view.getId(). The clicked view is therefore passed through unchanged.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox1, "field 'appcoveCheckbox1' and method 'onViewClicked'");
    target.appcoveCheckbox1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'onViewClicked'");
    target.buttonCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // mian1 gets no listener; the activity only changes its visibility.
    view = finder.findRequiredView(source, R.id.mian1, "field 'mian1'");
    target.mian1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.realt_jkxy, "field 'realtJkxy' and method 'onViewClicked'");
    target.realtJkxy = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.approce_text_xy_url, "field 'approvceTextXYUrl' and method 'onViewClicked'");
    target.approvceTextXYUrl = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mian2, "field 'mian2'");
    target.mian2 = (RelativeLayout) view;
    // The field name differs from the id here. The binding goes by the id, so the field name does
    // not have to match it.
    view = finder.findRequiredView(source, R.id.approce_text_xy_url1, "field 'approceTextTyUrl1' and method 'onViewClicked'");
    target.approceTextTyUrl1 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_show, "field 'linearShow'");
    target.linearShow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relat_v, "field 'relatV' and method 'onViewClicked'");
    target.relatV = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The id and the field name differ here too. The field receives a CircleImageView, which the
    // activity later fills with the head image through Glide.
    view = finder.findRequiredView(source, R.id.imageView34, "field 'ciimg'");
    target.ciimg = (CircleImageView) view;
    // headTitle has no click binding here; the activity sets its back listener itself in
    // setListener.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
  }

  /**
   * Clears every field that inject set, so the activity stops holding its views. The click
   * listeners stay on the views and still point at the target. After this, any view reached
   * through these fields is null.
   */
  public static void reset(BorrowerDetailsLineActivity target) {
    target.borrowerNameText = null;
    target.borrowerMainCradText = null;
    target.textBorrowerName1 = null;
    target.borrowerMoneyName = null;
    target.borrowerCradText = null;
    target.borrowerJkjeText = null;
    target.borrowerJkqxText = null;
    target.borrowerHkfsText = null;
    target.borrowerHkbxText = null;
    target.textBorrowerName2 = null;
    target.porrowerZxsmBotton = null;
    target.borrowerSjksmzText = null;
    target.borrowerSfwdhmdText = null;
    target.borrowerFyhmdText = null;
    target.borrowerCradhmdText = null;
    target.borrowerJrjgthjlText = null;
    target.borrowerThjlText = null;
    target.borrowerDsjlText = null;
    target.borrowerZmxyfText = null;
    target.appcoveCheckbox = null;
    target.appcoveCheckbox1 = null;
    target.buttonCommit = null;
    target.mian1 = null;
    target.realtJkxy = null;
    target.approvceTextXYUrl = null;
    target.mian2 = null;
    target.approceTextTyUrl1 = null;
    target.linearShow = null;
    target.relatV = null;
    target.ciimg = null;
    target.headTitle = null;
  }
}
