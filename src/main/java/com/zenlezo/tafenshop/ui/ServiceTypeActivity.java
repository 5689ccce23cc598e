/*
 * A plain Activity, not a BaseActivity, that shows the activity_service_type layout and binds its
 * ten views. It sets no text, images or listeners, so what the screen shows comes only from the
 * layout.
 */
package com.zenlezo.tafenshop.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class ServiceTypeActivity extends Activity {
    @InjectView(R.id.head_title)
    ActivityTitleView headTitle;
    @InjectView(R.id.img_goods)
    ImageView imgGoods;
    @InjectView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @InjectView(R.id.return_way1)
    RelativeLayout returnWay1;
    @InjectView(R.id.img1)
    ImageView img1;
    @InjectView(R.id.img1_arrow)
    ImageView img1Arrow;
    @InjectView(R.id.return_way2)
    RelativeLayout returnWay2;
    @InjectView(R.id.img2)
    ImageView img2;
    @InjectView(R.id.img2_arrow)
    ImageView img2Arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_type);
        // Must come after setContentView, because the required lookups search the content that was
        // just set and would fail on an empty window.
        ButterKnife.inject(this);
    }
}
