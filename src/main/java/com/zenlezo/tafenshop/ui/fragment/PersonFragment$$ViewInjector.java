/*
 * Binds the person screen's layout views to the fields of a PersonFragment and sends their clicks
 * to that fragment. inject looks up each id in source through the Finder, casts the view to the
 * field's declared type and stores it on target. For clickable ids it also attaches a listener
 * that passes the clicked view to target.onViewClicked, which tells the ids apart by getId. reset
 * nulls the same fields again, so inject must run first; reset leaves the listeners on the views.
 * The class holds no state of its own and changes only the target it is given.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.LineControllerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Both methods are static and are reached through ButterKnife.inject and ButterKnife.reset, which
 * PersonFragment calls in initView and onDestroyView.
 */
public class PersonFragment$$ViewInjector {
  /**
   * target is final because every anonymous listener below captures it. The third argument of each
   * findRequiredView is the description used in the error when an id is missing from source. A
   * layout that lacks any of these ids therefore makes inject throw partway through, and the
   * fields bound before that point stay set.
   */
  public static void inject(ButterKnife.Finder finder, final PersonFragment target, Object source) {
    // The variable is reused for each lookup that needs both a field assignment and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.linear_setting, "field 'linearSetting' and method 'onViewClicked'");
    target.linearSetting = (AutoLinearLayout) view;
    // A view that is both a field and clickable gets its listener after the cast, so a wrong
    // element type fails before any listener is attached.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Every listener calls the same onViewClicked, so a new clickable id also needs its own
          // case in that method's switch. Without one, the click does nothing, because the switch
          // has no default branch.
          target.onViewClicked(p0);
        }
      });
    // Views with no click handling are cast and assigned straight from the finder result, without
    // the temporary.
    target.txtPhone = (TextView) finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
    view = finder.findRequiredView(source, R.id.line_open_member, "field 'lineOpenMember' and method 'onViewClicked'");
    target.lineOpenMember = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_certify_center, "field 'lineCertifyCenter' and method 'onViewClicked'");
    target.lineCertifyCenter = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_my_bankcard, "field 'lineMyBankcard' and method 'onViewClicked'");
    target.lineMyBankcard = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_collect, "field 'lineCollect' and method 'onViewClicked'");
    target.lineCollect = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_browsing_history, "field 'lineBrowsingHistory' and method 'onViewClicked'");
    target.lineBrowsingHistory = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_helpcenter, "field 'lineHelpcenter' and method 'onViewClicked'");
    target.lineHelpcenter = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_about_app, "field 'lineAboutApp' and method 'onViewClicked'");
    target.lineAboutApp = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The icon view is only bound here. Apart from the reset, it receives no listener and no other
    // handling in this class.
    target.imgIcon = (ImageView) finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    view = finder.findRequiredView(source, R.id.txt_sm, "field 'txtSm'");
    target.txtSm = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_update_info, "field 'linearUpdateInfo' and method 'onViewClicked'");
    target.linearUpdateInfo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvRefundMoney = (TextView) finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
    view = finder.findRequiredView(source, R.id.tv_refund_money_month, "field 'tvRefundMoneyMonth'");
    target.tvRefundMoneyMonth = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_available_money, "field 'tvAvailableMoney'");
    target.tvAvailableMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = (TextView) view;
    // The id and the field name are spelled differently. The cast target and the matching line in
    // reset use the field name as written.
    view = finder.findRequiredView(source, R.id.line_applay_investor, "field 'lineApplaInvestor' and method 'onViewClicked'");
    target.lineApplaInvestor = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The element with this id must be a TwinklingRefreshLayout, or the cast throws
    // ClassCastException. PersonFragment configures it and calls startRefresh on it right after
    // inject.
    target.refreshLayout = (TwinklingRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.line_my_auction, "field 'lineMyAuction' and method 'onViewClicked'");
    target.lineMyAuction = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_invite_award, "field 'lineInviteAward' and method 'onViewClicked'");
    target.lineInviteAward = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_my_coupon, "field 'lineMyCoupon' and method 'onViewClicked'");
    target.lineMyCoupon = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_my_put_cf, "field 'lineMyPutCf' and method 'onViewClicked'");
    target.lineMyPutCf = (LineControllerView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The four counter views carry no listener. PersonFragment shows or hides them according to
    // the counts it receives.
    target.tvNumber1 = (TextView) finder.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1'");
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2'");
    target.tvNumber2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_number3, "field 'tvNumber3'");
    target.tvNumber3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_number4, "field 'tvNumber4'");
    target.tvNumber4 = (TextView) view;
    // From here on, the ids have no field: only a listener is attached. The description therefore
    // names only the method, and reset has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.linear_wait_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_wait_dfh, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_wait_get_goos, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_renturn_pay, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Taps on this id and on the three order-state ids above all reach the same switch. That
    // switch tells them apart by id and sends a different "type" extra for each.
    view = finder.findRequiredView(source, R.id.rela_my_order, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rela_signup, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This id and rela_mall_bill are handled by separate listeners but lead to the same screen in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rela_cash_bill, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rela_available_credit, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rela_mall_bill, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the 26 fields that inject assigns, in the same order. The views themselves, and
   * the listeners on them, are not touched. Any fragment code that reads these fields after this
   * call gets null.
   */
  public static void reset(PersonFragment target) {
    target.linearSetting = null;
    target.txtPhone = null;
    target.lineOpenMember = null;
    target.lineCertifyCenter = null;
    target.lineMyBankcard = null;
    target.lineCollect = null;
    target.lineBrowsingHistory = null;
    target.lineHelpcenter = null;
    target.lineAboutApp = null;
    target.imgIcon = null;
    target.txtSm = null;
    target.linearUpdateInfo = null;
    target.tvRefundMoney = null;
    target.tvRefundMoneyMonth = null;
    target.tvAvailableMoney = null;
    target.tvCashMoney = null;
    target.lineApplaInvestor = null;
    target.refreshLayout = null;
    target.lineMyAuction = null;
    target.lineInviteAward = null;
    target.lineMyCoupon = null;
    target.lineMyPutCf = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
  }
}
