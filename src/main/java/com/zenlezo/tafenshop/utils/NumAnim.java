/*
 * Counts a TextView's text up from 0 to a target over the given duration, shown with two decimals.
 */
package com.zenlezo.tafenshop.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 数字从0增长到目标值的动画，保留两位小数
 */
public class NumAnim {

    public static void startAnim(final TextView tv, float target, long durationMs) {
        final DecimalFormat df = new DecimalFormat("#0.00");
        // Each frame's Float is formatted with "#0.00", so 0.5 shows as "0.50", and the last frame
        // shows the target itself.
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(df.format(animation.getAnimatedValue()));
            }
        });
        // Must run on a thread with a Looper, and the UI thread fits because the listener writes
        // to the view.
        animator.start();
    }
}
