/*
 * Shows a user's account summary figures and links to several detail screens. initView binds the
 * views, configures the pull-to-refresh header and starts the spinner. initData then asks
 * InvestPersonManager for the data, using the userId that initView read. The answer comes back
 * over EventBus as a MyEvents. onEvent hands a successful INVESTPERSON payload to setData, which
 * formats the amounts into the text views, and then stops the spinner. onViewClicked routes each
 * tapped row or button to another activity, and onDestroy undoes the EventBus and view bindings.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.InvestPersonBean;
import com.zenlezo.tafenshop.ui.manager.InvestPersonManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.NumAnim;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.text.DecimalFormat;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InvestPersonActivity extends BaseActivity {

    private static final String TAG = "InvestPersonActivity";

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.my_put_text_money)
    TextView myPutTextMoney;
    @InjectView(R.id.tv_invest_number)
    TextView tvInvestNumber;
    @InjectView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @InjectView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @InjectView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @InjectView(R.id.my_put_zzhk)
    TextView myPutZzhk;
    @InjectView(R.id.my_put_text_dhk)
    TextView myPutTextDhk;
    @InjectView(R.id.my_put_text_yhh)
    TextView myPutTextYhh;
    @InjectView(R.id.my_put_text_yyq)
    TextView myPutTextYyq;
    @InjectView(R.id.my_put_relat_yyq)
    RelativeLayout myPutRelatYyq;
    @InjectView(R.id.my_linear_list_mian)
    LinearLayout myLinearListMian;
    @InjectView(R.id.my_put_relat_zjmx)
    RelativeLayout myPutRelatZjmx;
    @InjectView(R.id.img_eye)
    ImageView imgRye;
    @InjectView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Read once in initView and sent by both the first request and every pull-to-refresh.
     */
    private String userId;
    /**
     * Shared by every navigation branch; each branch overwrites it before starting its activity.
     */
    private Intent intent;

    private EventBus eventBus = EventBus.getDefault();
    private InvestPersonManager investPersonManager;
    /**
     * Created in initData and handed to each InvestPersonManager. The refresh listener reads this
     * field when a pull happens, not when the listener is registered.
     */
    private PromptDialog promptDialog = null;

    /**
     * True while myPutTextMoney shows its amount in plain text. The eye icon flips it on each tap.
     */
    private boolean mbDisplayFlg = true;
    /**
     * Formatted available balance, e.g. "1234.50", saved by setData and passed as the "balance"
     * extra to the top-up and withdrawal screens. It stays empty until the first successful load.
     */
    private String acountSumString = "";
    /**
     * Set from the response in setData and forwarded alongside the balance.
     */
    private String bankName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_person;
    }

    @Override
    protected void initView() {
        // Must come first, because the refreshLayout and header calls below dereference injected
        // fields.
        ButterKnife.inject(this);
        eventBus.register(this);

        // initData depends on this value already being set when it sends its request.
        userId = SPUtil.getString("user_id");

        ProgressLayout header = new ProgressLayout(this);
        refreshLayout.setHeaderView(header);

        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setOverScrollHeight(200);
        // Only the pull-down refresh is used; loading more at the bottom is switched off.
        refreshLayout.setEnableLoadmore(false);
        // Shows the spinner as the screen opens. onEvent stops it when the INVESTPERSON result or
        // its failure arrives.
        refreshLayout.startRefresh();

        header.setColorSchemeResources(R.color.theme_red,R.color.Orange,R.color.Yellow,R.color.Blue);

        // Each pull builds a fresh InvestPersonManager and repeats the request made in initData.
        // The result returns through onEvent, not as a return value.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                investPersonManager = new InvestPersonManager("InvestPersonActivity",InvestPersonActivity.this,promptDialog);
                investPersonManager.getInvestPersonServer(userId);
            }
        });
    }

    @Override
    protected void initData() {

        // The dialog must exist before the manager, which receives it in its constructor.
        promptDialog = new PromptDialog(InvestPersonActivity.this);
        investPersonManager = new InvestPersonManager("InvestPersonActivity",this,promptDialog);
        investPersonManager.getInvestPersonServer(userId);
    }

    @Override
    protected void setListener() {
        // The title's back control opens MainActivity and finishes this screen, instead of just
        // returning to whatever screen came before.
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(InvestPersonActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.img_eye,R.id.rela_my_put_cs, R.id.rela_mine_invest, R.id.rela_invest_record, R.id.my_put_relat_zzfk,
            R.id.my_put_relat_dhk, R.id.my_put_relat_yhk, R.id.my_put_relat_yyq, R.id.my_put_relat_zjmx,R.id.tv_topup,R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // Each of the 11 ids in the OnClick list has a case below. The shared intent field is
        // overwritten in every navigation branch.
        switch (view.getId()) {
            case R.id.img_eye:
                // The first tap masks the amount with PasswordTransformationMethod and shows
                // eye_red. The next tap restores plain text with HideReturnsTransformationMethod
                // and eye_white, and so on alternately.
                if(mbDisplayFlg){
                    imgRye.setImageDrawable(getResources().getDrawable(R.drawable.eye_red));
                    myPutTextMoney.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                }else{
                    imgRye.setImageDrawable(getResources().getDrawable(R.drawable.eye_white));
                    myPutTextMoney.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                }
                break;

            case R.id.rela_my_put_cs:
                intent = new Intent(InvestPersonActivity.this,OverdueListActivity.class);
                startActivity(intent);
                break;
            //我的持续出借
            case R.id.rela_mine_invest:
                intent = new Intent(InvestPersonActivity.this,InvestmentListActivity.class);
                startActivity(intent);
                break;
            //出借记录
            case R.id.rela_invest_record:
               intent = new Intent(InvestPersonActivity.this,InvestRecordActivity.class);
                startActivity(intent);
                break;
            //充值
            case R.id.tv_topup:
                intent = new Intent(InvestPersonActivity.this,TopUpActivity.class);
                // Before the first setData, both extras carry the initial empty strings.
                intent.putExtra("balance",acountSumString);
                intent.putExtra("bankName",bankName);
                startActivity(intent);

                break;
            //提现
            case R.id.tv_withdraw:

                intent = new Intent(InvestPersonActivity.this, WithdrawalActivity.class);
                intent.putExtra("balance", acountSumString);
                intent.putExtra("bankName", bankName);
                startActivity(intent);

                break;
            // The four BorrowerDetailsRecordActivity rows differ only in the "type" extra: zzfk
            // sends "1", dhk "2", yhk "3" and yyq "4".
            case R.id.my_put_relat_zzfk:
                intent = new Intent(InvestPersonActivity.this,BorrowerDetailsRecordActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            //待还款
            case R.id.my_put_relat_dhk:
                intent = new Intent(InvestPersonActivity.this,BorrowerDetailsRecordActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            //已还款
            case R.id.my_put_relat_yhk:
                intent = new Intent(InvestPersonActivity.this,BorrowerDetailsRecordActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.my_put_relat_yyq:
                intent = new Intent(InvestPersonActivity.this,BorrowerDetailsRecordActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.my_put_relat_zjmx:
                intent = new Intent(InvestPersonActivity.this,FundsCenterActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void setData(InvestPersonBean bean){
        // DecimalFormat's default HALF_EVEN rounding applies, so 0.125 prints as 0.12 and 1234.5
        // as 1234.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        // A null bean or null data leaves every view, and both saved strings, unchanged.
        if(bean != null){
            if(bean.getData() != null){
                //可用余额
                String acountString = bean.getData().getInvestUsableSum();
                // A null or empty balance counts as zero. Any other non-numeric text makes
                // parseDouble throw NumberFormatException.
                if (acountString == null || acountString.equals("")) acountString = "0";
                Double acountSum = Double.parseDouble(acountString);
                acountSumString = df.format(acountSum).equals(".00") ? "0.00" : df.format(acountSum);
                tvAccountBalance.setText(acountSumString + "元");
                bankName = bean.getData().getBankName();
                //累计出借
                double sumstring = bean.getData().getGeneralAudit();
                String formatsum = df.format(sumstring).equals(".00") ? "0.00" : df.format(sumstring);
                // Totals above 1 go to NumAnim as a float parsed back from the formatted text; for
                // example, 1500 animates toward 1500.0. A total of 0.5 is written directly as
                // 0.50.
                if(sumstring > 1){
                    NumAnim.startAnim(myPutTextMoney,Float.parseFloat(formatsum),500);
                }else{
                    myPutTextMoney.setText(formatsum);
                }
                //出借笔数
                int penstring = bean.getData().getInvestmentPen();
                tvInvestNumber.setText(penstring+"");
                //总收益
                if(bean.getData().getTotalIncome() != null){
                    // Reached only when income is non-null. Otherwise tvTotalMoney keeps its
                    // previous text.
                    String mkzeString = bean.getData().getTotalIncome();
                    if (mkzeString == null || mkzeString.equals("")) mkzeString = "0";
                    Double mkzeSum = Double.parseDouble(mkzeString);
                    String s = df.format(mkzeSum).equals(".00") ? "0.00" : df.format(mkzeSum);
                    tvTotalMoney.setText(s);
                }

                //待回款
                String forprtSum = "";
                // forprtSum stays empty when the amount is null, so the row then shows 元 followed
                // only by the count.
                if(bean.getData().getPendingRepaymentTotalMoney() != null){
                    String prtString = bean.getData().getPendingRepaymentTotalMoney();
                    if (prtString == null || prtString.equals("")) prtString = "0";
                    Double prtSum = Double.parseDouble(prtString);
                    forprtSum = df.format(prtSum).equals(".00") ? "0.00" : df.format(prtSum);
                }
                myPutTextDhk.setText(forprtSum+"元" +"/" + bean.getData().getPendingRepayment()+"笔");

                //已回款
                String fortaSum = "";
                // The same pattern applies here: a null amount leaves fortaSum empty, but the
                // count is still written.
                if(bean.getData().getRepaymentTotalAmount() != null){
                    String taString = bean.getData().getRepaymentTotalAmount();
                    if (taString == null || taString.equals("")) taString = "0";
                    Double taSum = Double.parseDouble(taString);
                    fortaSum = df.format(taSum).equals(".00") ? "0.00" : df.format(taSum);
                }
                myPutTextYhh.setText( fortaSum + "元" +"/" + bean.getData().getRepaymentAmount()+"笔");
                //逾期还款
                double tmstring = bean.getData().getOverTotalMoney();
                String s = df.format(tmstring).equals(".00") ? "0.00" : df.format(tmstring);
                myPutTextYyq.setText(s + "元" +"/" + bean.getData().getOverduePen()+"笔");

            }
        }

    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only statuses 1 and 5 are handled. Other statuses, and events carrying another
        // status_type, are ignored.
        switch (event.status) {
            case 1:
                if (event.status_type == "INVESTPERSON") {
                    // A success with a null payload skips setData but still stops the spinner.
                    if (event.something != null) {
                        InvestPersonBean investPersonBean = (InvestPersonBean)event.something;
                        setData(investPersonBean);
                    }
                    refreshLayout.finishRefreshing();
                }
                break;
            case 5:
                // Status 5 tagged INVESTPERSON (a failed load) only stops the spinner.
                if(event.status_type == "INVESTPERSON"){
                    refreshLayout.finishRefreshing();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first means no later event reaches onEvent, which uses refreshLayout, once
        // reset has nulled that field.
        eventBus.unregister(this);
        ButterKnife.reset(this);

        // promptDialog is null only if initData never ran.
        if (promptDialog != null)
            promptDialog.dismiss();
    }

}
