/*
 * Shows one loan's borrower details and makes the user tick the loan-agreement and risk-notice
 * boxes before MyYaoPutMoneyActivity can be opened. initView binds the views, registers with
 * EventBus, reads the user id from SPUtil and the loan id and type from the intent, then asks
 * BorrowerDetailLineManger to fetch the details. The answer comes back as a MyEvents in onEvent,
 * which hands the bean to setData to fill the text rows, the head image and the video address. The
 * type extra decides which controls show, and onViewClicked dispatches the bound clicks by view id
 * using the checkbox flags and Movie set elsewhere.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.BorrowerDetailsLineBean;
import com.zenlezo.tafenshop.ui.manager.BorrowerDetailLineManger;
import com.zenlezo.tafenshop.ui.web.PublicWebActivity;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 借款人详情
 */
public class BorrowerDetailsLineActivity extends BaseActivity{
    /**
     * Passed to the manager as its first argument and used as the log tag when the agreement links
     * are opened.
     */
    private static final String TAG = "BorrowerDetailsLineActi";

    /**
     * These view fields are package-private rather than private because the $$ViewInjector class
     * in the same package assigns them directly.
     */
    @InjectView(R.id.borrower_name_text)
    TextView borrowerNameText;
    @InjectView(R.id.borrower_mian_crad_text)
    TextView borrowerMainCradText;
    @InjectView(R.id.text_borrower_name_1)
    TextView textBorrowerName1;
    @InjectView(R.id.borrower_money_name)
    TextView borrowerMoneyName;
    @InjectView(R.id.borrower_crad_text)
    TextView borrowerCradText;
    @InjectView(R.id.borrower_jkje_text)
    TextView borrowerJkjeText;
    @InjectView(R.id.borrower_jkqx_text)
    TextView borrowerJkqxText;
    @InjectView(R.id.borrower_hkfs_text)
    TextView borrowerHkfsText;
    @InjectView(R.id.borrower_hkbx_text)
    TextView borrowerHkbxText;
    @InjectView(R.id.text_borrower_name_2)
    TextView textBorrowerName2;
    @InjectView(R.id.porrower_zxsm_botton)
    TextView porrowerZxsmBotton;
    @InjectView(R.id.borrower_sjksmz_text)
    TextView borrowerSjksmzText;
    @InjectView(R.id.borrower_sfwdhmd_text)
    TextView borrowerSfwdhmdText;
    @InjectView(R.id.borrower_fyhmd_text)
    TextView borrowerFyhmdText;
    @InjectView(R.id.borrower_cradhmd_text)
    TextView borrowerCradhmdText;
    @InjectView(R.id.borrower_jrjgthjl_text)
    TextView borrowerJrjgthjlText;
    @InjectView(R.id.borrower_thjl_text)
    TextView borrowerThjlText;
    @InjectView(R.id.borrower_dsjl_text)
    TextView borrowerDsjlText;
    @InjectView(R.id.borrower_zmxyf_text)
    TextView borrowerZmxyfText;
    @InjectView(R.id.appcove_checkbox)
    ImageView appcoveCheckbox;
    @InjectView(R.id.appcove_checkbox1)
    ImageView appcoveCheckbox1;
    @InjectView(R.id.button_commit)
    Button buttonCommit;
    @InjectView(R.id.mian1)
    RelativeLayout mian1;
    @InjectView(R.id.realt_jkxy)
    RelativeLayout realtJkxy;
    @InjectView(R.id.approce_text_xy_url)
    TextView approvceTextXYUrl;
    @InjectView(R.id.mian2)
    RelativeLayout mian2;
    @InjectView(R.id.approce_text_xy_url1)
    TextView approceTextTyUrl1;
    @InjectView(R.id.linear_show)
    LinearLayout linearShow;
    @InjectView(R.id.relat_v)
    RelativeLayout relatV;
    @InjectView(R.id.imageView34)
    CircleImageView ciimg;
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;


    /**
     * 管理者
     */
    BorrowerDetailLineManger borrowerDetailLineManger;
    /**
     * 获取到的数据
     */
    BorrowerDetailsLineBean borrowerDetailsLineBean;
    /**
     * 数据转跳
     */
    Intent intent;
    /**
     * 借款id
     */
    String jkid;
    /**
     * 是否勾选了协议
     */
    private boolean checkboxXY = false;

    /**
     * 风险提示
     */

    private boolean checkboxFX = false;
    /**
     * 类型id
     */
    String type;
    /**
     * 用户id
     */

    String userId;

    /**
     * eventbus
     */
    protected EventBus eventBus = EventBus.getDefault();
    /**
     * 提示框架
     */
    PromptDialog promptDialog;


    /**
     * 视频播放地址
     */
    String Movie = null;


