/*
 * Shows one notice passed in through the Intent and posts its id and user id to the update message
 * URL. initView binds the views and fills them with placeholder text. initData then replaces the
 * placeholders with the notice's title, time and content, or shows a toast and closes when no
 * notice was passed. The reply and any error from the post are ignored.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.NewsPersonBean;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import org.json.JSONObject;

public class MessageXQActivity extends BaseActivity {

    private static final String TAG = "MessageXQActivity";

    @InjectView(R.id.xq_title)
    ActivityTitleView xqTitle;
    @InjectView(R.id.message_xq_text_title)
    TextView messageXqTextTitle;
    @InjectView(R.id.message_xq_text_tiem)
    TextView messageXqTextTiem;
    @InjectView(R.id.message_xq_text)
    TextView messageXqText;
    @InjectView(R.id.message_xq_text_nr)
    TextView messageXqTextNr;
    Intent intent;
    NewsPersonBean.DataBeanX.NoticesBean.DataBean messageData = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_xq;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        initialiData();
    }

    /**
     * Placeholders: the title shows the default notice text, and time and body stay empty until
     * initData fills them.
     */
    private void initialiData() {
        messageXqTextTitle.setText("通知");
        messageXqTextTiem.setText("");
        messageXqTextNr.setText("");
    }

    @Override
    protected void initData() {
        intent = this.getIntent();
        // The extra must be a serializable DataBean stored under messageData; when it is absent
        // the value is null and the else branch runs.
        messageData = (NewsPersonBean.DataBeanX.NoticesBean.DataBean) intent.getSerializableExtra("messageData");
        if (messageData != null) {
            // The update is sent before the views are filled, and its outcome never changes what
            // is shown.
            getUpdateMessageServer(messageData.getId(), messageData.getUser_id());
            // A null title falls back to the same default text set in initialiData.
            messageXqTextTitle.setText(messageData.getTitle() == null ? "通知" : messageData.getTitle());
            messageXqTextTiem.setText(messageData.getCreate_time());
            String neirong = messageData.getContent();
            messageXqTextNr.setText(neirong == null || neirong.length() < 0 ? messageData.getContent() : neirong);
        } else {
            ToastUtil.ShowToast("消息被清空咯");
            finish();
        }
    }

    @Override
    protected void setListener() {
        xqTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getUpdateMessageServer(int id, String userId) {
        // With no network nothing is sent, and nothing retries later.
        if (InternetUtils.isNetWorkAvailable() == true) {
            Logger.d(TAG, URLgenerator.getURLgenerator().getUpdateMessageUrl() + "&userId=" + userId + "&noticeId=" + id);
            // The user id and notice id are appended as query parameters; id 7 and user "u1" add
            // &userId=u1&noticeId=7. No body is passed.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getUpdateMessageUrl() + "&userId=" + userId + "&noticeId=" + id,
                    TAG, null, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
        }
    }
}
