/*
 * Shows the credit amount passed in, plus two rows: one gates borrowing on cached verification
 * results, the other opens a web page. initView binds the views and fills the amount from the
 * "amt" extra. initData loads the verification flags and loan state from ACache into fields. The
 * click handlers in setListener read those fields, so a click sees the values loaded at setup
 * time. Borrowing needs every required flag at "1", at least one of the two shopping checks at
 * "1", and a loan state of "-1". Otherwise the user is sent to the certification center or shown a
 * toast.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.ACache;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.LineControllerView;

import java.io.InputStream;

public class AvailableCreditActivity extends BaseActivity {

    @InjectView(R.id.linear_back)
    LinearLayout linearBack;
    @InjectView(R.id.frame_my_main)
    FrameLayout frameMyMain;
    @InjectView(R.id.my_relati_main_top_title)
    RelativeLayout myRelatiMainTopTitle;
    @InjectView(R.id.imageView25)
    ImageView imageView25;
    @InjectView(R.id.my_put_text_money)
    TextView myPutTextMoney;
    @InjectView(R.id.line_I_Topup)
    LineControllerView lineITopup;//我要提现
    @InjectView(R.id.line_market)
    LineControllerView lineMarket;

    /**
     * These verification flags start as empty strings and are replaced in initData; the top-up
     * handler treats only "1" as passed.
     */
    String ACache_rzstatus = "";
    String ACache_isshenfen = "";
    String ACache_isjob = "";    // 职业
    String ACache_islianxi = "";    //联系人
    String ACache_isyyshang = "";    //运营商
    String ACache_sfzmrz = "";    //身份证
    String ACache_istaobaoyz = "";    // 淘宝验证
    String ACache_isjingdongyz = ""; //京东验证


    /**
     * The limits and rate are filled only when the borrow branch runs, just before they are sent
     * as extras to BorrowingActivity.
     */
    private int maxBorrowMoney; //最大可借金额


    private int maxDays;//最大可借天数

    private int minBorrowMoney;//最小可借金额

    private int minDays;//最小可借天数

    private double rate;//利率
    /**
     * The top-up handler compares this with "-1" to decide whether a new loan may start.
     */
    private String stateStr = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_available_credit;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        lineITopup.setImg(R.drawable.wytx);
        lineMarket.setImg(R.drawable.market);
        // The amount text is shown exactly as passed in the "amt" string extra, with no
        // formatting.
        myPutTextMoney.setText(getIntent().getStringExtra("amt"));


    }

    @Override
    protected void initData() {
        // One try covers every read, so an exception in any read skips the remaining ones; those
        // fields keep their earlier values and the stack trace is printed.
        try {
            ACache_rzstatus = ACache.get(this).getAsString("acache_rzstatus");
            ACache_isshenfen = ACache.get(this).getAsString("acache_isshenfen");
            // 职业
            ACache_isjob = ACache.get(this).getAsString("acache_isjob");

            // 联系人
            ACache_islianxi = ACache.get(this).getAsString("acache_islianxi");

            //运营商
            ACache_isyyshang = ACache.get(this).getAsString("acache_isyyshang");

            //身份证
            ACache_sfzmrz = ACache.get(this).getAsString("acache_sfzmrz");

            //淘宝
            ACache_istaobaoyz = ACache.get(this).getAsString("acache_istaobaoyz");

            //京东
            ACache_isjingdongyz = ACache.get(this).getAsString("acache_isjingdongyz");

            //-1：未申请借款
            InputStream stateStream = ACache.get(this).get("STATELOAN");
            // Turns the stream from the "STATELOAN" entry into text through ACache.read.
            stateStr=ACache.get(this).read(stateStream);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListener() {
        linearBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lineITopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six flags must all be "1", and either the Taobao or the JD flag must be "1". For
                // example, all six at "1" with Taobao "0" and JD "1" passes, while any one of the
                // six not being "1" leads to the certification center.
                if ("1".equals(ACache_rzstatus) && "1".equals(ACache_isshenfen) && "1".equals(ACache_isjob) && "1".equals(ACache_islianxi) && "1".equals(ACache_isyyshang) && "1".equals(ACache_sfzmrz) && ("1".equals(ACache_istaobaoyz) || "1".equals(ACache_isjingdongyz))) {
                    if(stateStr.equals("-1")){
                        // Each limit is parsed from its cached string at click time, e.g. a cached
                        // "500" gives 500; the rate is parsed as a double.
                        maxBorrowMoney=Integer.parseInt(ACache.get(AvailableCreditActivity.this).getAsString("MAXMONEY"));
                        maxDays=Integer.parseInt(ACache.get(AvailableCreditActivity.this).getAsString("MAXDAY"));
                        minBorrowMoney=Integer.parseInt(ACache.get(AvailableCreditActivity.this).getAsString("MINMONEY"));
                        minDays=Integer.parseInt(ACache.get(AvailableCreditActivity.this).getAsString("MINDAY"));
                        rate=Double.parseDouble(ACache.get(AvailableCreditActivity.this).getAsString("RATE"));
                        Intent intent=new Intent(AvailableCreditActivity.this,BorrowingActivity.class);
                        intent.putExtra("maxBorrowMoney",maxBorrowMoney);
                        intent.putExtra("maxDays",maxDays);
                        intent.putExtra("minBorrowMoney",minBorrowMoney);
                        intent.putExtra("minDays",minDays);
                        intent.putExtra("rate",rate);
                        startActivity(intent);
                        // Finishing after the launch removes this screen, so going back from
                        // BorrowingActivity does not return here; the certification branch does
                        // the same.
                        finish();
                    }else {
                        ToastUtil.ShowToast("有借款正在进行中");
                    }
                } else {

                    Intent intent = new Intent(AvailableCreditActivity.this, CertificationCenterActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
        lineMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AvailableCreditActivity.this, PublicWebActivity.class);
                // The page URL comes from the SPUtil key "SUPERLOAN", and unlike the About Us
                // contract page no title extra is passed.
                intent.putExtra("URL", SPUtil.getString("SUPERLOAN"));
                startActivity(intent);
            }
        });
    }
}
