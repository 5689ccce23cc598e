/*
 * Lists loan entries. Each row shows the bank name, loan amount, loan days, receiving bank and an
 * amount read from the annual money field, with yuan or day suffixes. getView inflates a row once,
 * keeps its text views in a ViewHolder tag and refills them from the static list on every bind.
 * Amounts are formatted with two decimals. The list is static, so every instance shares it.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.MyYaoPutMoneyBean;

import java.text.DecimalFormat;
import java.util.List;

public class MyYaoPutMoneyAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * 数据
     */
    public static List<MyYaoPutMoneyBean.DataBean.LoanListBean> list;

    private Context context;

    /**
     * Assigns the static list, which replaces it for every other instance.
     */
    public MyYaoPutMoneyAdapter(Context context, List<MyYaoPutMoneyBean.DataBean.LoanListBean> datas) {
        this.list = datas;
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
    }

    public MyYaoPutMoneyAdapter() {

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // 使用ViewHolder模式。减少findViewById等过程的耗时。
            // getSystemService方法获取LayoutInflater类对象。
            if (mInflater == null) {
                // Falls back to the parent's context when the constructor did not set an inflater.
                mInflater = LayoutInflater.from(parent.getContext());
            }

            // 获取布局文件，第二个参数不可以为null,否在最外层参数widthxx无效。
            convertView = mInflater.inflate(R.layout.item_my_yao_put_money_mx, parent, false);
            viewHolder = new ViewHolder();

            // 初始化ViewHolder各类控件

            viewHolder.my_yao_put_name = (TextView) convertView.findViewById(R.id.my_yao_put_name);
            viewHolder.my_yao_put_jkje_text = (TextView) convertView.findViewById(R.id.my_yao_put_jkje_text);
            viewHolder.my_yao_put_qx_text = (TextView) convertView.findViewById(R.id.my_yao_put_qx_text);
            viewHolder.my_yao_put_skyh_text = (TextView) convertView.findViewById(R.id.my_yao_put_skyh_text);
            viewHolder.my_yao_put_sy_text = (TextView) convertView.findViewById(R.id.my_yao_put_sy_text);
            // 绑定ViewHolder对象
            convertView.setTag(viewHolder);
        } else {
            // 取出ViewHolder对象
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The bank name fills both the name label and the bank label, and both are skipped when it
        // is null.
        if(list.get(position).getBank_name()!=null) {
            String name = list.get(position).getBank_name();
            viewHolder.my_yao_put_name.setText(name);
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        String formytzsySum ;
        // The loan amount is a double here, e.g. 2000 formats as "2000.00" and shows as
        // "2000.00元".
        double mytzsyString=list.get(position).getAct_loanmoney();
        if (df.format(mytzsyString).equals(".00")) {
            formytzsySum = "0.00";
        } else {
            formytzsySum = df.format(mytzsyString);
        }
        viewHolder.my_yao_put_jkje_text.setText(formytzsySum+"元");
        // Loan days get the 天 suffix, e.g. 14 becomes "14天".
        viewHolder.my_yao_put_qx_text.setText(list.get(position).getLoan_days()+"天");
        if(list.get(position).getBank_name()!=null) {
            viewHolder.my_yao_put_skyh_text.setText(list.get(position).getBank_name());
        }
        // A null or empty annual money string counts as "0", and "12.5" parses and shows as
        // "12.50元". Text that isn't a number makes parseDouble throw.
        String   mytjyhsyString=list.get(position).getAnnual_money();
            if (mytjyhsyString == null || mytjyhsyString.equals("")) {
                mytjyhsyString = "0";
            }
            Double mytjyhsySum = Double.parseDouble(mytjyhsyString);
            String tjyhsy;
            if (df.format(mytjyhsySum).equals(".00")) {
                tjyhsy = "0.00";
            } else {
                tjyhsy = df.format(mytjyhsySum);
            }
        viewHolder.my_yao_put_sy_text.setText(tjyhsy+"元");
        return convertView;
    }

   class ViewHolder {
        public TextView my_yao_put_name;
        public TextView my_yao_put_jkje_text;
        public TextView my_yao_put_qx_text;
        public TextView my_yao_put_skyh_text;
        public TextView my_yao_put_sy_text;
    }
}
