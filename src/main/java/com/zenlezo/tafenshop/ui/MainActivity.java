/*
 * Hosts the three-tab main screen (home, category, person) and gates it on a stored user id.
 * Without an id it closes and opens login; with one it starts an update check. The activity
 * registers on the default EventBus in initView and unregisters in onDestroy. Between those points
 * onEvent handles status-1 events, either closing the screen or showing an update dialog. From
 * that dialog the user can start a download through UpdateService, go to the app's system settings
 * when notifications are off, or exit the process.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.king.view.superslidingpanelayout.SuperSlidingPaneLayout;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.UpdateBean;
import com.zenlezo.tafenshop.task.UpdateTask;
import com.zenlezo.tafenshop.ui.fragment.CategoryFragment;
import com.zenlezo.tafenshop.ui.fragment.HomeFragment;
import com.zenlezo.tafenshop.ui.fragment.PersonFragment;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ReqPermissionUtils;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.utils.UpdateService;
import com.zenlezo.tafenshop.view.TabView;
import com.zenlezo.tafenshop.view.TabViewChild;
import com.zhl.cbdialog.CBDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity{
    @InjectView(R.id.tabView)
    TabView tabView;
    private  CategoryFragment categoryFragment;
    private  HomeFragment homeFragment;
    private  PersonFragment personFragment;
    private TabViewChild tabViewChildHome,tabViewChildCart,tabViewChildPerson;
    /**
     * Public and never assigned here; initPage closes its pane only when some other code has set
     * it.
     */
    public SuperSlidingPaneLayout superSlidingPaneLayout;
    /**
     * Tab index shown first; initView passes it to initPage, where 0 is the home tab given the
     * order the tabs are added.
     */
    public int homeViewPosition = 0;
    private static final String TAG = "MainActivity";
    private  String userId = "";
    private  EventBus eventBus = EventBus.getDefault();
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Injection must run before initPage, which dereferences tabView. Registration lets
        // onEvent receive posts until onDestroy unregisters.
        ButterKnife.inject(this);
        eventBus.register(this);
        initPage(homeViewPosition);
    }

    @Override
    protected void initData() {
        userId=SPUtil.getString("user_id");
        // A null or empty stored id means no login, so the screen closes and LoginActivity starts
        // instead; the update check runs only for a logged-in user.
        if(userId==null||userId.equals("")){
            finish();
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
        }else{
            new UpdateTask("MainActivity").start();
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * The parameter shadows the field of the same name, so the field keeps its value. Each call
     * builds new fragments and a new tab list, so earlier fragment instances are not reused.
     */
    public void initPage(int homeViewPosition){
        // Dimension resource converted to whole pixels by truncation and used for both icon width
        // and height.
        int val =  (int) getResources().getDimension(R.dimen.d45);
        if(superSlidingPaneLayout!=null){
            superSlidingPaneLayout.closePane();
        }
        List<TabViewChild> tabViewChildList = new ArrayList<>();
        homeFragment = new HomeFragment();
        categoryFragment = new CategoryFragment();
        personFragment = new PersonFragment();
        tabViewChildHome=new TabViewChild(R.drawable.home_yes, R.drawable.home_no, getResources().getText(R.string.home).toString(), homeFragment);
        tabViewChildCart=new TabViewChild(R.drawable.category_yes, R.drawable.category_no, getResources().getText(R.string.category).toString(), categoryFragment);
        tabViewChildPerson=new TabViewChild(R.drawable.person_yes, R.drawable.person_no, getResources().getText(R.string.mine).toString(), personFragment);
        // The order of adding sets the tab indexes: home 0, category 1, person 2.
        tabViewChildList.add(tabViewChildHome);
        tabViewChildList.add(tabViewChildCart);
        tabViewChildList.add(tabViewChildPerson);
        tabView.setTabViewDefaultPosition(homeViewPosition);//首次打开fragment时设置的默认显示位置
        tabView.setImageViewWidth(val);
        tabView.setImageViewHeight(val);
        tabView.setTabViewChild(tabViewChildList,getSupportFragmentManager());
        tabView.setOnTabChildClickListener(new TabView.OnTabChildClickListener() {
            @Override
            public void onTabChildClick(int position, ImageView tabIcon, TextView tabLabel) {
            }
        });
    }

    @Subscribe
    public void onEvent( MyEvents myEvents ){
        switch (myEvents.status){
            case 1:
                if(myEvents.status_type=="STTING"){
                    finish();
                }
                if(myEvents.status_type=="UPDATE"){
                    UpdateBean updateBean = (UpdateBean) myEvents.something;
                    // The dialog appears only when the reported version code is above 1.
                    if (updateBean.getData().getVersionCode()>1){
                        showUpdate(updateBean);
                    }

                }

                break;
        }
    }



    /**
     * 去请求权限
     */
    protected void requestPermission(int requestCode) {
        Intent localIntent = new Intent();
        localIntent.addFlags(268435456);
        // On API 9 and newer the intent opens this app's details-settings page through a package
        // URI. Older versions target the settings app's InstalledAppDetails screen, with the
        // package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * 升级弹窗
     */
    public void showUpdate(UpdateBean updateBean) {
        // Neither touching outside nor pressing back cancels the dialog, so the user must pick a
        // button. When the description is null the message falls back to a fixed text; otherwise
        // it shows v plus the version name, and the description on the next line.
        new CBDialogBuilder(this, CBDialogBuilder.DIALOG_STYLE_NORMAL).setTouchOutSideCancelable(false).setCancelable(false).showIcon(false)
                .showCancelButton(true).setTitle("发布了新的版本啦").setMessage(updateBean.getData().getDescription()==null?"重要更新":"本次更新版本号:v"+updateBean.getData().getVersionName()+"\n"+"更新内容:"+updateBean.getData().getDescription())
                .setConfirmButtonText("立即更新").setCancelButtonText("退出").setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM).setDialoglocation(10).setButtonClickListener(true, new CBDialogBuilder.onDialogbtnClickListener() {
            @Override
            public void onDialogbtnClick(Context context, Dialog dialog, int whichBtn) {
                switch (whichBtn) {
                    case 0:
                        // 确定升级
                        if(updateBean.getData().getDownloadUrl()!=null){
                            // The download goes through UpdateService only when notifications are
                            // enabled. Otherwise a toast asks for them, the settings page opens,
                            // and nothing downloads. A null URL makes the confirm button do
                            // nothing.
                            boolean flag = ReqPermissionUtils.isNotificationEnabled(MainActivity.this);
                            if(!flag) {
                                ToastUtil.ShowToast("请先打开允许app的通知");
                                requestPermission(10);
                            }else{
                                UpdateService.Builder.create(updateBean.getData().getDownloadUrl()).build(MainActivity.this);
                            }
                        }
                        break;
                    case 1:
                        // 退出
                        System.exit(0);
                        break;

                }
            }
        }).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so the bus stops delivering to this destroyed
        // activity.
        eventBus.unregister(this);
    }

}
