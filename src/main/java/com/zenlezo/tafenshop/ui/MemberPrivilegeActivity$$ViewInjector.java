/*
 * Binds the member privilege screen's views to the target's fields and wires two of them to
 * onViewClicked; reset undoes the binding. inject looks up each view by id in source through the
 * finder, casts it to the field's declared type and stores it on target. reset sets the same
 * eleven fields back to null so the activity stops holding its views.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.GridViewForScrollView;

public class MemberPrivilegeActivity$$ViewInjector
{
    /**
     * findRequiredView gets a description naming the field and, where there is one, the method.
     * ButterKnife puts that description in the exception it throws when the id is absent from
     * source, so a missing view fails here instead of leaving a null field. A view of another type
     * fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final MemberPrivilegeActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView)view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = (TextView)view;
        // The listener passes the clicked view itself, so onViewClicked can branch on its id.
        // tvOpen and linearOpenMember both get one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        view = finder.findRequiredView(source, R.id.tv_stage_shopping, "field 'tvStageShopping'");
        target.tvStageShopping = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_cash_withdrawal, "field 'tvCashWithdrawal'");
        target.tvCashWithdrawal = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_special_customer, "field 'tvSpecialCustomer'");
        target.tvSpecialCustomer = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_member_open_money, "field 'tvMemberOpenMoney'");
        target.tvMemberOpenMoney = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_join_member, "field 'tvJoinMember'");
        target.tvJoinMember = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = (TextView)view;
        view = finder.findRequiredView(source, R.id.linear_open_member, "field 'linearOpenMember' and method 'onViewClicked'");
        target.linearOpenMember = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                target.onViewClicked(view);
            }

        });
        view = finder.findRequiredView(source, R.id.recyclerView_one, "field 'recyclerViewOne'");
        target.recyclerViewOne = (GridViewForScrollView)view;
    }

    /**
     * Called through ButterKnife.reset in onDestroy; after it, any use of these fields throws a
     * NullPointerException.
     */
    public static void reset(MemberPrivilegeActivity target)
    {
        target.headTitle = null;
        target.tvName = null;
        target.tvOpen = null;
        target.tvStageShopping = null;
        target.tvCashWithdrawal = null;
        target.tvSpecialCustomer = null;
        target.tvMemberOpenMoney = null;
        target.tvJoinMember = null;
        target.tv = null;
        target.linearOpenMember = null;
        target.recyclerViewOne = null;
    }
}
