/*
 * Home screen of the shop: it asks HomeManager for the home data, receives the answer as an
 * EventBus event, and fills a banner, four item lists and a borrow panel from the resulting
 * HomeBean. initUser turns the response into the user's verification status strings and the int
 * field type, and caches both for other screens. The borrow button then reads type: state 0 runs
 * initClick, which sends the user to the first missing verification step or opens the borrowing
 * form, and other values open loan records, repayment or video upload. Views are bound in initView
 * and released in onDestroyView, together with the EventBus registration.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.HomeFourAdapter;
import com.zenlezo.tafenshop.adapter.HomeOneAdapter;
import com.zenlezo.tafenshop.adapter.HomeThreeAdapter;
import com.zenlezo.tafenshop.adapter.HomeTwoAdapter;
import com.zenlezo.tafenshop.base.BaseFragment;
import com.zenlezo.tafenshop.bean.HomeBean;
import com.zenlezo.tafenshop.ui.BorrowingActivity;
import com.zenlezo.tafenshop.ui.BorrowingRecordActivity;
import com.zenlezo.tafenshop.ui.CertificationCenterActivity;
import com.zenlezo.tafenshop.ui.GoodsDetailsActivity;
import com.zenlezo.tafenshop.ui.HomeAdviseActivity;
import com.zenlezo.tafenshop.ui.InviteActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.NewsCenterActivity;
import com.zenlezo.tafenshop.ui.RefundActivity;
import com.zenlezo.tafenshop.ui.RelationActivity;
import com.zenlezo.tafenshop.ui.SeachGoodsActivity;
import com.zenlezo.tafenshop.ui.UploadVideoActivtiy;
import com.zenlezo.tafenshop.ui.WorkMessageActivity;
import com.zenlezo.tafenshop.ui.manager.HomeManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.DateUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.FullyLinearLayoutManager;
import com.zenlezo.tafenshop.view.GridViewForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Event handling, button state and list contents all read the single homeBean field, so every
 * handler works on the most recent response.
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    @InjectView(R.id.convenientBanner)
    Banner convenientBanner;
    @InjectView(R.id.seach_linea)
    AutoLinearLayout seachLinea;
    @InjectView(R.id.img_news)
    ImageView imgNews;
    @InjectView(R.id.search_linear)
    AutoRelativeLayout searchLinear;
    @InjectView(R.id.recyclerView_one)
    GridViewForScrollView recyclerViewOne;
    @InjectView(R.id.recyclerView_two)
    GridViewForScrollView recyclerViewTwo;
    @InjectView(R.id.recyclerView_three)
    RecyclerView recyclerViewThree;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.scrollView)
    NestedScrollView scrollView;
    @InjectView(R.id.recyclerView_four)
    RecyclerView recyclerViewFour;
    @InjectView(R.id.tv_borrow)
    TextView tvBorrow;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.tv_borrow_state)
    TextView tvBorrowState;
    @InjectView(R.id.linear_refund)
    LinearLayout linearRefund;
    @InjectView(R.id.tv_refund_time)
    TextView tv_refund_time;
    @InjectView(R.id.linear_borrow)
    LinearLayout linearBorrow;
    private PromptDialog promptDialog = null;
    private Activity ac;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Read once in initView from SPUtil and sent with every home request, including
     * pull-to-refresh; a login change after that point is not picked up by this fragment.
     */
    private String userId = "";
    //中间变量
    private String bankCardStatus, identityStatus, contactsStatus, jobStatus, operatorStatus, zmrzStatus, taobaoStatus,
            jingdongStatus,blackmember;
    //请求管理类
    private HomeManager homeManager = null;
    //首页返回数据
    private HomeBean homeBean;
    //适配器
    private HomeOneAdapter homeOneAdapter = null;
    /**
     * Each adapter is rebuilt whenever a response carries a non-empty list for its area; an empty
     * or missing list leaves the previous adapter and its items in place.
     */
    private HomeTwoAdapter homeTwoAdapter = null;
    private HomeThreeAdapter homeThreeAdapter = null;
    private HomeFourAdapter homeFourAdapter = null;
    //intent
    private Intent intent = null;
    /**
     * Set by initUser from the loan state and read by the borrow button: 0 runs initClick, 1 and 5
     * open loan records, 2 opens repayment and 3 opens video upload. Before any response it stays
     * 0.
     */
    private int type = 0; //借款按钮点击类型

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Registers before any request is sent, so the response event cannot arrive while the
        // fragment is still unsubscribed; onDestroyView unregisters, which lets a recreated view
        // register again.
        eventBus.register(this);
        // Fills the @InjectView fields; every view call below depends on this having run.
        ButterKnife.inject(this, view);
        this.ac = getActivity();
        userId = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(getActivity());
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getActivity());
        //RecyclerView 设置
        recyclerViewThree.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewFour.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //刷新
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true); //悬浮刷新
        refreshLayout.setOverScrollRefreshShow(false); //越界回弹
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setOverScrollHeight(200);
        refreshLayout.setEnableLoadmore(false);
        // Shows the refresh header at once; onEvent calls finishRefreshing when a "HOME" event
        // with status 1 or 5 arrives.
        refreshLayout.startRefresh();
        header.setColorSchemeResources(R.color.theme_red, R.color.Orange, R.color.Yellow, R.color.Blue);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Each pull builds a new HomeManager with the same tag, activity and dialog and
                // asks again for the same userId.
                homeManager = new HomeManager("HomeFragment", getActivity(), promptDialog);
                homeManager.getHomeServer(userId);
            }
        });
        // Second area: the clicked item is read back from the list's own adapter, so it always
        // matches what the user sees.
        recyclerViewTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the adapter holds Position2ListBean items, which onEvent
                // guarantees by building HomeTwoAdapter from getPosition2List.
                HomeBean.DataBean.Position2ListBean bean = (HomeBean.DataBean.Position2ListBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), HomeAdviseActivity.class);
                intent.putExtra("type_id", bean.getType_id());
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }
        });
        // First area: unlike the second, the item is looked up by position in homeBean's
        // Position1List, which matches the adapter only while homeBean is the response that
        // adapter was built from.
        recyclerViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String link_url = homeBean.getData().getPosition1List().get(position).getLink_url();
                String name = homeBean.getData().getPosition1List().get(position).getTitle();
                homeBean.getData().getPosition1List().get(position).getIs_attention();
                // Position 3 always opens the member privilege screen, whatever that item's link
                // is; every other position is routed by its link_url.
                switch (position) {

                    case 3: //会员特权
                        intent = new Intent(getActivity(), MemberPrivilegeActivity.class);
                        startActivity(intent);
                        break;
                    default: //没有判断过的都走这里
                        if (link_url != null && link_url.length() > 0) {
                            // The literal link "share" opens the invite screen, any other
                            // non-empty link opens the web page with the item's title, and a null
                            // or empty link only shows a toast.
                            if (link_url.equals("share")) {
                                intent = new Intent(getActivity(), InviteActivity.class);
                                startActivity(intent);
                            }
                            else {
                                intent = new Intent(getActivity(), PublicWebActivity.class);
                                intent.putExtra("URL", link_url);
                                intent.putExtra("title", name);
                                startActivity(intent);
                            }
                        } else {
                            //程序猿正在跑来
                            ToastUtil.ShowToast("程序猿正在加速赶来...");
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load when the fragment starts; later loads come from pull-to-refresh, and both
        // produce the same response event.
        homeManager = new HomeManager("HomeFragment", getActivity(), promptDialog);
        homeManager.getHomeServer(userId);
    }

    @Override
    protected void setListener(View view) {

    }

    /**
     * Used for the three views that the injector hooks up, the search box, the message icon and
     * the borrow button; the switch picks the destination by view id.
     */
    @OnClick({R.id.seach_linea, R.id.tv_borrow, R.id.img_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seach_linea: //搜索框
                intent = new Intent(getActivity(), SeachGoodsActivity.class);
                startActivity(intent);
                break;
            case R.id.img_news: //消息
                intent = new Intent(getActivity(), NewsCenterActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_borrow: //立即借款
                // type comes from the last initUser call, so the button acts on the loan state of
                // the latest response.
                switch (type) {
                    case 0: //已还清或者没有借款
                        initClick();
                        break;
                    case 1: //查看借款记录
                    case 5:
                        intent = new Intent(getActivity(), BorrowingRecordActivity.class);
                        startActivity(intent);
                        break;
                    case 2: //还款
                        intent = new Intent(getActivity(), RefundActivity.class);
                        // Repayment needs the loan id as "jkid"; a missing loan or a null or empty
                        // id shows a toast and does not open the screen.
                        if (homeBean.getData().getUserLoan() != null) {
                            if (homeBean.getData().getUserLoan().getId() !=null && !homeBean.getData().getUserLoan().getId().equals(""))
                            {
                                intent.putExtra("jkid", homeBean.getData().getUserLoan().getId());
                                startActivity(intent);
                            }
                            else
                                {
                                ToastUtil.ShowToast("借款ID未找到,请重新登录");
                            }
                        }
                        else
                            {
                            ToastUtil.ShowToast("借款ID未找到,请重新登录");
                        }
                        break;
                    case 3: //上传视频
                        intent = new Intent(getActivity(), UploadVideoActivtiy.class);
                        // Same loan id check as for repayment, passing the id to the video upload
                        // screen.
                        if (homeBean.getData().getUserLoan() != null) {
                            if (homeBean.getData().getUserLoan().getId() !=null && !homeBean.getData().getUserLoan().getId().equals(""))
                            {
                                intent.putExtra("jkid", homeBean.getData().getUserLoan().getId());
                                startActivity(intent);
                            }
                            else
                            {
                                ToastUtil.ShowToast("借款ID未找到,请重新登录");
                            }
                        }
                        else
                        {
                            ToastUtil.ShowToast("借款ID未找到,请重新登录");
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Runs only when the borrow button's type is 0. It picks the first verification step the user
     * still lacks, shows its message and opens that screen, and opens the borrowing form only when
     * every status check passes.
     */
    private void initClick() {

        // The status strings are filled by initUser from the same user object; before any response
        // there is nothing to check.
        if (homeBean == null) return;
        HomeBean.DataBean.UserBean userBean = homeBean.getData().getUser();
        if (userBean != null) {
            String msg = "";
            // This local type is separate from the field of the same name and only chooses the
            // destination below; the field keeps its value.
            int type = 0;

            // The checks run from least to most urgent and each failing one overwrites type and
            // msg, so the last failure wins. Example: job "0" and contacts "0" leaves type 3 and
            // the job message, because the job check runs after the contacts check.
            if (zmrzStatus.equals("0"))    //芝麻认证
            {
                type = 5;
                msg = "芝麻信息未认证,请认证";
            }
            // Taobao and JD count as one requirement: it fails only when both are "0".
            if (taobaoStatus.equals("0") && jingdongStatus.equals("0"))    //只要有一个认证成功即可以
            {
                type = 5;
                msg = "淘宝京东都4认证,请至少选择一个认证!";
            }
            if (operatorStatus.equals("0")) //运营商认证
            {
                type = 5;
                msg = "运营商未认证,请认证";
            }
            if (contactsStatus.equals("0")) //联系人信息
            {
                type = 4;
                msg = "联系人未认证,请认证";
            }
            if (jobStatus.equals("0"))  //工作信息
            {
                type = 3;
                msg = "工作信息未认证,请认证";
            }
            if (identityStatus.equals("0"))   //判断是否认证
            {
                type = 2;
                msg = "身份证未认证,请认证";
            }
            // Checked last, so a bankCardStatus of "0" overrides every other result and opens the
            // member privilege screen.
            if (bankCardStatus.equals("0"))   //如果不是会员,先开通会员
            {
                type = 1;
                msg = "请先开通会员";
            }
            if (!msg.equals("") && msg != null)
                ToastUtil.ShowToast(msg);
            // Types 2 and 5 both open the certification center; only the toast text tells them
            // apart.
            switch (type) {
                case 1: //开通会员
                    intent = new Intent(ac, MemberPrivilegeActivity.class);
                    startActivity(intent);
                    break;
                case 2: //身份证认证
                    intent = new Intent(ac, CertificationCenterActivity.class);
                    startActivity(intent);
                    break;
                case 3: //工作信息
                    intent = new Intent(ac, WorkMessageActivity.class);
                    startActivity(intent);
                    break;
                case 4: //联系人信息
                    intent = new Intent(ac, RelationActivity.class);
                    startActivity(intent);
                    break;
                case 5: //认证中心
                    intent = new Intent(ac, CertificationCenterActivity.class);
                    startActivity(intent);
                    break;
                // Reached only when no status was "0"; it passes the loan limits and rate from the
                // response's userLoan to the borrowing form.
                default: //去借款
                    intent = new Intent(getActivity(), BorrowingActivity.class);
                    intent.putExtra("maxBorrowMoney", homeBean.getData().getUserLoan().getMax_money());
                    intent.putExtra("maxDays", homeBean.getData().getUserLoan().getMax_days());
                    intent.putExtra("minBorrowMoney", homeBean.getData().getUserLoan().getMin_money());
                    intent.putExtra("minDays", homeBean.getData().getUserLoan().getMin_days());
                    intent.putExtra("rate", homeBean.getData().getUserLoan().getLoan_rate());
                    startActivity(intent);
                    break;
            }

        }
    }

    /**
     * Called for each response that has data. It sets the borrow panel's visibility, copies the
     * user's status strings into fields and the cache, and maps the loan state to the button text,
     * the field type and the amount shown.
     */
    private void initUser() {
        //判断是否显示借款按钮
        if (homeBean.getData().getIs_loanShow() == 0) {
            if ("yingyongbao".equals("huawei")) {
                recyclerViewOne.setVisibility(View.GONE);
            }
            linearBorrow.setVisibility(View.GONE);
        } else {
            if ("yingyongbao".equals("huawei")) {
                recyclerViewOne.setVisibility(View.VISIBLE);
            }
            linearBorrow.setVisibility(View.VISIBLE);
        }
        Logger.e(TAG, "借款是否显示" + homeBean.getData().getIs_loanShow());
        //是否认证
        if (homeBean.getData().getUser() != null) {
            HomeBean.DataBean.UserBean userBean = homeBean.getData().getUser();
            // bankCardStatus and blackmember both come from getIs_blackmember, so the membership
            // check in initClick uses that flag.
            bankCardStatus = userBean.getIs_blackmember();     //是否是会员或黑名单
            identityStatus = userBean.getIs_idno();        //身份认证接口
            jobStatus = userBean.getIs_workinfo();      //工作信息认证
            jingdongStatus = userBean.getIs_jingdong();   //京东认证
            operatorStatus = userBean.getIs_carrier();       //运营商
            contactsStatus = userBean.getIs_contact();     //联系人
            zmrzStatus = userBean.getIs_zhima(); //芝麻认证
            taobaoStatus = userBean.getIs_taobao();   //淘宝认证
            blackmember = userBean.getIs_blackmember();   //是否是会员或黑名单
            // The same value is cached under both "acache_rzstatus" and "acache_blackmember";
            // other screens read these keys, so renaming one changes what they see.
            ACache.get(getActivity()).put("acache_rzstatus",blackmember);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_blackmember",blackmember);    //记录其他页面的状态

            ACache.get(getActivity()).put("acache_isshenfen",identityStatus);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_isjob",jobStatus);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_islianxi",contactsStatus);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_isyyshang",operatorStatus);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_sfzmrz",zmrzStatus);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_istaobaoyz",taobaoStatus);    //记录其他页面的状态
            ACache.get(getActivity()).put("acache_isjingdongyz",jingdongStatus);    //记录其他页面的状态

            //缓存 后台数据 真实名判断用
            if(!TextUtils.isEmpty(userBean.getReal_name()))
            ACache.get(getActivity()).put("Acache_user_name",userBean.getReal_name());
            //手机号判断
            if(!TextUtils.isEmpty(userBean.getMobile_phone()))
            ACache.get(getActivity()).put("Acache_user_phone",userBean.getMobile_phone());
            //身份证判断
            if(!TextUtils.isEmpty(userBean.getId_no()))
            ACache.get(getActivity()).put("Acache_user_sfz",userBean.getId_no());
        }
        //借款状态判断

        final HomeBean.DataBean.UserLoanBean loanstate = homeBean.getData().getUserLoan();
        // With no loan object the method stops here: the amount, status text, button text and type
        // all keep their previous values.
        if (loanstate == null) return;
        // Loan limits are cached only for states -1 and 0, so other screens keep the last limits
        // from a time when no loan was in progress.
        if(loanstate.getLoan_state()<=0)
        {
            ACache.get(getActivity()).put("MINDAY",homeBean.getData().getUserLoan().getMin_days()+"");    //记录其他页面的状态
            ACache.get(getActivity()).put("MINMONEY",homeBean.getData().getUserLoan().getMin_money()+"");    //记录其他页面的状态
            ACache.get(getActivity()).put("MAXDAY",homeBean.getData().getUserLoan().getMax_days()+"");    //记录其他页面的状态
            ACache.get(getActivity()).put("MAXMONEY",homeBean.getData().getUserLoan().getMax_money()+"");    //记录其他页面的状态
            ACache.get(getActivity()).put("RATE",homeBean.getData().getUserLoan().getLoan_rate()+"");    //记录其他页面的状态
        }

        // The raw state is also cached as a string under "STATELOAN" for other screens.
        Logger.e(TAG,loanstate.getLoan_state()+"首页状态");
        //记录当前借款页面状态
        ACache.get(getActivity()).put("STATELOAN",homeBean.getData().getUserLoan().getLoan_state()+"");    //记录其他页面的状态

        // The switch has no default, so a state outside the listed values leaves msg empty, which
        // blanks the button text, and leaves type unchanged.
        String msg = "";
        // Several states share one action: -1, 2, 4, 6, 8 and 9 all allow a new loan (type 0), 1
        // and 5 show records (type 1), 0 is still waiting for review (type 5), and 7 asks for
        // repayment (type 2).
        switch (loanstate.getLoan_state()) {
            case -1://未借款
            case 2://审核未通过
            case 4: //提现失败
            case 8://还款逾期
            case 9://已还迁未增加额度
            case 6: //提现成功未设置还款日
                msg = "我要借款";
                type = 0;
                break;
            case 0: //待信审
                msg = "查看详情";
                type = 5;
                break;
            case 1: //审核
            case 5://放款中
                msg = "查看详情";
                type = 1;
                break;
            case 7://还款中未还款
                msg = "请还款";
                type = 2;
                break;
            case 3: //通过
                // An approved loan shows records only once the video has passed (Video_states 1);
                // any other value asks for the video upload, type 3.
                if (loanstate.getVideo_states()==1) { //1通过视频
                    msg = "查看详情";
                    type = 1;
                }else{
                    msg = "上传视频";
                    type = 3;
                }
                break;
        }
        // The panel shows a different amount per type: the approved amount for 1 and 3, the
        // repayment amount and due time for 2, the requested amount for 5, and the maximum credit
        // for 0.
        if(type==1||type==3)
        {
            tvMoney.setText(loanstate.getAct_loanmoney()+"");
            tvBorrowState.setText("审批金额");
            linearRefund.setVisibility(View.GONE);
        }
        else if(type==2){
            // Only the repayment state shows the refund row. getSys_repay_time is formatted by
            // DateUtils.formatSecond with the pattern year-month-day hour:minute.
            tv_refund_time.setText(DateUtils.formatSecond(loanstate.getSys_repay_time(), "yyyy年MM月dd日  HH:mm"));
            tvMoney.setText(loanstate.getRepaymoney() + "");
            tvBorrowState.setText("还款金额");
            linearRefund.setVisibility(View.VISIBLE);
        }
        else if(type==5)
        {
            tvMoney.setText(loanstate.getLoan_money() + "");
            tvBorrowState.setText("借款金额");
            linearRefund.setVisibility(View.GONE);
        }else {
            tvMoney.setText(loanstate.getMax_money() + "");
            tvBorrowState.setText("可用额度");
            linearRefund.setVisibility(View.GONE);
        }




        // Set last so that the text always matches the type chosen above.
        tvBorrow.setText(msg);

    }

    //eventbus
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 carries a response and status 5 only ends the pull-to-refresh. Two tags are
        // handled: "HOME" updates the whole screen, and "TASK_REFRESH_HOME_DATA" updates only the
        // user and loan state.
        switch (event.status) {
            case 1:     //相应成功
                // The response replaces homeBean even when its data is null; in that case no view
                // is updated, but the spinner still stops below.
                if (event.status_type == "HOME") {  //无子类型
                    homeBean = (HomeBean) event.something;
                    if (null != homeBean.getData()) {
                        //添加数据
                        initUser();    //用户信息判断
                        //banner刷新
                        if (null != homeBean.getData().getActivityList() && homeBean.getData().getActivityList().size() > 0)
                            refreshBanner(homeBean.getData().getActivityList());
                        //刷新第1区域数据
                        if (null != homeBean.getData().getPosition1List() && homeBean.getData().getPosition1List().size() > 0) {
                            // Lists are rebuilt only when non-empty, so a response without a list
                            // keeps the previous items on screen.
                            homeOneAdapter = new HomeOneAdapter(getActivity(), homeBean.getData().getPosition1List(), R.layout.adapter_home_one);
                            recyclerViewOne.setAdapter(homeOneAdapter);
                        }
                        //刷新第2区域数据
                        if (null != homeBean.getData().getPosition2List() && homeBean.getData().getPosition2List().size() > 0) {
                            homeTwoAdapter = new HomeTwoAdapter(getActivity(), homeBean.getData().getPosition2List(), R.layout.adapter_home_two);
                            recyclerViewTwo.setAdapter(homeTwoAdapter);
                        }
                        //刷新第3区域数据
                        if (null != homeBean.getData().getQualifyList() && homeBean.getData().getQualifyList().size() > 0) {
                            homeThreeAdapter = new HomeThreeAdapter(getActivity(), homeBean.getData().getQualifyList(), R.layout.adapter_home_three);
                            recyclerViewThree.setAdapter(homeThreeAdapter);
                        }
                        //刷新第4区域数据
                        if (null != homeBean.getData().getGoodsList() && homeBean.getData().getGoodsList().size() > 0) {
                            homeFourAdapter = new HomeFourAdapter(getActivity(), homeBean.getData().getGoodsList(), R.layout.adapter_home_four);
                            recyclerViewFour.setAdapter(homeFourAdapter);
                        }
                    }

                    // The listener is set again after each "HOME" event, on the current adapter,
                    // which may still be one built from an earlier response.
                    if (null != homeFourAdapter) {
                        homeFourAdapter.setOnItemClickListener(new EasyRVAdapter.OnItemClickListener<HomeBean.DataBean.GoodsListBean>() {
                            @Override
                            public void onItemClick(View view, int position, HomeBean.DataBean.GoodsListBean item) {
                                intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                intent.putExtra("type_id", item.getId());
                                startActivity(intent);
                            }
                        });
                    }
                    // Ends the refresh for every "HOME" event with status 1, whether or not it had
                    // data.
                    refreshLayout.finishRefreshing();
                }
                // Updates the loan state without touching the lists or the banner, then posts an
                // "SFZRZ" event with status 1 on the same bus for other subscribers.
                if(event.status_type=="TASK_REFRESH_HOME_DATA")
                {
                    homeBean = (HomeBean) event.something;
                    Logger.e(TAG,"后台刷新");
                    if (null != homeBean.getData())
                        initUser();
                    MyEvents<String> myEvents = new MyEvents<>();
                    myEvents.status = 1;
                    myEvents.status_type = "SFZRZ";
                    myEvents.errmsg = "身份证认证成功";
                    myEvents.something = null;
                    eventBus.post(myEvents);
                }
                break;
            // Status 5 with the "HOME" tag only stops the spinner, so a failed load leaves the old
            // content on screen.
            case 5:
                if (event.status_type == "HOME") {  //无子类型
                    refreshLayout.finishRefreshing();
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner plays automatically only while the fragment is started; onStop pauses it.
        convenientBanner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    //广告栏监听和数据绑定
    public void refreshBanner(final List<HomeBean.DataBean.ActivityListBean> bannerList) {
        // The banner gets the bean list itself, so GlideImageLoader receives one ActivityListBean
        // per image as its path.
        convenientBanner.setImages(bannerList);
        convenientBanner.setImageLoader(new GlideImageLoader());
        convenientBanner.setIndicatorGravity(7);//设置指示器的位置
        convenientBanner.start();
        //设置点击事件，下标是从1开始
        convenientBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), PublicWebActivity.class);
                // Positions here start at 1, hence the minus one: a click on the first image reads
                // bannerList.get(0).
                intent.putExtra("url", bannerList.get(position - 1).getActivity_url());
                intent.putExtra("loanName", "");
                startActivity(intent);
            }
        });
    }

    /**
     * Loads each banner image with Glide from the Activity_img of the bean passed as path; any
     * other type of path fails the cast.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide is tied to the given context, so the load follows that context's lifecycle.
            Glide.with(context).load(((HomeBean.DataBean.ActivityListBean) path).getActivity_img()).into(imageView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fields are cleared first and the subscription is removed next, so no event is
        // handled after the views are released; the dialog is then dismissed if it was created.
        ButterKnife.reset(this);
        eventBus.unregister(this);
        if (null != promptDialog)
            promptDialog.dismiss();
    }
}
