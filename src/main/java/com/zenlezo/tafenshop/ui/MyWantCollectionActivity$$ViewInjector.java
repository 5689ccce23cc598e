/*
 * Binds the views of MyWantCollectionActivity for ButterKnife. inject looks up each required id in
 * the source, casts the view to its field type and stores it on the target. It also wires the call
 * and SMS layouts so that a click on either is forwarded to target.onViewClicked. reset nulls the
 * same ten fields that inject sets, so the two calls pair up.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyWantCollectionActivity$$ViewInjector {
  /**
   * Each lookup fails with its description string if the id is absent, so the layout must contain
   * every id listed here. A cast fails if the view there has another type.
   */
  public static void inject(ButterKnife.Finder finder, final MyWantCollectionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_want_logo_img, "field 'myWantLogoImg'");
    target.myWantLogoImg = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.my_want_name, "field 'myWantName'");
    target.myWantName = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_want_phone, "field 'myWantPhone'");
    target.myWantPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_want_bj_text, "field 'myWantBjText'");
    target.myWantBjText = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_want_zlx_text, "field 'myWantZlxText'");
    target.myWantZlxText = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_want_yq_text, "field 'myWantYqText'");
    target.myWantYqText = (TextView) view;
    // This view is stored in a field and also gets a click listener, which its description
    // records.
    view = finder.findRequiredView(source, R.id.my_want_button_rela_call, "field 'myWantButtonRelaCall' and method 'onViewClicked'");
    target.myWantButtonRelaCall = (RelativeLayout) view;
    // The call layout and the SMS layout share one handler, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.my_want_button_rela_sms, "field 'myWantButtonRelaSms' and method 'onViewClicked'");
    target.myWantButtonRelaSms = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.my_want_yh, "field 'myWantYh'");
    target.myWantYh = (ListViewForScrollView) view;
    view = finder.findRequiredView(source, R.id.my_want_cy, "field 'myWantCy'");
    target.myWantCy = (ListViewForScrollView) view;
  }

  /**
   * This drops the target's references to the bound views. Any listeners already set on those
   * views stay attached.
   */
  public static void reset(MyWantCollectionActivity target) {
    target.myWantLogoImg = null;
    target.myWantName = null;
    target.myWantPhone = null;
    target.myWantBjText = null;
    target.myWantZlxText = null;
    target.myWantYqText = null;
    target.myWantButtonRelaCall = null;
    target.myWantButtonRelaSms = null;
    target.myWantYh = null;
    target.myWantCy = null;
  }
}
