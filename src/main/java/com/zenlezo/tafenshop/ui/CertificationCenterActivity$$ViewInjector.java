/*
 * Wires CertificationCenterActivity to its layout. inject looks up the title view and seven status
 * labels, stores them in the activity's fields, then attaches a listener to each of five check
 * rows that calls onViewClicked with the clicked view. reset only nulls the stored references.
 * inject must run before the activity touches headTitle or states, and each lookup fails if the
 * layout lacks that id.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * Binds CertificationCenterActivity's views. Clicks on the five check rows are forwarded to onViewClicked.
 */
public class CertificationCenterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CertificationCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView)view;
    // The array order must match KEYS in CertificationCenterActivity, since showStates pairs
    // states[i] with KEYS[i]; for example, index 4 is tv_state_zhima and reads acache_sfzmrz.
    // tv_state_taobao and tv_state_jingdong have no click row below, so they only show a status.
    target.states = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.tv_state_shenfen, "states"),
        (TextView) finder.findRequiredView(source, R.id.tv_state_job, "states"),
        (TextView) finder.findRequiredView(source, R.id.tv_state_lianxi, "states"),
        (TextView) finder.findRequiredView(source, R.id.tv_state_yyshang, "states"),
        (TextView) finder.findRequiredView(source, R.id.tv_state_zhima, "states"),
        (TextView) finder.findRequiredView(source, R.id.tv_state_taobao, "states"),
        (TextView) finder.findRequiredView(source, R.id.tv_state_jingdong, "states"));
    // Each listener passes the row view itself, so onViewClicked tells the rows apart by getId;
    // the one variable view is reused for every lookup.
    view = finder.findRequiredView(source, R.id.line_shenfen, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_job, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_lianxi, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_yyshang, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_zhima, "method 'onViewClicked'");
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

  /**
   * Clears the view references. The row listeners remain set.
   */
  public static void reset(CertificationCenterActivity target) {
    target.headTitle = null;
    target.states = null;
  }
}
