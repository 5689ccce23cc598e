/*
 * Connects an ApplyForInvestorsActivity to its layout through two static methods. inject looks up
 * eighteen views by resource id in the given source, casts each one to the type of the matching
 * target field and stores it there. It also gives seventeen of those views a click listener that
 * passes the clicked view to target.onViewClicked; the title view is stored but gets no listener.
 * reset later clears every field that inject filled, so the activity's view fields are usable only
 * between the two calls.
 */
package com.zenlezo.tafenshop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenlezo.tafenshop.R;
import com.zenlezo.tafenshop.view.ActivityTitleView;

/**
 * A class that is linked to {@link ApplyForInvestorsActivity} to inject its views and click handlers.
 */
public class ApplyForInvestorsActivity$$ViewInjector {
  /**
   * Looks up the views of the target and binds their click listeners to it.
   *
   * @param finder the finder used to look up the views.
   * @param target the target object that is being bound.
   * @param source the root source object the views are looked up in.
   */
  public static void inject(final ButterKnife.Finder finder, final ApplyForInvestorsActivity target, Object source) {
    // One local is reused for every lookup, and each block overwrites it, so the listener set in a
    // block always goes on the view that block just found.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field so that the failure says which binding broke. The title view is
    // only stored here; the activity wires its return click itself.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    // The cast throws ClassCastException if the layout declares a different view type under this
    // id, so the layout and the field type have to agree.
    target.headTitle = (ActivityTitleView) view;
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes1, "field 'appcoveCheckboxYes1' and method 'onViewClicked'");
    target.appcoveCheckboxYes1 = (ImageView) view;
    // The anonymous listener captures the final target parameter, so every later click on this box
    // calls onViewClicked on that same activity instance with the clicked view. The activity tells
    // the boxes apart by p0.getId(), not by which listener fired.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The no box of each pair is bound the same way as its yes box and sends its clicks to the
    // same shared handler.
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no1, "field 'appcoveCheckboxNo1' and method 'onViewClicked'");
    target.appcoveCheckboxNo1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The same block repeats for pairs 2 through 8, yes box first and then no box, each stored in
    // its own field.
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes2, "field 'appcoveCheckboxYes2' and method 'onViewClicked'");
    target.appcoveCheckboxYes2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no2, "field 'appcoveCheckboxNo2' and method 'onViewClicked'");
    target.appcoveCheckboxNo2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes3, "field 'appcoveCheckboxYes3' and method 'onViewClicked'");
    target.appcoveCheckboxYes3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no3, "field 'appcoveCheckboxNo3' and method 'onViewClicked'");
    target.appcoveCheckboxNo3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes4, "field 'appcoveCheckboxYes4' and method 'onViewClicked'");
    target.appcoveCheckboxYes4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no4, "field 'appcoveCheckboxNo4' and method 'onViewClicked'");
    target.appcoveCheckboxNo4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes5, "field 'appcoveCheckboxYes5' and method 'onViewClicked'");
    target.appcoveCheckboxYes5 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no5, "field 'appcoveCheckboxNo5' and method 'onViewClicked'");
    target.appcoveCheckboxNo5 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes6, "field 'appcoveCheckboxYes6' and method 'onViewClicked'");
    target.appcoveCheckboxYes6 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no6, "field 'appcoveCheckboxNo6' and method 'onViewClicked'");
    target.appcoveCheckboxNo6 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes7, "field 'appcoveCheckboxYes7' and method 'onViewClicked'");
    target.appcoveCheckboxYes7 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no7, "field 'appcoveCheckboxNo7' and method 'onViewClicked'");
    target.appcoveCheckboxNo7 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_yes8, "field 'appcoveCheckboxYes8' and method 'onViewClicked'");
    target.appcoveCheckboxYes8 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.appcove_checkbox_no8, "field 'appcoveCheckboxNo8' and method 'onViewClicked'");
    target.appcoveCheckboxNo8 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The commit button joins the same handler, and the id switch inside onViewClicked, not a
    // separate listener, makes this click validate and submit the answers.
    view = finder.findRequiredView(source, R.id.button_commit, "field 'buttonCommit' and method 'onViewClicked'");
    target.buttonCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Sets back to null every field that inject assigned, including the title view. Listeners
   * attached in inject stay on the views; only the activity's references to them are dropped, so
   * any code that reads these fields after reset gets null.
   */
  public static void reset(ApplyForInvestorsActivity target) {
    target.headTitle = null;
    target.appcoveCheckboxYes1 = null;
    target.appcoveCheckboxNo1 = null;
    target.appcoveCheckboxYes2 = null;
    target.appcoveCheckboxNo2 = null;
    target.appcoveCheckboxYes3 = null;
    target.appcoveCheckboxNo3 = null;
    target.appcoveCheckboxYes4 = null;
    target.appcoveCheckboxNo4 = null;
    target.appcoveCheckboxYes5 = null;
    target.appcoveCheckboxNo5 = null;
    target.appcoveCheckboxYes6 = null;
    target.appcoveCheckboxNo6 = null;
    target.appcoveCheckboxYes7 = null;
    target.appcoveCheckboxNo7 = null;
    target.appcoveCheckboxYes8 = null;
    target.appcoveCheckboxNo8 = null;
    target.buttonCommit = null;
  }
}
