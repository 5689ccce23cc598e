/*
 * Shows a user's borrowing records in a paged list with pull-to-refresh and load-more. initView
 * binds the views, registers with the default EventBus and wires the SpringView; initData then
 * reads the stored user id, configures the loading view and asks a BorrowedRecordManager for page
 * one. Results tagged BORROWEDRECORD arrive as MyEvents in onEvent, which builds a fresh adapter
 * from them. Load-more pages come from getBorrowedRecordServer instead and are appended to the
 * adapter's static list. pageNum and totalPage are shared by all these paths and decide which
 * footer shows and whether load-more asks for more.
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
import com.zenlezo.tafenshop.adapter.BorrowingRecordAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.BorrowedRecordBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.BorrowedRecordManager;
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
 * 借阅记录界面
 */
public class BorrowingRecordActivity extends BaseActivity implements SpringView.OnFreshListener, AdapterView.OnItemClickListener {

    private static final String TAG = "BorrowingRecordActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.borrowing_listview)
    ListView borrowingListview;//借阅记录
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    XHLoadingView mLoadingView;
    Intent intent;
    /**
     * Registered in initView and unregistered in onDestroy, so the bus drops its reference to this
     * activity when it is destroyed.
     */
    protected EventBus eventBus = EventBus.getDefault();
    /**
     * Null until the first BORROWEDRECORD event builds it; while it is null, onLoadmore only
     * closes the footer.
     */
    BorrowingRecordAdapter borrowingAdapter;
    /**
     * One-based number of the last page asked for; onLoadmore raises it before the request and the
     * failure paths lower it again.
     */
    Integer pageNum = 1;
    /**
     * Stays 0 until a response or event sets it, so footer comparisons against pageNum only mean
     * something after that.
     */
    Integer totalPage = 0;
    String userId;
    BorrowedRecordManager borrowedRecordManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrowing_record;
    }

    @Override
    protected void initView() {
        // Views must be bound before the SpringView and list setup below, which use them.
        ButterKnife.inject(this);
        // Registering here lets onEvent receive MyEvents posted on the default bus.
        eventBus.register(this);
        /**刷新和加载更多初始化*/
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        // AliFooter is the load-more footer; it is swapped for FooterDown once the last page has
        // loaded.
        springViewLccp.setFooter(new AliFooter(this, false));
        borrowingListview.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing or empty id makes every initNetworks call show a toast instead of loading.
        userId = SPUtil.getString("user_id");
        // Looked up here because it has no injected field, and it must be set before initNetworks
        // hands it to the manager.
        mLoadingView = ((XHLoadingView) findViewById(R.id.lv_loading));
        mLoadingView.withLoadEmptyText("您还没有记录哦").withEmptyIcon(R.drawable.borrowing_null_logo)
                .withBtnEmptyEnnable(false).withErrorIco(R.drawable.loading_errer).withBtnErrorText("点击重试")
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试")
                .withNoNetIcon(R.drawable.loading_networks).withBtnNoNetText("点我重试")
                .withLoadingIcon(R.drawable.loading_animation).withLoadingText("加载中...").withOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads whatever page pageNum holds, in default mode.
                initNetworks(pageNum, userId, BorrowedRecordManager.onDefault);
                SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
            }
        }).build();

        // pageNum starts at 1, so this is the initial load of page one.
        initNetworks(pageNum, userId, BorrowedRecordManager.onDefault);
    }

    @Override
    protected void setListener() {
        //标题栏点击监听
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initNetworks(final int pageNum, String id, int type) {
        // Every caller passes the userId field as id, so this check guards the id that is sent.
        if (userId != null && !userId.equals("")) {
            // A new manager is made on each call, carrying the mode and the loading view.
            borrowedRecordManager = new BorrowedRecordManager(TAG, BorrowingRecordActivity.this, mLoadingView, type);
            borrowedRecordManager.getBorrowedRecordServer(id, pageNum);
        } else {
            ToastUtil.ShowToast("我的记录ID未找到,请重新登录再试!");
        }
    }

    //初始化适配器,设置数据源
    private void initAdapter(List<BorrowedRecordBean.DataBeanX.LoanListBean.DataBean> borrowedData) {
        // onEvent calls this for each result, so a refresh starts the list over from the page that
        // event carries.
        borrowingAdapter = new BorrowingRecordAdapter(BorrowingRecordActivity.this, borrowedData);
        borrowingListview.setAdapter(borrowingAdapter);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Refresh restarts at page one, so a later load-more counts up from there.
        pageNum = 1;
        initNetworks(pageNum, userId, BorrowedRecordManager.onRefresh);
    }

    //加载更多
    @Override
    public void onLoadmore() {
        //当前页数不等于总页数就请求
        if (borrowingAdapter != null && pageNum != totalPage) {
            // For example, with pageNum 1 and totalPage 3 this asks for page 2; once pageNum
            // reaches 3 the check above fails and only the footer closes.
            pageNum = pageNum + 1;
            if (userId != null && !userId.equals("")) {
                // Further pages bypass the manager and go straight to getBorrowedRecordServer,
                // which appends rather than replaces.
                getBorrowedRecordServer(userId, pageNum);
            } else {
                ToastUtil.ShowToast("我的记录ID未找到,请重新登录再试!");
            }
        } else {
            // Nothing to load, but the footer animation must still be ended or it stays open.
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    //订阅事件处理方法
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                // Only events tagged BORROWEDRECORD are handled; status 1 carries a result and
                // status 2 only ends the animation.
                if (event.status_type == "BORROWEDRECORD") {
                    if (event.something != null) {
                        //第一个方式获取到数据
                        BorrowedRecordBean borrowed = (BorrowedRecordBean) event.something;
                        // The bean's nested data is read without null checks, so a status 1 event
                        // must carry data with a loan list.
                        totalPage = borrowed.getData().getLoanList().getTotalPages();
                        List<BorrowedRecordBean.DataBeanX.LoanListBean.DataBean> data = borrowed.getData().getLoanList().getData();
                        // With totalPage 2 and pageNum 2 the end-of-list FooterDown shows;
                        // otherwise the AliFooter stays for more.
                        initAdapter(data);
                        //判断是否加载到底了,再次上拉刷新改变数据源
                        if (totalPage == pageNum)
                            springViewLccp.setFooter(new FooterDown(BorrowingRecordActivity.this));
                        else
                            springViewLccp.setFooter(new AliFooter(BorrowingRecordActivity.this, false));
                    }
                    // Runs whether or not the event held data, so refresh and load always finish.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
            case 2:
                if (event.status_type == "BORROWEDRECORD") {
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }

    public void getBorrowedRecordServer(String userid, int curPage) {
        Logger.d(TAG, URLgenerator.getURLgenerator().getBorrowedRecordUrl() + "&curPage=" + curPage + "&userid=" + userid);
        // The page and user id travel as query parameters on the record URL; the body argument is
        // null.
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBorrowedRecordUrl() + "&curPage=" + curPage + "&userid=" + userid, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // Any error value of 0 or more counts as success here.
                if (baseBean.error >= 0) {
                    BorrowedRecordBean borrewd = GsonUtils.decodeJSON(String.valueOf(response), BorrowedRecordBean.class);
                    if (borrewd.getData() != null)
                        totalPage = borrewd.getData().getLoanList().getTotalPages();
                    Logger.e(TAG, "刷新:" + borrewd.toString());
                    // totalPage only changes when data is present; the footer is chosen against
                    // the pageNum onLoadmore already raised.
                    if (totalPage == pageNum)
                        springViewLccp.setFooter(new FooterDown(BorrowingRecordActivity.this));
                    else
                        springViewLccp.setFooter(new AliFooter(BorrowingRecordActivity.this, false));
                    if (borrewd.getData() != null) {
                        List<BorrowedRecordBean.DataBeanX.LoanListBean.DataBean> data = borrewd.getData().getLoanList().getData();
                        // Rows go into the adapter's static borrowedList; onLoadmore calls this
                        // method only once borrowingAdapter exists, so notifyDataSetChanged has an
                        // adapter.
                        for (BorrowedRecordBean.DataBeanX.LoanListBean.DataBean bean : data) {
                            BorrowingRecordAdapter.borrowedList.add(bean);
                        }
                        borrowingAdapter.notifyDataSetChanged();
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
                    // Gives back the increment from onLoadmore so the next load-more asks for the
                    // same page; a failed page 3 leaves pageNum at 2.
                    pageNum = pageNum - 1;
                }
                // Ends the footer animation on success and failure alike.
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        eventBus.unregister(this);
    }

}
