/*
 * Binds the views of GoodsListActivity's layout into its fields and wires up click handling.
 * inject looks up each id in source through the finder, casts the result to the field's type and
 * stores it. Six views, the four sort and filter tabs and the drawer's two buttons, also get a
 * listener that forwards the clicked view to target.onViewClicked, which tells them apart by id.
 * reset clears the twenty stored fields so the activity no longer holds the views.
 */
package com.zenlezo.tafenshop.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.liaoinstan.springview.widget.SpringView;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.XHLoadingView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsListActivity$$ViewInjector {

  /**
   * findRequiredView throws an exception naming the quoted description when the id is absent from
   * source. Each cast throws ClassCastException if the layout uses a different view type, so
   * layout edits must keep ids and view types in step with the fields.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
    target.headId = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.relat_zh, "field 'relatZh' and method 'onViewClicked'");
    target.relatZh = (RelativeLayout) view;
    // The anonymous listener captures target, so this view keeps a reference to the activity for
    // as long as the listener stays attached.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_zh, "field 'tvZh'");
    target.tvZh = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_bg_zh, "field 'viewBgZh'");
    // Stored without a cast because the field is a plain View; the activity only changes its
    // visibility, as a tab indicator.
    target.viewBgZh = view;
    view = finder.findRequiredView(source, R.id.relat_sales, "field 'relatSales' and method 'onViewClicked'");
    target.relatSales = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_bg_sales, "field 'viewBgSales'");
    target.viewBgSales = view;
    view = finder.findRequiredView(source, R.id.relat_price, "field 'relatPrice' and method 'onViewClicked'");
    target.relatPrice = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_bg_price, "field 'viewBgPrice'");
    target.viewBgPrice = view;
    view = finder.findRequiredView(source, R.id.relat_filter, "field 'relatFilter' and method 'onViewClicked'");
    target.relatFilter = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_bg_filter, "field 'viewBgFilter'");
    target.viewBgFilter = view;
    view = finder.findRequiredView(source, R.id.springView_lccp, "field 'springViewLccp'");
    target.springViewLccp = (SpringView) view;
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    target.goodsList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_loading, "field 'lvLoading'");
    target.lvLoading = (XHLoadingView) view;
    view = finder.findRequiredView(source, R.id.img_price, "field 'imgPrice'");
    target.imgPrice = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dlShow, "field 'dlShow'");
    target.dlShow = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.fl_goods_list, "field 'flGoodsList'");
    target.flGoodsList = (TagFlowLayout) view;
    // The reset and OK buttons get listeners but no fields, so reset has nothing to clear for
    // them; both end up in the same branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.fram_reset_but, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fram_ok_but, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay attached to their views.
   */
  public static void reset(GoodsListActivity target) {
    target.headId = null;
    target.tab = null;
    target.relatZh = null;
    target.tvZh = null;
    target.viewBgZh = null;
    target.relatSales = null;
    target.tvSales = null;
    target.viewBgSales = null;
    target.relatPrice = null;
    target.tvPrice = null;
    target.viewBgPrice = null;
    target.relatFilter = null;
    target.tvFilter = null;
    target.viewBgFilter = null;
    target.springViewLccp = null;
    target.goodsList = null;
    target.lvLoading = null;
    target.imgPrice = null;
    target.dlShow = null;
    target.flGoodsList = null;
  }
}
