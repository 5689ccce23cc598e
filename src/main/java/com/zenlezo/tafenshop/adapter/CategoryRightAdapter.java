/*
 * Renders the right pane of the category screen: one row per second-level category, each row a
 * heading above a grid of that category's third-level children. getCount, getItem and convert all
 * read this.list, so after setList swaps the data and the adapter is notified, the rows redraw
 * from the new list. Tapping a grid cell starts GoodsListActivity, passing the chosen child's id
 * under "category_id".
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.CategoryBean;
import com.zenlezo.tafenshop.ui.GoodsListActivity;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.view.GridViewForScrollView;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-hand pane. Each row shows a second-level name above a grid of its children, and tapping a
 * grid cell opens GoodsListActivity.
 */
public class CategoryRightAdapter extends EasyLVAdapter<CategoryBean.DataBean.ActivityListBean.ChildListBeanX> {

    private Context context;
    public List<CategoryBean.DataBean.ActivityListBean.ChildListBeanX> list;

    public List<CategoryBean.DataBean.ActivityListBean.ChildListBeanX> getList() {
        return list;
    }

    /**
     * Only replaces the reference; rows do not change until the adapter is notified. A null list
     * makes getCount throw, since it calls size() on it.
     */
    public void setList(List<CategoryBean.DataBean.ActivityListBean.ChildListBeanX> list) {
        this.list = list;
    }

    public CategoryRightAdapter(Context context, List<CategoryBean.DataBean.ActivityListBean.ChildListBeanX> list) {
        super(context, list, R.layout.adapter_category_right);
        this.list = list;
        this.context = context;
    }

    // The fragment swaps this.list, so count and items come from it, not from the list given to super.
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CategoryBean.DataBean.ActivityListBean.ChildListBeanX getItem(int position) {
        return list.get(position);
    }

    private int parent_position;
    @Override
    public void convert(EasyLVHolder viewHolder, int position, CategoryBean.DataBean.ActivityListBean.ChildListBeanX item) {

        GridViewForScrollView recyclerViewThreeItem = viewHolder.getView(R.id.rv_category_right_item);

        // Reads from this.list by position, not from the item argument. A null or empty list gives
        // a blank heading and an empty grid.
        if(list!=null && list.size()>0){
            Logger.e("aa", position + "," + list.get(position));
            viewHolder.setText(R.id.tv_name, list.get(position).getCategory_name());
            // A fresh grid adapter on every bind, since a reused row may now belong to another
            // parent.
            recyclerViewThreeItem.setAdapter(new CategoryRightItemAdapter(context, list.get(position).getChildList(), R.layout.adapter_category_right_item));
        }else{
            viewHolder.setText(R.id.tv_name, "");
            // An empty list still gives the grid a fresh adapter, so a recycled grid drops the
            // cells of the row it last showed.
            recyclerViewThreeItem.setAdapter(new CategoryRightItemAdapter(context, new ArrayList<CategoryBean.DataBean.ActivityListBean.ChildListBeanX.ChildListBean>(), R.layout.adapter_category_right_item));
        }

        parent_position = position;
        // the row this grid belongs to, captured per row
        final int rowPosition = position;
        // The listener is set again on every bind, so a recycled grid always points at its current
        // row. rowPosition is a final local, so each listener keeps its own row even after later
        // binds.
        recyclerViewThreeItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                // The grid's own position indexes into the child list of row rowPosition. For
                // example, row 2, cell 0 sends the id of list[2].childList[0] as "category_id".
                intent.putExtra("category_id", list.get(rowPosition).getChildList().get(position).getId());
                context.startActivity(intent);
            }
        });

    }
}
