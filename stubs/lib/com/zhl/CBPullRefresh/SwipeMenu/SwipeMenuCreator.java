// Stand-in for the CBPullRefresh library (not served): fills the menu of a list row.
package com.zhl.CBPullRefresh.SwipeMenu;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
