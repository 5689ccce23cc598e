/*
 * Wires the six view fields of HomeAdviseActivity to the views in a source, looking each one up by
 * resource id through a ButterKnife finder and casting it to the field's type, and later clears
 * them. inject must run once the layout is in place in the source; reset undoes it when the
 * activity is destroyed.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.GridViewForScrollView;
import com.youth.banner.Banner;

public class HomeAdviseActivity$$ViewInjector {

    /**
     * Each lookup is required, and the quoted field name labels the failure if an id is absent. A
     * view of the wrong type fails at its cast.
     */
    public static void inject(final ButterKnife.Finder finder, final HomeAdviseActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (ActivityTitleView) view;

        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (TwinklingRefreshLayout) view;

        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (NestedScrollView) view;

        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = (Banner) view;

        view = finder.findRequiredView(source, R.id.new_advise, "field 'newAdvise'");
        target.newAdvise = (TextView) view;

        view = finder.findRequiredView(source, R.id.recyclerView_one, "field 'recyclerViewOne'");
        target.recyclerViewOne = (GridViewForScrollView) view;

    }

    /**
     * Drops every reference set by inject so the activity no longer holds the view tree.
     */
    public static void reset(HomeAdviseActivity target) {
        target.headTitle = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.convenientBanner = null;
        target.newAdvise = null;
        target.recyclerViewOne = null;
    }
}
