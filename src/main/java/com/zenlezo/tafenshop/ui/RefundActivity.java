/*
 * Repayment screen: it requests a loan's figures by the id passed in the intent, shows them, and
 * runs a two-step payment in which a tapped row asks for an SMS pay code and a confirm dialog then
 * sends the entered code with the order number. Replies arrive as MyEvents on the default
 * EventBus, and onEvent routes them to setData, showPay or the return to MainActivity. backType,
 * orderNo, checkcode and the two send flags are shared by the click handler, the event handler and
 * the dialog, so the row tapped last decides which confirm request runs.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.bean.RefundBean;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.ConfirmPayManager;
import com.zenlezo.tafenshop.ui.manager.PaySMSManager;
import com.zenlezo.tafenshop.ui.manager.PutRefundManager;
import com.zenlezo.tafenshop.ui.manager.RefundManager;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.text.DecimalFormat;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 还款活动
 */
public class RefundActivity extends BaseActivity {
    private static final String TAG = "RefundActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView head_title;
    @InjectView(R.id.refund_text_number)
    TextView refundTextNumber;
    @InjectView(R.id.refund_text_tiem_fkr)
    TextView refundTextTiemFkr;
    @InjectView(R.id.refund_text_tiem_jz)
    TextView refundTextTiemJz;
    @InjectView(R.id.refund_text_data_fwf)
    TextView refundTextDataFwf;
    @InjectView(R.id.refund_text_data_lx)
    TextView refundTextDataLx;
    @InjectView(R.id.refund_text_data_je)
    TextView refundTextDataJe;
    @InjectView(R.id.refund_text_data_count)
    TextView refundTextDataCount;
    @InjectView(R.id.relat_refund_yhk)
    RelativeLayout relatRefundYhk;
    @InjectView(R.id.relat_refund_zfb)
    RelativeLayout relatRefundZfb;

