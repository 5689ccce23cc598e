package com.zenlezo.tafenshop.utils;

import android.util.Log;
import android.widget.Toast;

import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.base.BaseActivity;

public class ToastUtil {
    public static final String TAG = "ToastUtil";
    public static void ShowToast(String message){
        if (MyApplication.context != null){
            Toast.makeText(
                    BaseActivity.baseActivity, ""+message, Toast.LENGTH_SHORT
            ).show();
        } else {
            Log.e(TAG,""+message);
        }
    }

    public static void ShowMainToast(String message){
        if (MyApplication.context != null){
            Toast.makeText(
                    BaseActivity.baseActivity, ""+message, Toast.LENGTH_SHORT
            ).show();
        } else {
            Log.e(TAG,""+message);
        }
    }
    private static Toast toast = null;

    private ToastUtil() {

    }
    public static void showShort(CharSequence message) {
        if (null == toast) {
            toast = Toast.makeText(MyApplication.context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    public static void showShort(int message) {
        if (null == toast) {
            toast = Toast.makeText(MyApplication.context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(MyApplication.context.getResources().getString(message));
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    public static void showLong(int message) {
        if (null == toast) {
            toast = Toast.makeText(MyApplication.context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(MyApplication.context.getResources().getString(message));
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
    public static void showLong(CharSequence message) {
        if (null == toast) {
            toast = Toast.makeText(MyApplication.context, message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
