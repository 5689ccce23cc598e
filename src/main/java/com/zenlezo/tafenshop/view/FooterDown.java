/*
 * SpringView footer that shows a centred "没有更多了" text with 24 px vertical padding.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseFooter;

/** 最后一页时的 SpringView 底部:没有更多了 */
public class FooterDown extends BaseFooter {

    public FooterDown(Context context) {
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // A new TextView is built on every call, using the parent's context because the
        // constructor's context is not kept.
        TextView tv = new TextView(viewGroup.getContext());
        tv.setText("没有更多了");
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        return tv;
    }
}
