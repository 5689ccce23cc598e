/*
 * Shows a lending confirmation for the loan ids passed in the "loanIds" intent extra. The user
 * pays either with an SMS code entered in a dialog or with a password dialog. initData requests
 * the order through MyYaoPutMoneyManager and starts a once-per-second countdown that closes the
 * screen when it runs out. Server results arrive as EventBus MyEvents in onEvent, which fills the
 * views, keeps the pay order number, opens the code dialog, or leaves the screen after a payment
 * result. The fields loanIds, orderNo, isFirstSend and type are shared between the click handlers
 * and onEvent.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.MyYaoPutMoneyAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.MyYaoPutMoneyBean;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.task.InvestmentReturnTask;
import com.zenlezo.tafenshop.task.RefreshInvestmentTask;
import com.zenlezo.tafenshop.task.RefreshMyPutmMoneyTask;
import com.zenlezo.tafenshop.ui.manager.ConfirmPayManager;
import com.zenlezo.tafenshop.ui.manager.MyYaoPutMoneyManager;
import com.zenlezo.tafenshop.ui.manager.PaySMSManager;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.ui.manager.YueInvestManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;
import com.zenlezo.tafenshop.view.PasswordInputDialog;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//我的出借确认
public class MyYaoPutMoneyActivity extends BaseActivity {

    private static final String TAG = "MyYaoPutMoneyActivity";

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.my_yao_put_text_id)
    TextView myYaoPutTextId;
    @InjectView(R.id.my_yao_put_sum_mmoney_text)
    TextView myYaoPutSumMmoneyText;
    @InjectView(R.id.my_yao_put_account_text)
    TextView myYaoPutAccountText;
    @InjectView(R.id.button_commit_lianlian)
    Button buttonCommitLianlian;
    @InjectView(R.id.button_commit_yue)
    Button buttonCommitYue;
    @InjectView(R.id.my_yao_put_text_data)
    TextView myYaoPutTextData;
    @InjectView(R.id.my_yao_put_list)
    ListViewForScrollView myYaoPutList;

    PromptDialog promptDialog; //加载动画
    /**
     * Countdown seconds, decremented once per tick before display: the first tick after one second
     * shows 300, and the 301st tick reaches 0 and finishes the activity.
     */
    private int recLen = 301;
    Timer timer = new Timer();

    Intent intent;
    /**
     * loanIds is built in setData from the order's loan list, checkcode comes from the code
     * dialog, and userid comes from preferences.
     */
    String jkid = "", userid = "", loanIds = "", checkcode = ""; //借款人ID

    /**
     * Registered in initView and unregistered in onDestroy, so onEvent only receives MyEvents
     * while the activity is alive.
     */
    protected EventBus eventBus = EventBus.getDefault();

    MyYaoPutMoneyAdapter myYaoPutMoneyAdapter;

    MyYaoPutMoneyBean myYaoPutMoneyBean = null;
    MyYaoPutMoneyManager myYaoPutMoneyManager;

    YueInvestManager yueInvestManager = null;
    boolean isZY = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_yao_put_money;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        // An empty or missing user id or extra is not fetched; initNetworks shows a toast instead.
        userid = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(this);
        intent = getIntent();
        jkid = intent.getStringExtra("loanIds"); //接受传来的订单ID
        initNetworks(userid, jkid);
        // Starts the countdown task at a one-second delay and one-second period; the timer is
        // cancelled only when recLen reaches zero.
        timer.schedule(task, 1000, 1000);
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
     * 网络访问
     */
    private void initNetworks(String userid, String id) {
        // Both ids must be non-null and non-empty before the order request is made; the manager
        // reports its result later through onEvent.
        if (userid != null && !userid.equals("") && id != null && !id.equals("")) {
            myYaoPutMoneyManager = new MyYaoPutMoneyManager(TAG, this, promptDialog);
            myYaoPutMoneyManager.getMyYaoPutMoneyServer(userid, id);
        } else {
            ToastUtil.ShowToast("我的订单ID未找到,请重新登录再试!");
        }
    }

    @OnClick({R.id.button_commit_lianlian, R.id.button_commit_yue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_commit_lianlian:
                // type 0 marks the SMS-code flow, so onEvent only opens the code dialog for a
                // PAYSENDCODE event while this flow is active.
                type = 0;
                SMSManager smsManager = new SMSManager(TAG, MyYaoPutMoneyActivity.this, 3);
                // Each check needs state set by the order event: myYaoPutMoneyBean and loanIds
                // stay empty until MYYAOPUTMONEY has arrived.
                if (myYaoPutMoneyBean != null) {
                    if (loanIds != null && !loanIds.equals("")) {
                        if (userid != null && !userid.equals("")) {
                            if (myYaoPutMoneyBean.getData().getTotalmoney() > 0) {
                                // The first click asks for a pay code via PaySMSManager, whose
                                // reply carries the orderNo. Later clicks resend the code for that
                                // stored orderNo through SMSManager.
                                if (isFirstSend) {
                                    PaySMSManager investPayCodeManager = new PaySMSManager(TAG, MyYaoPutMoneyActivity.this, promptDialog, 1);
                                    investPayCodeManager.getPaySMSServer(userid, loanIds);
                                } else {
                                    smsManager.getSMSServer(orderNo, userid);
                                }
                            } else {
                                ToastUtil.ShowToast("总金额有误");
                            }
                        } else {
                            ToastUtil.ShowToast("未找到用户ID");
                        }
                    } else {
                        ToastUtil.ShowToast("未找到借款人ID");
                    }
                } else {
                    ToastUtil.ShowToast("订单被占用");
                }
                break;
            case R.id.button_commit_yue:
                // type 1 marks the password flow, which keeps PAYSENDCODE events from opening the
                // code dialog.
                type = 1;
                if (myYaoPutMoneyBean != null) {
                    PasswordInputDialog passwordInputDialog = new PasswordInputDialog(MyYaoPutMoneyActivity.this);
                    passwordInputDialog.setDialogCallback(new PasswordInputDialog.DialogCallback() {
                        @Override
                        public void dialogOk(String passwd) {
                            //隐藏输入法
                            InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            // Hides the soft keyboard before dismissing the dialog so it does not
                            // stay open over the activity.
                            inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                            Logger.e(TAG, "用户已输入密码");
                            passwordInputDialog.dismiss();
                            yueInvestManager = new YueInvestManager(TAG, MyYaoPutMoneyActivity.this, promptDialog);
                            // Sends the password, user, joined loan ids and the order total as a
                            // string to YueInvestManager; its outcome comes back through onEvent.
                            yueInvestManager.getYueInvestServer(passwd, userid, loanIds, String.valueOf(myYaoPutMoneyBean.getData().getTotalmoney()));
                        }
                    });
                    passwordInputDialog.show();
                } else {
                    ToastUtil.ShowToast("订单被占用");
                }
                break;
        }
    }

    private void showPay() {
        final Dialog safeDialog = new Dialog(MyYaoPutMoneyActivity.this, R.style.My_Dialog_Fullscreen);
        safeDialog.setContentView(R.layout.dialog_confirm_pay);
        // Cancelling closes the dialog and starts InvestmentReturnTask for this user's loan ids.
        safeDialog.findViewById(R.id.relat_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDialog.dismiss();
                new InvestmentReturnTask(TAG, userid, loanIds).start();
            }
        });
        VerificationCodeInput verificationCodeInput = (VerificationCodeInput) safeDialog.findViewById(R.id.verificationCodeInput);

        // checkcode is only updated when the code input reports completion, so a partly typed code
        // leaves the previous value.
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                checkcode = content;
            }
        });

        safeDialog.findViewById(R.id.relat_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDialog.dismiss();
                // Checks run in order (user id, then code, then orderNo), and only the first
                // failing one shows a toast; the dialog is already dismissed in every case.
                if (userid != null && !userid.equals("")) {
                    if (checkcode != null && checkcode.length() > 0) {
                        if (orderNo != null && orderNo.length() > 0) {
                            ConfirmPayManager memberConfirmPayManager = new ConfirmPayManager(TAG, MyYaoPutMoneyActivity.this, promptDialog, 1);
                            memberConfirmPayManager.getConfrimPayServer(userid, checkcode, orderNo);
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
        // The dialog cannot be closed by back or outside touches, so it leaves only through its
        // cancel or confirm button.
        safeDialog.setCanceledOnTouchOutside(false);
        safeDialog.setCancelable(false);
        safeDialog.show();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay();
        safeDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = safeDialog.getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置对话框的高度适应内容
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        safeDialog.getWindow().setAttributes(lp);
    }

    @Subscribe
    public void onEvent(MyEvents myEvents) {
        // status 1 handles successful results and status 2 a failed payment; each branch is
        // further selected by status_type.
        switch (myEvents.status) {
            case 1:
                if (myEvents.status_type == "MYYAOPUTMONEY") {
                    if (myEvents.something != null) {
                        // Keeping the bean enables both commit buttons, and setData also builds
                        // loanIds from it.
                        myYaoPutMoneyBean = (MyYaoPutMoneyBean) myEvents.something;
                        setData(myYaoPutMoneyBean);
                    }
                }
                if (myEvents.status_type == "PAYSENDCODE" && type == 0) {
                    // orderNo is taken only from the first code reply; later resends keep the
                    // stored number but still reopen the dialog below.
                    if (isFirstSend && myEvents.something != null) {
                        PaySmsBean codeBean = (PaySmsBean) myEvents.something;
                        orderNo = codeBean.getData().getOrderNo();
                    }
                    isFirstSend = false;
                    showPay();
                }

                // After a successful payment both refresh tasks run when a user id exists, then
                // the record screen opens after 1.3 seconds and this screen finishes.
                if (myEvents.status_type == "MEMBERPAY") {
                    if (userid != null && !userid.equals("")) {
                        new RefreshInvestmentTask(TAG, "", "", "", userid, 1).start();
                    }
                    if (userid != null && !userid.equals("")) {
                        new RefreshMyPutmMoneyTask(TAG, userid).start();
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            intent = new Intent(MyYaoPutMoneyActivity.this, InvestRecordActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1300);
                }
                break;
            case 2:
                // A failed payment closes this screen after the same 1.3 second delay without
                // opening another screen.
                if (myEvents.status_type == "MEMBERPAY") {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1300);
                }
                break;
        }
    }

    public void setData(MyYaoPutMoneyBean data) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (data != null && data.getData() != null) {
            // Appends each loan id, with a comma after every one but the last, to whatever loanIds
            // already holds; ids 12 and 15 give "12,15".
            for (int i = 0; i < data.getData().getLoanList().size(); i++) {
                if (i == data.getData().getLoanList().size() - 1) {
                    loanIds = loanIds + data.getData().getLoanList().get(i).getId();
                } else {
                    loanIds = loanIds + data.getData().getLoanList().get(i).getId() + ",";
                }
            }
            double mytzsyString = data.getData().getTotalmoney();
            // Formats the total to two decimals, so 1234.5 is shown as "¥1234.50".
            String s = df.format(mytzsyString).equals(".00") ? "0.00" : df.format(mytzsyString);
            myYaoPutSumMmoneyText.setText("¥" + s);

            if (data.getData().getInvestInfo().getBank_info() != null) {
                myYaoPutAccountText.setText(data.getData().getInvestInfo().getBank_info());
            }

            // The list shows the same loan list whose ids were joined above.
            myYaoPutMoneyAdapter = new MyYaoPutMoneyAdapter(this, data.getData().getLoanList());
            myYaoPutList.setAdapter(myYaoPutMoneyAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass call so no further events reach this activity.
        eventBus.unregister(this);
    }

    /**
     * 下单定时
     */
    TimerTask task = new TimerTask() {
        public void run() {
            MyYaoPutMoneyActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread because the timer's own thread cannot touch
                    // myYaoPutTextData; the number is shown in red through an HTML font tag.
                    recLen--;
                    String second = recLen + "";
                    String string = "请在<font color=\"#df3031\">" + second + "</font>秒之前完成操作,倒计时结束后该借款用户将被释放!!";
                    myYaoPutTextData.setText(Html.fromHtml(string));
                    // At zero the timer is cancelled so no further ticks run, and the screen
                    // closes.
                    if (recLen <= 0) {
                        timer.cancel();
                        finish();
                    }
                }
            });
        }
    };

    /**
     * Stays true until the first PAYSENDCODE event of the SMS flow, which switches later clicks to
     * resending the code.
     */
    private boolean isFirstSend = true;
    private String orderNo = "";
    private int type = 0;

}
