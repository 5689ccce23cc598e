/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load-more, and opens
 * the goods details screen for a tapped row. initView binds the views, registers with the default
 * EventBus and configures the injected loading view; initData then wires the SpringView and asks a
 * BrowseRecordManager for page one. Results tagged BROWSERECORD reach onEvent, which builds a new
 * adapter; later pages come from getMessageServer and are appended to the adapter's static
 * messageData list. pageNum and totalPage, shared across these paths, pick the footer and gate
 * load-more.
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
import com.zenlezo.tafenshop.adapter.BrowseRecordAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.BrowseRecordBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.BrowseRecordManager;
import com.zenlezo.tafenshop.ui.manager.NewsPersonManager;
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

/**浏览记录界面
 */
public class BrowseRecordActivity extends BaseActivity implements SpringView.OnFreshListener, AdapterView.OnItemClickListener {
    private static final String TAG = "BrowseRecordActivity";
    @InjectView(R.id.message_listview)
    ListView messageListview;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    protected EventBus eventBus = EventBus.getDefault();
    /**
     * One-based page last asked for; onLoadmore raises it and the failure paths in
     * getMessageServer lower it.
     */
    Integer pageNum = 1;
    /**
     * Stays 0 until a result sets it.
     */
    Integer totalPage = 0;
    Intent intent;

    /**
     * Null until an event builds it, which keeps onLoadmore from requesting pages before the first
     * result.
     */
    BrowseRecordAdapter browseRecordAdapter;
    /**
     * Set by initNetworks on each call and reused by onLoadmore.
     */
    private String userId;//用户id
    BrowseRecordManager browseRecordManager;

    /**
     * Called from initData, after initView has bound springViewLccp and messageListview.
     */
    private void initEvent() {
        //刷新和加载更多初始化
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        springViewLccp.setFooter(new AliFooter(this, false));
        messageListview.setOnItemClickListener(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_broswer;
    }

    @Override
    protected void initView() {
        // Binding must come first, since the loading view configured below is an injected field.
        ButterKnife.inject(this);
        eventBus.register(this);

        mLoadingView.withLoadEmptyText("没有浏览记录哦").withEmptyIcon(R.drawable.goods_empty)
                .withBtnEmptyEnnable(false).withErrorIco(R.drawable.loading_errer).withBtnErrorText("点击重试")
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试").withNoNetIcon(R.drawable.loading_networks)
                .withBtnNoNetText("点我重试").withLoadingIcon(R.drawable.loading_animation).withLoadingText("加载中...")
                .withOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry reloads the page pageNum holds, in default mode.
                        initNetworks(pageNum, BrowseRecordManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                }).build();
    }

    @Override
    protected void initData() {
        initEvent();
        // pageNum is 1 here, so this loads the first page.
        initNetworks(pageNum, BrowseRecordManager.onDefault);
    }

