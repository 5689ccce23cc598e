/*
 * Shows the overdue loans for the user id stored under user_id as a paged list that can be
 * filtered by days overdue, pulled down to refresh and pulled up to load more. Page-one requests
 * go through OverdueListManager: the initial load, retries, refreshes and filter changes. onEvent
 * takes an OverdueListBean from EventBus and builds a fresh adapter from it. Later pages are
 * fetched directly in getOverdueListServer and appended to the adapter's list. pageNum, totalPage
 * and the two overdue-day bounds are fields shared by every request path, which is why filter
 * changes and refreshes reset pageNum to 1 before asking again.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.OverdueListAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.OverdueListBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.ui.manager.OverdueListManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 逾期列表界面
 */
public class OverdueListActivity extends BaseActivity implements SpringView.OnFreshListener{
    /**
     * Besides tagging log lines, TAG is passed to OverdueListManager and to
     * HttpRequestUtils.postMyRequest.
     */
    private static final String TAG = "OverdueListActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.view_bg_all)
    View viewBgAll;
    @InjectView(R.id.relat_all)
    RelativeLayout relatAll;
    @InjectView(R.id.view_bg_1_7)
    View viewBg17;
    @InjectView(R.id.relat_1_7)
    RelativeLayout relat17;
    @InjectView(R.id.view_bg_8_15)
    View viewBg815;
    @InjectView(R.id.relat_8_15)
    RelativeLayout relat815;
    @InjectView(R.id.view_bg_16_30)
    View viewBg1630;
    @InjectView(R.id.relat_16_30)
    RelativeLayout relat1630;
    @InjectView(R.id.view_bg_30_)
    View viewBg30;
    @InjectView(R.id.relat_30_)
    RelativeLayout relat30;
    @InjectView(R.id.overdue_list)
    ListView overdueList;
    /**
     * Not injected by ButterKnife: initData finds it by id and configures its empty, error,
     * no-network and loading states.
     */
    XHLoadingView mLoadingView;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;

