/*
 * A plain View with no drawing or children, so it only holds a size and a visibility.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** 横向列表(界面中只做显示/隐藏) */
public class HorizontalListView extends View {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
