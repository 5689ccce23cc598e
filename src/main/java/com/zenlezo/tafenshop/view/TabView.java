/*
 * Vertical layout with a Fragment container filling the space above a bar of equal-width tabs. The
 * default position and icon size must be set before setTabViewChild, because it reads them while
 * building the tabs. setTabViewChild adds every fragment in one transaction and hides all but the
 * default one. A tab click goes through select, which hides the current fragment, shows the new
 * one and swaps the two icons. The listener then gets the tab's position, icon and label.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 底部标签栏 + 上方 Fragment 容器 */
public class TabView extends LinearLayout {

    /** 标签点击回调 */
    public interface OnTabChildClickListener {
        void onTabChildClick(int position, ImageView tabIcon, TextView tabLabel);
    }

    private FrameLayout content;
    private LinearLayout tabBar;
    /**
     * Must be a valid index into children when setTabViewChild runs.
     */
    private int defaultPosition;
    private int imageViewWidth = LayoutParams.WRAP_CONTENT;
    private int imageViewHeight = LayoutParams.WRAP_CONTENT;
    private List<TabViewChild> children;
    /**
     * Filled in the same order as children, so icons.get(i) is tab i's image.
     */
    private List<ImageView> icons = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int currentPosition;
    private OnTabChildClickListener onTabChildClickListener;

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // A generated id is needed because FragmentTransaction.add places fragments by container
        // id.
        content.setId(View.generateViewId());
        // Height 0 with weight 1 gives the container all the height the tab bar leaves.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabBar = new LinearLayout(context);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 首次显示的位置 */
    public void setTabViewDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setImageViewWidth(int width) {
        imageViewWidth = width;
    }

    public void setImageViewHeight(int height) {
        imageViewHeight = height;
    }

    public void setOnTabChildClickListener(OnTabChildClickListener listener) {
        onTabChildClickListener = listener;
    }

    /** 生成标签并把各 Fragment 加入容器,显示默认位置 */
    public void setTabViewChild(List<TabViewChild> children, FragmentManager fm) {
        this.children = children;
        fragmentManager = fm;
        currentPosition = defaultPosition;
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < children.size(); i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            TabViewChild child = children.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            final ImageView icon = new ImageView(getContext());
            icon.setImageResource(i == currentPosition ? child.getSelectedIcon() : child.getNormalIcon());
            tab.addView(icon, new LayoutParams(imageViewWidth, imageViewHeight));
            final TextView label = new TextView(getContext());
            label.setText(child.getLabel());
            tab.addView(label);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires even when the tapped tab is already selected, because
                    // select only returns early and does not stop it.
                    select(position);
                    if (onTabChildClickListener != null) {
                        onTabChildClickListener.onTabChildClick(position, icon, label);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            transaction.add(content.getId(), child.getFragment());
            // Example: with four tabs and default 1, fragments 0, 2 and 3 are added hidden, and
            // fragment 1 stays visible.
            if (i != currentPosition) {
                transaction.hide(child.getFragment());
            }
        }
        transaction.commit();
    }

    private void select(int position) {
        if (position == currentPosition) {
            return;
        }
        // Continuing the example, tapping tab 3 hides fragment 1 and shows fragment 3. Icon 1 gets
        // its normal image, and icon 3 gets its selected one.
        fragmentManager.beginTransaction()
                .hide(children.get(currentPosition).getFragment())
                .show(children.get(position).getFragment())
                .commit();
        icons.get(currentPosition).setImageResource(children.get(currentPosition).getNormalIcon());
        icons.get(position).setImageResource(children.get(position).getSelectedIcon());
        currentPosition = position;
    }
}