    Intent intent;//intent传入值
    /**
     * Default bus of the process; onEvent is the only subscriber method in this class.
     */
    protected EventBus eventBus = EventBus.getDefault();
    RefundManager regundManager;//请求管理类
    PromptDialog promptdialog;//弹框
    RefundBean refundBean;//接收数据
    PutRefundManager putRefundManager;//还款管理类
    /**
     * Set from total_money in setData; a tap on the bank row starts payment only while this is
     * above 0.
     */
    double number = 0;
    /**
     * Set from total_stages in setData; the second row starts payment only while this is above 0.
     */
    double interest = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so a destroyed activity stops receiving events.
        eventBus.unregister(this);
        if (promptdialog !=null){
            promptdialog.dismiss();
        }
        promptdialog.dismiss();

    }

    /**
     * Loan id read from the jkid extra; null or empty blocks the data request and every payment
     * tap.
     */
    String loanIds;//借款唯一标记

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        // Binding views before registering means the fields are set before onEvent can touch them.
        ButterKnife.inject(this);
        eventBus.register(this);
    }


    /**
     * Order number from the last PAYSENDCODE event; both the code resend and the confirm request
     * send it.
     */
    private String orderNo = "";
    private String userId = "";
    private String checkcode = ""; //验证码
    /**
     * While true, the first tap on the bank card row asks for a new pay code and order number;
     * afterwards taps only resend the code for the stored orderNo, until the other row gets its own.
     */
    private boolean isFirstSend = true; //是否初次发送
    /**
     * Counterpart of isFirstSend for the second row: true means the next tap there fetches a new
     * pay code and order number.
     */
    private boolean isOverSend = true;
    private int backType = 1;  // 还款类型，1对应relat_refund_yhk，2对应relat_refund_zfb

    @Override
    protected void initData() {
        // Read once; a null or empty user id makes each payment path show a toast instead of
        // sending a request.
        userId = SPUtil.getString("user_id");
        promptdialog = new PromptDialog(this);
        regundManager = new RefundManager(TAG, this, promptdialog);//实例化对类
        intent = getIntent();
        loanIds = intent.getStringExtra("jkid");
        // Without an id no request is sent, and each payment tap later stops at its own loanIds
        // check.
        if (loanIds == null || loanIds.equals("")) {
            ToastUtil.ShowToast("借款ID未找到,未能为您查询数据");
        } else {
            regundManager.getRefundServer(loanIds);//执行请求
        }

    }


    @Override
    protected void setListener() {
        // head_title must already be injected by initView, or this call throws.
        head_title.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundActivity.this.finish();
            }
        });

    }

    /**
     * Both rows run the same checks in order: user id, loan id, then an amount above 0, and only
     * then send a request. backType is set before the checks so a later PAYSENDCODE event and the
     * confirm dialog know which row asked.
     */
    @OnClick({R.id.relat_refund_yhk, R.id.relat_refund_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relat_refund_yhk:
                backType = 1;
                if (userId != null && !userId.equals("")) {
                    if (loanIds != null && !loanIds.equals("")) {
                        if (number > 0) {
                            SMSManager smsManager = new SMSManager(TAG, this, 6);
                            if (isFirstSend) {
                                PaySMSManager investPayCodeManager = new PaySMSManager(TAG, this, promptdialog, 4);
                                investPayCodeManager.getPaySMSServer(userId, loanIds);
                            } else {
                                // Later taps keep the stored orderNo and only ask for a new code
                                // for it.
                                smsManager.getSMSServer(orderNo, userId);
                            }
                        }else{
                            ToastUtil.ShowToast("无需还款");
                        }
                    } else {
                        ToastUtil.ShowToast("借款ID未找到,未能还款");
                    }

                } else {
                    ToastUtil.ShowToast("用户ID未找到,请重新登录");
                }
                break;
            case R.id.relat_refund_zfb:
                backType = 2;
                if (userId != null && !userId.equals("")) {
                    if (loanIds != null && !loanIds.equals("")) {
                        // interest comes from total_stages, so this row only shows a toast while
                        // that value is missing or 0.
                        if (interest > 0) {
                            SMSManager smsManager = new SMSManager(TAG, this, 7);
                            if (isOverSend) {
                                PaySMSManager investPayCodeManager = new PaySMSManager(TAG, this, promptdialog, 3);
                                investPayCodeManager.getPaySMSServer(userId, loanIds);
                            } else {
                                smsManager.getSMSServer(orderNo, userId);
                            }
                        }else{
                            ToastUtil.ShowToast("利息还款金额为0元,无需先息后本还款");
                        }
                    } else {
                        ToastUtil.ShowToast("借款ID未找到,未能还款");
                    }

                } else {
                    ToastUtil.ShowToast("用户ID未找到,请重新登录");
                }
                break;
        }
    }

    /**
     * Days overdue from the last loaded data; 0 hides the second repayment row.
     */
    int overDays = 0;

    /**
     * 设置还款数据
     *
     * @param data
     */
    public void setData(RefundBean data) {
        // Two fixed decimals and no grouping, e.g. 1234.5 is shown as 1234.50.
        DecimalFormat df = new DecimalFormat("######0.00");
        // A missing bean or payload leaves the screen, number and interest as they were.
        if (data==null||data.getData()==null){
        return;}//为空则直接return; 不处理；
        //申请金额
        double sumMoney = 0;
        // A null or empty total keeps sumMoney at 0, which makes a bank-row tap show a toast
        // instead of paying.
        if (data.getData().getLoanInfo().getTotal_money() != null && !data.getData().getLoanInfo().getTotal_money().equals("")) {
            sumMoney = Double.parseDouble(data.getData().getLoanInfo().getTotal_money());
        }
        number = sumMoney;
        String formlnumber;
        if (df.format(number).equals(".00")) {
            formlnumber = "0.00";
        } else {
            formlnumber = df.format(number);
        }
        refundTextNumber.setText(formlnumber);
        //放款日期
        if (data.getData().getLoanInfo().getLoan_date() != null) {
            refundTextTiemFkr.setText(data.getData().getLoanInfo().getLoan_date());
        }
        //系统还款时间
        if (data.getData().getLoanInfo().getSys_repay_time() != null) {
            refundTextTiemJz.setText(data.getData().getLoanInfo().getSys_repay_time());
        }
        // A null or empty annual_money is treated as 0 and shown as ¥0.00; any other text has to
        // parse as a number, since parseDouble throws on non-numeric input.
        String zfyString = data.getData().getLoanInfo().getAnnual_money();
        if (zfyString == null || zfyString.equals("")) {
            zfyString = "0";
        }
        Double zfySum = Double.parseDouble(zfyString);
        String formlx;
        if (df.format(zfySum).equals(".00")) {
            formlx = "0.00";
        } else {
            formlx = df.format(zfySum);
        }
        refundTextDataLx.setText("¥" + formlx);

        // Same defaulting for getOver_moeny, shown in refundTextDataJe.
        String yujeString = data.getData().getLoanInfo().getOver_moeny();
        if (yujeString == null || yujeString.equals("")) {
            yujeString = "0";
        }
        Double yujeSum = Double.parseDouble(yujeString);
        String formyuje;
        if (df.format(yujeSum).equals(".00")) {
            formyuje = "0.00";
        } else {
            formyuje = df.format(yujeSum);
        }
        refundTextDataJe.setText("¥" + formyuje);
        // A null total_stages leaves interest at its previous value; any string is passed to
        // parseDouble, which throws on non-numeric text such as an empty one.
        if (data.getData().getLoanInfo().getTotal_stages() != null) {
            interest = Double.parseDouble(data.getData().getLoanInfo().getTotal_stages());
        }
        //逾期天数
        overDays = data.getData().getLoanInfo().getOver_days();
        refundTextDataCount.setText(overDays + "天");
        // With no overdue days the second row is hidden, leaving only the bank row to tap.
        if(overDays==0){
            relatRefundZfb.setVisibility(View.GONE);
        }else{
            relatRefundZfb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * eventbus处理事件
     *
     * @param event
     */
    @Subscribe
    public void onEvent(final MyEvents event) {
        // Only status 1 is acted on; every other status goes to default and is ignored.
        switch (event.status) {
            case 1:
                //判断数据类型
                if (event.status_type == "REFUND") {
                    // The cast requires REFUND events to carry a RefundBean, which is both kept in
                    // refundBean and rendered.
                    refundBean = (RefundBean) event.something;
                    setData(refundBean);
                }
                if (event.status_type == "PAYSENDCODE") {
                    // A null payload keeps the previous orderNo, and the confirm dialog still
                    // opens.
                    if (event.something != null) {
                        PaySmsBean codeBean = (PaySmsBean) event.something;
                        orderNo = codeBean.getData().getOrderNo();
                    }
                    showPay();
                    // Example: after a bank-row request, isFirstSend becomes false and isOverSend
                    // true, so the next bank tap only resends a code while a tap on the other row
                    // fetches a new order.
                    if (backType == 1) {
                        isFirstSend = false;
                        isOverSend = true;
                    } else {
                        isOverSend = false;
                        isFirstSend = true;
                    }
                }
                if (event.status_type == "MEMBERPAY") {
                    // The home refresh starts only with a known user id; the jump to MainActivity
                    // is scheduled either way.
                    if (userId != null && !userId.equals("")) {
                        new RefreshHomeTask(TAG, userId).start();
                    }
                    // 完成之后跳转页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            intent = new Intent(RefundActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 2000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 消费者确认支付弹框
     */
    private void showPay() {
        // A new dialog is built on each call, so every PAYSENDCODE event opens another one.
        final Dialog safeDialog = new Dialog(this, R.style.My_Dialog_Fullscreen);
        safeDialog.setContentView(R.layout.dialog_confirm_pay);
        //关闭对话框
        safeDialog.findViewById(R.id.relat_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDialog.dismiss();
            }
        });

        //验证码
        final VerificationCodeInput verificationCodeInput = (VerificationCodeInput) safeDialog.findViewById(R.id.verificationCodeInput);
        // checkcode is set only when the input reports completion, and as a field it outlives the
        // dialog.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                checkcode = content;
            }
        });
        //确认支付
        safeDialog.findViewById(R.id.relat_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the checks, so a failed check leaves only a toast and
                // no dialog open.
                safeDialog.dismiss();
                if (userId != null && !userId.equals("")) {
                    if (checkcode != null && checkcode.length() > 0) {
                        if (orderNo != null && orderNo.length() > 0) {
                            // backType picks the confirm request: argument 5 for the bank row, 4
                            // for the other; any other value sends nothing.
                            if (backType == 1) {
                                ConfirmPayManager memberConfirmPayManager = new ConfirmPayManager(TAG, RefundActivity.this, promptdialog, 5);
                                memberConfirmPayManager.getConfrimPayServer(userId, checkcode, orderNo);

                            } else if (backType == 2) {
                                ConfirmPayManager memberConfirmPayManager = new ConfirmPayManager(TAG, RefundActivity.this, promptdialog, 4);
                                memberConfirmPayManager.getConfrimPayServer(userId, checkcode, orderNo);
                            }
                        } else {
                            ToastUtil.ShowMainToast("验证码异常，请重新获取");
                        }
                    } else {
                        ToastUtil.ShowMainToast("验证码不能为空");
                    }
                } else {
                    ToastUtil.ShowToast("账户ID有误,重新登录再试");
                }
            }
        });

        // Neither outside touches nor the back key close it, so cancel and confirm are the only
        // exits.
        safeDialog.setCanceledOnTouchOutside(false);
        safeDialog.setCancelable(false);
        safeDialog.show();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
        Window dialogWindow = safeDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The size is set after show(), making the window wrap its content and sit centred.
        WindowManager.LayoutParams lp = safeDialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        safeDialog.getWindow().setAttributes(lp);
    }
}
