/*
 * Shows one product, loads its details through a manager that answers on the default EventBus, and
 * lets the user add it to the cart or buy it now. initView registers for events and reads the
 * product id and user id, and initData requests the details. onEvent then fills the banner, the
 * price and name labels, the cart and favourite icons, and the description WebView. Bottom-sheet
 * dialogs let the user pick attribute values, each picked value adding its price to the shop
 * price. They also let the user choose a down-payment share and a number of periods, which
 * calulateSupplyMonth turns into per-period rows for a detail dialog. Nearly every action reads
 * goodsDetailBean, so it only works once the details event has arrived.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.DialogGoodsChoiceAdapter;
import com.zenlezo.tafenshop.adapter.GoodsDetailAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.CartBean;
import com.zenlezo.tafenshop.bean.GoodsDetailBean;
import com.zenlezo.tafenshop.bean.GoodsRefundBean;
import com.zenlezo.tafenshop.task.RefreshGoodsdetailTask;
import com.zenlezo.tafenshop.ui.manager.AddCartManager;
import com.zenlezo.tafenshop.ui.manager.GoodsDetailManager;
import com.zenlezo.tafenshop.ui.manager.SubmitCollectManager;
import com.zenlezo.tafenshop.utils.Formatdou;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.ListViewForScrollView;
import com.ysnows.page.PageBehavior;
import com.ysnows.page.PageContainer;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the attribute adapter's answer callback, which reports a picked value, and the page
 * container's top and bottom callbacks.
 */
