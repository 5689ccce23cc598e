/*
 * Shows customer-service phone, QQ and WeChat contacts and lets the user dial the number, open a
 * QQ chat or launch WeChat. initView injects the views and registers this activity on the default
 * EventBus. initData asks ContactManager for the contacts, and the reply arrives later through
 * onEvent, which stores tel, qq and wx and shows them in their text views. Registration has to be
 * in place before that reply is posted, or onEvent never sees it. onDestroy unregisters from the
 * bus, clears the views and dismisses the prompt dialog.
 */
package com.zenlezo.tafenshop.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.ContactBean;
import com.zenlezo.tafenshop.ui.manager.ContactManager;
import com.zenlezo.tafenshop.utils.APPInfoUtils;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactUsActivity extends BaseActivity {

    private static final String TAG = "ContactUsActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.kf_text_tel)
    TextView kfTextTel;
    @InjectView(R.id.text_kf_bd_button)
    TextView textKfBdButton;
    @InjectView(R.id.kf_text_qq)
    TextView kfTextQq;
    @InjectView(R.id.text_kf_button_zxqq)
    TextView textKfButtonZxqq;
    @InjectView(R.id.kf_text_wx)
    TextView kfTextWx;
    @InjectView(R.id.text_kf_button_zxwx)
    TextView textKfButtonZxwx;

    /**
     * These stay null until onEvent delivers the contact data; the click handlers read them at
     * click time.
     */
    private String tel, qq, wx;
    /**
     * The process-wide default bus, which is where ContactManager's reply has to be posted for
     * onEvent to receive it.
     */
    private EventBus eventBus = EventBus.getDefault();
    private Intent intent;

    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {

        ButterKnife.inject(this);

        eventBus.register(this);

    }

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        // The result is not returned here. It comes back as a MyEvents post handled by onEvent.
        ContactManager contactManager = new ContactManager(TAG,this,promptDialog);
        contactManager.getContactServer();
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

    @OnClick({R.id.text_kf_bd_button, R.id.text_kf_button_zxqq, R.id.text_kf_button_zxwx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_kf_bd_button:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
                // A null or empty tel, for example before the contact event has arrived, shows a
                // toast instead of opening the dialer.
                if (tel!=null&&!tel.equals("")){
                    startActivity(intent);
                }else {
                    ToastUtil.ShowToast("客服电话未找到");
                }
                break;
            case R.id.text_kf_button_zxqq:
                if (qq!=null&&!qq.equals("")){
                    try {
                        // The mqqwpa URI with uin set to the QQ number asks the QQ app to open a
                        // chat. If no app handles it, startActivity throws
                        // ActivityNotFoundException, which is caught below.
                        String urls = "mqqwpa://im/chat?chat_type=wpa&uin="+qq+"&version=1";
                        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls)));

                    } catch (ActivityNotFoundException e) {
                        ToastUtil.ShowToast("检查到您手机没有安装QQ，请安装后使用该功能");
                    }

                }else {
                    ToastUtil.ShowToast("咨询QQ未获取到");
                }
                break;
            case R.id.text_kf_button_zxwx:
                try {
                    // The launch intent below carries no contact, so wx is handed to
                    // APPInfoUtils.onClickCopy before WeChat is opened.
                    APPInfoUtils.onClickCopy(this,wx);

                    intent = new Intent(Intent.ACTION_MAIN);
                    // An explicit component targets WeChat's launcher activity by package and
                    // class name. If that package is absent, startActivity throws
                    // ActivityNotFoundException. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                    ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.ShowToast("检查到您手机没有安装微信，请安装后使用该功能");
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents event){
        switch (event.status){
            case 1:
                if (event.status_type=="CONTACTUS"){
                    if (event.something!=null){
                        // The payload is cast to ContactBean, so an event reaching this branch
                        // must carry that type or the cast throws. Each value is kept for the
                        // click handlers and shown in its text view.
                        ContactBean contactBean = (ContactBean) event.something;
                        tel = contactBean.getData().getTel();
                        kfTextTel.setText(tel);
                        qq = contactBean.getData().getQq();
                        kfTextQq.setText(qq);
                        wx = contactBean.getData().getWeixin();
                        kfTextWx.setText(wx);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, a late contact reply is no longer delivered to this destroyed
        // activity, whose view fields reset then sets to null.
        eventBus.unregister(this);
        ButterKnife.reset(this);

        // The dialog is null if initData never ran.
        if (promptDialog!=null){
            promptDialog.dismiss();
        }
    }
}
