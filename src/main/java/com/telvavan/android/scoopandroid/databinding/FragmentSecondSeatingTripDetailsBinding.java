/*
 * Gives typed access to the views of the second seating trip details layout: a LinearLayout root
 * with a header text, a map container, a view pager with its dots indicator, and a button. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the five children
 * in order and throws, naming the first missing one, before any binding is built.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field here has
 * already passed a null check.
 */
public final class FragmentSecondSeatingTripDetailsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerDotsLayout ssDriverDetailsDotsLayout;

  @NonNull
  public final TextView ssDriverDetailsHeaderText;

  @NonNull
  public final FrameLayout ssDriverDetailsMapContainer;

  @NonNull
  public final ScoopButton ssDriverDetailsMatchUs;

  @NonNull
  public final ViewPager ssDriverDetailsViewPager;

  private FragmentSecondSeatingTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerDotsLayout ssDriverDetailsDotsLayout,
      @NonNull TextView ssDriverDetailsHeaderText,
      @NonNull FrameLayout ssDriverDetailsMapContainer, @NonNull ScoopButton ssDriverDetailsMatchUs,
      @NonNull ViewPager ssDriverDetailsViewPager) {
    this.rootView = rootView;
    this.ssDriverDetailsDotsLayout = ssDriverDetailsDotsLayout;
    this.ssDriverDetailsHeaderText = ssDriverDetailsHeaderText;
    this.ssDriverDetailsMapContainer = ssDriverDetailsMapContainer;
    this.ssDriverDetailsMatchUs = ssDriverDetailsMatchUs;
    this.ssDriverDetailsViewPager = ssDriverDetailsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondSeatingTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondSeatingTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind;
    // attachment happens by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_second_seating_trip_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondSeatingTripDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break from this block means a lookup returned null; id still holds that lookup's id when
    // control reaches the exception.
    missingId: {
      // The lookups run in this order, so if both the header text and the view pager are missing,
      // the message names only the dots layout or header text, whichever comes first.
      id = R.id.ss_driver_details_dots_layout;
      ViewPagerDotsLayout ssDriverDetailsDotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverDetailsDotsLayout == null) {
        break missingId;
      }

      id = R.id.ss_driver_details_header_text;
      TextView ssDriverDetailsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverDetailsHeaderText == null) {
        break missingId;
      }

      id = R.id.ss_driver_details_map_container;
      FrameLayout ssDriverDetailsMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverDetailsMapContainer == null) {
        break missingId;
      }

      id = R.id.ss_driver_details_match_us;
      ScoopButton ssDriverDetailsMatchUs = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverDetailsMatchUs == null) {
        break missingId;
      }

      id = R.id.ss_driver_details_view_pager;
      ViewPager ssDriverDetailsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverDetailsViewPager == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though all
      // five lookups succeeded.
      return new FragmentSecondSeatingTripDetailsBinding((LinearLayout) rootView,
          ssDriverDetailsDotsLayout, ssDriverDetailsHeaderText, ssDriverDetailsMapContainer,
          ssDriverDetailsMatchUs, ssDriverDetailsViewPager);
    }
    // Resolves the failing id to its resource name so the exception text names the missing view,
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