    OverdueListAdapter overdueListAdapter;
    /**
     * Replaced with a new instance on every page-one request in initNetworks, carrying that
     * request's load type.
     */
    OverdueListManager overdueListManager;
    //当前页码
    Integer pageNum = 1;
    //总页码数
    Integer totalPage = 0;
    /**
     * onEvent only receives MyEvents while this activity is registered, which is from initView
     * until onDestroy.
     */
    protected EventBus eventBus = EventBus.getDefault();
    //第一次请求必带的参数
    String userId = null;
    //最小逾期天数（可选）
    String minOverdueday = null;
    //最大逾期天数（可选）
    String maxOverdueday = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_list;
    }

    /**
     * ButterKnife.inject has to run before any injected field is used, and initData and
     * setListener both rely on those fields. Registering here lets onEvent receive results.
     */
    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
        userId = SPUtil.getString("user_id");

    }

    /**
     * Routes SpringView's pull-down to onRefresh and pull-up to onLoadmore on this activity. The
     * AliFooter set here is swapped later by onEvent and getOverdueListServer, depending on
     * whether the last page has been reached.
     */
    private void initEvent() {
        //设置刷新加载事件
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        //设置头部
        springViewLccp.setHeader(new DefaultHeader(this));
        //设置尾部
        springViewLccp.setFooter(new AliFooter(this, false));
    }


    /**
     * The loading view is built before the first request because initNetworks hands mLoadingView
     * to OverdueListManager.
     */
    @Override
    protected void initData() {
        mLoadingView = (XHLoadingView) findViewById(R.id.lv_loading);
        mLoadingView.withLoadEmptyText("没有逾期用户")
                .withEmptyIcon(R.drawable.overdue_list_null)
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
                        // A retry re-requests with whatever filter bounds and pageNum are current
                        // at the moment of the tap, always with the onDefault type.
                        initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                })
                .build();
        initEvent();
        initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 点击逾期借款进入催收
        overdueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is looked up in OverdueListAdapter.overdue_List, the same
                // list that getOverdueListServer appends later pages to. That row's borrowID and
                // the current userId are passed on to MyWantCollectionActivity.
                Intent intent = new Intent(OverdueListActivity.this, MyWantCollectionActivity.class);
                intent.putExtra("borrowID", OverdueListAdapter.overdue_List.get(position).getBorrowID());
                intent.putExtra("investorID", userId);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化数据适配器
     *
     * @param listBeen 适配器的数据
     */
    private void initAdapter(List<OverdueListBean.DataBeanX.DataBean> listBeen) {
        // A new adapter replaces the old one on every page-one result, so the list starts again
        // from the first page's rows instead of growing.
        overdueListAdapter = new OverdueListAdapter(this, listBeen);
        overdueList.setAdapter(overdueListAdapter);
    }

    /**
     * Rereads user_id from SPUtil on every call and sends the request only when that value is
     * non-null and non-empty; otherwise it just shows a toast asking the user to log in again.
     * Every caller here passes type as either OverdueListManager.onDefault or onRefresh.
     */
    private void initNetworks(String minOverdueday, String maxOverdueday, String userid, String curPage, int type) {
        userId = SPUtil.getString("user_id");
        if (userId != null && !userId.equals("")) {
            overdueListManager = new OverdueListManager(TAG, this, mLoadingView, type);
            overdueListManager.getOverdueListServer(minOverdueday, maxOverdueday, userid, curPage, type);
        } else {
            ToastUtil.ShowToast("我的逾期列表ID未找到,请重新登录再试!");
        }

    }


    /**
     * Maps each of the five filter row ids to an index for setBg: all is 0, then 1 to 4 in order.
     * Any other id is ignored.
     */
    @OnClick({R.id.relat_all, R.id.relat_1_7, R.id.relat_8_15, R.id.relat_16_30, R.id.relat_30_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relat_all:
                setBg(0, view);
                break;
            case R.id.relat_1_7:
                setBg(1, view);
                break;
            case R.id.relat_8_15:
                setBg(2, view);
                break;
            case R.id.relat_16_30:
                setBg(3, view);
                break;
            case R.id.relat_30_:
                setBg(4, view);
                break;
        }
    }

    /**
     * 按逾期天数筛选并设置按钮背景
     *
     * @param i    选中项的序号
     * @param view 被点击的view
     */
    private void setBg(int i, View view) {
        // Every filter change starts over at page one. The bounds set below stay in the fields and
        // are reused by refresh, retry and load-more until the next filter tap.
        pageNum = 1;
        switch (i) {
            case 0:
                // Index 0 clears both bounds, so the request carries no day range at all.
                minOverdueday = null;
                maxOverdueday = null;
                initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
                // Only the chosen row's marker is VISIBLE. INVISIBLE rather than GONE keeps each
                // marker's space, so the row layout does not shift.
                viewBgAll.setVisibility(View.VISIBLE);
                viewBg17.setVisibility(View.INVISIBLE);
                viewBg815.setVisibility(View.INVISIBLE);
                viewBg1630.setVisibility(View.INVISIBLE);
                viewBg30.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // Bounds are plain strings. Index 1 sends "1" and "7", and the next ranges start
                // at 8, 16 and 31, so no two buttons share a day value.
                minOverdueday = "1";
                maxOverdueday = "7";
                initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBg17.setVisibility(View.VISIBLE);
                viewBg815.setVisibility(View.INVISIBLE);
                viewBg1630.setVisibility(View.INVISIBLE);
                viewBg30.setVisibility(View.INVISIBLE);
                break;
            case 2:
                minOverdueday = "8";
                maxOverdueday = "15";
                initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBg17.setVisibility(View.INVISIBLE);
                viewBg815.setVisibility(View.VISIBLE);
                viewBg1630.setVisibility(View.INVISIBLE);
                viewBg30.setVisibility(View.INVISIBLE);
                break;
            case 3:
                minOverdueday = "16";
                maxOverdueday = "30";
                initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBg17.setVisibility(View.INVISIBLE);
                viewBg815.setVisibility(View.INVISIBLE);
                viewBg1630.setVisibility(View.VISIBLE);
                viewBg30.setVisibility(View.INVISIBLE);
                break;
            case 4:
                minOverdueday = "31";
                // The last button sets only the lower bound of 31 and leaves the upper bound null,
                // just as index 0 does for both bounds.
                maxOverdueday = null;
                initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onDefault);
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBg17.setVisibility(View.INVISIBLE);
                viewBg815.setVisibility(View.INVISIBLE);
                viewBg1630.setVisibility(View.INVISIBLE);
                viewBg30.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * 事件的响应
     * @param event 接收到的事件
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 events whose status_type is OVERDUELIST are handled; every other event
        // passes through without effect.
        switch (event.status) {
            case 1:
                if (event.status_type == "OVERDUELIST") {
                    // With a null payload nothing is rebuilt, but onFinishFreshAndLoad below still
                    // runs, so a pending refresh indicator stops.
                    if (event.something != null) {
                        OverdueListBean overdueListBean = (OverdueListBean) event.something;
                        //获取总页数
                        totalPage = overdueListBean.getData().getTotalPages();
                        //获取数据
                        List<OverdueListBean.DataBeanX.DataBean> data = overdueListBean.getData().getData();
                        // totalPage is stored before the adapter swap, so the check below and
                        // later onLoadmore calls both use this response's page count.
                        initAdapter(data);
                        // On the last page the footer becomes FooterDown; otherwise it is an
                        // AliFooter. For example, with pageNum 1 and totalPage 1, FooterDown is
                        // shown straight away.
                        if (totalPage == pageNum) {
                            springViewLccp.setFooter(new FooterDown(OverdueListActivity.this));
                        } else {
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }
                    }
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering to this destroyed activity or keeping a
        // reference to it.
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh keeps the current day filter but returns to page one, and it sends
        // the onRefresh type instead of onDefault.
        pageNum = 1;
        initNetworks(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum), OverdueListManager.onRefresh);
    }

    @Override
    public void onLoadmore() {
        // A request is made only while pages remain. With pageNum 2 and totalPage 3 it asks for
        // page 3; with pageNum 3 it just closes the footer. Since totalPage starts at 0, nothing
        // is requested before a first result arrives.
        if (pageNum < totalPage) {
            // pageNum is raised before the request, and both failure paths in getOverdueListServer
            // lower it again, so a failed load retries the same page next time.
            pageNum++;
            getOverdueListServer(minOverdueday, maxOverdueday, userId, String.valueOf(pageNum));
        } else {
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    /**
     * 获取加载更多的数据
     */
    public void getOverdueListServer(String minOverdueday, String maxOverdueday, String userId, String curPage) {
        Logger.d(TAG, URLgenerator.getURLgenerator().getOverdueListUrl());
        Map<String, String> investmentListMap = UrlMapUtils.getUrlMapUtils().getOverdueListMap(minOverdueday, maxOverdueday, userId, String.valueOf(curPage));
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOverdueListUrl(), TAG, investmentListMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is parsed twice: first as a base bean to read the error code and
                // message, then in full as an OverdueListBean.
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // A non-negative error code counts as success. A negative code undoes onLoadmore's
                // increment and shows the server's msg, or a generic message when msg is null or
                // empty.
                if (baseBean.error >= 0) {
                    OverdueListBean overdueListBean = GsonUtils.decodeJSON(String.valueOf(response), OverdueListBean.class);
                    //获取总页数
                    if (overdueListBean.getData() != null) {
                        // When data is null, totalPage keeps its value from the earlier response.
                        totalPage = overdueListBean.getData().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + overdueListBean.toString());
                    // This is the same last-page footer rule as in onEvent, checked after
                    // totalPage has been updated.
                    if (totalPage == pageNum) {
                        springViewLccp.setFooter(new FooterDown(OverdueListActivity.this));
                    } else {
                        springViewLccp.setFooter(new AliFooter(OverdueListActivity.this, false));
                    }
                    if (overdueListBean.getData() != null) {
                        List<OverdueListBean.DataBeanX.DataBean> data = overdueListBean.getData().getData();
                        for (OverdueListBean.DataBeanX.DataBean dataBean : data) {
                            // Rows are appended to the adapter's static list and the adapter is
                            // notified, instead of replacing the adapter the way page-one results
                            // do.
                            OverdueListAdapter.overdue_List.add(dataBean);
                        }
                        overdueListAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ShowToast("没有更新的信息");
                    }
                } else {
                    pageNum--;
                    if (baseBean.msg != null && !baseBean.msg.equals("")) {
                        ToastUtil.ShowToast(baseBean.msg);
                        Logger.d(TAG, baseBean.msg);
                    } else {
                        ToastUtil.ShowToast("信息异常!");
                    }
                }
                // Runs on both the success and the server-error paths, so the pull-up indicator
                // closes in either case.
                springViewLccp.onFinishFreshAndLoad();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "网络错误");
                ToastUtil.ShowToast("网络错误!");
                // A network failure also steps pageNum back and closes the indicator, so the next
                // pull-up asks for the same page again.
                pageNum--;
                springViewLccp.onFinishFreshAndLoad();
            }
        });
    }
}
