/*
 * Handles an active loan repayment. getPutRefundServer takes the user, loan ids, amount and pay
 * password, showing a loading dialog when online and an error dialog when offline. onResponse
 * decodes a MyWealthBean and posts a PUTREFUND event whose message depends on the constructor
 * type. Refusals and network errors only show a warning or error on the PromptDialog.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.MyWealthBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * 主动还款
 */

public class PutRefundManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;
    /**
     * 1 marks an overdue repayment and 2 a regular one; these select the success message.
     */
    private int type = -1;

    public PutRefundManager(String TAG, Context mContext, PromptDialog promptDialog, int type) {
        this.context = mContext;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.type = type;
    }

    public void getPutRefundServer(String userid, String loanIds, String amt, String payPassword) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
        } else {
            promptDialog.showError("请检查您的网络");
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        if (baseBean.error >= 0) {
            MyWealthBean myWealthBean = GsonUtils.decodeJSON(String.valueOf(response), MyWealthBean.class);
            // On success the dialog is dismissed and the server message is shown as a toast before
            // the event is posted.
            promptDialog.dismiss();
            ToastUtil.ShowToast(baseBean.msg);
            MyEvents<MyWealthBean> myEvents = new MyEvents<>();
            myEvents.status = 1;
            myEvents.status_type = "PUTREFUND";
            // A type other than 1 or 2 leaves errmsg unset here.
            switch (type) {
                case 1:
                    myEvents.errmsg = "逾期还款成功";
                    break;
                case 2:
                    myEvents.errmsg = "还款成功";
                    break;

            }
            myEvents.something = myWealthBean;
            eventBus.post(myEvents);
        } else {
            // On a refusal, the dialog warns with the server message or a generic one, and no
            // event is posted.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }


        }
    }
}
