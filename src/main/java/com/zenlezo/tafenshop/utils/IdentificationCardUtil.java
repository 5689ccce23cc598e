/*
 * Builds a signed AuthBuilder that starts an identity check for one user and handles its outcome.
 * A per-call order id and a sign time are joined with the key pair into one string, hashed with
 * MD5 to form the signature, and handed to AuthBuilder together with a result listener. The
 * listener shows a toast for failure or success and, after a finished check with ret_code 0,
 * starts a RefreshHomeTask with the caller's TAG and user id.
 */
package com.zenlezo.tafenshop.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.authreal.api.AuthBuilder;
import com.authreal.api.OnResultListener;
import com.authreal.module.BaseResponse;
import com.face.bsdk.crypt.Md5;
import com.google.gson.Gson;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.task.RefreshHomeTask;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证
 */
public class IdentificationCardUtil {
    static final EventBus eventBus = MyApplication.getmEventBus();
    /*
    * TAG 进入的方式
    * userId 用户ID*/
    public static AuthBuilder getAuthBuilder(Context context,String TAG,String userId){

        // Adding the current milliseconds gives each call its own order id, for example user 42
        // yields 42_ followed by the millisecond count.
        String partnerOrderId = userId+"_"+System.currentTimeMillis();
        // 在合作平台注册的公钥
        String pubKey = "YOUR_PUB_KEY";
        // 公钥对应的私钥
        String securityKey = "YOUR_SECURITY_KEY";
        //签名时间
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String signTime = df.format(new Date());
        String verifyString = "pub_key="+pubKey+"|partner_order_id="+partnerOrderId
                +"|sign_time="+signTime
                +"|security_key="+securityKey;
        // 日志中不输出私钥
        Logger.d("OrangeMainActivity","partner_order_id="+partnerOrderId+"|sign_time="+signTime);
        String sign = Md5.encrypt(verifyString);

        //回调监听实现
        OnResultListener listener = new OnResultListener() {
            @Override
            public void onResult(int flag, String msg) {
                BaseResponse resp =  new Gson().fromJson(msg,BaseResponse.class);
                if(resp != null && !TextUtils.isEmpty(resp.package_session_id)){
                    String sessionId = resp.package_session_id;
                }

                // Only -1 and 2 are acted on; any other flag shows no toast and only reaches the
                // print below.
                switch (flag){
                    // 识别出错
                    case -1:
                        Toast.makeText(context,"身份识别失败，请重试",Toast.LENGTH_SHORT).show();
                        break;
                    // 识别流程结束
                    case 2:
                        try {
                            JSONObject object = new JSONObject(msg);
                            // getInt throws JSONException when ret_code is missing; the catch
                            // below then logs it, so no success toast or refresh happens.
                            int ret = object.getInt("ret_code");
                            if(ret == 0) {
                                Toast.makeText(context, "识别成功", Toast.LENGTH_SHORT).show();

                                if(userId!=null&&!userId.equals("")){
                                    RefreshHomeTask refreshHomeTask = new RefreshHomeTask(TAG,userId);
                                    refreshHomeTask.start();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // Runs after the switch for every flag, so each raw result is printed.
                String s = "+结果返回+" + msg;
                System.out.println(s);

            }
        };

        AuthBuilder builder = new AuthBuilder(partnerOrderId,pubKey,signTime,sign,listener);
        return  builder;
    }
}
