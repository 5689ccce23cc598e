/*
 * Shows the user's total assets, withdrawable balance and invite earnings, and starts withdrawals
 * from them. initData reads the stored user id and asks MyWealthManager for the wealth data.
 * onEvent takes MyEvents from EventBus: a MYWEALTH event stores userWealthBean and fills the
 * labels, and TIXIAN events move on to other screens after a delay. The withdraw click depends on
 * userWealthBean set by that event; until it arrives the user only gets a toast. Registration with
 * EventBus in initView is paired with unregistration in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.UserWealthBean;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.MyWealthManager;
import com.zenlezo.tafenshop.ui.manager.TixianManager;
import com.zenlezo.tafenshop.utils.Formatdou;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ShowDialog;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.LineControllerView;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/* 名       称：我的财富
*/

public class MyWealthActivity extends BaseActivity {

    private static final String TAG = "MyWealthActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;//顶部标题栏
    @InjectView(R.id.img_eye)
    ImageView imgEye;//总资产显示按钮
    @InjectView(R.id.tv_total_earn_money)
    TextView tvTotalEarnMoney;
    @InjectView(R.id.rela_center)
    RelativeLayout relaCenter;
    @InjectView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @InjectView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @InjectView(R.id.line_withdrawal_record)
    LineControllerView lineWithdrawalRecord;
    @InjectView(R.id.line_invite_record)
    LineControllerView lineInviteRecord;
    @InjectView(R.id.rela_invite_user_vertify)
    RelativeLayout relaInviteUserVertify;
    @InjectView(R.id.img_invest_zjmx)
    ImageView imgInvestZjmx;
    @InjectView(R.id.tv_invite_user_vertify)
    TextView tvInviteUserVertify;
    @InjectView(R.id.img_invite)
    ImageView imgInvite;

    private Intent intent;

    private MyWealthManager myWealthManager;

    private UserWealthBean userWealthBean;

    /**
     * Starts empty, so a missing stored id fails the non-empty checks in initData and in the
     * withdraw-success path.
     */
    private String userId = "";

    /**
     * Created in initData and shared with both the wealth and the withdrawal managers.
     */
    private PromptDialog promptDialog = null;

    /**
     * True while the total amount is shown in plain text. Each tap on the eye icon flips it.
     */
    private boolean mbDisplayFlg = true;

