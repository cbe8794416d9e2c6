/*
 * Binds the view_cancellation_consequence_buddy layout to typed fields so callers skip repeated id
 * lookups. Both inflate overloads read the layout and hand its root to bind. bind looks up eight
 * child views by id under a RelativeLayout root and passes them to the private constructor. All
 * fields are final and set once, so if any of the eight ids is absent, bind throws rather than
 * returning a partly filled binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Holds the root plus one reference per id that bind looks up; callers reach the views through the
 * public fields and the root through getRoot.
 */
public final class ViewCancellationConsequenceBuddyBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that type; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat cancellationBuddyBlockSwitch;

  @NonNull
  public final TextView cancellationBuddyCompany;

  @NonNull
  public final View cancellationBuddyDivider;

  @NonNull
  public final TextView cancellationBuddyName;

  @NonNull
  public final LinearLayout cancellationBuddyNameLayout;

  @NonNull
  public final ImageView cancellationBuddyProfileImage;

  @NonNull
  public final ImageView cancellationConsequenceBuddyButton;

  @NonNull
  public final View dividerGrey;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ViewCancellationConsequenceBuddyBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat cancellationBuddyBlockSwitch,
      @NonNull TextView cancellationBuddyCompany, @NonNull View cancellationBuddyDivider,
      @NonNull TextView cancellationBuddyName,
      @NonNull LinearLayout cancellationBuddyNameLayout,
      @NonNull ImageView cancellationBuddyProfileImage,
      @NonNull ImageView cancellationConsequenceBuddyButton, @NonNull View dividerGrey) {
    this.rootView = rootView;
    this.cancellationBuddyBlockSwitch = cancellationBuddyBlockSwitch;
    this.cancellationBuddyCompany = cancellationBuddyCompany;
    this.cancellationBuddyDivider = cancellationBuddyDivider;
    this.cancellationBuddyName = cancellationBuddyName;
    this.cancellationBuddyNameLayout = cancellationBuddyNameLayout;
    this.cancellationBuddyProfileImage = cancellationBuddyProfileImage;
    this.cancellationConsequenceBuddyButton = cancellationConsequenceBuddyButton;
    this.dividerGrey = dividerGrey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancellationConsequenceBuddyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancellationConsequenceBuddyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while still
    // returning the layout's own root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.view_cancellation_consequence_buddy, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancellationConsequenceBuddyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the written order, and id is set before each one, so the error names the
      // first absent view even when several are missing; a missing cancellation_buddy_name, for
      // example, stops the block at the fourth lookup.
      id = R.id.cancellation_buddy_block_switch;
      SwitchCompat cancellationBuddyBlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBuddyBlockSwitch == null) {
        break missingId;
      }

      id = R.id.cancellation_buddy_company;
      TextView cancellationBuddyCompany = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBuddyCompany == null) {
        break missingId;
      }

      id = R.id.cancellation_buddy_divider;
      View cancellationBuddyDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBuddyDivider == null) {
        break missingId;
      }

      id = R.id.cancellation_buddy_name;
      TextView cancellationBuddyName = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBuddyName == null) {
        break missingId;
      }

      id = R.id.cancellation_buddy_name_layout;
      LinearLayout cancellationBuddyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBuddyNameLayout == null) {
        break missingId;
      }

      id = R.id.cancellation_buddy_profile_image;
      ImageView cancellationBuddyProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBuddyProfileImage == null) {
        break missingId;
      }

      id = R.id.cancellation_consequence_buddy_button;
      ImageView cancellationConsequenceBuddyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConsequenceBuddyButton == null) {
        break missingId;
      }

      id = R.id.divider_grey;
      View dividerGrey = ViewBindings.findChildViewById(rootView, id);
      if (dividerGrey == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewCancellationConsequenceBuddyBinding((RelativeLayout) rootView,
          cancellationBuddyBlockSwitch, cancellationBuddyCompany, cancellationBuddyDivider,
          cancellationBuddyName, cancellationBuddyNameLayout, cancellationBuddyProfileImage,
          cancellationConsequenceBuddyButton, dividerGrey);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, for example one
    // ending in id/divider_grey when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
