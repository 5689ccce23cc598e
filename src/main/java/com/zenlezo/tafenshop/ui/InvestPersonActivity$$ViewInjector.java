/*
 * Binds InvestPersonActivity's layout views to its fields and its click handler. inject looks up
 * each view by resource id in source and casts it into the matching field. For clickable ids it
 * attaches a listener that forwards the tap to the activity's single onViewClicked, which tells
 * the views apart by id. Some ids get only a listener and no field. reset later nulls every field
 * that inject assigned, but it leaves the listeners on the views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class InvestPersonActivity$$ViewInjector {
  /**
   * source is the object the finder searches. findRequiredView throws when an id is absent, and
   * its message names the quoted field or method, so the layout must contain every id listed here.
   */
  public static void inject(ButterKnife.Finder finder, final InvestPersonActivity target, Object source) {
    // One local is reused for every lookup, so each cast or listener must follow directly after
    // its own findRequiredView call.
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    // This is a plain cast: if the layout declares another widget type under this id, inject
    // throws ClassCastException here.
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.my_put_text_money, "field 'myPutTextMoney'");
    target.myPutTextMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invest_number, "field 'tvInvestNumber'");
    target.tvInvestNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = (TextView) view;
    // tv_withdraw is both stored in a field and made clickable, as its description string records.
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. It passes the
    // clicked view on, so the switch on getId in onViewClicked decides what the tap does.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
    target.tvAccountBalance = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_put_zzhk, "field 'myPutZzhk'");
    target.myPutZzhk = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_put_text_dhk, "field 'myPutTextDhk'");
    target.myPutTextDhk = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_put_text_yhh, "field 'myPutTextYhh'");
    target.myPutTextYhh = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_put_text_yyq, "field 'myPutTextYyq'");
    target.myPutTextYyq = (TextView) view;
    // This row is stored in a field and also clickable, like tv_withdraw.
    view = finder.findRequiredView(source, R.id.my_put_relat_yyq, "field 'myPutRelatYyq' and method 'onViewClicked'");
    target.myPutRelatYyq = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_linear_list_mian, "field 'myLinearListMian'");
    target.myLinearListMian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.my_put_relat_zjmx, "field 'myPutRelatZjmx' and method 'onViewClicked'");
    target.myPutRelatZjmx = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // Tapping this icon toggles masking of the amount shown in myPutTextMoney.
    view = finder.findRequiredView(source, R.id.img_eye, "field 'imgRye' and method 'onViewClicked'");
    target.imgRye = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (TwinklingRefreshLayout) view;
    // From here on, ids are bound only for clicks. The activity keeps no field for them, so reset
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rela_my_put_cs, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rela_mine_invest, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rela_invest_record, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_put_relat_zzfk, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_put_relat_dhk, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_put_relat_yhk, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // tv_topup ends the click-only group. Every listener created in inject calls the same
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_topup, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the view references held by the activity. The click listeners set in inject stay
   * on the views and still point at target.
   */
  public static void reset(InvestPersonActivity target) {
    target.headTitle = null;
    target.myPutTextMoney = null;
    target.tvInvestNumber = null;
    target.tvTotalMoney = null;
    target.tvWithdraw = null;
    target.tvAccountBalance = null;
    target.myPutZzhk = null;
    target.myPutTextDhk = null;
    target.myPutTextYhh = null;
    target.myPutTextYyq = null;
    target.myPutRelatYyq = null;
    target.myLinearListMian = null;
    target.myPutRelatZjmx = null;
    target.imgRye = null;
    target.refreshLayout = null;
  }
}
