/*
 * Shows a recommendation page: a pull-to-refresh scroll area with an image banner and a grid of
 * goods, loaded for the type_id passed in the starting intent. initView binds the views, registers
 * on EventBus and sets up the refresh header. initData and each pull-to-refresh ask
 * HomeAdviseManager to fetch data. The result comes back as a MyEvents tagged "HOMEADVISE" to
 * onEvent, which fills the banner and grid and ends the refresh. Banner and grid clicks open
 * detail or web pages, and onDestroy undoes the binding and registration.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.HomeAdviseAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.HomeAdviseBean;
import com.zenlezo.tafenshop.ui.manager.HomeAdviseManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.GridViewForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseActivity, which supplies the layout hooks overridden below.
 */
public class HomeAdviseActivity extends BaseActivity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Replaced with a fresh manager on each fetch; results come back through EventBus, not through
     * this reference.
     */
    private HomeAdviseManager homeAdviseManager;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.convenientBanner)
    Banner convenientBanner;
    @InjectView(R.id.new_advise)
    TextView newAdvise;
    @InjectView(R.id.recyclerView_one)
    GridViewForScrollView recyclerViewOne;

    private PromptDialog promptDialog = null;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Read from SPUtil during initView but not used elsewhere in this class.
     */
    private String userId = "";
    private static final String TAG = "HomeAdviseActivity";
    /**
     * The default "1" is overwritten in initView by the intent extra, which is null when the extra
     * is absent.
     */
    private String type_id = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_advise;
    }

    @Override
    protected void initView() {
        // Binding must come first, since the lines below use headTitle and refreshLayout.
        ButterKnife.inject(this);
        // Registration must happen before any fetch starts, or the result event could arrive with
        // no subscriber; onDestroy unregisters.
        eventBus.register(this);
        userId = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(this);
        type_id = getIntent().getStringExtra("type_id");
        headTitle.setTitle(getIntent().getStringExtra("title"));



        // The header grows to 140 and stretches to at most 240, with a 200 over-scroll. Load-more
        // is off, so only pull-down refresh triggers a fetch.
        final ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setOverScrollHeight(200);
        refreshLayout.setEnableLoadmore(false);
        //刷新时显示的颜色
        refreshLayout.startRefresh();
        header.setColorSchemeResources(R.color.theme_red, R.color.Orange, R.color.Yellow, R.color.Blue);
        //设置监听
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Each pull builds a new manager with the same tag, activity and dialog, then
                // refetches the same type_id.
                homeAdviseManager = new HomeAdviseManager(TAG, HomeAdviseActivity.this, promptDialog);
                homeAdviseManager.getHomeAdviseServer(type_id);
            }
        });

    }

    @Override
    protected void initData() {
        // First load on entry. It uses recyclerViewOne and type_id, so it relies on initView
        // having already run.
        homeAdviseManager = new HomeAdviseManager(TAG, this, promptDialog);
        homeAdviseManager.getHomeAdviseServer(type_id);

        recyclerViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row's item comes from the grid's adapter, the HomeAdviseAdapter set
                // in onEvent. Its goods id is passed to GoodsDetailsActivity under the key
                // "type_id".
                HomeAdviseBean.DataBean.GoodsListBean goodsListBean = (HomeAdviseBean.DataBean.GoodsListBean)adapterView.getAdapter().getItem(i);
                Intent intent = new Intent(HomeAdviseActivity.this,GoodsDetailsActivity.class);
                intent.putExtra("type_id",goodsListBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's return action simply closes this screen.
                finish();
            }
        });
    }

    /***
     * EventBus Subscribe
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 carries a HomeAdviseBean in event.something; status 5 only has to stop the
        // refresh spinner. Case 1 has no break, so a matching success event also runs the case 5
        // block.
        switch (event.status) {
            case 1:// 成功
                if (event.status_type == "HOMEADVISE") {
                    HomeAdviseBean homeAdviseBean = (HomeAdviseBean) event.something;
                    // When data is null or a list is empty, that part is left showing whatever it
                    // showed before, so an empty refresh does not clear the page.
                    if (homeAdviseBean.getData()!=null){
                        if (homeAdviseBean.getData().getActivityList() != null && homeAdviseBean.getData().getActivityList().size()>0)
                            refreshBanner(homeAdviseBean.getData().getActivityList());
                        if (homeAdviseBean.getData().getGoodsList() != null && homeAdviseBean.getData().getGoodsList().size()>0) {
                            // A new adapter is built from the fetched list on each success instead
                            // of updating an existing one.
                            HomeAdviseAdapter homeAdviseAdapter = new HomeAdviseAdapter(HomeAdviseActivity.this, homeAdviseBean.getData().getGoodsList(), R.layout.adapter_home_advise);
                            recyclerViewOne.setAdapter(homeAdviseAdapter);
                        }
                    }
                    refreshLayout.finishRefreshing();
                }
            case 5:// 失败
                if (event.status_type == "HOMEADVISE") {
                    refreshLayout.finishRefreshing();
                }
                break;
        }
    }

    /**
     * Banner auto-play follows the activity's visibility: it starts in onStart and stops in
     * onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始自动翻页
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止自动翻页
        convenientBanner.stopAutoPlay();
    }

    /**
     * The banner hands each element of the list given to setImages to this loader as path. It is
     * cast to ActivityListBean and its activity image is loaded into the slot with Glide.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(((HomeAdviseBean.DataBean.ActivityListBean) path).getActivity_img()).into(imageView);
        }
    }

    /**
     * Called from onEvent with a non-empty list. The images and loader must be set before start()
     * builds the pages, and the click listener captures bannerList to map clicks back to entries.
     */
    public void refreshBanner(final List<HomeAdviseBean.DataBean.ActivityListBean> bannerList) {
        convenientBanner.setImages(bannerList);
        convenientBanner.setImageLoader(new GlideImageLoader());
        convenientBanner.setIndicatorGravity(7);
        convenientBanner.start();
        convenientBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(HomeAdviseActivity.this, PublicWebActivity.class);
                // The click position is used as one-based: a click reported as 1 opens element 0's
                // activity URL.
                intent.putExtra("url", bannerList.get(position-1).getActivity_url());
                // PublicWebActivity receives an empty loanName from this screen.
                intent.putExtra("loanName", "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with initView: it clears the bound views and unsubscribes, so no event reaches the
        // destroyed activity.
        super.onDestroy();
        ButterKnife.reset(this);
        eventBus.unregister(this);
    }
}
