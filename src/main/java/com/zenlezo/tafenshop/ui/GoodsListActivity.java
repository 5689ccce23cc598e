/*
 * Shows a list of goods for a keyword or category passed in the launching intent, with sort tabs,
 * a filter drawer, pull-to-refresh and load-more. The first page and every re-sort go through
 * GoodsListManager, and their results arrive as MyEvents on the default EventBus, where onEvent
 * builds a fresh adapter. Load-more instead posts its own Volley request in getMessageServer and
 * appends to the existing adapter's list. Both paths share pageNum, totalPage, price and sales:
 * pageNum is raised before a load-more request and lowered again when that request fails, and
 * totalPage decides whether another page may be fetched.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.zenlezo.tafenshop.adapter.GoodsListAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.GoodsListBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.ui.manager.GoodsListManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.XHLoadingView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 商品列表页
 */

public class GoodsListActivity extends BaseActivity implements  SpringView.OnFreshListener, AdapterView.OnItemClickListener {

    private static final String TAG = "GoodsListActivity";
    @InjectView(R.id.head_id)
    ActivityTitleView headId;
    @InjectView(R.id.tab)
    LinearLayout tab;
    @InjectView(R.id.relat_zh)
    RelativeLayout relatZh;
    @InjectView(R.id.tv_zh)
    TextView tvZh;
    @InjectView(R.id.view_bg_zh)
    View viewBgZh;
    @InjectView(R.id.relat_sales)
    RelativeLayout relatSales;
    @InjectView(R.id.tv_sales)
    TextView tvSales;
    @InjectView(R.id.view_bg_sales)
    View viewBgSales;
    @InjectView(R.id.relat_price)
    RelativeLayout relatPrice;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.view_bg_price)
    View viewBgPrice;
    @InjectView(R.id.relat_filter)
    RelativeLayout relatFilter;
    @InjectView(R.id.tv_filter)
    TextView tvFilter;
    @InjectView(R.id.view_bg_filter)
    View viewBgFilter;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.goods_list)
    ListView goodsList;
    @InjectView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @InjectView(R.id.img_price)
    ImageView imgPrice;
    @InjectView(R.id.dlShow)
    DrawerLayout dlShow;
    @InjectView(R.id.fl_goods_list)
    TagFlowLayout flGoodsList;

    private Intent intent;
    /**
     * Stays empty when the intent has no keyword extra, and is then sent as an empty query value.
     */
    private String keyword="";//传递过来的参数
    private String category_id="";//传过来的id
    private GoodsListManager goodsListManager;
    private GoodsListAdapter goodsListAdapter;
    /**
     * One-based page that was last requested. It starts at 1 and is set back to 1 by every sort
     * tab and by refresh.
     */
    private int pageNum = 1;//页码
    /**
     * Zero until a result arrives. onLoadmore compares pageNum against it: with totalPage 3, loads
     * run from pages 1 and 2 and stop once pageNum reaches 3.
     */
    private int totalPage = 0;//总页数
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Sort state sent as the price parameter: empty for no price sort, otherwise "1" or "0" as
     * toggled in onViewClicked.
     */
    private String price = "";//价格排序
    /**
     * Sort state sent as the sales parameter: "1" while the sales tab is active, otherwise empty.
     */
    private String sales = "";//销量排序

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    /**
     * Injection must come first, because every later setup step dereferences injected views.
     * Registering on the bus here pairs with the unregister in onDestroy.
     */
    @Override
    protected void initView() {
        ButterKnife.inject(this);
        intent = getIntent();
        if (intent.hasExtra("keyword")) {
            keyword = getIntent().getStringExtra("keyword");
        }
        if (intent.hasExtra("category_id"))
        {
            category_id=getIntent().getStringExtra("category_id");
        }

        eventBus.register(this);
        // The lock keeps swipe gestures from opening the drawer, so it opens only through the
        // filter tab's openDrawer call.
        dlShow.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);//禁止手势滑出侧边栏
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        springViewLccp.setFooter(new AliFooter(this, false));
        goodsList.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Sets the text, icons and retry action for the loading view's empty, error, no-network
        // and loading states; build() ends the chain.
        lvLoading.withLoadEmptyText("暂无商品").withEmptyIcon(R.drawable.goods_empty).withBtnEmptyEnnable(true)
                .withErrorIco(R.drawable.loading_errer).withBtnErrorText("点击重试").withLoadNoNetworkText("您当前的网络异常,请检查后重试")
                .withNoNetIcon(R.drawable.loading_networks).withBtnNoNetText("点我重试").withLoadingIcon(R.drawable.loading_animation)
                .withLoadingText("加载中...")
                .withOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry asks again for the current pageNum in the default mode, through a
                        // newly built manager (see initNetworks).
                        initNetworks(pageNum,goodsListManager.onDefault);
                        SnackbarUtil.show(lvLoading, "已经在努力重试了", 1);
                    }
                }).build();

        dlShow.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            // Hides the soft keyboard whenever the drawer finishes closing, which is the same step
            // the drawer's buttons take in onViewClicked.
            @Override
            public void onDrawerClosed(View drawerView) {
                // 自动关闭软键盘
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @Override
    protected void setListener() {
        headId.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the first page request. The results come back later through onEvent, not as a
        // return value.
        initNetworks(pageNum,goodsListManager.onDefault);//开启网络请求

        //设置热门搜索的数据
        final ArrayList<String> history=new ArrayList<String>();
        history.add("小米");
        history.add("华为");
        history.add("vivo");
        TagAdapter<String> tagAdapter = new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                LayoutInflater mInflater = LayoutInflater.from(GoodsListActivity.this);
                // Inflating with flGoodsList as parent but attachToRoot false gives the TextView
                // the flow layout's layout params without adding it to the layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.adapter_seach_hot_keyword,
                        flGoodsList, false);
                tv.setText(s);
                return tv;
            }
        };
        flGoodsList.setAdapter(tagAdapter);
        //热门搜索点击事件
        flGoodsList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ToastUtil.ShowToast(history.get(position));
                return false;
            }
        });
    }

    //网络请求,首先运行
    private void initNetworks(int page,int type) {
        // Builds a new GoodsListManager on every call, tied to lvLoading and carrying the mode
        // type, and the sort tabs in onViewClicked reuse whichever manager was built last. The
        // request sends the current keyword, category_id, price and sales together with page.
        goodsListManager = new GoodsListManager("GoodsListActivity", this,lvLoading,type);
        goodsListManager.getGoodsListServer(keyword, page,category_id,price,sales);
    }

    //把数据显示在界面上
    private void initAdapter(List<GoodsListBean.DataBeanX.DataBean> dataBeen) {
        // A new adapter replaces the old one, so the list shows only this data set. Load-more
        // later appends to this adapter's goosdListBean.
        goodsListAdapter = new GoodsListAdapter(this, dataBeen);
        goodsList.setAdapter(goodsListAdapter);
    }
    //接收事件
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 carries a goods result and status 2 only ends the refresh animation; any other
        // status does nothing.
        switch (event.status) {
            case 1:
                if (event.status_type=="GOODSLIST")
                {
                    // A null payload skips the list update but still ends the refresh or load
                    // animation below.
                    if (event.something!=null)
                    {
                        GoodsListBean message = (GoodsListBean) event.something;
                        totalPage = message.getData().getTotalPages();//总页数
                        List<GoodsListBean.DataBeanX.DataBean> data = message.getData().getData();
                        initAdapter(data);
                        // The last page gets the FooterDown footer and any other page gets the
                        // loading AliFooter. For example, totalPage 1 with pageNum 1 shows
                        // FooterDown straight away.
                        if (totalPage==pageNum)//判断页码和总页面有无相等
                        {
                            springViewLccp.setFooter(new FooterDown(GoodsListActivity.this));
                        }else
                        {
                            springViewLccp.setFooter(new AliFooter(GoodsListActivity.this, false));
                        }
                    }
                    // Called even when the payload is null, so the SpringView does not stay in its
                    // refreshing state.
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
            case 2:
                if (event.status_type=="MESSAGEESYS")
                {
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }

    //上拉加载网络请求
    public void getMessageServer(int curPage) {
        // The log line shows keyword raw, while the request encodes it with Uri.encode so that a
        // keyword with spaces or & stays a single query value. The other values are appended as
        // they are.
        Logger.e(TAG, URLgenerator.getURLgenerator().getGoodsListUrl() + "&curPage=" + curPage+"&keyword="+keyword+"&category_id="+category_id+"&price="+price+"&sales="+sales);
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getGoodsListUrl() + "&curPage=" + curPage+"&keyword="+Uri.encode(keyword)+"&category_id="+category_id+"&price="+price+"&sales="+sales, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(jsonObject);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                // A non-negative error code counts as success.
                if (baseBean.error >= 0) {
                    GoodsListBean goodsListBean = GsonUtils.decodeJSON(String.valueOf(jsonObject), GoodsListBean.class);
                    if (goodsListBean.getData()!=null)
                    {
                        // When data is null, totalPage keeps the value from the previous result.
                        totalPage = goodsListBean.getData().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + goodsListBean.toString());
                    if (totalPage==pageNum)
                    {
                        springViewLccp.setFooter(new FooterDown(GoodsListActivity.this));
                    }
                    else
                    {
                        springViewLccp.setFooter(new AliFooter(GoodsListActivity.this, false));
                    }
                    if (goodsListBean.getData()!=null)
                    {
                        List<GoodsListBean.DataBeanX.DataBean> data = goodsListBean.getData().getData();
                        // Appends instead of replacing, so goodsListAdapter must already exist
                        // from onEvent; onLoadmore checks this before calling here.
                        for (GoodsListBean.DataBeanX.DataBean sj : data) {//add数据
                            goodsListAdapter.goosdListBean.add(sj);
                        }
                        goodsListAdapter.notifyDataSetChanged();//主要将刷新之后的数据放进去
                    }else
                    {
                        ToastUtil.ShowToast("没有更新的信息" );
                    }
                } else if (baseBean.msg != null && !baseBean.msg.equals("")) {
                    // Undoes the increment made in onLoadmore, so the next load-more asks for the
                    // same page. For example, a failure on page 2 sets pageNum back to 1, and the
                    // next attempt requests page 2 again.
                    pageNum--;
                    ToastUtil.ShowToast(baseBean.msg);
                    Logger.d(TAG, baseBean.msg);
                } else {
                    pageNum--;
                    ToastUtil.ShowToast("信息异常!");
                }
                // Runs on every success and rejection path so that the load-more footer stops
                // animating.
                springViewLccp.onFinishFreshAndLoad();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.e(TAG, "网络错误");
                ToastUtil.ShowToast( "网络错误!");
                // Same rollback as for a rejected reply, so a network error does not skip a page.
                pageNum--;
                springViewLccp.onFinishFreshAndLoad();
            }
        });
    }

    //listview点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's own list, so it has to line up with the rows shown. The
        // chosen item's id is passed to GoodsDetailsActivity as "type_id".
        GoodsListBean.DataBeanX.DataBean dataBean = goodsListAdapter.goosdListBean.get(position);
        if (dataBean!=null)
        {
            Intent intent = new Intent(GoodsListActivity.this, GoodsDetailsActivity.class);
            intent.putExtra("type_id",dataBean.getId());
            startActivity(intent);
        }
    }

    /**
     * Each sort tab restarts at page 1 and queries again through the existing goodsListManager,
     * and the result replaces the list via onEvent. The filter tab also clears both sorts and
     * opens the drawer. The drawer's reset and OK buttons both just close it and hide the
     * keyboard.
     */
    @OnClick({R.id.relat_zh, R.id.relat_sales, R.id.relat_price, R.id.relat_filter, R.id.fram_reset_but, R.id.fram_ok_but})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relat_zh://综合
                setBg(0,view);
                pageNum = 1;
                price="";
                sales="";
                goodsListManager.getGoodsListServer(keyword, pageNum, category_id,price,sales);
                break;
            case R.id.relat_sales://销量
                pageNum = 1;
                sales="1";
                price="";
                goodsListManager.getGoodsListServer(keyword, pageNum, category_id,price,sales);
                setBg(1,view);
                break;
            case R.id.relat_price://价格
                pageNum = 1;
                setBg(2,view);
                sales = "";//重置销量
                // Price toggles on each tap: "" or "0" becomes "1" with the price_bottom icon, and
                // "1" becomes "0" with price_top. Three taps therefore go from "" to "1" to "0" to
                // "1".
                if (price.length() > 0 && !price.equals("0")) {//长度不为零并且不是等0的
                    if (price.equals("1")) {
                        price = "0";
                        imgPrice.setImageResource(R.drawable.price_top);
                    }
                } else {//空和等0的时候
                    price = "1";
                    imgPrice.setImageResource(R.drawable.price_bottom);
                }
                goodsListManager.getGoodsListServer(keyword, pageNum, category_id, price, sales);
                break;
            case R.id.relat_filter://筛选
                dlShow.openDrawer(Gravity.END);//打开侧边栏
                pageNum = 1;
                setBg(3,view);
                price = "";//重置价格
                sales = "";//重置销量
                goodsListManager.getGoodsListServer(keyword, pageNum, category_id, price, sales);
                break;
            case R.id.fram_reset_but://重置按钮
            case R.id.fram_ok_but://确定按钮
                dlShow.closeDrawer(Gravity.END);//收回侧边栏
                // 自动关闭软键盘
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    /**
     * index picks which of the four indicator views is visible and hides the other three: 0 for
     * relat_zh, 1 for sales, 2 for price, 3 for filter.
     */
    private void setBg(int index,View view)  {
        switch (index)
        {
            case 0:
                viewBgZh.setVisibility(View.VISIBLE);
                viewBgFilter.setVisibility(View.INVISIBLE);
                viewBgPrice.setVisibility(View.INVISIBLE);
                viewBgSales.setVisibility(View.INVISIBLE);
                tvZh.setTextColor(getResources().getColor(R.color.home_grey));
                tvPrice.setTextColor(getResources().getColor(R.color.home_grey));
                tvSales.setTextColor(getResources().getColor(R.color.home_grey));
                tvFilter.setTextColor(getResources().getColor(R.color.home_grey));
                break;
            case 1:
                viewBgZh.setVisibility(View.INVISIBLE);
                viewBgFilter.setVisibility(View.INVISIBLE);
                viewBgPrice.setVisibility(View.INVISIBLE);
                viewBgSales.setVisibility(View.VISIBLE);
                tvZh.setTextColor(getResources().getColor(R.color.home_grey));
                tvPrice.setTextColor(getResources().getColor(R.color.home_grey));
                tvSales.setTextColor(getResources().getColor(R.color.home_grey));
                tvFilter.setTextColor(getResources().getColor(R.color.home_grey));
                break;
            case 2:
                viewBgZh.setVisibility(View.INVISIBLE);
                viewBgFilter.setVisibility(View.INVISIBLE);
                viewBgPrice.setVisibility(View.VISIBLE);
                viewBgSales.setVisibility(View.INVISIBLE);
                tvZh.setTextColor(getResources().getColor(R.color.home_grey));
                tvPrice.setTextColor(getResources().getColor(R.color.home_grey));
                tvSales.setTextColor(getResources().getColor(R.color.home_grey));
                tvFilter.setTextColor(getResources().getColor(R.color.home_grey));
                break;
            case 3:
                viewBgZh.setVisibility(View.INVISIBLE);
                viewBgFilter.setVisibility(View.VISIBLE);
                viewBgPrice.setVisibility(View.INVISIBLE);
                viewBgSales.setVisibility(View.INVISIBLE);
                tvZh.setTextColor(getResources().getColor(R.color.home_grey));
                tvPrice.setTextColor(getResources().getColor(R.color.home_grey));
                tvSales.setTextColor(getResources().getColor(R.color.home_grey));
                tvFilter.setTextColor(getResources().getColor(R.color.home_grey));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView. Without it, the default EventBus keeps a reference
        // to this activity and keeps delivering events to it after it is destroyed.
        eventBus.unregister(this);
    }

    @Override
    public void onRefresh() {
        // Refresh starts over at page 1 with a new manager in refresh mode, and the result
        // replaces the list in onEvent.
        pageNum = 1;
        initNetworks(1,goodsListManager.onRefresh);
    }

    @Override
    public void onLoadmore() {
        // Load-more runs only after a first result has built the adapter and while pages remain.
        // For example, pageNum 2 of totalPage 3 requests page 3, and the next pull just ends the
        // footer animation.
        if (goodsListAdapter != null && pageNum!=totalPage)
        {
            pageNum++;
            getMessageServer(pageNum);
        }else
        {
            springViewLccp.onFinishFreshAndLoad();
        }
    }
}
