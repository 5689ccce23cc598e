/*
 * Asks NotificationManagerCompat whether notifications are switched on for this app.
 */
package com.zenlezo.tafenshop.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 权限相关工具
 */
public class ReqPermissionUtils {

    /**
     * 是否允许本应用显示通知
     */
    public static boolean isNotificationEnabled(Context ctx) {
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled();
    }
}
