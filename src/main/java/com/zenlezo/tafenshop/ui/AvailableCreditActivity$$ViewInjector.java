/*
 * Binds the available-credit screen's views into an AvailableCreditActivity: a back area,
 * containers, an image, the amount text and two line rows. No listeners are attached here, because
 * the activity sets them up itself in setListener. reset nulls all seven fields that inject
 * assigned.
 */
package com.zenlezo.tafenshop.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.LineControllerView;

public class AvailableCreditActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AvailableCreditActivity target, Object source)
  {
    target.linearBack = ((LinearLayout)finder.findRequiredView(source, R.id.linear_back, "field 'linearBack'"));
    target.frameMyMain = ((FrameLayout)finder.findRequiredView(source, R.id.frame_my_main, "field 'frameMyMain'"));
    target.myRelatiMainTopTitle = ((RelativeLayout)finder.findRequiredView(source, R.id.my_relati_main_top_title, "field 'myRelatiMainTopTitle'"));
    target.imageView25 = ((ImageView)finder.findRequiredView(source, R.id.imageView25, "field 'imageView25'"));
    target.myPutTextMoney = ((TextView)finder.findRequiredView(source, R.id.my_put_text_money, "field 'myPutTextMoney'"));
    // The resource id is line_I_Topup; the field name drops its underscores.
    target.lineITopup = ((LineControllerView)finder.findRequiredView(source, R.id.line_I_Topup, "field 'lineITopup'"));
    target.lineMarket = ((LineControllerView)finder.findRequiredView(source, R.id.line_market, "field 'lineMarket'"));
  }
  
  public static void reset(AvailableCreditActivity target)
  {
    target.linearBack = null;
    target.frameMyMain = null;
    target.myRelatiMainTopTitle = null;
    target.imageView25 = null;
    target.myPutTextMoney = null;
    target.lineITopup = null;
    target.lineMarket = null;
  }
}
