/*
 * Binds BillEachDetailActivity's ten view fields: a title view, eight TextViews and one ImageView.
 * inject fetches each by resource id as a required view and casts it to the field's type, so the
 * layout must contain every id with a matching view class. reset returns the same ten fields to
 * null and touches nothing else, since no listeners were attached.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class BillEachDetailActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final BillEachDetailActivity target, Object source) {
        View view;
        // head_title must be the app's ActivityTitleView, not a plain view, or the cast fails.
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView) view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_money_statu, "field 'tvMoneyStatu'");
        target.tvMoneyStatu = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.tvPayWay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_goods_description, "field 'tvGoodsDescription'");
        target.tvGoodsDescription = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_shipping_address, "field 'tvShippingAddress'");
        target.tvShippingAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_account_entry, "field 'tvAccountEntry'");
        target.tvAccountEntry = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_a, "field 'imgA'");
        target.imgA = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) view;
    }

    /**
     * Clears exactly the ten fields that inject set; adding a bound view means adding it in both
     * places.
     */
    public static void reset(BillEachDetailActivity target) {
        target.headTitle = null;
        target.tvMoney = null;
        target.tvMoneyStatu = null;
        target.tvPayWay = null;
        target.tvGoodsDescription = null;
        target.tvShippingAddress = null;
        target.tvAccountEntry = null;
        target.imgA = null;
        target.tvPayTime = null;
        target.tvOrderNumber = null;
    }
}
