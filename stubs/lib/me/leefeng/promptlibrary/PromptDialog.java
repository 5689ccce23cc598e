// Stand-in for the PromptDialog library (not served): shows each prompt's text in a plain Dialog, alerts with their buttons.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the text alone, with no spinner, and stays until dismiss or the next prompt replaces
     * it; the library's loading prompt shows an animated indicator.
     */
    public void showLoading(String text) {
        show(text(text));
    }

    /**
     * Error, warn and info all show the same bare text here, while the library marks each kind
     * with its own icon.
     */
    public void showError(String text) {
        showBrief(text);
    }

    public void showWarn(String text) {
        showBrief(text);
    }

    public void showInfo(String text) {
        showBrief(text);
    }

    // 提示文字显示一会儿后自动消失
    private void showBrief(String text) {
        show(text(text));
        handler.postDelayed(hide, 1500);
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(text(text));
        LinearLayout row = new LinearLayout(activity);
        for (final PromptButton b : buttons) {
            Button button = new Button(activity);
            button.setText(b.text);
            if (b.focusBacColor != 0) {
                StateListDrawable bg = new StateListDrawable();
                bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(b.focusBacColor));
                bg.addState(new int[0], new ColorDrawable(Color.WHITE));
                button.setBackground(bg);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    b.listener.onClick(b);
                }
            });
            row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        box.addView(row);
        show(box);
    }

    public void dismiss() {
        handler.removeCallbacks(hide);
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private TextView text(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setPadding(48, 36, 48, 36);
        return tv;
    }

    private void show(View content) {
        dismiss();
        // 页面正在关闭时不再弹出
        if (activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.show();
    }
}
