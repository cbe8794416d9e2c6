/*
 * Binds the views of the itinerary screen's layout to typed fields so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the view tree from
 * R.layout.activity_itinerary and passes it to bind, or from bind called on a tree that is already
 * inflated. bind resolves all thirteen required child views by ID and calls the private
 * constructor only when every one is found, so no public field of a returned instance is null. A
 * missing view ends the binding with a NullPointerException that names that view's resource.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripItineraryActivity;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * A view binding class for the layout {@code activity_itinerary.xml}.
 */
public final class ActivityItineraryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout because bind casts the given root to that
   * class; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code back_button}.
   */
  @NonNull
  public final ScoopButton backButton;

  /**
   * The view with ID {@code cancellations_container}.
   */
  @NonNull
  public final FrameLayout cancellationsContainer;

  /**
   * The view with ID {@code dismiss_button}.
   */
  @NonNull
  public final ScoopButton dismissButton;

  /**
   * The view with ID {@code itinerary_carousel_container}.
   */
  @NonNull
  public final CardView itineraryCarouselContainer;

  /**
   * The view with ID {@code itinerary_view_pager}.
   */
  @NonNull
  public final TripItineraryActivity.ResizableViewPager itineraryViewPager;

  /**
   * The view with ID {@code more_button}.
   */
  @NonNull
  public final ScoopButton moreButton;

  /**
   * The view with ID {@code running_late_shadow}.
   */
  @NonNull
  public final View runningLateShadow;

  /**
   * The view with ID {@code running_late_view}.
   */
  @NonNull
  public final LinearLayout runningLateView;

  /**
   * The view with ID {@code send_a_note}.
   */
  @NonNull
  public final ScoopButton sendANote;

  /**
   * The view with ID {@code step_indicator_description}.
   */
  @NonNull
  public final TextView stepIndicatorDescription;

  /**
   * The view with ID {@code step_indicator_text}.
   */
  @NonNull
  public final TextView stepIndicatorText;

  /**
   * The view with ID {@code viewpager_left_arrow}.
   */
  @NonNull
  public final AppCompatImageButton viewpagerLeftArrow;

  /**
   * The view with ID {@code viewpager_right_arrow}.
   */
  @NonNull
  public final AppCompatImageButton viewpagerRightArrow;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null; the constructor itself only stores the references.
   */
  private ActivityItineraryBinding(@NonNull RelativeLayout rootView, @NonNull ScoopButton backButton,
      @NonNull FrameLayout cancellationsContainer, @NonNull ScoopButton dismissButton,
      @NonNull CardView itineraryCarouselContainer,
      @NonNull TripItineraryActivity.ResizableViewPager itineraryViewPager, @NonNull ScoopButton moreButton,
      @NonNull View runningLateShadow, @NonNull LinearLayout runningLateView,
      @NonNull ScoopButton sendANote, @NonNull TextView stepIndicatorDescription,
      @NonNull TextView stepIndicatorText, @NonNull AppCompatImageButton viewpagerLeftArrow,
      @NonNull AppCompatImageButton viewpagerRightArrow) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancellationsContainer = cancellationsContainer;
    this.dismissButton = dismissButton;
    this.itineraryCarouselContainer = itineraryCarouselContainer;
    this.itineraryViewPager = itineraryViewPager;
    this.moreButton = moreButton;
    this.runningLateShadow = runningLateShadow;
    this.runningLateView = runningLateView;
    this.sendANote = sendANote;
    this.stepIndicatorDescription = stepIndicatorDescription;
    this.stepIndicatorText = stepIndicatorText;
    this.viewpagerLeftArrow = viewpagerLeftArrow;
    this.viewpagerRightArrow = viewpagerRightArrow;
  }

  /**
   * Returns the same root that was passed to bind, narrowed from View to RelativeLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root receives no layout parameters from a container and is
   * left unattached.
   */
  @NonNull
  public static ActivityItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, so the inflater still uses parent to
   * build the root's layout parameters while addView below does the attaching. When attachToParent
   * is true, parent must be non-null. The returned binding wraps the inflated root, not parent.
   */
  @NonNull
  public static ActivityItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activity_itinerary layout: the root must be a RelativeLayout for the
   * final cast to succeed, and each of the thirteen IDs must be found among its descendants.
   */
  @NonNull
  public static ActivityItineraryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below. id always holds the ID looked up most recently, which is the one that failed.
    missingId: {
      id = R.id.back_button;
      ScoopButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancellations_container;
      FrameLayout cancellationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancellationsContainer == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ScoopButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.itinerary_carousel_container;
      CardView itineraryCarouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (itineraryCarouselContainer == null) {
        break missingId;
      }

      id = R.id.itinerary_view_pager;
      TripItineraryActivity.ResizableViewPager itineraryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (itineraryViewPager == null) {
        break missingId;
      }

      id = R.id.more_button;
      ScoopButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.running_late_shadow;
      View runningLateShadow = ViewBindings.findChildViewById(rootView, id);
      if (runningLateShadow == null) {
        break missingId;
      }

      id = R.id.running_late_view;
      LinearLayout runningLateView = ViewBindings.findChildViewById(rootView, id);
      if (runningLateView == null) {
        break missingId;
      }

      id = R.id.send_a_note;
      ScoopButton sendANote = ViewBindings.findChildViewById(rootView, id);
      if (sendANote == null) {
        break missingId;
      }

      id = R.id.step_indicator_description;
      TextView stepIndicatorDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorDescription == null) {
        break missingId;
      }

      id = R.id.step_indicator_text;
      TextView stepIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (stepIndicatorText == null) {
        break missingId;
      }

      id = R.id.viewpager_left_arrow;
      AppCompatImageButton viewpagerLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLeftArrow == null) {
        break missingId;
      }

      id = R.id.viewpager_right_arrow;
      AppCompatImageButton viewpagerRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRightArrow == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is some other view type.
      return new ActivityItineraryBinding((RelativeLayout) rootView, backButton,
          cancellationsContainer, dismissButton, itineraryCarouselContainer, itineraryViewPager,
          moreButton, runningLateShadow, runningLateView, sendANote, stepIndicatorDescription,
          stepIndicatorText, viewpagerLeftArrow, viewpagerRightArrow);
    }
    // getResourceName gives the full name rather than the integer ID. For example, if back_button
    // is found but cancellations_container is not, id is left as R.id.cancellations_container and
    // the message ends with ":id/cancellations_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
