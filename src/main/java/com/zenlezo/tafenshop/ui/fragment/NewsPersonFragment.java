/*
 * Shows the user's notices as a pull-to-refresh list with load-more paging. onCreateView injects
 * the views, registers on the default EventBus, configures the loading view and listeners, then
 * asks a NewsPersonManager for page 1. MyEvents tagged "MESSAGEE" that arrive in onEvent replace
 * the adapter with their page. Load-more pages come from getMessageServer and are appended to the
 * existing adapter. Both paths read and write pageNum and totalPage, which decide whether
 * load-more fetches anything and which footer is shown.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenlezo.tafenshop.adapter.NewsPersonsAdapter;
import com.zenlezo.tafenshop.bean.NewsPersonBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.ui.MessageXQActivity;
import com.zenlezo.tafenshop.ui.manager.NewsPersonManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class NewsPersonFragment extends Fragment implements SpringView.OnFreshListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.message_listview)
    ListView messageListview;
    /**
     * Default bus that delivers the MyEvents handled in onEvent; registered in onCreateView and
     * unregistered in onDestroy.
     */
    protected EventBus eventBus = EventBus.getDefault();
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    com.zenlezo.tafenshop.view.XHLoadingView mLoadingView;
    Intent intent;
    View view;
    com.zenlezo.tafenshop.adapter.NewsPersonsAdapter messageAdapter;
    List<String> listData;
    private static final String TAG = "MessageActivity";
    private String userId;

    NewsPersonManager newsPersonManager;
    /**
     * pageNum starts at 1, is reset to 1 on refresh and goes up by one on load-more. totalPage
     * starts at 0; load-more waits until the first response has built messageAdapter. Both are
     * Integer, so they are compared with equals.
     */
    Integer pageNum = 1;//第几页
    Integer totalPage = 0;//总页数
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_news, container, false);
        // Injection must run before initEvent, which calls methods on messageListview and
        // springViewLccp.
        ButterKnife.inject(this, view);
        //注册订阅者
        if (!eventBus.isRegistered(this)) {
            // The guard matters because onCreateView can run again for the same fragment, and
            // EventBus throws when one subscriber is registered twice.
            eventBus.register(this);
        }
        // initData has to come before initNetworks, because the manager is handed mLoadingView.
        initData();
        initEvent();
        initNetworks(pageNum,newsPersonManager.onDefault);
        return view;
    }

    /***
     * 初始化事件
     */
    private void initEvent() {
        //刷新和加载更多
        springViewLccp.setListener(this);
        //设置包裹模式
        springViewLccp.setType(SpringView.Type.FOLLOW);
        //设置头部
        springViewLccp.setHeader(new DefaultHeader(getActivity()));
        // The footer starts as an AliFooter; onEvent and getMessageServer swap it for FooterDown
        // once the last page is showing.
        springViewLccp.setFooter(new AliFooter(getActivity(),false));
        //点击每行事件
        messageListview.setOnItemClickListener(this);
    }

    /***
     * 初始化适配器
     */
    private void initAdapter(List<NewsPersonBean.DataBeanX.NoticesBean.DataBean> message) {
        // A new adapter is built for each "MESSAGEE" page, so rows from earlier pages are dropped;
        // getMessageServer appends to messageAdapter.messageData instead.
        messageAdapter = new NewsPersonsAdapter(getActivity(), message);
        messageListview.setAdapter(messageAdapter);
    }

    /**
     * 初始化加载界面
     */
    private void initData() {
        // lv_loading is looked up in the inflated root, so this only works after onCreateView has
        // set view.
        mLoadingView = (XHLoadingView) view.findViewById(R.id.lv_loading);
        mLoadingView.withLoadEmptyText("没有消息通知哦")
                .withEmptyIcon(R.drawable.news_empty)
                .withBtnEmptyEnnable(false)
                .withErrorIco(R.drawable.loading_errer)
                .withBtnErrorText("点击重试")
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试")
                .withNoNetIcon(R.drawable.loading_networks)
                .withBtnNoNetText("点我重试")
                .withLoadingIcon(R.drawable.loading_animation)
                .withLoadingText("加载中...")
                .withOnRetryListener(new com.zenlezo.tafenshop.view.XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        //失败后点击重试
                        initNetworks(pageNum,newsPersonManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                }).build();


    }

    private void initNetworks(int pageNum,int type) {
        // user_id is re-read on each call and kept in the field that onLoadmore later passes to
        // getMessageServer; a null or empty ID only shows a toast and sends no request.
        userId = SPUtil.getString("user_id");
        if (userId != null&&!userId.equals("")) {
            // type is passed through to the manager: onCreateView and retry use onDefault, and
            // onRefresh uses onRefresh.
            newsPersonManager = new NewsPersonManager(TAG,getActivity(),mLoadingView,type);
            newsPersonManager.getMessageServer(pageNum, userId);

        } else {
            ToastUtil.ShowToast("我的消息ID未找到,请重新登录再试!");
        }

    }

    @Override
    public void onRefresh() {
        // Refresh always returns to page 1, so a later load-more continues from page 2.
        pageNum = 1;
        //下拉刷新
        initNetworks(pageNum,newsPersonManager.onRefresh);
    }

    /**
     * A null adapter means no first page has arrived yet. Example: pageNum 3 with totalPage 3 only
     * stops the footer animation, while pageNum 2 with totalPage 3 moves to 3 and fetches page 3.
     */
    @Override
    public void onLoadmore() {
        //上拉加载
        if (messageAdapter == null || pageNum.equals(totalPage)) {
            springViewLccp.onFinishFreshAndLoad();
        } else {
            pageNum = pageNum + 1;
            getMessageServer(pageNum, userId);
        }
    }
    /*************************************************************************
     * EVEBUS
     * 订阅者
     *****************************************************************************/
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 is handled as success and 2 as failure; other statuses and other status_type
        // values are ignored.
        switch (event.status) {
            case 1://成功
                if (event.status_type == "MESSAGEE") {
                    if (event.something != null) {
                        //获取数据成功
                        NewsPersonBean message = (NewsPersonBean) event.something;
                        // totalPage is taken from each page, so it follows the latest response's
                        // count.
                        if(message!=null){
                            //获取总页数
                            totalPage = message.getData().getNotices().getTotalPages();
                        }

                        List<NewsPersonBean.DataBeanX.NoticesBean.DataBean> data = message.getData().getNotices().getData();
                        initAdapter(data);
                        //判断最后一页
                        if (pageNum.equals(totalPage)) {
                            // Example: pageNum 1 with totalPage 1 installs FooterDown here, while
                            // pageNum 1 with totalPage 4 keeps an AliFooter.
                            springViewLccp.setFooter(new FooterDown(getActivity()));
                        } else {
                            springViewLccp.setFooter(new AliFooter(getActivity(), false));
                        }

                    }

                    // Runs even when the event carries no bean, so the refresh spinner stops on
                    // every "MESSAGEE" success.
                    springViewLccp.onFinishFreshAndLoad();

                }
                break;
            case 2://失败
                // A failed load only stops the animations; pageNum is left as it is.
                if (event.status_type == "MESSAGEE")
                    springViewLccp.onFinishFreshAndLoad();
                break;
        }
    }

    /**
     * 获取消息列表
     **/
    public void getMessageServer(int curPage, String userId) {
        Logger.d(TAG,"http://api.example/servlet/current/user/UserAction?function=GetSystemNotice&curPage=" + curPage + "&userId=" + userId);
        // Posts directly rather than through NewsPersonManager, with curPage and userId appended
        // to the query string; the fragment itself handles both the response and the error.
        HttpRequestUtils.postMyRequest("http://api.example/servlet/current/user/UserAction?function=GetSystemNotice&curPage=" + curPage + "&userId=" + userId, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // error >= 0 is the success test used throughout; a negative error shows the
                // server message or a generic one.
                if (baseBean.error >= 0) {
                    NewsPersonBean messageBean = GsonUtils.decodeJSON(String.valueOf(response), NewsPersonBean.class);
                    if(messageBean.getData()!=null){
                        // totalPage is only updated when the response has data, so an empty page
                        // leaves the previous count.
                        totalPage = messageBean.getData().getNotices().getTotalPages();//获取总页数

                    }
                    Logger.e(TAG, "刷新:" + messageBean.toString());
                        //判断最后一页
                    if (pageNum.equals(totalPage)) {
                        springViewLccp.setFooter(new FooterDown(getActivity()));
                    } else {
                        springViewLccp.setFooter(new AliFooter(getActivity(), false));
                    }
                    if(messageBean.getData()!=null){
                        List<NewsPersonBean.DataBeanX.NoticesBean.DataBean> data = messageBean.getData().getNotices().getData();
                        // Appends the new rows to the adapter's own list. Within this class this
                        // method is only called from onLoadmore, which first checks that
                        // messageAdapter exists.
                        for (NewsPersonBean.DataBeanX.NoticesBean.DataBean bean : data) {
                            messageAdapter.messageData.add(bean);
                        }
                        messageAdapter.notifyDataSetChanged();

                    }else{
                        ToastUtil.ShowToast("没有更新的信息");
                    }

                } else {
                    if (baseBean.msg != null && !baseBean.msg.equals("")) {
                        ToastUtil.ShowToast(baseBean.msg);
                        Logger.d(TAG, baseBean.msg);
                    }else{
                        ToastUtil.ShowToast("信息异常!");
                    }
                    // Undoes the increment from onLoadmore so the next load-more asks for the same
                    // page again. Example: pageNum 2 becomes 3 before the request, then falls back
                    // to 2.
                    pageNum = pageNum - 1;
                }
                // Stops the load animation after both success and server-side failure.
                springViewLccp.onFinishFreshAndLoad();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.e(TAG, "网络错误");
                ToastUtil.ShowToast("网络错误!");
                // A network error rolls pageNum back the same way.
                pageNum = pageNum - 1;
                springViewLccp.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * ListView每行点击监听
     * 跳转到消息详情界面
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes messageAdapter.messageData, which holds every row shown, including
        // appended pages.
        NewsPersonBean.DataBeanX.NoticesBean.DataBean messageData = messageAdapter.messageData.get(position);
        if (messageData != null) {
            intent = new Intent(getActivity(), MessageXQActivity.class);
            intent.putExtra("messageData", messageData);
            // The tapped notice and a type of 2 travel to MessageXQActivity as extras; putExtra
            // accepts DataBean only because it is Serializable or Parcelable.
            intent.putExtra("type",2);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the guarded register in onCreateView, so events stop
        // reaching a destroyed fragment.
        super.onDestroy();
        //注销订阅者
        eventBus.unregister(this);
    }
}
