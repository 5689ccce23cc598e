/*
 * Settings screen built on BaseActivity: initView binds the views and creates the prompt dialog,
 * and initData shows the change-pay-password row only when the cached "acache_rzstatus" is "1". A
 * click on one of the four rows reaches onViewClicked through the injector's listeners. Three rows
 * open another screen, and the logout row runs ESC. ESC asks for confirmation and then, after a
 * short delay, posts a logout event, clears stored data and opens LoginActivity.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.LineControllerView;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 基本信息设置界面
 */
public class SettingActivity extends BaseActivity {


    @InjectView(R.id.setting_title)
    ActivityTitleView settingTitle;
    @InjectView(R.id.line_update_pwd)
    LineControllerView lineUpdatePwd;
    @InjectView(R.id.line_manage_address)
    LineControllerView lineManageAddress;
    @InjectView(R.id.txt_exit_user)
    TextView txtExitUser;
    @InjectView(R.id.line_update_pay_pwd)
    LineControllerView line_update_pay_pwd;
    /**
     * Reused by each branch of onViewClicked; it only holds the most recent intent.
     */
    private Intent intent = null;
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
        // When nothing is cached, ac is null and the row keeps its visibility from the layout.
        String ac = ACache.get(this).getAsString("acache_rzstatus");
        if (ac != null) {
            if (ac.equals("1")) {
                line_update_pay_pwd.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the row but keeps its space in the layout.
                line_update_pay_pwd.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    protected void setListener() {
        settingTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.line_update_pwd, R.id.line_manage_address, R.id.txt_exit_user, R.id.line_update_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_update_pwd: // 先验证手机号和短信验证码，再进入修改密码
                intent = new Intent(this, RegisteredOneActivity.class);
                // A type of 2 tells RegisteredOneActivity which flow to run.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.line_manage_address:
                intent = new Intent(this, ManageAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.line_update_pay_pwd:
                intent = new Intent(this, ForgetYuePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_exit_user:
                ESC();
                break;
        }
    }


    /**
     * 退出登录
     */
    private void ESC() {
        // The confirm action shows a loading prompt, then waits 900 ms on a Handler before doing
        // the logout steps.
        PromptButton confirm = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                promptDialog.showLoading("退出登陆");
                // The Handler is created in a click callback on the main thread, so run executes
                // on the main thread after the delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MyEvents myEvents = new MyEvents();
                        myEvents.status = 1;
                        myEvents.status_type = "STTING";
                        myEvents.errmsg = "退出";
                        myEvents.something = null;
                        // eventBus is not declared in this class, so it comes from the superclass.
                        // The event carries status 1 and type "STTING" for subscribers to act on.
                        eventBus.post(myEvents);
                        finish();
                        // finish() does not stop this method, so stored preferences and the ACache
                        // are still cleared after it, and LoginActivity is then started.
                        SPUtil.clear();
                        ACache.get(SettingActivity.this).clear();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);

                    }
                }, 900);

            }
        });
        confirm.setFocusBacColor(Color.parseColor("#CA2E30"));
        // The cancel button's listener is empty, so cancelling only closes the alert and changes
        // nothing.
        promptDialog.showWarnAlert("你确定要退出登录？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {

            }
        }), confirm);
    }
}
