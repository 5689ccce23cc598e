/*
 * Shows the detail of a single order and sets its state label and action buttons. initView binds
 * the views, registers the activity on the event bus and reads the order id from the launching
 * intent. initData then hands that id to OrderStateManager along with the activity's PromptDialog.
 * onEvent takes an ORDERSTATE event carrying an OrderStateBean, fills the address, order number,
 * creation time and goods list, and derives the state text and button texts from the pay, shipping
 * and order status codes. onDestroy unregisters from the bus and clears the bound views.
 */
package com.zenlezo.tafenshop.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.OrderStateAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.OrderStateBean;
import com.zenlezo.tafenshop.ui.manager.OrderStateManager;
import com.zenlezo.tafenshop.utils.DateUtils;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.Subscribe;

public class OrderStateActivity extends BaseActivity {

    @InjectView(R.id.head_id)
    ActivityTitleView headId;
    @InjectView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @InjectView(R.id.tv_order_state)
    TextView tvOrderState;
    @InjectView(R.id.tv_order_desc)
    TextView tvOrderDesc;
    @InjectView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @InjectView(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @InjectView(R.id.rela_address)
    RelativeLayout relaAddress;
    @InjectView(R.id.txt_goods_price)
    TextView txtGoodsPrice;
    @InjectView(R.id.txt_install_number)
    TextView txtInstallNumber;
    @InjectView(R.id.txt_month_supply)
    TextView txtMonthSupply;
    @InjectView(R.id.install_detail)
    TextView installDetail;
    @InjectView(R.id.txt_total_freight)
    TextView txtTotalFreight;
    @InjectView(R.id.tv_invoice)
    TextView tvInvoice;
    @InjectView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @InjectView(R.id.txt_order_no)
    TextView txtOrderNo;
    @InjectView(R.id.txt_order_time)
    TextView txtOrderTime;
    @InjectView(R.id.txt_pay_time)
    TextView txtPayTime;
    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.txt_cancle_order)
    TextView txtCancleOrder;
    @InjectView(R.id.txt_confirm_order)
    TextView txtConfirmOrder;
    @InjectView(R.id.orderList)
    ListViewForScrollView orderList;

