/*
 * Lets the user enter a new delivery address, or edit one passed in the launching intent, and
 * choose the region with a province/city/county picker. A save click validates the form and hands
 * it to AddNewAddressManager. The region strings and the default flag are fields shared by the
 * picker callback, the switch listener and the save path. The outcome arrives later as a MyEvents
 * post on the default EventBus, which is registered in initView and unregistered in onDestroy. On
 * success the address list is refreshed, ManageAddressActivity opens and this screen finishes.
 */
package com.zenlezo.tafenshop.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.bean.AddressBean;
import com.zenlezo.tafenshop.task.RefreshAddressTask;
import com.zenlezo.tafenshop.ui.manager.AddNewAddressManager;
import com.zenlezo.tafenshop.utils.AddressPickTask;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.suke.widget.SwitchButton;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewAddressActivity extends BaseActivity{
	private static final String TAG = "NewAddressActivity"  ;
	@InjectView(R.id.head_id)
	ActivityTitleView headId;
	@InjectView(R.id.txt_receiver)
	TextView txtReceiver;
	@InjectView(R.id.edit_receiver)
	EditText editReceiver;
	@InjectView(R.id.txt_contact_number)
	TextView txtContactNumber;
	@InjectView(R.id.edit_contact_number)
	EditText editContactNumber;
	@InjectView(R.id.txt_local)
	TextView txtLocal;
	@InjectView(R.id.txt_choicec)
	TextView txtChoicec;
	@InjectView(R.id.arrow_gray)
	ImageView arrowGray;
	@InjectView(R.id.edit_address)
	EditText editAddress;
	@InjectView(R.id.txt_add_address)
	TextView txtAddAddress;
	@InjectView(R.id.switch_button)
	SwitchButton switchButton;
	private Intent intent;//传递过来的intent
	private AddressBean.DataBeanX.DataBean dataBean;
	private AddNewAddressManager addNewAddressManager ;
	private PromptDialog promptDialog;
	private String userId =""; // 用户id
	/**
	 * These preset region values give the picker a starting selection for a new address; the
	 * edited address or each pick replaces them.
	 */
	private String provinceStr="广东" ;// '省',
	private String cityStr="深圳" ;//'市',
	private String districtStr="" ;//'区'
	private String address_id ="";//地址id
	/**
	 * It is written only here, from the edit data and by the switch listener, and is sent as text
	 * to the save call.
	 */
	private String id_default = "0";//默认地址 1  不默认0
	private EventBus eventBus = EventBus.getDefault();
	/**
	 * A value of 1 adds a new address; any other value edits the one in address_id.
	 */
	private int type = 1;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_new_address;
	}

	@Override
	protected void initView() {
		// initData fills the injected views, so injection must come first.
		ButterKnife.inject(this);
		eventBus.register(this);
	}

	@Override
	protected void initData() {
		userId =SPUtil.getString( "user_id");
		promptDialog = new PromptDialog(this);
		intent = getIntent();
		type = intent.getIntExtra("type",1);//1代表是新增地址，2是编辑跳过来的
		if(intent.hasExtra("data")){//编辑的数据Address
			dataBean = (AddressBean.DataBeanX.DataBean)intent.getSerializableExtra("data");
			editReceiver.setText(dataBean.getConsignee());
			editContactNumber.setText(dataBean.getMobile());
			editAddress.setText(dataBean.getAddress());

			provinceStr = dataBean.getProvince();
			cityStr = dataBean.getCity();
			districtStr = dataBean.getDistrict();
			address_id = dataBean.getId()+"";
			id_default = dataBean.getId_default()+"";

				if(id_default.equals("1")){
					switchButton.setChecked(true);
				}else{
					switchButton.setChecked(false);
				}

			txtChoicec.setText(provinceStr+cityStr+ districtStr);
			editAddress.setText(dataBean.getAddress());
		}
		// The listener is attached after the initial setChecked above, so loading edit data does
		// not go through it. From here on, each toggle rewrites id_default.
		switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
				if (isChecked){
					id_default = "1";
				}else{
					id_default = "0";
				}
			}
		});
	}

	@OnClick({R.id.txt_add_address,R.id.rela_choice})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.txt_add_address://添加地址
				String consignee = editReceiver.getText().toString();//收货人
				String mobile  = editContactNumber.getText().toString();//手机号码
				String address = editAddress.getText().toString();//详细地址

				// The checks run in order and stop at the first failure with one toast: consignee
				// empty; mobile empty or longer than 11 characters; province or city empty;
				// detailed address empty. An 11-digit number passes and a 12-digit one is
				// rejected; the district may be empty.
				if(consignee ==null||consignee.equals("")){
					ToastUtil.ShowToast("联系人不能为空");
				}else if(TextUtils.isEmpty(mobile )||mobile.length()>11){
					ToastUtil.ShowToast("手机号不能为空");
				}else if(TextUtils.isEmpty(provinceStr)||TextUtils.isEmpty(cityStr)){
					ToastUtil.ShowToast("省市不能为空");
				}else if(TextUtils.isEmpty(address)){
					ToastUtil.ShowToast("详细地址不能为空");
				}else{
					if(InternetUtils.isNetWorkAvailable()){
						if(userId ==null || userId.equals("")){
							ToastUtil.ShowToast("ID未找到，重新登录再试");
						}else{
							// Both branches send the same fields. The edit branch passes mode 1
							// and the existing address_id; the add branch passes mode 0 and an
							// empty id.
							if(type ==1){
								// 新增地址
								addNewAddressManager = new AddNewAddressManager("NewAddressActivity",this,promptDialog,0);
								addNewAddressManager.getAddNewAddressServer( userId,id_default,consignee, provinceStr, cityStr,
										districtStr, address, mobile,"");
							}else{
								addNewAddressManager = new AddNewAddressManager("NewAddressActivity",this,promptDialog,1);
								addNewAddressManager.getAddNewAddressServer( userId,id_default,consignee, provinceStr, cityStr,
										districtStr, address, mobile,address_id);
							}
						}
					}else{
						ToastUtil.ShowToast("请检查您的网络");
					}
				}
				break;
			case R.id.rela_choice://地点选择
				onAddressPicker();
				break;
			default:
				break;
		}
	}

	//EventBus 通过广播判断请求结果
	@Subscribe
	public void onEvent(MyEvents event) {
		// Only ADDNEWADDRESS events with status 1 act; other statuses and types are ignored, and
		// the user stays on the form.
		switch (event.status_type) {
			case "ADDNEWADDRESS":
				if (event.status==1) { //地址添加成功之后，刷新地址信息
					// After a 1300 ms delay, this starts a RefreshAddressTask for this user, opens
					// the address list and finishes this screen.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							new RefreshAddressTask("NewAddressActivity",userId,1).start();
							Intent intent = new Intent(NewAddressActivity.this,ManageAddressActivity.class);
							startActivity(intent);
							finish();
						}
					},1300) ;
				}
				break ;
			default :
			break ;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(promptDialog !=null)
			promptDialog.dismiss();
		eventBus.unregister(this);
	}

	/**
	 * 通用地区选择器
	 */
	public void onAddressPicker(){
		AddressPickTask task = new AddressPickTask(this);
		task.setHideProvince(false);
		task.setHideCounty(false);
		task.setCallback(new AddressPickTask.Callback()  {
			@Override
			public void onAddressInitFailed() {
				ToastUtil.ShowToast("数据初始化失败");
			}

			@Override
			public void onAddressPicked(Province province, City city, County county) {
				// The county may be null; districtStr then becomes empty and the label shows only
				// province and city.
				if(county == null){
					Logger.e(TAG,province.getAreaName()+city.getAreaName());
				}else{
					Logger.e(TAG,province.getAreaName()+city.getAreaName()+county.getAreaName());
				}
				provinceStr = province.getAreaName();
				cityStr = city.getAreaName();
				districtStr = county == null ? "" : county.getAreaName();
				txtChoicec.setText(provinceStr+cityStr+ districtStr);
			}
		});
		// The province passed as the picker's starting point has its last character dropped, so
		// provinceStr must hold at least one character. The city and district go in unchanged.
		task.execute(provinceStr.substring(0,provinceStr.length()-1),cityStr,districtStr);
	}

	@Override
	protected void setListener() {
		headId.setReturnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish() ;
			}
		});
	}
}
