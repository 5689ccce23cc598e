/*
 * Shows the signed-in user's investment records in a pull-to-refresh, paged list, and tapping a
 * row opens InvestRecordDetailActivity with that row's loan id. The first page, retries and
 * refreshes go through InvestRecordManager. Its result comes back as a MyEvents posted on
 * EventBus, and onEvent then builds a new adapter from that page. Later pages are fetched directly
 * by getInvestRecordManager over Volley and appended to InvestRecordAdapter's static dataBeen
 * list. pageNum and totalPage are shared by both paths: load-more raises pageNum before sending, a
 * failed reply lowers it again, and each successful reply resets totalPage.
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
import com.zenlezo.tafenshop.adapter.InvestRecordAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.InvestRecordBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.InvestRecordManager;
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

public class InvestRecordActivity extends BaseActivity implements SpringView.OnFreshListener, AdapterView.OnItemClickListener {
    private final static String TAG = "InvestRecordActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    @InjectView(R.id.invest_listview)
    ListView investListview;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_record;
    }
    /**
     * Registered in initView and unregistered in onDestroy, so manager results reach onEvent only
     * while the screen exists.
     */
    protected EventBus eventBus = EventBus.getDefault();
    InvestRecordAdapter investRecordAdapter;
    /**
     * One-based number of the page last requested; reset to 1 on refresh.
     */
    Integer pageNum=1;
    /**
     * Stays 0 until the first reply, so a load-more before then fails the 1 < 0 test and only ends
     * the footer animation.
     */
    Integer totalPage =0;
    /**
     * Filled from SPUtil in initData; while it is null or empty, initNetworks and onLoadmore show
     * a toast instead of sending a request.
     */
    String userId =null;
    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);


    }
    /**
     * Sets up pull-to-refresh and creates investRecordManager, so it has to run before the first
     * initNetworks call in initData.
     */
    private void initEvent() {
        springViewLccp.setListener(this);
        //设置风格---跟随，移动，还有一个Android原生风格
        springViewLccp.setType(SpringView.Type.FOLLOW);
        //添加头---DefaultHeader是默认的头
        springViewLccp.setHeader(new DefaultHeader(this));
        //添加脚---DefaultFooter是默认的脚，AliFooter是天猫的脚
        springViewLccp.setFooter(new AliFooter(this,false));
        // The manager gets the loading view so it can show the loading, empty, error and
        // no-network states configured in initData.
        investRecordManager=new InvestRecordManager(TAG ,this,mLoadingView,InvestRecordManager.onDefault);
    }
    @Override
    protected void initData() {
        // Read before any request, because initNetworks and the retry listener both depend on it.
        userId =SPUtil.getString("user_id");
        mLoadingView
                .withLoadEmptyText("您还没有投资记录哦")//空显示的文本
                .withEmptyIcon(R.drawable.investment_record_list_null)//空显示的图片
                .withBtnEmptyEnnable(false)
                .withErrorIco(R.drawable.loading_errer)//失败显示的图片
                .withBtnErrorText("点击重试")

        .withLoadNoNetworkText("您当前的网络异常,请检查后重试")//网络差的情况
                .withNoNetIcon(R.drawable.loading_networks)//网络差的情况
                .withBtnNoNetText("点我重试")//网络差的重试按钮文本
                .withLoadingIcon(R.drawable.loading_animation)//加载中的显示的图片，支持Gif动画
                .withLoadingText("加载中...")//加载中的文本
                //加载中不需要任何监听

                .withOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        //操作：失败点击重试，空重试，网络错误重试() 都会回掉这个方法
                //重新加载数据
                        initNetworks(userId, pageNum, InvestRecordManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                }).build();
        // Row taps go to onItemClick, which opens the detail screen.
        investListview.setOnItemClickListener(this);
        initEvent();
        // First load, with the default type, so the manager drives the loading view.
        initNetworks(userId, pageNum, InvestRecordManager.onDefault);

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
    InvestRecordManager investRecordManager;

    /**
     * Sends nothing unless the stored userId is non-empty, so the list and loading view keep their
     * current state.
     */
    private void initNetworks(String userid, int pageNum, int type) {

        if (userId != null && !userId.equals("")) {
            investRecordManager.getInvestRecordManager(userid, pageNum, type);
        } else {
            ToastUtil.ShowToast("我的列表ID未找到,请重新登录再试!");

        }
    }

    //下拉刷新回调
    @Override
    public void onRefresh() {
        // Going back to page 1 makes a later load-more count from the start again, and the
        // refreshed reply rebuilds the adapter in onEvent.
        pageNum = 1;
        initNetworks(userId, pageNum, InvestRecordManager.onRefresh);
    }

    //上拉加载更多：
    @Override
    public void onLoadmore() {
        // Loads more only while the current page is below the total, e.g. totalPage 3 and
        // pageNum 3 sends nothing and just ends the footer animation.
        if (pageNum < totalPage) {
            // Raised before the request is sent; both Volley callbacks lower it on failure, so
            // pageNum again names the last page that loaded.
            pageNum++;
            if (userId != null && !userId.equals("")) {
                getInvestRecordManager(userId, pageNum);
            } else {
                ToastUtil.ShowToast("我的记录ID未找到,请重新登录再试!");
            }
        } else {
            // Stops the footer animation, since no request will end it.
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the static list that load-more appends to, so rows from later pages are found
        // by their position too.
        InvestRecordBean.DataBeanX.PageBean.DataBean dataBean = InvestRecordAdapter.dataBeen.get(position);
        Intent intent=new Intent(this,InvestRecordDetailActivity.class);
        // Sent under the "loanId" key, which InvestRecordDetailActivity reads in initView.
        intent.putExtra("loanId",dataBean.getLoan_ids());
        startActivity(intent);

    }

    /**
     * Replaces the adapter with one built from this page's rows; a null page leaves the current
     * adapter in place.
     */
    private void initAdapter(InvestRecordBean.DataBeanX.PageBean investRecordBean) {
        if (investRecordBean != null) {
            investRecordAdapter = new InvestRecordAdapter(this, investRecordBean.getData());
            investListview.setAdapter(investRecordAdapter);
        }
    }

    /**
     * Acts only on status 1 events typed "INVESTRECORD"; other events are ignored.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                if ((event.status_type == "INVESTRECORD")) {
                    if (event.something != null) {
                        InvestRecordBean investRecordBean = (InvestRecordBean) event.something;
                        totalPage = investRecordBean.getData().getPage().getTotalPages();
                        initAdapter(investRecordBean.getData().getPage());
                        // Picks the footer: for example, with totalPage 1 and pageNum 1 the
                        // end-of-list FooterDown is shown, while with totalPage 3 the AliFooter
                        // stays so that more pages can load.
                        if (totalPage == pageNum) {
                            springViewLccp.setFooter(new FooterDown(this));
                        } else {
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }
                    }
                    // Runs whether or not the event carried data, so the refresh animation always
                    // stops.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Posts a request for one page, with userid and curPage appended to the record URL. On success
     * it updates totalPage, chooses the footer, adds the page's rows to the static list and
     * refreshes the adapter that onEvent built.
     */
    public void getInvestRecordManager(String userid,int curPage) {
        Logger.d(TAG,URLgenerator.getURLgenerator().getInvestRecordUrl() + "&userid="+userid+"&curPage=" + curPage);
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestRecordUrl() + "&userid="+userid+"&curPage=" + curPage,
                TAG,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                        Logger.e(TAG, "BaseBean=" + baseBean.toString());
                        // A non-negative error code counts as success; a negative code goes to the
                        // rollback branch.
                        if (baseBean.error >= 0) {
                            InvestRecordBean investRecordBean =
                                    GsonUtils.decodeJSON(String.valueOf(response), InvestRecordBean.class);
                            if (investRecordBean.getData() != null) {
                                // If data is missing, totalPage keeps its earlier value.
                                totalPage = investRecordBean.getData().getPage().getTotalPages();
                            }
                            Logger.e(TAG, "刷新:" + investRecordBean.toString());
                            if (totalPage ==
                                    pageNum) {

                                springViewLccp.setFooter(new FooterDown(InvestRecordActivity.this));
                            } else {
                                springViewLccp.setFooter(new AliFooter(InvestRecordActivity.this, false));
                            }

                            if (investRecordBean.getData() != null) {
                                List<InvestRecordBean.DataBeanX.PageBean.DataBean> dataBeen =
                                        investRecordBean.getData().getPage().getData();
                                // Rows are added after the pages already shown, so the list grows
                                // page by page rather than being replaced.
                                for (InvestRecordBean.DataBeanX.PageBean.DataBean dataBean : dataBeen) {
                                    InvestRecordAdapter.dataBeen.add(dataBean);
                                }
                                investRecordAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.ShowToast("没有更新的信息");
                            }
                        } else {
                            // Undoes the increment from onLoadmore; for example, page 2 goes to 3,
                            // the server rejects it, and pageNum returns to 2, so the next pull
                            // asks for page 3 again.
                            pageNum--;
                            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                                ToastUtil.ShowToast(baseBean.msg);
                                Logger.d(TAG, baseBean.msg);
                            } else {
                                ToastUtil.ShowToast("信息异常!");
                            }
                        }
                        // Ends the load animation on both the success and the rejection path.
                        springViewLccp.onFinishFreshAndLoad();
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(TAG, "网络错误");
                        ToastUtil.ShowToast("网络错误!");
                        // Same rollback as a rejected reply, so the next load-more asks for the
                        // same page again.
                        pageNum--;
                        springViewLccp.onFinishFreshAndLoad();

                    }

                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        eventBus.unregister(this);
    }
}
