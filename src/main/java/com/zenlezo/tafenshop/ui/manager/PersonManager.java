/*
 * Loads the profile data for the home page's personal section by user id and posts the result on
 * eventBus as a MyEvents<PersonBean>. Success posts status 1 with the parsed bean. Offline,
 * network-error and server-refusal paths post status 5 with a null payload and also show a toast.
 * The request carries the user id in the URL and passes no parameter map.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.PersonBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * 首页的我的
 */

public class PersonManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public PersonManager(String TAG, Context mContext) {
        this.context = mContext;
        this.TAG = TAG;
        this.context = mContext;

    }

    public void getPersonServer(String userid) {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getPERSONUrl() + "&userId=" + userid);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getPERSONUrl() + "&userId=" + userid, TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
            MyEvents<PersonBean> myEvents = new MyEvents<>();
            // The offline event uses status 5 with the HOME tag, while the callback paths below
            // use PERSON.
            myEvents.status = 5;
            myEvents.status_type = "HOME";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);

        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("请检查您的网络");
        MyEvents<PersonBean> myEvents = new MyEvents<>();
        myEvents.status = 5;
        myEvents.status_type = "PERSON";
        myEvents.errmsg = "请检查您的网络";
        myEvents.something = null;
        eventBus.post(myEvents);
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // A non-negative error code is treated as success, and the whole response is decoded into
        // PersonBean.
        if (baseBean.error >= 0) {
            PersonBean personBean = GsonUtils.decodeJSON(String.valueOf(response), PersonBean.class);
            MyEvents<PersonBean> myEvents = new MyEvents<>();
            myEvents.status = 1;
            myEvents.status_type = "PERSON";
            myEvents.errmsg = "成功";
            myEvents.something = personBean;
            eventBus.post(myEvents);
        } else {
            // The failure event is posted before the toast, and its status 5 is what separates it
            // from the status 1 success event.
            MyEvents<PersonBean> myEvents = new MyEvents<>();
            myEvents.status = 5;
            myEvents.status_type = "PERSON";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                Logger.d(TAG, baseBean.msg);
                ToastUtil.ShowToast(baseBean.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }


        }
    }
}
