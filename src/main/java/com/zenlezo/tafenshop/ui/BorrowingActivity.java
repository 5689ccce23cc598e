/*
 * Lets the user pick a loan amount and a term on two seek bars, shows the computed totals and
 * submits the choice. initData reads the limits and rate from the launching intent, then
 * initSeeBar wires both bars. Each bar change updates userMoney or userDay, snaps values below the
 * minimum back up, and calls comDate to redraw the amounts. onViewClicked toggles the agreement
 * checkbox, opens the agreement page, or sends the request through BorrowingManager once amount,
 * term and checkbox all pass. The activity listens on the default EventBus from initView to
 * onDestroy, and a status-1 BORROWING event refreshes home data and closes the screen.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.BorrowingManager;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.RateUtils;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.text.DecimalFormat;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BorrowingActivity extends BaseActivity {
    private static final String TAG = "BorrowingActivity";
    @InjectView(R.id.borrowing_text_money)
    TextView borrowingTextMoney;
    @InjectView(R.id.seekbar)
    SeekBar seekBar;
    @InjectView(R.id.text_seekbar_min)
    TextView textSeekbarMin;
    @InjectView(R.id.text_seekbar_max)
    TextView textSeekbarMax;
    @InjectView(R.id.borrowing_text_count)
    TextView borrowingTextCount;
    @InjectView(R.id.borrowing_text_fwf)
    TextView borrowingTextFwf;
    @InjectView(R.id.borrowing_text_lx)
    TextView borrowingTextLx;
    @InjectView(R.id.borrowing_text_sjdz)
    TextView borrowingTextSjdz;
    @InjectView(R.id.borrowing_text_yhje)
    TextView borrowingTextYhje;
    @InjectView(R.id.borrowing_button_commit)
    Button borrowingButtonCommit;
    @InjectView(R.id.borrowing_text_xy_url)
    TextView borrowing_text_xy_url;
    @InjectView(R.id.borrowing_checkbox)
    ImageView borrowing_checkbox;
    @InjectView(R.id.seekbar_day)
    SeekBar seekbarDay;
    @InjectView(R.id.text_seekbar_min_day)
    TextView textSeekbarMinDay;
    @InjectView(R.id.text_seekbar_max_day)
    TextView textSeekbarMaxDay;
    @InjectView(R.id.borrowing_end_day)
    TextView borrowingEndDay;
    @InjectView(R.id.borrowing_end_money)
    TextView borrowingEndMoney;
    @InjectView(R.id.unit)
    TextView unit;
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    Intent intent;
    /**
     * Limits come from the launching intent; a missing extra leaves 0, so a bar would run from
     * zero and its minimum check would never reject anything.
     */
    private int maxBorrowMoney;
    private int maxDays;
    private int minBorrowMoney;
    private int minDays;
    private boolean checkboxXY = false;
    String userId;// 用户id
    BorrowingManager borrowingManager;
    /*用户选择天数*/
    int isDayCheck = 0;
    PromptDialog promptDialog;
    int moneyBorrowing;
    String rate;
    protected EventBus eventBus = EventBus.getDefault();

    /**
     * Current selection, written by the seek bar listeners and setDay, and read by comDate for the
     * totals and by the commit check.
     */
    private int userDay;
    private double userMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrowing;
    }

    @Override
    protected void initView() {
        // Views must be injected here before initData writes to them; the register call is paired
        // with unregister in onDestroy.
        ButterKnife.inject(this);
        eventBus.register(this);
    }

    @Override
    protected void initData() {
        userId = SPUtil.getString("user_id");
        intent = getIntent();
        maxBorrowMoney = intent.getIntExtra("maxBorrowMoney", 0);
        maxDays = intent.getIntExtra("maxDays", 0);
        minBorrowMoney = intent.getIntExtra("minBorrowMoney", 0);
        minDays = intent.getIntExtra("minDays", 0);
        // The same rate extra is kept twice: as text for the server request, and after
        // RateUtils.getRate as the factor comDate multiplies by.
        rate = "" + intent.getDoubleExtra("rate", 0);
        annualrate = RateUtils.getRate(intent.getDoubleExtra("rate", 0));


        borrowingTextMoney.setText("" + maxBorrowMoney);
        borrowingEndMoney.setText("您最低需借" + minBorrowMoney + "元");
        borrowingEndDay.setText("您最低需借" + minDays + "天");
        textSeekbarMinDay.setText(minDays + "天");
        // Both selections start at the maximum, and setDay may then round userDay: a maxDays of 45
        // becomes 60, shown as 2 months.
        userDay = maxDays;
        userMoney = maxBorrowMoney;
        setDay(userDay);
        promptDialog = new PromptDialog(this);
        borrowingManager = new BorrowingManager("BorrowingActivity", this, promptDialog);

        initSeeBar();
    }

    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BorrowingActivity.this.finish();
            }
        });
    }

    /**
     * Converts a day count into the displayed term and rewrites userDay. Above 30 days it rounds
     * up to whole 30-day months: 45 gives 45/30 = 1 plus 1 for the remainder 15, so the text shows
     * 2 and userDay becomes 60, while 60 stays 2. At 30 or below the term snaps to a limit: a
     * positive userDay up to minDays becomes minDays, anything else becomes maxDays.
     */
    public void setDay(int progress) {


        int mode = progress % 30;
        if (progress > 30) {
            int times = progress / 30;
            if (mode >= 1)
                times++;
            borrowingTextCount.setText("" + times);
            unit.setText("个月");
            userDay = times * 30;
        } else {
            if (userDay > 0 && userDay <= minDays) {
                borrowingTextCount.setText("" + minDays);
                userDay = minDays;
            } else {
                borrowingTextCount.setText("" + maxDays);
                userDay = maxDays;
            }
            unit.setText("天");
        }
    }

    /**
     * 初始化SeekBar
     */
    private void initSeeBar() {
        // The bar itself starts at 0, so the listener enforces minBorrowMoney; progress is set
        // before the listener is attached, so no callback fires here.
        seekBar.setMax(maxBorrowMoney);
        seekBar.setProgress(maxBorrowMoney);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                userMoney = progress;
                // setProgress re-enters this listener with the minimum, which overwrites userMoney
                // before this call continues: with a minimum of 100, dragging to 50 ends with
                // userMoney 100 and the text "100.0".
                if (progress < minBorrowMoney) {
                    seekBar.setProgress(minBorrowMoney);
                }
                borrowingTextMoney.setText("" + userMoney);
                comDate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbarDay.setMax(maxDays);
        seekbarDay.setProgress(maxDays);
        // Computes the totals once for the starting selection, because neither setProgress call
        // above reached a listener.
        comDate();
        seekbarDay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                userDay = progress;
                // setDay sees the raw progress first, so a positive progress below minDays already
                // becomes minDays in its else branch before the snap below re-enters this
                // listener.
                setDay(userDay);
                if (progress < minDays) {
                    seekbarDay.setProgress(minDays);
                }
                comDate();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initNetworks(String userid, String jk_money, String jk_date, String tokenkey) {
        // The request goes out only when the stored userId is non-empty; rate is the text form of
        // the intent's rate extra, not the converted annualrate.
        if (userId != null && !userId.equals(""))
            borrowingManager.getBorrowingServer(userid, jk_money, jk_date, tokenkey, rate);
        else
            ToastUtil.ShowToast("我的借款ID未找到,请重新登录再试!");

    }


    @OnClick({R.id.borrowing_button_commit, R.id.borrowing_text_xy_url, R.id.borrowing_checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.borrowing_checkbox:
                if (checkboxXY) {
                    // checkboxXY and the image are changed together, so the image matches the flag
                    // the commit check reads.
                    borrowing_checkbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    checkboxXY = false;
                } else {
                    borrowing_checkbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    checkboxXY = true;
                }
                break;
            case R.id.borrowing_text_xy_url:
                intent = new Intent(this, PublicWebActivity.class);
                intent.putExtra("URL", "http://www.loanshop.example/agreement/loanAgreement.html?jkid=");
                startActivity(intent);
                break;
            case R.id.borrowing_button_commit:
                // Amount and term are checked against the minimums before the agreement; the
                // amount is sent as the text of a double (500 becomes "500.0") and the term as
                // whole days.
                if (userMoney >= minBorrowMoney && userDay >= minDays) {
                    if (checkboxXY) {
                        final String tokenkey = submitTokenkey();
                        initNetworks(userId, String.valueOf(userMoney), String.valueOf(userDay), tokenkey);
                    } else
                        ToastUtil.ShowToast("请阅读并同意借款与还款协议");
                } else {
                    ToastUtil.ShowToast("借款金额或时间不符合");
                }

                break;
        }
    }

    /**
     * Factor from RateUtils.getRate, assigned in initData; comDate uses the 0 initializer if it
     * runs earlier.
     */
    double annualrate = 0;

    public void comDate() {
        // The added amount is userMoney × annualrate × userDay, and the total adds it to
        // userMoney: with a factor of 0.0005, 1000 over 30 days gives 15.00 and a total of
        // 1015.00. Each value is formatted to two decimals, and a bare ".00" result is shown as
        // "0.00".
        DecimalFormat df = new DecimalFormat("#0.00");//格式化小数
        double lxString = userMoney * annualrate * (userDay);
        String formlx;
        if (df.format(lxString).equals(".00"))
            formlx = "0.00";
        else
            formlx = df.format(lxString);
        String formsjdz;
        if (df.format(userMoney).equals(".00"))
            formsjdz = "0.00";
        else
            formsjdz = df.format(userMoney);
        borrowingTextSjdz.setText("¥" + formsjdz);
        // This label shows userMoney unformatted, so 1000 appears as "1000.0" beside the
        // two-decimal amount.
        borrowingTextLx.setText("本金" + userMoney + "+利息" + formlx);
        double yhjeString = userMoney + lxString;
        String s;
        if (df.format(yhjeString).equals(".00"))
            s = "0.00";
        else
            s = df.format(yhjeString);
        borrowingTextYhje.setText("¥" + s);
    }

    /**
     * 网络回应分发
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 with the BORROWING type is handled. The home refresh needs a non-empty
        // userId, and finish waits 1300 ms on a Handler created here.
        switch (event.status) {
            case 1:
                if (event.status_type == "BORROWING") {
                    if (userId != null && !userId.equals(""))
                        new RefreshHomeTask("BorrowingActivity", userId).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1300);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in initView, so the finished activity gets no more
        // events; the dialog is dismissed only if initData created it.
        eventBus.unregister(this);
        if (promptDialog != null)
            promptDialog.dismiss();
    }
}
