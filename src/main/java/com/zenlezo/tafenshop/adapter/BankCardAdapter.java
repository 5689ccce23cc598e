/*
 * Fills each bank-card row through the EasyLVAdapter base class with the card's bank name and card
 * number.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.BankCardCertificationBean;
import com.yuyh.easyadapter.abslistview.EasyLVAdapter;
import com.yuyh.easyadapter.abslistview.EasyLVHolder;

import java.util.List;

//设置银行卡的适配器
public class BankCardAdapter extends EasyLVAdapter<BankCardCertificationBean.DataBeanX.PageBean.DataBean> {
    public BankCardAdapter(Context context, List<BankCardCertificationBean.DataBeanX.PageBean.DataBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    /**
     * Called by the base class for each row with its holder and entry; setText returns the holder,
     * so both texts are set in one chain.
     */
    @Override
    public void convert(EasyLVHolder viewHoler, int i, BankCardCertificationBean.DataBeanX.PageBean.DataBean dataBean) {
        //设置银行卡的名字和卡号
        viewHoler.setText(R.id.tv_bankcard,dataBean.getBank_name())
                .setText(R.id.tv_bankcard_number,dataBean.getCard_no());
    }
}
