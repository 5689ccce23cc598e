/*
 * Builds a title bar in code: a "返回" text pinned to the left and centred vertically, and an 18sp
 * title centred on the whole bar. The title text is read from the titleText XML attribute. Callers
 * can replace the title later or attach the back action.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;

/** 标题栏:返回按钮 + 居中标题 */
public class ActivityTitleView extends RelativeLayout {

    private TextView tvReturn;
    private TextView tvTitle;

    public ActivityTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvReturn = new TextView(context);
        tvReturn.setText("返回");
        tvReturn.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels and widens the back text's touch area.
        tvReturn.setPadding(30, 0, 30, 0);
        LayoutParams returnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        returnParams.addRule(ALIGN_PARENT_LEFT);
        returnParams.addRule(CENTER_VERTICAL);
        addView(tvReturn, returnParams);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, regardless of how wide the back text is.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityTitleView);
        tvTitle.setText(a.getString(R.styleable.ActivityTitleView_titleText));
        // The TypedArray must be recycled after use. A missing titleText yields null, which leaves
        // the title empty.
        a.recycle();
    }

    /** 设置标题 */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** 设置返回按钮点击事件 */
    public void setReturnListener(OnClickListener listener) {
        tvReturn.setOnClickListener(listener);
    }
}
