/*
 * Works like the activity-notice manager but for system notices. getMessageServer requests one
 * page through the GetSystemNotice function, and onResponse or onErrorResponse then drives either
 * the XHLoadingView (type -1) or the event bus. Events carry status_type MESSAGEE, which is what
 * separates these results from the activity-notice ones. One MyEvents instance is reused and fully
 * rewritten before every post.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.NewsPersonBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.LoadingState;
import com.zenlezo.tafenshop.view.XHLoadingView;

import org.json.JSONObject;

public class NewsPersonManager extends MainManger {
	/**
	 * Only -1 has its own branches; onRefresh and any other value behave the same.
	 */
	public static int onRefresh = 1;
	public static int onDefault = -1;
	private int type;
	private Context context;
	private String TAG;
	private XHLoadingView mLoadingView;
	MyEvents myEvents = new MyEvents();

	public NewsPersonManager(String TAG, Context context,
			XHLoadingView mLoadingView, int type) {
		this.context = context;
		this.TAG = TAG;
		this.mLoadingView = mLoadingView;
		this.type = -1;
		this.type = type;
		switch (type) {
		case -1:
			mLoadingView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Takes the page first and the user id second, the reverse of the activity-notice manager's
	 * getMessageServer.
	 */
	public void getMessageServer(int curPage, String userId) {

		if (InternetUtils.isNetWorkAvailable()) {
			switch (type) {
			case -1:
				mLoadingView.setState(LoadingState.STATE_LOADING);
				break;
			}

			Logger.d(
					TAG,
					"http://shop.example/servlet/current/user/UserAction?function=GetSystemNotice&curPage="
							+ curPage + "&userId=" + userId);
			HttpRequestUtils.postMyRequest(
					"http://shop.example/servlet/current/user/UserAction?function=GetSystemNotice&curPage="
							+ curPage + "&userId=" + userId, TAG, null,
					this, this);

		} else {
			/* 网络连接状态异常 */
			switch (type) {
			// Without a network, mode -1 only switches the view to no-net; other modes post an
			// event and show a toast.
			case -1:
				mLoadingView.setState(LoadingState.STATE_NO_NET);
				break;
			default:
				myEvents.status = 1;
				myEvents.status_type = "MESSAGEE";
				myEvents.errmsg = "请检查您的网络";
				myEvents.something = null;
				eventBus.post(myEvents);
				ToastUtil.ShowToast("请检查您的网络!");
				break;
			}

		}

	}

	@Override
	public void onErrorResponse(VolleyError error) {
		switch (type) {
		case -1: {
			mLoadingView.withLoadErrorText("网络错误");
			mLoadingView.setState(LoadingState.STATE_ERROR);
			break;
		}

		default:
			myEvents.status = 1;
			myEvents.status_type = "MESSAGEE";
			myEvents.errmsg = "网络错误";
			myEvents.something = null;
			eventBus.post(myEvents);
			ToastUtil.ShowToast("网络错误!");
			break;
		}
		Logger.e(TAG, "网络错误");
	}

	@Override
	public void onResponse(JSONObject response) {

		MBeans.BaseBean mBase = BeanUtil.simpleBeanParse(response);
		Logger.e(TAG, "BaseBean=" + mBase.toString());

		// Error codes of 0 and above are success and trigger decoding into NewsPersonBean;
		// negative codes go to the failure branch.
		if (mBase.error >= 0) {
			/* 解析数据正确 */
			NewsPersonBean messageBean = GsonUtils.decodeJSON(
					String.valueOf(response), NewsPersonBean.class);
			Logger.e(TAG, "ToString:" + messageBean.toString());

			if (messageBean.getData() != null) {
				// 如果有数据刷新数据、
				myEvents.status = 1;
				myEvents.status_type = "MESSAGEE";
				myEvents.errmsg = "查询消息数据成功";
				myEvents.something = messageBean;
				// On success with data, mode -1 hides the view and keeps the success errmsg, while
				// other modes replace errmsg with 刷新; the event is posted either way.
				switch (type) {
				case -1:
					mLoadingView.setState(LoadingState.STATE_EMPTY);
					mLoadingView.setVisibility(View.INVISIBLE);
					break;
				default:
					myEvents.errmsg = "刷新";
					break;
				}
				eventBus.post(myEvents);

			} else {
				// 没有数据
				switch (type) {
				// Empty data in mode -1 only shows the empty state, and no event is posted.
				case -1:
					mLoadingView.setState(LoadingState.STATE_EMPTY);
					break;
				default:
					myEvents.status = 1;
					myEvents.status_type = "MESSAGEE";
					myEvents.errmsg = "没有更新的信息";
					myEvents.something = null;
					eventBus.post(myEvents);
					ToastUtil.ShowToast("没有更新的信息");
					break;
				}

			}
		} else {
			/* 解析数据异常 */
			if (mBase.msg != null && !mBase.msg.equals("")) {
				switch (type) {
				case -1:
					mLoadingView.setState(LoadingState.STATE_ERROR);
					mLoadingView.withLoadErrorText(mBase.msg);
					break;
				default:
					ToastUtil.ShowToast(mBase.msg);
					break;
				}

				Logger.d(TAG, mBase.msg);
			} else {

				switch (type) {
				case -1: {
					mLoadingView.setState(LoadingState.STATE_ERROR);
					mLoadingView.withLoadErrorText("信息异常");
					break;
				}
				default:
					ToastUtil.ShowToast("信息异常!");
					break;
				}

			}
			// The failure event is posted regardless of type and always uses the fixed errmsg
			// rather than the server message.
			myEvents.status = 1;
			myEvents.status_type = "MESSAGEE";
			myEvents.errmsg = "信息异常";
			myEvents.something = null;
			eventBus.post(myEvents);
		}

	}
}
