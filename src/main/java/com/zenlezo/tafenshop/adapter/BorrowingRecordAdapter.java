/*
 * Shows the user's loan applications, one row each, with the application time, a status label, an
 * amount title and an amount. The numeric loan state picks the label, the title and a display
 * type. The type then decides which amount field of the entry is shown. Failure states turn the
 * label gray, and the other states keep it red. Rows are reused through a ViewHolder in the view
 * tag, and the list sits in a static field shared by all instances.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.BorrowedRecordBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 借款的数据显示
 */

public class BorrowingRecordAdapter extends BaseAdapter {
    /**
     * Static, so every instance reads the list from the latest one-list constructor call.
     */
    public static List<BorrowedRecordBean.DataBeanX.LoanListBean.DataBean> borrowedList;
    public Context context;
    private LayoutInflater mInflater;

    public BorrowingRecordAdapter(Context context, List<BorrowedRecordBean.DataBeanX.LoanListBean.DataBean> list) {
        borrowedList = list;
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Leaves the context and inflater unset; getView fills both from the parent on first use, and
     * the list must already be set for getCount.
     */
    public BorrowingRecordAdapter() {
        super();
    }


    @Override
    public int getCount() {
        return borrowedList.size();
    }

    @Override
    public Object getItem(int i) {
        return borrowedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Needed after the no-argument constructor, since the context is used below to read
        // colors.
        if (context == null) {
            context = viewGroup.getContext();
        }
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (null == view) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(viewGroup.getContext());
            }
            view = mInflater.inflate(R.layout.borrowing_item_layout, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.text_borrowing_item_name = (TextView) view.findViewById(R.id.text_borrowing_item_name);//金额标题
            viewHolder.text_borrowing_item_money = (TextView) view.findViewById(R.id.text_borrowing_item_money);//金额
            viewHolder.text_borrowing_item_time = (TextView) view.findViewById(R.id.text_borrowing_item_time);//申请时间
            viewHolder.text_borrowing_item_type = (TextView) view.findViewById(R.id.text_borrowing_item_type);//借款状态
            view.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.text_borrowing_item_time.setText(borrowedList.get(i).getCreate_time());

        String msg = "";
        String title = "";
        int type = 0;
        // Red is the starting color; only the failure states replace it with gray.
        int color = context.getResources().getColor(R.color.text_red);
        int loan_status = borrowedList.get(i).getLoan_state();
        // Even states 2 to 8 are failures and show the requested loan_money. States 0, 1 and 3 (in
        // review) and 5 (disbursing) show act_loanmoney. States 7 and 9 show act_repaymoney. Any
        // other state leaves the message and title empty and falls through to type 0.
        switch (loan_status) {
            case 2:
            case 4:
            case 6:
            case 8:
                msg = "审核失败";
                type = 0;
                color = context.getResources().getColor(R.color.message_font_hui);
                title = "申请金额:";
                break;
            case 0:
            case 1:
            case 3:
                msg = "审核中";
                type = 1;
                title = "审批金额:";
                break;
            case 5:
                msg = "放款中";
                type = 1;
                title = "审批金额:";
                break;
            case 7:
                msg = "请还款";
                type = 2;
                title = "还款金额:";
                break;
            case 9:
                msg = "已还款";
                type = 2;
                title = "还款金额:";
                break;
        }
        DecimalFormat df = new DecimalFormat("#.00");//保留两位小数
        viewHolder.text_borrowing_item_name.setText(title);
        // Each case writes the chosen amount followed by 元, under the title set just above, e.g.
        // state 9 shows "还款金额:" with act_repaymoney.
        switch (type) {
            case 0:
                viewHolder.text_borrowing_item_money.setText(borrowedList.get(i).getLoan_money() + "元");
                break;
            case 1:
                viewHolder.text_borrowing_item_money.setText(borrowedList.get(i).getAct_loanmoney() + "元");
                break;
            case 2:
                viewHolder.text_borrowing_item_money.setText(borrowedList.get(i).getAct_repaymoney() + "元");
                break;
        }
        // The label and color are set on every call, so a recycled row does not keep the previous
        // entry's status or gray color.
        viewHolder.text_borrowing_item_type.setText(msg);
        viewHolder.text_borrowing_item_type.setTextColor(color);
        return view;
    }


    /**
     * Caches the four text views so they are looked up only when a row is first inflated.
     */
    class ViewHolder {
        public TextView text_borrowing_item_name;//金额标题
        public TextView text_borrowing_item_money;//金额
        public TextView text_borrowing_item_time;//申请时间
        public TextView text_borrowing_item_type;//借款状态

    }
}
