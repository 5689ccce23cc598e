/*
 * Base for screens. onCreate records the activity as the static current screen and caches
 * Resources. It then sets the subclass layout and calls initView, initData and setListener in that
 * order, so views exist before data and listeners touch them. onResume records the activity again,
 * so the field follows whichever screen comes back to the front.
 */
package com.zenlezo.tafenshop.base;

import android.content.res.Resources;
import android.os.Bundle;

import com.zenlezo.tafenshop.utils.Global;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类：依次加载布局、初始化控件、数据和监听
 */
public abstract class BaseActivity extends AutoLayoutActivity {

    /**
     * 当前显示的页面，Toast使用
     */
    public static BaseActivity baseActivity;
    /**
     * The library's default bus, the same one MyApplication.getmEventBus returns, so posts and
     * registrations meet.
     */
    protected EventBus eventBus = EventBus.getDefault();
    protected Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        res = getResources();
        setContentView(getLayoutId());
        initView();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseActivity = this;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    /**
     * 生成本次提交的token key，并记入已上传的列表
     */
    protected String submitTokenkey() {
        // A random UUID without its four hyphens leaves 32 hex characters. The key is added to the
        // global list before it is returned to the caller.
        String tokenkey = UUID.randomUUID().toString().replace("-", "");
        Global.uploadedTokenkeyList.add(tokenkey);
        return tokenkey;
    }
}
