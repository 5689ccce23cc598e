/*
 * Stores string values in one private preferences file named "tafenshop", reached through
 * MyApplication.context, which must be set before any call.
 */
package com.zenlezo.tafenshop.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlezo.tafenshop.MyApplication;

/**
 * SharedPreferences工具，读取不到时返回""
 */
public class SPUtil {

    private static final String FILE_NAME = "tafenshop";

    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Missing keys read as "", so callers test for emptiness rather than null.
        return sp().getString(key, "");
    }

    public static void put(String key, String value) {
        // commit writes synchronously, so a read right after this call sees the new value.
        sp().edit().putString(key, value).commit();
    }

    public static void remove(String key) {
        sp().edit().remove(key).commit();
    }

    public static void clear() {
        sp().edit().clear().commit();
    }
}
