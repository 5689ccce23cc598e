/*
 * Shows a paged list of loan entries that an investor can filter by amount range and gender, tick
 * up to five of, and pass on to the next screen as a comma-joined id list. A fresh first page is
 * requested through InvestmentListManager, and onEvent builds a new adapter from an
 * InvestmentListBean carried by a MyEvents. Later pages are fetched directly with Volley in
 * getInvestmentListServer and appended to the existing adapter. The filter fields, pageNum and
 * totalPage are shared state read by every request path, so picking a filter or pulling to refresh
 * sets pageNum back to 1 before asking. The adapter's answer callback toggles an entry's check
 * flag and keeps checkYesmap in step, and tv_pay turns that map into the loanIds extra.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.HorizontalListViewAdapter;
import com.zenlezo.tafenshop.adapter.InvestmentListAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.InvestmentListBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.ui.manager.InvestmentListManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.HorizontalListView;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * SpringView supplies the pull-to-refresh and load-more callbacks, AdapterView the row taps, and
 * LCallBack the answer method the adapter calls when a row's check mark is tapped.
 */
public class InvestmentListActivity extends BaseActivity implements SpringView.OnFreshListener, AdapterView.OnItemClickListener, InvestmentListAdapter.LCallBack {

    private static final String TAG = "InvestmentListActivity";

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.relat_money)
    RelativeLayout relatMoney;
    @InjectView(R.id.sex_type_img)
    ImageView sexTypeImg;
    @InjectView(R.id.relat_sex)
    RelativeLayout relatSex;
    @InjectView(R.id.linear_main_title)
    LinearLayout linearMainTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    @InjectView(R.id.list_head)
    HorizontalListView listHead;
    List<String> list = new ArrayList<>();
    InvestmentListAdapter investmentListAdapter;
    HorizontalListViewAdapter horizontalListViewAdapter;
    Intent intent;
    /**
     * Labels for the amount picker. onItemPicked matches on these exact strings, so every label
     * here needs a matching case there.
     */
    private String[] moneyDatas = new String[]{"全部", "500-1000", "1000-2000", "2000-3000", "3000-4000", "4000-5000"};
    /**
     * Labels for the gender picker. The first clears gender to an empty string, and the other two
     * are sent as the gender value itself.
     */
    private String[] sexDatas = new String[]{"所有", "男", "女"};
    private boolean isMoney = false;
    private boolean isSex = false;
    /**
     * The current filter, where an empty string means no bound. Refresh, load-more and retry all
     * read these fields, so they repeat the last filter chosen.
     */
    String minLoan_amount = "";
    String maxLoan_amount = "";
    String gender = "";

    InvestmentListBean investmentListBean;

    protected EventBus eventBus = EventBus.getDefault();
    /**
     * Pages count from 1. onLoadmore raises pageNum before requesting, and the Volley failure
     * paths lower it again, so it tracks the last page asked for successfully.
     */
    Integer pageNum = 1;
    /**
     * Holds the server's total page count from the latest response, and stays 0 until one arrives.
     */
    Integer totalPage = 0;
    String userId = null;
    /**
     * Keys are adapter positions. initNetworks clears the map whenever a new first page is
     * requested, because those positions then point into a different list.
     */
    private Map<Integer, InvestmentListBean.DataBeanX.InvestorListBean.DataBean> checkYesmap;//存储选择的条目,最多为5条
    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment_list;
    }

    @Override
    protected void initView() {
        // Views are injected before anything below touches listHead. Registering here pairs with
        // the unregister in onDestroy.
        ButterKnife.inject(this);
        eventBus.register(this);
        listHead.setVisibility(View.GONE);

        // Read once. If the id is null or empty, every later initNetworks call shows a toast
        // instead of sending a request.
        userId = SPUtil.getString("user_id");
        checkYesmap = new HashMap<>();
    }

    @Override
    protected void initData() {
        // Configures the loading view's empty, error, no-network and loading states. Its retry
        // asks again with the stored filter and pageNum.
        mLoadingView.withLoadEmptyText("没有可以投资项目")
                .withEmptyIcon(R.drawable.investment_list_null)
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
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);
                        SnackbarUtil.show(mLoadingView, "已经在努力重试了", 1);
                    }
                })
                .build();
        // Listeners and header/footer are attached first. Page 1 is then requested with the
        // initial empty filter, meaning no amount or gender bound.
        initEvent();
        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);
    }

    @Override
    protected void setListener() {

    }

    /**
     * 事件设置
     */
    private void initEvent() {
        listview.setOnItemClickListener(this);
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        //添加头部
        springViewLccp.setHeader(new DefaultHeader(this));
        //添加脚部
        springViewLccp.setFooter(new AliFooter(this, false));
    }

    /**
     * 刷新适配
     */
    private void initAdapter(List<InvestmentListBean.DataBeanX.InvestorListBean.DataBean> listBeen) {
        // A null list leaves the previous adapter and rows on screen. Otherwise a whole new
        // adapter replaces the old one, which also drops any rows appended by load-more.
        if (listBeen != null) {
            // The activity is passed both as the context and as the LCallBack that receives
            // answer.
            investmentListAdapter = new InvestmentListAdapter(this, this, listBeen);
            listview.setAdapter(investmentListAdapter);
        }
    }

    InvestmentListManager investmentListManager;

    /**
     * 请求数据
     */
    private void initNetworks(String minLoan_amount, String maxLoan_amount, String gender, String userid, int pageNum, int type) {
        // The guard tests the field userId, while the request sends the userid parameter. Every
        // caller passes userId, so both hold the same value.
        if (userId != null && !userId.equals("")) {
            // Selections are keyed by position in the list about to be replaced, so they are
            // dropped before the new first page is requested.
            checkYesmap.clear();
            // Restores the title, which answer overwrites with the selection count.
            title.setText(getResources().getText(R.string.invest_person));
            // A new manager is built for each first-page request, carrying the loading view and
            // the request type.
            investmentListManager = new InvestmentListManager("InvestmentListActivity", this, mLoadingView, type);
            investmentListManager.getInvestmentListServer(minLoan_amount, maxLoan_amount, gender, userid, pageNum, type);
        } else {
            ToastUtil.ShowToast("我的列表ID未找到,请重新登录再试!");
        }


    }

    @OnClick({R.id.relat_money, R.id.rela_ing_return, R.id.tv_pay, R.id.relat_sex, R.id.ing_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relat_money:
                onOptionPicker(view, moneyDatas);
                break;
            case R.id.relat_sex:
                onOptionPicker(view, sexDatas);
                break;
            // Both back buttons fall through to the same finish().
            case R.id.ing_return://状态栏返回键
            case R.id.rela_ing_return://头部返回键
                finish();

                break;
            case R.id.tv_pay:
                if (checkYesmap.size() > 0) {//有选择，肯定小于5
                    intent = new Intent(this, MyYaoPutMoneyActivity.class);
                    StringBuffer jkid = new StringBuffer();
                    InvestmentListBean.DataBeanX.InvestorListBean.DataBean listBean1;
                    // Joins the selected ids with commas and no leading comma, so ids 12 and 7
                    // give "12,7". The order follows the HashMap's key iteration, not the order in
                    // which entries were ticked.
                    for (Integer in :
                            checkYesmap.keySet()) {
                        listBean1 = checkYesmap.get(in);
                        if (jkid.length() > 0) {
                            jkid.append(",");
                            jkid.append(listBean1.getId());
                        } else {
                            jkid.append(listBean1.getId());

                        }

                    }
                    intent.putExtra("loanIds", jkid.toString());
                    startActivity(intent);
                    // The list screen closes once the ids are handed over.
                    finish();
                } else {
                    ToastUtil.ShowToast("请先选择借款人");
                }
                break;

        }
    }

    /**
     * 列表中条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Reads the tapped row from the adapter's own list, so rows appended by load-more are
        // included. The list only has rows once an adapter has been set.
        InvestmentListBean.DataBeanX.InvestorListBean.DataBean listBean = investmentListAdapter.beanList.get(position);
        intent = new Intent(this, BorrowerDetailsLineActivity.class);
        intent.putExtra("loanIds", "" + listBean.getId());
        intent.putExtra("type", "-1");//判断为是投资
        startActivity(intent);


    }

    /**
     * 单个选择事件
     */
    private void checkIS(int position, InvestmentListBean.DataBeanX.InvestorListBean.DataBean listBean) {
    }

    /**
     * 选择控件的封装
     */
    public void onOptionPicker(View view, String[] data) {
        // SinglePicker is built from a List, so the labels are copied in order. The picker always
        // opens on index 0, not on the current filter.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            list.add(data[i]);
        }
        SinglePicker<String> picker = new SinglePicker<>(this, list);
        picker.setCanLoop(false);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setLineVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        // Colours are ARGB ints with full alpha.
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                pageNum = 1;
                // Both pickers share this listener, so the case is chosen by label text alone.
                // Amount labels change only the two bounds and keep gender, and gender labels
                // change only gender and keep the bounds. For example, picking "1000-2000" and
                // then "女" requests min 1000, max 2000 and gender 女.
                switch (item) {
                    case "全部":
                        // Empty strings mean no bound on either side.
                        minLoan_amount = "";
                        maxLoan_amount = "";
                        // A new filter always starts again from page 1.
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                    case "500-1000":
                        minLoan_amount = "500";
                        maxLoan_amount = "1000";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                    case "1000-2000":
                        minLoan_amount = "1000";
                        maxLoan_amount = "2000";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                    case "2000-3000":
                        minLoan_amount = "2000";
                        maxLoan_amount = "3000";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                    case "3000-4000":
                        minLoan_amount = "3000";
                        maxLoan_amount = "4000";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);


                        break;
                    case "4000-5000":
                        minLoan_amount = "4000";
                        maxLoan_amount = "5000";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);


                        break;
                    case "男":
                        gender = "男";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                    case "女":
                        gender = "女";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                    case "所有":
                        gender = "";
                        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onDefault);

                        break;
                }

            }
        });
        picker.show();
    }

    /**
     * 下啦刷新和上拉加载
     */
    @Override
    public void onRefresh() {
        // Pull-down restarts at page 1 with the current filter and the refresh type, so the
        // adapter is rebuilt through initNetworks and the selections are cleared.
        pageNum = 1;
        initNetworks(minLoan_amount, maxLoan_amount, gender, userId, pageNum, investmentListManager.onRefresh);

    }

    @Override
    public void onLoadmore() {
        // Before any adapter exists there is nothing to append to, and on the last page there is
        // nothing more to load. In both cases the spring view is still told the load finished, so
        // the pull gesture ends.
        if (investmentListAdapter == null || pageNum == totalPage) {
            springViewLccp.onFinishFreshAndLoad();

        } else {
            // Raised before the request. The failure paths in getInvestmentListServer lower it
            // again; for example, page 2 failing returns pageNum to 1.
            pageNum++;
            // Load-more bypasses InvestmentListManager and appends to the current adapter through
            // getInvestmentListServer.
            getInvestmentListServer(minLoan_amount, maxLoan_amount, gender, userId, pageNum);

        }
    }

    /**
     * 事件接收
     *
     * @param event
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 with status_type INVESTMENTLIST is handled. Any other event is ignored and
        // leaves the spring view untouched.
        switch (event.status) {
            case 1:

                if (event.status_type == "INVESTMENTLIST") {
                    if (event.something != null) {
                        InvestmentListBean result = (InvestmentListBean) event.something;
                        if (result.getData() != null){
                            totalPage = result.getData().getInvestorList().getTotalPages();

                        }
                        // Missing data gives null, which initAdapter ignores, so the current rows
                        // stay.
                        List<InvestmentListBean.DataBeanX.InvestorListBean.DataBean> data = result.getData() != null ? result.getData().getInvestorList().getData() : null;
                        initAdapter(data);
                        // On the last page the footer becomes FooterDown; otherwise an AliFooter
                        // allows further loading. For example, totalPage 3 with pageNum 1 keeps an
                        // AliFooter.
                        if (totalPage == pageNum) {

                            springViewLccp.setFooter(new FooterDown(this));
                        } else {
                            //添加脚部
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }

                    }
                    // Runs even when the event carries no bean, so the refresh gesture still ends.
                    springViewLccp.onFinishFreshAndLoad();

                }
                break;
        }
    }


    /**
     * 投资列表
     *
     * @param minLoan_amount 最小金额
     * @param maxLoan_amount 最大金额
     * @param gender         性别
     * @param userid         用户ID
     * @param curPage        当前页面
     */
    public void getInvestmentListServer(String minLoan_amount, String maxLoan_amount,
                                        String gender, String userid, final int curPage) {

        // Sends curPage as a string in the parameter map and posts it with Volley under TAG. The
        // listener runs later, after onLoadmore has already raised pageNum to curPage.
        Logger.d(TAG, URLgenerator.getURLgenerator().getInvestmentListUrl());
        //1.1.获取请求需要的Map对象

        Map<String, String> investmentListMap = UrlMapUtils.getUrlMapUtils().getInvestmentListMap(minLoan_amount, maxLoan_amount,
                gender, userid, String.valueOf(curPage));
        //1.2.post请求服务器返回的数据
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestmentListUrl(),
                TAG, investmentListMap, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //客户端解析返回的数据
                        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                        Logger.e(TAG, "BaseBean=" + baseBean.toString());
                        // A non-negative error code counts as success. A negative one shows the
                        // server message, or a generic toast when the message is empty, and undoes
                        // the page increment.
                        if (baseBean.error >= 0) {//返回的错误码大于等于0
                            //解析数据
                            InvestmentListBean investmentListBean = GsonUtils.decodeJSON(String.valueOf(response),
                                    InvestmentListBean.class);
                            if (investmentListBean.getData() != null) {
                                totalPage = investmentListBean.getData().getInvestorList().getTotalPages();

                            }
                            Logger.e(TAG, "刷新:" + investmentListBean.toString());
                            // Compares against the field pageNum, which onLoadmore set to curPage
                            // before the call.
                            if (totalPage == pageNum) {
                                springViewLccp.setFooter(new FooterDown(InvestmentListActivity.this));

                            } else {
                                springViewLccp.setFooter(new AliFooter(InvestmentListActivity.this));

                            }

                            // Each bean is added to the adapter's existing list and the adapter is
                            // notified once, so earlier pages stay. For example, 10 new rows after
                            // 10 existing ones leave 20.
                            if (investmentListBean.getData() != null) {
                                List<InvestmentListBean.DataBeanX.InvestorListBean.DataBean> data = investmentListBean.getData().getInvestorList().getData();
                                for (InvestmentListBean.DataBeanX.InvestorListBean.DataBean bean : data) {
                                    investmentListAdapter.beanList.add(bean);
                                }
                                investmentListAdapter.notifyDataSetChanged();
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
                            // Undoes the increment from onLoadmore, so the next pull asks for the
                            // same page again.
                            pageNum--;
                        }
                        // Ends the load gesture after both success and a server-side error.
                        springViewLccp.onFinishFreshAndLoad();

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(TAG, "网络错误");
                        ToastUtil.ShowToast("网络错误!");
                        // A network failure also rolls back the page number before ending the
                        // gesture.
                        pageNum--;
                        springViewLccp.onFinishFreshAndLoad();

                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this activity stops receiving events once
        // destroyed.
        eventBus.unregister(this);
    }

    /**
     * Toggles the tapped entry between check 0 and 1, updates the adapter row, and mirrors the
     * change in checkYesmap by position. A check value other than 0 or 1 changes nothing. A sixth
     * tick is undone right after it is made: the map briefly holds 6, the toast shows, and the
     * entry is unticked back to 5.
     */
    @Override
    public void answer(InvestmentListBean.DataBeanX.InvestorListBean.DataBean listBean, int position) {
        //设置点击的条目
        if (listBean.getCheck() == 0) {
            listBean.setCheck(1);
            investmentListAdapter.beanList.set(position, listBean);
            investmentListAdapter.notifyDataSetChanged();
            checkYesmap.put(position, listBean);//有用的数据
        } else if (listBean.getCheck() == 1) {
            listBean.setCheck(0);
            investmentListAdapter.beanList.set(position, listBean);
            investmentListAdapter.notifyDataSetChanged();
            checkYesmap.remove(position);
        }
        // Using <= 5 lets the fifth tick through; only a sixth triggers the rollback below.
        if (checkYesmap.size() <= 5) {

            checkIS(position, listBean);

        } else {
            ToastUtil.ShowToast("最多投资5人");
            if (listBean.getCheck() == 1) {
                listBean.setCheck(0);
                investmentListAdapter.beanList.set(position, listBean);
                investmentListAdapter.notifyDataSetChanged();
                checkYesmap.remove(position);
            }
        }
        // Shows the count after any rollback. For example, three ticked entries give 已选择:3/5.
        title.setText("已选择:"+checkYesmap.size()+"/5");



    }
}
