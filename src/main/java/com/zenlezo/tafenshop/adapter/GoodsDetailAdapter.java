/*
 * Binds each GoodsRefundBean to a list row by writing its period, total money, refunds and
 * interest into four text views. The EasyLVAdapter base takes the list and the layout ids from the
 * constructor and calls convert once for each bound position.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.GoodsRefundBean;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

public class GoodsDetailAdapter extends EasyLVAdapter<GoodsRefundBean> {


    public GoodsDetailAdapter(Context context, List<GoodsRefundBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(EasyLVHolder holder, int position, GoodsRefundBean item) {
        // Appending "" turns each value into its string form so the holder receives text; an
        // object value that is null would appear as "null".
        holder.setText(R.id.tv_repay_number, item.getPeriod() + "")
                .setText(R.id.tv_supplay_month, item.getTotalMoney() + "")
                .setText(R.id.tv_buy_money, item.getRefunds() + "")
                .setText(R.id.tv_interest, item.getInterest() + "");

    }

}
