/*
 * Binds the head title view of the member privilege state screen into its field on inject and sets
 * it back to null on reset. findRequiredView throws if the id is absent.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class MemberPrivilegeStateActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MemberPrivilegeStateActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView)view;
    }

    public static void reset(MemberPrivilegeStateActivity target)
    {
        target.headTitle = null;
    }
}
