// Stand-in for the EasyAdapter library (not served): finds the views of one RecyclerView item and fills them.
package com.yuyh.easyadapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuyh.easyadapter.AdapterImageLoader;

public class EasyRVHolder extends RecyclerView.ViewHolder {

    EasyRVHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public EasyRVHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public EasyRVHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public EasyRVHolder setImageUrl(int viewId, String url) {
        AdapterImageLoader.load((ImageView) getView(viewId), url);
        return this;
    }
}