    /**
     * Every id the injector looks up must exist in this layout, or inject fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_borrower_details_line;
    }

    @Override
    protected void initView() {
        // The order matters. inject must come first because initData changes the visibility of
        // injected views. Registration comes before the request so the manager's reply event is
        // not missed. initData must run before initNetworks because it sets jkid and userId and
        // creates borrowerDetailLineManger.
        ButterKnife.inject(this);
        eventBus.register(this);
        initData();
        initNetworks(jkid, userId);
    }

    @Override
    protected void initData() {
        // If this comes back null or empty, initNetworks skips the request and shows a toast
        // instead.
        userId = SPUtil.getString("user_id");

        intent = getIntent();
        type = intent.getStringExtra("type");
        jkid = intent.getStringExtra("loanIds");

        //用类型判断是哪一种
        switch (type) {
            case "1":
                buttonCommit.setVisibility(View.GONE);
                mian1.setVisibility(View.GONE);
                appcoveCheckbox1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                checkboxFX = true;
                break;
            case "2":
                buttonCommit.setVisibility(View.GONE);
                mian1.setVisibility(View.GONE);
                appcoveCheckbox1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                checkboxFX = true;
                break;

            case "3":
                buttonCommit.setVisibility(View.GONE);
                mian1.setVisibility(View.GONE);
                relatV.setVisibility(View.GONE);
                appcoveCheckbox1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                checkboxFX = true;
                break;
            case "4":
                buttonCommit.setVisibility(View.GONE);
                mian1.setVisibility(View.GONE);
                appcoveCheckbox1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                checkboxFX = true;
                break;
            default:
                linearShow.setVisibility(View.GONE);
                break;
        }


        // The manager receives TAG, this activity and the dialog, and it must exist before
        // initNetworks calls it.
        promptDialog = new PromptDialog(this);
        borrowerDetailLineManger = new BorrowerDetailLineManger(TAG, this, promptDialog);
    }

    @Override
    protected void setListener() {
        // The back arrow only finishes this screen; no result is set.
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * These are the same seven ids that the injector wires to this method.
     */
    @OnClick({R.id.button_commit, R.id.appcove_checkbox, R.id.approce_text_xy_url, R.id.realt_jkxy, R.id.relat_v, R.id.appcove_checkbox1, R.id.approce_text_xy_url1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The commit checks run in a fixed order: loan id present, then the agreement box,
            // then the risk box. The first failing check shows its toast and stops. Only when all
            // three pass does this open MyYaoPutMoneyActivity with loanIds and finish, so going
            // back does not return here. For example, jkid "12" with checkboxXY true and
            // checkboxFX false shows the risk-notice toast and opens nothing.
            case R.id.button_commit:
                intent = new Intent(this, MyYaoPutMoneyActivity.class);
                intent.putExtra("loanIds", jkid);
                if (jkid != null && !jkid.equals("")) {
                    if (checkboxXY) {
                        if (checkboxFX) {
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.ShowToast("请阅读并同意风险提示书");
                        }
                    } else {
                        ToastUtil.ShowToast("请阅读并同意借款协议");
                    }
                } else {
                    ToastUtil.ShowToast("借款人ID未找到");
                }
                break;
            case R.id.appcove_checkbox:
                // Each tap flips checkboxXY and swaps the drawable to match, keeping image and
                // flag in step. The flag starts false, so the user must tick the agreement on
                // every visit.
                if (checkboxXY) {
                    appcoveCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    checkboxXY = false;
                } else {
                    appcoveCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    checkboxXY = true;
                }
                break;
            // Opens the agreement page in PublicWebActivity with the current jkid appended as the
            // jkid query value. realt_jkxy below opens the same address, so the text link and its
            // row lead to one page.
            case R.id.approce_text_xy_url:
                intent = new Intent(this, PublicWebActivity.class);
                intent.putExtra("URL","http://www.lending-app.example/agreement/loanAgreement.html" + "?jkid=" + jkid);
                Logger.e(TAG,"http://www.lending-app.example/agreement/loanAgreement.html" + "?jkid=" + jkid);
                startActivity(intent);

                break;
            case R.id.realt_jkxy:
                intent = new Intent(this, PublicWebActivity.class);
                intent.putExtra("URL", "http://www.lending-app.example/agreement/loanAgreement.html" + "?jkid=" + jkid);
                Logger.e(TAG,"http://www.lending-app.example/agreement/loanAgreement.html" + "?jkid=" + jkid);
                startActivity(intent);
                break;
            // Movie is only set after setData has run with a non-null video address, so a tap
            // before the details arrive shows the no-video toast. Otherwise the address goes to an
            // external player through ACTION_VIEW with the video/mp4 type.
            case R.id.relat_v:
                // 交给系统播放器播放视频
                if (Movie != null && !Movie.equals("")) {
                    Uri uri = Uri.parse(Movie);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/mp4");
                    startActivity(intent);
                } else {
                    ToastUtil.ShowToast("未找到视频");
                }
                break;
            // The same toggle as the agreement box, but for checkboxFX. For types 1 to 4 the box
            // starts ticked, so the first tap clears it.
            case R.id.appcove_checkbox1:
                if (checkboxFX) {
                    appcoveCheckbox1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_no));
                    checkboxFX = false;
                } else {
                    appcoveCheckbox1.setImageDrawable(getResources().getDrawable(R.drawable.checkbox_yes));
                    checkboxFX = true;
                }
                break;
            // The risk-notice page is opened without any loan id.
            case R.id.approce_text_xy_url1:
                intent = new Intent(this, PublicWebActivity.class);
                intent.putExtra("URL", "http://www.lending-app.example/agreement/riskwarning.html");
                startActivity(intent);
                break;

        }

    }

    /**
     * 数据填充
     */
    public void setData(BorrowerDetailsLineBean data) {
        // Everything sits inside the getData() null check, so a response without data leaves the
        // screen unchanged. A row whose getter returns null keeps its previous text. Name and idno
        // each fill two views.
        if (data.getData() != null) {
            if (data.getData().getVideo_address() != null) {
                Movie = data.getData().getVideo_address();
            }
            if (data.getData().getHead_image() != null) {
                Glide.with(this).load(data.getData().getHead_image())
                        .into(ciimg);
            }
            if (data.getData().getName() != null) {
                borrowerMoneyName.setText(data.getData().getName());
                borrowerNameText.setText(data.getData().getName());
            }
            if (data.getData().getIdno() != null) {
                borrowerMainCradText.setText(data.getData().getIdno());
                borrowerCradText.setText(data.getData().getIdno());
            }
            // The "#0.00" pattern prints two decimals and at least one integer digit. For example,
            // "1234.5" parses to 1234.5 and is shown as "1234.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            if (data.getData().getAct_loanmoney() != null) {
                String usablecreditlimit = data.getData().getAct_loanmoney();
                // Empty or ".00" amounts become "0.00" before parsing. Any other non-numeric text
                // makes Double.parseDouble throw NumberFormatException.
                if (usablecreditlimit == null || usablecreditlimit.equals("") || usablecreditlimit.equals(".00")) {
                    usablecreditlimit = "0.00";
                }
                Double money = Double.parseDouble(usablecreditlimit);
                borrowerJkjeText.setText(df.format(money));
            }
            // The loan term is shown as the raw value followed by 天, and the repayment mode is
            // fixed text.
            borrowerJkqxText.setText(data.getData().getLoan_days() + "天");
            borrowerHkfsText.setText("一次性还本付息");
            // The principal-plus-interest value is a double here. For example, 1050.0 is formatted
            // to "1050.00" and shown as "1050.00元".
            double mysucceedString = data.getData().getBenxi_moeny();
            String s;
            if (df.format(mysucceedString).equals(".00")) {
                s = "0.00";
            } else {
                s = df.format(mysucceedString);
            }
            borrowerHkbxText.setText(s + "元");
            // These five rows are fixed text and are not read from data.
            borrowerSjksmzText.setText("已实名");
            borrowerSfwdhmdText.setText("否");
            borrowerFyhmdText.setText("否");
            borrowerCradhmdText.setText("否");
            borrowerJrjgthjlText.setText("B");
            if (data.getData().getTonghua() != null) {
                borrowerThjlText.setText(data.getData().getTonghua());
            }
            if (data.getData().getDianshang() != null) {
                borrowerDsjlText.setText(data.getData().getDianshang());
            }
            if (data.getData().getZm_score() != null) {
                borrowerZmxyfText.setText(data.getData().getZm_score());
            }
        }
    }

    /**
     * The guard reads the field userId while the request is given the parameter userid; initView
     * passes the field, so both hold the same value. When either id is null or empty, a toast asks
     * the user to log in again and no request is made, so onEvent never fires for this screen.
     */
    private void initNetworks(String jkid, String userid) {

        if (userId == null || userId.equals("") || jkid == null || jkid.equals("")) {
            ToastUtil.ShowToast("我的详情ID未找到,请重新登录再试!");
        } else {
            borrowerDetailLineManger.getBorrowerDetailLineServer(jkid, userid);
        }
    }

    /**
     * Receives the manager's result. Only status 1, together with the status_type check, is acted
     * on: the payload is cast to BorrowerDetailsLineBean, kept in borrowerDetailsLineBean and
     * rendered by setData. A null payload is skipped, and other statuses are ignored.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                if (event.status_type == "BORROWERDERAILLINE") {
                    if (event.something != null) {
                        borrowerDetailsLineBean = (BorrowerDetailsLineBean) event.something;
                        setData(borrowerDetailsLineBean);
                    }
                }

                break;

            default:

                break;
        }
    }

    /**
     * This unregister pairs with the register in initView. Without it, the bus would keep
     * delivering events to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

}
