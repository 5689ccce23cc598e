/*
 * Shows the signed-in user's collected goods in a pull-to-refresh list, with a swipe action that
 * cancels a collection. The first page is requested through MyCollectionManager when data is
 * initialised. onEvent handles MYCOLLECTION results from the default EventBus by building a fresh
 * adapter, while later pages are fetched directly by getMessageServer and appended to that
 * adapter. pageNum and totalPage are shared by these paths to decide whether loading more stays
 * enabled. A CANCLECOLLECT event leads to a delayed RefreshCollectTask for page one. The bus
 * registration made in initView is undone in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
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
import com.zenlezo.tafenshop.task.RefreshCollectTask;
import com.zenlezo.tafenshop.ui.manager.CancleCollectManager;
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

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MyColloctRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    /**
     * Tag handed to the managers, the task and the request, so their work is associated with this
     * screen.
     */
    private static final String TAG = "MyColloctRecordActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.colloct_listview)
    CBPullRefreshListView messageListview;
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;

    //event相关声明
    protected EventBus eventBus= EventBus.getDefault();
    /**
     * Created in initView and handed to CancleCollectManager, so the cancel request can use this
     * screen's prompt dialog.
     */
    private PromptDialog promptDialog = null;
    Intent intent;
    //获取用户id
    private String userId;
    //初始化当前页数
    Integer pageNum = 1;
    //初始化总页数
    Integer totalPage = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_colloct;  //布局
    }

    /**
     * ButterKnife.inject runs first because everything below uses the injected views. The bus is
     * registered here so onEvent can receive results.
     */
    @Override
    protected void initView() {
        //绑定布局
        ButterKnife.inject(this);
        //注册event
        eventBus.register(this);
        // 初始化提示框
        promptDialog = new PromptDialog(this);
        //初始化加载布局
        mLoadingView.withLoadEmptyText("没有收藏哦")
                .withEmptyIcon(R.drawable.goods_empty)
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
                        initNetworks(pageNum,MyCollectionManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了",1);
                    }
                })
                .build();
    }

    @Override
    protected void initData() {
        // Refresh, swipe and click handling are set up before the first request is sent.
        initEvent();
        initNetworks(pageNum,MyCollectionManager.onDefault);
    }

    @Override
    protected void setListener() {
        //设置返回事件
        this.headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyColloctRecordActivity.this.finish();
            }
        });
    }

    /**
     * Replaced on each successful MYCOLLECTION event. getMessageServer, the swipe menu and item
     * clicks all read its messageData, so they need a first page to have arrived.
     */
    MyCollectionAdapter myCollectionAdapter;
    MyCollectionManager myCollectionManager;
    /**
     * 网络环节
     */
    private void initNetworks(int pageNum,int type) {
        userId = SPUtil.getString("user_id");
        if (userId != null  &&  !userId.equals("")) {
            myCollectionManager = new MyCollectionManager(TAG,MyColloctRecordActivity.this,mLoadingView,type);
            myCollectionManager.getMyCollectionServer(userId,pageNum);
        } else {
            ToastUtil.ShowToast("我的ID未找到,请重新登录再试!");
        }
    }

    private void initEvent() {
        messageListview.setPullRefreshEnable(true); //只允许下拉刷新
        messageListview.setPullLoadMoreEnable(false); //不允许上拉加载更多
        messageListview.setSwipeEnable(true); //右滑响应
        messageListview.setOnPullRefreshListener(new CBPullRefreshListView.OnPullRefreshListener() {

            @Override
            public void onRefresh() {    //刷新

                // Refresh waits one second, then resets to page 1 and requests it with the refresh
                // type. stopRefresh is called straight after sending, not when the response comes
                // back.
                messageListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        initNetworks(pageNum,NewsPersonManager.onRefresh);
                        messageListview.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {   //加载更多

                // Load more waits three seconds. If the current page is not the last, it advances
                // pageNum and appends the next page, so pageNum 1 with totalPage 3 requests page
                // 2. On the last page it only ends the loading state.
                messageListview.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (pageNum != totalPage) {
                            pageNum++;
                            getMessageServer(pageNum,userId);
                        } else {
                            messageListview.stopLoadMore();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onUpdateRefreshTime(long refreshTime) {

            }

        });
        // Every row gets one swipe item: red, width 200, titled with the cancel-collection text,
        // with no icon.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // create "cancel collection" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(

                        getApplicationContext());
                // set item background
                deleteItem.setBackground(R.color.red);

                // set item width
                deleteItem.setWidth(200);

                // set item title
                deleteItem.setTitle("取消收藏");
                // set item icon
                deleteItem.setIcon(null);
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };

        messageListview
                .setMenuCreator(creator);
        messageListview
                .setOnMenuItemClickListener(new CBPullRefreshListView.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, SwipeMenu menu,
                                                int index) {

                        // Here position indexes the adapter data directly, while onItemClick
                        // subtracts 2 from it.
                        MyCollectionBean.DataBeanX.CollectsBean.DataBean dataBean = myCollectionAdapter.messageData.get(position);
                        //取消收藏
                        CancleCollectManager cancleCollectManager = new CancleCollectManager(TAG,MyColloctRecordActivity.this,promptDialog);
                        // Only the cancel request is sent here; the reload happens in onEvent when
                        // a CANCLECOLLECT success event arrives.
                        cancleCollectManager.getDeleteAddresssServer(userId,dataBean.getId());
                    }
                });

        messageListview.setOnItemClickListener(this);
    }

    /**
     * Status 1 is handled as success and status 2 as failure, and status_type selects which
     * request the event belongs to. A successful MYCOLLECTION result replaces the adapter with the
     * received page, so pages appended by load more are dropped. Every MYCOLLECTION outcome ends
     * both the refresh and the load-more indicators.
     */
    @Subscribe
    public void onEvent(MyEvents event){
        switch(event.status){
            case 1:
                if (event.status_type == "MYCOLLECTION"){
                    if (event.something!=null){
                        MyCollectionBean myCollectionBean = (MyCollectionBean) event.something;
                        if(myCollectionBean != null){
                            // Load more is turned off when the page count equals pageNum. For
                            // example, pageNum 1 with totalPage 1 disables it, while totalPage 3
                            // enables it.
                            totalPage = myCollectionBean.getData().getCollects().getTotalPages();
                        }
                        List<MyCollectionBean.DataBeanX.CollectsBean.DataBean> data = myCollectionBean.getData().getCollects().getData();
                        myCollectionAdapter = new MyCollectionAdapter(this,data);
                        messageListview.setAdapter(myCollectionAdapter);
                        if(totalPage ==  pageNum){
                            messageListview.setPullLoadMoreEnable(false); //不允许上拉加载更多
                        }else{
                            messageListview.setPullLoadMoreEnable(true); //允许上拉加载更多
                        }
                    }
                    messageListview.stopLoadMore();
                    messageListview.stopRefresh();
                }

                if (event.status_type == "CANCLECOLLECT"){
                    // After 1.5 seconds, and only with a non-empty user id, pageNum returns to 1
                    // and a RefreshCollectTask reloads page 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(userId != null  &&  !userId.equals("")){
                                pageNum = 1;
                                RefreshCollectTask refreshCollectTask = new RefreshCollectTask(TAG,userId,1);
                                refreshCollectTask.start();
                            }
                        }
                    }, 1500);
                }

                break;
            // A failed collection request only stops the indicators and leaves the shown list
            // unchanged.
            case 2:
                if (event.status_type == "MYCOLLECTION"){
                    messageListview.stopLoadMore();
                    messageListview.stopRefresh();
                }

                break;
            default:
                break;
        }
    }




    /**
     * 获取列表数据
     */
    public void getMessageServer(int curPage, String userId) {
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMYCOLLCTIONUrl()+"&curPage="+curPage+"&userId="+userId, TAG, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                        Logger.e(TAG,"BaseBean="+baseBean.toString());
                        // An error of 0 means success, and the response is then decoded again as a
                        // full MyCollectionBean.
                        if (baseBean.error == 0) {
                            //成功
                            MyCollectionBean myCollectionBean = GsonUtils.decodeJSON(String.valueOf(response), MyCollectionBean.class);

                            // totalPage is only updated when data is present. Otherwise the
                            // previous count is kept and the no-newer-information toast is shown.
                            if (myCollectionBean.getData() != null) {
                                totalPage = myCollectionBean.getData().getCollects().getTotalPages();
                            }
                            Logger.e(TAG, "刷新:" + myCollectionBean.toString());

                            //判断上拉加载的逻辑
                            if (totalPage == pageNum) {
                                messageListview.setPullLoadMoreEnable(false); //不允许上拉加载更多
                            } else {
                                messageListview.setPullLoadMoreEnable(true); //允许上拉加载更多
                            }

                            if (myCollectionBean.getData() != null) {
                                List<MyCollectionBean.DataBeanX.CollectsBean.DataBean> data = myCollectionBean.getData().getCollects().getData();

                                for (MyCollectionBean.DataBeanX.CollectsBean.DataBean bean : data) {
                                    myCollectionAdapter.messageData.add(bean);
                                }

                                //刷新适配器
                                myCollectionAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtil.ShowToast("没有更新的信息");
                            }

                        } else {
                            //失败
                            pageNum--;
                            // A failed response undoes the load-more increment, so the next
                            // attempt asks for the same page. The server message is shown when
                            // non-empty, otherwise a generic one.
                            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                                ToastUtil.ShowToast(baseBean.msg);
                                Logger.d(TAG, baseBean.msg);
                            } else {
                                ToastUtil.ShowToast("信息异常!");
                            }
                        }
                        // Both indicators are stopped after success and after a server-reported
                        // failure.
                        messageListview.stopLoadMore();
                        messageListview.stopRefresh();
                    }
                }
                ,
            new Response.ErrorListener() { //失败
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.e(TAG,"网络错误");
                ToastUtil.ShowToast("网络错误!");
                // On a network error the list stays as it was and pageNum goes back one page.
                pageNum--;
                messageListview.stopLoadMore();
                messageListview.stopRefresh();
            }
        }
        );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position 2 maps to adapter index 0. The selected row's goods id is passed as
        // type_id to GoodsDetailsActivity.
        MyCollectionBean.DataBeanX.CollectsBean.DataBean messageData = myCollectionAdapter.messageData.get(position-2);
        if(messageData != null){
            intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("type_id",messageData.getGoods_id());
            this.startActivity(intent);
        }
    }


    @Override
    public void onDestroy(){
        // Unregistering here stops bus events from reaching this activity after it is destroyed.
        super.onDestroy();
        eventBus.unregister(this);
    }
}
