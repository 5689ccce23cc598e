/*
 * Holds process-wide singletons: onCreate stores the Application and its application Context in
 * static fields, so both stay null until the framework has run onCreate. One Gson instance is
 * built at class load and shared by all callers, and the EventBus getter always returns the
 * library's default bus.
 */
package com.zenlezo.tafenshop;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口，持有全局的Context、事件总线和Gson
 */
public class MyApplication extends Application {

    public static Context context;
    private static MyApplication application;
    private static Gson mGson = new Gson();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        context = getApplicationContext();
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * Screens register on EventBus.getDefault(), so managers must post on the same bus.
     */
    public static EventBus getmEventBus() {
        return EventBus.getDefault();
    }

    public static Gson getmGson() {
        return mGson;
    }
}
