/*
 * Binds the views of OrderStateActivity to its fields and later clears them. inject looks up each
 * view by its layout id through the ButterKnife Finder on the given source and casts it to the
 * field's type. reset sets the same fields back to null. The activity triggers both, through
 * ButterKnife.inject(this) in initView and ButterKnife.reset(this) in onDestroy, so inject runs
 * only once the layout holding these ids is in place.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

public class OrderStateActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id absent from source makes injection fail with an
   * error naming the field from the quoted description, rather than leaving a null field. A view
   * of another class fails at the cast instead. Fields are filled in the order written, so a
   * failure part way through leaves the earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final OrderStateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
    target.headId = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.img_order_status, "field 'imgOrderStatus'");
    target.imgOrderStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tvOrderDesc'");
    target.tvOrderDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_desc, "field 'tvAddressDesc'");
    target.tvAddressDesc = (TextView) view;
    view = finder.findRequiredView(source, R.id.rela_address, "field 'relaAddress'");
    target.relaAddress = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txt_goods_price, "field 'txtGoodsPrice'");
    target.txtGoodsPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_install_number, "field 'txtInstallNumber'");
    target.txtInstallNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_month_supply, "field 'txtMonthSupply'");
    target.txtMonthSupply = (TextView) view;
    view = finder.findRequiredView(source, R.id.install_detail, "field 'installDetail'");
    target.installDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_total_freight, "field 'txtTotalFreight'");
    target.txtTotalFreight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_total_price, "field 'txtTotalPrice'");
    target.txtTotalPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_order_no, "field 'txtOrderNo'");
    target.txtOrderNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_order_time, "field 'txtOrderTime'");
    target.txtOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_pay_time, "field 'txtPayTime'");
    target.txtPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_cancle_order, "field 'txtCancleOrder'");
    target.txtCancleOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_confirm_order, "field 'txtConfirmOrder'");
    target.txtConfirmOrder = (TextView) view;
    // The view with this id must be the project's ListViewForScrollView, not a plain ListView, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.orderList, "field 'orderList'");
    target.orderList = (ListViewForScrollView) view;
  }

  /**
   * Nulls each of the 21 fields that inject sets, dropping the activity's references to its views;
   * any code touching them afterwards sees null. A field added to inject needs a matching line
   * here.
   */
  public static void reset(OrderStateActivity target) {
    target.headId = null;
    target.imgOrderStatus = null;
    target.tvOrderState = null;
    target.tvOrderDesc = null;
    target.tvAddressPhone = null;
    target.tvAddressDesc = null;
    target.relaAddress = null;
    target.txtGoodsPrice = null;
    target.txtInstallNumber = null;
    target.txtMonthSupply = null;
    target.installDetail = null;
    target.txtTotalFreight = null;
    target.tvInvoice = null;
    target.txtTotalPrice = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.txtPayTime = null;
    target.txtTime = null;
    target.txtCancleOrder = null;
    target.txtConfirmOrder = null;
    target.orderList = null;
  }
}
