/*
 * Lists contacts, one row per WantCollectTXBean, showing the contact name and phone with buttons
 * to dial or text that contact. getView reuses rows through a ViewHolder tag and sets fresh click
 * listeners on each bind, which capture the final position. The SMS text is built from the row's
 * own record, and its amount due includes the annual money. The list lives in a static field
 * shared by every instance.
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
import com.zenlezo.tafenshop.bean.WantCollectTXBean;
import com.zenlezo.tafenshop.utils.PutSMSUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyMantTXAdapter extends BaseAdapter {
    public Context context;
    private LayoutInflater mInflater;
    /**
     * 数据
     */
    public static List<WantCollectTXBean> data;

    /**
     * Assigns the static list, so every instance sees the list passed most recently.
     */
    public MyMantTXAdapter(Context context, List<WantCollectTXBean> beanList) {
        this.data = beanList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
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

        // The name and phone are shown as they are, with no caption.
        viewHolder.my_want_item_name.setText(data.get(position).getContactname());
        viewHolder.my_want_item_phone.setText(data.get(position).getContactphone());
        viewHolder.my_want_button_rela_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialer with the row's contact phone as a tel: URI.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.get(position).getContactphone()));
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
                int yqcount = data.get(position).getOver_days();
                //姓名
                String cardusername = data.get(position).getCardusername();
                //身份证号
                String idno =data.get(position).getIdno() ;
                //电话号码
                String mobilephone = data.get(position).getMobilephone();
                //应还金额
                double amout = data.get(position).getActual_amount();
                // Null or blank over_moeny counts as 0. Non-numeric text makes parseDouble throw.
                double overMoney = 0;
                if(data.get(position).getOver_moeny()!=null && !data.get(position).getOver_moeny().trim().isEmpty()){
                    overMoney = Double.parseDouble(data.get(position).getOver_moeny());
                }
                double lx = data.get(position).getAnnual_money();
                // The amount due sums actual amount, overdue money and annual money, e.g. 1000 +
                // 50 + 20 = 1070, which "#.00" writes as "1070.00".
                double sumMoney = amout+overMoney+lx;
                String sunMoney = df.format(sumMoney);
                // Under "#.00" zero formats as ".00", so it is shown as "0.00".
                if (sunMoney.equals(".00")) {
                    sunMoney = "0.00";
                } else {
                    sunMoney = df.format(sumMoney);
                }




                // Addressed to the row's contact phone; the sms_body extra carries the text built
                // by PutSMSUtils.putSMS.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + data.get(position).getContactphone()));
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
