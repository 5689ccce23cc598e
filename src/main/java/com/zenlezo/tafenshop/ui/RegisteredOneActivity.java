/*
 * Runs the first step of registration, and the first step of password recovery when the launching
 * intent carries type 2. The user enters a phone number and the picture code shown on screen. Once
 * both pass, an SMS code is requested. The send button then counts down for about sixty seconds: a
 * Timer ticks on a background thread, and a Handler updates the button on the main thread, the two
 * sharing the index counter. The next button forwards the phone number and the typed SMS code to
 * the second step. An EventBus event closes the screen after registration is reported.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.manager.SMSManager;
import com.zenlezo.tafenshop.utils.ACharmUtils;
import com.zenlezo.tafenshop.utils.Code;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.VerificationCodeView;

import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册的第一个页面
 */

public class RegisteredOneActivity extends BaseActivity{
    private static final String TAG = "RegisteredOneActivity";
    @InjectView(R.id.registered_title)
    ActivityTitleView registeredTitle;
    @InjectView(R.id.editText_phone)
    EditText editTextPhone;
    @InjectView(R.id.editText_image_code)
    EditText editTextImageCode;
    @InjectView(R.id.verifycodeview)
    VerificationCodeView verifycodeview;
    @InjectView(R.id.editText_sms_code)
    EditText editTextSmsCode;
    @InjectView(R.id.send_sms_commit)
    Button sendSmsCommit;
    @InjectView(R.id.btn_next_commit)
    Button btnNextCommit;


    /**
     * A new instance replaces this one on every successful send request.
     */
    SMSManager smsManger;//短信验证码
    private Timer timer;

    Intent intent;
    /**
     * Seconds elapsed in the countdown. The timer thread writes it, mHandler reads it, and
     * mHandler sets it back to 0 when the countdown ends.
     */
    int index = 0;//记录计数
    @InjectView(R.id.verifycodeimg)
    ImageView verifycodeimg;
    /**
     * Lowercased text of the picture code now displayed. Both buttons compare lowercased input
     * against it, so the check ignores letter case: typed "aB3x" matches a shown "Ab3X".
     */
    String verifycode;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_register_one;
    }

    @Override
    protected void initView(){
        ButterKnife.inject(this);
        // 注册
        eventBus.register(this);
        // The extra defaults to 0 and overwrites the field's initial 1. Any value other than 2 is
        // treated as registration.
        type = getIntent().getIntExtra("type", 0);
        if (type==2){
            registeredTitle.setTitle("忘记密码");
        }
    }

    @Override
    protected void initData(){
        promptDialog = new PromptDialog(this);
        verifycode();
    }

    /**
     * Reads the image and its text from the shared Code instance, so it needs verifycodeimg to be
     * injected by initView already. It runs at start and on each tap on the image.
     */
    private void verifycode() {
        verifycodeimg.setImageBitmap(Code.getInstance().getBitmap());
        verifycode= Code.getInstance().getCode().toLowerCase();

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



    @OnClick({R.id.verifycodeimg, R.id.send_sms_commit, R.id.btn_next_commit})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.verifycodeimg:
                verifycode();
                break;
            case R.id.send_sms_commit://短信验证码
                String phone1  = editTextPhone.getText().toString();//手机号
                String pic_code=editTextImageCode.getText().toString().toLowerCase();
                // Here the phone field is only checked for emptiness. The format check follows in
                // ACharmUtils.isiphone, and when that fails this method does nothing further.
                if (phone1!=null&&!phone1.equals("")){
                    if(ACharmUtils.isiphone(phone1, this)){

                        if (ACharmUtils.isNotNull(pic_code)){
                            if (pic_code.equals(verifycode)){
                                // Password recovery passes 1 as the SMSManager mode; registration
                                // passes 0.
                                if (type==2){
                                   smsManger = new SMSManager(TAG,this,1);
                                }else {
                                    smsManger = new SMSManager(TAG,this,0);
                                }

                                smsManger.getSMSServer(phone1,"");
                                // The countdown starts as soon as the request is issued, without
                                // waiting for its result.
                                startTimeTask();
                            }else {
                                ToastUtil.ShowToast("图形验证码错误");
                            }
                        }else{
                            ToastUtil.ShowToast("图形验证码不能为空");
                        }

                    }
                }else {
                    ToastUtil.ShowToast("输入手机号码");
                }

                break;
            case R.id.btn_next_commit:
                // The SMS code is only checked for being non-empty, then handed to the next screen
                // as typed, together with the phone number. The picture code must still match.
                String phone = editTextPhone.getText().toString();
                String sms = editTextSmsCode.getText().toString();
                String pic_codes=editTextImageCode.getText().toString().toLowerCase();
                if (ACharmUtils.isiphone(phone, this)){
                    if (ACharmUtils.isNotNull(sms)){

                        if (pic_codes.equals(verifycode)){
                            if (type==2){
                                intent = new Intent(this, ForgetPwdActivity.class);
                            }else {
                                intent = new Intent(this, RegisteredTwoActivity.class);
                            }
                            intent.putExtra("phone",editTextPhone.getText().toString());
                            intent.putExtra("sms",editTextSmsCode.getText().toString());

                            startActivity(intent);
                        }else{
                            ToastUtil.ShowToast("图形验证码错误");
                        }
                    }else{
                        ToastUtil.ShowToast("验证码不能为空");
                    }


                }
                break;
        }
    }


    /**
     * Disables the send button and ticks every 1000 ms, starting at once. Ticks with index 0
     * through 59 post message 0. The tick at index 60 posts message 1 and cancels the timer, so
     * the button returns about 60 s after the tap.
     */
    private void startTimeTask() {
        sendSmsCommit.setEnabled(false);
        sendSmsCommit.setTextColor(Color.GRAY);
        timer= new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (index < 60) {
                    mHandler.sendEmptyMessage(0);
                } else {//结束
                    mHandler.sendEmptyMessage(1);
                    timer.cancel();
                }
                index++;
            }
        }, 0, 1000);
    }

    /**
     * Created when the activity is constructed, so it handles messages on the main thread and can
     * touch views the timer thread cannot. Message 0 shows the seconds left: index 15 gives
     * "45s后重试". Message 1 resets index to 0 and restores the button, so a new countdown can start.
     */
    private Handler mHandler= new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==0){
                sendSmsCommit.setText(60-index+"s后重试");
                sendSmsCommit.setTextColor(res.getColor(R.color.font_cg));
            }else if (1==msg.what){//重新发送验证码
                index = 0;
                sendSmsCommit.setEnabled(true);
                sendSmsCommit.setTextColor(res.getColor(R.color.theme_red));
                sendSmsCommit.setText(getString(R.string.button_fs_sms));
            }
            return false;
        }
    });
    /**监听**/
    @Subscribe
    public void onEvent(MyEvents event){
        switch (event.status){
            case 5:
                if (event.status_type == "REGISTERED"){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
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
    int type =1;//1注册，2忘记密码

    /**
     * Unregisters from EventBus so events stop reaching a destroyed screen, and dismisses the
     * dialog if initData created it.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        eventBus.unregister(this);
        if (promptDialog != null) promptDialog.dismiss();

    }
}
