/*
 * Shows investor rows in a list. Each row has an avatar, a name, loan days, a loan amount, a
 * principal-plus-interest amount and a check image whose click is passed back to the caller. The
 * constructor stores the list, an inflater and the LCallBack. getView inflates a row once, keeps
 * its views in a ViewHolder tag, then fills them from the list entry at that position. The check
 * image carries its row position as a tag, so the shared onClickListener can look up the entry and
 * hand it and the position to LCallBack.answer. The list sits in a static field, so every instance
 * reads the last list passed in.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.InvestmentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class InvestmentListAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater mInflater;
   /**
    * Set on each getView call to the holder of the row being bound, so it refers to that row only
    * until the next call.
    */
   ViewHolder viewHolder;
    /**
     * 数据
     */
    public static List<InvestmentListBean.DataBeanX.InvestorListBean.DataBean> beanList;

    /**
     * Receives check-image clicks; onClickListener calls it without a null check, so it must be
     * set before any click.
     */
    LCallBack lCallBack;

    /**
     * Assigns the static beanList, so a new adapter changes the data seen by every other instance
     * of this class.
     */
    public InvestmentListAdapter(Context context, LCallBack lCallBack,List<InvestmentListBean.DataBeanX.InvestorListBean.DataBean> list) {
        this.lCallBack=lCallBack;
        this.beanList = list;
        this.mInflater = LayoutInflater.from(context);
        this.context =context;
    }
    public InvestmentListAdapter() {
    }
    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public InvestmentListBean.DataBeanX.InvestorListBean.DataBean getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // 使用ViewHolder模式。减少findViewById等过程的耗时。
            // getSystemService方法获取LayoutInflater类对象。
            if (mInflater == null) {
                // Falls back to the parent's context when the constructor did not set an inflater.
                mInflater = LayoutInflater.from(parent.getContext());
            }

            // 获取布局文件，第二个参数不可以为null,否在最外层参数widthxx无效。
            convertView = mInflater.inflate(R.layout.item_investment_list, parent, false);
            viewHolder = new ViewHolder();
        // 初始化ViewHolder各类控件
            viewHolder.investment_item_img = (CircleImageView) convertView.findViewById(R.id.investment_item_img);
            viewHolder.investment_item_name = (TextView) convertView.findViewById(R.id.investment_item_name);
            viewHolder.investment_item_data = (TextView) convertView.findViewById(R.id.investment_item_data);
            viewHolder.investment_item_money = (TextView) convertView.findViewById(R.id.investment_item_money);
            viewHolder.investment_item_benxi = (TextView) convertView.findViewById(R.id.investment_item_benxi);
            viewHolder.image_chack = (ImageView) convertView.findViewById(R.id.image_chack);
            // 绑定ViewHolder对象
            convertView.setTag(viewHolder);
        }else {
            // 取出ViewHolder对象
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A check value of 1 shows the selected drawable and any other value shows the unselected
        // one, so the image is reset on every bind of a recycled row.
        if(beanList.get(position).getCheck()==1){
            viewHolder.image_chack.setImageDrawable(context.getResources().getDrawable(R.drawable.investment_list_yes));
        }else{
            viewHolder.image_chack.setImageDrawable(context.getResources().getDrawable(R.drawable.investment_list_no));
        }
        // The tag is set on every bind because rows are recycled; the listener reads it at click
        // time to find the current position.
        viewHolder.image_chack.setOnClickListener(onClickListener);
        viewHolder.image_chack.setTag(position);
        if(beanList.get(position).getHead_image()!=null){
            Glide.with(context).load(beanList.get(position).getHead_image()).into(viewHolder.investment_item_img);
        }
        if(beanList.get(position).getName()!=null){
            String name =beanList.get(position).getName();
            viewHolder.investment_item_name.setText(name);

        }
        // Loan days get the 天 suffix, e.g. 30 becomes "30天".
        viewHolder.investment_item_data.setText(beanList.get(position).getLoan_days()+"天");
        //格式化
        DecimalFormat df = new DecimalFormat("#0.00");
        // An empty or ".00" amount string is read as "0.00" before parsing, and "1500" shows as
        // "1500.00". Text that isn't a number makes parseDouble throw.
        if(beanList.get(position).getAct_loanmoney()!=null) {
        String as = beanList.get(position).getAct_loanmoney();
         if (as == null || as.equals("") || as.equals(".00")) {
            as = "0.00";
         }
        Double loanMoney = Double.parseDouble(as);
        viewHolder.investment_item_money.setText(df.format(loanMoney) );
    }    if(beanList.get(position).getBenxi_moeny()!=null) {
        String as = beanList.get(position).getBenxi_moeny();
        if (as == null || as.equals("") ||as.equals(".00")) {
            as = "0.00";
        }
        Double money = Double.parseDouble(as);
        viewHolder.investment_item_benxi.setText(df.format(money));
    }
        return convertView;
    }
    /**
     * 列表中勾选按钮的点击回调
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            // The position comes from the tag set in getView, then getItem reads that entry from
            // the static list.
            int position = (Integer) v.getTag();
            lCallBack.answer(getItem(position), position);

        }
    };

    /**
     * Implemented by the caller to receive the clicked entry together with its row position.
     */
    public  interface  LCallBack{
        public void answer(InvestmentListBean.DataBeanX.InvestorListBean.DataBean dataBean,int positon);
    }

           class ViewHolder {
            public CircleImageView investment_item_img;
            public TextView investment_item_name;
            public TextView investment_item_data;
            public TextView investment_item_money;
            public TextView investment_item_benxi;
               public ImageView image_chack;
        }
}
