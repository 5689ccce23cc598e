/*
 * Lets a user enter a name, ID number, bank card number and phone, request an SMS code and confirm
 * the card binding. isEmpty validates the form before each request and copies the inputs into the
 * card fields. The first send-SMS tap starts the binding through CardBindingManager. A successful
 * PAYSENDCODE event stores orderNo and clears isFirst, so later taps only resend the code for that
 * order. Commit passes userId, the code and orderNo to ConfirmPayManager, and a MEMBERPAY event
 * with error >= 0 leads back to MainActivity after three seconds.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.CardBindingManager;
import com.zenlezo.tafenshop.ui.manager.ConfirmPayManager;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.ACharmUtils;
import com.zenlezo.tafenshop.utils.IdcardValidator;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.TimeCount;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.OverScrollView;
import com.marcoscg.headerdialog.HeaderDialog;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：银行卡认证
 */
public class BankCardApproveActivity extends BaseActivity {
    /**
     * Passed to every manager created here and to RefreshHomeTask.
     */
    private static final String TAG = "BankCardApproveActivity";
    @InjectView(R.id.head_id)
    ActivityTitleView headId;
    @InjectView(R.id.edit_bank_name)
    EditText editBankName;
    @InjectView(R.id.edit_bank_account_crad)
    EditText editBankAccountCrad;
    @InjectView(R.id.edit_bank_crad)
    EditText editBankCrad;
    @InjectView(R.id.edit_phone)
    EditText editPhone;
    @InjectView(R.id.appcove_checkbox)
    ImageView appcoveCheckbox;
    @InjectView(R.id.approce_text_xy_url)
    TextView approceTextXyUrl;
    @InjectView(R.id.approce_button_commit)
    Button approceButtonCommit;
    @InjectView(R.id.scrollView)
    OverScrollView scrollView;
    @InjectView(R.id.registered_text_xy)
    TextView registeredTextXy;
    @InjectView(R.id.btn_send_sms)
    Button btnSendSms;
    @InjectView(R.id.edit_phone_code)
    EditText editPhoneCode;

    /**
     * Created in initData and shared with the binding and confirm managers.
     */
    PromptDialog promptDialog = null;
    /**
     * Registered in initView and unregistered in onDestroy, so events reach onEvent only while the
     * activity is alive.
     */
    protected EventBus eventBus = EventBus.getDefault();

    /**
     * Agreement state toggled by the checkbox image; onCimmitCard refuses to submit while it is
     * false.
     */
    private boolean checkboxXY = false;
    String userId = "";
    /**
     * Empty until the first successful PAYSENDCODE event; onCimmitCard rejects an empty value.
     */
    String orderNo = "";
    /**
     * Read from the launching intent's "money" extra and passed unchanged to the binding request.
     */
    String money = "";
    Intent intent = null;
    private String cardName;            //绑定的姓名
    private String cardSFZ;                    //身份证
    private String cardYHK;                     //银行卡号
    private String cardPhone;                   //手机号码
    /**
     * True selects the binding request on the send-SMS tap. It becomes false after a code is sent
     * and returns to true after a duplicate-order reply.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_crad_approve;
    }

    @Override
    protected void initView() {
        // Views are bound before registering, so an event delivered later finds btnSendSms already
        // assigned.
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    CardBindingManager cardBindingManager;

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        // Built here so it already exists before the user can tap the send-SMS button.
        cardBindingManager = new CardBindingManager(TAG, this, promptDialog);
        // May be empty; commit and the success path both check it before using it.
        userId = SPUtil.getString("user_id");
        money = getIntent().getStringExtra("money");
        // Any scroll of the form hides the soft keyboard, using the scroll view's window token.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public void onScrollChanged() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
            }
        });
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

    @OnClick({R.id.btn_send_sms, R.id.appcove_checkbox, R.id.approce_text_xy_url,
            R.id.approce_button_commit, R.id.text_select_bank_crad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appcove_checkbox: //是否同意协议
                // The drawable and the flag are flipped together, so the picture always matches
                // checkboxXY.
                if (checkboxXY) {
                    appcoveCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    checkboxXY = false;
                } else {
                    appcoveCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    checkboxXY = true;
                }
                break;
            case R.id.text_select_bank_crad: //选择支持的银行卡
                // Only shows a fixed list of supported banks; no input is read or sent.
                showDialog("支持银行", "中国工商银行\n中国农业银行\n中国银行\n中国建设银行\n中国邮政储蓄银行\n平安银行" +
                        "\n中国民生银行\n中国光大银行\n广发银行\n中信银行\n兴业银行\n华夏银行\n交通银行\n招商银行\n上海浦东发展银行");
                break;
            case R.id.approce_text_xy_url: //协议服务的链接
                intent = new Intent(BankCardApproveActivity.this, PublicWebActivity.class);
                // The agreement page address comes from the stored "FWXY" value.
                intent.putExtra("URL", SPUtil.getString("FWXY"));
                startActivity(intent);
                break;
            case R.id.btn_send_sms: //验证短信（绑定银行卡）
                // isEmpty returns true only when every field is valid, despite its name. When it
                // is false no request is sent.
                if (isEmpty()) {
                    if (isFirst) {//首次是绑定银行卡
                        cardBindingManager.getCardBindingServer(money, userId, cardName, cardSFZ, cardYHK, cardPhone);
                    } else {
                        // Resends a code for the orderNo kept from the first binding reply instead
                        // of starting a new binding.
                        SMSManager smsManager = new SMSManager(TAG, this, 4);
                        smsManager.getSMSServer(orderNo, userId);
                    }
                }
                break;
            case R.id.approce_button_commit: //提交认证
                onCimmitCard();
                break;
        }
    }

    /**
     * 提交银行卡认证
     */
    private void onCimmitCard() {
        String checkcode = editPhoneCode.getText().toString();
        // Re-validates the form, so edits made after the code was sent are checked again before
        // confirming.
        if (isEmpty()) {
            if (checkboxXY) {
                // Checks run in order: user id, then the entered code, then orderNo. Only the
                // first failing check shows a toast.
                if (userId == null || userId.equals("")) {
                    ToastUtil.ShowToast("账户ID有误,重新登录再试");
                } else if (checkcode == null || checkcode.length() <= 0) {
                    ToastUtil.ShowMainToast("验证码不能为空");
                } else if (orderNo == null || orderNo.length() <= 0) {
                    ToastUtil.ShowMainToast("验证码异常，请重新获取");
                } else {//确认支付
                    ConfirmPayManager memberConfirmPayManager = new ConfirmPayManager(TAG, this, promptDialog, 0);
                    memberConfirmPayManager.getConfrimPayServer(userId, checkcode, orderNo);
                }
            } else {
                ToastUtil.ShowToast("请阅读并同意银行卡服务协议");
            }
        }
    }

