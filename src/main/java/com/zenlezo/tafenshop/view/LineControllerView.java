/*
 * Builds a horizontal settings row in code: an icon, a name that takes all spare width, and a ">"
 * arrow. The name and icon are read from the lineName and lineImg XML attributes, and setImg swaps
 * the icon later.
 */
package com.zenlezo.tafenshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;

/** 设置行:图标 + 名称 + 箭头 */
public class LineControllerView extends LinearLayout {

    private ImageView ivImg;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivImg = new ImageView(context);
        addView(ivImg);
        TextView tvName = new TextView(context);
        tvName.setPadding(20, 0, 20, 0);
        // Width 0 with weight 1 lets the name fill the gap and pushes the arrow to the right end.
        addView(tvName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvArrow = new TextView(context);
        tvArrow.setText(">");
        addView(tvArrow);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        tvName.setText(a.getString(R.styleable.LineControllerView_lineName));
        // Without lineImg the id is 0, which leaves the ImageView without an image.
        ivImg.setImageResource(a.getResourceId(R.styleable.LineControllerView_lineImg, 0));
        a.recycle();
    }

    /** 设置小图片 */
    public void setImg(int res) {
        ivImg.setImageResource(res);
    }
}
