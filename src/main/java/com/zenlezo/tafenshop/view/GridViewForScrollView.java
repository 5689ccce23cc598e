/*
 * Makes a GridView measure all of its rows when placed inside a ScrollView.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 在 ScrollView 中展开全部高度的 GridView */
public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside MeasureSpec's mode bits, and
        // AT_MOST lets the grid take its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
