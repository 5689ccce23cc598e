/*
 * Shows the stored user's shopping cart as a paged list and lets the user tick rows, change
 * quantities or specs, then check out, delete or move the ticked rows to favourites. The first
 * page reaches the list when onEvent handles a CARTRECORD event, which builds a new adapter;
 * getMessageServer fetches further pages and appends them to that same adapter. Every change to
 * the ticks recomputes the shown total and the comma-joined goods_cart_id and goodsId strings,
 * which the delete and favourite actions send. A spec edit starts with EditCartManager; an
 * EDITCART event opens a bottom dialog, and a RESETCARTGOODS event schedules a reload of page one.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.CartAdapter;
import com.zenlezo.tafenshop.adapter.EditGoodsCartAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.CartBean;
import com.zenlezo.tafenshop.bean.EditCartBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.task.RefreshCartTask;
import com.zenlezo.tafenshop.ui.manager.CartCollectManager;
import com.zenlezo.tafenshop.ui.manager.CartListManager;
import com.zenlezo.tafenshop.ui.manager.DeleteCartManager;
import com.zenlezo.tafenshop.ui.manager.EditCartManager;
import com.zenlezo.tafenshop.ui.manager.NewsPersonManager;
import com.zenlezo.tafenshop.ui.manager.ResetCartGoodsManager;
import com.zenlezo.tafenshop.ui.manager.ResetCartGoodsNumberManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.ListViewForScrollView;
import com.zenlezo.tafenshop.view.LoadingState;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * @description 购物车
 */

