/*
 * Binds the relation screen's views into RelationActivity's fields and routes clicks on five of
 * them to its single onViewClicked method, which tells them apart by view id. inject runs once
 * after the layout is inflated, and reset clears the same ten fields, so any field added to one
 * should be added to the other.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

public class RelationActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
   * quoted description naming the field, rather than leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final RelationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.relation_zx_text_name, "field 'relationZxTextName'");
    target.relationZxTextName = (TextView) view;
    view = finder.findRequiredView(source, R.id.relation_zx_text_phone, "field 'relationZxTextPhone'");
    target.relationZxTextPhone = (TextView) view;
    // The two type labels and three buttons share one handler; target is final so the anonymous
    // listeners can capture it.
    view = finder.findRequiredView(source, R.id.relation_zx_text_type, "field 'relationZxTextType' and method 'onViewClicked'");
    target.relationZxTextType = (TextView) view;
    // The listener passes the clicked view through, so onViewClicked receives the view whose id it
    // switches on.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relation_zx_button, "field 'relationZxButton' and method 'onViewClicked'");
    target.relationZxButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relation_text_name, "field 'relationTextName'");
    target.relationTextName = (TextView) view;
    view = finder.findRequiredView(source, R.id.relation_text_phone, "field 'relationTextPhone'");
    target.relationTextPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.relation_text_type, "field 'relationTextType' and method 'onViewClicked'");
    target.relationTextType = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relation_button, "field 'relationButton' and method 'onViewClicked'");
    target.relationButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The commit button's field name starts with a capital letter, and reset must use that exact
    // spelling.
    view = finder.findRequiredView(source, R.id.relation_commit, "field 'RelationCommit' and method 'onViewClicked'");
    target.RelationCommit = (Button) view;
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
   * Nulls each bound field; the click listeners stay attached to the views themselves.
   */
  public static void reset(RelationActivity target) {
    target.headTitle = null;
    target.relationZxTextName = null;
    target.relationZxTextPhone = null;
    target.relationZxTextType = null;
    target.relationZxButton = null;
    target.relationTextName = null;
    target.relationTextPhone = null;
    target.relationTextType = null;
    target.relationButton = null;
    target.RelationCommit = null;
  }
}
