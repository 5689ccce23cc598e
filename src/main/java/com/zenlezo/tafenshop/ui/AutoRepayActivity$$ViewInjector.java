/*
 * Binds the auto-repay form's views into an AutoRepayActivity: a title, name, ID, card, phone and
 * code labels, three edit fields and a submit text. It also wires the SMS button's click and long
 * click to the activity's handlers. Views are looked up by id in the source and cast to the field
 * types. The SMS button is kept only in a local variable for attaching the listeners, so reset
 * clears the ten fields and leaves the button's listeners in place.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class AutoRepayActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final AutoRepayActivity target, Object source)
  {
    target.headTitle = ((ActivityTitleView)finder.findRequiredView(source, R.id.head_title, "field 'headTitle'"));
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"));
    target.tvSfz = ((TextView)finder.findRequiredView(source, R.id.tv_sfz, "field 'tvSfz'"));
    target.tvYhk = ((TextView)finder.findRequiredView(source, R.id.tv_yhk, "field 'tvYhk'"));
    target.editYhk = ((EditText)finder.findRequiredView(source, R.id.edit_yhk, "field 'editYhk'"));
    target.tvPhone = ((TextView)finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"));
    target.editPhone = ((EditText)finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'"));
    target.tvCode = ((TextView)finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"));
    target.editCode = ((EditText)finder.findRequiredView(source, R.id.edit_code, "field 'editCode'"));
    target.tvSubmmit = ((TextView)finder.findRequiredView(source, R.id.tv_submmit, "field 'tvSubmmit'"));
    // The description names both handlers, so an error for a missing button identifies both
    // methods that rely on it.
    View smsView = finder.findRequiredView(source, R.id.btn_sms, "method 'onBtnSmsClick' and method 'onBtnSmsLongClick'");
    smsView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onBtnSmsClick();
      }
    });
    // The handler's boolean is returned unchanged, so the activity decides whether the long press
    // is consumed.
    smsView.setOnLongClickListener(new View.OnLongClickListener()
    {
      @Override
      public boolean onLongClick(View view)
      {
        return target.onBtnSmsLongClick();
      }
    });
  }
  
  public static void reset(AutoRepayActivity target)
  {
    target.headTitle = null;
    target.tvName = null;
    target.tvSfz = null;
    target.tvYhk = null;
    target.editYhk = null;
    target.tvPhone = null;
    target.editPhone = null;
    target.tvCode = null;
    target.editCode = null;
    target.tvSubmmit = null;
  }
}
