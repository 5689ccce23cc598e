/*
 * Binds the six views of WorkMessageActivity's layout to its fields and routes clicks on three of
 * them to the activity's onViewClicked. inject finds each id in source through the finder, casts
 * the view to the field's type and assigns it. It also adds click listeners to the industry text,
 * the company name field and the commit button. reset clears all six fields to null.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class WorkMessageActivity$$ViewInjector
{
   public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.WorkMessageActivity target, Object source)
    {
            View view;
        view = (View) finder.findRequiredView(source, R.id.head_id, "field 'headId'");
        target.headId = (com.zenlezo.tafenshop.view.ActivityTitleView) view;

        // The description names both the field and onViewClicked, so a missing id is reported
        // together with what depended on it.
        view = (View) finder.findRequiredView(source, R.id.work_text_sshy, "field 'workTextSshy' and method 'onViewClicked'");
        target.workTextSshy = (android.widget.TextView) view;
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

        // The company name field also gets a listener, but the activity's switch has no case for
        // its id, so its clicks reach onViewClicked and match no branch.
        view = (View) finder.findRequiredView(source, R.id.work_edit_gsname, "field 'workEditGsname' and method 'onViewClicked'");
        target.workEditGsname = (android.widget.EditText) view;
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

        view = (View) finder.findRequiredView(source, R.id.work_edit_top_call, "field 'workEditTopCall'");
        target.workEditTopCall = (android.widget.EditText) view;

        view = (View) finder.findRequiredView(source, R.id.work_edit_end_call, "field 'workEditEndCall'");
        target.workEditEndCall = (android.widget.EditText) view;

        view = (View) finder.findRequiredView(source, R.id.work_button_commit, "field 'workButtonCommit' and method 'onViewClicked'");
        target.workButtonCommit = (android.widget.Button) view;
        // The commit button's clicks reach onViewClicked, which dispatches on the view id to start
        // the submission.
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
    }

   public static void reset(com.zenlezo.tafenshop.ui.WorkMessageActivity target)
    {
        target.headId = null;
        target.workTextSshy = null;
        target.workEditGsname = null;
        target.workEditTopCall = null;
        target.workEditEndCall = null;
        target.workButtonCommit = null;
    }
}
