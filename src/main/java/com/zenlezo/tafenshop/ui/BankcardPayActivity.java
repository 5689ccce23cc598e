/*
 * Screen for paying by bank card with an SMS verification code. initView binds views and registers
 * with the default EventBus, and onDestroy unregisters, so events arrive only while the screen is
 * alive. Tapping send requests a code through PaySMSManager. A PAYSENDCODE event then stores the
 * order number and starts a 60-second resend countdown on the button. Tapping confirm checks the
 * user id, the typed code and the stored order number, and shows a toast for the first one
 * missing. A MEMBERPAY event with a non-negative error waits three seconds, starts
 * RefreshHomeTask, opens MainActivity and closes this screen.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.PaySMSManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.TimeCount;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 银行卡
 */

public class BankcardPayActivity extends BaseActivity {

    private static final String            TAG   = "BankcardPayActivity";
    @InjectView(R.id.head_id) ActivityTitleView headId;
    @InjectView(R.id.edit_phone_code) EditText  editPhoneCode;
    @InjectView(R.id.btn_send_sms) Button btnSendSms;
    private PromptDialog   promptDialog;
    private String         userId;
    /**
     * Amount sent with every SMS code request; nothing on this screen reads it from user input.
     */
    private String paymoney  = "0.01";
    /**
     * Stays empty until a PAYSENDCODE event supplies the order number, and confirm treats an empty
     * value as a code that must be fetched again.
     */
    private String orderNo   = "";
    protected EventBus     eventBus = EventBus.getDefault();

    @Override protected int getLayoutId() {
        return R.layout.activity_bankcard_pay;
    }

    @Override protected void initView() {
        ButterKnife.inject(this);
        // Registering after ButterKnife.inject means btnSendSms is already bound when an event
        // tries to start the countdown on it.
        eventBus.register(this);
    }

    @Override protected void onDestroy() {
        // Unregistering before super.onDestroy stops later events from reaching a finished
        // activity and lets the default bus drop its reference to it.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override protected void initData() {
        promptDialog = new PromptDialog(this);
        // Can be null or empty when no user is stored; the confirm check and the delayed home
        // refresh both guard against that.
        userId = SPUtil.getString("user_id");
    }

    @OnClick({ R.id.btn_send_sms, R.id.btn_pay_confirm })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms://发送短信验证码
                // A new manager is built on every tap; the order number that confirm needs is set
                // only later, when a PAYSENDCODE event reaches onEvent.
                PaySMSManager paySMSManager = new PaySMSManager(TAG, this, promptDialog, 0);
                paySMSManager.getPaySMSServer(userId, paymoney);
                break;
            case R.id.btn_pay_confirm://确认代付
                String checkcode = editPhoneCode.getText().toString();
                // The checks run in order and stop at the first failure. For example, a stored
                // user and a typed code with an empty orderNo produce only the re-fetch toast.
                if (userId == null || userId.length() <= 0) {
                    ToastUtil.ShowMainToast("用户登陆异常，请重新登陆");
                } else if (checkcode == null || checkcode.length() <= 0) {
                    ToastUtil.ShowMainToast("验证码不能为空");
                } else if (orderNo == null || orderNo.length() <= 0) {
                    ToastUtil.ShowMainToast("验证码异常，请重新获取");
                }
                break;
            default:
                break;
        }
    }

    @Override protected void setListener() {

        //返回
        headId.setReturnListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                finish();
            }

        });

    }

    /**
     * Only status 1 is handled. The two status_type checks are separate ifs, and each casts
     * event.something to its own bean type.
     */
    @Subscribe public void onEvent(MyEvents event) {

        switch (event.status) {
            case 1:
                if (event.status_type == "PAYSENDCODE") {//发送验证码重新获取
                    PaySmsBean paySmsBean = (PaySmsBean) event.something;
                    if (paySmsBean != null) {
                        // Overwrites any earlier order number, so after a resend confirm uses the
                        // newest one.
                        orderNo = paySmsBean.getData().getOrderNo();
                        // Counts down 60000 ms in 1000 ms ticks on btnSendSms, with the given
                        // label as its restart text.
                        TimeCount time = new TimeCount(60000, 1000, btnSendSms, "重新获取");
                        time.start();//开始倒计时
                    }
                }
                if (event.status_type == "MEMBERPAY") {//确认充值
                    MBeans.BaseBean baseBean = (MBeans.BaseBean) event.something;
                    // Any error value of zero or more counts as success; a negative value leaves
                    // the screen open.
                    if (baseBean.error >= 0) {
                        //延时三秒
                        new Handler().postDelayed(new Runnable() {

                            // Runs on the thread whose Looper the Handler was created on, three
                            // seconds after the event.
                            public void run() {

                                // 执行更新首页的任务
                                if (userId != null && !userId.equals("")) {
                                    new RefreshHomeTask(TAG, userId).start();
                                    Intent intent = new Intent(BankcardPayActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }
                                // finish runs even without a user id, so the screen closes either
                                // way; MainActivity is opened only when a user id is stored.
                                finish();
                            }
                        }, 3000);
                    }
                }
                break;
            default:
                break;
        }
    }

}
