/*
 * Adds or updates a shipping address, depending on the type given at construction: ADDMsg (0)
 * posts to the add URL, and UpdateMsg (1) posts to the update URL with address_id. It shows a
 * loading prompt and sends the fields through Volley with itself as listener. On success it shows
 * the server message and posts a MyEvents "ADDNEWADDRESS" that carries the parsed BaseBean.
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

/**
 * 添加地址界面管理
 */
public class AddNewAddressManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;
    /**
     * -1 is only the field default and the constructor always overwrites it; a value other than
     * ADDMsg or UpdateMsg makes getAddNewAddressServer show the loading prompt without sending
     * anything.
     */
    private int type = -1;
    public static final int ADDMsg = 0;
    public static final int UpdateMsg = 1;

    public AddNewAddressManager(String TAG, Context context, PromptDialog promptDialog, int type) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.type = type;
    }

    /**
     * 添加地址
     **/
    public void getAddNewAddressServer(String user_id, String id_default, String consignee, String province, String city, String district, String address, String mobile, String address_id) {
        if (InternetUtils.isNetWorkAvailable()) {
            // The loading prompt comes before the request; each callback then shows its own
            // prompt.
            promptDialog.showLoading("请稍后..");
            switch (type) {
                //添加
                case AddNewAddressManager.ADDMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getADDADDRESSUrl() + "&user_id=" + user_id + "&id_default=" + id_default + "&consignee=" + consignee + "&province=" + province + "&city=" + city + "&district=" + district + "&address=" + address + "&mobile=" + mobile);
                    // Free-text fields go through Uri.encode so spaces, ampersands or Chinese text
                    // cannot split the query; user_id and id_default are appended unencoded. The
                    // log line above shows the raw values.
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getADDADDRESSUrl() + "&user_id=" + user_id + "&id_default=" + id_default + "&consignee=" + Uri.encode(consignee) + "&province=" + Uri.encode(province) + "&city=" + Uri.encode(city) + "&district=" + Uri.encode(district) + "&address=" + Uri.encode(address) + "&mobile=" + Uri.encode(mobile), TAG, null, this, this);
                    break;
                //更新
                case AddNewAddressManager.UpdateMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getUPDATEADDRESSUrl() + "&user_id=" + user_id + "&id_default=" + id_default + "&consignee=" + consignee + "&province=" + province + "&city=" + city + "&district=" + district + "&address=" + address + "&mobile=" + mobile + "&address_id=" + address_id);
                    // Same query as the add case, plus address_id at the end.
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getUPDATEADDRESSUrl() + "&user_id=" + user_id + "&id_default=" + id_default + "&consignee=" + Uri.encode(consignee) + "&province=" + Uri.encode(province) + "&city=" + Uri.encode(city) + "&district=" + Uri.encode(district) + "&address=" + Uri.encode(address) + "&mobile=" + Uri.encode(mobile) + "&address_id=" + address_id, TAG, null, this, this);
                    break;
            }

        } else {
            promptDialog.showError("请检查你的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network failures show an error prompt and post no event.
        promptDialog.showError("发送验证码网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        if (baseBean.error >= 0) {
            promptDialog.showInfo(baseBean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "ADDNEWADDRESS";
            myEvents.errmsg = "成功";
            // The BaseBean travels in something, so subscribers can read its msg and error.
            myEvents.something = baseBean;
            eventBus.post(myEvents);
        } else {
            // A null or empty msg falls back to a generic warning.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
        Logger.d(TAG, baseBean.toString());
    }
}
