/*
 * Shows the attributes of a cart item being edited, one row per attribute with its name and a flow
 * layout of value tags, and reports tag taps through LCallBack.answerBack. A value with
 * is_selected equal to 1 is drawn with the red rounded background and ivory text. Other values get
 * the theme background and gray text, both looked up through the context field. Each row's
 * position is stored as the flow layout's tag so the click listener can tell which attribute the
 * tapped value belongs to. Updating is_selected and refreshing the list is left to the callback
 * owner.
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
import com.zenlezo.tafenshop.bean.EditCartBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class EditGoodsCartAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater mInflater;

    /**
     * Static, so each new adapter replaces the list every instance reads.
     */
    public static List<EditCartBean.DataBean.GoodsAttrBean> beanList;
    LCallBack lCallBack;
    /**
     * Shared holder reassigned per bind; tag views inflate against the most recently bound row's
     * flow layout without being attached to it.
     */
    ViewHolder viewHolder;

    public EditGoodsCartAdapter(Context context, LCallBack lCallBack, List<EditCartBean.DataBean.GoodsAttrBean> beanList) {
        this.lCallBack = lCallBack;
        this.beanList = beanList;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Sets neither context nor callback; getView recovers only the inflater from the parent.
     */
    public EditGoodsCartAdapter() {
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public EditCartBean.DataBean.GoodsAttrBean getItem(int position) {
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
        // Refreshed on every bind, so a reused row reports the position it currently shows.
        viewHolder.fl_goods_choice.setTag(position);
        // A null or empty value list sets no new adapter, so a recycled flow layout still shows
        // its earlier tags.
        if (beanList.get(position).getValueList() != null && beanList.get(position).getValueList().size() > 0) {
            // Holds the last bound row only; the click path uses the layout tag instead.
            parent_position = position;

            TagAdapter<EditCartBean.DataBean.GoodsAttrBean.ValueListBean> tagAdapter = new TagAdapter<EditCartBean.DataBean.GoodsAttrBean.ValueListBean>(beanList.get(position).getValueList()) {
                @Override
                public View getView(FlowLayout parent, int position, EditCartBean.DataBean.GoodsAttrBean.ValueListBean data) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.adapter_seach_hot_keyword,
                            viewHolder.fl_goods_choice, false);
                    // Only the value 1 counts as selected; 0 or any other number draws the
                    // unselected style.
                    if (data.getIs_selected() == 1) {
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
            // Example: tapping the second tag in row 0 yields index 0 and position 1, passed along
            // with beanList.get(0).
            int index = (int) parent.getTag();
            lCallBack.answerBack(getItem(index), index, position);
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
         * index is the attribute row, okey the tapped value's position within it.
         */
        void answerBack(EditCartBean.DataBean.GoodsAttrBean goodsAttrBean, int index, int okey);
    }
}
