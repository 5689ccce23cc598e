/*
 * Binds the five views of the message detail screen by id into the target's fields, casting each
 * to its declared type, and reset sets all five back to null. findRequiredView throws with the
 * quoted field description when an id is missing from the layout, so a layout change that drops
 * one of these ids fails at inject time.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class MessageXQActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MessageXQActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.xq_title, "field 'xqTitle'");
        target.xqTitle = (ActivityTitleView)view;
        view = finder.findRequiredView(source, R.id.message_xq_text_title, "field 'messageXqTextTitle'");
        target.messageXqTextTitle = (TextView)view;
        view = finder.findRequiredView(source, R.id.message_xq_text_tiem, "field 'messageXqTextTiem'");
        target.messageXqTextTiem = (TextView)view;
        view = finder.findRequiredView(source, R.id.message_xq_text, "field 'messageXqText'");
        target.messageXqText = (TextView)view;
        view = finder.findRequiredView(source, R.id.message_xq_text_nr, "field 'messageXqTextNr'");
        target.messageXqTextNr = (TextView)view;
    }

    public static void reset(MessageXQActivity target)
    {
        target.xqTitle = null;
        target.messageXqTextTitle = null;
        target.messageXqTextTiem = null;
        target.messageXqText = null;
        target.messageXqTextNr = null;
    }
}
