/*
 * Lists contact records for a collection page, one row per record, showing the peer phone number
 * and call count with a call button and an SMS button. getView reuses rows through a ViewHolder
 * tag and sets new click listeners on each bind, so they capture the current final position. The
 * call button opens the dialer for that row's number. The SMS button builds its text from the
 * overdue user held in the WantCollectBean given to the constructor, so every row sends the same
 * message to that user's contact phone. The record list is kept in a static field shared by all
 * instances.
 */
package com.zenlezo.tafenshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.WantCollectBean;
import com.zenlezo.tafenshop.utils.PutSMSUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyMantCYAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater mInflater;
    /**
     * 数据
     */
    public static List<WantCollectBean.DataBeanX.PageBean.DataBean> data;
    /**
     * Supplies the overdue user's details to every SMS button; the SMS handler does not read the
     * row's record.
     */
    WantCollectBean wantCollectBean;

    /**
     * Assigns the static data list, which replaces it for every other instance too.
     */
    public MyMantCYAdapter(Context context, List<WantCollectBean.DataBeanX.PageBean.DataBean> beanList, WantCollectBean wantCollectBean) {
        this.data = beanList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.wantCollectBean =wantCollectBean;
    }



    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Local holder, filled either from a new inflate or from the tag of a recycled view.
        ViewHolder viewHolder;
        if (convertView == null) {
            // 使用ViewHolder模式。减少findViewById等过程的耗时。
            // getSystemService方法获取LayoutInflater类对象。
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }

            // 获取布局文件，第二个参数不可以为null,否在最外层参数widthxx无效。
            convertView = mInflater.inflate(R.layout.item_my_want_collect, parent, false);
            viewHolder = new ViewHolder();

            // 初始化ViewHolder各类控件
            viewHolder.my_want_item_name = (TextView) convertView.findViewById(R.id.my_want_item_name);
            viewHolder.my_want_item_phone = (TextView) convertView.findViewById(R.id.my_want_item_phone);
            viewHolder.my_want_button_rela_call = (RelativeLayout) convertView.findViewById(R.id.my_want_button_rela_call);
            viewHolder.my_want_button_rela_sms = (RelativeLayout) convertView.findViewById(R.id.my_want_button_rela_sms);


            // 绑定ViewHolder对象
            convertView.setTag(viewHolder);
        } else {
            // 取出ViewHolder对象
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both labels prefix a fixed caption to the record's peer number and call count.
        viewHolder.my_want_item_name.setText("电话号码:"+data.get(position).getPeer_number());
        viewHolder.my_want_item_phone.setText("通话次数:"+data.get(position).getGeshu());
        viewHolder.my_want_button_rela_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read from data at click time, so it reflects the list contents
                // when the button is pressed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.get(position).getPeer_number()));
                // The dial screen needs no CALL_PHONE permission.
                context.startActivity(intent);

            }
        });

        viewHolder.my_want_button_rela_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //格式化
                DecimalFormat df = new DecimalFormat("#.00");
                //逾期天数
                int yqcount = wantCollectBean.getData().getOverdueUser().getOver_days();
                //姓名
                String cardusername = wantCollectBean.getData().getOverdueUser().getContact_name();
                //身份证号
                String idno =wantCollectBean.getData().getOverdueUser().getId_number() ;
                //电话号码
                String mobilephone = wantCollectBean.getData().getOverdueUser().getMobile_phone();
                //应还金额
                double amout = wantCollectBean.getData().getOverdueUser().getAct_loanmoney();
                // A null over_moeny counts as 0; text that isn't a number makes parseDouble throw.
                double overMoney = 0;
                if(wantCollectBean.getData().getOverdueUser().getOver_moeny()!=null){
                    overMoney = Double.parseDouble(wantCollectBean.getData().getOverdueUser().getOver_moeny());
                }
                // The amount due is loan money plus overdue money, e.g. 1000 + 35.5 = 1035.5,
                // formatted as "1035.50".
                double sumMoney = amout+overMoney;
                String sunMoney = df.format(sumMoney);
                // The "#.00" pattern prints zero as ".00", so that case is rewritten as "0.00";
                // other values keep their formatted text.
                if (sunMoney.equals(".00")) {
                    sunMoney = "0.00";
                } else {
                    sunMoney = df.format(sumMoney);
                }


                // ACTION_SENDTO with an smsto: URI opens a messaging screen addressed to the
                // overdue user's contact phone.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + wantCollectBean.getData().getOverdueUser().getContact_phone()));
                // The message text goes in the sms_body extra, built by PutSMSUtils.putSMS from
                // overdue days, name, amount, ID number, mobile phone and 2, in that order.
                intent.putExtra("sms_body", PutSMSUtils.putSMS(yqcount,cardusername,sunMoney,idno,mobilephone,2));
                context.startActivity(intent);


            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView my_want_item_name;
        public TextView my_want_item_phone;
        public RelativeLayout my_want_button_rela_call;
        public RelativeLayout my_want_button_rela_sms;
    }
}
