/*
 * In-app browser. initView turns on JavaScript and DOM storage, exposes an AndroidtoJs object to
 * page scripts and installs a WebViewClient that keeps web links inside the view. initData then
 * picks the URL and title from the intent extras and loads the page.
 */
package com.zenlezo.tafenshop.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * 通用网页：打开时传入"URL"和"title"，横幅广告传入"url"和"loanName"
 */
public class PublicWebActivity extends BaseActivity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_web;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 网页通过"android"调用分享
        webView.addJavascriptInterface(new AndroidtoJs(this), "android");
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links return false, so the WebView loads them itself; any other
                // scheme goes to the system as an ACTION_VIEW intent.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        String title = intent.getStringExtra("title");
        // The "URL" and "title" extras take precedence; the "url" and "loanName" pair is read only
        // when "URL" is absent.
        if (url == null) {
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("loanName");
        }
        headTitle.setTitle(title);
        // With no URL under either key, the title is still set and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
