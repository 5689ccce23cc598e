/*
 * White overlay showing an icon, a message and an optional retry button for one LoadingState. The
 * with* setters store icon, text and button text for each state and return this for chaining.
 * build() or setState writes the chosen state's values into the three views. Setters called
 * afterwards only show on the next setState, except withLoadErrorText, which updates the text
 * while the error state is showing. The retry button calls the registered listener.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 加载中/空/错误/无网络 状态覆盖层 */
public class XHLoadingView extends FrameLayout {

    /** 重试回调 */
    public interface OnRetryListener {
        void onRetry();
    }

    private ImageView ivIcon;
    private TextView tvText;
    private Button btnRetry;
    /**
     * Starts as loading, so build() without a setState call shows the loading icon and text.
     */
    private LoadingState state = LoadingState.STATE_LOADING;
    private String emptyText, errorText, noNetText, loadingText, btnErrorText, btnNoNetText;
    /**
     * Unset icons stay 0, which leaves the ImageView without an image.
     */
    private int emptyIcon, errorIcon, noNetIcon, loadingIcon;
    private boolean btnEmptyEnable;
    private OnRetryListener onRetryListener;

    public XHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Because the overlay is clickable, it consumes touches, so views beneath it do not react.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        ivIcon = new ImageView(context);
        tvText = new TextView(context);
        tvText.setGravity(Gravity.CENTER);
        btnRetry = new Button(context);
        btnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onRetryListener != null) {
                    onRetryListener.onRetry();
                }
            }
        });
        box.addView(ivIcon);
        box.addView(tvText);
        box.addView(btnRetry);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public XHLoadingView withLoadEmptyText(String text) {
        emptyText = text;
        return this;
    }

    public XHLoadingView withEmptyIcon(int res) {
        emptyIcon = res;
        return this;
    }

    public XHLoadingView withBtnEmptyEnnable(boolean enable) {
        btnEmptyEnable = enable;
        return this;
    }

    public XHLoadingView withErrorIco(int res) {
        errorIcon = res;
        return this;
    }

    public XHLoadingView withBtnErrorText(String text) {
        btnErrorText = text;
        return this;
    }

    public XHLoadingView withLoadNoNetworkText(String text) {
        noNetText = text;
        return this;
    }

    public XHLoadingView withNoNetIcon(int res) {
        noNetIcon = res;
        return this;
    }

    public XHLoadingView withBtnNoNetText(String text) {
        btnNoNetText = text;
        return this;
    }

    public XHLoadingView withLoadingIcon(int res) {
        loadingIcon = res;
        return this;
    }

    public XHLoadingView withLoadingText(String text) {
        loadingText = text;
        return this;
    }

    public XHLoadingView withOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
        return this;
    }

    /** 错误文字,当前为错误状态时立即刷新 */
    public XHLoadingView withLoadErrorText(String text) {
        errorText = text;
        if (state == LoadingState.STATE_ERROR) {
            // Only the text changes here, and the icon and button keep what the last setState
            // wrote.
            tvText.setText(text);
        }
        return this;
    }

    /** 应用设置 */
    public void build() {
        setState(state);
    }

    /** 切换显示状态 */
    public void setState(LoadingState state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                show(loadingIcon, loadingText, null);
                break;
            case STATE_EMPTY:
                // The empty state shows a button only when btnEmptyEnable is true, and labels it
                // with btnErrorText.
                show(emptyIcon, emptyText, btnEmptyEnable ? btnErrorText : null);
                break;
            case STATE_ERROR:
                show(errorIcon, errorText, btnErrorText);
                break;
            case STATE_NO_NET:
                show(noNetIcon, noNetText, btnNoNetText);
                break;
        }
    }

    private void show(int icon, String text, String btnText) {
        ivIcon.setImageResource(icon);
        Drawable drawable = ivIcon.getDrawable();
        // An AnimationDrawable does not play until start() is called on it.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        tvText.setText(text);
        btnRetry.setText(btnText);
        // A null button text hides the button entirely. Loading therefore never shows one, and the
        // error and no-network states hide it until their button texts are set.
        btnRetry.setVisibility(btnText == null ? GONE : VISIBLE);
    }
}