public class GoodsDetailsActivity extends BaseActivity implements DialogGoodsChoiceAdapter.LCallBack, PageBehavior.OnPageChanged {
    private static final String TAG = "GoodsDetailsActivity";
    @InjectView(R.id.head_id)
    ActivityTitleView headId;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.linea_price)
    LinearLayout lineaPrice;
    @InjectView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @InjectView(R.id.txt1)
    TextView txt1;
    @InjectView(R.id.linea_instal_puchse)
    RelativeLayout lineaInstalPuchse;
    @InjectView(R.id.linea_choice_goods)
    RelativeLayout lineaChoiceGoods;
    @InjectView(R.id.tv_indicator)
    TextView tvIndicator;
    @InjectView(R.id.img1)
    ImageView img1;
    @InjectView(R.id.txt3)
    TextView txt3;
    @InjectView(R.id.img2)
    ImageView img2;
    @InjectView(R.id.txt4)
    TextView txt4;
    @InjectView(R.id.img3)
    ImageView img3;
    @InjectView(R.id.txt5)
    TextView txt5;
    @InjectView(R.id.txt_add_shoppingCart)
    TextView txtAddShoppingCart;
    @InjectView(R.id.txt_buy_now)
    TextView txtBuyNow;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.container)
    PageContainer pageContainer;
    @InjectView(R.id.img_collect)
    ImageView imgCollect;
    @InjectView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @InjectView(R.id.tv_shop_Price)
    TextView tvShopPrice;
    @InjectView(R.id.tv_instal_puchse)
    TextView tvInstalPuchse;

    /**
     * Gallery image URLs, rebuilt from each details event that carries a non-empty gallery.
     */
    private List<String> listimgs = new ArrayList<>();
    private PromptDialog promptDialog = null;
    private Intent intent;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Read from SPUtil in initView; the add-to-cart refresh runs only when this is non-empty.
     */
    private String userId = "";
    /**
     * Product id, taken from the "type_id" intent extra and sent with the details, collect and
     * cart requests.
     */
    private String goods_id = "";
    /**
     * Comma-joined ids of the chosen attribute values, rebuilt each time the choice dialog is
     * confirmed; empty means no attributes were sent.
     */
    private String goods_attr = "";
    private String typeId = "";

    /**
     * Ids of the checked attribute values in group order, rebuilt by answer; confirm accepts it
     * only when it holds one id per attribute group.
     */
    private List goodsAttr = new ArrayList<>();
    private GoodsDetailManager goodsDetailManager = null;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Label text in the choice dialog: attribute names when first built, then the picked values
     * after answer runs.
     */
    private String attrName = "";
    /**
     * Quantity in the choice dialog; reset to 1 on each opening and kept at 1 or more by the minus
     * button.
     */
    private int value = 1;

    /**
     * Sum of the prices of the checked attribute values, added to shopPrice to form the shown
     * total.
     */
    private double goodsPrice = 0;
    /**
     * Base price from the details response; the attribute totals and the installment figures are
     * derived from it.
     */
    private double shopPrice = 0.0;

    private Dialog dialog;
    private TextView goldNumberMore;
    private TextView goldNemberLess;
    private TextView goldNumberValue;

    private TextView txtGoodsPrice;
    private ImageView imgGoods;
    private DialogGoodsChoiceAdapter dialogGoodsChoiceAdapter;
    private TextView txtGoodsChoice;
    private TextView txtGoodsNum;

    private LayoutInflater layoutInflater;
    /**
     * These point at views inside the installment dialog and are rebound each time that dialog
     * opens.
     */
    private TextView tvSupplayMoney;
    private TagFlowLayout flFirstPay;
    private TagAdapter tagFirstAdapter;
    private TagFlowLayout flPeroidNumber;
    private TagAdapter tagPeroidAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_goods_details;
    }

    @Override
    protected void initView() {
        // Registration comes before the details request in initData, so the response event cannot
        // arrive unheard.
        eventBus.register(this);
        // Fields must be injected before initData and setListener touch pageContainer and headId.
        ButterKnife.inject(this);
        userId = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(this);
        goods_id = getIntent().getStringExtra("type_id");
        layoutInflater = LayoutInflater.from(this);

    }

    @Override
    protected void initData() {
        // The manager gets this activity's name as a tag, and its result comes back as a MyEvents
        // with status_type "GOODSDETAIL".
        goodsDetailManager = new GoodsDetailManager("GoodsDetailsActivity", this, promptDialog);
        goodsDetailManager.getGoodsDetailServer(goods_id, userId);
        // Replaces any page listener with one whose callbacks are empty, so page changes do
        // nothing visible here.
        pageContainer.setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {

            }

            @Override
            public void toBottom() {

            }

        });
    }

    /**
     * Starts at -1 and nothing in this class changes it; onPageStarted shows the loading prompt
     * only while it is negative.
     */
    int index = -1;

    /**
     * Turns on JavaScript and DOM storage, installs the client below, then loads the given URL;
     * called once for each details event.
     */
    private void initWeb(String Url) {

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay inside this WebView. Any other scheme goes to an ACTION_VIEW
                // intent, and if no app takes it, returning false hands the URL back to the
                // WebView.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webview.loadUrl(url);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.e(TAG, "加载中URL=" + url);
                // The prompt is shown only for pages whose URL contains this path; onPageFinished
                // and onReceivedError both dismiss it, so each load that ends clears it.
                if (url.contains("/auth/index.htm") && index < 0) {
                    promptDialog.showLoading("请稍等..");
                }
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.e(TAG, "加载完成URL=" + url);
                promptDialog.dismiss();
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.e(TAG, "加载错误URL=" + failingUrl + "//description=" + description);
                ToastUtil.ShowToast("加载错误");
                promptDialog.dismiss();
            }

            // Any certificate error cancels the load, so such a page is not shown and
            // onPageFinished dismisses any prompt.
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });
        webview.loadUrl(Url);

    }

    @Override
    public void toTop() {
        // isTop records which page of the container was last reported; the toast only echoes the
        // event.
        isTop = true;
        Toast.makeText(this, "Top", Toast.LENGTH_SHORT).show();
    }

    boolean isTop = true;

    @Override
    public void toBottom() {
        isTop = false;
        Toast.makeText(this, "Bottom", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void setListener() {
        headId.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler for all six ids wired by the injector; the buttons for the cart and buy-now both
     * open the choice dialog, with type 0 for cart and 1 for buy-now.
     */
    @OnClick({R.id.linea_instal_puchse, R.id.txt_add_shoppingCart,R.id.linea_sefety,
            R.id.txt_buy_now, R.id.linear_collect, R.id.linear_goods_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add_shoppingCart:
                showGoodsDailog(0);
                break;
            case R.id.txt_buy_now:
                showGoodsDailog(1);
                break;
            case R.id.linear_collect:
                SubmitCollectManager submitcollectmanager = new SubmitCollectManager("GoodsDetailsActivity", this, promptDialog);
                submitcollectmanager.getSubmitCollectServer(goods_id, userId);
                break;
            case R.id.linear_goods_cart:
                intent = new Intent(this, CartActivity.class);
                startActivity(intent);
                break;
            case R.id.linea_instal_puchse:
               // The installment dialog reads lists from the details, so it opens only after they
               // have arrived.
               if (goodsDetailBean != null) {
                   supplyMonthDialog();
               }
                break;
            case R.id.linea_sefety:
              safeDialog();
                break;
        }
    }

    /**
     * Needs goodsDetailBean to be loaded. A product with attributes goes through the choice
     * dialog. Without attributes, type 0 posts to the cart right away with the current quantity
     * and an empty-or-previous goods_attr, and any other type goes straight to checkout.
     */
    public void addCart(int type) {
        typeId = goodsDetailBean.getData().getGoods().getType_id();
        if (goodsDetailBean.getData().getGoodsAttr() != null && goodsDetailBean.getData().getGoodsAttr().size() > 0) {
            showGoodsDailog(type);
        } else if (type == 0) {
            AddCartManager addCartManager = new AddCartManager("GoodsDetailsActivity", this, promptDialog);
            addCartManager.getAddCartServer(goods_id, userId, goods_attr, value, typeId);
        } else {
            goGoodsDetail();
        }
    }


    /**
     * Status 1 carries a result whose status_type names the request that produced it, and each
     * branch handles one of them.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1:
                if (event.status_type == "GOODSDETAIL") {
                    goodsDetailBean = (GoodsDetailBean) event.something;
                    if (goodsDetailBean.getData() != null) {

                        // An empty or missing gallery leaves the previous banner and listimgs
                        // untouched.
                        if (goodsDetailBean.getData().getGoodsGallery() != null && goodsDetailBean.getData().getGoodsGallery().size() > 0) {
                            listimgs.clear();
                            for (GoodsDetailBean.DataBean.GoodsGalleryBean bean : goodsDetailBean.getData().getGoodsGallery()) {
                                listimgs.add(bean.getImg_url());
                            }
                            setPages(goodsDetailBean.getData().getGoodsGallery());
                        }
                        shopPrice = goodsDetailBean.getData().getGoods().getShop_price();
                        tvShopPrice.setText("" + shopPrice);
                        txtGoodsName.setText(goodsDetailBean.getData().getGoods().getTitle());
                        // Shows the lowest price per period times the most periods, e.g. min 99
                        // and max 12 give "￥99 x 12期".
                        tvInstalPuchse.setText("￥" + goodsDetailBean.getData().getGoods().getMin_price()
                                + " x " + goodsDetailBean.getData().getGoods().getMax_nper() + "期");
                        // The cart badge is visible only for a positive cart count.
                        if (goodsDetailBean.getData().getCart_number() > 0) {
                            tvCartNumber.setVisibility(View.VISIBLE);
                        } else {
                            tvCartNumber.setVisibility(View.GONE);
                        }
                        if (goodsDetailBean.getData().getIs_collect() == 0) {
                            imgCollect.setImageResource(R.drawable.collect_gray);
                        } else {
                            imgCollect.setImageResource(R.drawable.collect_red);
                        }
                        // The description page URL is the base from the response with the product
                        // id appended.
                        initWeb(goodsDetailBean.getData().getGoods_details() + goods_id);
                    }
                }
                if (event.status_type == "SUBMITCOLLECT") {
                    imgCollect.setImageResource(R.drawable.collect_red);
                }
                if (event.status_type == "ADDCART") {
                    // After a successful add, waits 1500 ms and then refreshes the details for a
                    // logged-in user, which updates the cart badge through a later "GOODSDETAIL"
                    // event.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userId != null && !userId.equals("")) {
                                RefreshGoodsdetailTask refreshGoodsdetailTask = new RefreshGoodsdetailTask(
                                        "GoodsDetailsActivity", goods_id, userId);
                                refreshGoodsdetailTask.start();
                            }
                        }
                    }, 1500);
                }
                break;
            case 5:
                if (event.status_type == "HOME") {

                }
                break;

            default:
                break;
        }
    }

    /**
     * Per-period rows filled by calulateSupplyMonth and shown by installDialog's adapter; cleared
     * on each calculation.
     */
    private ArrayList<GoodsRefundBean> dataLst = new ArrayList<>();
    /**
     * 计算首付及每期还款明细
     */
    private void calulateSupplyMonth() {
        // Only the last item flagged is_pay == 1 supplies the down-payment percentage, and only
        // the last flagged is_install == 1 supplies the period count and rate. With no flagged
        // period item, periodInstal stays 0 and no rows are added. Example: shopPrice 1000,
        // periodPay 20, periodInstal 10, rate 0.05 gives a down payment of 1000*20/100 = 200, an
        // interest of 1000*0.05/10 = 5, a principal of (1000-200)/10 = 80, and ten rows of 85
        // each.
        dataLst.clear();
        int periodInstal = 0;
        int periodPay = 0;
        double rate = 0;
        for (int i = 0; i < goodsDetailBean.getData().getInstalment().getItem().size(); i++) {
            if (goodsDetailBean.getData().getInstalment().getItem().get(i).getIs_pay() == 1) {
                periodPay = goodsDetailBean.getData().getInstalment().getItem().get(i).getPeriod();
            }
        }
        for (int j = 0; j < goodsDetailBean.getData().getDownPayment().getItem().size(); j++) {
            if (goodsDetailBean.getData().getDownPayment().getItem().get(j).getIs_install() == 1) {
                periodInstal = goodsDetailBean.getData().getDownPayment().getItem().get(j).getPeriod();
                rate = goodsDetailBean.getData().getDownPayment().getItem().get(j).getRate();
            }
        }

        //￥每期还款利息
        double interest = shopPrice * rate / periodInstal;
        //首付款
        double monthSupplay = shopPrice * periodPay / 100;
        //每期的还款金额
        double fundsMonth = (shopPrice - monthSupplay) / periodInstal;

        // tvSupplayMoney must already point at the open installment dialog's view, since this
        // overwrites the placeholder set there.
        tvSupplayMoney.setText("￥" + Formatdou.formatdou(monthSupplay));

        // Periods are numbered from 1; every row carries the same interest and principal.
        for (int p = 1; p <= periodInstal; p++) {
            GoodsRefundBean refundBean = new GoodsRefundBean();
            refundBean.setPeriod(p);
            refundBean.setInterest(Formatdou.formatdou(interest));
            refundBean.setRefunds(Formatdou.formatdou(fundsMonth));
            refundBean.setTotalMoney(Formatdou.formatdou(fundsMonth + interest));
            dataLst.add(refundBean);
        }

    }

    /**
     * 分期服务dialog
     */
    private void supplyMonthDialog() {
        // Builds the installment sheet. The first tag row picks the down-payment share and the
        // second picks the period count, each single-select and each click recalculating the
        // figures. Its details row closes this sheet and opens the per-period breakdown.
        final Dialog supplyMonthDialog = new Dialog(this, R.style.My_Dialog_Fullscreen);
        supplyMonthDialog.setContentView(R.layout.dialog_supplay_month);
        supplyMonthDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplyMonthDialog.dismiss();
            }
        });
        supplyMonthDialog.findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplyMonthDialog.dismiss();
            }
        });


        tvSupplayMoney = (TextView) supplyMonthDialog.findViewById(R.id.tv_supplay_money);
        // Placeholder until the period adapter's getView runs calulateSupplyMonth, which replaces
        // it with the down payment.
        tvSupplayMoney.setText("￥" + shopPrice);
        flFirstPay = (TagFlowLayout) supplyMonthDialog.findViewById(R.id.fl_first_pay);
        flPeroidNumber = (TagFlowLayout) supplyMonthDialog.findViewById(R.id.fl_peroid_number);
        // The tag that is highlighted comes from each item's is_pay flag, so the selection is
        // stored in the shared details bean and is still there when the dialog reopens.
        tagFirstAdapter = new TagAdapter<GoodsDetailBean.DataBean.InstalmentBean.ItemBeanX>(
                goodsDetailBean.getData().getInstalment().getItem()) {

            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailBean.DataBean.InstalmentBean.ItemBeanX data) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.adapter_seach_hot_keyword,
                        flFirstPay, false);

                if (data.getIs_pay() == 1) {
                    Drawable drawable = MyApplication.context.getResources().getDrawable(R.drawable.theme_red_roude_style);
                    tv.setBackground(drawable);
                    tv.setTextColor(MyApplication.context.getResources().getColor(R.color.ivory));
                } else {

                    Drawable drawable = MyApplication.context.getResources().getDrawable(R.drawable.themebg_roude_style);
                    tv.setBackground(drawable);
                    tv.setTextColor(MyApplication.context.getResources().getColor(R.color.default_typeface_gray));
                }
                tv.setText("" + data.getTitle());
                return tv;
            }
        };
        flFirstPay.setAdapter(tagFirstAdapter);
        flFirstPay.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Clears every flag, then sets the clicked one, so exactly one down-payment item
                // is flagged after a click.
                for (GoodsDetailBean.DataBean.InstalmentBean.ItemBeanX x : goodsDetailBean.getData().getInstalment().getItem()) {
                    x.setIs_pay(0);
                }
                goodsDetailBean.getData().getInstalment().getItem().get(position).setIs_pay(1);
                tagFirstAdapter.notifyDataChanged();

                calulateSupplyMonth();
                return true;
            }
        });

        // Same pattern as the first row, but the selection lives in each period item's is_install
        // flag.
        tagPeroidAdapter = new TagAdapter<GoodsDetailBean.DataBean.DownPaymentBean.ItemBean>(
                goodsDetailBean.getData().getDownPayment().getItem()) {

            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailBean.DataBean.DownPaymentBean.ItemBean data) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.adapter_seach_hot_keyword,
                        flFirstPay, false);

                if (data.getIs_install() == 1) {
                    Drawable drawable = MyApplication.context.getResources().getDrawable(R.drawable.theme_red_roude_style);
                    tv.setBackground(drawable);
                    tv.setTextColor(MyApplication.context.getResources().getColor(R.color.ivory));
                } else {
                    Drawable drawable = MyApplication.context.getResources().getDrawable(R.drawable.themebg_roude_style);
                    tv.setBackground(drawable);
                    tv.setTextColor(MyApplication.context.getResources().getColor(R.color.default_typeface_gray));
                }
                tv.setText("" + data.getTitle());
                // Running the calculation while tags are drawn fills the down payment and dataLst
                // before the user clicks anything; it repeats once per tag, with the same result
                // each time.
                calulateSupplyMonth();
                return tv;
            }
        };
        flPeroidNumber.setAdapter(tagPeroidAdapter);
        flPeroidNumber.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single-select: all period items are cleared before the clicked one is flagged,
                // then the rows are redrawn and recalculated.
                for (GoodsDetailBean.DataBean.DownPaymentBean.ItemBean bean : goodsDetailBean.getData().getDownPayment().getItem()) {
                    bean.setIs_install(0);
                }
                goodsDetailBean.getData().getDownPayment().getItem().get(position).setIs_install(1);

                tagPeroidAdapter.notifyDataChanged();

                calulateSupplyMonth();

                return true;
            }
        });
        supplyMonthDialog.findViewById(R.id.rela_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplyMonthDialog.dismiss();
                installDialog();
            }
        });

        // The window attributes are adjusted after show: the sheet sits at the bottom, as tall as
        // its content and as wide as the display.
        supplyMonthDialog.show();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        supplyMonthDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = supplyMonthDialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); // 设置宽度
        supplyMonthDialog.getWindow().setAttributes(lp);
    }
    /**
     * 分期详情dialog
     */
    private void installDialog() {
        // Lists whatever dataLst held when the installment sheet's details row was tapped, that is
        // the last calculation.
        final Dialog installDialog = new Dialog(this, R.style.My_Dialog_Fullscreen);
        installDialog.setContentView(R.layout.dialog_repay_detail);
        installDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installDialog.dismiss();
            }
        });

        ListViewForScrollView listview = (ListViewForScrollView) installDialog.findViewById(R.id.listview);
        GoodsDetailAdapter goodsDetailAdapter = new GoodsDetailAdapter(this, dataLst, R.layout.adapter_goods_detail);
        listview.setAdapter(goodsDetailAdapter);
        installDialog.show();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        installDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = installDialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); // 设置宽度
        installDialog.getWindow().setAttributes(lp);
    }

    /**
     * 安全服务dialog
     */
    private void safeDialog() {
        // A static service description sheet; both the close icon and the confirm button only
        // dismiss it.
        final Dialog safeDialog = new Dialog(this, R.style.My_Dialog_Fullscreen);
        safeDialog.setContentView(R.layout.dialog_service_desc);
        safeDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDialog.dismiss();
            }
        });
        safeDialog.findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                safeDialog.dismiss();
            }
        });

        safeDialog.show();

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        safeDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = safeDialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); // 设置宽度
        safeDialog.getWindow().setAttributes(lp);
    }

    /**
     * Packs the product into a single cart-style row and opens order confirmation, then finishes
     * this activity. The price is total_price when attributes were chosen (set by answer) and
     * shop_price otherwise. Example: quantity 2 with sum 59.5 sends "money" as "119.0". The empty
     * id marks a row that does not come from the cart.
     */
    private void goGoodsDetail() {
        List<CartBean.DataBeanX.DataBean> bean = new ArrayList<>();
        CartBean.DataBeanX.DataBean dataBean = new CartBean.DataBeanX.DataBean();
        dataBean.setGoods_number(value);
        dataBean.setGoods_attr_id(goods_attr);
        dataBean.setGoods_id(goods_id);
        dataBean.setTitle(goodsDetailBean.getData().getGoods().getTitle());
        dataBean.setGoods_img1(goodsDetailBean.getData().getGoods().getGoods_img1());
        double sum;
        if (goods_attr.length() > 0) {
            sum = goodsDetailBean.getData().getGoods().getTotal_price();
        } else {
            sum = goodsDetailBean.getData().getGoods().getShop_price();
        }
        dataBean.setTotal_price(sum);
        dataBean.setGoods_sn(goodsDetailBean.getData().getGoods().getGoods_sn());
        dataBean.setIs_real(goodsDetailBean.getData().getGoods().getIs_real());
        dataBean.setId("");
        bean.add(dataBean);

        Intent intent = new Intent(this, CommitOrderActivity.class);
        Logger.e(TAG, "" + goodsDetailBean.getData().getGoods().getTotal_price());
        Logger.e(TAG, "" + goodsDetailBean.getData().getGoods().getTotal_price() * value);
        intent.putExtra("money", "" + value * sum);
        intent.putExtra("data", (Serializable) bean);
        startActivity(intent);
        finish();
    }

    /**
     * Each call builds a fresh dialog, rebinds the dialog fields to its views and resets the
     * quantity to 1; type 0 means add to cart and 1 means buy now.
     */
    private void showGoodsDailog(final int type) {
        value = 1;
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_goods_choice);
        imgGoods = (ImageView) dialog.findViewById(R.id.img_goods);
        txtGoodsPrice = (TextView) dialog.findViewById(R.id.txt_goods_price);
        TextView txtGoodsStock = (TextView) dialog.findViewById(R.id.txt_goods_stock);
        txtGoodsChoice = (TextView) dialog.findViewById(R.id.txt_goods_choice);
        txtGoodsNum = (TextView) dialog.findViewById(R.id.txt_goods_num);
        goldNumberMore = (TextView) dialog.findViewById(R.id.gold_number_more);
        goldNemberLess = (TextView) dialog.findViewById(R.id.gold_nember_less);
        goldNumberValue = (TextView) dialog.findViewById(R.id.gold_number_value);

        goldNumberMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value += 1;
                goldNumberValue.setText("" + value);
                txtGoodsNum.setText("数量：" + value);

            }
        });

        goldNemberLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value -= 1;
                // The quantity never drops below 1: pressing minus at 1 computes 0 and snaps back
                // to 1.
                if (value <= 0) {
                    value = 1;
                }
                goldNumberValue.setText("" + value);
                txtGoodsNum.setText("数量：" + value);

            }
        });
        txtGoodsNum.setText("数量：" + 1);

        ListViewForScrollView listview = (ListViewForScrollView) dialog.findViewById(R.id.lv_goods_choice);
        dialog.findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goods_attr = "";
                // goods_attr is cleared first, so a rejected confirm leaves it empty. Confirming
                // needs one picked id per attribute group, e.g. ids 12 and 30 join to "12,30".
                // With an empty attribute list, both sizes are 0 and confirm proceeds with an
                // empty goods_attr.
                if (goodsDetailBean != null && goodsAttr.size() == goodsDetailBean.getData().getGoodsAttr().size()) {
                    for (int i = 0; i < goodsAttr.size(); i++) {
                        if (i == goodsAttr.size() - 1) {
                            goods_attr += goodsAttr.get(i);
                        } else {
                            goods_attr += goodsAttr.get(i) + ",";
                        }
                    }
                    if (type == 0) {
                        AddCartManager addCartManager = new AddCartManager("GoodsDetailsActivity", GoodsDetailsActivity.this, promptDialog);
                        addCartManager.getAddCartServer(goods_id, userId, goods_attr, value, typeId);
                    } else if (type == 1) {
                        goGoodsDetail();
                    }
                } else {
                    ToastUtil.ShowToast("请先选择属性");
                }
            }
        });

        dialog.findViewById(R.id.img_colose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Fills the header only once details exist; typeId is refreshed here so the cart request
        // carries the current product type.
        if (goodsDetailBean != null && goodsDetailBean.getData().getGoods() != null) {
            typeId = goodsDetailBean.getData().getGoods().getType_id();
            Glide.with(this).load(goodsDetailBean.getData().getGoods().getGoods_img1()).placeholder(R.drawable.ic_launcher).into(imgGoods);
            txtGoodsPrice.setText("￥" + shopPrice);
            txtGoodsStock.setText("库存" + goodsDetailBean.getData().getGoods().getGoods_number() + "件");

            if (goodsDetailBean.getData().getGoodsAttr() != null && goodsDetailBean.getData().getGoodsAttr().size() > 0) {
                // An empty attrName means no value has been picked yet, so the prompt lists the
                // attribute names, e.g. "请选：颜色,尺寸"; otherwise the stored text is shown as already
                // chosen.
                if (attrName.length() <= 0) {
                    for (int i = 0; i < goodsDetailBean.getData().getGoodsAttr().size(); i++) {
                        if (i == goodsDetailBean.getData().getGoodsAttr().size() - 1) {
                            attrName += goodsDetailBean.getData().getGoodsAttr().get(i).getAttr_name();
                        } else {
                            attrName += goodsDetailBean.getData().getGoodsAttr().get(i).getAttr_name() + ",";
                        }
                    }
                    txtGoodsChoice.setText("请选：" + attrName);
                } else {
                    txtGoodsChoice.setText("已选：" + attrName);
                }
                // The adapter keeps this activity as its callback, so a tap on a value lands in
                // answer with the group and value positions.
                dialogGoodsChoiceAdapter = new DialogGoodsChoiceAdapter(this, this, goodsDetailBean.getData().getGoodsAttr());
                listview.setAdapter(dialogGoodsChoiceAdapter);
            } else {
                txtGoodsChoice.setVisibility(View.INVISIBLE);
            }

        }

        dialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Handles a value tap: pa_position is the attribute group and position the value within it.
     * The group becomes single-select, then all groups are rescanned to rebuild attrName,
     * goodsAttr and the extra price. Example: shopPrice 100 with checked values priced 10 and 5
     * shows ￥115 and stores 115 as total_price, which goGoodsDetail charges. A value with its own
     * image replaces the header image.
     */
    @Override
    public void answer(GoodsDetailBean.DataBean.GoodsAttrBean listBean, int pa_position, int position) {
        for (GoodsDetailBean.DataBean.GoodsAttrBean.ValueListBean bean : listBean.getValueList()) {
            bean.setIs_Check(0);
        }
        if (listBean.getValueList().get(position).getGoods_img() != null) {
            Glide.with(this).load(listBean.getValueList().get(position).getGoods_img()).placeholder(R.drawable.ic_launcher).into(imgGoods);
        }
        listBean.getValueList().get(position).setIs_Check(1);
        dialogGoodsChoiceAdapter.beanList.set(pa_position, listBean);
        dialogGoodsChoiceAdapter.notifyDataSetChanged();
        attrName = "";
        goodsAttr.clear();
        goodsPrice = 0;
        for (int j = 0; j < dialogGoodsChoiceAdapter.beanList.size(); j++) {
            int quantity = dialogGoodsChoiceAdapter.beanList.get(j).getValueList().size();
            for (int i = 0; i < quantity; i++) {
                if (dialogGoodsChoiceAdapter.beanList.get(j).getValueList().get(i).getIs_Check() == 1) {
                    goodsPrice += dialogGoodsChoiceAdapter.beanList.get(j).getValueList().get(i).getPric();
                    // The comma is left out only after the last group, so a value there ends the
                    // label.
                    if (j == dialogGoodsChoiceAdapter.beanList.size() - 1) {
                        attrName += dialogGoodsChoiceAdapter.beanList.get(j).getValueList().get(i).getAttr_value();
                    } else {
                        attrName += dialogGoodsChoiceAdapter.beanList.get(j).getValueList().get(i).getAttr_value() + ",";
                    }
                    goodsAttr.add(dialogGoodsChoiceAdapter.beanList.get(j).getValueList().get(i).getId());
                }
            }
        }
        goodsDetailBean.getData().getGoods().setTotal_price(shopPrice + goodsPrice);
        txtGoodsPrice.setText("￥" + (shopPrice + goodsPrice));
        txtGoodsChoice.setText("已选：" + attrName);
    }

    /**
     * The indicator starts at "1/n" and follows onPageSelected. Turning is started and then
     * stopped at once, and stopped again on each page change, so pages move only when swiped.
     * Needs a non-empty list, which onEvent checks before calling.
     */
    public void setPages(final List<GoodsDetailBean.DataBean.GoodsGalleryBean> bannerList) {
        tvIndicator.setText("1/" + bannerList.size());
        //自定义你的Holder，实现更多复杂的界面，不一定是图片翻页，其他任何控件翻页亦可。
        convenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, bannerList)
                .setPointViewVisible(false)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(2000)
                .setManualPageable(true);
        convenientBanner.stopTurning();
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvIndicator.setText((position + 1) + "/" + bannerList.size());
                convenientBanner.stopTurning();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置点击监听事件
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    /**
     * Each banner page gets a holder; createView makes its ImageView, and UpdateUI then loads that
     * page's image URL into it.
     */
    public class LocalImageHolderView implements Holder<GoodsDetailBean.DataBean.GoodsGalleryBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建一个View
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, GoodsDetailBean.DataBean.GoodsGalleryBean data) {
            Glide.with(context).load(data.getImg_url()).into(imageView);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops banner turning while the activity is not visible.
        convenientBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields, then unregisters so no later event reaches the
        // destroyed activity.
        ButterKnife.reset(this);
        eventBus.unregister(this);
    }
}
