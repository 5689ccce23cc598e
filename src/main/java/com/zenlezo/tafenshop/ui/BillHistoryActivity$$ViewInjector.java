/*
 * Binds the five view fields of BillHistoryActivity by resource id, casting each one to its
 * declared type, and reset nulls the same five; no click handlers are bound.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class BillHistoryActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final BillHistoryActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView) view;
        view = finder.findRequiredView(source, R.id.search_linear, "field 'searchLinear'");
        target.searchLinear = (RelativeLayout) view;
        // seach_linea and search_linear are separate ids bound to different types, a LinearLayout
        // and a RelativeLayout, and both spellings must match the layout exactly.
        view = finder.findRequiredView(source, R.id.seach_linea, "field 'seachLinea'");
        target.seachLinea = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.seacher, "field 'seacher'");
        target.seacher = (EditText) view;
        // img_news is cast to TextView, so the view with that id in the layout must be a TextView.
        view = finder.findRequiredView(source, R.id.img_news, "field 'imgNews'");
        target.imgNews = (TextView) view;
    }

    public static void reset(BillHistoryActivity target) {
        target.headTitle = null;
        target.searchLinear = null;
        target.seachLinea = null;
        target.seacher = null;
        target.imgNews = null;
    }
}
