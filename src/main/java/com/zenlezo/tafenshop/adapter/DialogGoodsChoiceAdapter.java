/*
 * Shows goods attributes in a dialog list, one row per attribute, each with its name and a flow
 * layout of value tags. A tag whose value has is_Check equal to 1 gets the red rounded background
 * and ivory text; the others get the theme background and gray text. Each row's position is stored
 * as the flow layout's tag, and a tag click reads it back to tell LCallBack which attribute and
 * which value were picked. The adapter never changes is_Check itself, so the callback owner must
 * update the data and refresh the list to move the highlight.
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

/**
 * @用途：dialog规格选择
 */

public class DialogGoodsChoiceAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater mInflater;

    /**
     * Static, so a new adapter replaces the attribute list seen by all instances and by getItem in
     * the click listener.
     */
    public static List<GoodsAttrBean> beanList;
    LCallBack lCallBack;
    /**
     * One holder field shared by all rows; it points at the row bound most recently, which is the
     * layout the tag views below inflate against.
     */
    ViewHolder viewHolder;

    public DialogGoodsChoiceAdapter(Context context, LCallBack lCallBack, List<GoodsAttrBean> beanList) {
        this.lCallBack = lCallBack;
        this.beanList = beanList;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public DialogGoodsChoiceAdapter() {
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

        // Needed after the no-arg constructor, since tag colors are read through context.
        if (context == null) {
            context = parent.getContext();
        }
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
        // Written on every bind, including recycled rows, so the click listener reads the position
        // this row now shows.
        viewHolder.fl_goods_choice.setTag(position);
        // With a null or empty value list no adapter is set, so a recycled flow layout keeps the
        // tags of the row it showed before.
        if (beanList.get(position).getValueList() != null && beanList.get(position).getValueList().size() > 0) {
            // Overwritten by each bound row, so it holds only the last one; clicks rely on the
            // layout tag instead.
            parent_position = position;

            TagAdapter<GoodsAttrBean.ValueListBean> tagAdapter = new TagAdapter<GoodsAttrBean.ValueListBean>(beanList.get(position).getValueList()) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsAttrBean.ValueListBean data) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.adapter_seach_hot_keyword,
                            viewHolder.fl_goods_choice, false);
                    int[] is = {parent_position, position};
                    if (data.getIs_Check() == 1) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.theme_red_roude_style);
                        tv.setBackground(drawable);
                        tv.setTextColor(context.getResources().getColor(R.color.ivory));
                    } else {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.themebg_roude_style);
                        tv.setBackground(drawable);
                        tv.setTextColor(context.getResources().getColor(R.color.default_typeface_gray));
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
            // Example: tapping the third tag in row 1 gives tag 1 and position 2, so answer
            // receives beanList.get(1), 1 and 2.
            int index = (int) parent.getTag();
            lCallBack.answer(getItem(index), index, position);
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
         * index is the attribute row, okey the value position inside it.
         */
        void answer(GoodsAttrBean goodsAttrBean, int index, int okey);
    }
}
