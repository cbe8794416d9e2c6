/*
 * Keeps typed references to the two FrameLayout children of trip_bottom_sheet_container, whose
 * root is itself a FrameLayout. inflate builds the tree and passes its root to bind. bind finds
 * both children by id and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * getRoot returns the outer FrameLayout; the two public fields are separate children found under
 * it.
 */
public final class TripBottomSheetContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainerCancellations;

  @NonNull
  public final FrameLayout containerTripBottomSheet;

  private TripBottomSheetContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetContainerCancellations,
      @NonNull FrameLayout containerTripBottomSheet) {
    this.rootView = rootView;
    this.bottomSheetContainerCancellations = bottomSheetContainerCancellations;
    this.containerTripBottomSheet = containerTripBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if asked for, happens
    // on the next line, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.trip_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripBottomSheetContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // The checks run in a fixed order and stop at the first child that is missing, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.bottom_sheet_container_cancellations;
      FrameLayout bottomSheetContainerCancellations = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainerCancellations == null) {
        break missingId;
      }

      id = R.id.container_trip_bottom_sheet;
      FrameLayout containerTripBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerTripBottomSheet == null) {
        break missingId;
      }

      return new TripBottomSheetContainerBinding((FrameLayout) rootView,
          bottomSheetContainerCancellations, containerTripBottomSheet);
    }
    // id is the id of the lookup that failed, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
