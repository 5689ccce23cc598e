/*
 * Binds the views of the goods search screen to the fields of SeachGoodsActivity. inject looks up
 * each view by its resource id through the finder, casts it to the field's type and stores it on
 * the target; findRequiredView is used for every id, so all eight views must exist in the inflated
 * layout. reset sets the same eight fields back to null, so it pairs with inject and runs once the
 * views are no longer used.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;

public class SeachGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenlezo.tafenshop.ui.SeachGoodsActivity target, Object source) {
    View view;
    // The last argument is the text used to describe this field if the view cannot be found.
    view = finder.findRequiredView(source, R.id.linear_seach, "field 'linearSeach'");
    target.linearSeach = (com.zhy.autolayout.AutoLinearLayout) view;
    view = finder.findRequiredView(source, R.id.seacher, "field 'seacher'");
    target.seacher = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.txt_cancle, "field 'txtCancle'");
    target.txtCancle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.txt_recent_seache, "field 'txtRecentSeache'");
    target.txtRecentSeache = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.fl_hot_keyword, "field 'flHotKeyword'");
    target.flHotKeyword = (com.zhy.view.flowlayout.TagFlowLayout) view;
    view = finder.findRequiredView(source, R.id.txt_hot_seache, "field 'txtHotSeache'");
    target.txtHotSeache = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.fl_recent_keyword, "field 'flRecentKeyword'");
    target.flRecentKeyword = (com.zhy.view.flowlayout.TagFlowLayout) view;
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
    target.img_delete = (android.widget.ImageView) view;
  }

  /**
   * Nulls only the fields that inject set; the views themselves are left untouched.
   */
  public static void reset(com.zenlezo.tafenshop.ui.SeachGoodsActivity target) {
    target.linearSeach = null;
    target.seacher = null;
    target.txtCancle = null;
    target.txtRecentSeache = null;
    target.flHotKeyword = null;
    target.txtHotSeache = null;
    target.flRecentKeyword = null;
    target.img_delete = null;
  }
}
