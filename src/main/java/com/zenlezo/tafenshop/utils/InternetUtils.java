/*
 * Answers two connectivity questions from the active network reported by the application's
 * ConnectivityManager; both return false when there is no manager or no active network.
 */
package com.zenlezo.tafenshop.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenlezo.tafenshop.MyApplication;

public class InternetUtils {
    /**
     * 判断网络是否可用
     *
     */
    public static boolean isNetWorkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) MyApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
            // Requires isConnected and the CONNECTED state together, so a network that is still
            // connecting counts as unavailable.
            if (networkinfo != null && networkinfo.isConnected() && networkinfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是移动网络连接
     */
    public static boolean isMobile() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo(); // 获取网络连接信息
            if (netWorkInfo != null) {
                // Tests only the type of the active network; its connection state is not checked
                // here.
                if (netWorkInfo != null && netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // 当前网络是移动网络
                    return true;
                }
            }
        }
        return false;
    }
}
