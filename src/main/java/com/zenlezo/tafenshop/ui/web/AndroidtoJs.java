/*
 * Exposes two methods to JavaScript running in a WebView. share wraps the page's url, title and
 * text into a web card with the app logo as thumbnail and opens the Umeng share panel for QQ,
 * WeChat, Qzone and WeChat Moments, reporting errors and cancels through the listener field.
 * openShare instead starts PublicWebActivity on the given url tagged with the stored user id. Both
 * depend on the Context passed to the constructor.
 */
package com.zenlezo.tafenshop.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 供JS调用的Android方法
 */
public class AndroidtoJs {
    private Context context;

    public AndroidtoJs(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void share(String url,String title,String content){
        ToastUtil.ShowToast("分享");
        UMImage image = new UMImage(context, R.drawable.logo);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述

        // 打开分享面板
        ShareAction shareAction = new ShareAction((Activity) context);
        shareAction.withText(content)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    @JavascriptInterface
    public void openShare(String url){
        ToastUtil.ShowToast("分享");
        Intent intent=new Intent(context,PublicWebActivity.class);
        // The user id is joined with "&", so a url such as page?a=1 with user_id 42 becomes
        // page?a=1&user=42.
        String oldUrl=url+"&user="+ SPUtil.getString("user_id");
        intent.putExtra("URL",oldUrl);
        intent.putExtra("title","");
        context.startActivity(intent);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_LONG).show();
        }
    };
}
