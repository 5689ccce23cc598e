/*
 * Shows the user's account page: counts of orders in each state, money amounts, verification
 * state, and a list of entries that open other screens. initView binds the views, registers the
 * fragment with the default EventBus, styles the pull-to-refresh header and starts its spinner.
 * initView and initData both ask a PersonManager for the user's data, and so does each pull to
 * refresh. onEvent takes MyEvents from the bus, fills the views from a PersonBean, keeps the
 * investor flag and credit text, and stops the spinner. onViewClicked maps each clickable id to an
 * Intent or a toast, using the values onEvent kept. onDestroyView clears the bindings and
 * unregisters from the bus.
 */
package com.zenlezo.tafenshop.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseFragment;
import com.zenlezo.tafenshop.bean.PersonBean;
import com.zenlezo.tafenshop.ui.AboutUsActivity;
import com.zenlezo.tafenshop.ui.ApplyForInvestorsActivity;
import com.zenlezo.tafenshop.ui.AvailableCreditActivity;
import com.zenlezo.tafenshop.ui.BankCardCertificationActivity;
import com.zenlezo.tafenshop.ui.BorrowingRecordActivity;
import com.zenlezo.tafenshop.ui.BrowseRecordActivity;
import com.zenlezo.tafenshop.ui.CertificationCenterActivity;
import com.zenlezo.tafenshop.ui.InvestPersonActivity;
import com.zenlezo.tafenshop.ui.InviteActivity;
import com.zenlezo.tafenshop.ui.MemberPrivilegeActivity;
import com.zenlezo.tafenshop.ui.MyColloctRecordActivity;
import com.zenlezo.tafenshop.ui.MyOrderRecordActivity;
import com.zenlezo.tafenshop.ui.MyWealthActivity;
import com.zenlezo.tafenshop.ui.SettingActivity;
import com.zenlezo.tafenshop.ui.manager.CheckInvestorsManager;
import com.zenlezo.tafenshop.ui.manager.PersonManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.LineControllerView;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonFragment extends BaseFragment {
    /**
     * Set once in initView and handed to every PersonManager this class creates, including the
     * ones built inside the refresh listener.
     */
    private Activity ac;
    /**
     * This value is passed as the first argument to PersonManager and CheckInvestorsManager.
     */
    private static final String TAG = "HomeFragment";
    @InjectView(R.id.linear_setting)
    AutoLinearLayout linearSetting;
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.line_open_member)
    LineControllerView lineOpenMember;
    @InjectView(R.id.line_certify_center)
    LineControllerView lineCertifyCenter;
    @InjectView(R.id.line_my_bankcard)
    LineControllerView lineMyBankcard;
    @InjectView(R.id.line_collect)
    LineControllerView lineCollect;
    @InjectView(R.id.line_browsing_history)
    LineControllerView lineBrowsingHistory;
    @InjectView(R.id.line_helpcenter)
    LineControllerView lineHelpcenter;
    @InjectView(R.id.line_about_app)
    LineControllerView lineAboutApp;
    @InjectView(R.id.img_icon)
    ImageView imgIcon;
    @InjectView(R.id.txt_sm)
    TextView txtSm;
    @InjectView(R.id.linear_update_info)
    LinearLayout linearUpdateInfo;
    @InjectView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @InjectView(R.id.tv_refund_money_month)
    TextView tvRefundMoneyMonth;
    @InjectView(R.id.tv_available_money)
    TextView tvAvailableMoney;
    @InjectView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @InjectView(R.id.line_applay_investor)
    LineControllerView lineApplaInvestor;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @InjectView(R.id.line_my_auction)
    LineControllerView lineMyAuction;
    @InjectView(R.id.line_invite_award)
    LineControllerView lineInviteAward;
    @InjectView(R.id.line_my_coupon)
    LineControllerView lineMyCoupon;
    @InjectView(R.id.line_my_put_cf)
    LineControllerView lineMyPutCf;
    @InjectView(R.id.tv_number1)
    TextView tvNumber1;
    @InjectView(R.id.tv_number2)
    TextView tvNumber2;
    @InjectView(R.id.tv_number3)
    TextView tvNumber3;
    @InjectView(R.id.tv_number4)
    TextView tvNumber4;
    /**
     * One Intent field is reused by every click branch. It holds whichever Intent was built most
     * recently.
     */
    private Intent intent = null;
    /**
     * The same default bus instance is used to register in initView and to unregister in
     * onDestroyView.
     */
    private EventBus eventBus = EventBus.getDefault();
    private PersonManager personManager;
    /**
     * Read once in initView from SPUtil under "user_id". It is reused for every data request, for
     * the sign-in URL and for the investor check, so a stored id that changes later is not seen
     * until initView runs again.
     */
    private String userId;
    /**
     * Stays 0 until a PERSON event carrying data sets it. Before that, a tap on the investor entry
     * takes the check branch, not the direct one.
     */
    private int isInvestor;
    /**
     * Stays null until the first PERSON event with data arrives. Until then, the available-credit
     * click passes a null "amt" extra.
     */
    private String formatavailableCredit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // Registering before the requests below lets onEvent receive any event posted on the
        // default bus from then on.
        eventBus.register(this);
        // The binding must come before the setImg calls that follow, because those calls
        // dereference the injected fields.
        ButterKnife.inject(this, view);
        ac = getActivity();
        userId = SPUtil.getString("user_id");
        lineOpenMember.setImg(R.drawable.mine_member);
        lineCertifyCenter.setImg(R.drawable.centtify_center);
        lineMyBankcard.setImg(R.drawable.bankcard);
        lineCollect.setImg(R.drawable.mine_collect);
        lineBrowsingHistory.setImg(R.drawable.bowse_history);
        lineHelpcenter.setImg(R.drawable.helpcenter);
        lineAboutApp.setImg(R.drawable.about_app);
        lineMyAuction.setImg(R.drawable.mine_jp);
        lineMyCoupon.setImg(R.drawable.mine_coupon);
        lineInviteAward.setImg(R.drawable.mine_invite);
        lineApplaInvestor.setImg(R.drawable.applay_investor);
        lineMyPutCf.setImg(R.drawable.upload_fysm_logo);
        // The header is created with the host activity and set on the layout before its colour
        // scheme is applied.
        final ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // The heights 140, 240 and 200 go to the layout's setters as they are.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setOverScrollHeight(200);
        refreshLayout.setEnableLoadmore(false);
        // The spinner starts as soon as the view is set up. It keeps turning until onEvent calls
        // finishRefreshing for a PERSON event.
        refreshLayout.startRefresh();
        header.setColorSchemeResources(R.color.theme_red, R.color.Orange, R.color.Yellow, R.color.Blue);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Each pull builds a fresh PersonManager and replaces the field, then requests
                // data for the userId read in initView.
                personManager = new PersonManager(TAG, ac);
                personManager.getPersonServer(userId);
            }
        });
    }

    @Override
    protected void initData() {
        // Makes the same request as a pull to refresh, with a new PersonManager that replaces any
        // earlier one.
        personManager = new PersonManager(TAG, ac);
        personManager.getPersonServer(userId);
    }

    @Override
    protected void setListener(View view) {

    }

    /**
     * These ids match those that PersonFragment$$ViewInjector attaches listeners to. An id missing
     * from this switch would be ignored even though it has a listener.
     */
    @OnClick({R.id.linear_wait_pay, R.id.linear_wait_dfh, R.id.linear_wait_get_goos, R.id.linear_setting, R.id.rela_signup, R.id.rela_mall_bill, R.id.rela_cash_bill, R.id.rela_available_credit, R.id.rela_my_order, R.id.linear_renturn_pay, R.id.line_open_member, R.id.line_certify_center, R.id.line_my_bankcard, R.id.line_my_put_cf, R.id.line_my_auction, R.id.line_invite_award, R.id.line_my_coupon, R.id.line_collect, R.id.line_browsing_history, R.id.line_helpcenter, R.id.line_about_app, R.id.line_applay_investor, R.id.linear_update_info})
    public void onViewClicked(View view) {
        // The order screens differ only by the "type" extra. For example, linear_wait_pay sends 1,
        // linear_wait_dfh sends 2 and linear_wait_get_goos sends 3, while both rela_my_order and
        // linear_renturn_pay send 0.
        switch (view.getId()) {
            case R.id.linear_wait_pay://待付款
                intent = new Intent(getActivity(), MyOrderRecordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.linear_wait_dfh://待发货
                intent = new Intent(getActivity(), MyOrderRecordActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.linear_wait_get_goos://待收货
                intent = new Intent(getActivity(), MyOrderRecordActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.linear_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rela_signup://签到
                intent = new Intent(getActivity(), PublicWebActivity.class);
                // userId is appended to the query string with no encoding. A null userId becomes
                // the text "null" through string concatenation.
                intent.putExtra("URL", "http://www.signin-host.example/signin/signin.html?userid=" + userId);
                intent.putExtra("title", "签到中心");
                startActivity(intent);
                break;
            case R.id.rela_mall_bill://商城账单
                // The mall bill and the cash bill open the same activity with no extras, so the
                // Intent gives that screen nothing to tell the two apart.
                intent = new Intent(getActivity(), BorrowingRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_cash_bill://现金账单
                intent = new Intent(getActivity(), BorrowingRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_available_credit://可用额度
                intent = new Intent(getActivity(), AvailableCreditActivity.class);
                // Passes the credit text saved by the last PERSON event, which is null before any
                // event arrives.
                intent.putExtra("amt", formatavailableCredit);
                startActivity(intent);
                break;
            case R.id.rela_my_order://我的订单
                intent = new Intent(getActivity(), MyOrderRecordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.linear_renturn_pay:
                intent = new Intent(getActivity(), MyOrderRecordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.line_open_member://开通会员
                intent = new Intent(getActivity(), MemberPrivilegeActivity.class);
                startActivity(intent);
                break;
            case R.id.line_certify_center://认证中心
                intent = new Intent(getActivity(), CertificationCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.line_my_bankcard://我的银行卡
                intent = new Intent(getActivity(), BankCardCertificationActivity.class);
                startActivity(intent);
                break;
            case R.id.line_my_put_cf://我的财富
                intent = new Intent(getActivity(), MyWealthActivity.class);
                startActivity(intent);
                break;
            case R.id.line_my_auction://我的竞拍
                // The auction entry, like the coupon entry below, only shows a toast and opens no
                // screen.
                ToastUtil.ShowToast("程序猿正在加速赶来...");
                break;
            case R.id.line_invite_award://邀请好友
                intent = new Intent(getActivity(), InviteActivity.class);
                startActivity(intent);
                break;
            case R.id.line_my_coupon://我的优惠券
                ToastUtil.ShowToast("程序猿正在加速赶来...");
                break;
            case R.id.line_collect://我的收藏
                intent = new Intent(getActivity(), MyColloctRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.line_browsing_history://浏览记录
                intent = new Intent(getActivity(), BrowseRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.line_helpcenter://帮助中心
                intent = new Intent(getActivity(), PublicWebActivity.class);
                // The help URL is read from SPUtil under "HELP" at the moment of the click, not
                // cached.
                intent.putExtra("URL", SPUtil.getString("HELP"));
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
                break;
            case R.id.line_about_app://关于APP
                intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.line_applay_investor:
                // An isInvestor value of 1 opens InvestPersonActivity directly. Any other value,
                // including the default 0, sends a server check through CheckInvestorsManager. A
                // CHECKINVESTOR event with status 1 then opens ApplyForInvestorsActivity in
                // onEvent.
                if (isInvestor == 1) {
                    intent = new Intent(getActivity(), InvestPersonActivity.class);
                    startActivity(intent);
                } else {
                    CheckInvestorsManager checkInvestorsManager = new CheckInvestorsManager(TAG, getActivity());
                    checkInvestorsManager.getApplyForInvestorsServer(userId);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 5 with PERSON only stops the spinner. Status 1 with PERSON fills the views, and
        // status 1 with CHECKINVESTOR opens the application screen. Every other status is ignored.
        switch (event.status) {
            case 5:
                if (event.status_type == "PERSON") {
                    refreshLayout.finishRefreshing();
                }
                break;
            case 1:
                if (event.status_type == "PERSON") {
                    // For PERSON events with status 1, the payload must be a PersonBean, or this
                    // cast throws ClassCastException.
                    PersonBean personBean = (PersonBean) event.something;
                    // When data is null, the views keep their previous values and the saved flags
                    // stay unchanged, but the spinner is still stopped below.
                    if (personBean.getData() != null) {
                        PersonBean.DataBean dataBean = personBean.getData();
                        // An is_idno value of 0 shows the no_name string; any other value shows
                        // have_name.
                        if (dataBean.getIs_idno() == 0) {
                            txtSm.setText(getResources().getString(R.string.no_name));
                        } else {
                            txtSm.setText(getResources().getString(R.string.have_name));
                        }
                        // Adding "" turns each getter result into text, whatever its type.
                        txtPhone.setText(dataBean.getMobilePhone() + "");
                        tvRefundMoney.setText(dataBean.getRepayMoney() + "");
                        tvCashMoney.setText(dataBean.getLoan_repaymoney() + "");
                        // The same credit text is kept here for the available-credit click and
                        // shown in tvAvailableMoney.
                        formatavailableCredit = dataBean.getAvailable_credit() + "";
                        tvAvailableMoney.setText(dataBean.getAvailable_credit() + "");
                        // Each badge shows its count only when the count is greater than zero. For
                        // example, repaying 3 shows "3". A count of 0 or below sets the badge to
                        // GONE, so the badge takes no space.
                        if (dataBean.getRepaying() > 0) {
                            tvNumber1.setText(dataBean.getRepaying() + "");
                            tvNumber1.setVisibility(View.VISIBLE);
                        } else {
                            tvNumber1.setVisibility(View.GONE);
                        }
                        if (dataBean.getDelivery() > 0) {
                            tvNumber2.setText(dataBean.getDelivery() + "");
                            tvNumber2.setVisibility(View.VISIBLE);
                        } else {
                            tvNumber2.setVisibility(View.GONE);
                        }
                        if (dataBean.getTakeOver() > 0) {
                            tvNumber3.setText(dataBean.getTakeOver() + "");
                            tvNumber3.setVisibility(View.VISIBLE);
                        } else {
                            tvNumber3.setVisibility(View.GONE);
                        }
                        if (dataBean.getComment() > 0) {
                            tvNumber4.setText(dataBean.getComment() + "");
                            tvNumber4.setVisibility(View.VISIBLE);
                        } else {
                            tvNumber4.setVisibility(View.GONE);
                        }
                        // Saved for onViewClicked, where the value 1 opens InvestPersonActivity
                        // directly.
                        isInvestor = dataBean.getIs_investor();
                    }
                    // Runs whether or not data was present, so a PERSON event with status 1 always
                    // ends the pull-to-refresh animation.
                    refreshLayout.finishRefreshing();
                }
                // This is a separate check, not an else branch, so it is tested on every status 1
                // event.
                if (event.status_type == "CHECKINVESTOR") {
                    intent = new Intent(getActivity(), ApplyForInvestorsActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through PersonFragment$$ViewInjector.reset. The unregister that
        // follows matches the register in initView; onEvent writes to these same fields.
        ButterKnife.reset(this);
        eventBus.unregister(this);
    }

}
