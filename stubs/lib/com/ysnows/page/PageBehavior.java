// Stand-in for the ysnows DoubleScrollView page library (not served): holds the page-change callback.
package com.ysnows.page;

public class PageBehavior {

    public interface OnPageChanged {
        void toTop();

        void toBottom();
    }
}
