/*
 * Paged list of reward records. initData reads the stored user id, configures the loading view and
 * requests page 1 through WealthRecordManager. Pull-down refresh and pull-up load-more request
 * further pages. Each response arrives as a MyEvents on the event bus, and onEvent fills the
 * adapter, records totalPage, swaps the footer and stops the animation. pageNum is shared between
 * the request methods and onEvent, and a response is taken to belong to whatever page pageNum
 * holds when it arrives.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.WealthRecordBean;
import com.zenlezo.tafenshop.ui.manager.WealthRecordManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.XHLoadingView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收益记录（邀请好友所得）
 */
public class WealthRecordActivity extends BaseActivity implements SpringView.OnFreshListener {

    private static final String TAG = "WealthRecordActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.springView_record)
    SpringView springView;
    @InjectView(R.id.record_listview)
    ListView recordListview;
    @InjectView(R.id.lv_loading)
    XHLoadingView lvLoading;
    /**
     * Holds the display rows of every page loaded so far; page 1 replaces its contents and later
     * pages are appended.
     */
    private ArrayAdapter<String> adapter;
    /**
     * 1-based number of the page last requested; it moves back by one when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Page count from the last successful response; 0 until one arrives.
     */
    private int totalPage = 0;
    /**
     * Set in initData before the first request, and read by every initNetworks call.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wealth_record;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
        springView.setListener(this);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new DefaultHeader(this));
        // The initial footer is AliFooter; onEvent swaps in FooterDown once the last page is
        // loaded and puts AliFooter back otherwise.
        springView.setFooter(new AliFooter(this, false));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        recordListview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        userId = SPUtil.getString("user_id");
        lvLoading.withLoadEmptyText("没有记录哦")//设置加载为空时的文字
                .withEmptyIcon(R.drawable.news_empty)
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
                        // Retry asks again for the current pageNum with onDefault, the same
                        // operation as the first load.
                        initNetworks(pageNum, WealthRecordManager.onDefault);
                        SnackbarUtil.show(lvLoading, "已经在努力重试了", 1);
                    }
                })
                .build();
        initNetworks(pageNum, WealthRecordManager.onDefault);
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //封装网络请求
    private void initNetworks(int pageNum, int operation) {
        // The parameter pageNum shadows the field; every caller passes the field's current value.
        new WealthRecordManager(TAG, this, lvLoading, operation).getWealthRecordServer(userId, pageNum);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onEvent clear the list before adding the refreshed rows.
        pageNum = 1;
        initNetworks(pageNum, WealthRecordManager.onRefresh);
    }

    @Override
    public void onLoadmore() {
        // 已是最后一页时只结束加载动画
        if (pageNum != totalPage) {
            // With totalPage 3, pulls from page 1 request pages 2 and then 3; a further pull on
            // page 3 only stops the animation.
            pageNum++;
            initNetworks(pageNum, WealthRecordManager.onRefresh);
        } else {
            springView.onFinishFreshAndLoad();
        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        if (event.status_type != "WEALTHRECORD") {
            return;
        }
        if (event.status == 1 && event.something != null) {
            WealthRecordBean.DataBeanX data = ((WealthRecordBean) event.something).getData();
            totalPage = data.getTotalPages();
            // 第一页替换列表，之后的页追加
            if (pageNum == 1) {
                adapter.clear();
            }
            for (WealthRecordBean.DataBeanX.DataBean bean : data.getData()) {
                // Each row has two lines, the inviter and amount on the first (e.g. 邀请用户 X    +5元)
                // and the creation time on the second.
                adapter.add("邀请用户 " + bean.getFrom_user() + "    +" + bean.getMoney() + "元\n" + bean.getCreate_time());
            }
            // 没有记录时显示空页面
            if (adapter.isEmpty()) {
                lvLoading.setVisibility(View.VISIBLE);
            }
            // On the last page FooterDown replaces the loading footer; on earlier pages AliFooter
            // is restored.
            if (totalPage == pageNum) {
                springView.setFooter(new FooterDown(this));
            } else {
                springView.setFooter(new AliFooter(this, false));
            }
        } else if (pageNum > 1) {
            // A failed or empty response undoes the increment made by onLoadmore; failing on page
            // 3 sets pageNum back to 2, so the next pull asks for page 3 again.
            pageNum--;
        }
        // Reached for every WEALTHRECORD event, so the header or footer animation stops whether or
        // not the request succeeded.
        springView.onFinishFreshAndLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
