/*
 * Binds one third-level category per grid cell. EasyLVAdapter inflates the layout ids passed to
 * the constructor and calls convert with each item. convert sets the name text and asks Glide to
 * load the category image into the cell's ImageView, showing the launcher icon until it arrives.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.CategoryBean;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

/**
 * Third-level category cell of the right pane: image plus name.
 */
public class CategoryRightItemAdapter extends EasyLVAdapter<CategoryBean.DataBean.ActivityListBean.ChildListBeanX.ChildListBean> {
    private Context context;

    public CategoryRightItemAdapter(Context context, List<CategoryBean.DataBean.ActivityListBean.ChildListBeanX.ChildListBean> list, int... layoutIds) {
        // The varargs layout ids pass straight to EasyLVAdapter; CategoryRightAdapter supplies a
        // single layout.
        super(context, list, layoutIds);
        this.context = context;
    }

    @Override
    public void convert(EasyLVHolder holder, int position, CategoryBean.DataBean.ActivityListBean.ChildListBeanX.ChildListBean item) {
        holder.setText(R.id.tv_name, item.getCategory_name());
        Glide.with(context)
                .load(item.getCategory_img())
                .placeholder(R.drawable.ic_launcher)
                .into((ImageView) holder.getView(R.id.iv_category));
    }
}
