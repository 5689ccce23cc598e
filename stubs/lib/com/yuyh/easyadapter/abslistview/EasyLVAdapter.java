// Stand-in for the EasyAdapter library (not served): a ListView/GridView adapter that inflates the given item layout and calls convert.
package com.yuyh.easyadapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class EasyLVAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final int layoutId;

    public EasyLVAdapter(Context context, List<T> list, int... layoutIds) {
        this.context = context;
        this.list = list;
        // Only the first layout id is used; EasyAdapter can pick among all layoutIds per item.
        this.layoutId = layoutIds[0];
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            convertView.setTag(new EasyLVHolder(convertView));
        }
        convert((EasyLVHolder) convertView.getTag(), position, getItem(position));
        return convertView;
    }

    public abstract void convert(EasyLVHolder holder, int position, T item);
}
