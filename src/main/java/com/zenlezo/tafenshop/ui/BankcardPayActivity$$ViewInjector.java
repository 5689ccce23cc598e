/*
 * Wires BankcardPayActivity's views from a layout source. Each view is looked up by resource id,
 * three of them are stored in the activity's fields, and clicks on the send-SMS and pay-confirm
 * buttons both go to the activity's single onViewClicked handler, which tells them apart by view
 * id. reset clears the three stored fields but leaves the click listeners attached.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class BankcardPayActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final BankcardPayActivity target, Object source) {
        View view;
        // Each required lookup fails if source lacks the id, and the quoted text names the field
        // or method so the failure points at the broken binding.
        view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
        target.headId = (ActivityTitleView) view;
        view = finder.findRequiredView(source, R.id.edit_phone_code, "field 'editPhoneCode'");
        target.editPhoneCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
        target.btnSendSms = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The confirm button is bound only for clicks and is never stored in a field, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_pay_confirm, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(BankcardPayActivity target) {
        target.headId = null;
        target.editPhoneCode = null;
        target.btnSendSms = null;
    }
}
