// Stand-in for the CBDialog library (not served): builds a plain AlertDialog with title, message, confirm (0) and cancel (1) buttons.
package com.zhl.cbdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CBDialogBuilder {
    public static final int DIALOG_STYLE_NORMAL = 0;
    public static final int DIALOG_ANIM_SLID_BOTTOM = 1;

    public interface onDialogbtnClickListener {
        void onDialogbtnClick(Context context, Dialog dialog, int whichBtn);
    }

    private final Context context;
    private final AlertDialog.Builder builder;
    private boolean touchOutSideCancelable = true;
    private boolean showCancelButton;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private onDialogbtnClickListener listener;

    /**
     * The style argument is ignored and every dialog is a plain AlertDialog, whereas the library
     * uses the style to pick its own dialog layout.
     */
    public CBDialogBuilder(Context context, int style) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean cancelable) {
        touchOutSideCancelable = cancelable;
        return this;
    }

    public CBDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    // 不显示图标
    public CBDialogBuilder showIcon(boolean show) {
        return this;
    }

    public CBDialogBuilder showCancelButton(boolean show) {
        showCancelButton = show;
        return this;
    }

    public CBDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public CBDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public CBDialogBuilder setConfirmButtonText(String text) {
        confirmText = text;
        return this;
    }

    public CBDialogBuilder setCancelButtonText(String text) {
        cancelText = text;
        return this;
    }

    // 动画与位置不做处理
    public CBDialogBuilder setDialogAnimation(int anim) {
        return this;
    }

    public CBDialogBuilder setDialoglocation(int location) {
        return this;
    }

    // 点按钮后对话框关闭（AlertDialog 的按钮本就如此）
    public CBDialogBuilder setButtonClickListener(boolean dismiss, onDialogbtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog create() {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onDialogbtnClick(context, (Dialog) dialog, which == DialogInterface.BUTTON_POSITIVE ? 0 : 1);
                }
            }
        };
        builder.setPositiveButton(confirmText, click);
        if (showCancelButton) {
            builder.setNegativeButton(cancelText, click);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(touchOutSideCancelable);
        return dialog;
    }
}
