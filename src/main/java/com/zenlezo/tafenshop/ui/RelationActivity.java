/*
 * Collects two contacts for the current user and sends all six values to RelationManager. Each
 * contact's name and number come from the device address book, and the user picks a relation type
 * for each from a wheel picker. Tapping a row's button stores the active row in isTopEnd and opens
 * the contact picker with request code 1001. onActivityResult passes the reply to getBook, which
 * reads the name and number and hands them to mHandler to write into that row. A status 1 event
 * over EventBus closes the screen after 1.5 seconds and starts a home refresh; the activity
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.zenlezo.tafenshop.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.base.BaseActivity;
import com.zenlezo.tafenshop.task.RefreshHomeTask;
import com.zenlezo.tafenshop.ui.manager.RelationManager;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.SPUtil;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.ActivityTitleView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RelationActivity extends BaseActivity {
    private static String TAG = "RelationActivity";
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.relation_zx_text_name)
    TextView relationZxTextName;
    @InjectView(R.id.relation_zx_text_phone)
    TextView relationZxTextPhone;
    @InjectView(R.id.relation_zx_text_type)
    TextView relationZxTextType;
    @InjectView(R.id.relation_zx_button)
    Button relationZxButton;
    @InjectView(R.id.relation_text_name)
    TextView relationTextName;
    @InjectView(R.id.relation_text_phone)
    TextView relationTextPhone;
    @InjectView(R.id.relation_text_type)
    TextView relationTextType;
    @InjectView(R.id.relation_button)
    Button relationButton;
    @InjectView(R.id.relation_commit)
    Button RelationCommit;
    /**
     * Relation choices for the first row's type picker; stringEnd below feeds the second row.
     */
    String[] stringZX = new String[]{"父母", "配偶", "姐妹", "兄弟"};
    String[] stringEnd = new String[]{"同事", "朋友", "同学"};
    RelationManager relationManager;
    Intent intent;
    /**
     * Row that the next picked contact fills: -1 before any button tap, 0 for the first row, 1 for
     * the second; mHandler reads it when the contact arrives.
     */
    int isTopEnd = -1;
    PromptDialog promptDialog =null;
    protected EventBus eventBus = EventBus.getDefault();
    String userId = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation;
    }
    @Override
    protected void initView() {
        ButterKnife.inject(this);
        eventBus.register(this);
    }
    @Override
    protected void initData() {
        // An empty or missing stored id later blocks both the submit request and the home refresh.
        userId = SPUtil.getString("user_id");
        promptDialog = new PromptDialog(RelationActivity.this);
        relationManager = new RelationManager(TAG, RelationActivity.this,promptDialog);
    }
    @Override
    protected void setListener() {
        headTitle.setReturnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }
    /**
     * Removes whitespace and dashes from a phone number, so "138-0000 1111" becomes "13800001111".
     * A null input gives an empty string.
     */
    public  static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s+|\t|\r|\n|-");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
    @OnClick({R.id.relation_zx_text_type, R.id.relation_zx_button, R.id.relation_text_type, R.id.relation_button, R.id.relation_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relation_zx_text_type:
                onOptionPicker(relationZxTextType, stringZX);
                break;
            case R.id.relation_zx_button:
                // The row is recorded before the picker opens because the reply comes back later
                // through onActivityResult and carries no row of its own.
                isTopEnd = 0;
                getPhoneContacts(0);
                break;
            case R.id.relation_text_type:
                onOptionPicker(relationTextType, stringEnd);
                break;
            case R.id.relation_button:
                isTopEnd = 1;
                getPhoneContacts(1);
                break;
            case R.id.relation_commit:
                String zxNameStr = relationZxTextName.getText().toString();
                String zxPhoneStr = relationZxTextPhone.getText().toString();
                String zxTypeStr = relationZxTextType.getText().toString();
                String nameStr = relationTextName.getText().toString();
                String phoneStr = relationTextPhone.getText().toString();
                String typeStr = relationTextType.getText().toString();
                // Spaces, tabs, line breaks and dashes are stripped from both numbers before
                // checking and sending, so a number made only of such characters counts as empty.
                zxPhoneStr = replaceBlank(zxPhoneStr);
                phoneStr = replaceBlank(phoneStr);
                // && binds tighter than ||, so one fully filled row (name and number) is enough to
                // pass; the toast shows only when neither row is complete.
                if (!zxNameStr.equals("") && !zxPhoneStr.equals("") || !nameStr.equals("") && !phoneStr.equals("")) {
                    if (userId != null && !userId.equals("")) {
                        // Submits only when no field still holds the text 未选取; otherwise, or when
                        // userId is empty, nothing is sent and no message is shown.
                        if (!zxNameStr.equals("未选取") && !zxPhoneStr.equals("未选取") && !zxTypeStr.equals("未选取") && !nameStr.equals("未选取") && !phoneStr.equals("未选取") && !typeStr.equals("未选取"))
                            relationManager.getRelationServer(zxNameStr, zxTypeStr, zxPhoneStr, nameStr, typeStr, phoneStr, userId);
                    }
                } else {
                    ToastUtil.ShowToast("请先获取联系人再申请提交!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择器
     *
     * @param result
     */
    public void onOptionPicker(final TextView result, String[] s) {
        // Copies the choices into a list for SinglePicker; an empty array gives a list with no
        // items.
        ArrayList<String> Title = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            Title.add(s[i]);
        }

        final SinglePicker<String> picker = new SinglePicker<String>(this, Title);
        picker.setCancelText("取消");
        picker.setSubmitText("确定");
        picker.setCanLoop(false);//禁用循环
        picker.setLineVisible(true);//显示横线
        picker.setTextSize(18);
        // Starts on index 1, so for stringZX the wheel opens on "配偶" and for stringEnd on "朋友";
        // both arrays have at least two entries.
        picker.setSelectedIndex(1);//让第二个数据项被选中
        picker.setWheelModeEnable(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        // Only a confirmed pick writes to the label; scrolling the wheel alone changes nothing, as
        // onWheeled is empty.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                result.setText(item);
            }
        });
        picker.show();
    }

    private void getPhoneContacts(int isTopEnd) {
        // Without READ_CONTACTS a permission request (code 1) is raised, but the picker below
        // still starts at once without waiting for the answer.
        int checkCallPhonePermission = getPackageManager().checkPermission(Manifest.permission.READ_CONTACTS, getPackageName());
        boolean hasPermission = (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE}, 1);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        // 1001 must match the case in onActivityResult, which is the only place the picked contact
        // is read.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so a cancelled pick also reaches getBook; when no Intent
        // comes back it shows the empty-contacts toast.
        switch (requestCode) {
            case 1001:
                getBook(data);
                break;
            default:
                break;
        }
    }

    /**
     * Built with the Handler(Callback) constructor during field initialization, so it handles
     * messages on the looper of the thread that creates the activity. msg.obj must be a
     * two-element String array of name, then number. Any isTopEnd value other than 0 or 1 leaves
     * both rows unchanged.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String[] cook = (String[]) msg.obj;
            if (isTopEnd == 0) {
                relationZxTextName.setText(cook[0]);
                relationZxTextPhone.setText(cook[1]);
            } else if (isTopEnd == 1) {
                relationTextName.setText(cook[0]);
                relationTextPhone.setText(cook[1]);
            }
            return false;
        }
    });

    public void getBook(Intent data) {
        if (data == null) {
            ToastUtil.ShowToast("通讯录暂无联系人!");
        } else {
            Uri uri = data.getData();
            if (uri != null) {
                // Queries the picked contact's URI; only its first row is read, since the loop
                // body ends with break and runs at most once.
                Cursor cursor = this.managedQuery(uri, null, null, null, null);
                String phoneNumber = null;
                String phoneName = "";
                // If the cursor is empty the loop never runs, phoneName stays "" and the
                // permission toast below is shown.
                while (cursor.moveToFirst()) {
                    phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // HAS_PHONE_NUMBER comes back as the string "1" for yes; it is turned into
                    // "true" or "false" only so Boolean.parseBoolean can read it.
                    if (hasPhone.equalsIgnoreCase("1")) {
                        hasPhone = "true";
                    } else {
                        hasPhone = "false";
                    }
                    if (Boolean.parseBoolean(hasPhone)) {
                        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);
                        // Every number of the contact is visited and each overwrites the previous
                        // one, so with several numbers the last row returned wins.
                        while (phones.moveToNext()) {
                            phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phones.close();
                    }
                    break;
                }
                // Either value missing ends here with the permission toast; only a complete name
                // and number pair reaches mHandler.
                if (phoneName == null || phoneName.equals("") || phoneNumber == null || phoneNumber.equals("")) {
                    ToastUtil.ShowToast("请确定权限是否开启!");
                } else {
                    // what is set to 1, but the callback ignores it and reads only obj.
                    Message message = new Message();
                    String[] cook = new String[]{phoneName, phoneNumber};
                    message.what = 1;
                    message.obj = cook;
                    mHandler.sendMessage(message);
                }
                Logger.e(TAG, "姓名:" + phoneName + "号码:" + phoneNumber);
            }
        }
    }

    /**
     * Only status 1 of its own reply (RELATION) does anything. The home refresh is skipped when no
     * user id is stored.
     */
    @Subscribe
    public void onEvent(MyEvents event) {
        switch (event.status) {
            case 1: // 联系人提交成功后，延迟1.5秒关闭页面并刷新首页
                if (event.status_type == "RELATION") {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            if (userId != null && !userId.equals(""))
                                new RefreshHomeTask(TAG, userId).start();
                        }
                    }, 1500);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription taken in initView so events stop reaching a destroyed activity.
        eventBus.unregister(this);
    }
}
