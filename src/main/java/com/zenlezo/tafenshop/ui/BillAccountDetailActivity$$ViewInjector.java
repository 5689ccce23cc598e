/*
 * Binds BillAccountDetailActivity's eleven view fields from a layout source by resource id and
 * attaches no click handlers. inject looks up each id as a required view and casts it to the
 * field's declared type, so a missing id, or a view of another type, stops the bind. reset sets
 * the same eleven fields back to null so the activity stops holding the views.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class BillAccountDetailActivity$$ViewInjector {

    /**
     * The quoted descriptions name the target field and appear in the failure when a lookup finds
     * nothing.
     */
    public static void inject(ButterKnife.Finder finder, final BillAccountDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
        target.relaTitle = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_remain_money, "field 'txtRemainMoney'");
        target.txtRemainMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_current_money, "field 'txtCurrentMoney'");
        target.txtCurrentMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_last_repay, "field 'txtLastRepay'");
        target.txtLastRepay = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_forward_bill, "field 'txtForwardBill'");
        target.txtForwardBill = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_current_time, "field 'txtCurrentTime'");
        target.txtCurrentTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.txt_current_month, "field 'txtCurrentMonth'");
        target.txtCurrentMonth = (TextView) view;
        // rcvBill is cast to the support-library RecyclerView, so the layout must use that class
        // and not another list widget.
        view = finder.findRequiredView(source, R.id.rcv_bill, "field 'rcvBill'");
        target.rcvBill = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.rela_auto_repay, "field 'relaAutoRepay'");
        target.relaAutoRepay = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rela_my_service, "field 'relaMyService'");
        target.relaMyService = (RelativeLayout) view;

    }

    /**
     * Must clear every field that inject assigns; a field added to one method needs a matching
     * entry in the other.
     */
    public static void reset(BillAccountDetailActivity target) {
        target.relaTitle = null;
        target.title = null;
        target.txtRemainMoney = null;
        target.txtCurrentMoney = null;
        target.txtLastRepay = null;
        target.txtForwardBill = null;
        target.txtCurrentTime = null;
        target.txtCurrentMonth = null;
        target.rcvBill = null;
        target.relaAutoRepay = null;
        target.relaMyService = null;

    }
}