    /**
     * 检查用户输入的内容是否有效
     */
    private boolean isEmpty() {
        // Stores the raw text of the four inputs in the card fields, which the binding call reads
        // afterwards. The checks run in order name, ID, card number, phone, and only the first
        // failing one shows a toast. It returns true only after all four pass.
        IdcardValidator iv = new IdcardValidator();
        cardName = editBankName.getText().toString();
        cardSFZ = editBankAccountCrad.getText().toString();
        cardYHK = editBankCrad.getText().toString();
        cardPhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(cardName)) {
            ToastUtil.ShowToast("请输入与银行卡绑定的真实姓名");
        } else if (TextUtils.isEmpty(cardSFZ) || !iv.isValidatedAllIdcard(cardSFZ)) {
            ToastUtil.ShowToast("请输入正确的身份证(银行卡开户证件)");
        } else if (TextUtils.isEmpty(cardYHK) || !ACharmUtils.checkBankCard(cardYHK)) {
            ToastUtil.ShowToast("请输入有效的银行卡号");
        } else if (!ACharmUtils.isiphone(cardPhone, BankCardApproveActivity.this)) {
            ToastUtil.ShowToast("请输入正确的手机号");
        } else {
            return true;
        }
        return false;
    }

    /**
     * EventBus 接收信息
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 is handled; any other status is ignored here.
        switch (event.status) {
            case 1:       //成功返回的内容
                if (event.status_type == "PAYSENDCODE") {
                    // A resend keeps the orderNo from the first binding reply. For example, the
                    // first tap stores the new order number, and the second tap goes through
                    // SMSManager while this branch is skipped.
                    if (isFirst) {//第一次获取验证码和重新获取验证码的时候，订单号不同
                        PaySmsBean paySmsBean = (PaySmsBean) event.something;
                        if (paySmsBean != null) orderNo = paySmsBean.getData().getOrderNo();
                    }
                    // 60000 ms in 1000 ms steps gives a 60-second countdown on the send button,
                    // which then shows "重新获取".
                    TimeCount time = new TimeCount(60000, 1000, btnSendSms, "重新获取");//验证码发送成功后，倒计时
                    time.start();
                    isFirst = false;
                }
                if (event.status_type == "MEMBERPAY") {
                    MBeans.BaseBean baseBean = (MBeans.BaseBean) event.something;
                    // Setting isFirst back to true makes the next send-SMS tap run the binding
                    // request again, which yields a new orderNo.
                    if (baseBean.msg.equals("订单重复提交")) { //订单重复提交，则返回第一次获取验证码
                        isFirst = true;
                        ToastUtil.ShowToast("请重新获取验证码");
                    }
                    // The duplicate-order check above does not return, so this check still runs
                    // for the same reply. Any error of 0 or more counts as success.
                    if (baseBean.error >= 0) { //添加成功，返回之前的界面
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The home refresh and the jump to MainActivity need a user id.
                                // finish runs after 3000 ms either way.
                                if (userId != null && !userId.equals("")) {
                                    new RefreshHomeTask(TAG, userId).start(); //成功后后，刷新当前数据
                                    Intent intent = new Intent(BankCardApproveActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        }, 3000); //延迟3秒执行
                    }
                }
                break;
        }
    }

    /**
     * Informational dialog used for the supported-bank list; the positive button's listener is
     * empty and adds no action of its own.
     */
    private void showDialog(String title, String meg) {
        new HeaderDialog(this)
                .setColor(getResources().getColor(R.color.ivory))
                .setElevation(false)
                .setTitle(title)
                .setMessage(meg)
                .justifyContent(true)
                .setTitleColor(getResources().getColor(R.color.black))
                .setIconColor(getResources().getColor(R.color.mask_color))
                .setTitleGravity(1)
                .setMessageGravity(1)
                .setTitleMultiline(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

}
