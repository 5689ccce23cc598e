/*
 * Binds category names into a RecyclerView through EasyRVAdapter and marks one row as selected.
 * onBindData colors the row whose position equals selectPos in theme red and every other row in
 * the title color. If a click listener is set, it then attaches a handler that reports the row
 * position and the adapter's list. selectPos starts at 0 and is read only during binding, so a
 * caller that changes it must also rebind rows for the colors to move.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.View;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.CategoryBean;
import com.zenlezo.tafenshop.bean.CategoryBean.DataBean.ActivityListBean;
import com.zenlezo.tafenshop.bean.CategoryBean.DataBean.ActivityListBean.ChildListBeanX;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

public class CategoryLeftAdapter extends EasyRVAdapter<CategoryBean.DataBean.ActivityListBean> {

    private Context context;
    /**
     * Kept alongside the list given to the superclass; this copy is what click callbacks receive.
     */
    private List<ActivityListBean> list;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int selectPos = 0;

    public CategoryLeftAdapter(Context context, List<ActivityListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
        this.context = context;
        this.list = list;
    }

    /**
     * Changes only the list handed to click handlers built by later binds; rows already bound keep
     * the list they captured.
     */
    public void setList(List<ActivityListBean> list) {
        this.list = list;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<ActivityListBean> data);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ChildListBeanX data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }



    @Override
    protected void onBindData(EasyRVHolder viewHolder, int position, ActivityListBean item) {
        viewHolder.setText(R.id.item_main_left_type, item.getCategory_name());

        // With selectPos 2, only the row at position 2 is red; rows 0, 1 and 3 get the title
        // color.
        if(getSelectPos() == position){
            viewHolder.setTextColor(R.id.item_main_left_type, context.getResources().getColor(R.color.theme_red));
        }else{
            viewHolder.setTextColor(R.id.item_main_left_type, context.getResources().getColor(R.color.title_22));
        }

        // The handler is attached at bind time, so a listener set after rows are bound reaches
        // those rows only once they are bound again.
        if (onItemClickListener != null) {
            viewHolder.getItemView().setOnClickListener(new MyOnClickListener(position, list));
        }

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Captures position and list when the row is bound, so a click reports the values from that
     * bind.
     */
    private class MyOnClickListener implements View.OnClickListener {

        private int position;
        private List<ActivityListBean> data;

        public MyOnClickListener(int position, List<ActivityListBean> data) {
            this.position = position;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            onItemClickListener.onItemClick(v, position, data);
        }
    }

    private class MyOnLongClickListener implements View.OnLongClickListener {

        private int position;
        private ChildListBeanX data;

        public MyOnLongClickListener(int position, ChildListBeanX data) {
            this.position = position;
            this.data = data;
        }

        @Override
        public boolean onLongClick(View v) {
            onItemLongClickListener.onItemLongClick(v, position, data);
            // Returning true consumes the long press so no ordinary click follows it.
            return true;
        }
    }

}
