/*
 * Holds one tab's selected and normal icon resource ids, its label and its fragment. TabView reads
 * these when building the tabs and when switching between them.
 */
package com.zenlezo.tafenshop.view;

import android.support.v4.app.Fragment;

/** 底部标签:选中/未选中图标、名称、对应的 Fragment */
public class TabViewChild {

    private int selectedIcon;
    private int normalIcon;
    private String label;
    private Fragment fragment;

    /**
     * The icon arguments come selected first, then normal.
     */
    public TabViewChild(int selectedIcon, int normalIcon, String label, Fragment fragment) {
        this.selectedIcon = selectedIcon;
        this.normalIcon = normalIcon;
        this.label = label;
        this.fragment = fragment;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public String getLabel() {
        return label;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
