/*
 * Requests an SMS verification code for one of six payment flows, chosen by the type given to the
 * constructor. Progress and result are shown on a PromptDialog, and on success a PAYSENDCODE event
 * carrying the parsed PaySmsBean is posted. The key and val arguments of getPaySMSServer mean
 * different things per type: a user id with loan ids, money or a loan id, or an order number with
 * an amount. Five types append them to the URL with a null parameter map; APPHYSendMsg alone sends
 * them in a map built by UrlMapUtils. Failures only update the dialog and post no event.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.PaySmsBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * 支付验证码
 */

public class PaySMSManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;
    /**
     * These values must match the cases in getPaySMSServer's switch.
     */
    public static final int APPHYSendMsg = 0;//App发送短信的类型
    public static final int APPINVESTSendMsg = 1;
    public static final int APPTOPUPSendMsg = 2;//充值
    public static final int APPOVERSendMsg = 3;//还贷
    public static final int APPBACKSendMsg = 4;//回款
    public static final int APPOrderSendMsg = 5;//下商城订单付款

    private int type;

    public PaySMSManager(String TAG, Context mContext, PromptDialog promptDialog, int type) {
        this.context = mContext;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.type = type;

    }

    public void getPaySMSServer(String key, String val) {
        if (InternetUtils.isNetWorkAvailable()) {
            // The loading dialog appears before the switch, so a type outside 0 to 5 shows it but
            // sends no request.
            promptDialog.showLoading("请稍后..");
            switch (type) {
                //回款下单发送进件的短信验证码
                case APPINVESTSendMsg:
                    // Parameters are joined with "&", which relies on the generated URL already
                    // carrying a query string.
                    Logger.e(TAG, URLgenerator.getURLgenerator().getINVEST_PAY_CODEUrl() + "&userId=" + key + "&loanIds=" + val);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getINVEST_PAY_CODEUrl() + "&userId=" + key + "&loanIds=" + val, TAG, null, this, this);
                    break;
                    //充值确认发送短信验证码
                case APPTOPUPSendMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getTOPUPUrl() + "&userId=" + key + "&money=" + val);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getTOPUPUrl() + "&userId=" + key + "&money=" + val, TAG, null, this, this);
                    break;
                    //还分期发送短信
                case APPOVERSendMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getOVERBACKMONEYSENDUrl() + "&userId=" + key + "&loanId=" + val);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOVERBACKMONEYSENDUrl() + "&userId=" + key + "&loanId=" + val, TAG, null, this, this);
                    break;
                    //进件确认发送短信验证码
                case APPBACKSendMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getCONFIRMBMSENDUrl() + "&userId=" + key + "&loanId=" + val);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCONFIRMBMSENDUrl() + "&userId=" + key + "&loanId=" + val, TAG, null, this, this);
                    break;
                //商城中下订单发送短信验证码
                case APPOrderSendMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getORDERSENDFIRSTUrl() + "&order_sn=" + key + "&amount=" + val);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getORDERSENDFIRSTUrl() + "&order_sn=" + key + "&amount=" + val, TAG, null, this, this);
                    break;
                case APPHYSendMsg:
                    // Only this type puts key and val into a parameter map instead of the URL.
                    Map<String, String> maps = UrlMapUtils.getUrlMapUtils().getPaySMSMap(key, val);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getPaySMSURL(), TAG, maps, this, this);
                    Logger.e(TAG, URLgenerator.getURLgenerator().getPaySMSURL());
                    break;
            }

        } else {
            // Offline, only a toast is shown; the dialog is not touched and no event is posted.
            ToastUtil.ShowToast("请检查您的网络");
        }


    }

    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("发送验证码网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // On a non-negative error code, the dialog shows the server message and the event carries
        // the decoded bean.
        if (baseBean.error >= 0) {
            PaySmsBean paySmsBean = GsonUtils.decodeJSON(String.valueOf(response), PaySmsBean.class);
            promptDialog.showInfo(baseBean.msg);
            MyEvents<PaySmsBean> myEvents = new MyEvents<>();
            myEvents.status = 1;
            myEvents.status_type = "PAYSENDCODE";
            myEvents.errmsg = "成功";
            myEvents.something = paySmsBean;
            eventBus.post(myEvents);
        } else {
            // On refusal, the dialog warns with the server message or a generic one, and no event
            // is posted.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }


        }
        Logger.d(TAG, baseBean.toString());
    }
}
