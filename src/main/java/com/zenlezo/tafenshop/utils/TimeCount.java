/*
 * Counts down on a Button. Each tick disables the button and shows the remaining whole seconds,
 * and the finish enables it again with the given text.
 */
package com.zenlezo.tafenshop.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复并显示finishText
 */
public class TimeCount extends CountDownTimer {

    private Button button;
    private String finishText;

    public TimeCount(long millisInFuture, long countDownInterval, Button button, String finishText) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59,980 ms left shows as "59s后重试".
        button.setText(millisUntilFinished / 1000 + "s后重试");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(finishText);
    }
}
