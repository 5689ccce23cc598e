// Stand-in for the CBPullRefresh library (not served): a ListView with two header rows (refresh state, last refresh time); a pull down at its top calls onRefresh, a pull up at its bottom onLoadMore, and a swipe left on a row offers the row's menu in a list dialog.
package com.zhl.CBPullRefresh;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenu;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuCreator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CBPullRefreshListView extends ListView {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onLoadMore();

        void onUpdateRefreshTime(long time);
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final TextView refreshText;
    private final TextView timeText;
    private final TextView loadMoreText;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadMoreEnable = true;
    private boolean swipeEnable;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnPullRefreshListener onPullRefreshListener;
    private float downX;
    private float downY;

    public CBPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshText = row("正在刷新...", true);
        timeText = row("", true);
        loadMoreText = row("正在加载...", false);
    }

    // 每行包在一个容器里，文字隐藏时行高为 0
    private TextView row(String text, boolean header) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(0, 16, 0, 16);
        tv.setVisibility(GONE);
        LinearLayout box = new LinearLayout(getContext());
        box.addView(tv);
        if (header) {
            addHeaderView(box, null, false);
        } else {
            addFooterView(box, null, false);
        }
        return tv;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadMoreEnable(boolean enable) {
        pullLoadMoreEnable = enable;
    }

    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        onPullRefreshListener = listener;
    }

    public void stopRefresh() {
        refreshText.setVisibility(GONE);
        long now = System.currentTimeMillis();
        timeText.setText("最后更新: " + new SimpleDateFormat("HH:mm").format(new Date(now)));
        timeText.setVisibility(VISIBLE);
        if (onPullRefreshListener != null) {
            onPullRefreshListener.onUpdateRefreshTime(now);
        }
    }

    public void stopLoadMore() {
        loadMoreText.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX, dy = ev.getY() - downY;
            // Refresh and load-more start only on release after a move past 60 dp (120 px at
            // density 2); no header follows the finger as in the library.
            float pull = 60 * getResources().getDisplayMetrics().density;
            if (swipeEnable && menuCreator != null && -dx > pull && Math.abs(dx) > Math.abs(dy)) {
                showMenu(pointToPosition((int) downX, (int) downY) - getHeaderViewsCount());
            } else if (onPullRefreshListener != null && pullRefreshEnable && dy > pull && !canScrollVertically(-1)) {
                refreshText.setVisibility(VISIBLE);
                onPullRefreshListener.onRefresh();
            } else if (onPullRefreshListener != null && pullLoadMoreEnable && -dy > pull && !canScrollVertically(1)) {
                loadMoreText.setVisibility(VISIBLE);
                onPullRefreshListener.onLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showMenu(final int position) {
        if (position < 0 || getAdapter() == null || position >= getCount() - getHeaderViewsCount() - getFooterViewsCount()) {
            return;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        // The row's menu opens as a list dialog of its titles, instead of sliding in beside the
        // row as in the library.
        new AlertDialog.Builder(getContext())
                .setItems(menu.getTitles(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, menu, which);
                        }
                    }
                })
                .show();
    }
}
