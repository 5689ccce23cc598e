/*
 * Looks up the feedback screen's title, opinion input and submit button in the source and assigns
 * them to FeedbackActivity fields. Clicks on the submit button go to onViewClicked. reset nulls
 * the three fields again.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView)view;
    view = finder.findRequiredView(source, R.id.edit_opinion, "field 'editOpinion'");
    target.editOpinion = (EditText)view;
    // If submit_btn is missing, findRequiredView throws with this description, so the button is
    // never left without its handler.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = (Button)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(FeedbackActivity target) {
    target.headTitle = null;
    target.editOpinion = null;
    target.submitBtn = null;
  }
}
