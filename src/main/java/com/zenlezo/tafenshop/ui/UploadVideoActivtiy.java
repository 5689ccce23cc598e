/*
 * Loan fee detail screen that leads to VideoCardActivity. initData reads the "jkid" extra and asks
 * RefundManager for the loan data. The "REFUND" event stores that data in refundBean and fills the
 * amount labels through setData. The commit button needs the agreement checkbox ticked and
 * refundBean loaded. It then passes the borrower name and formatted loan amount to the video
 * screen. A "VIDEO" event closes this screen after 1.5 s.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.RefundBean;
import com.zenlezo.tafenshop.ui.manager.RefundManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.text.DecimalFormat;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 视频页面
 */
public class UploadVideoActivtiy extends BaseActivity {
    private static final String TAG = "UploadVideoActivtiy";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.upload_text_pfje)
    TextView uploadTextPfje;
    @InjectView(R.id.upload_text_sjdzje)
    TextView uploadTextSjdzje;
    @InjectView(R.id.upload_text_jkje)
    TextView uploadTextJkje;
    @InjectView(R.id.upload_text_zfy)
    TextView uploadTextZfy;
    @InjectView(R.id.upload_text_lx)
    TextView uploadTextLx;
    @InjectView(R.id.upload_text_fwfy)
    TextView uploadTextFwfy;
    @InjectView(R.id.appcove_checkbox)
    ImageView appcoveCheckbox;
    @InjectView(R.id.upload_text_xy)
    TextView uploadTextXy;
    @InjectView(R.id.button_upload_commit)
    RelativeLayout buttonUploadCommit;

    /**
     * Tracks the agreement checkbox, toggled by each tap. Commit proceeds only while it is true.
     */
    private boolean checkboxXY = false;
    /**
     * "#.00" writes zero as ".00", so each use replaces that result with "0.00". 1500 formats as
     * "1500.00".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    RefundManager regundManager;
    protected EventBus eventBus = EventBus.getDefault();
    Intent intent;
    RefundBean refundBean;
    PromptDialog promptdialog;
    String jkid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_video;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);// 绑定
        // The loan request is started from initView, right after the EventBus registration above,
        // so the "REFUND" reply can reach onEvent.
        initData();
    }

    @Override
    public void initData() {
        intent = getIntent();
        jkid = intent.getStringExtra("jkid");
        promptdialog = new PromptDialog(this);
        regundManager = new RefundManager(TAG, UploadVideoActivtiy.this, promptdialog);
        // 获取数据
        if (jkid != null && !jkid.equals("")) {
            // With no jkid, only a toast is shown, and refundBean stays null.
            regundManager.getRefundServer(jkid);
        } else {
            ToastUtil.ShowToast("借款ID未找到,未能为您查询数据");
        }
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

    @OnClick({R.id.appcove_checkbox, R.id.button_upload_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appcove_checkbox:
                if (checkboxXY) {
                    // The checked state is shown by swapping the checkbox_yes and checkbox_no
                    // drawables.
                    appcoveCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    checkboxXY = false;
                } else {
                    appcoveCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    checkboxXY = true;
                }
                break;
            case R.id.button_upload_commit:
                if(checkboxXY){
                    // 借款数据尚未加载
                    if (refundBean == null || refundBean.getData() == null) {
                        ToastUtil.ShowToast("信息有误");
                        return;
                    }
                    intent = new Intent(UploadVideoActivtiy.this,VideoCardActivity.class);
                    String name = refundBean.getData().getLoanInfo().getReal_name();
                    String formpfje;
                    // An empty or null loan amount is treated as "0". For example, "" becomes "0",
                    // formats to ".00" and is sent as "0.00".
                    String pfjeString = refundBean.getData().getLoanInfo().getAct_loanmoney();
                    if (pfjeString == null || pfjeString.equals("")) {
                        pfjeString = "0";
                    }
                    Double pfjeSum = Double.parseDouble(pfjeString);
                    if (df.format(pfjeSum).equals(".00")) {
                        formpfje = "0.00";
                    } else {
                        formpfje = df.format(pfjeSum);
                    }
                    if(name == null || name.equals("") || formpfje == null || formpfje.equals("")){
                        ToastUtil.ShowToast("信息有误");
                        return;
                    }
                    // VideoCardActivity receives the borrower name under "name" and the formatted
                    // amount under "money".
                    intent.putExtra("name",name);
                    intent.putExtra("money",formpfje);
                    startActivity(intent);
                }else{
                    ToastUtil.ShowToast("请阅读借款费用明细并勾选");
                }
                break;
        }
    }

    /**
     * Called with the event payload. A null bean or null getData() leaves the labels unchanged.
     */
    public void setData(RefundBean data){
        if(data !=null){
            if(data.getData()!=null){
                String formpfje;
                String pfjeString = data.getData().getLoanInfo().getAct_loanmoney();
                if (pfjeString == null || pfjeString.equals("")) {
                    pfjeString = "0";
                }
                Double pfjeSum = Double.parseDouble(pfjeString);
                if (df.format(pfjeSum).equals(".00")) {
                    formpfje = "0.00";
                } else {
                    formpfje = df.format(pfjeSum);
                }
                uploadTextPfje.setText("¥"+formpfje);

                String formsjdz;
                // The held money uses the same empty-to-zero and ".00"-to-"0.00" steps as the loan
                // amount.
                String sjdzString = data.getData().getLoanInfo().getAct_holdmoney();
                if (sjdzString == null || sjdzString.equals("")) {
                    sjdzString = "0";
                }
                Double sjdzSum = Double.parseDouble(sjdzString);
                if (df.format(sjdzSum).equals(".00")) {
                    formsjdz = "0.00";
                } else {
                    formsjdz = df.format(sjdzSum);
                }
                uploadTextSjdzje.setText("¥"+formsjdz);

                // The loan days value is shown with a "天" suffix and no formatting.
                uploadTextJkje.setText(data.getData().getLoanInfo().getLoan_days()+"天");

                String formzfy;
                String zfyString = data.getData().getLoanInfo().getAnnual_money();
                if (zfyString == null || zfyString.equals("")) {
                    zfyString = "0";
                }
                Double zfySum = Double.parseDouble(zfyString);
                if (df.format(zfySum).equals(".00")) {
                    formzfy = "0.00";
                } else {
                    formzfy = df.format(zfySum);
                }
                uploadTextZfy.setText("¥"+formzfy);
                // The annual money value fills both the uploadTextZfy and uploadTextLx labels.
                uploadTextLx.setText("¥"+formzfy);

            }
        }
    }

    /**
     * 订阅方法
     *
     * @param event
     */
    @Subscribe  //订阅方法,这个方法用来接收发布者任务线程的消息.
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // The loan data is kept in refundBean so the commit step can read the name and
                // amount later.
                if (event.status_type == "REFUND") {
                    refundBean = (RefundBean) event.something;
                    setData(refundBean);
                }

                if (event.status_type == "VIDEO") {
                    // Closes the screen 1500 ms after the "VIDEO" event.
                    new Handler().postDelayed(new Runnable(){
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
        // Unregisters the event subscriber and dismisses the prompt dialog if it was created.
        eventBus.unregister(this);
        if (promptdialog != null) {
            promptdialog.dismiss();
        }
    }
}
