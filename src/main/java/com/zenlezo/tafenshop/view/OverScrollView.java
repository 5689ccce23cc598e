/*
 * A ScrollView that allows over-scroll even when its content is shorter than the view.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** 可越界回弹的 ScrollView */
public class OverScrollView extends ScrollView {

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }
}
