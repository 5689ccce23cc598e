/*
 * Tells the server that a video for a user has been uploaded, passing the video's address as a
 * query parameter. Unlike its siblings it shows no loading prompt before the request. The dialog
 * is used only for the offline error, the network error and the final result. On success it shows
 * a fixed message and posts a VIDEO event with no payload.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.net.Uri;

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

public class VideoManager extends MainManger {
    private Context context;


    private String TAG;
    private PromptDialog promptDialog;

    public VideoManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getVideoServer(String userid, String videoUrl) {
        if (InternetUtils.isNetWorkAvailable()) {

            // The log prints videoUrl raw, while the request encodes it with Uri.encode so
            // characters such as slashes, colons and ampersands stay inside one parameter. userid
            // is appended unencoded in both.
            Logger.d(TAG, URLgenerator.getURLgenerator().getVideoUrl() + "&userId=" + userid + "&videoUrl=" + videoUrl);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getVideoUrl() + "&userId=" + userid + "&videoUrl=" + Uri.encode(videoUrl), TAG, null, this, this);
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
            // The success text is fixed here rather than taken from the server's msg.
            promptDialog.showInfo("上传成功");
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "VIDEO";
            myEvents.errmsg = "通知服务端视频上传成功";
            myEvents.something = null;
            eventBus.post(myEvents);
        } else {
            // Failure posts no event and falls back to a generic warning when msg is null or
            // empty.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);

                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");

            }
        }
    }
}
