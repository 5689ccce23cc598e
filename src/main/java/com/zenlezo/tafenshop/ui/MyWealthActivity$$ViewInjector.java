/*
 * Binds the wealth screen's twelve views from a layout source onto fields of a MyWealthActivity
 * and wires five of them to the activity's click handler. inject looks each view up by id, casts
 * it to the field's type and stores it, and adds a listener to the clickable ones. reset clears
 * the same twelve fields. inject must run before the activity touches any of these fields, and
 * after reset they are all null again.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.LineControllerView;

public class MyWealthActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception when an id is absent from the source, and its
   * description string goes into that error, so a layout missing any of these ids stops binding at
   * that view. Fields bound before it stay set.
   */
  public static void inject(final ButterKnife.Finder finder, final MyWealthActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onViewClicked'");
    target.imgEye = (ImageView) view;
    // Each listener forwards the clicked view itself, so onViewClicked can tell the five views
    // apart by their id. target is final so the anonymous listener can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Views that have no listener are cast and assigned in one step instead of going through the
    // shared view variable.
    target.tvTotalEarnMoney = (TextView) finder.findRequiredView(source, R.id.tv_total_earn_money, "field 'tvTotalEarnMoney'");
    view = finder.findRequiredView(source, R.id.rela_center, "field 'relaCenter'");
    target.relaCenter = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
    target.tvAccountBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_withdrawal_record, "field 'lineWithdrawalRecord' and method 'onViewClicked'");
    target.lineWithdrawalRecord = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_invite_record, "field 'lineInviteRecord' and method 'onViewClicked'");
    target.lineInviteRecord = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.relaInviteUserVertify = (RelativeLayout) finder.findRequiredView(source, R.id.rela_invite_user_vertify, "field 'relaInviteUserVertify'");
    view = finder.findRequiredView(source, R.id.img_invest_zjmx, "field 'imgInvestZjmx'");
    target.imgInvestZjmx = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_invite_user_vertify, "field 'tvInviteUserVertify'");
    target.tvInviteUserVertify = (TextView) view;
    // imgInvite is the last of the five clickable views. Their ids match the list in the
    // activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.img_invite, "field 'imgInvite' and method 'onViewClicked'");
    target.imgInvite = (ImageView) view;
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
   * Undoes inject's field assignments. Listeners already set on the views are left in place, and
   * they still hold target.
   */
  public static void reset(MyWealthActivity target) {
    target.headTitle = null;
    target.imgEye = null;
    target.tvTotalEarnMoney = null;
    target.relaCenter = null;
    target.tvAccountBalance = null;
    target.tvWithdraw = null;
    target.lineWithdrawalRecord = null;
    target.lineInviteRecord = null;
    target.relaInviteUserVertify = null;
    target.imgInvestZjmx = null;
    target.tvInviteUserVertify = null;
    target.imgInvite = null;
  }
}
