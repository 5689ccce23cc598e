// Stand-in for the SpringView library (not served): frames one content view; a pull down at its top calls onRefresh, a pull up at its bottom onLoadmore, showing the header / footer until onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {

    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);
    }

    private OnFreshListener listener;
    private View content;
    private View header;
    private View footer;
    private float downY;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    // 只有 FOLLOW：头部显示在内容上方
    public void setType(Type type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander hander) {
        header = replace(header, hander, Gravity.TOP);
    }

    public void setFooter(DragHander hander) {
        footer = replace(footer, hander, Gravity.BOTTOM);
    }

    private View replace(View old, DragHander hander, int gravity) {
        if (old != null) {
            removeView(old);
        }
        View view = hander.getView(LayoutInflater.from(getContext()), this);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void onFinishFreshAndLoad() {
        if (header != null) header.setVisibility(GONE);
        if (footer != null) footer.setVisibility(GONE);
    }

    /**
     * Nothing moves during the drag in this stub; only the release decides, refreshing past 60dp
     * down at the top or loading more past 60dp up at the bottom, unlike the library, where header
     * and footer follow the finger.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && content != null && listener != null) {
            float dy = ev.getY() - downY;
            float pull = 60 * getResources().getDisplayMetrics().density;
            if (dy > pull && !content.canScrollVertically(-1)) {
                if (header != null) header.setVisibility(VISIBLE);
                listener.onRefresh();
            } else if (-dy > pull && !content.canScrollVertically(1)) {
                if (footer != null) footer.setVisibility(VISIBLE);
                listener.onLoadmore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
