/*
 * Holds typed references to the two views of the view_adjustable_width_overlapping_profile_photos
 * layout under a RelativeLayout root. inflate builds the tree from that layout and passes its root
 * to bind. bind looks up barrierEnd and then layoutProfilePhotos under the root, and either wraps
 * them with the root in a new instance or throws an exception naming the first ID it cannot find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewAdjustableWidthOverlappingProfilePhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so no subclass-specific members can be used on it without a cast.
   */
  @NonNull
  public final View barrierEnd;

  @NonNull
  public final LinearLayout layoutProfilePhotos;

  private ViewAdjustableWidthOverlappingProfilePhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull View barrierEnd, @NonNull LinearLayout layoutProfilePhotos) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.layoutProfilePhotos = layoutProfilePhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdjustableWidthOverlappingProfilePhotosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdjustableWidthOverlappingProfilePhotosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_adjustable_width_overlapping_profile_photos, parent, false);
    // Requires a non-null parent when true; the root is added only after inflating with attach
    // disabled, so inflate returns the layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdjustableWidthOverlappingProfilePhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrierEnd;
      View barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.layoutProfilePhotos;
      LinearLayout layoutProfilePhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePhotos == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ViewAdjustableWidthOverlappingProfilePhotosBinding((RelativeLayout) rootView,
          barrierEnd, layoutProfilePhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
