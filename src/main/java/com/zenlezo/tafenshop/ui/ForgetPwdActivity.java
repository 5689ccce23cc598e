/*
 * Lets a user set a new password for a phone number and SMS code passed in through the launching
 * Intent. The user types the password twice and also types a code drawn on an image by Code.
 * Commit checks the phone through ACharmUtils, then that the passwords match, then that the image
 * code matches regardless of case, then that an SMS code is present. It then hands the phone,
 * password and SMS code to ForgetPwdManager. Success arrives as a status 5 MyEvents on the default
 * EventBus, and 1.5 s later this screen opens LoginActivity and closes itself.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.ForgetPwdManager;
import com.zenlezo.tafenshop.utils.ACharmUtils;
import com.zenlezo.tafenshop.utils.Code;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述:忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    private static final String TAG = "ForgetPwdActivity";

    protected EventBus eventBus = EventBus.getDefault();
    @InjectView(R.id.forget_password_title)
    ActivityTitleView forgetPasswordTitle;
    @InjectView(R.id.editText_register_pwd)
    EditText editTextRegisterPwd;
    @InjectView(R.id.imageView_eye)
    ImageView imageViewEye;
    @InjectView(R.id.img_pwd__re)
    ImageView imgPwdRe;
    @InjectView(R.id.editText_register_pwd_re)
    EditText editTextRegisterPwdRe;
    @InjectView(R.id.imageView_eye_re)
    ImageView imageViewEyeRe;
    @InjectView(R.id.editText_image_code)
    EditText editTextImageCode;
    @InjectView(R.id.verifycodeview)
    ImageView verifycodeview;

    PromptDialog promptDialog = null;
    /**
     * Holds the lower-cased text of the image code last drawn. It is empty until verifycode runs
     * in initData.
     */
    String verifycode = "";

    /**
     * false means the field is masked. Each eye tap flips its flag together with the field's
     * transformation and icon.
     */
    private boolean mbDisplayFlg = false;    // 眼睛状态
    private boolean mbDisplayFlg2 = false;    // 眼睛状态
    /**
     * Taken from the Intent extras "phone" and "sms"; getStringExtra gives null for an extra the
     * caller left out.
     */
    String phone1,sms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        //手机号
        Intent intent = getIntent();
        phone1 = intent.getStringExtra("phone");
        sms = intent.getStringExtra("sms");

        //获取验证码
        verifycode();

    }

    /**
     * Reads both the image and its code from the shared Code instance and stores the code in lower
     * case, so the later comparison ignores case.
     */
    private void verifycode() {
        verifycodeview.setImageBitmap(Code.getInstance().getBitmap());
        verifycode = Code.getInstance().getCode().toLowerCase();
    }

    @Override
    protected void setListener() {
        forgetPasswordTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.imageView_eye, R.id.imageView_eye_re, R.id.verifycodeview, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_eye:
                // When the text is shown, masking is restored with the closed-eye icon. Otherwise
                // HideReturnsTransformationMethod reveals the text and the open-eye icon is set.
                if (mbDisplayFlg) {
                    imageViewEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_close));
                    editTextRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                } else {
                    //设置文本可见
                    imageViewEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
                    editTextRegisterPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                }
                // Asks the field to redraw so the new transformation takes effect.
                editTextRegisterPwd.postInvalidate();
                break;
            case R.id.imageView_eye_re:
                if (mbDisplayFlg2) {
                    imageViewEyeRe.setImageDrawable(getResources().getDrawable(R.drawable.eye_close));
                    editTextRegisterPwdRe.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg2 = false;
                } else {
                    //设置文本可见
                    imageViewEyeRe.setImageDrawable(getResources().getDrawable(R.drawable.eye_open));
                    editTextRegisterPwdRe.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg2 = true;
                }
                editTextRegisterPwdRe.postInvalidate();
                break;
            case R.id.verifycodeview:
                verifycode();
                break;
            case R.id.btn_commit:
                String pwd = editTextRegisterPwd.getText().toString();
                String repwd = editTextRegisterPwdRe.getText().toString();
                // Both sides are lower-cased, so the check ignores case. If Code yields X7kQ,
                // verifycode is x7kq, and a typed X7KQ also becomes x7kq, so they match.
                String img_code = editTextImageCode.getText().toString().toLowerCase();
                // The first check that fails stops the submission and the rest do not run. When
                // isiphone returns false, this method itself shows no message.
                if (ACharmUtils.isiphone(phone1,this)){
                    if (pwd.equals(repwd)){
                        // length>0 rejects an empty entry, so an empty verifycode cannot be
                        // matched by leaving the box blank.
                        if (img_code.length()>0&&img_code.equals(verifycode)){
                            if (ACharmUtils.isNotNull(sms)){
                                // A new manager is made for each submit. It gets the same prompt
                                // dialog that onDestroy later dismisses.
                                ForgetPwdManager forgetManager = new ForgetPwdManager(TAG,this,promptDialog);
                                forgetManager.getForgetPwdServer(phone1,pwd,sms);
                            }else {
                                ToastUtil.ShowToast("请重新获取短信验证码");
                            }
                        }else {
                            ToastUtil.ShowToast("图形验证码有误");
                        }
                    }else {
                        ToastUtil.ShowToast("密码不一致");
                    }
                }

                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents events){
        switch (events.status){
            case 5:
                if (events.status_type=="FOEGETPWD"){
                    //修改密码成功回到登录页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(ForgetPwdActivity.this,LoginActivity.class));
                            finish();
                        }
                    },1500);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once unregistered, a late success event no longer schedules the jump to LoginActivity.
        eventBus.unregister(this);

        if (promptDialog!=null){
            promptDialog.dismiss();
        }
    }
}