public class CartActivity extends BaseActivity implements SpringView.OnFreshListener, AdapterView.OnItemClickListener, CartAdapter.LCallBack, EditGoodsCartAdapter.LCallBack, CartAdapter.CheckInterface, CartAdapter.CheckNumInterface {
    /**
     * Passed as the tag to every manager and request here, and used as the log tag.
     */
    private static final String TAG = "CartActivity";
    @InjectView(R.id.linea_back)
    LinearLayout lineaBack;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.rela_title)
    RelativeLayout relaTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    @InjectView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @InjectView(R.id.cb_pay_select)
    CheckBox cbPaySelect;
    @InjectView(R.id.txt_to_pay)
    TextView txtToPay;
    @InjectView(R.id.txt_pay_money)
    TextView txtPayMoney;
    @InjectView(R.id.txt_no_fee)
    TextView txtNoFee;
    @InjectView(R.id.linear_total_money)
    LinearLayout linearTotalToney;
    @InjectView(R.id.txt_add_collect)
    TextView txtAddCollect;
    @InjectView(R.id.txt_manage)
    TextView txtManage;
    /**
     * Replaced by initAdapter on each CARTRECORD event, while load-more appends to its cartBean
     * list; the tick, total, checkout and item-click code all read that list. It stays null until
     * the first page arrives, which the select-all listener and the checkout loop check for.
     */
    private CartAdapter cartAdapter;
    private CartListManager cartListManager;
    private EditGoodsCartAdapter editGoodsCartAdapter;
    /**
     * Ids of the spec values picked in the open dialog, at most one per attribute group.
     * answerBack rebuilds it on every pick, and confirm joins it into goods_attr.
     */
    private List goodsAttr = new ArrayList<>();
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Last cart page requested: reset to 1 on refresh, raised by load-more, and lowered again if
     * that request fails.
     */
    private Integer pageNum = 1;
    /**
     * Page count reported by the server; load-more stops once pageNum reaches it. It starts at 0,
     * so before any page arrives load-more only ends the spinner.
     */
    private Integer totalPage = 0;
    private String userId = "";
    private Intent intent;
    /**
     * Comma-joined spec value ids sent to ResetCartGoodsManager; picks with ids 3 and 8 give
     * "3,8".
     */
    private String goods_attr = "";
    /**
     * Comma-joined cart row ids of the ticked rows. The select-all listener and checkGroup rebuild
     * it, and refresh and spec reset clear it. Delete and add-to-favourites act only when it is
     * non-empty.
     */
    private String goods_cart_id = "";
    /**
     * Comma-joined goods ids of the same ticked rows, in the same order as goods_cart_id; sent
     * alongside it when moving rows to favourites.
     */
    private String goodsId = "";
    /**
     * These dialog views are kept in fields so answerBack can change the image, price and choice
     * text while the user picks specs.
     */
    private ImageView imgGoods;
    private TextView txtGoodsPrice;
    private TextView txtGoodsChoice;
    private double goodsPrice=0;//商品属性加价
    private double shopPrice=0;//商品本身价格
    /**
     * The current spec dialog; each EDITCART event builds a new one, and its confirm and close
     * buttons dismiss it.
     */
    private Dialog dialog;
    /**
     * 管理状态(默认)
     */
    private boolean isEdit = true;
    /**
     * One prompt dialog is shared by the delete, favourite, edit, spec-reset and quantity
     * managers.
     */
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        // Binds the @InjectView fields before any of them is used below; ButterKnife.reset in
        // onDestroy undoes this.
        ButterKnife.inject(this);
        //注册eventbus
        eventBus.register(this);
        promptDialog = new PromptDialog(this);
        // An empty or missing id makes initNetworks show a toast instead of loading.
        userId = SPUtil.getString("user_id");
        lvLoading.withLoadEmptyText("购物车为空").withEmptyIcon(R.drawable.goods_empty)
                //可选:重试按钮
                .withBtnEmptyEnnable(false)
                //可选:错误图标
                .withErrorIco(R.drawable.loading_errer)
                //必选:按钮呼出名称
                .withBtnErrorText("点击重试")
                //可选:无网络文字
                .withLoadNoNetworkText("您当前的网络异常,请检查后重试")
                //可选:无网络图标
                .withNoNetIcon(R.drawable.loading_networks)
                //必选:重连按钮文字
                .withBtnNoNetText("点我重试")
                //可选:加载中动画
                .withLoadingIcon(R.drawable.loading_animation)
                //可选:加载中文字
                .withLoadingText("加载中...")
                //必选:重试回调
                .withOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retries the current page in the default mode.
                        initNetworks(pageNum, cartListManager.onDefault);
                        SnackbarUtil.show(lvLoading, "已经在努力重试了", 1);
                    }
                })
                .build();
        //刷新控件
        springViewLccp.setListener(this);
        // Pull and load callbacks go to this activity's onRefresh and onLoadmore. The footer
        // starts as AliFooter and is swapped for FooterDown once the last page is loaded.
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        springViewLccp.setFooter(new AliFooter(this, false));
        listview.setOnItemClickListener(this);
    }

    /**
     * 初始化数据
     *
     * @param pageNum
     * @param onRefresh
     */
    private void initNetworks(int pageNum, int onRefresh) {
        // Each call builds a new CartListManager with the given mode and fetches the given page
        // for the stored user.
        if (userId != null && !userId.equals("")) {
            cartListManager = new CartListManager(TAG, this, lvLoading, onRefresh);
            cartListManager.getCartListServer(userId, pageNum);
        } else {
            ToastUtil.ShowToast("我的消息ID未找到,请重新登录再试!");
        }
    }

    /**
     * 初始化适配器
     *
     * @param cart
     */
    private void initAdapter(List<CartBean.DataBeanX.DataBean> cart) {
        // A new adapter each time, so the list shows only the rows passed in; all four callbacks
        // are this activity.
        cartAdapter = new CartAdapter(this, this, this, this, cart);
        listview.setAdapter(cartAdapter);
    }

    @Override
    protected void initData() {
        // Loads page one as soon as the views are ready.
        initNetworks(pageNum, cartListManager.onDefault);
        cbPaySelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // A tick made before the first page loads is ignored.
                if (cartAdapter == null) {
                    return;
                }
                // Sets every row to the new state, then sums and joins the rows in the loop below.
                // Unticking leaves money at 0 and both id strings empty.
                for (CartBean.DataBeanX.DataBean group : cartAdapter.cartBean) {
                    group.setCheck(b);
                }
                double money = 0.0;
                goods_cart_id = "";//选中的购物车ID
                goodsId = "";//选中的商品ID

                for (int i = 0; i < cartAdapter.cartBean.size(); i++) {
                    cartAdapter.cartBean.get(i).setCheck(b);
                    cartAdapter.notifyDataSetChanged();
                    if (b) {
                        // Each row adds its unit price times its quantity; rows at 12.5 x 2 and
                        // 3.0 x 1 give 28.0.
                        money += cartAdapter.cartBean.get(i).getTotal_price() * cartAdapter.cartBean.get(i).getGoods_number();
                        // The last row gets no trailing comma, so ticking rows with ids 7 and 9
                        // gives "7,9".
                        if (i == cartAdapter.cartBean.size() - 1) {
                            goods_cart_id += cartAdapter.cartBean.get(i).getId();
                            goodsId += cartAdapter.cartBean.get(i).getGoods_id();
                        } else {
                            //不是最后一个循环
                            goods_cart_id += cartAdapter.cartBean.get(i).getId() + ",";
                            goodsId += cartAdapter.cartBean.get(i).getGoods_id() + ",";
                        }
                    }
                }
                // String concatenation prints the raw double, such as "28.0".
                txtPayMoney.setText(money + "");
            }
        });
    }


    @OnClick({R.id.txt_manage, R.id.txt_to_pay, R.id.txt_add_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_manage:
                // isEdit true is checkout mode; switching to management mode shows the favourites
                // button, hides the total and turns the pay button into delete.
                if (isEdit) {
                    txtAddCollect.setVisibility(View.VISIBLE);
                    linearTotalToney.setVisibility(View.GONE);
                    txtManage.setText("完成");
                    txtToPay.setText("删除所选");
                    isEdit = false;
                } else {
                    txtAddCollect.setVisibility(View.GONE);
                    linearTotalToney.setVisibility(View.VISIBLE);
                    isEdit = true;
                    txtManage.setText("编辑");
                    txtToPay.setText("去结算");
                }
                break;
            case R.id.txt_to_pay:
                // In checkout mode, the ticked rows and the shown total text go to
                // CommitOrderActivity, and this screen closes.
                if (isEdit) {
                    //非编辑状态
                    List<CartBean.DataBeanX.DataBean> cartList = new ArrayList<>();
                    //数据集合
                    for (int i = 0; cartAdapter != null && i < cartAdapter.cartBean.size(); i++) {
                        if (cartAdapter.cartBean.get(i).isCheck()) {
                            cartList.add(cartAdapter.cartBean.get(i));
                        }
                    }
                    if (cartList.size() > 0) {
                        intent = new Intent(this, CommitOrderActivity.class);
                        // ArrayList implements Serializable, so the cast of the list holds.
                        intent.putExtra("data", (Serializable) cartList);
                        intent.putExtra("money", txtPayMoney.getText().toString());
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.ShowToast("请先选择结算商品");
                    }
                } else {
                    //编辑状态
                    if (goods_cart_id.length() > 0) {
                        // In management mode, the ticked row ids joined by the tick handlers are
                        // sent for deletion.
                        DeleteCartManager deleteCartManager = new DeleteCartManager(TAG, this, promptDialog);
                        deleteCartManager.getDeleteCartServer(goods_cart_id.toString());
                    } else {
                        ToastUtil.ShowToast("请先选择商品");
                    }
                }
                break;
            case R.id.txt_add_collect:
                // Favouriting sends both the goods ids and the cart row ids of the ticked rows,
                // plus the user id.
                if (goods_cart_id.length() > 0) {
                    CartCollectManager cartCollectManager = new CartCollectManager(TAG, this, promptDialog);
                    cartCollectManager.getCartCollectServer(goodsId, userId, goods_cart_id.toString());
                } else {
                    ToastUtil.ShowToast("请先选择商品");
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        // The back area only closes the screen.
        lineaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CartActivity.this.finish();
            }
        });
    }

    /**
     * Pull-down refresh goes back to page 1 and unchecks select-all. The total and the IDs are
     * cleared too, as the reloaded rows come back unchecked.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        initNetworks(1, NewsPersonManager.onRefresh);
        cbPaySelect.setChecked(false);
        txtPayMoney.setText("0.0");
        goods_cart_id = "";
        goodsId = "";
    }

    @Override
    public void onLoadmore() {
        // With pageNum 2 and totalPage 3, page 3 is requested and appended; at pageNum 3 the
        // loader is just closed.
        if (pageNum < totalPage) {
            pageNum++;
            getMessageServer(pageNum, userId);
        } else {
            springViewLccp.onFinishFreshAndLoad();
        }
    }

    //接收消息处理
    @Subscribe
    public void onEvent(MyEvents event) {
        // Status 1 carries results told apart by status_type. Status 2 with MESSAGEE only ends the
        // refresh or load spinner.
        switch (event.status) {
            case 1:
                if (event.status_type == "CARTRECORD") {
                    if (event.something != null) {
                        CartBean cartBean = (CartBean) event.something;
                        if (cartBean != null) {
                            // The page's rows replace the whole list; an empty page switches the
                            // loading view to its empty state and hides it.
                            totalPage = cartBean.getData().getTotalPages();
                            List<CartBean.DataBeanX.DataBean> data = cartBean.getData().getData();
                            if (data.size() <= 0) {
                                lvLoading.setState(LoadingState.STATE_EMPTY);
                                lvLoading.setVisibility(View.INVISIBLE);
                            }
                            initAdapter(data);
                        }
                        // The no-more footer is shown once the loaded page is the last one.
                        if (totalPage == pageNum) {
                            springViewLccp.setFooter(new FooterDown(this));
                        } else {
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }
                    }
                    // Ends the spinner for this event even when it carried no data.
                    springViewLccp.onFinishFreshAndLoad();
                }
                if (event.status_type == "EDITCART") {
                    // The dialog opens only when the event holds spec data.
                    EditCartBean editCartBean = (EditCartBean) event.something;
                    if (editCartBean.getData() != null) {
                        showGoodsDailog(editCartBean.getData());
                    }
                }
                // After a spec change, the list is reloaded from page 1 after 1500 ms. The shown
                // total and the selected ids are reset at once.
                if (event.status_type == "RESETCARTGOODS") {
                    // A Handler created without a looper posts to the thread running this event
                    // method.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userId != null && !userId.equals("")) {
                                // Starts a RefreshCartTask for page 1 only when a user id is
                                // stored.
                                new RefreshCartTask(TAG, userId, 1).start();
                            }
                        }
                    }, 1500);
                    txtPayMoney.setText("0.0");
                    goods_cart_id = "";
                    goodsId = "";
                }
                break;
            case 2:
                if (event.status_type == "MESSAGEE") {
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }

    }

    /**
     * 显示规格选择对话框
     *
     * @param data
     */
    private void showGoodsDailog(EditCartBean.DataBean data) {
        // Base price to which answerBack adds the picked attribute prices.
        shopPrice=data.getGoodsCart().getShop_price();
        goodsAttr.clear(); // 每次编辑从未选开始，不带上次对话框的选择
        dialog = new Dialog(this, R.style.My_Dialog_Fullscreen);
        dialog.setContentView(R.layout.dialog_goods_choice);
        imgGoods = (ImageView) dialog.findViewById(R.id.img_goods);
        txtGoodsPrice = (TextView) dialog.findViewById(R.id.txt_goods_price);
        TextView txtGoodsStock = (TextView) dialog.findViewById(R.id.txt_goods_stock);
        txtGoodsChoice = (TextView) dialog.findViewById(R.id.txt_goods_choice);
        // The quantity controls are hidden because this dialog only changes the spec.
        dialog.findViewById(R.id.rela_num).setVisibility(View.GONE);
        dialog.findViewById(R.id.txt_goods_num).setVisibility(View.GONE);
        ListViewForScrollView listview = (ListViewForScrollView) dialog.findViewById(R.id.lv_goods_choice);
        //确定
        dialog.findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm needs one picked value for every attribute group; with three groups and
                // two picks it only shows a toast. The picked ids are joined in group order and
                // sent with the cart row id.
                if (goodsAttr.size() == data.getGoodsAttr().size()) {
                    dialog.dismiss();
                    goods_attr = "";
                    for (int i = 0; i < goodsAttr.size(); i++) {
                        if (i == goodsAttr.size() - 1) {
                            goods_attr += goodsAttr.get(i);
                        } else {
                            goods_attr += goodsAttr.get(i) + ",";
                        }
                    }
                    ResetCartGoodsManager resetCartGoodsManager = new ResetCartGoodsManager(TAG, CartActivity.this, promptDialog);
                    resetCartGoodsManager.getResetCartGoodsServer(data.getGoodsCart().getId(), goods_attr);
                } else {
                    ToastUtil.ShowToast("请先选择规格属性");
                }
            }
        });
        //关闭
        dialog.findViewById(R.id.img_colose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Fills the dialog with the image, current total, stock and current selection from the
        // server data. The spec list uses this activity as its answerBack callback.
        if (data != null) {
            Glide.with(this).load(data.getGoods_img()).placeholder(R.drawable.ic_launcher).into(imgGoods);
            txtGoodsPrice.setText("￥" + data.getTotal_price());
            txtGoodsStock.setText("库存" + data.getGoodsCart().getGoods_number() + "件");
            txtGoodsChoice.setText("已选：" + data.getSelect());
            editGoodsCartAdapter = new EditGoodsCartAdapter(this, this, data.getGoodsAttr());
            listview.setAdapter(editGoodsCartAdapter);
        }
        // The dialog is shown before its window attributes are set. The window is then pinned to
        // the bottom with the full display width and a wrap-content height.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        dialog.getWindow().setGravity(Gravity.BOTTOM);     //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 上拉刷新
     *
     * @param curPage
     * @param userId
     */
    public void getMessageServer(int curPage, String userId) {
        // Fetches one more cart page for load-more and appends it to the adapter that initAdapter
        // made.
        Logger.d(TAG, URLgenerator.getURLgenerator().getCARTRECORDUrl() + "&curPage=" + curPage + "&user_id=" + userId);
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCARTRECORDUrl() + "&curPage=" + curPage + "&user_id=" + userId, TAG, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(jsonObject);
                Logger.e(TAG, "BaseBean=" + baseBean.toString());
                /*请求没有错误情况下*/
                if (baseBean.error >= 0) {
                    CartBean cartBean = GsonUtils.decodeJSON(jsonObject + "", CartBean.class);
                    if (cartBean.getData() != null) {
                        totalPage = cartBean.getData().getTotalPages();
                    }
                    Logger.e(TAG, "刷新:" + cartBean.toString());
                    // Same footer rule as the CARTRECORD event.
                    if (totalPage == pageNum) {
                        springViewLccp.setFooter(new FooterDown(CartActivity.this));
                    } else {
                        springViewLccp.setFooter(new AliFooter(CartActivity.this, false));
                    }
                    if (cartBean.getData() != null) {
                        List<CartBean.DataBeanX.DataBean> data = cartBean.getData().getData();
                        for (CartBean.DataBeanX.DataBean bean : data) {
                            // Rows are appended to the existing adapter list, so this relies on a
                            // cartAdapter built from an earlier first page.
                            cartAdapter.cartBean.add(bean);
                        }
                        cartAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.ShowToast("没有更新的信息");
                    }
                } else {
                    // Shows the server message when there is one, otherwise a generic notice.
                    if (baseBean.msg != null && !baseBean.msg.equals("")) {
                        ToastUtil.ShowToast(baseBean.msg);
                        Logger.d(TAG, baseBean.msg);
                    } else {
                        ToastUtil.ShowToast("信息异常!");
                    }
                }
                // Ends the spinner after both success and server errors.
                springViewLccp.onFinishFreshAndLoad();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.e(TAG, "网络错误");
                ToastUtil.ShowToast("网络错误!");
                // Undoes the increment from onLoadmore, so the next load-more asks for the same
                // page again.
                pageNum--;
                springViewLccp.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //item点击事件
        CartBean.DataBeanX.DataBean cartData = cartAdapter.cartBean.get(i);
        // Opens the goods detail page for the tapped row, passing its goods id as type_id.
        if (cartData != null) {
            intent = new Intent(this, GoodsDetailsActivity.class);
            intent.putExtra("type_id", cartData.getGoods_id());
            startActivity(intent);
        }

    }

    @Override
    public void answer(CartBean.DataBeanX.DataBean listBean, int position) {
        //规格回调
        String goods_cart_id = listBean.getId();
        // A row's spec button lands here and asks the server for that cart row's spec data;
        // onEvent opens the dialog when EDITCART data arrives.
        EditCartManager editCartManager = new EditCartManager(TAG, this, promptDialog);
        editCartManager.getEditCartServer(goods_cart_id);
    }

    @Override
    public void answerBack(EditCartBean.DataBean.GoodsAttrBean listBean, int pa_position, int position) {
        // Clears every value in the tapped group and then marks the tapped one, so each group
        // holds at most one selection.
        for (EditCartBean.DataBean.GoodsAttrBean.ValueListBean child : listBean.getValueList()) {
            child.setIs_selected(0);
        }
        // A value with its own image replaces the dialog's image.
        if (listBean.getValueList().get(position).getGoods_img() != null) {
            Glide.with(this).load(listBean.getValueList().get(position).getGoods_img()).placeholder(R.drawable.ic_launcher).into(imgGoods);
        }
        listBean.getValueList().get(position).setIs_selected(1);
        editGoodsCartAdapter.beanList.set(pa_position, listBean);
        editGoodsCartAdapter.notifyDataSetChanged();
        //统计规格属性
        String choice = "";
        // Rebuilds goodsAttr, the extra price and the choice text from all groups, not only the
        // tapped one.
        goodsAttr.clear();
        goodsPrice=0.0;
        for (int j = 0; j < editGoodsCartAdapter.beanList.size(); j++) {
            int size = editGoodsCartAdapter.beanList.get(j).getValueList().size();
            for (int i = 0; i < size; i++) {
                if (editGoodsCartAdapter.beanList.get(j).getValueList().get(i).getIs_selected() == 1) {
                    goodsPrice += editGoodsCartAdapter.beanList.get(j).getValueList().get(i).getPric();
                    // A comma follows a value unless its group is the last one.
                    if (j == editGoodsCartAdapter.beanList.size() - 1) {
                        choice += editGoodsCartAdapter.beanList.get(j).getValueList().get(i).getAttr_value();
                    } else {
                        choice += editGoodsCartAdapter.beanList.get(j).getValueList().get(i).getAttr_value() + ",";
                    }
                    goodsAttr.add(editGoodsCartAdapter.beanList.get(j).getValueList().get(i).getId());
                }
            }
        }

        // A base of 100.0 with picks priced 5.0 and 10.0 shows "￥115.0".
        txtGoodsPrice.setText("￥" + (shopPrice + goodsPrice));
        txtGoodsChoice.setText("已选：" + choice);

    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // Updates one row's tick, then recounts the total and both id strings over all rows, the
        // same way the select-all listener does.
        cartAdapter.cartBean.get(position).setCheck(isChecked);
        cartAdapter.notifyDataSetChanged();
        double money = 0.0;
        goods_cart_id = "";//选中的购物车ID
        goodsId = "";//选中的商品ID
        for (int i = 0; i < cartAdapter.cartBean.size(); i++) {
            if (cartAdapter.cartBean.get(i).isCheck()) {
                money += cartAdapter.cartBean.get(i).getTotal_price() * cartAdapter.cartBean.get(i).getGoods_number();
                if (i == cartAdapter.cartBean.size() - 1) {
                    goods_cart_id += cartAdapter.cartBean.get(i).getId();
                    goodsId += cartAdapter.cartBean.get(i).getGoods_id();
                } else {
                    goods_cart_id += cartAdapter.cartBean.get(i).getId() + ",";
                    goodsId += cartAdapter.cartBean.get(i).getGoods_id() + ",";
                }
            }
        }
        txtPayMoney.setText(money + "");
    }

    @Override
    public void checkNum(int number, int position) {
        // Stores the new quantity locally, recounts the total with the row's current tick, then
        // sends the quantity to the server. A ticked row at 12.5 going from 2 to 3 adds 12.5 to
        // the total.
        cartAdapter.cartBean.get(position).setGoods_number(number);
        cartAdapter.notifyDataSetChanged();
        checkGroup(position, cartAdapter.cartBean.get(position).isCheck());
        ResetCartGoodsNumberManager resetCartGoodsNumberManager = new ResetCartGoodsNumberManager(TAG, this, promptDialog);
        resetCartGoodsNumberManager.getResetCartGoodsNumberServer(cartAdapter.cartBean.get(position).getId(), number + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁注册eventBus
        eventBus.unregister(this);
        // Nulls every field that ButterKnife.inject bound in initView.
        ButterKnife.reset(this);
    }
}
