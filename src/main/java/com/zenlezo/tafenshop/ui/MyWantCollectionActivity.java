/*
 * Shows one overdue borrower's collection details and lets the user dial or text that borrower.
 * initView binds the views and registers with EventBus. It then reads borrowID and investorID from
 * the intent and asks WantCollectManager to fetch the details. onEvent takes a MyEvents with
 * status 1 and a non-null payload and passes it to setData. setData caches the bean, fills the
 * text fields and builds two list adapters. The click handlers read the cached bean, so they do
 * nothing until data has arrived. The activity unregisters from EventBus in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.MyMantCYAdapter;
import com.zenlezo.tafenshop.adapter.MyMantTXAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.WantCollectBean;
import com.zenlezo.tafenshop.bean.WantCollectTXBean;
import com.zenlezo.tafenshop.ui.manager.WantCollectManager;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.PutSMSUtils;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWantCollectionActivity extends BaseActivity {
    private static final String TAG = "MyWantCollectionActivity";
    @InjectView(R.id.my_want_logo_img)
    CircleImageView myWantLogoImg;
    @InjectView(R.id.my_want_name)
    TextView myWantName;
    @InjectView(R.id.my_want_phone)
    TextView myWantPhone;
    @InjectView(R.id.my_want_bj_text)
    TextView myWantBjText;
    @InjectView(R.id.my_want_zlx_text)
    TextView myWantZlxText;
    @InjectView(R.id.my_want_yq_text)
    TextView myWantYqText;
    @InjectView(R.id.my_want_button_rela_call)
    RelativeLayout myWantButtonRelaCall;
    @InjectView(R.id.my_want_button_rela_sms)
    RelativeLayout myWantButtonRelaSms;
    @InjectView(R.id.my_want_yh)
    ListViewForScrollView myWantYh;
    @InjectView(R.id.my_want_cy)
    ListViewForScrollView myWantCy;
    /**
     * Reused field: it first holds the launching intent, then each dial or SMS intent built on
     * click.
     */
    Intent intent;
    /**
     * getStringExtra returns null when the extra is missing, so these "" defaults do not survive
     * initData.
     */
    String borrowID = "";
    String investorID = "";
    /**
     * Overdue days, set in setData and passed to the SMS text. It stays 0 until data arrives.
     */
    int yqcount=0;
    MyMantCYAdapter myMantCYAdapterF;
    MyMantTXAdapter myMantTXAdapter;

    PromptDialog promptDialog;
    WantCollectManager wantCollectManager;
    /**
     * Null until setData runs. Both click branches check it before they read any field.
     */
    WantCollectBean wantCollectBean = null;
    protected EventBus eventBus = EventBus.getDefault();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_want_collect;
    }

    @Override
    protected void initView() {
        // Must run first: until inject, every view field is null.
        ButterKnife.inject(this);
        // Registering before the fetch means a result posted while the request runs is still
        // delivered here.
        eventBus.register(this);
        // initData must come before the fetch, since it reads the ids and creates
        // wantCollectManager; without it the next line throws NullPointerException.
        initData();
        wantCollectManager.getWantCollectServer(borrowID, investorID);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        borrowID = intent.getStringExtra("borrowID");
        investorID = intent.getStringExtra("investorID");
        promptDialog = new PromptDialog(this);
        // The manager gets this activity's tag, the activity itself and the prompt dialog.
        wantCollectManager = new WantCollectManager(TAG, this, promptDialog);
    }

    /**
     * Left empty because ButterKnife attaches the click handlers.
     */
    @Override
    protected void setListener() {

    }

    @OnClick({R.id.my_want_button_rela_call, R.id.my_want_button_rela_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_want_button_rela_call:
                // An overdue user is required because the phone number comes from it.
                if (wantCollectBean != null && wantCollectBean.getData().getOverdueUser() != null) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + wantCollectBean.getData().getOverdueUser().getMobile_phone()));
                    // ACTION_DIAL only opens the dialer, so no CALL_PHONE permission is needed.
                    startActivity(intent);
                }
                break;
            case R.id.my_want_button_rela_sms:
                if (wantCollectBean != null && wantCollectBean.getData().getOverdueUser() != null) {
                    // Formats amounts with two decimals.
                    DecimalFormat df = new DecimalFormat("#0.00");
                    String cardusername = wantCollectBean.getData().getOverdueUser().getId_name();
                    String idno = wantCollectBean.getData().getOverdueUser().getId_number();
                    String mobilephone = wantCollectBean.getData().getOverdueUser().getMobile_phone();
                    double amout  = wantCollectBean.getData().getOverdueUser().getAct_loanmoney();
                    double overMoney = 0.00;
                    // A null or blank overdue amount counts as zero; a non-numeric string throws
                    // NumberFormatException.
                    if (wantCollectBean.getData().getOverdueUser().getOver_moeny()!=null && !wantCollectBean.getData().getOverdueUser().getOver_moeny().trim().isEmpty()){
                        overMoney = Double.parseDouble(wantCollectBean.getData().getOverdueUser().getOver_moeny());
                    }
                    double lx = wantCollectBean.getData().getOverdueUser().getAnnual_money();
                    // Total owed is loan amount plus overdue money plus annual money; for example,
                    // 1000 + 25.5 + 12 gives 1037.5, formatted as "1037.50".
                    double sumMoney = amout + overMoney + lx;
                    String s = df.format(sumMoney).equals(".00") ? "0.00" : df.format(sumMoney);
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + wantCollectBean.getData().getOverdueUser().getMobile_phone()));
                    // The message body is built from the overdue days, name, total, id number and
                    // phone, plus a trailing 1.
                    intent.putExtra("sms_body", PutSMSUtils.putSMS(yqcount,cardusername, s, idno, mobilephone,1));
                    startActivity(intent);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(MyEvents event) {
        // Only status 1 is handled; any other status is ignored.
        switch (event.status) {
            case 1:
                if (event.status_type == "WANTCOLLECT") {
                    if (event.something == null) {
                        //do nothing here
                    } else {
                        // The payload is cast to WantCollectBean, so a payload of another type
                        // throws ClassCastException.
                        WantCollectBean wantCollectBean = (WantCollectBean) event.something;
                        setData(wantCollectBean);
                    }
                }
                break;
        }
    }

    /**
     * Caches the bean before checking it, so clicks can use the bean once it has an overdue user.
     * Assumes getData() is non-null.
     */
    public void setData(WantCollectBean wantCollectBean) {
        this.wantCollectBean = wantCollectBean;
        if (wantCollectBean.getData().getOverdueUser() != null) {
            myWantName.setText(wantCollectBean.getData().getOverdueUser().getId_name());
            myWantPhone.setText(wantCollectBean.getData().getOverdueUser().getMobile_phone());
            DecimalFormat df = new DecimalFormat("#0.00");
            // The loan amount is shown with two decimals; for example, 1000 becomes "1000.00".
            double mytzsyString = wantCollectBean.getData().getOverdueUser().getAct_loanmoney();
            String formytzsySum;
            if (df.format(mytzsyString).equals(".00")) {
                formytzsySum = "0.00";
            } else {
                formytzsySum = df.format(mytzsyString);
            }
            myWantBjText.setText(formytzsySum);
            // Kept in a field so the SMS handler can include the overdue days.
            yqcount= wantCollectBean.getData().getOverdueUser().getOver_days();
            // Shows the overdue days as coloured text followed by a day unit.
            myWantYqText.setText(Html.fromHtml("<font color=\"#FF843F\">" + wantCollectBean.getData().getOverdueUser().getOver_days() + "</font>天"));

            double over = 0.00;
            // Annual money is turned into a string and parsed back, which gives the same double.
            double annual = Double.parseDouble(wantCollectBean.getData().getOverdueUser().getAnnual_money() +"");
            if (wantCollectBean.getData().getOverdueUser().getOver_moeny()!=null && !wantCollectBean.getData().getOverdueUser().getOver_moeny().trim().isEmpty()){
                over=Double.parseDouble( wantCollectBean.getData().getOverdueUser().getOver_moeny());

            }
            // Shown total is annual money plus overdue money, e.g. 12 + 25.5 gives "37.50"; a null
            // or blank overdue amount counts as zero.
            double sumLX = annual+over;
            String s = df.format(sumLX).equals(".00") ? "0.00" : df.format(sumLX);
            myWantZlxText.setText(s);

            // Builds two rows for the same borrower. They differ only in contact name and phone:
            // the first row uses the first contact pair, the second row the "02" pair.
            List<WantCollectTXBean> list = new ArrayList<>();
            WantCollectTXBean wantCollectTXBean1 = new WantCollectTXBean();
            wantCollectTXBean1.setCardusername(wantCollectBean.getData().getOverdueUser().getId_name());
            wantCollectTXBean1.setContactphone(wantCollectBean.getData().getOverdueUser().getContact_phone());
            wantCollectTXBean1.setIdno(wantCollectBean.getData().getOverdueUser().getId_number());
            wantCollectTXBean1.setOver_moeny(wantCollectBean.getData().getOverdueUser().getOver_moeny());
            wantCollectTXBean1.setReceived_amount(wantCollectBean.getData().getOverdueUser().getAct_holdmoney());
            wantCollectTXBean1.setContactname(wantCollectBean.getData().getOverdueUser().getContact_name());
            wantCollectTXBean1.setMobilephone(wantCollectBean.getData().getOverdueUser().getMobile_phone());
            wantCollectTXBean1.setOver_days(wantCollectBean.getData().getOverdueUser().getOver_days());
            wantCollectTXBean1.setActual_amount(wantCollectBean.getData().getOverdueUser().getAct_loanmoney());
            wantCollectTXBean1.setAnnual_money(wantCollectBean.getData().getOverdueUser().getAnnual_money());
            list.add(wantCollectTXBean1);
            WantCollectTXBean wantCollectTXBean2 = new WantCollectTXBean();
            wantCollectTXBean2.setCardusername(wantCollectBean.getData().getOverdueUser().getId_name());
            wantCollectTXBean2.setContactphone(wantCollectBean.getData().getOverdueUser().getContact_phone02());
            wantCollectTXBean2.setIdno(wantCollectBean.getData().getOverdueUser().getId_number());
            wantCollectTXBean2.setOver_moeny(wantCollectBean.getData().getOverdueUser().getOver_moeny());
            wantCollectTXBean2.setReceived_amount(wantCollectBean.getData().getOverdueUser().getAct_holdmoney());
            wantCollectTXBean2.setContactname(wantCollectBean.getData().getOverdueUser().getContact_name02());
            wantCollectTXBean2.setMobilephone(wantCollectBean.getData().getOverdueUser().getMobile_phone());
            wantCollectTXBean2.setOver_days(wantCollectBean.getData().getOverdueUser().getOver_days());
            wantCollectTXBean2.setActual_amount(wantCollectBean.getData().getOverdueUser().getAct_loanmoney());
            wantCollectTXBean2.setAnnual_money(wantCollectBean.getData().getOverdueUser().getAnnual_money());
            list.add(wantCollectTXBean2);

            myMantTXAdapter = new MyMantTXAdapter(this, list);
            myWantYh.setAdapter(myMantTXAdapter);

            // The second list shows the page data and also gets the whole bean.
            myMantCYAdapterF = new MyMantCYAdapter(this, wantCollectBean.getData().getPage().getData(), wantCollectBean);
            myWantCy.setAdapter(myMantCYAdapterF);
        } else {
            // Reached when the response has no overdue user: an error toast is shown and the views
            // keep their previous content.
            ToastUtil.ShowToast("信息有误,请稍后再试");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity; it pairs with the
        // register call in initView.
        eventBus.unregister(this);
    }
}
