/*
 * Inflates the subclass layout without attaching it, then runs initView, initData and setListener
 * on it in that order before handing the view back. Because this happens in onCreateView, the
 * whole sequence repeats each time the fragment's view is recreated.
 */
package com.zenlezo.tafenshop.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载布局后依次初始化控件、数据和监听
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        initView(v);
        initData();
        setListener(v);
        return v;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View v);

    protected abstract void initData();

    protected abstract void setListener(View v);
}
