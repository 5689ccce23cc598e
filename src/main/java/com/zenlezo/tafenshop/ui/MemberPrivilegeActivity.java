/*
 * Shows the membership privilege page. It requests privilege data through a manager, and when a
 * MEMBERPRIVILEGE event arrives it fills a goods grid and the opening price. Taps on the
 * open-membership views are routed by a cached status string. initData relies on promptDialog and
 * the views set up in initView, and onDestroy unregisters from the bus before the bindings are
 * cleared.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.MemberProvilegeAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.MemberPrivilegeBean;
import com.zenlezo.tafenshop.ui.manager.MemberPrivilegeManager;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.GridViewForScrollView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberPrivilegeActivity extends BaseActivity {

    private static final String TAG = "MemberPrivilegeActivity";

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_open)
    TextView tvOpen;
    @InjectView(R.id.tv_stage_shopping)
    TextView tvStageShopping;
    @InjectView(R.id.tv_cash_withdrawal)
    TextView tvCashWithdrawal;
    @InjectView(R.id.tv_special_customer)
    TextView tvSpecialCustomer;
    @InjectView(R.id.tv_member_open_money)
    TextView tvMemberOpenMoney;
    @InjectView(R.id.tv_join_member)
    TextView tvJoinMember;
    @InjectView(R.id.tv)
    TextView tv;
    @InjectView(R.id.linear_open_member)
    LinearLayout linearOpenMember;

    @InjectView(R.id.recyclerView_one)
    GridViewForScrollView recyclerViewOne;
    private EventBus eventBus = EventBus.getDefault();
    private PromptDialog promptDialog = null;
    private MemberProvilegeAdapter memberProvilegeAdapter;
    /**
     * Stays empty until initData reads the cached status; null or empty leaves both the row's
     * visibility and the click handling untouched.
     */
    private String ACache_rzstatus = "";
    /**
     * Price passed to bank card approval; it keeps "30" until onEvent replaces it with the
     * server's vip cost.
     */
    private String money = "30";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_privilege;
    }

    /**
     * 初始化View的代码写在这个方法中
     */
    @Override
    protected void initView() {
        // Views are bound before any field is used, and registering here lets onEvent receive
        // events posted to the default bus.
        ButterKnife.inject(this);
        eventBus.register(this);
        promptDialog = new PromptDialog(this);
    }

    /**
     * 初始化数据的代码写在这个方法中
     */
    @Override
    protected void initData() {
        ACache_rzstatus = ACache.get(this).getAsString("acache_rzstatus");
        // No result is returned here; a MEMBERPRIVILEGE event handled in onEvent is what fills the
        // grid and price.
        MemberPrivilegeManager memberPrivilegeManager = new MemberPrivilegeManager("MemberPrivilegeActivity", this, promptDialog);
        memberPrivilegeManager.getMemberPrivilegeServer();
        recyclerViewOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position is cast to a goods bean, and its id is
                // sent as type_id to the goods details screen.
                MemberPrivilegeBean.DataBean.GoodsListBean goodsListBean = (MemberPrivilegeBean.DataBean.GoodsListBean) parent.getAdapter().getItem(position);
                Intent intent = new Intent(MemberPrivilegeActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("type_id", goodsListBean.getId());
                startActivity(intent);
            }
        });
        // Only a non-empty status changes the row: "1" hides it and any other value shows it. With
        // null or empty, the layout's own visibility stands.
        if (ACache_rzstatus != null && ACache_rzstatus.length() > 0) {
            if (ACache_rzstatus.equals("1")) {
                linearOpenMember.setVisibility(View.GONE);
            } else {
                linearOpenMember.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 事件监听的代码写在这个方法中
     */
    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * view监听事件
     * @param view
     */
    @OnClick({R.id.tv_open, R.id.linear_open_member})
    public void onViewClicked(View view) {
        // Both ids share one branch, so the button and the row behave the same.
        switch (view.getId()) {
            case R.id.tv_open:
            case R.id.linear_open_member:
                // Status "0" opens bank card approval with money, for example "30" if no event has
                // arrived yet. Status "2" or "1" only shows a toast. Any other value, or a null or
                // empty status, does nothing.
                if (ACache_rzstatus != null && ACache_rzstatus.length() > 0) {
                    if (ACache_rzstatus.equals("0")) {
                        Intent intent = new Intent(this, BankCardApproveActivity.class);
                        intent.putExtra("money", money);
                        startActivity(intent);
                    } else if (ACache_rzstatus.equals("2")) {
                        ToastUtil.ShowToast("交易处理中..");
                    } else if (ACache_rzstatus.equals("1")) {
                        ToastUtil.ShowToast("已是会员");
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 is acted on; any other status leaves the page unchanged.
        switch (event.status) {
            case 1:
                if (event.status_type == "MEMBERPRIVILEGE") {
                    MemberPrivilegeBean memberPrivilegeBean = (MemberPrivilegeBean) event.something;
                    // With a null goods list the grid keeps whatever adapter it had, but the price
                    // below is still updated.
                    if (memberPrivilegeBean.getData().getGoodsList() != null) {
                        memberProvilegeAdapter = new MemberProvilegeAdapter(this, memberPrivilegeBean.getData().getGoodsList(), R.layout.adapter_home_advise);
                        recyclerViewOne.setAdapter(memberProvilegeAdapter);
                    }
                    // The label and the approval extra both use this value, so they stay in step;
                    // a vip cost of "30" is shown as 30 followed by the label text.
                    money = memberPrivilegeBean.getData().getVip_cost();
                    tvMemberOpenMoney.setText(money + "元，立即开通");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching views that reset is about to null out.
        super.onDestroy();
        eventBus.unregister(this);
        ButterKnife.reset(this);
    }
}
