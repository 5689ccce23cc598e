/*
 * Screen where the user resets a payment password using a phone number, an SMS code, and a new
 * password entered twice. The SMS button sends a code request through SMSManager and starts a
 * 60-second countdown. In that countdown a Timer thread counts up index and posts messages to
 * mHandler, which updates the button on the UI thread. The confirm button validates the fields in
 * order and passes them to UpdatePayPwdManger. The screen closes when a matching MyEvents result
 * arrives over EventBus. initView must run before initData, because initData uses the injected
 * scrollView. The EventBus registration made in initView is undone in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.ui.manager.UpdatePayPwdManger;
import com.zenlezo.tafenshop.utils.ACharmUtils;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.OverScrollView;

import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*忘记余额密码*/
public class ForgetYuePasswordActivity extends BaseActivity {

    private static final String TAG = "ForgetPasswordActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;//标题
    @InjectView(R.id.edit_forget_password) EditText EditForgetPassword;//新密码输入框
    @InjectView(R.id.forget_sms_commit) Button ForgetSMSCommit;//验证码
    @InjectView(R.id.forget_button_commit)
    Button ForgetButtonCommit;//确定
    @InjectView(R.id.edit_forget_phone)
    EditText editForgetphone;//电话号码
    @InjectView(R.id.edit_forget_sms)
    EditText editForgetSMS;//验证码
    @InjectView(R.id.edit_forget_new_password)
    EditText editForgetNewPassword;//确认密码框
    @InjectView(R.id.img_forget_show)
    ImageView ImgForgetShow;
    @InjectView(R.id.img_forget_new_show)
    ImageView imgForgetNewShow;
    @InjectView(R.id.scrollView)
    OverScrollView scrollView;//总界面
    SMSManager smsManger;
    String userid;
    UpdatePayPwdManger updatePayPwdManger;
    private boolean mbDisplayFlg = false;//true 为显示密码，否则隐藏密码
    private boolean mbNewDisplayFlg = false;
    int index = 0;//倒计时计数器
    PromptDialog promptDialog = null;
    protected EventBus eventBus = EventBus.getDefault();
    private Timer timer;
    /**
     * Built during activity construction, so this handler uses the main looper and updates the
     * button on the UI thread. Message 0 is a countdown tick and message 1 ends the countdown;
     * other values do nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Shows the seconds left as 60 minus index; for example, index 15 displays
                // "45后重试".
                ForgetSMSCommit.setText(60 - index + "后重试");
                // Uses res, which is only assigned in initData.
                ForgetSMSCommit.setTextColor(res.getColor(R.color.ivory));
            } else if (1 == msg.what) {
                // Resetting index lets the next countdown start again from 60.
                index = 0;
                ForgetSMSCommit.setEnabled(true);
                ForgetSMSCommit.setText(getString(R.string.button_fs_sms));
            }
            return false;
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_yue_password;
    }

    @Override
    protected void initView() {
        // Must come before any use of the annotated fields.
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        res = getBaseContext().getResources();
        promptDialog = new PromptDialog(this);
        // The stored user id is sent along with the phone number on each SMS request.
        userid = SPUtil.getString("user_id");
        //避免scrollview下键盘不隐藏的问题
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Any scroll of the form hides the soft keyboard.
                InputMethodManager imm  = (InputMethodManager) ForgetYuePasswordActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
            }
        });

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


    @OnClick({R.id.forget_sms_commit,R.id.img_forget_show,R.id.img_forget_new_show,R.id.forget_button_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_sms_commit://验证码
                String phone1 = editForgetphone.getText().toString();
                String forgetsms = editForgetSMS.getText().toString();
                // An empty phone number only shows a prompt. Otherwise isiphone decides whether
                // the number is valid. Only a valid number creates a new SMSManager, sends the
                // request and starts the countdown.
                if (phone1 == null || phone1.equals("")) {
                    ToastUtil.ShowMainToast("输入手机号码");
                } else {
                    boolean check = ACharmUtils.isiphone(phone1, this);
                    if (check) {
                        smsManger = new SMSManager(TAG, this, 2);
                        smsManger.getSMSServer(phone1, userid);
                        startTimeTask();
                    }
                }
                break;
            case R.id.img_forget_show://密码是否显示在界面
                // Each tap flips mbDisplayFlg and swaps the eye icon.
                // HideReturnsTransformationMethod shows the text as plain characters, and
                // PasswordTransformationMethod masks it again.
                if (mbDisplayFlg) {
                    ImgForgetShow.setImageDrawable(getResources().getDrawable(R.drawable.landing_yan_bi));
                    EditForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                } else {
                    ImgForgetShow.setImageDrawable(getResources().getDrawable(R.drawable.landing_yan_open));
                    EditForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                }
                EditForgetPassword.postInvalidate();
                break;
            case R.id.img_forget_new_show://确认密码是否显示在界面
                // Same toggle for the confirmation field, with its own flag, so each field can be
                // shown or hidden on its own.
                if (mbNewDisplayFlg) {
                    imgForgetNewShow.setImageDrawable(getResources().getDrawable(R.drawable.landing_yan_bi));
                    editForgetNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbNewDisplayFlg = false;
                } else {
                    imgForgetNewShow.setImageDrawable(getResources().getDrawable(R.drawable.landing_yan_open));
                    editForgetNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbNewDisplayFlg = true;
                }
                editForgetNewPassword.postInvalidate();
                break;
            case R.id.forget_button_commit://确定
                String newphone = editForgetphone.getText().toString();
                String newSMS = editForgetSMS.getText().toString();
                String newPassword = EditForgetPassword.getText().toString();
                String againPassword = editForgetNewPassword.getText().toString();
                // Checks run in order: valid phone, non-empty SMS code, new password exactly 6
                // characters long, confirmation equal to it. Only the first failing check is
                // reported. For example, "12345" gets the six-digit prompt, while "123456" typed
                // twice is submitted. An invalid phone gets no toast from this method.
                boolean phoneCheck = ACharmUtils.isiphone(newphone, this);
                if (phoneCheck) {
                    if(!ACharmUtils.isNotNull(newSMS))
                    {
                        ToastUtil.ShowToast("请输入验证码");
                    }else{
                        if (newPassword.length() == 6) {
                            if (newPassword.equals(againPassword)) {
                                // A new manager is created for each submission and shares this
                                // screen's promptDialog.
                                updatePayPwdManger = new UpdatePayPwdManger(TAG, ForgetYuePasswordActivity.this, promptDialog);
                                updatePayPwdManger.getUpdatePayPwdServer(newphone, newPassword, newSMS);
                            } else {
                                ToastUtil.ShowToast("两次密码输入不一致");
                            }
                        } else {
                            ToastUtil.ShowToast("请输入正确的六位数字密码");
                        }
                    }
                }
                break;
        }

    }

    /*用于倒计时*/
    private void startTimeTask() {

        // Disabling the button prevents further code requests until message 1 re-enables it.
        ForgetSMSCommit.setEnabled(false);
        ForgetSMSCommit.setTextColor(Color.GRAY);

        // The task runs at once and then every 1000 ms on the timer's own thread, so it only posts
        // messages. Index values 0 to 59 send 60 ticks. At 60 the task sends message 1 and cancels
        // the timer, about 60 seconds after the tap.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (index < 60) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                    timer.cancel();
                }
                index++;
            }
        }, 0, 1000);

    }


    /**
     * Status 1 with type UPDATEPAYPWD, or status 5 with type FOEGETPWD, closes the screen after a
     * 1500 ms delay. Every other event is ignored.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {

            case 1:
                if ("UPDATEPAYPWD" == event.status_type) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);

                }
                break;
            case 5:
                if ("FOEGETPWD" == event.status_type) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
        // Stops event delivery to this activity once it is destroyed.
        eventBus.unregister(this);
        // The null check covers the case where initData never created the dialog. Dismissing it
        // keeps the dialog from outliving the activity's window.
        if (promptDialog!=null){
            promptDialog.dismiss();
        }

    }

}
