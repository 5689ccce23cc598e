/*
 * Runs the second registration step. It receives the phone number and SMS code from the first step
 * through intent extras, then collects a password, a referrer phone and a fresh picture code. It
 * submits registration only once the terms box is ticked. Two boolean fields mirror what the eye
 * icon and the terms box show. Success arrives as an EventBus event, which opens the login screen
 * and closes this one after a short delay.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.RegisteredManager;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.ACharmUtils;
import com.zenlezo.tafenshop.utils.Code;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.util.Timer;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册第二个页面
 */

public class RegisteredTwoActivity extends BaseActivity{
    private static final String TAG = "RegisteredOneActivity";
    @InjectView(R.id.registered_title)
    ActivityTitleView registeredTitle;
    @InjectView(R.id.editText_register_pwd)
    EditText editTextRegisterPwd;
    @InjectView(R.id.imageView_eye)
    ImageView imageViewEye;
    @InjectView(R.id.editText_refferee_phone)
    EditText editTextReffereePhone;
    @InjectView(R.id.registered_checkbox)
    ImageView registeredCheckbox;
    @InjectView(R.id.registered_text_xy)
    TextView registeredTextXy;
    @InjectView(R.id.registered_text_xy_url)
    TextView registeredTextXyUrl;
    @InjectView(R.id.registered_button_commit)
    Button registeredButtonCommit;
    @InjectView(R.id.editText_image_code)
    EditText editTextImageCode;
    @InjectView(R.id.verifycodeview)
    ImageView verifycodeview;

    /**
     * True while the password is shown as plain text; starts false.
     */
    private boolean mbDisplayFlg = false;
    /**
     * True once the user has ticked the terms box; commit is refused until then.
     */
    private boolean checkboxXY = false;
    RegisteredManager registeredManager;//注册
    SMSManager smsManger;
    // 短信计时
    private Timer timer;
    int index = 0;
    Intent intent;//跳转
    /**
     * Both come from the first step's extras in initData, and stay null if those extras are
     * absent.
     */
    String phone1;
    String sms;
    /**
     * Lowercased text of the displayed picture code; empty until verifycode() first runs.
     */
    String verifycode = "";

    @Override
    protected int getLayoutId(){
        return R.layout.activity_register_two;
    }

    @Override
    protected void initView(){
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData(){
        promptDialog = new PromptDialog(this);
        // This local intent shadows the field of the same name, which is used only to open the
        // terms page.
        Intent intent = getIntent();
        phone1 = intent.getStringExtra("phone");
        sms = intent.getStringExtra("sms");
        verifycode();
    }

    private void verifycode() {
        verifycodeview.setImageBitmap(Code.getInstance().getBitmap());
        verifycode = Code.getInstance().getCode().toLowerCase();

    }

    @Override
    protected void setListener(){
        registeredTitle.setReturnListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
    }

    @OnClick({R.id.imageView_eye, R.id.verifycodeview, R.id.registered_checkbox, R.id.registered_text_xy_url, R.id.registered_button_commit})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.imageView_eye:
                // Each tap flips the flag and the transformation. PasswordTransformationMethod
                // masks the text; HideReturnsTransformationMethod shows it as typed.
                if(mbDisplayFlg){
                    imageViewEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_close));
                    editTextRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    mbDisplayFlg=false;
                }else {
                    imageViewEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
                    editTextRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg=true
                    ;
                }
                // Requests a redraw so the new transformation shows.
                editTextRegisterPwd.postInvalidate();
                break;
            case R.id.verifycodeview:
                verifycode();
                break;
            case R.id.registered_checkbox:
                if (checkboxXY){
                    registeredCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    checkboxXY=false;
                }else {
                    registeredCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    checkboxXY=true;

                }
                break;
            case R.id.registered_text_xy_url:
                intent = new Intent(this, PublicWebActivity.class);
                // The terms page address is read from SPUtil under the "ZZXY" key. It is passed
                // with a fixed title to PublicWebActivity.
                intent.putExtra("URL",SPUtil.getString("ZZXY"));
                intent.putExtra("title","注册协议");
                startActivity(intent);
                break;
            case R.id.registered_button_commit:
                String refferee = editTextReffereePhone.getText().toString();
                String pwd  = editTextRegisterPwd.getText().toString();
                String img_code =editTextImageCode.getText().toString().toLowerCase();
                // Checks run in order: phone, picture code, SMS code, terms box. The first one
                // that fails decides the toast, so a wrong picture code with an unticked box shows
                // only the picture-code message. When isiphone fails, this method shows nothing
                // itself.
                if(ACharmUtils.isiphone(phone1, this)){
                    // The length test stops an empty entry from matching while verifycode still
                    // holds its initial empty string.
                    if (img_code.length()>0&&img_code.equals(verifycode)){
                        if (ACharmUtils.isNotNull(sms)){
                            if (checkboxXY){
                                // A new RegisteredManager is made per submit and given the prompt
                                // dialog. The password and referrer are sent as typed, with a
                                // fixed last argument.
                                registeredManager= new RegisteredManager(TAG,this,promptDialog);
                                registeredManager.getRegisteredServer(phone1,pwd,refferee,sms,"yingyongbao");
                            }else {
                                ToastUtil.ShowToast("请阅读并同意注册协议!");
                            }
                        }else{
                            ToastUtil.ShowToast("请重新获取短信验证码");
                        }

                    }else{
                        ToastUtil.ShowToast("图形验证码有误");
                    }

                }
                break;
        }
    }

    /**监听**/
    @Subscribe
    public void onEvent(MyEvents event){
        switch (event.status){
            case 5:
                if (event.status_type == "REGISTERED"){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            // 1.5 s after the event, this opens the login screen and finishes. The
                            // first step subscribes to the same event and finishes too.
                            startActivity(new Intent(RegisteredTwoActivity.this,LoginActivity.class));
                            finish();
                        }
                    },1500);
                }
                break;
        }

    }
    PromptDialog promptDialog = null;
    /**
     * Set at construction, so initView can register with it.
     */
    protected EventBus eventBus = EventBus.getDefault();

    /**
     * Unregisters from EventBus and dismisses the prompt dialog, which was also handed to
     * RegisteredManager on submit.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        eventBus.unregister(this);
        if (promptDialog != null) promptDialog.dismiss();

    }
}
