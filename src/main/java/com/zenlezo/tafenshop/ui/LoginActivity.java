/*
 * Phone-and-password login screen. initView binds the views and registers with the event bus. A
 * login tap validates the input and starts a LandingManager request. The outcome arrives later as
 * a MyEvents on the bus: onEvent stores the user id and opens the main screen. The register and
 * forget links open the same activity, told apart by an extra, and the bus registration is paired
 * with the unregister in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.LandingBean;
import com.zenlezo.tafenshop.ui.manager.LandingManager;
import com.zenlezo.tafenshop.utils.ACharmUtils;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 账号密码登录，登录成功后保存user_id并进入首页
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_password)
    EditText etPassword;
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Fills headTitle, etPhone and etPassword and installs the click listeners; the fields are
        // null until this runs, so setListener depends on it having run first.
        ButterKnife.inject(this);
        eventBus.register(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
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

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = etPhone.getText().toString();
                String password = etPassword.getText().toString();
                // isiphone shows its own toast for a wrong number.
                if (ACharmUtils.isiphone(phone, this)) {
                    if (ACharmUtils.isNotNull(password)) {
                        // This only starts the request; the screen changes only when onEvent
                        // receives the LOGIN event carrying a LandingBean.
                        new LandingManager(TAG, this, promptDialog).getLoginServer(phone, password);
                    } else {
                        ToastUtil.ShowToast("密码不能为空");
                    }
                }
                break;
            case R.id.tv_register:
                // Both links open RegisteredOneActivity; only the type extra differs, 1 here and 2
                // for tv_forget.
                startActivity(new Intent(this, RegisteredOneActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, RegisteredOneActivity.class).putExtra("type", 2));
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only an event with status 5 and type LOGIN is acted on; every other bus event is
        // ignored.
        if (event.status == 5 && event.status_type == "LOGIN") {
            LandingBean landingBean = (LandingBean) event.something;
            // VideoCardActivity and WealthRecordActivity read this user_id back with
            // SPUtil.getString("user_id").
            SPUtil.put("user_id", landingBean.getData().getUser_id());
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen from the back stack, so back from MainActivity
            // does not return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering events to a destroyed
        // activity.
        eventBus.unregister(this);
    }
}
