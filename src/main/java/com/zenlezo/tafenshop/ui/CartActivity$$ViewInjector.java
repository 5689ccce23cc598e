/*
 * Binds thirteen view fields on a CartActivity to the views with matching ids, and wires three of
 * them to its onViewClicked handler. Each lookup goes through ButterKnife's Finder, so inject must
 * run before any of these fields is read. reset clears the same thirteen fields.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.XHLoadingView;

public class CartActivity$$ViewInjector {
  /**
   * Each view is looked up with findRequiredView, which ButterKnife makes fail when the id is
   * absent. Its text names the field, and the click method where there is one, for that failure.
   * The view is then cast to the field's type. Where to search is decided by the Finder for the
   * given source.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.CartActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linea_back, "field 'lineaBack'");
    target.lineaBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'lvLoading'");
    target.lvLoading = (XHLoadingView) view;
    view = finder.findRequiredView(source, R.id.cb_pay_select, "field 'cbPaySelect'");
    target.cbPaySelect = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.txt_to_pay, "field 'txtToPay' and method 'onViewClicked'");
    target.txtToPay = (TextView) view;
    // Forwards the click to target.onViewClicked, which tells the three buttons apart by view id;
    // txtAddCollect and txtManage below get the same forwarding listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_pay_money, "field 'txtPayMoney'");
    target.txtPayMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_no_fee, "field 'txtNoFee'");
    target.txtNoFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_total_money, "field 'linearTotalToney'");
    target.linearTotalToney = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_add_collect, "field 'txtAddCollect' and method 'onViewClicked'");
    target.txtAddCollect = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_manage, "field 'txtManage' and method 'onViewClicked'");
    target.txtManage = (TextView) view;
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
   * Drops every view reference that inject set; the click listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.zenlezo.tafenshop.ui.CartActivity target) {
    target.lineaBack = null;
    target.title = null;
    target.relaTitle = null;
    target.listview = null;
    target.springViewLccp = null;
    target.lvLoading = null;
    target.cbPaySelect = null;
    target.txtToPay = null;
    target.txtPayMoney = null;
    target.txtNoFee = null;
    target.linearTotalToney = null;
    target.txtAddCollect = null;
    target.txtManage = null;
  }
}
