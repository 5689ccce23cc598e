/*
 * Loads the text for inviting friends and lets the user share it. initData asks InviteMsgManager
 * for the content, and the reply arrives as an INVITEMSG event that fills share, shareUrl and the
 * three labels. The share button builds a web link card from those fields. Until the event
 * arrives, share stays null and the button only shows a loading toast.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.InviteBean;
import com.zenlezo.tafenshop.ui.manager.InviteMsgManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * 邀请好友：显示分享内容和链接，通过友盟分享
 */
public class InviteActivity extends BaseActivity {

    private static final String TAG = "InviteActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_invite_title)
    TextView tvTitle;
    @InjectView(R.id.tv_invite_content)
    TextView tvContent;
    @InjectView(R.id.tv_invite_url)
    TextView tvUrl;
    private PromptDialog promptDialog;
    /**
     * Stays null until the INVITEMSG event arrives; onViewClicked checks it before using shareUrl
     * or the title.
     */
    private InviteBean.DataBean share;
    /**
     * 分享链接，带上邀请人
     */
    private String shareUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {
        new InviteMsgManager(TAG, this, promptDialog).getContactServer();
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

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        // This guard also covers shareUrl, which is likewise unset before the event.
        if (share == null) {
            ToastUtil.ShowToast("分享内容加载中");
            return;
        }
        // The link card uses share's title and content plus the app logo as its thumbnail;
        // withText sends the content again as plain text, and the panel offers only the four
        // listed targets.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(share.getTitle());//标题
        web.setThumb(new UMImage(InviteActivity.this, R.drawable.logo));  //缩略图
        web.setDescription(share.getContent());//描述
        // 打开分享面板
        new ShareAction(InviteActivity.this).withText(share.getContent())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open();
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        if (event.status == 1 && event.status_type == "INVITEMSG") {
            // The cast assumes that an INVITEMSG event carries an InviteBean in something; any
            // other type throws ClassCastException.
            share = ((InviteBean) event.something).getData();
            // Appends the user id as one more query parameter: a url of x?id=7 with user id 42
            // gives x?id=7&user=42.
            shareUrl = share.getUrl() + "&user=" + SPUtil.getString("user_id");
            tvTitle.setText(share.getTitle());
            tvContent.setText(share.getContent());
            tvUrl.setText(shareUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
