// Stand-in for the HeaderDialog library (not served): an AlertDialog whose view is a coloured header with the title over the message.
package com.marcoscg.headerdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeaderDialog {
    private final AlertDialog.Builder builder;
    private final TextView title;
    private final TextView message;

    public HeaderDialog(Context context) {
        builder = new AlertDialog.Builder(context);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setTextSize(20);
        title.setPadding(48, 48, 48, 24);
        message = new TextView(context);
        message.setPadding(48, 24, 48, 24);
        view.addView(title);
        view.addView(message);
        builder.setView(view);
    }

    public HeaderDialog setColor(int color) {
        title.setBackgroundColor(color);
        return this;
    }

    // 无阴影、无图标、不两端对齐
    public HeaderDialog setElevation(boolean elevation) {
        return this;
    }

    public HeaderDialog setIconColor(int color) {
        return this;
    }

    public HeaderDialog justifyContent(boolean justify) {
        return this;
    }

    public HeaderDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public HeaderDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public HeaderDialog setTitleColor(int color) {
        title.setTextColor(color);
        return this;
    }

    public HeaderDialog setTitleGravity(int gravity) {
        title.setGravity(gravity);
        return this;
    }

    public HeaderDialog setMessageGravity(int gravity) {
        message.setGravity(gravity);
        return this;
    }

    public HeaderDialog setTitleMultiline(boolean multiline) {
        title.setSingleLine(!multiline);
        return this;
    }

    public HeaderDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
