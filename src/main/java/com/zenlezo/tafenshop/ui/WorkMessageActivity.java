/*
 * Collects a user's work details, namely the industry, the company name and a phone number entered
 * in two parts, and submits them through WorkMessageManager. Tapping the industry text opens a
 * wheel picker whose choice is written back into that text. Tapping commit validates the fields in
 * onCommitWork, joins the phone parts and calls initNetworks. The activity listens on the default
 * EventBus, and a status 1 "WORKMESSAGER" event refreshes home data and closes the screen. userId,
 * promptDialog and workMessageManager are set up in initData and used by the later steps.
 */
package com.zenlezo.tafenshop.ui;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.WorkMessageManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.util.ArrayList;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工作信息界面
 */
public class WorkMessageActivity extends BaseActivity {
    private static final String TAG = "WorkMessageActivity";
    /**
     * Built in initData around this activity and promptDialog; initNetworks relies on it being set
     * before any commit.
     */
    WorkMessageManager workMessageManager;

    @InjectView(R.id.head_id)
    ActivityTitleView headId;
    @InjectView(R.id.work_text_sshy)
    TextView workTextSshy;
    @InjectView(R.id.work_edit_gsname)
    EditText workEditGsname;
    @InjectView(R.id.work_edit_top_call)
    EditText workEditTopCall;
    @InjectView(R.id.work_edit_end_call)
    EditText workEditEndCall;
    @InjectView(R.id.work_button_commit)
    Button workButtonCommit;

    String userId = "";
    PromptDialog promptDialog = null;

    protected EventBus eventBus = EventBus.getDefault();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_message;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {

        promptDialog = new PromptDialog(this);
        // This value is both what initNetworks checks before calling the server and what
        // onCommitWork sends as the user id.
        userId = SPUtil.getString("user_id");
        workMessageManager = new WorkMessageManager("WorkMessageActivity", this, promptDialog);
    }

    @Override
    protected void setListener() {
        headId.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkMessageActivity.this.finish();
            }
        });
    }

    /**
     * 选择所属行业
     */
    public void onOptionPicker(View view) {
        // Fifteen entries; some hold several industries in one string separated by spaces, and the
        // chosen string is shown and sent as it is.
        String[] strings = {"政府机关", "社会团体", "军事", "公检法", "教育", "科研",
                "医院", "公共事业", "邮电通讯", "物流 建筑业 制造业", "贸易 服务业", " 媒体/体育/娱乐",
                "专业事务所 农业牧渔", "自由职业 其他", "金融 商业"};

        //设置选择数据
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }

        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(18);
        // Index 1 preselects the second entry, 社会团体, when the picker opens.
        picker.setSelectedIndex(1);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);

        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picked label becomes the text of workTextSshy, which onCommitWork later
                // reads as the industry; nothing checks that a choice was made.
                workTextSshy.setText(item);
            }
        });
        picker.show();
    }

    @OnClick({R.id.work_text_sshy, R.id.work_button_commit, R.id.work_edit_gsname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_text_sshy:
                onOptionPicker(workTextSshy);
                break;
            case R.id.work_button_commit:
                onCommitWork();
                break;
        }
    }

    /**
     * 提交工作信息
     */
    private void onCommitWork() {
        String workHY = workTextSshy.getText().toString();
        String workName = workEditGsname.getText().toString();
        // Only the company name is required here; the industry is sent with whatever text the view
        // holds.
        if (workName.equals("") || workName == null) {
            ToastUtil.ShowToast("请填写公司名称!");
        } else {
            String callTop = workEditTopCall.getText().toString();
            String callEnd = workEditEndCall.getText().toString();

            // Both phone parts must be non-empty, and they are joined with a hyphen, so "0571" and
            // "88886666" give "0571-88886666".
            if (callTop.length() >= 0 && !callTop.equals("") && callTop != null
                    && callEnd.length() >= 0 && !callEnd.equals("") && callEnd != null) {
                String workCall = callTop + "-" + callEnd;
                initNetworks(userId, workName, workHY, workCall);
            } else {
                ToastUtil.ShowToast("请输入正确的电话号码");
            }

        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // The handler switches on status first and then checks the type, so it acts only on status
        // 1 with "WORKMESSAGER".
        switch (event.status) {
            case 1:
                if ("WORKMESSAGER".equals(event.status_type)){
                    if (userId != null && !userId.equals("")) {
                        // The home refresh starts at once when userId is set, while finishing
                        // waits 1500 ms, so the screen stays visible briefly after success.
                        RefreshHomeTask refreshMoneyTask = new RefreshHomeTask("WorkMessageActivity", userId);
                        refreshMoneyTask.start();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WorkMessageActivity.this.finish();
                        }
                    }, 1500);
                }
                break;
        }
    }

    /**
     * 提交工作信息到服务器
     * userId 用户ID
     * companyName 公司名称
     * companyline 所属行业
     * companyphone 公司电话
     */
    private void initNetworks(String userid, String companyName, String companyline, String companyphone) {
        // The guard tests the field userId while the call passes the userid parameter;
        // onCommitWork passes the field, so both hold the same value on that path.
        if (userId != null && !userId.equals("")) {
            workMessageManager.getCardBindingServer(userid, companyName, companyline, companyphone);
        } else {
            ToastUtil.ShowToast("我的账户ID未找到,请重新登录再试!");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so the bus stops delivering to this activity once
        // it is destroyed.
        eventBus.unregister(this);
    }
}
