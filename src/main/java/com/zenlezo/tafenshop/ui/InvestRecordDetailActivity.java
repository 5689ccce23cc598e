/*
 * Shows the entries of one investment record, chosen by the "loanId" extra that the record list
 * passes in, for the signed-in user. initView binds views, registers on EventBus and reads the
 * user id and loan id. initData then asks InvestRecordDetailManager to fetch them. The manager's
 * reply arrives as a MyEvents with status 1 and type "INVESTRECORDDETAIL", and its list fills a
 * new adapter. Nothing is fetched without a stored user id.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.InvestRecordItemAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.InvestRecordItemBean;
import com.zenlezo.tafenshop.ui.manager.InvestRecordDetailManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvestRecordDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final static String TAG = "InvestRecordActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_record_detail;
    }
    protected EventBus eventBus = EventBus.getDefault();
    InvestRecordItemAdapter investRecordItemAdapter;
    /**
     * Starts empty; SPUtil's value replaces it in initView.
     */
    private String userId ="";
    private String loanId ="";
    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
        // Created here and handed to the manager in initNetworks.
        promptDialog =new PromptDialog(this);
        userId =SPUtil.getString("user_id");
        // Null if the starting intent carries no "loanId" extra.
        loanId =getIntent().getStringExtra("loanId");


    }

    @Override
    protected void initData() {
        initNetworks();

    }

    @Override
    protected void setListener() {
//        给头设置监听,实现返回事件
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private PromptDialog promptDialog =null;
    InvestRecordDetailManager investRecordDetailManager;

    private void initNetworks( ) {

        // Without a stored user id only a toast is shown, and the list stays empty.
        if (userId != null && !userId.equals("")) {
            // A new manager is made for each call, with the prompt dialog it uses while the
            // request runs.
            investRecordDetailManager =new InvestRecordDetailManager(TAG ,this,promptDialog);
            investRecordDetailManager.getInvestRecordDetailServer(userId,loanId);
        } else {
            ToastUtil.ShowToast("我的列表ID未找到,请重新登录再试!");

        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Replaces the list's adapter with one over the reply's list; null data leaves the list
     * unchanged.
     */
    private void initAdapter(InvestRecordItemBean.DataBean investRecordItemBean) {
        if (investRecordItemBean != null) {
            investRecordItemAdapter = new InvestRecordItemAdapter(this,investRecordItemBean.getList());
            listview.setAdapter(investRecordItemAdapter);
        }
    }

    /**
     * Acts only on status 1 events typed "INVESTRECORDDETAIL" that carry data.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                if ((event.status_type == "INVESTRECORDDETAIL")) {
                    if (event.something != null) {
                        InvestRecordItemBean investRecordItemBean = (InvestRecordItemBean) event.something;
                        initAdapter(investRecordItemBean.getData());
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        eventBus.unregister(this);
    }
}
