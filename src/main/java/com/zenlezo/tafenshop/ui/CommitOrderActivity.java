/*
 * Shows a checkout screen for cart items passed in the intent, collects a delivery address,
 * submits the order and runs a payment confirmed by an SMS code. initView reads the items, the
 * total and the user state, and initData loads the most recent address. onEvent reacts to MyEvents
 * with status 1 on the default EventBus, keyed by status_type. A commit click posts an
 * OrderUploadBean, COMMITORDER asks for a payment code, PAYSENDCODE opens the code dialog,
 * confirming sends the payment, and MEMBERPAY moves on to the order record screen. The address
 * fields, the order and payment numbers and the two flags are shared state that these steps read
 * and update in turn.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.CommitOrderAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.AddOrderBean;
import com.zenlezo.tafenshop.bean.AddressBean;
import com.zenlezo.tafenshop.bean.CartBean;
import com.zenlezo.tafenshop.bean.OrderAddressBean;
import com.zenlezo.tafenshop.bean.OrderUploadBean;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.ui.manager.CommitOrderManager;
import com.zenlezo.tafenshop.ui.manager.ConfirmPayManager;
import com.zenlezo.tafenshop.ui.manager.OrderDefalutAddressManager;
import com.zenlezo.tafenshop.ui.manager.PaySMSManager;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//提交订单
public class CommitOrderActivity extends BaseActivity {

    /**
     * Passed to every manager created here and used as the log tag.
     */
    private static final String TAG = "CommitOrderActivity";

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.txt_invoice_no)
    TextView txtInvoiceNo;//不开发票
    @InjectView(R.id.txt_coupon)
    TextView txtCoupon;//没有优惠券
    @InjectView(R.id.txt_goods_price)
    TextView txtGoodsPrice;    //商品总价
    @InjectView(R.id.txt_total_freight)
    TextView txtTotalFreight;//总运费
    @InjectView(R.id.txt_total_number)
    TextView txtTotalNumber; //共多少件商品
    @InjectView(R.id.txt_total_price)
    TextView txtTotalPrice; //总价格，商品加运费
    @InjectView(R.id.txt_commit_order)
    TextView txtCommitOrder;//提交订单
    @InjectView(R.id.txt_pay_money)
    TextView txtPayMoney;//总实付
    @InjectView(R.id.txt_no_fee)
    TextView txtNoFee;//余额不足
    @InjectView(R.id.listview)
    ListViewForScrollView listview;
    @InjectView(R.id.rela_address)
    RelativeLayout relaAddress;
    @InjectView(R.id.tv_name_phone)
    TextView tvNameNhone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.rela_no_address)
    RelativeLayout relaNoAddress;

    /**
     * Cart rows from the "data" extra. The adapter shows them, and the commit click turns each one
     * into a GoodBean. The field is null if the extra is absent.
     */
    private List<CartBean.DataBeanX.DataBean> list;

    private PromptDialog promptDialog;

    /**
     * The raw "money" extra. It is shown, sent as goods_amount and as the payment amount, and
     * parsed as a double when COMMITORDER arrives.
     */
    private String totalMoney = "";//传过来的价格

    private String userId = "";//用户ID
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Stays true until the first PAYSENDCODE is handled. While it is true, COMMITORDER asks
     * PaySMSManager for a code using order_sn. After that it uses SMSManager with orderPayNo.
     */
    private boolean isFirstSend = true;//是否第一次发送验证码

    //收货人、电话、收货地址
    private String consignee = "";
    /**
     * Province, city and district joined with no separator, for example "A" + "B" + "C" gives
     * "ABC". The address line shows it in front of the street address.
     */
    private String district = "";
    private String address = "";
    /**
     * Filled only by the code input's completion callback. Because it is a field, it keeps the
     * last completed entry from an earlier dialog.
     */
    private String checkcode = "";//验证码

    private String mobile = "";
    /**
     * Read from ACache in initView. Only the exact string "1" lets a commit click go on to the
     * order request. Any other value, including null, opens the membership dialog.
     */
    private String ACache_rzstatus = "";

    /**
     * Taken from the AddOrderBean of COMMITORDER and sent with the first payment-code request.
     */
    private String order_sn = "";//订单号
    /**
     * Set only from the PaySmsBean of the first PAYSENDCODE. Code resends and the confirm request
     * both depend on it.
     */
    private String orderPayNo = "";//订单支付订单号
    /**
     * Once set, later commit clicks resend the code instead of posting the order again.
     */
    private boolean isCommit = false;//是否提交过订单

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void initView() {
        // Injection has to come before any field access below. Registering lets onEvent receive
        // events until onDestroy unregisters it.
        ButterKnife.inject(this);
        eventBus.register(this);
        userId = SPUtil.getString("user_id");
        //认证状态
        ACache_rzstatus = ACache.get(this).getAsString("acache_rzstatus");
        promptDialog = new PromptDialog(this);
        // Unchecked cast of the serialized extra. initData and the commit click both iterate this
        // list.
        list = (List<CartBean.DataBeanX.DataBean>) getIntent().getSerializableExtra("data");
        totalMoney = getIntent().getStringExtra("money");

        // With "money" = "12.50", the goods price shows "￥12.50", while the pay and total fields
        // show "12.50" without the symbol.
        txtTotalFreight.setText("￥0.00");//总运费
        txtPayMoney.setText(totalMoney);//总实付
        txtTotalPrice.setText(totalMoney);//总价格
        txtGoodsPrice.setText("￥" + totalMoney);//商品总价
    }

    @Override
    protected void initData() {
        // Uses the list set in initView, so a null list reaches the adapter unchanged.
        CommitOrderAdapter commitOrderAdapter = new CommitOrderAdapter(CommitOrderActivity.this, list);
        listview.setAdapter(commitOrderAdapter);
        //获取最近使用收货地址
        OrderDefalutAddressManager orderDefalutAddressManager = new OrderDefalutAddressManager(TAG, CommitOrderActivity.this, promptDialog);
        // The reply comes back through onEvent as DEFALUTADDRESS.
        orderDefalutAddressManager.getOrderAddressServer(userId);
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 is handled. Events with any other status are ignored.
        switch (event.status) {
            case 1:
                // The payload has to be an OrderAddressBean. A null user address shows the "no
                // address" row and leaves the address fields as they were.
                if (event.status_type == "DEFALUTADDRESS") {
                    //拿到默认收货地址
                    OrderAddressBean orderAddressBean = (OrderAddressBean) event.something;
                    //收货地址判断
                    if (orderAddressBean.getData().getUserAddress() != null) {
                        consignee = orderAddressBean.getData().getUserAddress().getConsignee();
                        mobile = orderAddressBean.getData().getUserAddress().getMobile();
                        // Built the same way as in the ADDRESSSHOW and onActivityResult branches,
                        // so all three sources give the same address text.
                        district = orderAddressBean.getData().getUserAddress().getProvince() + orderAddressBean.getData().getUserAddress().getCity() + orderAddressBean.getData().getUserAddress().getDistrict();
                        address = orderAddressBean.getData().getUserAddress().getAddress();
                        relaNoAddress.setVisibility(View.GONE);
                        relaAddress.setVisibility(View.VISIBLE);
                        tvNameNhone.setText(consignee + "  " + mobile);
                        tvAddress.setText(district + address);
                    } else {
                        relaNoAddress.setVisibility(View.VISIBLE);
                        relaAddress.setVisibility(View.GONE);
                    }
                }
                if (event.status_type == "MEMBERPAY") {
                    //跳转到订单记录
                    Intent intent = new Intent(CommitOrderActivity.this, MyOrderRecordActivity.class);
                    startActivity(intent);
                    // Closes checkout after payment so the back key does not return to the paid
                    // order.
                    finish();
                }
                if (event.status_type == "COMMITORDER") {
                    //提交订单成功
                    AddOrderBean addOrderBean = (AddOrderBean) event.something;
                    // isCommit is set before the checks below, so even when a check returns early,
                    // the next commit click resends a code instead of posting the order again.
                    order_sn = addOrderBean.getOrder_sn();
                    isCommit = true;
                    if (order_sn != null && !order_sn.equals("")) {

                    } else {
                        ToastUtil.ShowToast("未找到借款人ID");
                        return;
                    }
                    if (userId != null && !userId.equals("")) {

                    } else {
                        ToastUtil.ShowToast("未找到用户ID");
                        return;
                    }
                    // Throws NumberFormatException if totalMoney is not numeric. "0.00" or a
                    // negative value shows the amount toast and stops here.
                    if (Double.parseDouble(totalMoney) > 0) {

                    } else {
                        ToastUtil.ShowToast("总金额有误");
                        return;
                    }
                    if (isFirstSend) {//只能发一次
                        PaySMSManager paySMSManager = new PaySMSManager(TAG, CommitOrderActivity.this, promptDialog, 5);
                        // The first code request carries order_sn and the amount. Its reply is
                        // expected as PAYSENDCODE with a PaySmsBean.
                        paySMSManager.getPaySMSServer(order_sn, totalMoney);
                    } else {
                        SMSManager smsManager = new SMSManager(TAG, CommitOrderActivity.this, 8);
                        smsManager.getSMSServer(orderPayNo, userId);
                    }
                }

                // The dialog opens on every successful code event. Only the first one carries the
                // pay number.
                if (event.status_type == "PAYSENDCODE") {
                    //发送验证码成功
                    if (isFirstSend && event.something != null) {//当第一次时的时候
                        PaySmsBean codeBean = (PaySmsBean) event.something;
                        orderPayNo = codeBean.getData().getOrderNo();
                    }
                    showPay();
                    // Cleared after showPay, so later COMMITORDER events go through SMSManager.
                    isFirstSend = false;
                }

                // Same update as onActivityResult. A null payload is ignored, which keeps the
                // current address.
                if (event.status_type == "ADDRESSSHOW") {
                    //收货地址显示
                    AddressBean.DataBeanX.DataBean dataBean = (AddressBean.DataBeanX.DataBean) event.something;
                    if (dataBean != null) {
                        consignee = dataBean.getConsignee();
                        mobile = dataBean.getMobile();
                        district = dataBean.getProvince() + dataBean.getCity() + dataBean.getDistrict();
                        address = dataBean.getAddress();
                        tvNameNhone.setText(consignee + "  " + mobile);
                        tvAddress.setText(district + address);
                        relaNoAddress.setVisibility(View.GONE);
                        relaAddress.setVisibility(View.VISIBLE);
                    }
                }

                break;
        }
    }

    /**
     * Builds a non-cancelable full-screen-style dialog with a code input, a cancel button and a
     * confirm button. Confirming checks userId, checkcode and orderPayNo in that order, then
     * starts ConfirmPayManager, whose success arrives as MEMBERPAY.
     */
    private void showPay() {
        final Dialog safeDialog = new Dialog(this, R.style.My_Dialog_Fullscreen);
        safeDialog.setContentView(R.layout.dialog_confirm_pay);
        //取消
        safeDialog.findViewById(R.id.relat_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDialog.dismiss();
            }
        });
        //输入验证码
        VerificationCodeInput verificationCodeInput = (VerificationCodeInput) safeDialog.findViewById(R.id.verificationCodeInput);
        //输入完成的回调，并返回输入的数字
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // Runs only when every digit is entered. A partial entry leaves the previous value
                // in place.
                checkcode = content;
            }
        });
        //确支付
        safeDialog.findViewById(R.id.relat_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the checks, so a failed check leaves it closed until
                // another code event reopens it.
                safeDialog.dismiss();
                if (userId != null && !userId.equals("")) {

                } else {
                    ToastUtil.ShowToast("账户ID有误,重新登录再试");
                    return;
                }
                if (checkcode != null && checkcode.length() > 0) {

                } else {
                    ToastUtil.ShowMainToast("验证码不能为空");
                    return;
                }
                if (orderPayNo != null && orderPayNo.length() > 0) {

                } else {
                    ToastUtil.ShowMainToast("验证码异常，请重新获取");
                    return;
                }
                //确认支付网络请求
                ConfirmPayManager memberConfirmPayManager = new ConfirmPayManager(TAG, CommitOrderActivity.this, promptDialog, 6);
                // The payment is keyed by orderPayNo, not order_sn.
                memberConfirmPayManager.getConfrimPayServer(userId, checkcode, orderPayNo);
            }
        });
        safeDialog.setCanceledOnTouchOutside(false);
        // With both flags off, only the cancel or confirm buttons close the dialog.
        safeDialog.setCancelable(false);//返回键不能关闭对话框
        safeDialog.show();
        WindowManager m = getWindowManager();
        m.getDefaultDisplay();

        safeDialog.getWindow().setGravity(Gravity.CENTER);//居中
        WindowManager.LayoutParams p = safeDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog is sized to its content and centered, rather than filling the screen.
        p.width = p.WRAP_CONTENT;
        safeDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relaAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收货地址管理
                Intent intent = new Intent(CommitOrderActivity.this, ManageAddressActivity.class);
                // Request code 100 is the one onActivityResult checks for. The no-address row
                // below uses the same code.
                startActivityForResult(intent, 100);
            }
        });
        relaNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收货地址管理
                Intent intent = new Intent(CommitOrderActivity.this, ManageAddressActivity.class);
                startActivityForResult(intent, 100);
            }
        });

        txtCommitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交订单组装数据
                OrderUploadBean orderUploadBean = new OrderUploadBean();
                ArrayList<OrderUploadBean.GoodBean> goodBeanList = new ArrayList<>();
                OrderUploadBean.AddressObject addressObject = new OrderUploadBean.AddressObject();

                // All four address parts have to be non-empty. Otherwise the toast appears and
                // nothing is sent.
                if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(consignee) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(district)) {
                } else {
                    ToastUtil.ShowToast("请先选择收件地址等相关信息");
                    return;
                }
                addressObject.setAddress(address);//详细地址
                addressObject.setConsignee(consignee);//收件人
                addressObject.setMobile(mobile);//收件人电话
                addressObject.setDistrict(district);//省份等级城市

                //订单字段组装
                orderUploadBean.setGoods_amount(totalMoney);//商品金额
                orderUploadBean.setUser_id(userId);//用户id
                orderUploadBean.setAddressBean(addressObject);//传地址vo
                // A null list throws here through the for-each loop. An empty list sends an order
                // with no goods.
                for (CartBean.DataBeanX.DataBean bean : list) {
                    OrderUploadBean.GoodBean goodBean = new OrderUploadBean.GoodBean();
                    // The total price is converted to a string by concatenation, and so is the
                    // quantity below.
                    goodBean.setGoods_price(bean.getTotal_price() + "");//商品加属性的总费用
                    goodBean.setGoods_id(bean.getGoods_id());//商品的id
                    goodBean.setGoods_attr(bean.getGoods_attr_id());//属性
                    goodBean.setGoods_number(bean.getGoods_number() + "");//商品数量
                    goodBean.setGoods_name(bean.getTitle());//商品的名称
                    goodBean.setGoods_sn(bean.getGoods_sn());//商品的货号
                    goodBean.setIs_real(bean.getIs_real());//商品是实物还是虚拟物品
                    goodBean.setGoods_cart_id(bean.getId());//购物车id
                    goodBeanList.add(goodBean);
                }
                orderUploadBean.setGoodBeanList(goodBeanList);//商品的集合
                // The constant comes first in equals, so a null status falls to the else branch
                // instead of throwing.
                if ("1".equals(ACache_rzstatus)) {
                    //已经认证
                    Logger.e(TAG, GsonUtils.toJson(orderUploadBean));
                    if (!isCommit) {//没有提交过订单，发送时提交订单
                        CommitOrderManager commitOrderManager = new CommitOrderManager(TAG, CommitOrderActivity.this, promptDialog);
                        // The order is sent as JSON, and its result returns as COMMITORDER.
                        commitOrderManager.getCommitOrderServer(GsonUtils.toJson(orderUploadBean));
                    } else {
                        //已经提交过订单，重发验证码
                        SMSManager smsManager = new SMSManager(TAG, CommitOrderActivity.this, 8);
                        // A resend depends on orderPayNo from the first code event. Before that
                        // event it is still empty.
                        smsManager.getSMSServer(orderPayNo, userId);
                    }

                } else {
                    //未认证
                    memberDialog();
                }
            }
        });
    }

    /**
     * Offers membership when the user is not verified. The open button goes to
     * MemberPrivilegeActivity and closes checkout, and the close button only dismisses the dialog.
     */
    private void memberDialog() {
        //开通会员弹窗
        final Dialog membersDialog = new Dialog(CommitOrderActivity.this, R.style.dialog);
        membersDialog.setContentView(R.layout.dialog_open_member);

        //取消
        membersDialog.findViewById(R.id.rela_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                membersDialog.dismiss();
            }
        });
        //马上开通
        membersDialog.findViewById(R.id.linear_open_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到认证特权页面
                Intent intent = new Intent(CommitOrderActivity.this, MemberPrivilegeActivity.class);
                startActivity(intent);
                // Checkout closes, so returning from the privilege screen does not land back here.
                finish();
            }
        });
        membersDialog.show();
        WindowManager m = getWindowManager();
        m.getDefaultDisplay();

        membersDialog.getWindow().setGravity(Gravity.CENTER);//居中
        WindowManager.LayoutParams p = membersDialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Unlike the pay dialog, this one spans the full window width.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        membersDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data from the request made by the address rows updates the
        // address. A cancel keeps the current one.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            //收货地址请求返回
            AddressBean.DataBeanX.DataBean dataBean = (AddressBean.DataBeanX.DataBean) data.getSerializableExtra("data");
            if (dataBean != null) {
                consignee = dataBean.getConsignee();
                mobile = dataBean.getMobile();
                district = dataBean.getProvince() + dataBean.getCity() + dataBean.getDistrict();
                address = dataBean.getAddress();
                tvNameNhone.setText(consignee + "  " + mobile);
                tvAddress.setText(district + address);
                relaNoAddress.setVisibility(View.GONE);
                relaAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity. The reset then clears the
        // injected view fields.
        eventBus.unregister(this);
        ButterKnife.reset(this);
    }
}
