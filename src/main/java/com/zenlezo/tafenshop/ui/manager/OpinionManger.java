/*
 * Uploads a user's feedback text and reports the outcome through a PromptDialog: a loading prompt
 * while the request runs, then info, a warning or an error. getOpinionServer builds the request
 * URL from URLgenerator's opinion URL plus userId and the encoded feedback, and onResponse or
 * onErrorResponse finishes the call. Only a successful reply is posted on the event bus, as a
 * fresh MyEvents with status_type OPINION.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OpinionManger extends MainManger {
	private Context context;
    private String TAG;
    private PromptDialog promptDialog;
    public OpinionManger(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

   public void getOpinionServer(String userid,String str) {

       if (InternetUtils.isNetWorkAvailable()) {

           promptDialog.showLoading("正在上传..");
           // free text must be encoded so it cannot add or break query parameters
           String feedback = str;
           // A null str skips encoding and, through string concatenation, reaches the query as the
           // text null; if encoding throws, the raw text is sent instead.
           try {
               if (str != null) {
                   feedback = URLEncoder.encode(str, "UTF-8");
               }
           } catch (UnsupportedEncodingException e) {
               feedback = str;
           }
           Logger.e(TAG, URLgenerator.getURLgenerator().getOpinionUrl()+"&userId="+userid+"&feedback="+feedback);

           HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOpinionUrl()+"&userId="+userid+"&feedback="+feedback, TAG, null, this, this);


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
		MBeans.BaseBean mBase=BeanUtil.simpleBeanParse(response);
		Logger.e(TAG,mBase.toString());
		
        // Any non-negative error code counts as success: the server's msg is shown as info and
        // subscribers get an event with no payload. Failures only warn in the dialog and post
        // nothing.
        if (mBase.error>=0){
           Logger.d(TAG,response.toString());
           promptDialog.showInfo(mBase.msg);
           MyEvents<String>  myEvents=new MyEvents<String>();
           myEvents.status=1;
           myEvents.status_type="OPINION";
           myEvents.errmsg="成功";
           myEvents.something=null;
           eventBus.post(myEvents);
        }else{
        	if (mBase.msg!=null&&!mBase.msg.equals("")){
            	promptDialog.showWarn(mBase.msg);
            	Logger.d(TAG, mBase.msg);
            }else{
            	promptDialog.showWarn("信息异常");
            }
        	
        }
	}


}
