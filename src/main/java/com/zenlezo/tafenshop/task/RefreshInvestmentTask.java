/*
 * Requests one page of the investment list, filtered by a loan amount range, gender and user id,
 * and broadcasts the decoded InvestmentListBean on the application's EventBus. runTask, one of the
 * IWaitTask_Times hooks, calls getMyPutMoneyServer, which sends the request with this object as
 * both the success and the error listener, so the exchange ends in onResponse or onErrorResponse.
 * Failures end in a toast and post no event.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.InvestmentListBean;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RefreshInvestmentTask extends IWaitTask_Times implements Response.ErrorListener, Response.Listener<JSONObject> {
  //投资列表
  EventBus eventBus = MyApplication.getmEventBus();
  MyApplication myApplication = MyApplication.getApplication();
  /**
   * The filter values and page number are fixed in the constructor, so every run sends the same
   * query.
   */
  String minLoan_amount, maxLoan_amount, gender, userid;
  int curPage;
  private String TAG;

  public RefreshInvestmentTask(String TAG, String minLoan_amount, String maxLoan_amount, String gender, String userid, int curPage) {
    this.TAG = TAG;
    this.userid = userid;
    this.minLoan_amount = minLoan_amount;
    this.maxLoan_amount = maxLoan_amount;
    this.gender = gender;
    this.curPage = curPage;
  }

  @Override
  boolean taskRunCondition() {
    return true;
  }

  @Override
  boolean stopWaitingCondition() {
    // This is the same network check that getMyPutMoneyServer repeats before sending.
    return InternetUtils.isNetWorkAvailable();
  }

  @Override
  void runTask() {
    getMyPutMoneyServer();
  }

  public void getMyPutMoneyServer() {
    if (InternetUtils.isNetWorkAvailable()) {
      Logger.e(TAG, URLgenerator.getURLgenerator().getInvestmentListUrl());
      // curPage is turned into a string for the map, so page 3 is sent as "3".
      Map<String, String> map = UrlMapUtils.getUrlMapUtils().getInvestmentListMap(minLoan_amount, maxLoan_amount, gender, userid, String.valueOf(curPage));
      com.zenlezo.tafenshop.http.HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestmentListUrl(), TAG, map, this, this);
    } else {
      ToastUtil.ShowToast("投资列表刷新,请检查您的网络");
    }
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.ShowToast("投资列表刷新,网络错误");
    Logger.e(TAG, "网络错误");
  }

  @Override
  public void onResponse(JSONObject response) {
    // The body is read twice: first into a BaseBean only to check its error code, then in full
    // into InvestmentListBean.
    MBeans.BaseBean beans = BeanUtil.simpleBeanParse(response);
    Logger.e(TAG, response.toString());
    // A zero or positive error code counts as success; a negative one shows a toast and posts
    // nothing.
    if (beans.error >= 0) {
      InvestmentListBean beans1 = GsonUtils.decodeJSON(String.valueOf(response), InvestmentListBean.class);
      Logger.e(TAG, "ToString:" + beans1.toString());
      MyEvents<InvestmentListBean> event = new MyEvents<>();
      event.status = 1;
      // Subscribers tell this event apart by the status_type string "INVESTMENTLIST".
      event.status_type = "INVESTMENTLIST";
      event.errmsg = "投资列表刷新成功";
      event.something = beans1;
      eventBus.post(event);
    } else {
      ToastUtil.ShowToast("投资列表刷新失败");
    }
  }
}
