/*
 * A plain View with no drawing or behaviour beyond a standard View.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** 验证码视图(界面中只声明) */
public class VerificationCodeView extends View {

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
