/*
 * Binds the activity_add_profile_photo layout and exposes its ProgressBar. inflate builds the
 * tree, and bind either wraps the LinearLayout root with the add_photo_progress view or throws,
 * naming that ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ActivityAddProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar addPhotoProgress;

  private ActivityAddProfilePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar addPhotoProgress) {
    this.rootView = rootView;
    this.addPhotoProgress = addPhotoProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires. A
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfilePhotoBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view breaks out with the ID to report.
    int id;
    missingId: {
      id = R.id.add_photo_progress;
      // Searches only below the root, so an ID set on the root itself is not found here.
      ProgressBar addPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoProgress == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ActivityAddProfilePhotoBinding((LinearLayout) rootView, addPhotoProgress);
    }
    // Reached only when the progress bar lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
