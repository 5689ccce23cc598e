/*
 * Shows the user's saved addresses in a paged pull-to-refresh list and lets the user pick, edit,
 * add or delete them. The first page is requested through AddressRecordManager on start, on
 * refresh and on retry. An ADDRESSRECORD event carrying an AddressBean then replaces the adapter.
 * Later pages are fetched directly in getMessageServer and appended to the adapter's static adData
 * list, with pageNum and totalPage deciding when loading stops and which footer shows. Picking an
 * address returns it both as the activity result and as an ADDRESSSHOW event, then closes the
 * screen.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.liaoinstan.springview.container.AliFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.adapter.AddressAdapter;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.AddressBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.task.RefreshAddressTask;
import com.zenlezo.tafenshop.ui.manager.AddressRecordManager;
import com.zenlezo.tafenshop.ui.manager.DeleteAddressManager;
import com.zenlezo.tafenshop.ui.manager.NewsPersonManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.SnackbarUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.FooterDown;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ManageAddressActivity extends BaseActivity  implements SpringView.OnFreshListener, AdapterView.OnItemClickListener, AddressAdapter.DeleteInterface, AddressAdapter.EditInterface {
    private static final String TAG = "ManageAddressActivity";
    @InjectView(R.id.txt_manage)
    TextView txtManage;
    /**
     * Manage-mode flag, toggled by txtManage and copied onto every item.
     */
    private  boolean isClick = false;
    @InjectView(R.id.springView_lccp)
    SpringView springViewLccp;
    private AddressAdapter addressAdapter;

    /**
     * Page currently loaded, starting at 1. onLoadmore advances it before requesting, and the
     * request callbacks step it back on failure.
     */
    Integer pageNum = 1;
    /**
     * Page count from the last response; it stays 0 until a response arrives.
     */
    Integer totalPage = 0;
    @InjectView(R.id.overdue_list)
    ListView overdueList;
    private AddressRecordManager addressRecordManager;
    private AddressBean addressBean;
    private EventBus eventBus = EventBus.getDefault();
    @InjectView(R.id.lv_loading)
    XHLoadingView mLoadingView;
    private String userId;
    @InjectView(R.id.txt_add_address)
    TextView txtAddAddress;
    Intent intent;
    private PromptDialog promptDialog;

    protected int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        ButterKnife.inject(this);
        eventBus.register(this);
        // Retry reloads the current page through the same manager path as the first load.
        mLoadingView.withLoadEmptyText("没有地址哦").withEmptyIcon(R.drawable.news_empty).withBtnEmptyEnnable(false)
                .withErrorIco(R.drawable.loading_errer)
                .withBtnErrorText("点击重试").withLoadNoNetworkText("您当前的网络异常,请检查后重试").withNoNetIcon(R.drawable.loading_networks)
                .withBtnNoNetText("点我重试").withLoadingIcon(R.drawable.loading_animation)
                .withLoadingText("加载中...").withOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                initNetworks(pageNum, AddressRecordManager.onDefault);
                SnackbarUtil.show(mLoadingView,"已经在努力重试了",1);
            }
        }).build();
    }

    @Override
    protected void initData() {
        // Registers this activity for pull-to-refresh and load-more callbacks. The AliFooter set
        // here is replaced by FooterDown once the last page is reached.
        springViewLccp.setListener(this);
        springViewLccp.setType(SpringView.Type.FOLLOW);
        springViewLccp.setHeader(new DefaultHeader(this));
        springViewLccp.setFooter(new AliFooter(this, false));

        overdueList.setOnItemClickListener(this);
        initNetworks(pageNum, AddressRecordManager.onDefault);
    }

    /**
     * Reads the user id afresh on each call and stores it in the field that onLoadmore and the
     * delete refresh reuse. With no id only a toast appears and nothing is requested. A new
     * manager is created for each call.
     */
    private void initNetworks(int integer, int type) {
        userId = SPUtil.getString("user_id");
        if (userId == null || userId.equals("")) {
            ToastUtil.ShowToast("我的消息ID未找到,请重新登录再试!");
        } else {
            addressRecordManager = new AddressRecordManager(TAG, this,mLoadingView,type);
            addressRecordManager.getAddressRecordServer(userId, integer);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1, passing NewsPersonManager's onRefresh constant as the
        // request type.
        pageNum = 1;
        initNetworks(pageNum, NewsPersonManager.onRefresh);

    }

    @Override
    public void onLoadmore() {
        // When no list is loaded yet or the last page is shown, this only stops the load-more
        // animation and sends no request. For example, with totalPage 3 and pageNum 1, pageNum
        // becomes 2 and page 2 is requested.
        if(addressAdapter==null||pageNum==totalPage){
            springViewLccp.onFinishFreshAndLoad();
        }else{
            pageNum++;
            getMessageServer(pageNum, userId);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressBean.DataBeanX.DataBean data = AddressAdapter.adData.get(position);
        MyEvents myEvents = new MyEvents();
        if(data!=null){
            intent = new Intent(this,CommitOrderActivity.class);
            intent.putExtra("data",data);
            // The chosen address goes back in two ways: as the result for a caller that started
            // this screen for a result, and as an ADDRESSSHOW event for subscribers.
            setResult(RESULT_OK,intent);
            myEvents.status=1;
            myEvents.status_type="ADDRESSSHOW";
            myEvents.errmsg="地址";
            myEvents.something=data;
            eventBus.post(myEvents);
            finish();
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.linear_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(ManageAddressActivity.this,NewAddressActivity.class);
                startActivity(intent);
            }
        });
        txtManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling does nothing on an empty or absent list. Otherwise the label flips
                // between manage and done, every item's click flag is set to the new mode, and
                // then the adapter redraws.
                if (AddressAdapter.adData!=null&&AddressAdapter.adData.size()>0){
                    if(!isClick){
                        txtManage.setText("完成");
                        isClick=true;
                    }else{
                        txtManage.setText("管理");
                        isClick=false;
                    }
                    for (AddressBean.DataBeanX.DataBean dataBean : AddressAdapter.adData) {
                        dataBean.setCLick(isClick);
                    }
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Subscribe
    public void onEvent( MyEvents myEvents ){
        switch (myEvents.status){
            case 1:
                // Rebuilds the adapter from the event's page, dropping any pages appended by
                // load-more; this fits with onRefresh resetting pageNum to 1.
                if(myEvents.status_type=="ADDRESSRECORD"){
                    if(myEvents.something!=null) {
                        addressBean = (AddressBean) myEvents.something;
                        if (addressBean != null) {
                            totalPage = addressBean.getData().getTotalPages();
                        }
                        List<AddressBean.DataBeanX.DataBean> data =addressBean.getData().getData();
                        addressAdapter = new AddressAdapter(this, data,this,this);
                        overdueList.setAdapter(addressAdapter);
                        // For a one-page result, totalPage 1 and pageNum 1 bring in FooterDown;
                        // otherwise the AliFooter stays in place for load-more.
                        if (totalPage==pageNum){
                            springViewLccp.setFooter(new FooterDown(this));
                        }else{
                            springViewLccp.setFooter(new AliFooter(this, false));
                        }
                    }
                    // Ends the refresh animation even when the event carried no data.
                    springViewLccp.onFinishFreshAndLoad();
                }
                if(myEvents.status_type=="DELETEADDRESS"){
                    // After a delete, waits 1500 ms and then starts RefreshAddressTask for page 1,
                    // provided a user id is known.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (userId != null && !userId.equals("")) {
                                new RefreshAddressTask(TAG, userId, 1).start();
                            }
                        }
                    },1500);
                }
                break;
            case 2:
                // Status 2 with MESSAGEE only stops the refresh animation.
                if(myEvents.status_type=="MESSAGEE"){
                    springViewLccp.onFinishFreshAndLoad();
                }
                break;
        }
    }
    /**
     * Loads one more page and appends it. The URL adds curPage and user_id to the address-record
     * URL; for example, page 2 gives &curPage=2&user_id= followed by the id.
     */
    public void getMessageServer(int page, String userId) {
        Logger.d(TAG, URLgenerator.getURLgenerator().getADDRESSRECORDUrl() + "&curPage=" + page + "&user_id=" + userId);
        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getADDRESSRECORDUrl() + "&curPage=" + page + "&user_id=" + userId, TAG,
                null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
                        Logger.e(TAG,"BaseBean="+baseBean.toString());
                        // A non-negative error code counts as success. totalPage is updated from
                        // the response before the footer is chosen, and each returned item is
                        // appended to AddressAdapter's static adData list before the adapter is
                        // notified.
                        if (baseBean.error>=0) {
                            AddressBean addressBean = GsonUtils.decodeJSON(String.valueOf(response), AddressBean.class);
                            if(addressBean.getData()!=null){
                                totalPage =addressBean.getData().getTotalPages();
                            }
                            Logger.e(TAG,"刷新:"+addressBean.toString());
                            if (totalPage==pageNum){
                                springViewLccp.setFooter(new FooterDown(ManageAddressActivity.this));
                            }else{
                                springViewLccp.setFooter(new AliFooter(ManageAddressActivity.this, false));
                            }
                            if(addressBean.getData()!=null){
                                List<AddressBean.DataBeanX.DataBean> data = addressBean.getData().getData();
                                for (AddressBean.DataBeanX.DataBean dataBean : data) {
                                    AddressAdapter.adData.add(dataBean);
                                }
                                addressAdapter.notifyDataSetChanged();
                            }else{
                                ToastUtil.ShowToast("没有更新的信息");
                            }
                        }else{
                            if (baseBean.msg!=null&&!baseBean.msg.equals("")){
                                ToastUtil.ShowToast(baseBean.msg);
                                Logger.d(TAG,baseBean.msg);
                            }else{
                                ToastUtil.ShowToast("信息异常!");
                            }
                            // Rolls back the increment made in onLoadmore so the same page is
                            // requested next time; the error listener does the same.
                            pageNum--;
                        }
                        // Runs on both the success path and the server-error path, so the
                        // load-more animation always stops.
                        springViewLccp.onFinishFreshAndLoad();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(TAG, "网络错误");
                        ToastUtil.ShowToast("网络错误!");
                        pageNum--;
                        springViewLccp.onFinishFreshAndLoad();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        eventBus.unregister(this);
    }

    @Override
    public void delete(AddressBean.DataBeanX.DataBean dataBean, int Position) {
        // Deletion goes through DeleteAddressManager with the id as a string; any list refresh
        // happens in the DELETEADDRESS branch of onEvent, not here.
        DeleteAddressManager deleteAddressManager = new DeleteAddressManager(TAG,this,promptDialog);
        deleteAddressManager.getDeleteAddresssServer(dataBean.getId()+"");
    }

    @Override
    public void edit(AddressBean.DataBeanX.DataBean dataBean, int Position) {
        // Passes the address and type 2 to NewAddressActivity, then closes this screen, so leaving
        // that screen does not return to this list.
        intent = new Intent(this,NewAddressActivity.class);
        intent.putExtra("data",dataBean);
        intent.putExtra("type",2);
        startActivity(intent);
        finish();
    }
}
