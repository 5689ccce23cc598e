/*
 * Binds fifteen view fields of CommitOrderActivity to views in a layout, and clears them again.
 * inject looks up each id in source through the finder and casts the result to the type of its
 * field. reset sets the same fields back to null. The list of fields here has to match the
 * @InjectView annotations on the activity.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

public class CommitOrderActivity$$ViewInjector {
    /**
     * Every lookup is required, so a layout that lacks one of these ids fails with the quoted
     * field description instead of leaving that field null. A view of the wrong class fails at its
     * cast, and assignments stop at the first failure.
     */
    public static void inject(ButterKnife.Finder finder, CommitOrderActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView) view;
        View view1 = finder.findRequiredView(source, R.id.txt_invoice_no, "field 'txtInvoiceNo'");
        target.txtInvoiceNo = (TextView) view1;
        View view2 = finder.findRequiredView(source, R.id.txt_coupon, "field 'txtCoupon'");
        target.txtCoupon = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.txt_goods_price, "field 'txtGoodsPrice'");
        target.txtGoodsPrice = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.txt_total_freight, "field 'txtTotalFreight'");
        target.txtTotalFreight = (TextView) view4;
        View view5 = finder.findRequiredView(source, R.id.txt_total_number, "field 'txtTotalNumber'");
        target.txtTotalNumber = (TextView) view5;
        View view6 = finder.findRequiredView(source, R.id.txt_total_price, "field 'txtTotalPrice'");
        target.txtTotalPrice = (TextView) view6;
        View view7 = finder.findRequiredView(source, R.id.txt_commit_order, "field 'txtCommitOrder'");
        target.txtCommitOrder = (TextView) view7;
        View view8 = finder.findRequiredView(source, R.id.txt_pay_money, "field 'txtPayMoney'");
        target.txtPayMoney = (TextView) view8;
        View view9 = finder.findRequiredView(source, R.id.txt_no_fee, "field 'txtNoFee'");
        target.txtNoFee = (TextView) view9;
        // The layout has to declare the project's ListViewForScrollView for this id, because a
        // plain ListView would fail the cast.
        View view10 = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListViewForScrollView) view10;
        View view11 = finder.findRequiredView(source, R.id.rela_address, "field 'relaAddress'");
        target.relaAddress = (RelativeLayout) view11;
        View view12 = finder.findRequiredView(source, R.id.tv_name_phone, "field 'tvNameNhone'");
        target.tvNameNhone = (TextView) view12;
        View view13 = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) view13;
        View view14 = finder.findRequiredView(source, R.id.rela_no_address, "field 'relaNoAddress'");
        target.relaNoAddress = (RelativeLayout) view14;
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds its views.
     */
    public static void reset(CommitOrderActivity target) {
        target.headTitle = null;
        target.txtInvoiceNo = null;
        target.txtCoupon = null;
        target.txtGoodsPrice = null;
        target.txtTotalFreight = null;
        target.txtTotalNumber = null;
        target.txtTotalPrice = null;
        target.txtCommitOrder = null;
        target.txtPayMoney = null;
        target.txtNoFee = null;
        target.listview = null;
        target.relaAddress = null;
        target.tvNameNhone = null;
        target.tvAddress = null;
        target.relaNoAddress = null;
    }
}
