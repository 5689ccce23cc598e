/*
 * Binds the shopping-cart list to rows that show an image, a title, an optional spec description,
 * the quantity, the total price and a selection checkbox. The adapter never changes the entries
 * itself. Checkbox changes, quantity steps and taps on the description are reported through three
 * callback interfaces given to the constructor, with the row position read from each view's tag. A
 * row reflects changed values only when getView runs again. Rows are reused through a ViewHolder
 * kept in the view tag, and the list is a static field shared by all instances.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.CartBean;

import java.util.List;

/**
 * 购物车的显示
 */
public class CartAdapter extends BaseAdapter {
    /**
     * Static: shared by all instances and holding the list from the latest five-argument
     * constructor call.
     */
    public static List<CartBean.DataBeanX.DataBean> cartBean;
    private Context context;
    private LayoutInflater mInflater;

    private CheckInterface checkInterface;

    private LCallBack lCallBack;

    private CheckNumInterface checkNumInterface;

    public CartAdapter(Context context, LCallBack lCallBack, CheckInterface checkInterface, CheckNumInterface checkNumInterface, List<CartBean.DataBeanX.DataBean> cartBean) {
        this.context = context;
        CartAdapter.cartBean = cartBean;
        this.lCallBack = lCallBack;
        this.checkInterface = checkInterface;
        this.checkNumInterface = checkNumInterface;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves the context, callbacks and list unset; getView recovers only the inflater from the
     * parent.
     */
    public CartAdapter() {
        super();
    }

    @Override
    public int getCount() {
        return cartBean.size();
    }

    @Override
    public Object getItem(int position) {
        return cartBean.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // New rows are inflated and their views cached in a ViewHolder once; recycled rows reuse
        // it from the tag.
        if (null == convertView) {

            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mInflater.inflate(R.layout.adapter_cart_goods, parent, false);
            ViewHolder viewHolder = new ViewHolder();

            viewHolder.img_goods = (ImageView) convertView.findViewById(R.id.img_goods);//图片

            viewHolder.cb_pay_select = (CheckBox) convertView.findViewById(R.id.cb_pay_select);//多选框

            viewHolder.txt_goods_title = (TextView) convertView.findViewById(R.id.txt_goods_title);//标题

            viewHolder.txt_goods_desc = (TextView) convertView.findViewById(R.id.txt_goods_desc);//用户和金额描述

            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);//某个商品的总金额

            viewHolder.gold_nember_less = (TextView) convertView.findViewById(R.id.gold_nember_less);//减少数量

            viewHolder.gold_number_value = (TextView) convertView.findViewById(R.id.gold_number_value);//商品数量

            viewHolder.gold_number_more = (TextView) convertView.findViewById(R.id.gold_number_more);//增加数量

            viewHolder.rela_update = (RelativeLayout) convertView.findViewById(R.id.rela_update);//商品用户和金额描述

            convertView.setTag(viewHolder);
        }


        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        //显示图片
        if (cartBean.get(position).getGoods_img1() != null) {
            // Glide loads the image asynchronously and shows the launcher icon until it arrives;
            // no load starts when the URL is null.
            Glide.with(context)
                    .load(cartBean.get(position).getGoods_img1())
                    .placeholder(R.drawable.ic_launcher)//使用本地图片作为加载中的图片
                    .into(viewHolder.img_goods);
        }

        //显示标题
        String title = cartBean.get(position).getTitle();
        viewHolder.txt_goods_title.setText(title);

        //显示用户和购买金额描述
        if (cartBean.get(position).getSelect() != null && cartBean.get(position).getSelect().length() > 0) {
            // The description block shows only for a non-empty select string; otherwise INVISIBLE
            // hides it but keeps its space in the layout.
            viewHolder.rela_update.setVisibility(View.VISIBLE);
            viewHolder.txt_goods_desc.setText(cartBean.get(position).getSelect());//用户和金额描述
        } else {
            viewHolder.rela_update.setVisibility(View.INVISIBLE);
        }

        //显示数量和金额
        viewHolder.gold_number_value.setText("" + cartBean.get(position).getGoods_number());
        // The total is appended as a double, so 12.5 shows as "￥12.5" and 30 as "￥30.0".
        double total_price = cartBean.get(position).getTotal_price();
        viewHolder.tv_price.setText("￥" + total_price);


        //商品用户和金额描述
        viewHolder.rela_update.setTag(position);
        // Tapping the description hands the entry at the tagged position, and that position, to
        // lCallBack.
        viewHolder.rela_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos = (int) v.getTag();
                lCallBack.answer(cartBean.get(pos), pos);
            }
        });

        // 防止复用错乱，千万不能少
        viewHolder.cb_pay_select.setOnCheckedChangeListener(null);
        // The checked state is set while no listener is attached, so restoring a recycled row's
        // state does not report a change for the entry it showed before.
        viewHolder.cb_pay_select.setChecked(cartBean.get(position).isCheck());
        viewHolder.cb_pay_select.setTag(position);

        // Attached only after the state is restored, so just later changes reach checkGroup, with
        // the position taken from the tag.
        viewHolder.cb_pay_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                int pos = (int) compoundButton.getTag();
                checkInterface.checkGroup(pos, b);
            }
        });

        //减少数量
        viewHolder.gold_nember_less.setTag(position);
        viewHolder.gold_nember_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                int num = 0;
                // At a quantity of 1 the callback is sent 1 again rather than 0, e.g. 3 reports 2
                // and 1 reports 1.
                if (cartBean.get(pos).getGoods_number() - 1 == 0) {
                    num = 1;
                    checkNumInterface.checkNum(num, pos);
                } else {
                    num = cartBean.get(pos).getGoods_number() - 1;
                    checkNumInterface.checkNum(num, pos);
                }
            }
        });

        //增加数量
        viewHolder.gold_number_more.setTag(position);
        viewHolder.gold_number_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Reports the current quantity plus one; the shown number changes only after the
                // list is updated and the row redrawn.
                int num = cartBean.get(pos).getGoods_number() + 1;
                checkNumInterface.checkNum(num, pos);
            }
        });

        return convertView;
    }

    class ViewHolder {

        public ImageView img_goods;//图片
        public CheckBox cb_pay_select;//多选框
        public TextView txt_goods_title;//标题
        public TextView txt_goods_desc;//用户和金额描述
        public TextView tv_price;//某个商品的总金额
        public TextView gold_nember_less;//减少数量
        public TextView gold_number_value;//商品数量
        public TextView gold_number_more;//增加数量
        public RelativeLayout rela_update;//商品用户和金额描述
    }


    /**
     * 接口类：点击商品描述时回调
     */

    public interface LCallBack {
        /**
         * Receives the entry whose description was tapped and its row position.
         */
        void answer(CartBean.DataBeanX.DataBean userInfo, int postion);
    }

    /**
     * 接口：解耦
     */
    public interface CheckInterface {

        /**
         * 商品选中或取消选中
         *
         * @param position 商品位置
         * @param isChecked 是否选中
         */
        public void checkGroup(int position, boolean isChecked);
    }

    /**
     * 修改数量的接口
     */
    public interface CheckNumInterface {

        /**
         * Receives the requested new quantity and the row position; the adapter does not store the
         * value.
         */
        public void checkNum(int checckedNum, int position);
    }


}
