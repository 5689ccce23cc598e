/*
 * Looks up the state of one order and forwards the parsed OrderStateBean to event-bus subscribers
 * with status_type ORDERSTATE. getOrderStateServer shows a loading prompt and posts a request
 * built from URLgenerator's order-state URL plus order_id, and the result arrives in onResponse or
 * onErrorResponse. Every failure, whether no network, a transport error or a negative server error
 * code, only changes the PromptDialog and posts no event.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.OrderStateBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class OrderStateManager extends MainManger {
	private Context context;

	private String TAG;
	private PromptDialog promptDialog;

	public OrderStateManager(String TAG, Context context, PromptDialog promptDialog) {
		this.context = context;
		this.TAG = TAG;
		this.promptDialog = promptDialog;
	}

	public void getOrderStateServer(String order_id) {

		if (InternetUtils.isNetWorkAvailable()) {

			promptDialog.showLoading("稍等...");
			Logger.e(TAG, URLgenerator.getURLgenerator().getORDERSTATEUrl() + "&order_id=" + order_id);

			HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getORDERSTATEUrl() + "&order_id=" + order_id, TAG, null, this, this);

		} else {
			/* 网络连接状态异常 */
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

		MBeans.BaseBean mBase = BeanUtil.simpleBeanParse(response);
		Logger.e(TAG, mBase.toString());

		// Only non-negative error codes reach subscribers, and the prompt is dismissed first so it
		// does not stay over the screen that reacts to the event.
		if (mBase.error >= 0) {
			OrderStateBean mBean = GsonUtils.decodeJSON(String.valueOf(response), OrderStateBean.class);
			Logger.e(TAG, response.toString());
			promptDialog.dismiss();
			MyEvents<OrderStateBean> myEvents = new MyEvents();
			myEvents.status = 1;
			myEvents.status_type = "ORDERSTATE";
			myEvents.errmsg = "请求成功";
			myEvents.something = mBean;
			eventBus.post(myEvents);

		} else {
			// A null or empty server message is replaced by a fixed warning, so the prompt never
			// shows a blank message.
			if (mBase.msg != null && !mBase.msg.equals("")) {
				promptDialog.showWarn(mBase.msg);
				Logger.d(TAG, mBase.msg);
			} else {
				promptDialog.showWarn("信息异常");
			}

		}
	}

}
