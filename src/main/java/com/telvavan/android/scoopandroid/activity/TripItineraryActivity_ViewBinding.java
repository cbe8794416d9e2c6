/*
 * Binds the itinerary screen's views to a TripItineraryActivity and sends clicks on six views to
 * its handler methods. The constructor finds each required id and assigns the eight fields. For
 * each clickable view it attaches a debouncing listener and keeps the view in a field. unbind
 * clears the target, nulls the eight fields and then detaches all six listeners; it works once and
 * throws if repeated. The pager is bound as the activity's nested ResizableViewPager type, so the
 * layout must use that class for this id.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TripItineraryActivity_ViewBinding implements Unbinder {
  private TripItineraryActivity target;

  /**
   * Each clicked-view field exists only so unbind can remove its listener; it is set in the
   * constructor and nulled in unbind.
   */
  private View rightArrowClickedView;

  private View leftArrowClickedView;

  private View dismissButtonClickedView;

  private View sendNoteClickedView;

  private View moreButtonClickedView;

  private View backButtonClickedView;

  @UiThread
  public TripItineraryActivity_ViewBinding(TripItineraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripItineraryActivity_ViewBinding(final TripItineraryActivity target, View source) {
    this.target = target;

    View view;
    // The cast checks the view's class at bind time, so a plain ViewPager in the layout makes this
    // throw.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.itinerary_view_pager, "field 'viewPager'", TripItineraryActivity.ResizableViewPager.class);
    target.cancellationsContainer = Utils.findRequiredViewAsType(source, R.id.cancellations_container, "field 'cancellationsContainer'", FrameLayout.class);
    // This id feeds both the rightArrow field and the rightArrowClicked handler, and the
    // description names both, so a missing view's error says which binding failed.
    view = Utils.findRequiredView(source, R.id.viewpager_right_arrow, "field 'rightArrow' and method 'rightArrowClicked'");
    target.rightArrow = Utils.castView(view, R.id.viewpager_right_arrow, "field 'rightArrow'", ImageButton.class);
    rightArrowClickedView = view;
    // A repeat click that arrives before the previous one has finished is dropped, so a quick
    // double tap calls rightArrowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewpager_left_arrow, "field 'leftArrow' and method 'leftArrowClicked'");
    target.leftArrow = Utils.castView(view, R.id.viewpager_left_arrow, "field 'leftArrow'", ImageButton.class);
    leftArrowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftArrowClicked();
      }
    });
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.step_indicator_text, "field 'stepIndicator'", TextView.class);
    target.stepIndicatorDescription = Utils.findRequiredViewAsType(source, R.id.step_indicator_description, "field 'stepIndicatorDescription'", TextView.class);
    target.runningLateView = Utils.findRequiredViewAsType(source, R.id.running_late_view, "field 'runningLateView'", LinearLayout.class);
    // Bound as a plain View because no more specific type is required for the shadow.
    target.runningLateShadow = Utils.findRequiredView(source, R.id.running_late_shadow, "field 'runningLateShadow'");
    // The dismiss, send-note, more and back buttons have no fields; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.dismiss_button, "method 'dismissRunningLateViewClicked'");
    dismissButtonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissRunningLateViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_a_note, "method 'sendNoteClicked'");
    sendNoteClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendNoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_button, "method 'moreButtonClicked'");
    moreButtonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClicked'");
    backButtonClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripItineraryActivity target = this.target;
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.cancellationsContainer = null;
    target.rightArrow = null;
    target.leftArrow = null;
    target.stepIndicator = null;
    target.stepIndicatorDescription = null;
    target.runningLateView = null;
    target.runningLateShadow = null;

    // Detaching the listeners stops later clicks on these views from calling into the activity
    // after unbind.
    rightArrowClickedView.setOnClickListener(null);
    rightArrowClickedView = null;
    leftArrowClickedView.setOnClickListener(null);
    leftArrowClickedView = null;
    dismissButtonClickedView.setOnClickListener(null);
    dismissButtonClickedView = null;
    sendNoteClickedView.setOnClickListener(null);
    sendNoteClickedView = null;
    moreButtonClickedView.setOnClickListener(null);
    moreButtonClickedView = null;
    backButtonClickedView.setOnClickListener(null);
    backButtonClickedView = null;
  }
}
