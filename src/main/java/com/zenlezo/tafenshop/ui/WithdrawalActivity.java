/*
 * Lets a user withdraw money: it shows the balance and bank passed in the launching intent, reads
 * an amount and a trade password, asks for confirmation and hands the request to
 * ConfirmPayManager. Control runs from the commit click to onViewClicked, then to showCrad, then
 * to the dialog's confirm button, which starts the server call. The activity also listens on the
 * default EventBus, and a successful "MEMBERPAY" event makes it refresh account data and close.
 * userId and promptDialog are set up in initData and shared by the confirm path and the event
 * handler.
 */
package com.zenlezo.tafenshop.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.task.RefreshInvestmentTask;
import com.zenlezo.tafenshop.task.RefreshMyPutmMoneyTask;
import com.zenlezo.tafenshop.ui.manager.ConfirmPayManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ShowDialog;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawalActivity extends BaseActivity {
    private static final String TAG = "WithdrawalActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_withdrawal_yue)
    TextView tvWithdrawalYue;
    @InjectView(R.id.tv_withdrawal_crad)
    TextView tvWithdrawalCrad;
    @InjectView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @InjectView(R.id.recharge_button_commit)
    Button forgetSmsCommit;
    @InjectView(R.id.et_withdrawal_psw)
    EditText etWithdrawalPsw;
    /**
     * Created in initData and handed to ConfirmPayManager, so the manager's prompt is shown on
     * this activity; onDestroy dismisses it.
     */
    PromptDialog promptDialog = null;

    String ACache_availabal = null;

    /**
     * Read from SPUtil under "user_id" in initData; the payment call and both refresh tasks use
     * it, and the tasks are skipped while it is empty.
     */
    String userId = "";
    String acountSumString = "";
    String bankName = "";

    EventBus eventBus = EventBus.getDefault();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        // Views are null until inject runs, so initData and setListener, which touch them, depend
        // on this having run first.
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {

        promptDialog = new PromptDialog(this);

        userId = SPUtil.getString("user_id");
        acountSumString = getIntent().getStringExtra("balance");
        bankName = getIntent().getStringExtra("bankName");

        // The balance extra is shown as given with 元 appended, e.g. "250.00" shows as 250.00元; a
        // missing extra is concatenated as null元.
        tvWithdrawalYue.setText(acountSumString + "元");
        tvWithdrawalCrad.setText(bankName);
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawalActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.recharge_button_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_button_commit:
                String money = etWithdrawalMoney.getText().toString();
                Double ketje = 0d;
                String ShowString = null;
                if (money != null && !"".equals(money)) {
                    try {
                        // Any text Double.parseDouble accepts goes on in its normalised form:
                        // "100" becomes "100.0" and "1e3" becomes "1000.0", which is both shown in
                        // the dialog and later sent to the server.
                        ketje = Double.parseDouble(money);
                        showCrad(String.valueOf(ketje));
                    } catch (NumberFormatException e) {
                        ShowString = "请输入正确的提现金额！";
                    }
                } else {
                    // The empty case and unparsable text set a message, so the toast below
                    // appears only when no valid amount was typed.
                    ShowString = "请输入提现金额！";
                }
                if (ShowString != null && !ShowString.equals("")) {
                    ToastUtil.ShowToast(ShowString);
                }

                break;
        }
    }


    public void showCrad(final String ketje) {

        // The password is read once when the dialog is built, so confirming sends what the field
        // held at the moment of the commit tap.
        final String  payPwd = etWithdrawalPsw.getText().toString();
        final ShowDialog.Builder builder = new ShowDialog.Builder(this);
        builder.setShow("提现" + ketje + "元");
        builder.setYes("确定");
        builder.setEsc("取消");
        builder.setYesButtononClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the password check, so an empty password ends with a
                // toast and the user must tap commit again for a new dialog.
                builder.dismiss();
                if (payPwd != null && payPwd.length() > 0){
                    // The manager gets this activity's tag, context and prompt dialog; the request
                    // carries userId, the amount string from onViewClicked and the password.
                    ConfirmPayManager confirmPayManager = new ConfirmPayManager(
                            "WithdrawalActivity"
                            , WithdrawalActivity.this
                            , WithdrawalActivity.this.promptDialog
                            , 3);
                    confirmPayManager.getConfrimPayServer(
                            userId
                            , ketje
                            , payPwd);
                }else {
                    ToastUtil.ShowToast("交易密码不能为空");
                }

            }
        });
        builder.setNoButtononClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.dismiss();
            }
        });
        builder.create().show();
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status_type) {
            case "MEMBERPAY":
                if (event.status == 1) {
                    // Only status_type "MEMBERPAY" with status 1 gets here; after 1300 ms the
                    // refresh tasks start when userId is set, and the activity finishes even when
                    // it is empty.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userId != null && !userId.equals("")) {
                                RefreshInvestmentTask refreshInvestmentTask =
                                        new RefreshInvestmentTask("WithdrawalActivity", "", "", "", userId, 1);
                                refreshInvestmentTask.start();
                            }
                            if (userId != null && !userId.equals("")) {
                                RefreshMyPutmMoneyTask  refreshTask = new RefreshMyPutmMoneyTask("WithdrawalActivity", userId);
                                refreshTask.start();
                            }
                            WithdrawalActivity.this.finish();
                        }
                    }, 1300);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so no further events reach the activity after it is
        // destroyed.
        eventBus.unregister(this);
        if (promptDialog != null)
            promptDialog.dismiss();
    }
}
