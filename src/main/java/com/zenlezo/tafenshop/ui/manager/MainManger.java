/*
 * Acts as the Volley success and error listener base for every manager, holding the
 * application-wide event bus that subclasses post to.
 */
package com.zenlezo.tafenshop.ui.manager;

import com.android.volley.Response;
import com.zenlezo.tafenshop.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 网络请求回调的基类，持有事件总线
 */
public abstract class MainManger implements Response.ErrorListener, Response.Listener<JSONObject> {
    EventBus eventBus = MyApplication.getmEventBus();

}
