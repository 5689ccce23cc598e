/*
 * Shows a start screen, asks the server for H5 page addresses and then opens GuideActivity.
 * onCreate inflates the layout, registers with the default EventBus and starts the address request
 * through H5AddressManager with a PromptDialog. It then fades the view in over two seconds. When a
 * status-1 "H5ADDRESSBEAN" event arrives, onEvent saves five addresses through SPUtil. The fade
 * and the request run independently, so the addresses are saved only if the reply comes before
 * onDestroy unregisters this screen.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.bean.H5AddressBean;
import com.zenlezo.tafenshop.ui.manager.H5AddressManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zhy.autolayout.AutoLayoutActivity;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开屏页
 */
public class StartPageActivity extends AutoLayoutActivity {

    private EventBus eventBus = EventBus.getDefault();
    public static final String TAG = "StartPageActivity";
    View view;
    private PromptDialog promptDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is kept in a field because startPage animates this same instance after
        // setContentView attaches it.
        view = View.inflate(this, R.layout.activity_start_page, null);
        // 注册EventBus
        eventBus.register(this);
        promptDialog = new PromptDialog(this);
        // 获取H5地址
        H5AddressManager contactManager = new H5AddressManager(StartPageActivity.TAG, StartPageActivity.this, promptDialog);
        // Registration above comes before the request starts, so the reply event can reach onEvent
        // while this screen is alive.
        contactManager.getContactServer();
        setContentView(view);
        startPage();
    }

    /**
     * 开屏页动画
     */
    private void startPage() {
        // Alpha runs from 0.3 to 1.0 over 2000 ms, and the end callback moves on to the guide
        // screen.
        AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
        aa.setDuration(2000);
        view.startAnimation(aa);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirectTo();
            }
        });
    }

    /**
     * 跳转
     */
    private void redirectTo() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        // Finishing removes the start screen, so Back from GuideActivity does not return here.
        finish();
    }
    @Subscribe  //订阅方法,这个方法用来接收发布者任务线程的消息.
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // Only the H5 address event of status 1 is handled, and its payload is cast to
                // H5AddressBean.
                if (event.status_type == "H5ADDRESSBEAN") {
                    H5AddressBean contactBean = (H5AddressBean) event.something;
                    if (contactBean.getData() != null) {
                        // Each address is stored under its own key for later reads through SPUtil.
                        // If getData() is null, nothing is stored.
                        SPUtil.put("FWXY", contactBean.getData().getFwxy());
                        SPUtil.put("XY", contactBean.getData().getXy());
                        SPUtil.put("HELP", contactBean.getData().getHelp());
                        SPUtil.put("SUPERLOAN", contactBean.getData().getSuperLoan());
                        SPUtil.put("ZZXY", contactBean.getData().getZzxy());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        eventBus.unregister(this);
    }
}
