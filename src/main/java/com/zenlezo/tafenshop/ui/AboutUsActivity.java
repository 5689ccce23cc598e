/*
 * Shows the About Us screen: a fixed version label, a title-bar back action, and four rows that
 * open feedback, contact details, this app's store page, or a contracts web page. initView binds
 * the injected fields, and initData and setListener then use them, so binding must happen before
 * those two run. All four rows share one handler, onViewClicked, which branches on the clicked
 * view's id. onDestroy clears the bindings.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.LineControllerView;

import java.util.List;

public class AboutUsActivity extends BaseActivity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.version_code_txt)
    TextView versionCodeTxt;
    @InjectView(R.id.advice_commit_liner)
    LineControllerView adviceCommitLiner;//意见反馈
    @InjectView(R.id.contat_us_liner)
    LineControllerView contatUsLiner;//联系我们
    @InjectView(R.id.good_advice_liner)
    LineControllerView goodAdviceLiner;
    @InjectView(R.id.contract_agreement_liner)
    LineControllerView contractAgreementLiner;
    /**
     * Each branch of onViewClicked overwrites this field; startMarket uses its own local intent
     * instead.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);

    }

    @Override
    protected void initData() {
        // The version text is a fixed string and is not read from the package info.
        versionCodeTxt.setText("版本号:1.0.0");

    }

    @Override
    protected void setListener() {
        // The title view's return control only closes this screen.
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The ids listed here must match the cases below, or a click reaches the default branch and
     * does nothing.
     */
    @OnClick({R.id.advice_commit_liner, R.id.contat_us_liner, R.id.good_advice_liner, R.id.contract_agreement_liner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advice_commit_liner://意见反馈
                intent = new Intent(this, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.contat_us_liner://联系我们
                intent = new Intent(this, ContactUsActivity.class);
                startActivity(intent);
                break;
            // This branch builds no intent itself; startMarket forms the store link and checks
            // that something can open it.
            case R.id.good_advice_liner:
                startMarket();
                break;
            case R.id.contract_agreement_liner://合同和协议
                intent = new Intent(this, PublicWebActivity.class);
                // The contract page URL is read from the SPUtil key "XY", and the page heading is
                // passed under the key "title".
                intent.putExtra("URL", SPUtil.getString("XY"));
                intent.putExtra("title","合同和协议");
                startActivity(intent);

                break;
            default:
                break;
        }


    }
    /**
     * Asks the package manager for the activities that can handle an ACTION_VIEW intent for the
     * uri, and returns true when at least one can. The activity is used only to get its package
     * manager.
     */
    public static boolean isIntentSafe(Activity activity, Uri uri) {
        Intent mapCall = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(mapCall, 0);
        return activities.size() > 0;
    }
    public void startMarket() {

        Uri uri = Uri.parse(String.format("market://details?id=%s",

                getApplication().getPackageName()));

        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing handles the uri; in that case a toast is shown instead.
        if (isIntentSafe(this, uri)) {

            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            // FLAG_ACTIVITY_NEW_TASK opens the store in its own task instead of on this screen's
            // back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {

            ToastUtil.ShowToast("无法打开应用市场");
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the fields after super.onDestroy keeps the destroyed activity from holding its
        // views.
        ButterKnife.reset(this);
    }
}
