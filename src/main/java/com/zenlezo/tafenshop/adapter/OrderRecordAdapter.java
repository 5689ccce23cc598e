/*
 * Shows a user's orders, one adapter_my_order row per order. Each order's pay, shipping and order
 * status codes become a status label and up to three action labels. getView records the chosen
 * case on the order with setTypeState, and the click listeners read it back with getTypeState to
 * pick either a toast or a call to the LCallBack passed to the constructor. Each row also nests
 * its own OrderRecordItemAdapter over that order's goods. The static orderData list is shared by
 * all instances and indexed by row position in both binding and clicks.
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
import com.zenlezo.tafenshop.bean.OrderRecordBean;
import com.zenlezo.tafenshop.utils.DateUtils;
import com.zenlezo.tafenshop.utils.Formatdou;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import java.util.List;

public class OrderRecordAdapter extends BaseAdapter {
    /**
     * Static: every instance shares it. Click handlers look orders up here by position, so the
     * list must still hold the same order at that position when a button is tapped.
     */
    public static List<OrderRecordBean.DataBeanX.DataBean> orderData;
    private LayoutInflater mInflater;
    private Context context;
    private LCallBack lCallBack;// 订单操作回调

    /**
     * Receives the order, its row position and an action code. This adapter passes code 1 for
     * cancelling and code 3 for deleting.
     */
    public interface LCallBack {
        void answer(OrderRecordBean.DataBeanX.DataBean dataBean, int pos, int type);
    }

    public OrderRecordAdapter(Context context, LCallBack callBack, List<OrderRecordBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.orderData = data;
        mInflater = LayoutInflater.from(context);
        this.lCallBack = callBack;
    }

    public OrderRecordAdapter() {

    }

    @Override
    public int getCount() {
        return orderData.size();
    }

    @Override
    public Object getItem(int i) {
        return orderData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertview, ViewGroup viewGroup) {
        // Builds or reuses the row, then fills it in this order: date, status label and buttons,
        // click listeners, total, nested goods list.
        ViewHolder view;
        if (convertview == null) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(viewGroup.getContext());
            }
            convertview = mInflater.inflate(R.layout.adapter_my_order, viewGroup, false);
            view = new ViewHolder();
            view.txt_order_date = convertview.findViewById(R.id.txt_order_date);// 订单生成时间
            view.txt_order_status = convertview.findViewById(R.id.txt_order_status);// 交易状态
            view.tv_order_total = convertview.findViewById(R.id.tv_order_total);// 共 订单数 件商品，需付款  多少钱
            view.txt_cancle = convertview.findViewById(R.id.txt_cancle);// 左按钮
            view.txt_now_pay = convertview.findViewById(R.id.txt_now_pay);// 中间按钮
            view.txt_return = convertview.findViewById(R.id.txt_return);// 右按钮
            view.listview_order = convertview.findViewById(R.id.listview_order);// 商品列表
            // 商品列表不自己接收点击，点到商品也是点这一单
            view.listview_order.setEnabled(false);
            view.listview_order.setClickable(false);
            convertview.setTag(view);
        } else {
            view = (ViewHolder) convertview.getTag();
        }
        // 时间
        String dateTime = DateUtils.formatSecond(orderData.get(i).getAdd_time(), "yyyy-MM-dd HH:mm:ss");
        // The order's add_time is passed to DateUtils.formatSecond with a full date-time pattern.
        view.txt_order_date.setText(dateTime);
        // 获取订单状态
        int order_status = orderData.get(i).getOrder_status();
        int shipping_status = orderData.get(i).getShipping_status();
        int pay_status = orderData.get(i).getPay_status();// 0 未付款 1 付款中 2 已付款

        //交易状态 txt_order_status  “等待付款” “付款中” “待发货” “卖家已发货” “交易关闭” “交易成功”
        //左按钮 txt_cancle      “取消订单” “申请退款” “查看物流” “删除订单”
        //中间 txt_now_pay        “立即支付” “提醒发货” “确认收货”  “删除订单”  “查看物流”
        //右侧 txt_return          “申请退款”

        if (pay_status == 0) {// 0 未付款
            //待付款  左边-->“取消订单” 中间-->“立即支付”
            view.txt_order_status.setText("等待付款");
            // Unpaid: the left and middle buttons show and the right one is hidden. typeState 1
            // routes a left tap to the cancel callback.
            view.txt_cancle.setVisibility(View.VISIBLE);
            view.txt_now_pay.setVisibility(View.VISIBLE);
            view.txt_return.setVisibility(View.INVISIBLE);
            view.txt_cancle.setText("取消订单");
            view.txt_now_pay.setText("立即支付");

            orderData.get(i).setTypeState(1);// 记录当前订单状态
        } else if (pay_status == 1) {// 付款中  隐藏所有按钮
            // Paying: all three buttons are hidden, and this branch sets no typeState.
            view.txt_order_status.setText("付款中");
            view.txt_cancle.setVisibility(View.INVISIBLE);
            view.txt_now_pay.setVisibility(View.INVISIBLE);
            view.txt_return.setVisibility(View.INVISIBLE);
        } else if (pay_status == 2) {// 2 已付款
            if (shipping_status == 0) {//0商家未发货  左边-->“申请退款” 中间-->“提醒发货”
                // Paid but not shipped: typeState 4 makes a left tap show the refund toast and a
                // middle tap show the reminder toast.
                view.txt_order_status.setText("待发货");
                view.txt_cancle.setVisibility(View.VISIBLE);
                view.txt_now_pay.setVisibility(View.VISIBLE);
                view.txt_return.setVisibility(View.INVISIBLE);
                view.txt_cancle.setText("申请退款");
                view.txt_now_pay.setText("提醒发货");

                orderData.get(i).setTypeState(4);// 记录当前订单状态

                // This outlined style for the middle button is set in the awaiting-shipment,
                // success and closed cases.
                Drawable drawable = context.getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
                view.txt_now_pay.setBackground(drawable);
            } else if (shipping_status == 1 || shipping_status == 2) {//商家已发货 左边-->“查看物流” 中间--> "确认收货" 右-->"申请退款"
                // Shipping 1 or 2 first gets the shipped layout with typeState 5. The nested check
                // below can then overwrite it.
                view.txt_order_status.setText("卖家已发货");
                view.txt_cancle.setVisibility(View.VISIBLE);
                view.txt_now_pay.setVisibility(View.VISIBLE);
                view.txt_return.setVisibility(View.VISIBLE);
                view.txt_cancle.setText("查看物流");
                view.txt_now_pay.setText("确认收货");
                view.txt_return.setText("申请退款");

                orderData.get(i).setTypeState(5);// 记录当前订单状态

                // Example: pay 2, shipping 1, order 1 first sets typeState 5. This block then
                // swaps in the success label, hides the right button and sets typeState 2, so a
                // left tap goes to the delete callback with code 3.
                if (order_status == 1) {
                    //交易成功  左边-->“删除订单” 中间-->“查看物流”
                    view.txt_order_status.setText("交易成功");
                    view.txt_cancle.setVisibility(View.VISIBLE);
                    view.txt_now_pay.setVisibility(View.VISIBLE);
                    view.txt_return.setVisibility(View.INVISIBLE);
                    view.txt_cancle.setText("删除订单");
                    view.txt_now_pay.setText("查看物流");

                    Drawable drawable = context.getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
                    view.txt_now_pay.setBackground(drawable);

                    orderData.get(i).setTypeState(2);// 记录当前订单状态
                }
            } else if (shipping_status == 4) {
                // Shipping 4 changes the row only when order_status is also 4; otherwise this
                // branch sets nothing.
                if (order_status == 4) {
                    //交易关闭 中间-->“删除订单”
                    view.txt_order_status.setText("交易关闭");
                    view.txt_cancle.setVisibility(View.INVISIBLE);
                    view.txt_now_pay.setVisibility(View.VISIBLE);
                    view.txt_return.setVisibility(View.INVISIBLE);
                    view.txt_now_pay.setText("删除订单");

                    Drawable drawable = context.getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
                    view.txt_now_pay.setBackground(drawable);

                    orderData.get(i).setTypeState(3);// 记录当前订单状态
                }
            }
        }
        // Runs after all the pay branches, so order_status 2 or 3 overrides any of them. Example:
        // pay 2, shipping 0, order 3 first gets the awaiting-shipment layout with typeState 4. It
        // then ends closed with typeState 3, so only the middle delete button shows.
        if (order_status == 3 || order_status == 2) {// 交易关闭
            view.txt_order_status.setText("交易关闭");
            view.txt_cancle.setVisibility(View.INVISIBLE);
            view.txt_now_pay.setVisibility(View.VISIBLE);
            view.txt_return.setVisibility(View.INVISIBLE);
            view.txt_now_pay.setText("删除订单");

            Drawable drawable = context.getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
            view.txt_now_pay.setBackground(drawable);

            orderData.get(i).setTypeState(3);// 记录当前订单状态
        }

        // 左按钮
        view.txt_cancle.setTag(i);
        // The position is kept in the tag and read at tap time, so the listener acts on whatever
        // order the row shows now. The action depends on typeState as stored at the last bind.
        view.txt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // typeState 1 sends code 1 and typeState 2 sends code 3. States 4 and 5 only show
                // toasts, and other values do nothing.
                switch (orderData.get(pos).getTypeState()) {
                    case 1:// 取消订单
                        lCallBack.answer(orderData.get(pos), pos, 1);
                        break;
                    case 2:// 删除订单
                        lCallBack.answer(orderData.get(pos), pos, 3);
                        break;
                    case 4:// 申请退款
                        ToastUtil.ShowToast("退款处理中，请稍后查询..");
                        break;
                    case 5:// 查看物流
                        ToastUtil.ShowToast("物流处理中，请稍后查询..");
                        break;
                }
            }
        });
        // 中间按钮
        view.txt_now_pay.setTag(i);
        view.txt_now_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Only typeState 3 reaches the callback, with code 3. States 2, 4 and 5 show
                // toasts.
                switch (orderData.get(pos).getTypeState()) {
                    case 2:// 查看物流
                        ToastUtil.ShowToast("物流处理中，请稍后查询..");
                        break;
                    case 5:// 确认收货
                        ToastUtil.ShowToast("确认收货成功");
                        break;
                    case 4:// 提醒发货
                        ToastUtil.ShowToast("已提醒发货，请稍后查询..");
                        break;
                    case 3:// 删除订单
                        lCallBack.answer(orderData.get(pos), pos, 3);
                        break;
                }
            }
        });
        // 右按钮 申请退款
        view.txt_return.setTag(i);
        view.txt_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Only typeState 5 makes the right button visible, and only then does a tap show
                // the refund toast.
                switch (orderData.get(pos).getTypeState()) {
                    case 5:
                        ToastUtil.ShowToast("退款处理中，请稍后查询..");
                        break;
                }
            }
        });

        // The count is the number of goods entries, not the sum of their quantities: two entries
        // of three units each give 共2件商品. The amount goes through Double.valueOf and then
        // Formatdou.formatdou.
        view.tv_order_total.setText("共" + orderData.get(i).getGoodsList().size() + "件商品，需付款" +
                Formatdou.formatdou(Double.valueOf(orderData.get(i).getGoods_amount())) + "元");

        // A new nested adapter is built on every bind, so the goods list matches this order even
        // on a recycled row.
        OrderRecordItemAdapter orderRecordItemAdapter = new OrderRecordItemAdapter(context, orderData.get(i).getGoodsList());
        view.listview_order.setAdapter(orderRecordItemAdapter);

        return convertview;
    }

    /**
     * Cached views of one order row, stored as the row's tag.
     */
    class ViewHolder {
        public TextView txt_order_date;//订单生成时间
        public TextView txt_order_status;//交易状态
        public TextView tv_order_total;// 共 订单数 件商品，需付款  多少钱
        public TextView txt_cancle;// “取消订单” “申请退款” “查看物流” “删除订单”
        public TextView txt_now_pay;//  “立即支付” “提醒发货” “确认收货”  “删除订单”  “查看物流”
        public TextView txt_return;//  “申请退款”
        public ListViewForScrollView listview_order;//商品列表
    }

}
