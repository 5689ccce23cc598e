/*
 * Submits bank card binding details to the server as a POST parameter map. On success it hands the
 * decoded SMS payment reply to subscribers through a PAYSENDCODE event. Progress, warnings and
 * errors appear in the supplied PromptDialog.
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

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class CardBindingManager extends MainManger {



	private Context context;
	private String TAG;
	private PromptDialog promptDialog;

	public CardBindingManager(String TAG, Context context,PromptDialog promptDialog) {
		this.context=context;
		this.TAG=TAG;
		this.promptDialog = promptDialog;
		this.context = context;
	}



	/**
	 * UrlMapUtils packs the six arguments into a map, which is sent as the request body to the
	 * plain binding URL; nothing is appended to the URL itself. Without a network the dialog shows
	 * an error and nothing is sent.
	 */
	public void getCardBindingServer(String money,String userId, String name, String idNo, String cardNo, String phone) {


		if (InternetUtils.isNetWorkAvailable()) {
			promptDialog.showLoading("请稍后..");
			Logger.e(TAG, URLgenerator.getURLgenerator().getCardBindingUrl());
			Map<String, String> map = UrlMapUtils.getUrlMapUtils().getCradBindingMap(money,userId,name,idNo,cardNo,phone);
			HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCardBindingUrl(), TAG, map, this, this);
		} else {
			promptDialog.showError("请检查您的网络");
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A transport failure only updates the dialog and posts no event.
		promptDialog.showError("网络错误");
		Logger.e(TAG, "网络错误");

	}

	@Override
	public void onResponse(JSONObject response) {
		MBeans.BaseBean baseBean= BeanUtil.simpleBeanParse(response);
		Logger.e(TAG, baseBean.toString());

		// On a non-negative error code the full response is decoded into PaySmsBean and carried as
		// the event payload, while the dialog shows the server's msg.
		if (baseBean.error>=0){
			PaySmsBean paySmsBean= GsonUtils.decodeJSON(String.valueOf(response),PaySmsBean.class);
			promptDialog.showInfo(baseBean.msg);
			MyEvents myEvents=new MyEvents();
			myEvents.status = 1;
			myEvents.status_type = "PAYSENDCODE";
			myEvents.errmsg = "成功";
			myEvents.something = paySmsBean;
			eventBus.post(myEvents);

		}else{
			// On failure the server's msg, or a generic fallback when it is null or empty, is
			// shown as a warning, and no event is posted.
			if (baseBean.msg!=null&&!baseBean.msg.equals("")) {
				promptDialog.showWarn(baseBean.msg);
				Logger.d(TAG, baseBean.msg);
			}else {
				promptDialog.showWarn("信息异常");

			}

		}
	}


}
