/*
 * Shows the user's bound bank cards. initData reads the stored user id and asks
 * BankCardCertificationManager for page curPage. The reply comes back as a BANKCRADCERTIGICATION
 * event on the EventBus, and setData fills the list with a BankCardAdapter over that page's
 * entries. The add-card row is hidden and its click case does nothing.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.BankCardAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.BankCardCertificationBean;
import com.zenlezo.tafenshop.ui.manager.BankCardCertificationManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 银行卡认证
 */
public class BankCardCertificationActivity extends BaseActivity {
    private static final String TAG = "BankCardCertificationAc";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.rela_add_card)
    RelativeLayout rela_add_card;
    @InjectView(R.id.listview)
    ListViewForScrollView listview;
    /**
     * Created in initData, shared with the manager, and dismissed in onDestroy.
     */
    PromptDialog promptDialog;
    String userId = "";
    /**
     * Registered in initView after the views are bound and unregistered in onDestroy.
     */
    protected EventBus eventBus = EventBus.getDefault();

    BankCardCertificationManager bankCardCertificationManager;
    BankCardCertificationBean bankCardCertificationBean;
    /**
     * Never changed here, so only the first page is requested.
     */
    private int curPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_certification;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        promptDialog = new PromptDialog(this);
        userId = SPUtil.getString("user_id");
        // Without a stored user id no request is made; a toast asks the user to log in again.
        if (userId != null && !userId.equals("")) {
            bankCardCertificationManager = new BankCardCertificationManager(TAG, this, promptDialog);
            bankCardCertificationManager.getBankCardCertificationServer(userId, curPage);
        } else {
            ToastUtil.ShowToast("我的银行卡ID未找到,请重新登录再试!");
        }
        // The row is hidden whether or not the request was sent.
        rela_add_card.setVisibility(View.GONE);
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

    @OnClick(R.id.rela_add_card)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_add_card:           //添加银行卡
                break;
        }
    }

    /**
     * Builds a new adapter on each call, which replaces any list shown before.
     */
    public void setData(BankCardCertificationBean data) {
        BankCardAdapter bankCardAdapter = new BankCardAdapter(this, data.getData().getPage().getData(), R.layout.adapter_bankcard);
        listview.setAdapter(bankCardAdapter);
    }


    /**
     * EventBus 接收信息
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:       //成功返回的内容
                if (event.status_type == "BANKCRADCERTIGICATION") {
                    bankCardCertificationBean = (BankCardCertificationBean) event.something;
                    // A reply without a page leaves the list unchanged.
                    if (bankCardCertificationBean.getData().getPage() != null) {
                        setData(bankCardCertificationBean);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before unregistering so it does not outlive the activity.
        if (promptDialog != null) promptDialog.dismiss();
        eventBus.unregister(this);
    }
}
