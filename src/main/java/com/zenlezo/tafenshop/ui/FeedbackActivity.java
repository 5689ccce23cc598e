/*
 * Collects a text opinion and submits it, together with the stored user id, through OpinionManger,
 * then closes the screen once a success event arrives. initData reads user_id and builds the
 * prompt dialog and the manager. A click on submit checks the text length, the network and the id,
 * in that order, before calling getOpinionServer. The reply comes back as a MyEvents on the
 * default EventBus, which this activity joins in initView and leaves in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.OpinionManger;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述:意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private static final String TAG = "FeedbackActivity";

    protected EventBus eventBus = EventBus.getDefault();

    PromptDialog promptDialog;

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.edit_opinion)
    EditText editOpinion;
    @InjectView(R.id.submit_btn)
    Button submitBtn;

    /**
     * Read once in initData. If it is null or empty, submission is refused with a toast asking the
     * user to log in again.
     */
    String userId;

    OpinionManger opinionManger;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {

        ButterKnife.inject(this);

        eventBus.register(this);

    }

    @Override
    protected void initData() {

        userId = SPUtil.getString("user_id");

        promptDialog = new PromptDialog(this);

        opinionManger = new OpinionManger(TAG,this,promptDialog);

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

    @OnClick(R.id.submit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                String contentText = editOpinion.getText().toString();
                // Text of 300 or more characters is rejected, so the longest accepted opinion is
                // 299 characters. An empty box also fails here.
                if (contentText==null||contentText.equals("")||contentText.length()>=300){//长度
                    ToastUtil.ShowToast("意见反馈格式不正确(不允许为空以及超出300字)");
                }else {
                    // When offline, the prompt dialog shows an error and nothing is sent.
                    if (InternetUtils.isNetWorkAvailable()){//网络
                        if (userId==null||userId.equals("")){//用户id
                            ToastUtil.ShowMainToast("ID未找到，重新登录再试");
                        }else {
                            opinionManger.getOpinionServer(userId,contentText);
                        }
                    }else {
                        promptDialog.showError("请检查您的网络");
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents event){
        // A switch on a String compares with equals. Any event whose status_type is OPINION
        // reaches this case, but only status 1 closes the screen.
        switch (event.status_type){
            case "OPINION":
                if (event.status == 1) {
                    // finish is deferred by 1300 ms instead of being called at once, so the screen
                    // stays up briefly after success.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },1300);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (promptDialog!=null){
            promptDialog.dismiss();
        }
        eventBus.unregister(this);
    }
}
