/*
 * Sends one of several payment-related confirmations, chosen once per instance by the type passed
 * to the constructor. getConfrimPayServer shows a loading dialog, then switches on type to pick an
 * endpoint and builds the request from userId, checkCode and orderNo. This manager is the listener
 * for the reply. For any type, onResponse posts a "MEMBERPAY" event with status 1 for a code of
 * zero or above and status 5 otherwise. The event carries the parsed BaseBean in something, so
 * subscribers can read the server's code and message. Network errors dismiss the dialog and toast,
 * and post no event.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * @类说明 支付
 */

public class ConfirmPayManager extends MainManger {

    /**
     * Values for type, each selecting one branch in getConfrimPayServer. A value outside 0 to 6
     * matches no case and sends no request.
     */
    public static final int APPHYPayPayMsg = 0;//会员支付
    public static final int APPINVESTPayMsg = 1;//投资
    public static final int APPTOPUPPayMsg = 2;//充值
    public static final int APPWITHDRAWLEMsg = 3;//提现
    public static final int OVERPayMsg = 4;
    public static final int BACKPAYMsg = 5;
    public static final int ORDERCONFIRMPAYMsg = 6;//确认支付

    private Context context;
    private String TAG;
    private PromptDialog promptDialog;
    /**
     * Set only in the constructor, so one instance keeps the same endpoint; a different operation
     * needs a new manager.
     */
    private int type;

    public ConfirmPayManager(String TAG, Context context, PromptDialog promptDialog, int type) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.type = type;
    }

    /**
     * 确认支付信息
     *
     * @param userId    用户id
     * @param checkCode 验证码（提现时为金额）
     * @param orderNo   订单编号（提现时为密码）
     */


    public void getConfrimPayServer(String userId, String checkCode, String orderNo) {

        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            switch (type) {
                case APPHYPayPayMsg:
                    // Member pay sends its parameters in the POST body. The other cases put them in
                    // the query string, all but the withdrawal password.
                    Map<String, String> mapParam = UrlMapUtils.getUrlMapUtils().getMemberPayMap(userId, checkCode, orderNo);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBANKPAYUrl(), TAG, mapParam, this, this);
                    Logger.e(TAG, URLgenerator.getURLgenerator().getBANKPAYUrl());
                    break;
                case APPINVESTPayMsg:
                    // The log omits checkCode, which the request itself includes.
                    Logger.e(TAG, URLgenerator.getURLgenerator().getINVESTCONFIRMPAYUrl() + "&userId=" + userId + "&orderNo=" + orderNo);

                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getINVESTCONFIRMPAYUrl() + "&userId=" + encode(userId) + "&checkCode=" + encode(checkCode) + "&orderNo=" + encode(orderNo), TAG, null, this, this);
                    break;
                case APPTOPUPPayMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getTOPUPCONFIRMUrl() + "&userId=" + userId + "&orderNo=" + orderNo);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getTOPUPCONFIRMUrl() + "&userId=" + encode(userId) + "&checkCode=" + encode(checkCode) + "&orderNo=" + encode(orderNo), TAG, null, this, this);
                    break;
                case APPWITHDRAWLEMsg:
                    // 日志中不输出密码
                    Logger.e(TAG, URLgenerator.getURLgenerator().getWITHDRAWUrl() + "&userId=" + userId + "&money=" + checkCode);
                    // For a withdrawal, checkCode carries the amount as money and orderNo carries
                    // the password as changePassword, in the POST body.
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getWITHDRAWUrl() + "&userId=" + encode(userId) + "&money=" + encode(checkCode), TAG, Collections.singletonMap("changePassword", orderNo), this, this);
                    break;
                case OVERPayMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getPutRefundUrl() + "&userId=" + userId + "&orderNo=" + orderNo);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getPutRefundUrl() + "&userId=" + encode(userId) + "&checkCode=" + encode(checkCode) + "&orderNo=" + encode(orderNo), TAG, null, this, this);
                    break;

                case BACKPAYMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getPutMoneyUrl() + "&userId=" + userId + "&orderNo=" + orderNo);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getPutMoneyUrl() + "&userId=" + encode(userId) + "&checkCode=" + encode(checkCode) + "&orderNo=" + encode(orderNo), TAG, null, this, this);
                    break;

                case ORDERCONFIRMPAYMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getORDERCONFIRMPAYUrl() + "&user_id=" + userId + "&order_no=" + orderNo);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getORDERCONFIRMPAYUrl() + "&user_id=" + encode(userId) + "&check_code=" + encode(checkCode) + "&order_no=" + encode(orderNo), TAG, null, this, this);
                    break;


            }
        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    /**
     * Null becomes the text "null", so a missing orderNo is sent as orderNo=null. Other values are
     * UTF-8 form-encoded: "A 1/2" becomes "A+1%2F2".
     */
    private static String encode(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismisses the dialog rather than showing an error in it, so the toast is the only
        // feedback.
        promptDialog.dismiss();
        ToastUtil.ShowToast("发送验证码网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // Both branches post an event, so subscribers must check status, 1 or 5, rather than rely
        // on the event's arrival. Here the dialog shows the server's msg before the event is
        // posted.
        if (baseBean.error >= 0) {
            promptDialog.showInfo(baseBean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "MEMBERPAY";
            myEvents.errmsg = "成功";
            myEvents.something = baseBean;
            eventBus.post(myEvents);

        } else {
            // The failure event is posted before the warning appears. Its something still holds
            // the BaseBean, so the server's code stays available to subscribers.
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "MEMBERPAY";
            myEvents.errmsg = "失败";
            myEvents.something = baseBean;
            eventBus.post(myEvents);

            if (baseBean.msg != null && !(baseBean.msg.equals(""))) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");

            }

        }

        Logger.d(TAG, baseBean.toString());
    }

}
