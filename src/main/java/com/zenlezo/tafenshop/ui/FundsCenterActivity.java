/*
 * Shows a paged list of the user's top-up or withdrawal records, switched by two tabs, with
 * pull-to-refresh and load-more. The first page for the current tab is requested through
 * FundsCenterManager, and the activity listens on the default EventBus for FUNDSCENTER events
 * carrying that page, which replace the list adapter. Later pages are fetched directly by
 * getMessageServer and appended to that adapter. The fields pageNum, totalPage and clickType are
 * shared by both paths: clickType picks the record type sent to the server, pageNum tracks the
 * last page asked for and totalPage the count from the latest response.
 */
package com.zenlezo.tafenshop.ui;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.FundsCenterAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.FundsCenterBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.FundsCenterManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 文件描述：资金中心
 */

public class FundsCenterActivity extends BaseActivity implements SpringView.OnFreshListener{

    private static final String TAG = "FundsCenterActivity";

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tab)
    LinearLayout tab;
    @InjectView(R.id.relat_topup_record)
    RelativeLayout relatTopupRecord;
    @InjectView(R.id.text_left)
    TextView textLeft;
    @InjectView(R.id.view_topup_record)
    View viewTopupRecord;
    @InjectView(R.id.view9)
    View view9;
    @InjectView(R.id.relat_withdrawal_record)
    RelativeLayout relatWithdrawalRecord;
    @InjectView(R.id.text_right)
    TextView textRight;
    @InjectView(R.id.view_withdrawal_record)
    View viewWithdrawalRecord;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.message_listview)
    ListView messageListview;
    @InjectView(R.id.lv_loading)
    XHLoadingView lvLoading;
    /**
     * Last page requested, starting at 1; reset to 1 on tab change and refresh, increased by
     * load-more and decreased again when that load fails.
     */
    private int pageNum = 1;
    private String userId;
    /**
     * Page count from the latest response; 0 until one arrives.
     */
    private int totalPage = 0;
    /**
     * Null until the first FUNDSCENTER success event; load-more does nothing while it is null.
     */
    private FundsCenterAdapter fundsCenterAdapter;
    private FundsCenterManager fundsCenterManager;
    /**
     * Record type sent to the server: 0 for top-up records, 1 for withdrawal records, set by the
     * tab clicks.
     */
    private int clickType=0;

    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_funds_center;
    }

    @Override
    protected void initView() {
        // Fields must be injected before the listener, header, footer and tab colours below touch
        // them.
        ButterKnife.inject(this);
        eventBus.register(this);
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        // AliFooter is used while more pages remain; the response handlers swap in FooterDown once
        // the last page is reached.
        springViewLccp.setFooter(new AliFooter(this, false));
        // Marks the top-up tab as selected, matching clickType's starting value 0.
        setHomeColor(relatTopupRecord);
    }

    @Override
    protected void initData() {
        // userId is read once here and sent with every later request from this screen.
        userId = SPUtil.getString("user_id");

        lvLoading.withLoadEmptyText("没有记录哦")//设置加载为空时的文字
                .withEmptyIcon(R.drawable.news_empty)
                .withBtnEmptyEnnable(true)
                .withErrorIco(R.drawable.loading_errer)
                .withBtnErrorText("点击重试")
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试")
                .withNoNetIcon(R.drawable.loading_networks)
                .withBtnNoNetText("点我重试")
                .withLoadingIcon(R.drawable.loading_animation)
                .withLoadingText("加载中...")
                .withOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retrying asks again for the current pageNum with the default operation,
                        // which is not necessarily page 1.
                        initNetworks(pageNum, FundsCenterManager.onDefault);
                        SnackbarUtil.show(lvLoading, "已经在努力重试了", 1);
                    }
                })
                .build();

        // Loads page 1 of top-up records when the screen starts.
        initNetworks(pageNum, FundsCenterManager.onDefault);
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

    //封装网络请求
    private void initNetworks(int pageNum,int operantion) {
        // A new manager is built on each call, carrying the loading view and the operation flag,
        // onDefault or onRefresh.
        fundsCenterManager = new FundsCenterManager("FundsCenterActivity", this, lvLoading, operantion);
        fundsCenterManager.getFundsCenterServer(userId,clickType,pageNum,"", "");
    }

    @OnClick({R.id.relat_topup_record, R.id.relat_withdrawal_record})
    public void onViewClicked(View view) {
        // Either tab resets to page 1 and reloads through the manager, so the pages loaded so far
        // are dropped once the new first page replaces the adapter.
        switch (view.getId()) {
            case R.id.relat_topup_record://充值记录
                clickType=0;
                pageNum = 1;
                setHomeColor(view);
                initNetworks(pageNum, FundsCenterManager.onDefault);
                break;
            case R.id.relat_withdrawal_record: //提现记录
                clickType=1;
                pageNum = 1;
                setHomeColor(view);
                initNetworks(pageNum, FundsCenterManager.onDefault);
                break;
        }
    }

    /**
     * Highlights the chosen tab: its underline view and label turn theme_red while the other tab's
     * underline turns ivory and its label message_funt; a null view or any other ID changes
     * nothing.
     */
    private void setHomeColor(View view) {
        Resources resource = getBaseContext().getResources();
        if (view != null) {
            if (view.getId() == R.id.relat_topup_record) {
                viewTopupRecord.setBackground(resource.getDrawable(R.color.theme_red));
                viewWithdrawalRecord.setBackground(resource.getDrawable(R.color.ivory));
                textLeft.setTextColor(resource.getColor(R.color.theme_red));
                textRight.setTextColor(resource.getColor(R.color.message_funt));

            } else if (view.getId() == R.id.relat_withdrawal_record) {
                viewTopupRecord.setBackground(resource.getDrawable(R.color.ivory));
                viewWithdrawalRecord.setBackground(resource.getDrawable(R.color.theme_red));
                textLeft.setTextColor(resource.getColor(R.color.message_funt));
                textRight.setTextColor(resource.getColor(R.color.theme_red));
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1 and uses the onRefresh operation.
        pageNum = 1;
        initNetworks(pageNum, FundsCenterManager.onRefresh);
    }

    @Override
    public void onLoadmore() {

        // Loads the next page only once an adapter exists and pageNum has not reached totalPage;
        // with totalPage 3, pageNum goes 1 to 2 to 3 and the next pull only ends the loading
        // animation, so the spring view does not stay stuck loading.
        if (fundsCenterAdapter != null && pageNum != totalPage) {
            pageNum++;
            getMessageServer(pageNum);
        } else {
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    /**
     * Replaces the adapter with a new one over the given list; getMessageServer later appends to
     * that adapter's dataBeen list.
     */
    private void initAdapter(List<FundsCenterBean.DataBeanX.PageBean.DataBean> dataBeen) {
        fundsCenterAdapter = new FundsCenterAdapter(this, dataBeen);
        messageListview.setAdapter(fundsCenterAdapter);
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 carries a FundsCenterBean holding a first page of records; status 2 only ends
        // the refresh or load animation.
        switch (event.status) {
            case 1:
                if (event.status_type == "FUNDSCENTER") {
                    if (event.something != null) {
                        FundsCenterBean fundsCenterBean = (FundsCenterBean) event.something;
                        totalPage = fundsCenterBean.getData().getPage().getTotalPages();
                        //解析数据
                        List<FundsCenterBean.DataBeanX.PageBean.DataBean> dataBeen = fundsCenterBean.getData().getPage().getData();
                        //设置Adapter
                        initAdapter(dataBeen);

                        // On the last page the FooterDown footer replaces the loading footer;
                        // otherwise AliFooter is kept for further loads.
                        if (totalPage == pageNum) {
                            springViewLccp.setFooter(new FooterDown(this));
                        } else {
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }
                    }
                    // Runs even when the event carries no bean, so the spring view always stops
                    // its animation.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
            case 2:
                if (event.status_type == "FUNDSCENTER") {

                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }

    /**
     * Requests page curPage for the current userId and clickType and appends its records to the
     * adapter built from the first page.
     */
    public void getMessageServer(int curPage) {
        Logger.e(TAG, URLgenerator.getURLgenerator().getFUNDSCENTRUrl() + "&curPage=" + curPage + "&userId=" + userId+"&type="+clickType + "&startDate= & endDate =");
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getFUNDSCENTRUrl() + "&curPage=" + curPage + "&userId=" + userId + "&type=" + clickType + "&startDate= & endDate =", TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // Any non-negative error code counts as success.
                if (baseBean.error >= 0) {
                    FundsCenterBean fundsCenterBean = GsonUtils.decodeJSON(String.valueOf(response), FundsCenterBean.class);
                    //解析数据
                    if (fundsCenterBean.getData() != null) {
                        totalPage = fundsCenterBean.getData().getPage().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + fundsCenterBean.toString());
                    // Compares with pageNum, which onLoadmore has already advanced to curPage.
                    if (totalPage == pageNum) {
                        springViewLccp.setFooter(new FooterDown(FundsCenterActivity.this));
                    } else {
                        springViewLccp.setFooter(new AliFooter(FundsCenterActivity.this, false));
                    }
                    if (fundsCenterBean.getData() != null) {
                        List<FundsCenterBean.DataBeanX.PageBean.DataBean> dataBeen = fundsCenterBean.getData().getPage().getData();
                        for (FundsCenterBean.DataBeanX.PageBean.DataBean dataBean : dataBeen) {
                            // Relies on fundsCenterAdapter being set, which onLoadmore checks
                            // before calling this method.
                            fundsCenterAdapter.dataBeen.add(dataBean);
                        }
                        fundsCenterAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ShowToast("没有更新的信息");
                    }

                } else if (baseBean.msg != null && !baseBean.msg.equals("")) {
                    // Undoes the increment from onLoadmore so the next pull asks for the same
                    // page; if page 3 fails, pageNum returns to 2 and the next load-more requests
                    // 3 again.
                    pageNum--;
                    ToastUtil.ShowToast(baseBean.msg);
                    Logger.d(TAG, baseBean.msg);
                } else {
                    pageNum--;
                    ToastUtil.ShowToast("信息异常!");
                }
                // Ends the load animation on every response branch.
                springViewLccp.onFinishFreshAndLoad();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "网络错误");
                // Same rollback as for a server-reported failure, so a network error does not skip
                // a page.
                pageNum--;
                ToastUtil.ShowToast("网络错误!");
                springViewLccp.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the default EventBus keeps no reference to the destroyed activity and
        // delivers it no further events.
        eventBus.unregister(this);

    }

}
