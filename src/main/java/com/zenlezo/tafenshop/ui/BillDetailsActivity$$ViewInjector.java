/*
 * Binds the eighteen view fields of BillDetailsActivity by resource id and clears them again.
 * inject performs one required lookup per field and casts each result to the field's declared
 * type. A missing id stops the bind with an error carrying the quoted field description, and a
 * view of another type raises a cast failure. No listeners are attached. reset nulls each of the
 * eighteen fields so the activity no longer references its views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class BillDetailsActivity$$ViewInjector {

    /**
     * The lookups are independent, so if one throws, the fields assigned before it stay set and
     * the later ones stay null.
     */
    public static void inject(ButterKnife.Finder finder, final BillDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
        target.relaTitle = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_current_time, "field 'txtCurrentTime'");
        target.txtCurrentTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_current_month, "field 'txtCurrentMonth'");
        target.txtCurrentMonth = (TextView) view;
        // imgArrow is the only ImageView here; every other field is a TextView or a
        // RelativeLayout.
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = (ImageView) view;
        view = finder.findRequiredView(source, R.id.txt_remain_money, "field 'txtRemainMoney'");
        target.txtRemainMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_current_money, "field 'txtCurrentMoney'");
        target.txtCurrentMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_last_repay, "field 'txtLastRepay'");
        target.txtLastRepay = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_forward_bill, "field 'txtForwardBill'");
        target.txtForwardBill = (TextView) view;
        // The relaInportMoney, tvInportMoney and tvInportMoneyNumber ids are used as spelled, so
        // renaming one means changing the layout, the field annotation and this lookup together.
        view = finder.findRequiredView(source, R.id.rela_inport_money, "field 'relaInportMoney'");
        target.relaInportMoney = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_inport_money, "field 'tvInportMoney'");
        target.tvInportMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_inport_money_number, "field 'tvInportMoneyNumber'");
        target.tvInportMoneyNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_current_pay_money, "field 'tvCurrentPayMoney'");
        target.tvCurrentPayMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'");
        target.tvBillDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bill_out, "field 'tvBillOut'");
        target.tvBillOut = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_last_dead, "field 'tvLastDead'");
        target.tvLastDead = (TextView) view;
        view = finder.findRequiredView(source, R.id.rela_all_bill, "field 'relaAllBill'");
        target.relaAllBill = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rela_my_service, "field 'relaMyService'");
        target.relaMyService = (RelativeLayout) view;
    }

    /**
     * Nulls the same eighteen fields that inject assigns; keep both lists in step when adding a
     * view.
     */
    public static void reset(BillDetailsActivity target) {
        target.relaTitle = null;
        target.title = null;
        target.txtCurrentTime = null;
        target.txtCurrentMonth = null;
        target.imgArrow = null;
        target.txtRemainMoney = null;
        target.txtCurrentMoney = null;
        target.txtLastRepay = null;
        target.txtForwardBill = null;
        target.relaInportMoney = null;
        target.tvInportMoney = null;
        target.tvInportMoneyNumber = null;
        target.tvCurrentPayMoney = null;
        target.tvBillDate = null;
        target.tvBillOut = null;
        target.tvLastDead = null;
        target.relaAllBill = null;
        target.relaMyService = null;
    }
}
