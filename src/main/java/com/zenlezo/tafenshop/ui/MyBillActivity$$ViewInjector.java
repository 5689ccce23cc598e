/*
 * Binds the bill screen's twelve views by id into MyBillActivity's fields: a title bar layout, an
 * arrow image and ten text views. Each is cast to its field's declared type, and reset sets all
 * twelve back to null.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class MyBillActivity$$ViewInjector
{
    /**
     * Each lookup uses findRequiredView, which throws with the quoted field description when the
     * id is absent. A layout that drops any of these ids therefore fails at inject time, and a
     * view of another type fails at its cast.
     */
    public static void inject(ButterKnife.Finder finder, final MyBillActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
        target.relaTitle = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_current_time, "field 'txtCurrentTime'");
        target.txtCurrentTime = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_current_month, "field 'txtCurrentMonth'");
        target.txtCurrentMonth = (TextView)view;
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
        target.imgArrow = (ImageView)view;
        view = finder.findRequiredView(source, R.id.txt_remain_money, "field 'txtRemainMoney'");
        target.txtRemainMoney = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_current_money, "field 'txtCurrentMoney'");
        target.txtCurrentMoney = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_last_repay, "field 'txtLastRepay'");
        target.txtLastRepay = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_forward_bill, "field 'txtForwardBill'");
        target.txtForwardBill = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_unpay_bill, "field 'txtUnpayBill'");
        target.txtUnpayBill = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_can_forward_bill, "field 'txtCanForwardBill'");
        target.txtCanForwardBill = (TextView)view;
        view = finder.findRequiredView(source, R.id.txt_history_bill, "field 'txtHistoryBill'");
        target.txtHistoryBill = (TextView)view;
    }

    /**
     * inject sets no listeners, so clearing the fields is all reset has to undo.
     */
    public static void reset(MyBillActivity target)
    {
        target.relaTitle = null;
        target.title = null;
        target.txtCurrentTime = null;
        target.txtCurrentMonth = null;
        target.imgArrow = null;
        target.txtRemainMoney = null;
        target.txtCurrentMoney = null;
        target.txtLastRepay = null;
        target.txtForwardBill = null;
        target.txtUnpayBill = null;
        target.txtCanForwardBill = null;
        target.txtHistoryBill = null;
    }
}
