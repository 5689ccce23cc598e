/*
 * Binds the service type screen's views to the fields of ServiceTypeActivity. inject looks up ten
 * views by resource id with findRequiredView, so each id must be present in the inflated layout,
 * casts each to its field's type and stores it on the target. The views include the title bar, a
 * goods image, description and type texts, and two RelativeLayout rows with an icon and an arrow
 * each. reset sets the same ten fields back to null. No click listeners are attached here.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class ServiceTypeActivity$$ViewInjector {
  /**
   * Each lookup uses source, the object the finder searches, so the layout must already be set
   * when this runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.ServiceTypeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (com.zenlezo.tafenshop.view.ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'imgGoods'");
    target.imgGoods = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'");
    target.tvGoodsDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
    target.tvGoodsType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.return_way1, "field 'returnWay1'");
    target.returnWay1 = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.img1_arrow, "field 'img1Arrow'");
    target.img1Arrow = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.return_way2, "field 'returnWay2'");
    target.returnWay2 = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.img2_arrow, "field 'img2Arrow'");
    target.img2Arrow = (android.widget.ImageView) view;
  }

  /**
   * Nulls exactly the fields that inject assigned.
   */
  public static void reset(com.zenlezo.tafenshop.ui.ServiceTypeActivity target) {
    target.headTitle = null;
    target.imgGoods = null;
    target.tvGoodsDesc = null;
    target.tvGoodsType = null;
    target.returnWay1 = null;
    target.img1 = null;
    target.img1Arrow = null;
    target.returnWay2 = null;
    target.img2 = null;
    target.img2Arrow = null;
  }
}
