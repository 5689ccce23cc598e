/*
 * Holds the auto-repay form. It sets its layout itself in onCreate and binds the views right
 * after. The fields are therefore usable only once that inject call has run, and nothing here
 * resets them.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class AutoRepayActivity extends Activity {

    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_sfz)
    TextView tvSfz;
    @InjectView(R.id.tv_yhk)
    TextView tvYhk;
    @InjectView(R.id.edit_yhk)
    EditText editYhk;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.edit_phone)
    EditText editPhone;
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.edit_code)
    EditText editCode;
    @InjectView(R.id.tv_submmit)
    TextView tvSubmmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_auto_repay);
        ButterKnife.inject(this);
    }
    /**
     * This is reached only through the click listener that the injector attaches to btn_sms.
     */
    @OnClick(R.id.btn_sms)
    void onBtnSmsClick() {
    }

    /**
     * Returning true marks the long press as handled, so Android does not also deliver a click for
     * the same press.
     */
    @OnLongClick(R.id.btn_sms)
    boolean onBtnSmsLongClick() {
        return true;
    }
}
