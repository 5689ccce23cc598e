/*
 * Loads one page of order records for a user, filtered by a click type, and posts the decoded
 * OrderRecordBean on the application's EventBus. runTask, called through the IWaitTask_Times
 * hooks, calls getMyPutMoneyServer. That method builds the query into the URL and registers this
 * task as both the success and the error listener. A network error or a negative code ends in a
 * toast instead of an event.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.OrderRecordBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RefreshOrderTask extends IWaitTask_Times implements Response.ErrorListener, Response.Listener<JSONObject> {
  //刷新订单列表
  EventBus eventBus = MyApplication.getmEventBus();
  private String TAG;
  String userid;
  /**
   * curPage picks the page and clickType is sent as the type value; both ints are formatted
   * straight into the URL.
   */
  int curPage,clickType;


  public RefreshOrderTask(String TAG, String userid, int curPage, int clickType) {
    this.TAG = TAG;
    this.userid = userid;
    this.curPage = curPage;
    this.clickType=clickType;
  }

  @Override
  boolean taskRunCondition() {
    return true;
  }

  @Override
  boolean stopWaitingCondition() {
    return InternetUtils.isNetWorkAvailable();
  }

  @Override
  void runTask() {
    getMyPutMoneyServer();
  }

  public void getMyPutMoneyServer() {
    if (InternetUtils.isNetWorkAvailable()) {
      Logger.e(TAG, URLgenerator.getURLgenerator().getCARTRECORDUrl());
      // For userid "42", curPage 2 and clickType 1, the appended query is
      // "&user_id=42&curPage=2&type=1". The parameter map passed is null.
      com.zenlezo.tafenshop.http.HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOrderListUrl()+
              "&user_id="+userid+"&curPage="+curPage+"&type="+clickType, TAG, null, this, this);
    } else {
      ToastUtil.ShowToast("列表刷新,请检查您的网络");
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.ShowToast("列表刷新,网络错误");
    Logger.e(TAG, "网络错误");
  }

  @Override
  public void onResponse(JSONObject response) {
    MBeans.BaseBean beans = BeanUtil.simpleBeanParse(response);
    Logger.e(TAG, response.toString());
    // Zero or any positive code is treated as success; a negative code shows the failure toast.
    if (beans.error >= 0) {
      OrderRecordBean beans1 = GsonUtils.decodeJSON(String.valueOf(response), OrderRecordBean.class);
      Logger.e(TAG, "ToString:" + beans1.toString());
      MyEvents<OrderRecordBean> event = new MyEvents<>();
      event.status = 1;
      // "ORDERRECORD" lets subscribers separate this event from the other task events.
      event.status_type = "ORDERRECORD";
      event.errmsg = "刷新成功";
      event.something = beans1;
      eventBus.post(event);
    } else {
      ToastUtil.ShowToast("订单列表刷新失败");
    }
  }
}