    @Override
    protected void setListener() {
        headTitle.setTitle("浏览记录");
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initNetworks(final int pageNum, int type) {
        // The id is reread through SPUtil on every call and kept in userId for onLoadmore.
        userId = SPUtil.getString("user_id");
        if (userId != null && !userId.equals("")) {
            // A new manager per call carries the mode and the loading view.
            browseRecordManager = new BrowseRecordManager(TAG, BrowseRecordActivity.this, mLoadingView, type);
            browseRecordManager.getBrowseRecordServer(userId, pageNum);
        } else {
            ToastUtil.ShowToast("我的ID未找到,请重新登录再试!");
        }
    }


    @Override//下拉刷新
    public void onRefresh() {
        pageNum = 1;
        // Page 1 is passed directly, matching the reset of pageNum above.
        initNetworks(1, NewsPersonManager.onRefresh);
    }


    @Override//加载更多
    public void onLoadmore() {
        //当前页数不等于总页数就请求
        if (browseRecordAdapter != null && pageNum != totalPage) {
            // With pageNum 1 and totalPage 2 this requests page 2; afterwards pageNum equals
            // totalPage and further pulls only close the footer.
            pageNum = pageNum + 1;
            // Uses the userId saved by the last initNetworks call.
            getMessageServer(pageNum, userId);
        } else {
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    /**
     * 订阅事件处理方法
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // Only status 1 events tagged BROWSERECORD replace the list.
                if (event.status_type == "BROWSERECORD") {
                    if (event.something != null) {
                        BrowseRecordBean browseRecordBean = (BrowseRecordBean) event.something;
                        if (browseRecordBean != null)
                            totalPage = browseRecordBean.getData().getHistorys().getTotalPages();
                        List<BrowseRecordBean.DataBeanX.HistorysBean.DataBean> data =
                                browseRecordBean.getData().getHistorys().getData();
                        // A new adapter is set each time, over this event's page only.
                        browseRecordAdapter = new BrowseRecordAdapter(this, data);
                        messageListview.setAdapter(browseRecordAdapter);
                        //判断是否加载到底了,再次上拉刷新改变数据源
                        if (totalPage == pageNum)
                            springViewLccp.setFooter(new FooterDown(this));
                        else
                            springViewLccp.setFooter(new AliFooter(this, false));

                    }
                    // Ends the animation once a BROWSERECORD event arrives, with or without data.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
            case 2:
                // Status 2 only ends the animation, and only for events tagged MYCOLLECTION.
                if (event.status_type == "MYCOLLECTION") {
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }

    public void getMessageServer(int curPage, String userId) {
        // For example, curPage 3 yields getBrowseRecordUrl() + "&curPage=3&userId=" + userId.
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBrowseRecordUrl() + "&curPage="
                + curPage + "&userId=" + userId
                , TAG, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                        Logger.e(TAG, "BaseBean=" + baseBean.toString());
                        // Only an error value of exactly 0 counts as success here.
                        if (baseBean.error == 0) {
                            BrowseRecordBean browseRecordBean = GsonUtils.decodeJSON(String.valueOf(response), BrowseRecordBean.class);
                            if (browseRecordBean.getData() != null)
                                totalPage = browseRecordBean.getData().getHistorys().getTotalPages();
                            Logger.e(TAG, "刷新:" + browseRecordBean.toString());
                            // Compared against the pageNum onLoadmore already raised: with
                            // totalPage 3, page 3 shows FooterDown and page 2 keeps AliFooter.
                            if (totalPage == pageNum)
                                springViewLccp.setFooter(new FooterDown(BrowseRecordActivity.this));
                            else
                                springViewLccp.setFooter(new AliFooter(BrowseRecordActivity.this, false));
                            if (browseRecordBean.getData() != null) {
                                List<BrowseRecordBean.DataBeanX.HistorysBean.DataBean> data =
                                        browseRecordBean.getData().getHistorys().getData();
                                for (BrowseRecordBean.DataBeanX.HistorysBean.DataBean bean : data) {
                                    // Rows go into the adapter's static messageData, which
                                    // onItemClick also reads by position.
                                    BrowseRecordAdapter.messageData.add(bean);
                                }
                                // onLoadmore calls this method only once an adapter exists, so
                                // browseRecordAdapter is set here.
                                browseRecordAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.ShowToast("没有更新的信息");
                            }
                        } else {
                            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                                ToastUtil.ShowToast(baseBean.msg);
                                Logger.d(TAG, baseBean.msg);
                            } else {
                                ToastUtil.ShowToast("信息异常!");
                            }
                            // Gives the page back so the next load-more asks for it again.
                            pageNum = pageNum - 1;
                        }
                        // Ends the animation whether the response succeeded or not.
                        springViewLccp.onFinishFreshAndLoad();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(TAG, "网络错误");
                        ToastUtil.ShowToast("网络错误!");
                        pageNum = pageNum - 1;
                        // A network failure leaves the list as it is and gives the page back.
                        springViewLccp.onFinishFreshAndLoad();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is used directly as an index into the static messageData list.
        BrowseRecordBean.DataBeanX.HistorysBean.DataBean messageData = BrowseRecordAdapter.messageData.get(position);
        if (messageData != null) {
            intent = new Intent(this, GoodsDetailsActivity.class);
            // The goods id travels under the key type_id.
            intent.putExtra("type_id", messageData.getGoods_id());
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus stops delivering events here.
        eventBus.unregister(this);
    }
}
