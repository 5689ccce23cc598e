// Stand-in for the TwinklingRefreshLayout library (not served): frames one content view; a pull down at its top (or startRefresh) shows the header and calls onRefresh until finishRefreshing.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private View content;
    private View header;
    private float downY;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeaderView(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    // 头部悬浮在内容之上（本布局即如此）
    public void setFloatRefresh(boolean floatRefresh) {
    }

    public void setOverScrollRefreshShow(boolean show) {
    }

    // 头部取自身高度
    public void setHeaderHeight(float headerHeight) {
    }

    public void setMaxHeadHeight(float maxHeadHeight) {
    }

    public void setOverScrollHeight(float overScrollHeight) {
    }

    // 本布局没有上拉加载
    public void setEnableLoadmore(boolean enable) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public void finishRefreshing() {
        if (header != null) {
            header.setVisibility(GONE);
        }
    }

    private void refresh() {
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * In this stub the header stays hidden while dragging and a refresh fires only on release more
     * than 60dp below the press with the content at its top, unlike the library, whose header
     * follows the finger during the pull.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density
                && !content.canScrollVertically(-1)) {
            refresh();
        }
        return super.dispatchTouchEvent(ev);
    }
}
