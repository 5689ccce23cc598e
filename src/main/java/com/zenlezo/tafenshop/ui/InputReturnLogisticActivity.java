/*
 * Displays a return-logistics entry form whose view fields ButterKnife fills from
 * activity_input_return_logistic when the activity is created. No listeners, data loading or
 * submit handling are attached, so the form only shows its layout.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class InputReturnLogisticActivity extends Activity {


    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.img_goods)
    ImageView imgGoods;
    @InjectView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @InjectView(R.id.img_right)
    ImageView imgRight;
    @InjectView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @InjectView(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @InjectView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @InjectView(R.id.et_contact_number)
    EditText etContactNumber;
    @InjectView(R.id.tv_return_instructions)
    TextView tvReturnInstructions;
    @InjectView(R.id.et_return_instructions)
    EditText etReturnInstructions;
    @InjectView(R.id.tv_commit)
    TextView tvCommit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_return_logistic);
        // Binding must follow setContentView, since the required lookups search the layout just
        // set.
        ButterKnife.inject(this);

    }
}
