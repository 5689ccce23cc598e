/*
 * Binds the views of WithdrawalActivity's layout to its fields and connects its commit button to
 * the activity's click handler. inject looks up each id in source through the finder, casts the
 * view to the field's declared type and assigns it. reset sets the same six fields back to null,
 * so the two methods bracket the time the fields can be used.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class WithdrawalActivity$$ViewInjector
{
   public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.WithdrawalActivity target, Object source)
    {
            View view;
        // findRequiredView uses this description to report the field, and for the commit button
        // also the method, when the id is absent from source.
        view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (com.zenlezo.tafenshop.view.ActivityTitleView) view;

        view = (View) finder.findRequiredView(source, R.id.tv_withdrawal_yue, "field 'tvWithdrawalYue'");
        target.tvWithdrawalYue = (android.widget.TextView) view;

        view = (View) finder.findRequiredView(source, R.id.tv_withdrawal_crad, "field 'tvWithdrawalCrad'");
        target.tvWithdrawalCrad = (android.widget.TextView) view;

        view = (View) finder.findRequiredView(source, R.id.et_withdrawal_money, "field 'etWithdrawalMoney'");
        target.etWithdrawalMoney = (android.widget.EditText) view;

        view = (View) finder.findRequiredView(source, R.id.recharge_button_commit, "field 'forgetSmsCommit' and method 'onViewClicked'");
        target.forgetSmsCommit = (android.widget.Button) view;
        // Clicks on the commit button are passed straight to target.onViewClicked with the clicked
        // view, which is why that method switches on the view's id.
        view.setOnClickListener(
                    new android.view.View.OnClickListener()
                    {
                 
            public void onClick(
                                android.view.View p0
                                )
                    {
                        target.onViewClicked(p0);
                    }
            });

        view = (View) finder.findRequiredView(source, R.id.et_withdrawal_psw, "field 'etWithdrawalPsw'");
        target.etWithdrawalPsw = (android.widget.EditText) view;
    }

   public static void reset(com.zenlezo.tafenshop.ui.WithdrawalActivity target)
    {
        target.headTitle = null;
        target.tvWithdrawalYue = null;
        target.tvWithdrawalCrad = null;
        target.etWithdrawalMoney = null;
        target.forgetSmsCommit = null;
        target.etWithdrawalPsw = null;
    }
}
