/*
 * Shows the user's orders filtered by one of five status tabs (indices 0–4), with pull-to-refresh
 * and paging. First-page loads go through MyOrderRecordManager, and their results come back as
 * MyEvents on EventBus, which rebuild the adapter. Later pages are fetched in getOverdueListServer
 * and appended to the adapter's static orderData list. pageNum, totalPage and clickType are shared
 * by all of these paths: tab clicks, refresh and the delete reload start again from page 1 with
 * the current clickType, while load-more advances pageNum and rolls it back on failure. Order rows
 * call back into answer to edit an order through EditOrderManager.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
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
import com.zenlezo.tafenshop.adapter.OrderRecordAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.OrderRecordBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.EditOrderManager;
import com.zenlezo.tafenshop.ui.manager.MyOrderRecordManager;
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

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyOrderRecordActivity extends BaseActivity implements SpringView.OnFreshListener, OrderRecordAdapter.LCallBack {

    private static final String TAG = "MyOrderRecordActivity";
    @InjectView(R.id.head_id)
    ActivityTitleView headId;
    /**
     * Current page. Tab clicks and refresh reset it to 1, and load-more raises it by one.
     */
    Integer pageNum = 1;//默认页
    /**
     * Filled from each response. It stays 0 until the first result arrives, so
     * pageNum.equals(totalPage) is false before then.
     */
    Integer totalPage = 0;//总页数
    @InjectView(R.id.tab)
    LinearLayout tab;
    @InjectView(R.id.view_bg_all)
    View viewBgAll;
    @InjectView(R.id.view_bg_wait_pay)
    View viewBgWaitPay;
    @InjectView(R.id.view_bg_wait_put_goods)
    View viewBgWaitPutGoods;
    @InjectView(R.id.view_bg_wait_get_goos)
    View viewBgWaitGetGoos;
    @InjectView(R.id.relat_complete)
    RelativeLayout relatComplete;
    @InjectView(R.id.view_bg_complete)
    View viewBgComplete;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.overdue_list)
    ListView overdueList;
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    @InjectView(R.id.tv_all_order)
    TextView tvAllOrder;
    @InjectView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @InjectView(R.id.tv_wait_put_goods)
    TextView tvWaitPutGoods;
    @InjectView(R.id.tv_wait_get_goods)
    TextView tvWaitGetGoods;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    private String userId;
    private MyOrderRecordManager myOrderRecordManager;
    private OrderRecordAdapter orderRecordAdapter;
    protected EventBus eventBus = EventBus.getDefault();
    private PromptDialog promptDialog;
    private EditOrderManager editOrderManager;
    private Intent intent;
    /**
     * Selected tab, 0 to 4. It is sent as the type parameter of every list request, so refresh and
     * load-more keep the same filter.
     */
    private int clickType=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        // Views must be bound before setBg below and before initData touch them.
        ButterKnife.inject(this);
        // Registration must happen before any MyEvents post for this screen. onDestroy unregisters
        // it.
        eventBus.register(this);
        // initNetworks reads this preference again before each request.
        userId = SPUtil.getString("user_id");
    // 初始化提示对话框
        promptDialog = new PromptDialog(this);
        //接受值
        intent = getIntent();
        // A caller can open the screen on a given tab through the int extra "type". Without it
        // clickType stays 0, the all-orders tab.
        if (intent.hasExtra("type")){
            clickType = intent.getIntExtra("type",0);
        }
        // Highlights the starting tab before the first request is made.
        setBg(clickType);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Routes pull-down to onRefresh and pull-up to onLoadmore in this activity.
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        //设置下拉刷新文字和进入的logo;
        springViewLccp.setHeader(new DefaultHeader(this));
        // Starts with a load-more footer. The event handler and getOverdueListServer swap in
        // FooterDown once the last page is reached.
        springViewLccp.setFooter(new AliFooter(this, false));
    }

    @Override
    protected void initData() {
        //初始化网络请求加载页面
        mLoadingView.withLoadEmptyText("没有记录")
                .withEmptyIcon(R.drawable.overdue_list_null)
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
                        // Retries with the current pageNum and tab rather than forcing page 1.
                        initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                })
                .build();
        // The spring view's listener is attached here, before the first request is sent.
        initEvent();
        initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
    }

    //初始化适配器
    private void initAdapter(List<OrderRecordBean.DataBeanX.DataBean> listBeen) {
        // A new adapter is built for every first-page result, replacing the whole list rather than
        // appending to it.
        orderRecordAdapter = new OrderRecordAdapter(this, this, listBeen);
        overdueList.setAdapter(orderRecordAdapter);
    }

    // 初始化网络请求,成功得到bean 主动调用
    private void initNetworks(String userid, String curPage, int type, int clickType) {
        // Refreshes the userId field from preferences and checks it. The request itself still uses
        // the userid argument, which callers pass from that field.
        userId = SPUtil.getString("user_id");
        if (userId == null || userId.equals("")) {
            ToastUtil.ShowToast("我的逾期列表ID未找到,请重新登录再试!");
        } else {
            // A new manager is made per request. type is handed to it unchanged, and clickType
            // selects the status filter on the server.
            myOrderRecordManager = new MyOrderRecordManager(TAG, this, mLoadingView, type);
            myOrderRecordManager.getMyOrderListServer(userid, curPage, clickType);
        }
    }

    @Override
    protected void setListener() {
        //设置标题
        headId.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderRecordActivity.this.finish();
            }
        });
        // 点击订单进入订单详情
        overdueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's static orderData, so that list must hold the rows
                // in the same order they are shown.
                startActivity(new Intent(MyOrderRecordActivity.this, OrderStateActivity.class)
                        .putExtra("orderId", OrderRecordAdapter.orderData.get(position).getId()));
            }
        });
    }


    @OnClick({R.id.relat_all_order, R.id.relat_wait_pay, R.id.relat_wait_put_goods, R.id.relat_wait_get_goods, R.id.relat_complete})
    public void onViewClicked(View view) {
        // Any tab switch starts the new filter from the first page.
        pageNum = 1;
        switch (view.getId()) {
            // Each case maps a row id to an index 0–4, used both to highlight the tab and as the
            // request's type. For example, the wait-pay row gives index 1, which produces a
            // request with type 1.
            case R.id.relat_all_order:
                setBg(0);
                clickType=0;
                initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
                break;
            case R.id.relat_wait_pay:
                setBg(1);
                clickType=1;
                initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
                break;
            case R.id.relat_wait_put_goods:
                setBg(2);
                clickType=2;
                initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
                break;
            case R.id.relat_wait_get_goods:
                setBg(3);
                clickType=3;
                initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
                break;
            case R.id.relat_complete:
                setBg(4);
                clickType=4;
                initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
                break;
        }
    }

    /**
     * EventBus接收后台发送过来的数据并处理
     *
     * @param event 消息事件
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 marks a result and status 2 a failed load. Any other status is ignored.
        switch (event.status) {
            case 1:
                if (event.status_type == "ORDERRECORD") {//加载
                    if (event.something != null) {
                        OrderRecordBean orderRecordBean = (OrderRecordBean) event.something;
                        //刷新
                        totalPage = orderRecordBean.getData().getTotalPages();
                        List<OrderRecordBean.DataBeanX.DataBean> data = orderRecordBean.getData().getData();
                        initAdapter(data);
                        if (pageNum.equals(totalPage)) {
                            springViewLccp.setFooter(new FooterDown(MyOrderRecordActivity.this));
                        } else {
                            springViewLccp.setFooter(new AliFooter(MyOrderRecordActivity.this, false));
                        }
                    }
                    // Runs even when the event carries no bean, so the refresh or load indicator
                    // always stops.
                    springViewLccp.onFinishFreshAndLoad();
                }
                // After an order is deleted, the first page of the current tab is requested again
                // 1.5 seconds later. Its result arrives as an ORDERRECORD event.
                if (event.status_type == "DELETEORDER") {
                    //加载
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userId != null && !userId.equals("")) {
                                initNetworks(userId, String.valueOf(1), OverdueListManager.onDefault, clickType);
                            } else {
                                ToastUtil.ShowToast("请重新登陆");
                            }

                        }
                    }, 1500);
                    // Redraws the current list at once, before the delayed reload arrives.
                    orderRecordAdapter.notifyDataSetChanged();
                }
                break;
            case 2://加载错误
                if (event.status_type == "ORDERRECORD") {//加载
                    // On a failed load only the indicator is stopped; the shown list and pageNum
                    // are kept.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }

    /**
     * 刷新加载
     */
    @Override
    public void onRefresh() {
        // Restarts at page 1 through the manager, so the result replaces the list through the
        // event path.
        pageNum = 1;//刷新为1从头再刷
        initNetworks(userId, String.valueOf(pageNum), OverdueListManager.onDefault, clickType);
    }

    /**
     * 弹上去的时候添加数据
     */
    @Override
    public void onLoadmore() {
        //服务器获取到下一页参数
        if (orderRecordAdapter != null && !pageNum.equals(totalPage)) {
            // More is loaded only once an adapter exists and pageNum has not reached totalPage.
            // For example, pageNum 2 with totalPage 3 requests curPage 3.
            pageNum = pageNum + 1;//页数增加
            getOverdueListServer(userId, String.valueOf(pageNum));
        } else {
            // With nothing more to load, the pull-up animation is simply closed.
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    /**
     * Loads one further page by posting to the order-list URL with user_id, curPage and the
     * current clickType appended as query parameters. The response is handled here rather than
     * through EventBus.
     */
    public void getOverdueListServer(String userId, String curPage) {
        Logger.d(TAG, URLgenerator.getURLgenerator().getOrderListUrl() + "&user_id=" + userId + "&curPage=" + curPage + "&type=" + clickType);
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOrderListUrl() + "&user_id=" + userId
                + "&curPage=" + curPage + "&type=" + clickType, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // An error code of zero or above counts as success. Negative codes take the
                // failure branch.
                if (baseBean.error >= 0) {
                    OrderRecordBean orderRecordBean = GsonUtils.decodeJSON(String.valueOf(response), OrderRecordBean.class);
                    //刷新
                    if (orderRecordBean.getData() != null) {
                        // totalPage changes only when the response has data, otherwise the
                        // previous value is kept.
                        totalPage = orderRecordBean.getData().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + orderRecordBean.toString());
                    if (pageNum.equals(totalPage)) {
                        springViewLccp.setFooter(new FooterDown(MyOrderRecordActivity.this));
                    } else {
                        springViewLccp.setFooter(new AliFooter(MyOrderRecordActivity.this, false));
                    }
                    //刷新
                    if (orderRecordBean.getData() != null) {
                        List<OrderRecordBean.DataBeanX.DataBean> data = orderRecordBean.getData().getData();
                        // Appends to the list the adapter already shows. For example, 10 rows from
                        // page 1 plus 10 from page 2 leave 20 rows, still matching item-click
                        // positions.
                        for (OrderRecordBean.DataBeanX.DataBean bean : data) {
                            OrderRecordAdapter.orderData.add(bean);
                        }
                        orderRecordAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ShowToast("没有更新的信息");
                    }

                } else {
                    if (baseBean.msg == null || baseBean.msg.equals("")) {
                        ToastUtil.ShowToast("信息异常!");
                    } else {
                        ToastUtil.ShowToast(baseBean.msg);
                        Logger.d(TAG, baseBean.msg);
                    }
                    // Rolls back the increment from onLoadmore, so the next pull-up asks for the
                    // same page again. For example, a failed page 3 returns pageNum to 2.
                    pageNum = pageNum - 1;
                }
                // Closes the load indicator in both the success and failure branches.
                springViewLccp.onFinishFreshAndLoad();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "网络错误");
                ToastUtil.ShowToast("网络错误!");
                // A network failure rolls pageNum back in the same way, so that page can be
                // requested again.
                pageNum = pageNum - 1;
                springViewLccp.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //去绑
        eventBus.unregister(this);
    }

    /**
     * Shows the underline and red text for exactly one tab and hides or greys the other four. An
     * index outside 0–4 leaves all tabs unchanged.
     */
    private void setBg(int index) {
        switch (index) {
            case 0:
                viewBgAll.setVisibility(View.VISIBLE);
                viewBgWaitGetGoos.setVisibility(View.INVISIBLE);
                viewBgWaitPutGoods.setVisibility(View.INVISIBLE);
                viewBgWaitPay.setVisibility(View.INVISIBLE);
                viewBgComplete.setVisibility(View.INVISIBLE);
                tvAllOrder.setTextColor(getResources().getColor(R.color.theme_red));
                tvComplete.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitGetGoods.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPay.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPutGoods.setTextColor(getResources().getColor(R.color.home_grey));
                break;
            case 1:
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBgWaitGetGoos.setVisibility(View.INVISIBLE);
                viewBgWaitPutGoods.setVisibility(View.INVISIBLE);
                viewBgWaitPay.setVisibility(View.VISIBLE);
                viewBgComplete.setVisibility(View.INVISIBLE);
                tvAllOrder.setTextColor(getResources().getColor(R.color.home_grey));
                tvComplete.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitGetGoods.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPay.setTextColor(getResources().getColor(R.color.theme_red));
                tvWaitPutGoods.setTextColor(getResources().getColor(R.color.home_grey));
                break;
            case 2:
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBgWaitGetGoos.setVisibility(View.INVISIBLE);
                viewBgWaitPutGoods.setVisibility(View.VISIBLE);
                viewBgWaitPay.setVisibility(View.INVISIBLE);
                viewBgComplete.setVisibility(View.INVISIBLE);
                tvAllOrder.setTextColor(getResources().getColor(R.color.home_grey));
                tvComplete.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitGetGoods.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPay.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPutGoods.setTextColor(getResources().getColor(R.color.theme_red));
                break;
            case 3:
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBgWaitGetGoos.setVisibility(View.VISIBLE);
                viewBgWaitPutGoods.setVisibility(View.INVISIBLE);
                viewBgWaitPay.setVisibility(View.INVISIBLE);
                viewBgComplete.setVisibility(View.INVISIBLE);
                tvAllOrder.setTextColor(getResources().getColor(R.color.home_grey));
                tvComplete.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitGetGoods.setTextColor(getResources().getColor(R.color.theme_red));
                tvWaitPay.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPutGoods.setTextColor(getResources().getColor(R.color.home_grey));
                break;
            case 4:
                viewBgAll.setVisibility(View.INVISIBLE);
                viewBgWaitGetGoos.setVisibility(View.INVISIBLE);
                viewBgWaitPutGoods.setVisibility(View.INVISIBLE);
                viewBgWaitPay.setVisibility(View.INVISIBLE);
                viewBgComplete.setVisibility(View.VISIBLE);
                tvAllOrder.setTextColor(getResources().getColor(R.color.home_grey));
                tvComplete.setTextColor(getResources().getColor(R.color.theme_red));
                tvWaitGetGoods.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPay.setTextColor(getResources().getColor(R.color.home_grey));
                tvWaitPutGoods.setTextColor(getResources().getColor(R.color.home_grey));
                break;

        }
    }

    /**
     * 实现继承的回调方法
     *
     * @param listBean
     * @param position
     * @param type
     */
    @Override
    public void answer(OrderRecordBean.DataBeanX.DataBean listBean, int position, int type) {
        // Called by the adapter for an order row. Type 1 calls EditOrderManager with mode 0 and
        // type 3 with mode 1, and both send the order id to the server. Any other type does
        // nothing.
        String order_id = listBean.getId();
        switch (type) {
            case 1:
                editOrderManager = new EditOrderManager(TAG, this, promptDialog, 0);
                editOrderManager.getEditOrderServer(order_id);
                break;
            case 3:
                editOrderManager = new EditOrderManager(TAG, this, promptDialog, 1);
                editOrderManager.getEditOrderServer(order_id);
                break;
        }
    }
}
