/*
 * Binds the row_user layout: a RelativeLayout root with eight required children. There are three
 * ImageButtons, two TextViews for name and detail, and three ImageViews for the profile image,
 * driver indicator and star indicator. inflate inflates the layout, optionally adds it to a parent
 * and then calls bind. bind looks up all eight children in a fixed order and passes them to the
 * private constructor. A missing child stops the lookups at once and turns into a
 * NullPointerException naming its ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class RowUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three feedback buttons are separate fields rather than an array, so each one is reached
   * only by its own numbered name.
   */
  @NonNull
  public final ImageButton feedbackRowButton1;

  @NonNull
  public final ImageButton feedbackRowButton2;

  @NonNull
  public final ImageButton feedbackRowButton3;

  @NonNull
  public final TextView feedbackRowDetail;

  @NonNull
  public final ImageView feedbackRowDriverIndicator;

  @NonNull
  public final TextView feedbackRowName;

  @NonNull
  public final ImageView feedbackRowProfile;

  @NonNull
  public final ImageView feedbackRowStarIndicator;

  private RowUserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton feedbackRowButton1, @NonNull ImageButton feedbackRowButton2,
      @NonNull ImageButton feedbackRowButton3, @NonNull TextView feedbackRowDetail,
      @NonNull ImageView feedbackRowDriverIndicator, @NonNull TextView feedbackRowName,
      @NonNull ImageView feedbackRowProfile, @NonNull ImageView feedbackRowStarIndicator) {
    this.rootView = rootView;
    this.feedbackRowButton1 = feedbackRowButton1;
    this.feedbackRowButton2 = feedbackRowButton2;
    this.feedbackRowButton3 = feedbackRowButton3;
    this.feedbackRowDetail = feedbackRowDetail;
    this.feedbackRowDriverIndicator = feedbackRowDriverIndicator;
    this.feedbackRowName = feedbackRowName;
    this.feedbackRowProfile = feedbackRowProfile;
    this.feedbackRowStarIndicator = feedbackRowStarIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root has no parent layout parameters until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the row root itself, which is what bind
    // needs. Attaching afterwards only when attachToParent is set keeps both cases on one path.
    View root = inflater.inflate(R.layout.row_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this block therefore leaves
    // id at the lookup that failed, and the lookups after it are skipped.
    missingId: {
      id = R.id.feedback_row_button1;
      ImageButton feedbackRowButton1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowButton1 == null) {
        break missingId;
      }

      id = R.id.feedback_row_button2;
      ImageButton feedbackRowButton2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowButton2 == null) {
        break missingId;
      }

      id = R.id.feedback_row_button3;
      ImageButton feedbackRowButton3 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowButton3 == null) {
        break missingId;
      }

      // The TextView and ImageView lookups are typed by their variables, so an ID that exists on a
      // view of another type fails here with ClassCastException, not with the missing-view error.
      id = R.id.feedback_row_detail;
      TextView feedbackRowDetail = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowDetail == null) {
        break missingId;
      }

      id = R.id.feedback_row_driver_indicator;
      ImageView feedbackRowDriverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowDriverIndicator == null) {
        break missingId;
      }

      id = R.id.feedback_row_name;
      TextView feedbackRowName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowName == null) {
        break missingId;
      }

      id = R.id.feedback_row_profile;
      ImageView feedbackRowProfile = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowProfile == null) {
        break missingId;
      }

      id = R.id.feedback_row_star_indicator;
      ImageView feedbackRowStarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRowStarIndicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The root cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new RowUserBinding((RelativeLayout) rootView, feedbackRowButton1, feedbackRowButton2,
          feedbackRowButton3, feedbackRowDetail, feedbackRowDriverIndicator, feedbackRowName,
          feedbackRowProfile, feedbackRowStarIndicator);
    }
    // For example, a row lacking both feedback_row_name and feedback_row_profile stops at the name
    // lookup. id is then R.id.feedback_row_name, and only that resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
