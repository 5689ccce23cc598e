// Stand-in for the EasyAdapter library (not served): finds the views of one list item and fills them.
package com.yuyh.easyadapter.abslistview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuyh.easyadapter.AdapterImageLoader;

public class EasyLVHolder {
    private final View itemView;

    EasyLVHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public EasyLVHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public EasyLVHolder setImageUrl(int viewId, String url) {
        AdapterImageLoader.load((ImageView) getView(viewId), url);
        return this;
    }
}
