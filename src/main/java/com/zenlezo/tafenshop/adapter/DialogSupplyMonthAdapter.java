/*
 * Shows attribute rows in a dialog, each with the attribute name and a flow layout of its values
 * as tags, and reports a tag click through LCallBack. A value whose is_Check is 1 gets the red
 * rounded background and any other value the gray one; text colors stay as the tag layout defines
 * them. The row position is saved as the flow layout's tag when bound, and the click listener
 * reads it back. The callback therefore gets the attribute, its row and the value's position
 * within it. Highlight changes appear only after the callback owner updates is_Check and the list
 * is redrawn.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.GoodsDetailBean.DataBean.GoodsAttrBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DialogSupplyMonthAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater mInflater;

    /**
     * Static and shared by every instance; the last constructed adapter's list is what all of them
     * read.
     */
    public static List<GoodsAttrBean> beanList;
    LCallBack lCallBack;
    /**
     * Single holder for the whole adapter, reassigned on each bind; tag views inflate against the
     * flow layout of whichever row was bound last.
     */
    ViewHolder viewHolder;

    public DialogSupplyMonthAdapter(Context context, LCallBack lCallBack, List<GoodsAttrBean> beanList) {
        this.lCallBack = lCallBack;
        this.beanList = beanList;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Leaves context and inflater unset. getView takes the inflater from the parent, and tag
     * backgrounds read the tag view's own context.
     */
    public DialogSupplyMonthAdapter() {
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public GoodsAttrBean getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.adapter_dialog_goods_choice, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.tv_type = (TextView) convertView
                    .findViewById(R.id.tv_type);
            viewHolder.fl_goods_choice = (TagFlowLayout) convertView
                    .findViewById(R.id.fl_goods_choice);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on each bind so a recycled flow layout reports its current position, not the one it
        // was created for.
        viewHolder.fl_goods_choice.setTag(position);
        // If the value list is null or empty, the flow layout keeps the adapter and listener from
        // its earlier use.
        if (beanList.get(position).getValueList() != null && beanList.get(position).getValueList().size() > 0) {
            // Keeps only the last bound row, so it cannot identify which row a click came from.
            parent_position = position;

            TagAdapter<GoodsAttrBean.ValueListBean> tagAdapter = new TagAdapter<GoodsAttrBean.ValueListBean>(beanList.get(position).getValueList()) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsAttrBean.ValueListBean data) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.adapter_seach_hot_keyword,
                            viewHolder.fl_goods_choice, false);
                    int[] is = {parent_position, position};
                    if (data.getIs_Check() == 1) {
                        Drawable drawable = tv.getContext().getResources().getDrawable(R.drawable.theme_red_roude_style);
                        tv.setBackground(drawable);
                    } else {
                        Drawable drawable = tv.getContext().getResources().getDrawable(R.drawable.gray_roude_style);
                        tv.setBackground(drawable);
                    }
                    tv.setText(data.getAttr_value());
                    return tv;
                }
            };
            viewHolder.fl_goods_choice.setOnTagClickListener(onClickListener);
            viewHolder.fl_goods_choice.setAdapter(tagAdapter);
        }

        if (beanList.get(position).getAttr_name() != null) {
            String name = beanList.get(position).getAttr_name();
            viewHolder.tv_type.setText(name);
        }



        return convertView;
    }

    TagFlowLayout.OnTagClickListener onClickListener = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            // Example: tapping the first tag in row 3 gives index 3 and position 0.
            int index = (int) parent.getTag();
            // Skipped when the no-arg constructor left lCallBack null; the click is still
            // consumed.
            if (lCallBack != null) {
                lCallBack.answer(getItem(index), index, position);
            }
            return true;
        }
    };

    private int parent_position;

    class ViewHolder {
        public TextView tv_type;
        public TagFlowLayout fl_goods_choice;

    }

    public interface LCallBack {
        /**
         * okey is the position of the tapped value inside the row's value list.
         */
        void answer(GoodsAttrBean goodsAttrBean, int index, int okey);
    }
}
