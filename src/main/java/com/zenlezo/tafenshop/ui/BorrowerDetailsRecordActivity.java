/*
 * Shows one category of a borrower's loan records, chosen by the "type" intent extra, in a paged
 * list with pull-to-refresh and load-more. The first page and pull refreshes go through
 * BorrowerDetailRecordManager, and its result comes back as a MyEvents post that onEvent turns
 * into a new adapter. Later pages are fetched here by getInvestmentListServer and appended to the
 * adapter's list. pageNum, totalPage and Type_2 are shared by both paths and decide which footer
 * is shown and whether load-more sends a request. initView must run before initData, because the
 * first request needs the userId and Type_2 that it sets. Tapping a row opens
 * BorrowerDetailsLineActivity for that loan.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.BorrowerDetailsAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.BorrowerDetailsTypeBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.BorrowerDetailRecordManager;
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
 * 借款人记录详细列表  四大类脚标 (1，正在放款 2，待还款 3，已还款 4，逾期)
 */

public class BorrowerDetailsRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, SpringView.OnFreshListener {

    /**
     * Used as the log tag, and also handed to the manager and to the Volley request as their tag.
     */
    private static final String TAG = "BorrowerDetailsActivity";

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.borrower_List)
    ListView borrowerList;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    BorrowerDetailRecordManager borrowerDetailManager;
    BorrowerDetailsAdapter borrowerDetailsAdapter;
    XHLoadingView mLoadingView;
    String userId;
    Intent intent;
    protected EventBus eventBus = EventBus.getDefault();
    /**
     * The page last requested, starting at 1. onLoadmore raises it before sending its request, and
     * the failure paths lower it again.
     */
    Integer pageNum = 1;
    /**
     * The page count from the latest response. It is 0 until a response arrives.
     */
    Integer totalPage = 0;
    /**
     * The category code from the intent. It sets the title, is sent as the request's type
     * parameter, and is passed on to the adapter and to the detail screen.
     */
    String Type_2 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrower_details;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
        intent = getIntent();
        Type_2 = intent.getStringExtra("type");
        // A code other than "1" to "4" matches no case and leaves the title unchanged.
        switch (Type_2) {
            case "1": headTitle.setTitle("正在放款中");
                break;
            case "2": headTitle.setTitle("待还款");
                break;
            case "3": headTitle.setTitle("已还款");
                break;
            case "4": headTitle.setTitle("已逾期");
                break;
        }
        // An empty or null value here later makes initNetworks show a toast instead of sending a
        // request.
        userId = SPUtil.getString("user_id");
        mLoadingView = (XHLoadingView) findViewById(R.id.lv_loading);
        // Configures the empty, error, no-network and loading states. The retry button re-requests
        // the current pageNum in the default mode.
        mLoadingView.withLoadEmptyText("列表没有数据哦")
                .withEmptyIcon(R.drawable.investment_list_null)
                .withBtnEmptyEnnable(false)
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
                        initNetworks(userId, pageNum, borrowerDetailManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                })
                .build();
    }
    /**
     * Pull-to-refresh uses the FOLLOW type with a default header. AliFooter serves as the
     * load-more footer until a response shows that the last page has been reached.
     */
    private void initEvent(){
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        springViewLccp.setFooter(new AliFooter(this, false));
    }

    @Override
    protected void initData() {
        initEvent();
        borrowerList.setOnItemClickListener(this);
        // The result of this first load arrives later through onEvent rather than as a return
        // value.
        initNetworks(userId,pageNum,borrowerDetailManager.onDefault);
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
    /**
     * Each call builds a new manager. The guard tests the userId and Type_2 fields, not the userid
     * parameter. type selects the manager's mode: onDefault for the first load and for retry,
     * onRefresh for pull-down.
     */
    private void initNetworks(final String userid, final int pageNum, final int type) {
        if (userId != null && !userId.equals("") && Type_2 != null && !Type_2.equals("")) {
            borrowerDetailManager = new BorrowerDetailRecordManager(TAG, BorrowerDetailsRecordActivity.this, mLoadingView,
                    Type_2, borrowerDetailManager.onDefault);
            borrowerDetailManager.getBorrowerDetailServer(userid, pageNum, type);
        } else {
            ToastUtil.ShowToast("我的列表ID未找到,请重新登录再试!");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row from the list held by the adapter class, the same list that load-more
        // appends to, so positions match the rows the ListView shows.
        BorrowerDetailsTypeBean.DataBeanX.DataBean dataBean = BorrowerDetailsAdapter.borrowerList1.get(position);
        intent = new Intent(BorrowerDetailsRecordActivity.this, BorrowerDetailsLineActivity.class);
        // Both extras are sent as strings; the concatenation turns the numeric id, and Type_2 even
        // when null, into text.
        intent.putExtra("loanIds",""+dataBean.getId());
        intent.putExtra("type",""+Type_2);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // Only status-1 events tagged "BORROWERDERAIL" are handled, and every other event
                // is ignored.
                if (event.status_type == "BORROWERDERAIL") {
                    if (event.something!=null) {
                        BorrowerDetailsTypeBean borrowerDetailsType1Bean = (BorrowerDetailsTypeBean) event.something;
                        totalPage = borrowerDetailsType1Bean.getData().getTotalPages();
                        List<BorrowerDetailsTypeBean.DataBeanX.DataBean> data1 = borrowerDetailsType1Bean.getData().getData();
                        // A new adapter replaces the old one, so after a refresh the list shows
                        // only the returned page and drops any appended pages.
                        borrowerDetailsAdapter = new BorrowerDetailsAdapter(BorrowerDetailsRecordActivity.this, data1,Type_2);
                        borrowerList.setAdapter(borrowerDetailsAdapter);
                        // When the last page is the one shown, FooterDown marks the end of the
                        // list; otherwise AliFooter keeps load-more available. For example, a
                        // single-page result gives totalPage 1 and pageNum 1, so FooterDown is
                        // set.
                        if (totalPage==pageNum){
                            springViewLccp.setFooter(new FooterDown(this));
                        }
                        else {
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }
                    }
                    // Runs even when event.something is null, so the pull animation always ends.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }
    @Override
    public void onRefresh() {
        // Starts again from page 1 so that later load-mores count up from the first page.
        pageNum = 1;
        initNetworks(userId,pageNum,borrowerDetailManager.onRefresh);
    }

    @Override
    public void onLoadmore() {
        // Load-more requests a page only after a first load has created an adapter and while pages
        // remain. For example, with totalPage 3 and pageNum 2, pageNum becomes 3 and page 3 is
        // requested. After that pageNum equals totalPage, so the next pull only ends the
        // animation.
        if (borrowerDetailsAdapter != null && pageNum!=totalPage){
            pageNum++;
            getInvestmentListServer(userId,pageNum);
        }else{
            springViewLccp.onFinishFreshAndLoad();
        }
    }
    public void getInvestmentListServer(String userId, final int curPage) {
        Logger.d(TAG,URLgenerator.getURLgenerator().getBorrowerDetailUrl()+"&type="+Type_2+"&userId=" + userId + "&curPage=" +curPage );
        // The type, user id and page are sent as URL query parameters with a null body. The JSON
        // reply is handled on the listener below.
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBorrowerDetailUrl()+"&type="+Type_2+"&userId=" + userId + "&curPage=" +curPage, TAG, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                        Logger.e(TAG,"BaseBean="+baseBean.toString());
                        if (baseBean.error >= 0) { //如果错误码大于等于0 则是正确 小于0 则是错误
                            BorrowerDetailsTypeBean borrowerDetailsTypeBean = GsonUtils.decodeJSON(String.valueOf(response), BorrowerDetailsTypeBean.class);
                            // When data is null, totalPage keeps its previous value, and the
                            // footer choice below uses that old count.
                            if (borrowerDetailsTypeBean.getData()!=null) {
                                totalPage = borrowerDetailsTypeBean.getData().getTotalPages();
                            }
                            Logger.e(TAG,"刷新:"+borrowerDetailsTypeBean.toString());
                            if (totalPage==pageNum){
                                springViewLccp.setFooter(new FooterDown(BorrowerDetailsRecordActivity.this));
                            }
                            else {
                                springViewLccp.setFooter(new AliFooter(BorrowerDetailsRecordActivity.this, false));
                            }
                            if (borrowerDetailsTypeBean.getData()!=null) {
                                List<BorrowerDetailsTypeBean.DataBeanX.DataBean> data = borrowerDetailsTypeBean.getData().getData();
                                // Appends the new page's rows to the adapter's existing list, then
                                // redraws once.
                                for (BorrowerDetailsTypeBean.DataBeanX.DataBean bean : data) {
                                    borrowerDetailsAdapter.borrowerList1.add(bean);
                                }
                                borrowerDetailsAdapter.notifyDataSetChanged();
                            }else {
                                ToastUtil.ShowToast("没有更新的信息");
                            }
                        } else {
                            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                                ToastUtil.ShowToast(baseBean.msg);//提示错误
                                Logger.d(TAG, baseBean.msg);
                            } else {
                                ToastUtil.ShowToast("信息异常!");
                            }
                            // Undoes the increment made in onLoadmore, so the next pull asks for
                            // the same page again. For example, if the request for page 3 fails,
                            // pageNum goes back to 2 and the next load-more requests 3 again.
                            pageNum--;
                        }
                        springViewLccp.onFinishFreshAndLoad();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(TAG, "网络错误");
                        ToastUtil.ShowToast("网络错误!");
                        // A network failure rolls back the page in the same way as a server error
                        // does.
                        pageNum--;
                        springViewLccp.onFinishFreshAndLoad();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        eventBus.unregister(this);
    }
}
