// Stand-in for the ysnows DoubleScrollView page library (not served): shows its first child page; a pull up at that page's bottom switches to the second (toBottom), a pull down at the second's top switches back (toTop).
package com.ysnows.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PageContainer extends FrameLayout {
    private PageBehavior.OnPageChanged onPageChanged;
    private float downY;

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(1).setVisibility(GONE);
        }
    }

    public void setOnPageChanged(PageBehavior.OnPageChanged onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 1) {
            float dy = ev.getY() - downY;
            float pull = 60 * getResources().getDisplayMetrics().density;
            View top = getChildAt(0), bottom = getChildAt(1);
            if (top.getVisibility() == VISIBLE && -dy > pull && !top.canScrollVertically(1)) {
                show(bottom, top);
                if (onPageChanged != null) onPageChanged.toBottom();
            } else if (bottom.getVisibility() == VISIBLE && dy > pull && !bottom.canScrollVertically(-1)) {
                show(top, bottom);
                if (onPageChanged != null) onPageChanged.toTop();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void show(View page, View other) {
        page.setVisibility(VISIBLE);
        other.setVisibility(GONE);
    }
}
