// Stand-in for the CBPullRefresh library (not served): one row-menu item; the list dialog shows its title.
package com.zhl.CBPullRefresh.SwipeMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    String title;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 以下外观设置在列表对话框里不用
    public void setBackground(int resId) {
    }

    public void setIcon(Drawable icon) {
    }

    public void setTitleColor(int color) {
    }

    public void setTitleSize(int size) {
    }

    public void setWidth(int width) {
    }
}
