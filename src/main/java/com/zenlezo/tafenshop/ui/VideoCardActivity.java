/*
 * Video verification screen. initData builds a statement from the "name" and "money" extras, and
 * the record button opens the system camera to capture video. A returned clip's URI, with the
 * stored user id, goes to VideoManager. Completion arrives as a MyEvents on the event bus and
 * closes the screen after a short delay, and the bus registration made in initView is paired with
 * the unregister in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.VideoManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 借款视频认证：录制本人朗读借款信息的视频，并通知服务端视频地址
 */
public class VideoCardActivity extends BaseActivity {

    private static final String TAG = "VideoCardActivity";
    /**
     * Matched in onActivityResult to recognise the result of the capture started by onViewClicked.
     */
    private static final int REQUEST_VIDEO = 1002;
    private PromptDialog promptDialog;
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_video_read)
    TextView tvVideoRead;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_card;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
        // A missing extra is concatenated as the text "null"; with name A and money 500 the line
        // reads 本人A，申请借款500元，同意借款协议并按时还款。
        tvVideoRead.setText("本人" + getIntent().getStringExtra("name")
                + "，申请借款" + getIntent().getStringExtra("money") + "元，同意借款协议并按时还款。");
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

    @OnClick(R.id.btn_video_record)
    public void onViewClicked(View view) {
        // 系统相机录像，结果在onActivityResult中返回
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and results for other request codes are ignored, so no loading dialog
        // is shown and nothing is sent.
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            promptDialog.showLoading("上传中...");
            // The camera's returned URI string is passed on, together with the user_id that
            // LoginActivity saved after a successful login.
            new VideoManager(TAG, this, promptDialog).getVideoServer(SPUtil.getString("user_id"), data.getData().toString());
        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 with type VIDEO triggers closing; other bus events are ignored.
        if (event.status == 1 && event.status_type == "VIDEO") {
            // finish runs 1500 ms after the event, so the screen stays visible for 1.5 seconds.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    finish();
                }
            }, 1500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
