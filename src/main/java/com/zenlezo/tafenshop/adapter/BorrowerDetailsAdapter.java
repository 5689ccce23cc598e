/*
 * Renders loan records for one status tab, chosen by the type string given to the constructor: "1"
 * disbursing, "2" awaiting repayment, "3" repaid, "4" overdue. The type is fixed for each adapter,
 * so every row takes the same branch of the status switch. That branch sets the status label, the
 * repayment time and which header blocks are hidden. Each row then shows the borrower name, the
 * loan amount and the annual-rate value, both to two decimals, and a loan date with fallbacks.
 * Rows are reused through a ViewHolder in the view tag, and the list is a static field shared by
 * all instances.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.BorrowerDetailsTypeBean;

import java.text.DecimalFormat;
import java.util.List;

public class BorrowerDetailsAdapter extends BaseAdapter {
    /**
     * Static: every instance, and any code reading it, sees the list passed to the latest
     * constructor call.
     */
    public static List<BorrowerDetailsTypeBean.DataBeanX.DataBean> borrowerList1;
    public Context context;
    /**
     * Holds the status code as a string; the default "-1" matches no case in getView, and the
     * constructor always overwrites it with its argument.
     */
    private String type = "-1";
    private LayoutInflater mInflater;
    public BorrowerDetailsAdapter(Context context, List<BorrowerDetailsTypeBean.DataBeanX.DataBean> borrowedList1, String type) {
        this.type = type;
        mInflater = LayoutInflater.from(context);
        borrowerList1 = borrowedList1;
        this.context = context;
    }
    @Override
    public int getCount() {
        return borrowerList1.size();
    }

    @Override
    public Object getItem(int i) {
        return borrowerList1.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Child views are inflated and looked up only for a new row; recycled rows reuse the
        // holder from the tag.
        if (null == view) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(viewGroup.getContext());
            }
            view = mInflater.inflate(R.layout.borrower_details_item_layout, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.borrower_time_top_text = (TextView) view.findViewById(R.id.borrower_time_top_text);//头部时间
            viewHolder.borrower_text = (TextView) view.findViewById(R.id.borrower_text);//借款人
            viewHolder.borrower_money_text = (TextView) view.findViewById(R.id.borrower_money_text);//借款金额
            viewHolder.borrower_lx_text = (TextView) view.findViewById(R.id.borrower_lx_text);//利息
            viewHolder.borrower_jksj_text = (TextView) view.findViewById(R.id.borrower_jksj_text);//借款时间
            viewHolder.borrower_hksj_text = (TextView) view.findViewById(R.id.borrower_hksj_text);//还款时间
            viewHolder.borrower_type_text = (TextView) view.findViewById(R.id.borrower_type_text);//状态
            viewHolder.borrower_top_mian = (RelativeLayout) view.findViewById(R.id.borrower_top_mian);//头部时间显示
            viewHolder.borrower_top_hksj = (RelativeLayout) view.findViewById(R.id.borrower_top_hksj);//还款时间显示布局
            view.setTag(viewHolder);
        }

        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // The pattern prints two decimals and at least one integer digit, e.g. 1500 becomes
        // "1500.00" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");//保留两位小数
        // A type outside "1" to "4" matches no case, leaving the status label and block visibility
        // as the layout or a recycled row left them.
        switch (type) {
            // Disbursing loans show neither the header time nor the repayment-time block, so both
            // are hidden.
            case "1"://正在放款
                viewHolder.borrower_top_mian.setVisibility(View.GONE);
                viewHolder.borrower_top_hksj.setVisibility(View.GONE);
                viewHolder.borrower_type_text.setText("正在放款");
                break;
            case "2"://待还款
                viewHolder.borrower_top_mian.setVisibility(View.GONE);

                // The repayment time is written only when present; when it is null, the row keeps
                // whatever text it already had.
                if (borrowerList1.get(i).getSys_repay_time() != null) {
                    viewHolder.borrower_hksj_text.setText(borrowerList1.get(i).getSys_repay_time());
                    viewHolder.borrower_time_top_text.setText(borrowerList1.get(i).getSys_repay_time());
                }
                viewHolder.borrower_type_text.setText("待还款");
                break;
            // This branch changes no visibility, so the header and repayment-time blocks stay as
            // inflated.
            case "3"://已完成
                if (borrowerList1.get(i).getSys_repay_time() != null) {
                    viewHolder.borrower_hksj_text.setText(borrowerList1.get(i).getSys_repay_time());
                    viewHolder.borrower_time_top_text.setText(borrowerList1.get(i).getSys_repay_time());
                }

                viewHolder.borrower_type_text.setText("已还款");
                break;

            case "4"://逾期
                viewHolder.borrower_top_mian.setVisibility(View.GONE);
                viewHolder.borrower_type_text.setText("已逾期");

                // The overdue branch writes the repayment time into both the row and the header
                // text, while the header block itself stays hidden.
                viewHolder.borrower_hksj_text.setText(borrowerList1.get(i).getSys_repay_time());
                viewHolder.borrower_time_top_text.setText(borrowerList1.get(i).getSys_repay_time());
                break;
        }

        //显示人名
        if (borrowerList1.get(i).getCardusername() != null) {
            viewHolder.borrower_text.setText(borrowerList1.get(i).getCardusername());
        }

        //显示借款金额
        double moneyDouble = borrowerList1.get(i).getAct_loanmoney();
        // The loan amount goes through df; the ".00" branch writes "0.00" and the other uses the
        // formatted text, so 2000 shows as "2000.00元".
        String forMoney = "";
        String money;
        if (df.format(moneyDouble).equals(".00")) {
            money = "0.00";
            forMoney = money;
        } else {
            money = df.format(moneyDouble);
            forMoney = money;
        }
        viewHolder.borrower_money_text.setText(forMoney + "元");


        //显示利息
        double rateDouble = borrowerList1.get(i).getAnnual_rate();
        // The annual rate is formatted the same way and also ends in 元, e.g. 0.1 shows as "0.10元".
        String forRate = "";
        String rate;
        if (df.format(rateDouble).equals(".00")) {
            rate = "0.00";
            forRate = rate;
        } else {
            rate = df.format(rateDouble);
            forRate = rate;
        }

        viewHolder.borrower_lx_text.setText(forRate + "元");

        //借款时间
        if (borrowerList1.get(i).getLoan_date() != null) {
            // The loan date is preferred and the handle time is the fallback; "暂无" shows when both
            // are null.
            viewHolder.borrower_jksj_text.setText(borrowerList1.get(i).getLoan_date());
        } else if (borrowerList1.get(i).getHandle_time() != null) {
            viewHolder.borrower_jksj_text.setText(borrowerList1.get(i).getHandle_time());
        } else {
            viewHolder.borrower_jksj_text.setText("暂无");
        }

        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        public TextView borrower_text;//借款人
        public TextView borrower_money_text;//借款金额
        public TextView borrower_lx_text;//利息
        public TextView borrower_time_top_text;//头部时间
        public TextView borrower_jksj_text;//借款时间
        public TextView borrower_hksj_text;//还款时间
        public TextView borrower_type_text;//状态
        public RelativeLayout borrower_top_mian;//头部时间显示
        public RelativeLayout borrower_top_hksj;//还款时间显示布局
    }
}
