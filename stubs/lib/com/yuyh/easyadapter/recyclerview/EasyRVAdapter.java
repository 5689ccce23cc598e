// Stand-in for the EasyAdapter library (not served): a RecyclerView adapter that inflates the given item layout, calls onBindData and reports item clicks.
package com.yuyh.easyadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class EasyRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    private final Context context;
    private final List<T> list;
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    public EasyRVAdapter(Context context, List<T> list, int... layoutIds) {
        this.context = context;
        this.list = list;
        // Only the first layout id is used; EasyAdapter can pick among all layoutIds per item
        // type.
        this.layoutId = layoutIds[0];
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public EasyRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyRVHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(EasyRVHolder holder, final int position) {
        final T item = list.get(position);
        if (onItemClickListener != null) {
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position, item);
                }
            });
        }
        onBindData(holder, position, item);
    }

    protected abstract void onBindData(EasyRVHolder viewHolder, int position, T item);
}