    /**
     * Both start empty and are overwritten in initView; order_id becomes null when the intent
     * carries no "orderId" extra.
     */
    private String userId = "";
    private String order_id = "";
    private static final String TAG = "OrderStateActivity";
    // 等待框
    private PromptDialog promptDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_state;
    }

    @Override
    protected void initView() {
        // setListener and onEvent use the fields declared above, and those fields stay null until
        // this call binds them.
        ButterKnife.inject(this);
        // Registering is what routes MyEvents to onEvent; onDestroy undoes it.
        eventBus.register(this);
        userId = SPUtil.getString("user_id");
        order_id = getIntent().getStringExtra("orderId");
        // Created here so that initData can pass this same dialog to the manager.
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
        // Depends on order_id and promptDialog from initView. Nothing is returned here, and the
        // screen is filled only in onEvent.
        OrderStateManager orderStateManager = new OrderStateManager(TAG, this, promptDialog);
        orderStateManager.getOrderStateServer(order_id);
    }

    @Override
    protected void setListener() {
        headId.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Only status 1 events of type ORDERSTATE are processed; any other status falls through the
     * switch and has no effect.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                if (event.status_type == "ORDERSTATE") {
                    OrderStateBean orderStateBean = (OrderStateBean) event.something;

                    // With no order info, nothing on screen changes.
                    if (orderStateBean.getData().getOrderInfo() != null) {
                        String consignee = orderStateBean.getData().getOrderInfo().getConsignee();
                        String mobile = orderStateBean.getData().getOrderInfo().getMobile();
                        String district = orderStateBean.getData().getOrderInfo().getDistrict();
                        String address = orderStateBean.getData().getOrderInfo().getAddress();
                        // Two spaces separate the name from the phone number. The district and
                        // street address on the next line are joined with no separator.
                        tvAddressPhone.setText(consignee + "  " + mobile);
                        tvAddressDesc.setText(district + address);
                        txtOrderNo.setText("订单编号:" + orderStateBean.getData().getOrderInfo().getId());
                        long addTime = orderStateBean.getData().getOrderInfo().getAdd_time();
                        txtOrderTime.setText("下单时间:" + DateUtils.formatSecond(addTime, "yyyy-MM-dd HH:mm:ss"));

                        // A new adapter is built for each event, so the list shows only the goods
                        // from the latest reply.
                        OrderStateAdapter orderStateAdapter = new OrderStateAdapter(this, orderStateBean.getData().getOrderInfo().getGoodsList());
                        orderList.setAdapter(orderStateAdapter);

                        //设置订单状态
                        int orderStatus = orderStateBean.getData().getOrderInfo().getOrder_status();
                        int payStatus = orderStateBean.getData().getOrderInfo().getPay_status();
                        int shippingStatus = orderStateBean.getData().getOrderInfo().getShipping_status();
                        // payStatus is checked first: 0 means awaiting payment, with cancel and
                        // pay-now buttons; 1 means paying, with both buttons hidden; 2 means paid.
                        // Any other value leaves the label and buttons as the layout had them.
                        if (payStatus == 0) {
                            tvOrderState.setText("待支付");
                            txtCancleOrder.setVisibility(View.VISIBLE);
                            txtConfirmOrder.setVisibility(View.VISIBLE);
                            txtCancleOrder.setText("取消订单");
                            txtConfirmOrder.setText("立即支付");
                        } else if (payStatus == 1) {
                            tvOrderState.setText("付款中");
                            txtCancleOrder.setVisibility(View.INVISIBLE);
                            txtConfirmOrder.setVisibility(View.INVISIBLE);
                        } else if (payStatus == 2) {

                            // Once paid, shippingStatus picks the branch: 0 means awaiting
                            // shipment, with the confirm button turned into cancel order; 1 or 2
                            // means shipped; 4 means closed, but only when orderStatus is also 4.
                            // Other combinations change nothing.
                            if (shippingStatus == 0) {
                                tvOrderState.setText("待发货");
                                txtCancleOrder.setVisibility(View.INVISIBLE);
                                txtConfirmOrder.setVisibility(View.VISIBLE);
                                txtConfirmOrder.setText("取消订单");
                                // Whenever the confirm button offers cancel or delete, its
                                // background is swapped for this shape drawable.
                                Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
                                txtConfirmOrder.setBackground(drawable);
                            } else if (shippingStatus == 1 || shippingStatus == 2) {
                                tvOrderState.setText("卖家已发货");
                                txtCancleOrder.setVisibility(View.VISIBLE);
                                txtConfirmOrder.setVisibility(View.VISIBLE);
                                txtCancleOrder.setText("申请退款");
                                txtConfirmOrder.setText("确认收货");
                                // orderStatus 1 overrides the shipped state just set. For
                                // payStatus 2, shippingStatus 1 and orderStatus 1, the label ends
                                // as trade succeeded, and only a delete-order button is visible.
                                if (orderStatus == 1) {
                                    tvOrderState.setText("交易成功");
                                    txtCancleOrder.setVisibility(View.INVISIBLE);
                                    txtConfirmOrder.setVisibility(View.VISIBLE);
                                    txtConfirmOrder.setText("删除订单");
                                    Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
                                    txtConfirmOrder.setBackground(drawable);
                                }


                            } else if (shippingStatus == 4) {

                                // The closed state needs both shippingStatus 4 and orderStatus 4;
                                // like a finished trade, it offers only delete order.
                                if (orderStatus == 4) {
                                    tvOrderState.setText("交易关闭");
                                    txtCancleOrder.setVisibility(View.INVISIBLE);
                                    txtConfirmOrder.setVisibility(View.VISIBLE);
                                    txtConfirmOrder.setText("删除订单");
                                    Drawable drawable = getResources().getDrawable(R.drawable.shape_corner_15dp_solid_white_stroke_theme);
                                    txtConfirmOrder.setBackground(drawable);
                                }

                            }
                        }


                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events reaching onEvent, and reset then nulls the bound
        // views.
        eventBus.unregister(this);
        ButterKnife.reset(this);
    }
}
