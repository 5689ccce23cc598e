/*
 * Binds the About Us screen's views into an AboutUsActivity and sends clicks on its four line rows
 * to the activity's onViewClicked. inject looks up each view by resource id in the given source,
 * casts it to the field's type and assigns it. Each of the four row fields also gets a click
 * listener that forwards the clicked view. reset nulls every field that inject set, and
 * AboutUsActivity.onDestroy reaches it through ButterKnife.reset.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;
import com.zenlezo.tafenshop.view.LineControllerView;

public class AboutUsActivity$$ViewInjector
{
  /**
   * Every lookup goes through findRequiredView, which fails when the id is missing and uses the
   * quoted description to name the field and handler, so every id here must exist in the source's
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final AboutUsActivity target, Object source)
  {
    target.headTitle = ((ActivityTitleView)finder.findRequiredView(source, R.id.head_title, "field 'headTitle'"));
    target.versionCodeTxt = ((TextView)finder.findRequiredView(source, R.id.version_code_txt, "field 'versionCodeTxt'"));
    target.adviceCommitLiner = ((LineControllerView)finder.findRequiredView(source, R.id.advice_commit_liner, "field 'adviceCommitLiner' and method 'onViewClicked'"));
    // Each listener passes the view itself, so onViewClicked tells the rows apart only by view id;
    // target is final so the anonymous listeners can capture it.
    target.adviceCommitLiner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            target.onViewClicked(view);
        }
    });
    target.contatUsLiner = ((LineControllerView)finder.findRequiredView(source, R.id.contat_us_liner, "field 'contatUsLiner' and method 'onViewClicked'"));
    target.contatUsLiner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            target.onViewClicked(view);
        }
    });
    target.goodAdviceLiner = ((LineControllerView)finder.findRequiredView(source, R.id.good_advice_liner, "field 'goodAdviceLiner' and method 'onViewClicked'"));
    target.goodAdviceLiner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            target.onViewClicked(view);
        }
    });
    target.contractAgreementLiner = ((LineControllerView)finder.findRequiredView(source, R.id.contract_agreement_liner, "field 'contractAgreementLiner' and method 'onViewClicked'"));
    target.contractAgreementLiner.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            target.onViewClicked(view);
        }
    });
  }
  
  /**
   * Only the injected fields are cleared; the click listeners stay attached to their views.
   */
  public static void reset(AboutUsActivity target)
  {
    target.headTitle = null;
    target.versionCodeTxt = null;
    target.adviceCommitLiner = null;
    target.contatUsLiner = null;
    target.goodAdviceLiner = null;
    target.contractAgreementLiner = null;
  }
}
