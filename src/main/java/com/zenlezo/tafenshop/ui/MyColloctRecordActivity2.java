/*
 * Shows the user's collected goods in a pull-to-refresh list with a swipe-out menu item and a
 * loading/empty/error view. The first page is requested through MyCollectionManager, and its
 * result comes back as a MyEvents on EventBus. onEvent handles that event by building a fresh
 * adapter. Later pages are fetched directly by getMessageServer, which appends to that adapter, so
 * the first-page event must arrive before any load-more. The fields pageNum and totalPage are
 * shared by the refresh, load-more and response paths to decide whether more pages remain.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.MyCollectionAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.MyCollectionBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.MyCollectionManager;
import com.zenlezo.tafenshop.ui.manager.NewsPersonManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;
import com.zhl.CBPullRefresh.CBPullRefreshListView;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenu;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuCreator;
import com.zhl.CBPullRefresh.SwipeMenu.SwipeMenuItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyColloctRecordActivity2 extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "MyColloctRecordActivity";
    @InjectView(R.id.colloct_listview)
    CBPullRefreshListView messageListview;
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    @InjectView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Created anew in onEvent for each first-page result; getMessageServer and onItemClick read
     * its messageData list.
     */
    MyCollectionAdapter myCollectionAdapter;
    /**
     * Replaced on every initNetworks call, so it always belongs to the latest first-page request.
     */
    MyCollectionManager myCollectionManager;
    private String userId;//用户ID;
    protected EventBus eventBus = EventBus.getDefault();

    /**
     * The page last requested, starting at 1; the failure paths in getMessageServer step it back
     * by one.
     */
    Integer pageNum=1;
    /**
     * Page count reported by the server, 0 until the first successful response.
     */
    Integer totalPage=0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_colloct2;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        // Registration happens in initView, before initData issues the first request, so the
        // manager's result event has a receiver; onDestroy unregisters.
        eventBus.register(this);
        initEvent();

        tablayout.addTab(tablayout.newTab().setText("Tab 1"));
        tablayout.addTab(tablayout.newTab().setText("Tab 2"));
        tablayout.addTab(tablayout.newTab().setText("Tab 3"));

        // Configures the texts and icons for the loading, empty, error and no-network states; the
        // empty state has no button.
        mLoadingView
                .withLoadEmptyText("没有收藏哦")
                .withEmptyIcon(R.drawable.goods_empty)
                .withBtnEmptyEnnable(false)
                .withErrorIco(R.drawable.loading_errer)
                .withBtnErrorText("点击重试")
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试")
                .withNoNetIcon(R.drawable.loading_networks)
                .withBtnNoNetText("点我重试")
                .withLoadingIcon(R.drawable.loading_animation)
                .withLoadingText("加载中...")
                //错误重试监听
                .withOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry re-requests the current page through the manager with the default
                        // type.
                        initNetworks(pageNum,myCollectionManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                })
                .build();
    }
    @Override
    protected void initData() {
             initNetworks(pageNum,myCollectionManager.onDefault);
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    //跟刷新相关
    private void initEvent() {
        // Only pull-to-refresh starts enabled; onEvent turns load-more on once it knows more pages
        // exist.
        messageListview.setPullRefreshEnable(true);
        messageListview.setPullLoadMoreEnable(false);
        messageListview.setSwipeEnable(true);

        messageListview.setOnPullRefreshListener(new CBPullRefreshListView.OnPullRefreshListener() {
            @Override
            public void onRefresh() {

                // After a one-second delay the page resets to 1 and is re-requested. The indicator
                // is stopped right after the request is sent, not when it completes.
                messageListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        pageNum=1;
                        initNetworks(pageNum, NewsPersonManager.onRefresh);
                        messageListview.stopRefresh();
                    }
                }, 1000);

            }

            @Override
            public void onLoadMore() {

                // After a three-second delay, load-more either requests the next page or just
                // stops the indicator.
                messageListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // With pageNum 2 and totalPage 5, page 3 is requested; when the two match,
                        // no request is sent.
                        if (pageNum!=totalPage) {
                            pageNum=pageNum+1;
                            getMessageServer(pageNum,userId);
                        }else{
                            messageListview.stopLoadMore();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onUpdateRefreshTime(long time) {

            }
        });
        //滑动菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //定义选项
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(R.color.red);
                deleteItem.setWidth(200);
                deleteItem.setTitle("取消收藏");
                deleteItem.setIcon(null);
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        messageListview.setMenuCreator(creator);

        messageListview.setOnMenuItemClickListener(new CBPullRefreshListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
            }
        });
        messageListview.setOnItemClickListener(this);
    }

    /**
     * Reads the stored user id on every call; a null or empty id shows a toast and sends no
     * request.
     */
    private void initNetworks(int pageNum, int type) {
        userId = SPUtil.getString("user_id");
        if (userId != null && !userId.equals("")) {
            // Each call builds a new manager carrying the request type, which the manager
            // presumably reports through its event.
            myCollectionManager = new MyCollectionManager(TAG, this, mLoadingView, type);
            myCollectionManager.getMyCollectionServer(userId, pageNum);
        } else {
            ToastUtil.ShowToast("我的ID未找到,请重新登录再试!");
        }

    }


    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1://成功
                // Only MYCOLLECTION events with a payload are handled here; events with other
                // types pass through unchanged.
                if (event.status_type == "MYCOLLECTION"&&event.something!=null) {

                    MyCollectionBean myCollectionBean = (MyCollectionBean) event.something;

                    if (myCollectionBean!=null){
                        // Updates the page count before the load-more decision below.
                        totalPage= myCollectionBean.getData().getCollects().getTotalPages();
                    }

                    List<MyCollectionBean.DataBeanX.CollectsBean.DataBean> data = myCollectionBean.getData().getCollects().getData();

                    // Each first-page result replaces the adapter with one holding only this
                    // response's items, so a refresh drops pages appended earlier.
                    myCollectionAdapter = new MyCollectionAdapter(this, data);

                    messageListview.setAdapter(myCollectionAdapter);

                    // For example, if totalPage is 1 after page 1, load-more is disabled; if
                    // totalPage is 3, it is enabled.
                    if (totalPage==pageNum){//已经是加载最后一页的时候就把这个上拉关闭
                        messageListview.setPullLoadMoreEnable(false);
                    }else{
                        messageListview.setPullLoadMoreEnable(true);
                    }

                }
                break;
            // Status 2 for this list only stops both indicators.
            case 2:
                if (event.status_type=="MYCOLLECTION"){
                    messageListview.stopLoadMore();
                    messageListview.stopRefresh();
                }
                break;
        }
    }

    /**
     * Fetches the page curPage for userId and appends its items to the current adapter. It is used
     * only for load-more.
     */
    public void getMessageServer(int curPage, String userId) {

        // The query appends curPage and userId to the collection URL, e.g. "&curPage=3&userId=…"
        // for the third page.
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMYCOLLCTIONUrl() + "&curPage=" + curPage + "&userId=" + userId, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // The indicator stops before the result is checked, so it clears on success and on
                // server error alike.
                messageListview.stopLoadMore();
                // An error of 0 marks success; any other value takes the rollback branch below.
                if (baseBean.error == 0) {
                    MyCollectionBean myCollectionBean = GsonUtils.decodeJSON(String.valueOf(response), MyCollectionBean.class);
                    // When data is absent, totalPage keeps its previous value.
                    if (myCollectionBean.getData()!=null){
                        totalPage = myCollectionBean.getData().getCollects().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + myCollectionBean.toString());
                    // Reaching the last page disables further load-more attempts.
                    if (totalPage == pageNum) {
                        messageListview.setPullLoadMoreEnable(false);
                    }

                    if (myCollectionBean.getData()!=null) {
                        List<MyCollectionBean.DataBeanX.CollectsBean.DataBean> data = myCollectionBean.getData().getCollects().getData();

                        // Items are appended to the list the adapter already shows, so the adapter
                        // from onEvent must exist.
                        for (MyCollectionBean.DataBeanX.CollectsBean.DataBean bean: data) {

                            myCollectionAdapter.messageData.add(bean);
                        }
                        myCollectionAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ShowToast("没有更新的信息");
                    }
                } else {
                    // Stepping back lets the next load-more request the same page again; e.g. a
                    // failed page 3 sets pageNum to 2, and the next attempt asks for 3.
                    pageNum = pageNum - 1;
                    if (baseBean.msg != null && !baseBean.msg.equals("")) {
                        ToastUtil.ShowToast(baseBean.msg);
                        Logger.d(TAG, baseBean.msg);
                        return;
                    } else {
                        ToastUtil.ShowToast("信息异常!");
                        return;
                    }

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "网络错误");
                ToastUtil.ShowToast("网络错误!");
                // A network failure rolls back the page the same way as a server error.
                pageNum = pageNum - 1;
                messageListview.stopLoadMore();
            }
        });

    }

    Intent intent;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The list position is offset by two before indexing the adapter data, so row 2 maps to
        // item 0.
        MyCollectionBean.DataBeanX.CollectsBean.DataBean messageData = myCollectionAdapter.messageData.get(position - 2);
        if (messageData!=null){
            intent =new Intent(this, GoodsDetailsActivity.class);
            // The goods id is passed as "type_id" for the detail screen to read.
            intent.putExtra("type_id",messageData.getGoods_id());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initView, so no further events reach the
        // destroyed activity.
        eventBus.unregister(this);
    }
}
