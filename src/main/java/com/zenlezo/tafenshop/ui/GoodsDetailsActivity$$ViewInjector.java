/*
 * Binds the views of GoodsDetailsActivity's layout to the activity's fields and routes six
 * clickable views to its onViewClicked method, which tells them apart by view id. inject must run
 * after the layout is set, because it looks each id up in the source view hierarchy. reset later
 * clears the same fields so the activity no longer holds the views. The quoted string on each
 * lookup names the field or method, and ButterKnife uses it in the error it raises when the id is
 * absent.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.ysnows.page.PageContainer;

public class GoodsDetailsActivity$$ViewInjector {
  /**
   * Each lookup is followed by a cast to the field's declared type, so a layout view of a
   * different class makes inject fail at that cast. Binding runs in the order listed, so a missing
   * id stops every binding after it.
   */
  public static void inject(final ButterKnife.Finder finder, final GoodsDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_id, "field 'headId'");
    target.headId = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) view;
    view = finder.findRequiredView(source, R.id.linea_price, "field 'lineaPrice'");
    target.lineaPrice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.txt_goods_name, "field 'txtGoodsName'");
    target.txtGoodsName = (TextView) view;
    // This view both fills a field and gets a click listener, so one lookup serves both
    // annotations on the activity.
    view = finder.findRequiredView(source, R.id.linea_instal_puchse, "field 'lineaInstalPuchse' and method 'onViewClicked'");
    target.lineaInstalPuchse = (RelativeLayout) view;
    // Every listener created here forwards the clicked view to the single onViewClicked, which
    // switches on getId() to pick the action.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.linea_choice_goods, "field 'lineaChoiceGoods'");
    target.lineaChoiceGoods = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'tvIndicator'");
    target.tvIndicator = (TextView) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
    target.txt3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.img2, "field 'img2'");
    target.img2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
    target.txt4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.img3, "field 'img3'");
    target.img3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txt5, "field 'txt5'");
    target.txt5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.txt_add_shoppingCart, "field 'txtAddShoppingCart' and method 'onViewClicked'");
    target.txtAddShoppingCart = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_buy_now, "field 'txtBuyNow' and method 'onViewClicked'");
    target.txtBuyNow = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect'");
    target.imgCollect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_cart_number, "field 'tvCartNumber'");
    target.tvCartNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shop_Price, "field 'tvShopPrice'");
    target.tvShopPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_instal_puchse, "field 'tvInstalPuchse'");
    target.tvInstalPuchse = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'pageContainer'");
    target.pageContainer = (PageContainer) view;
    // These last three ids have no field on the activity; they are looked up only to attach the
    // shared click handler.
    view = finder.findRequiredView(source, R.id.linear_collect, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.linear_goods_cart, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.linea_sefety, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      }
    );
  }

  /**
   * Only the fields set in inject are nulled; click listeners stay attached to the views, which
   * are dropped with the activity.
   */
  public static void reset(GoodsDetailsActivity target) {
    target.headId = null;
    target.convenientBanner = null;
    target.lineaPrice = null;
    target.txtGoodsName = null;
    target.lineaInstalPuchse = null;
    target.txt1 = null;
    target.lineaChoiceGoods = null;
    target.tvIndicator = null;
    target.img1 = null;
    target.txt3 = null;
    target.img2 = null;
    target.txt4 = null;
    target.img3 = null;
    target.txt5 = null;
    target.txtAddShoppingCart = null;
    target.txtBuyNow = null;
    target.imgCollect = null;
    target.tvCartNumber = null;
    target.tvShopPrice = null;
    target.tvInstalPuchse = null;
    target.webview = null;
    target.pageContainer = null;
  }
}