    private EventBus eventBus = EventBus.getDefault();   //EventBus实例

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wealth;
    }

    @Override
    protected void initView() {
        // Must run before the two setImg calls and before setListener, which use the bound fields.
        ButterKnife.inject(this);
        // Without this registration onEvent never receives the results, and userWealthBean stays
        // null.
        eventBus.register(this);
        lineWithdrawalRecord.setImg(R.drawable.borrowing_fwf_logo);//设置小图片
        lineInviteRecord.setImg(R.drawable.bowse_history);//设置小图片
    }

    @Override
    protected void initData() {
        userId = SPUtil.getString("user_id");//获取用户Id

        promptDialog = new PromptDialog(this);//在当前界面注册

        // With no user id, no request is sent and the labels keep their layout values.
        if (userId != null && !userId.equals("")) {
            //请求后台数据
            myWealthManager = new MyWealthManager(TAG, MyWealthActivity.this, promptDialog);
            myWealthManager.getMyWealthServer(userId);
        } else {
            ToastUtil.ShowToast("我的财富ID未找到,请重新登录再试!");
        }
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @OnClick({R.id.img_eye, R.id.tv_withdraw, R.id.line_withdrawal_record, R.id.line_invite_record, R.id.img_invite})
    public void onViewClicked(View view) {
        // The five cases match the ids in the @OnClick list. Any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.img_eye:
                // When shown, the tap masks the amount with a password transformation and switches
                // to the red eye. When hidden, it restores plain text with
                // HideReturnsTransformationMethod and the white eye.
                if (mbDisplayFlg) {
                    imgEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_red));
                    tvTotalEarnMoney.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                } else {
                    imgEye.setImageDrawable(getResources().getDrawable(R.drawable.eye_white));
                    tvTotalEarnMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                }
                break;
            case R.id.tv_withdraw:       //点击"提现"按钮

                // Stays null when the dialog opens, so no toast shows then. Each failing branch
                // sets its own message.
                String ShowString = null;

                // The message is picked by the first missing level. No wealth data yet gives the
                // refresh message, data without a body gives the error message, and a body with no
                // useable amount gives the not-fetched message.
                if (userWealthBean != null) {
                    if (userWealthBean.getData() != null) {
                        if (userWealthBean.getData().getUseableMoney() != null) {

                            String ketje = userWealthBean.getData().getUseableMoney();//可提现余额

                            //判断金额是否有意义
                            Double mytxSum = Double.parseDouble((ketje != null && !ketje.equals("")) ? ketje : "0");
                            // Empty text counts as 0. For example, "9.5" gives 9.5 and shows the
                            // under-10 message, while "12" opens the dialog showing "12". Text
                            // that is not a number makes parseDouble throw NumberFormatException.
                            if (mytxSum >= 10) {
                                //提现对话框
                                showCrad(ketje);


                            } else {
                                ShowString = "您可提现金额不足10元,快邀请好友赚钱吧~";
                            }
                        } else {
                            ShowString = "我的财富提现金额未获取";
                        }
                    } else {
                        ShowString = "我的财富信息异常";
                    }
                } else {
                    ShowString = "刷新重试";
                }
                if (ShowString != null && !ShowString.equals("")) {
                    ToastUtil.ShowToast(ShowString);
                }

                break;
            case R.id.line_withdrawal_record:
                //提现记录
                intent = new Intent(MyWealthActivity.this, FundsCenterActivity.class);
                startActivity(intent);
                // This screen closes once the funds page opens, so Back does not return here. The
                // invite-record case does the same.
                finish();
                break;
            case R.id.line_invite_record:
                //邀请记录
                intent = new Intent(MyWealthActivity.this, WealthRecordActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.img_invite:
                //跳到邀请页
                intent = new Intent(MyWealthActivity.this, InviteActivity.class);
                startActivity(intent);
                // Unlike the two record pages, the invite page keeps this screen on the back
                // stack.
                break;
            default:
                break;
        }

    }

    /**
     * 提现对话框
     */
    public void showCrad(String ketje) {
        // Shows the raw useable amount and the 5 per withdrawal fee. Confirming sends the
        // withdrawal for userId, and its outcome comes back as a TIXIAN event in onEvent.
        // Cancelling only closes the dialog.
        final ShowDialog.Builder builder = new ShowDialog.Builder(MyWealthActivity.this);
        builder.setShow("您可提现" + ketje + "元,提现到银行卡每笔收取5元手续费");
        builder.setYes("确定");
        builder.setEsc("取消");

        builder.setYesButtononClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reuses the activity's promptDialog so the request's progress shows on this
                // screen.
                TixianManager tixianManager = new TixianManager(TAG, MyWealthActivity.this, promptDialog);
                tixianManager.getTixianServer(userId);
                builder.dismiss();
            }
        });

        builder.setNoButtononClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.dismiss();
            }
        });


        builder.create().show();

    }

    /**
     * EventBus接收数据
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 carries results, both wealth data and a withdrawal success. Status 3 with
        // TIXIAN sends the user to the member page. Other statuses are ignored.
        switch (event.status) {
            case 1:
                if (event.status_type == "MYWEALTH") {

                    Logger.e(TAG, event.errmsg);

                    // The cast needs event.something to be a UserWealthBean for MYWEALTH events.
                    // Storing it is what lets the withdraw button check the balance.
                    userWealthBean = (UserWealthBean) event.something;

                    if (userWealthBean.getData() != null) {

                        //赋值操作一定要非空,否则会闪退
                        tvTotalEarnMoney.setText(userWealthBean.getData().getTotalMoney());
                        // The useable amount is shown as the server sent it, with no formatting,
                        // unlike the invite amount below.
                        tvAccountBalance.setText("￥" + userWealthBean.getData().getUseableMoney());

                        String mytjyhsyString = userWealthBean.getData().getYaoQingMoney();
                        // A missing or empty invite amount becomes "0", so parseDouble gets a
                        // number to parse.
                        if (mytjyhsyString == null || mytjyhsyString.equals("")) {
                            mytjyhsyString = "0";
                        }

                        Double mytjyhsySum = Double.parseDouble(mytjyhsyString);
                        // When the formatter returns ".00", the label shows 0.00 instead. Any
                        // other result is shown as it is.
                        String s = Formatdou.formatdou(mytjyhsySum).equals(".00") ? "0.00" : Formatdou.formatdou(mytjyhsySum);
                        tvInviteUserVertify.setText("￥" + s);
                    }
                } else if (event.status_type == "TIXIAN") {
                    //提现成功后停留一段时间跳页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //刷新首页数据
                            if (userId != null && !userId.equals("")) {
                                // Runs 1300 ms after a withdrawal success. It first starts a
                                // home-data refresh when a user id exists, then opens the funds
                                // page and closes this screen.
                                RefreshHomeTask rk = new RefreshHomeTask(TAG, userId);
                                rk.start();
                            }

                            //停留页面1.3s
                            intent = new Intent(MyWealthActivity.this, FundsCenterActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1300);

                }
                break;
            case 3:
                if (event.status_type == "TIXIAN") {

                    // Logs the event's error message, then after the same 1300 ms opens the member
                    // page. It does not call finish, so this screen stays underneath.
                    Logger.e(TAG, event.errmsg);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //跳到会员页面
                            intent = new Intent(MyWealthActivity.this, MemberPrivilegeActivity.class);
                            startActivity(intent);
                        }
                    }, 1300);

                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a destroyed activity from still getting events. Handler
        // callbacks already posted are not cancelled, and they can still start activities.
        eventBus.unregister(this);  //解除绑定
    }
}
