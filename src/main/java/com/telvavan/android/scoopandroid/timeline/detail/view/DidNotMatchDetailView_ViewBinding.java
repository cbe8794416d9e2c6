/*
 * Connects DidNotMatchDetailView to its inflated layout. The constructor looks up each view by id
 * and stores it in the target's package-visible fields. It also wires the schedule and learn-more
 * buttons to the view's click handlers. The one-argument constructor uses the target itself as the
 * root to search from. unbind reverses the work and can run only once, after which the target's
 * view fields are null again.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class DidNotMatchDetailView_ViewBinding implements Unbinder {
  private DidNotMatchDetailView target;

  /**
   * The button views are kept in their own fields so unbind can detach their click listeners after
   * the target's fields have been cleared.
   */
  private View scheduleButtonView;

  private View learnMoreButtonView;

  @UiThread
  public DidNotMatchDetailView_ViewBinding(DidNotMatchDetailView target) {
    this(target, target);
  }

  @UiThread
  public DidNotMatchDetailView_ViewBinding(final DidNotMatchDetailView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent from the layout
    // or the view has another type, so the layout must contain all seven ids.
    target.label = Utils.findRequiredViewAsType(source, R.id.tr_didnotmatch_label, "field 'label'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tr_didnotmatch_image, "field 'imageView'", ImageView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tr_didnotmatch_error, "field 'errorText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tr_didnotmatch_title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.tr_didnotmatch_details, "field 'details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tr_didnotmatch_schedule, "field 'scheduleButton' and method 'onScheduleButtonClicked'");
    target.scheduleButton = Utils.castView(view, R.id.tr_didnotmatch_schedule, "field 'scheduleButton'", ScoopButton.class);
    scheduleButtonView = view;
    // The debouncing listener collapses rapid repeated taps into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tr_didnotmatch_learnmore, "field 'learnMoreButton' and method 'onLearnMoreButtonClicked'");
    target.learnMoreButton = Utils.castView(view, R.id.tr_didnotmatch_learnmore, "field 'learnMoreButton'", ScoopButton.class);
    learnMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnMoreButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidNotMatchDetailView target = this.target;
    // Calling unbind a second time is an error, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.imageView = null;
    target.errorText = null;
    target.title = null;
    target.details = null;
    target.scheduleButton = null;
    target.learnMoreButton = null;

    scheduleButtonView.setOnClickListener(null);
    scheduleButtonView = null;
    learnMoreButtonView.setOnClickListener(null);
    learnMoreButtonView = null;
  }
}
