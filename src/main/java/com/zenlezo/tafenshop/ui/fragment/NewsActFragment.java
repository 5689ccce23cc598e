/*
 * Shows a paged list of activity notices inside a pull-to-refresh container, with a loading view
 * that has empty, error and no-network states. The first page and pull-to-refresh go through
 * NewsActManager, which reports back over the EventBus to onEvent, and onEvent replaces the
 * adapter with that page. Loading more skips the manager: getMessageServer posts its own request
 * through HttpRequestUtils and appends the results to the existing adapter. pageNum and totalPage
 * are shared by both paths and decide the footer and whether another page is asked for. Tapping a
 * row opens its URL in PublicWebActivity.
 */
package com.zenlezo.tafenshop.ui.fragment;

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
import com.zenlezo.tafenshop.adapter.NewsActAdapter;
import com.zenlezo.tafenshop.base.BaseFragment;
import com.zenlezo.tafenshop.bean.NewsActBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.ui.manager.NewsActManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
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

public class NewsActFragment extends BaseFragment implements SpringView.OnFreshListener, AdapterView.OnItemClickListener {

    private static final String TAG = NewsActFragment.class.getSimpleName();
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    @InjectView(R.id.message_listview)
    ListView messageListview;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    private String userId;
    /**
     * 1-based number of the page last requested; reset to 1 on refresh and raised before each
     * load-more request.
     */
    private int pageNum = 1;
    /**
     * Page count reported by the server; stays 0 until a response arrives.
     */
    private int totalPage = 0;
    private NewsActAdapter newsActAdapter;
    private EventBus eventBus = EventBus.getDefault();
    private NewsActManager newsActManager;
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View v) {
        ButterKnife.inject(this, v);
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(getActivity()));
        // The AliFooter shows that more pages can load; the response handlers swap it for
        // FooterDown on the last page.
        springViewLccp.setFooter(new AliFooter(getActivity(), false));
        messageListview.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mLoadingView.withLoadEmptyText("没有活动哦").withEmptyIcon(R.drawable.news_empty).withBtnEmptyEnnable(true)
                .withErrorIco(R.drawable.loading_errer).withBtnErrorText("点击重试")
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试").withNoNetIcon(R.drawable.loading_networks).withBtnNoNetText("点我重试").withLoadingIcon(R.drawable.loading_animation)
                .withLoadingText("加载中...").withOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retries the current pageNum, which may be above 1 after a load-more, in the
                // manager's default mode.
                initNetworks(pageNum, NewsActManager.onDefault);
                SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
            }
        }).build();
    }

    @Override
    protected void setListener(View v) {
        initNetworks(pageNum, NewsActManager.onDefault);
    }

    private void initNetworks(int pageNum, int type) {
        // userId is read again from SPUtil on every request, so a change between requests is
        // picked up.
        userId = SPUtil.getString("user_id");
        // A new manager is built for each request, tied to the loading view and the given mode,
        // default or refresh.
        newsActManager = new NewsActManager(TAG, getActivity(), mLoadingView, type);
        newsActManager.getMessageServer(userId, pageNum);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        initNetworks(pageNum, NewsActManager.onRefresh);
    }

    @Override
    public void onLoadmore() {
        // Asks for a page only when an adapter exists and the last page is not reached; with
        // pageNum 2 and totalPage 3 it requests page 3, otherwise it only stops the footer
        // animation.
        if (newsActAdapter != null && pageNum != totalPage) {
            pageNum++;
            getMessageServer(pageNum);

        } else {
            springViewLccp.onFinishFreshAndLoad();
        }

    }

    private void initAdapter(List<NewsActBean.DataBeanX.NoticesBean.DataBean> message) {
        // Each call replaces the adapter, so a refresh drops the pages that load-more appended and
        // shows only the new first page.
        newsActAdapter = new NewsActAdapter(getActivity(), message);
        messageListview.setAdapter(newsActAdapter);

    }

    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // Status 1 with type MESSAGEESYS carries a NewsActBean; status 2 only stops the
                // spring animation.
                if (event.status_type == "MESSAGEESYS") {
                    if (event.something != null) {
                        NewsActBean message = (NewsActBean) event.something;
                        totalPage = message.getData().getNotices().getTotalPages();
                        List<NewsActBean.DataBeanX.NoticesBean.DataBean> data = message.getData().getNotices().getData();
                        initAdapter(data);
                        // When totalPage equals pageNum, for example both 1, the end-of-list
                        // footer is shown; otherwise the loading footer is kept.
                        if (totalPage == pageNum) {
                            springViewLccp.setFooter(new FooterDown(getActivity()));
                        } else {
                            springViewLccp.setFooter(new AliFooter(getActivity(), false));
                        }
                    }
                    // Called even when no bean arrived, so the header stops spinning.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
            case 2:
                if (event.status_type == "MESSAGEESYS") {
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }


    public void getMessageServer(final int curPage) {
        String url = "http://www.shop.example/servlet/current/user/UserAction?function=GetActivityNotice&curPage=" + curPage;
        Logger.d(TAG, url);
        HttpRequestUtils.postMyRequest(url, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(jsonObject);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // A non-negative error code counts as success, and the body is then parsed again
                // as a full NewsActBean.
                if (baseBean.error >= 0) {
                    NewsActBean messageBean = GsonUtils.decodeJSON(String.valueOf(jsonObject), NewsActBean.class);
                    if (messageBean.getData() != null) {
                        totalPage = messageBean.getData().getNotices().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + (messageBean).toString());
                    // Compares with the field pageNum, which onLoadmore has already advanced to
                    // curPage.
                    if (totalPage == pageNum) {
                        springViewLccp.setFooter(new FooterDown(getActivity()));
                    } else {
                        springViewLccp.setFooter(new AliFooter(getActivity(), false));
                    }
                    if (messageBean.getData() != null) {
                        List<NewsActBean.DataBeanX.NoticesBean.DataBean> data = messageBean.getData().getNotices().getData();
                        // Each notice is added to the adapter's messageData, so earlier pages stay
                        // in the list.
                        for (NewsActBean.DataBeanX.NoticesBean.DataBean bean : data) {
                            newsActAdapter.messageData.add(bean);
                        }
                        newsActAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ShowToast("没有更新的信息");
                    }

                } else {
                    // A negative code shows the server's msg when it is non-empty, else a generic
                    // toast.
                    if (baseBean.msg != null && !baseBean.msg.equals("")) {
                        ToastUtil.ShowToast(baseBean.msg);
                        Logger.d(TAG, baseBean.msg);
                    } else {
                        ToastUtil.ShowToast("信息异常!");
                    }

                }
                springViewLccp.onFinishFreshAndLoad();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.e(TAG, "网络错误");
                // Undoes the increment from onLoadmore only if no later page was requested
                // meanwhile and pageNum is above 1; a failed curPage 3 with pageNum 3 drops it to
                // 2, so the next pull asks for page 3 again.
                if (pageNum == curPage && pageNum > 1) {
                    pageNum--;
                }
                ToastUtil.ShowToast("网络错误!");
                springViewLccp.onFinishFreshAndLoad();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's messageData, so rows from appended pages open too.
        NewsActBean.DataBeanX.NoticesBean.DataBean messageData = newsActAdapter.messageData.get(position);
        if (messageData != null) {
            Intent intent = new Intent(getActivity(), PublicWebActivity.class);
            intent.putExtra("URL", messageData.getUrl());
            intent.putExtra("title", messageData.getTitle());
            startActivity(intent);
        }

    }
}
