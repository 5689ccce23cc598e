/*
 * Shows the status of seven checks and starts five of them. initView injects the views and
 * registers for events, initData reads the user id, and every onResume redraws the labels from
 * cached values. Row clicks open the identity flow, two detail screens, or a collection step whose
 * result is sent to the server. A later CERTIFCATIONCALLBACK event triggers a home refresh, and an
 * SFZRZ event redraws the labels.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.credit.collect.CreditCollect;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.CertificationCallbackManager;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.IdentificationCardUtil;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 认证中心：显示各项认证状态（首页缓存在ACache中，"1"为已认证）并进入各项认证
 */
public class CertificationCenterActivity extends BaseActivity {

    private static final String TAG = "CertificationCenterActivity";
    /**
     * Cache keys in the same order as the states array: index i of one must name the check shown
     * at index i of the other, and both need seven entries or showStates fails with an index
     * error.
     */
    private static final String[] KEYS = {"acache_isshenfen", "acache_isjob", "acache_islianxi", "acache_isyyshang",
            "acache_sfzmrz", "acache_istaobaoyz", "acache_isjingdongyz"};
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectViews({R.id.tv_state_shenfen, R.id.tv_state_job, R.id.tv_state_lianxi, R.id.tv_state_yyshang,
            R.id.tv_state_zhima, R.id.tv_state_taobao, R.id.tv_state_jingdong})
    TextView[] states;
    /**
     * Read once in initData and reused by every click and event, so it holds the id stored when
     * the screen opened.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_center;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        userId = SPUtil.getString("user_id");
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

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing here picks up cache changes made while another screen was in front, such as
        // after returning from WorkMessageActivity or RelationActivity.
        showStates();
    }

    private void showStates() {
        for (int i = 0; i < KEYS.length; i++) {
            // The literal is the receiver, so a null from the cache gives false instead of
            // throwing; only the exact string "1" counts as done.
            boolean done = "1".equals(ACache.get(this).getAsString(KEYS[i]));
            states[i].setText(done ? "已认证" : "未认证");
        }
    }

    @OnClick({R.id.line_shenfen, R.id.line_job, R.id.line_lianxi, R.id.line_yyshang, R.id.line_zhima})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.line_shenfen: //身份证认证
                IdentificationCardUtil.getAuthBuilder(this, TAG, userId).faceAuth(this);
                break;
            case R.id.line_job: //工作信息
                startActivity(new Intent(this, WorkMessageActivity.class));
                break;
            case R.id.line_lianxi: //联系人信息
                startActivity(new Intent(this, RelationActivity.class));
                break;
            case R.id.line_yyshang: //运营商认证
                // The carrier and zhima checks both go through collect, each paired with its own
                // callback constant, which is passed on to the server.
                collect(CreditCollect.CARRIER, CertificationCallbackManager.CALLBACK_YYS);
                break;
            case R.id.line_zhima: //芝麻认证
                collect(CreditCollect.ZHIMA, CertificationCallbackManager.CALLBACK_ZM);
                break;
            default:
                break;
        }
    }

    /**
     * 运营商、芝麻认证SDK完成时，把它报告的结果和任务号通知服务端
     */
    private void collect(String type, final String callback) {
        // callback is final so this anonymous listener can capture it; each result creates a new
        // CertificationCallbackManager with this activity as its context.
        CreditCollect.start(type, userId, new CreditCollect.OnResultListener() {
            @Override
            public void onResult(String result, String taskId) {
                new CertificationCallbackManager(TAG, CertificationCenterActivity.this).getCertificationCallbackServer(userId, callback, result, taskId);
            }
        });
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // 认证回调成功后刷新首页数据；首页刷新后（HomeFragment已更新ACache）重新显示各项状态
        if (event.status == 1 && event.status_type == "CERTIFCATIONCALLBACK") {
            // Refreshing does not redraw the labels here; they change only when an SFZRZ event or
            // onResume runs showStates.
            new RefreshHomeTask(TAG, userId).start();
        }
        if (event.status == 1 && event.status_type == "SFZRZ") {
            showStates();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the bus would keep delivering events to a
        // destroyed activity.
        eventBus.unregister(this);
    }
}
