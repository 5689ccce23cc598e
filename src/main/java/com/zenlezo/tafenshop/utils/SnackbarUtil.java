package com.zenlezo.tafenshop.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;

public class SnackbarUtil {
    private static Snackbar mSnackbar;
    public static void show(View view, String msg, int flag){
        if( flag == 0){
            mSnackbar = Snackbar.make(view, msg ,Snackbar.LENGTH_SHORT);
        }else{
            mSnackbar = Snackbar.make(view, msg ,Snackbar.LENGTH_LONG);
        }
        mSnackbar.setActionTextColor(Color.RED);
        setSnackbarMessageTextColor(mSnackbar, Color.parseColor("#FFFFFF"));
        mSnackbar.show();
        mSnackbar.setAction("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSnackbar.dismiss();
            }
        });
    }

    public static void setSnackbarMessageTextColor(Snackbar snackbar, int color) {
        View view = snackbar.getView();
        TextView snackTitleView = (TextView) view.findViewById(R.id.snackbar_text);
        snackTitleView.setTextColor(color);
    }
}
