/*
 * Thin wrappers over android.util.Log, where String.valueOf turns a null tag or message into
 * "null" before logging.
 */
package com.zenlezo.tafenshop.utils;

import android.util.Log;

/**
 * 日志工具，tag和msg可以为null
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
