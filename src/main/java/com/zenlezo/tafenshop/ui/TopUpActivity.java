/*
 * Recharge screen that takes an amount, sends an SMS code and confirms payment. initData reads the
 * balance and bank name from the Intent extras, and a TextWatcher shows balance plus amount as the
 * resulting balance. The first code request goes through PaySMSManager. Its "PAYSENDCODE" reply
 * supplies orderNo and starts a 60 s countdown. Later code requests go through SMSManager with
 * that orderNo. Confirming needs userid, the code and orderNo. A "MEMBERPAY" reply waits 1.5 s,
 * then starts a balance refresh and closes the screen.
 */
package com.zenlezo.tafenshop.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.task.RefreshMyPutmMoneyTask;
import com.zenlezo.tafenshop.ui.manager.ConfirmPayManager;
import com.zenlezo.tafenshop.ui.manager.PaySMSManager;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.TimeCount;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.text.DecimalFormat;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 充值页面
 */
public class TopUpActivity extends BaseActivity {
    private static final String TAG = "TopUpActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.topup_text_kyye)
    TextView topupTextKyye;
    @InjectView(R.id.topup_text_czhye)
    TextView topupTextCzhye;
    @InjectView(R.id.topup_text_crad)
    TextView topupTextCrad;
    @InjectView(R.id.edit_forget_money)
    EditText editForgetMoney;
    @InjectView(R.id.edit_forget_pwd)
    EditText editForgetPwd;
    @InjectView(R.id.text_update)
    TextView textUpdate;
    @InjectView(R.id.edit_forget_sms)
    EditText editForgetSms;
    @InjectView(R.id.forget_sms_commit)
    Button forgetSmsCommit;

    /**
     * Parsed from the "balance" extra in initData. It stays 0.00 when the extra is null or empty.
     */
    double availabal = 0.00;// 可用余额
    /**
     * Holds the last computed balance plus amount, which afterTextChanged formats for display.
     */
    Double reCharegeMoney = 0.00;//充值后余额

    PromptDialog promptDialog = null;
    EventBus eventBus = EventBus.getDefault();
    String userid = "";
    /**
     * Cleared after the first "PAYSENDCODE" reply, so later taps use the resend path with orderNo.
     */
    private boolean isFirstSend = true;// 是否是第一次发送验证码
    /**
     * Filled only from the first code reply. The confirm step refuses to run while it is empty.
     */
    private String orderNo = "";
    private String acountSumString = "";
    private String bankName= "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);// 绑定
        // An empty or null user id blocks both sending a code and confirming.
        userid = SPUtil.getString("user_id");
    }

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        acountSumString = getIntent().getStringExtra("balance");
        bankName = getIntent().getStringExtra("bankName");
        if (acountSumString != null && !acountSumString.equals("")) {
            availabal = Double.parseDouble(acountSumString);
        }
        topupTextKyye.setText(acountSumString + "元");
        topupTextCrad.setText(bankName);
        initEdit();
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 充值金额变化监听,充值后余额变化
     */
    private void initEdit() {
        editForgetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a balance of 100.5 with 20 typed gives 120.5, shown as "￥120.50".
                String formMoney = "0.00";
                DecimalFormat df = new DecimalFormat("#0.00");
                // When the field is emptied, or the text does not parse, reCharegeMoney keeps its
                // previous value, so the last sum stays on screen.
                if (s.toString() != null && !s.toString().equals("")) {
                    try {
                        double money = Double.parseDouble(s.toString());
                        reCharegeMoney = availabal + money;
                    } catch (NumberFormatException e) {
                        // Incomplete input such as "." or "-": keep the last shown value.
                    }
                }

                // The "#0.00" pattern always writes a leading digit, for example 0 becomes "0.00".
                if (df.format(reCharegeMoney).equals(".00")) {
                    formMoney = "0.00";
                } else {
                    formMoney = df.format(reCharegeMoney);
                }
                topupTextCzhye.setText("￥" + formMoney);
            }
        });
    }

    @OnClick({R.id.forget_sms_commit, R.id.text_update, R.id.recharge_button_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_sms_commit:// 获取验证码
                // The amount is read only for the code request. The confirm step sends just the
                // code and orderNo.
                String money = editForgetMoney.getText().toString();
                if (userid == null || userid.equals("")) {
                    ToastUtil.ShowToast("未找到用户ID");
                    return;
                }
                if (money == null || money.equals("")) {
                    ToastUtil.ShowToast("金额有误");
                    return;
                }
                // Zero and negative amounts are rejected before any request is made.
                if (!(Double.parseDouble(money) > 0)) {
                    ToastUtil.ShowToast("金额有误");
                    return;
                }
                // The first send creates the order with the user id and amount. A resend only
                // passes the existing orderNo and user id.
                if (isFirstSend) {
                    // 首次发送验证码
                    PaySMSManager investPayCodeManager = new PaySMSManager(TAG, TopUpActivity.this, promptDialog, 2);
                    investPayCodeManager.getPaySMSServer(userid, money);
                } else {
                    // 再次发送验证码
                    SMSManager smsManager = new SMSManager(TAG, TopUpActivity.this, 5);
                    smsManager.getSMSServer(orderNo, userid);
                }
                break;
            case R.id.recharge_button_commit:// 充值提交
                String checkcode = editForgetSms.getText().toString();
                if (userid == null || userid.equals("")) {
                    ToastUtil.ShowToast("账户ID有误,重新登录再试");
                    return;
                }
                if (checkcode == null || checkcode.length() <= 0) {
                    ToastUtil.ShowMainToast("验证码不能为空");
                    return;
                }
                // orderNo is set only by a successful first code reply, so confirming before
                // requesting a code is refused.
                if (orderNo == null || orderNo.length() <= 0) {
                    ToastUtil.ShowMainToast("验证码异常，请重新获取");
                    return;
                }
                // Sends user id, SMS code and orderNo. Success comes back as a "MEMBERPAY" event.
                ConfirmPayManager memberConfirmPayManager = new ConfirmPayManager(TAG, TopUpActivity.this, promptDialog, 2);
                memberConfirmPayManager.getConfrimPayServer(userid, checkcode, orderNo);
                break;
        }
    }

    /**
     * 订阅方法
     *
     * @param event
     */
    @Subscribe  //订阅方法,这个方法用来接收发布者任务线程的消息.
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // Replies to both first sends and resends arrive as this event type, but only the
                // first one reads orderNo from the payload.
                if (event.status_type == "PAYSENDCODE") {
                    // 验证码
                    if (isFirstSend) {
                        PaySmsBean sendBean = (PaySmsBean) event.something;
                        if (sendBean != null) {
                            orderNo = sendBean.getData().getOrderNo();
                        }
                    }
                    // Counts down 60000 ms in 1000 ms steps on the code button, with "重新获取" as its
                    // text.
                    TimeCount time = new TimeCount(60000, 1000, forgetSmsCommit, "重新获取");// 构造CountDownTimer对象
                    time.start();
                    isFirstSend = false;
                }
                if (event.status_type == "MEMBERPAY") {
                    // 充值提交
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            // 刷新数据
                            if (userid != null && !userid.equals("")) {
                                RefreshMyPutmMoneyTask refreshMyPutmMoneyTask = new RefreshMyPutmMoneyTask(TAG, userid);
                                refreshMyPutmMoneyTask.start();
                            }
                            finish();
                        }
                    }, 1500);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this finished screen. The prompt dialog is
        // dismissed if it was created.
        eventBus.unregister(this);
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

}
