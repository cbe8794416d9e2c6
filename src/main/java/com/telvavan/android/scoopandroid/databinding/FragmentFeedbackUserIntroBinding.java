/*
 * Holds direct references to the nine views of the fragment_feedback_user_intro layout, whose top
 * element is a ScrollView. The inflate overloads create the view tree and pass its root to bind,
 * which looks up each view by id in field order. At the first view it cannot find, bind throws a
 * NullPointerException naming that id. Otherwise it builds the holder through the private
 * constructor, whose final fields keep the references for as long as the binding lives.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class FragmentFeedbackUserIntroBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, and filled by a cast in bind, so the layout's root must
   * be a ScrollView or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView driverIndicator;

  @NonNull
  public final ScoopButton negative;

  @NonNull
  public final ScoopButton positive;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final UserImageLayout profileImage;

  @NonNull
  public final ScoopButton skip;

  @NonNull
  public final TextView stAddAddressLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * negative, positive and skip are all ScoopButtons, so a mix-up in argument order in bind would
   * compile yet wire the wrong button to the wrong field.
   */
  private FragmentFeedbackUserIntroBinding(@NonNull ScrollView rootView,
      @NonNull ImageView driverIndicator, @NonNull ScoopButton negative,
      @NonNull ScoopButton positive, @NonNull RelativeLayout profile,
      @NonNull UserImageLayout profileImage, @NonNull ScoopButton skip,
      @NonNull TextView stAddAddressLabel, @NonNull TextView title,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.driverIndicator = driverIndicator;
    this.negative = negative;
    this.positive = positive;
    this.profile = profile;
    this.profileImage = profileImage;
    this.skip = skip;
    this.stAddAddressLabel = stAddAddressLabel;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackUserIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no parent-derived layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackUserIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off here and done below with addView, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_user_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackUserIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.driver_indicator;
      // The search covers every descendant of the ScrollView, so views nested inside its content
      // are still found from the root.
      ImageView driverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (driverIndicator == null) {
        break missingId;
      }

      id = R.id.negative;
      ScoopButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      ScoopButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      UserImageLayout profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.skip;
      ScoopButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The field name follows the id st_add_address_label exactly; renaming the id in the layout
      // changes both the constant and the field.
      id = R.id.st_add_address_label;
      TextView stAddAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (stAddAddressLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentFeedbackUserIntroBinding((ScrollView) rootView, driverIndicator, negative,
          positive, profile, profileImage, skip, stAddAddressLabel, title, topLayout);
    }
    // id still holds the lookup that failed; if only top_layout were missing, the first eight
    // lookups would pass and the message would name top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
