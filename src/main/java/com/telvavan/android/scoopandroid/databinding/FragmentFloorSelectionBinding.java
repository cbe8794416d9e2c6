/*
 * Wraps the fragment_floor_selection layout, whose LinearLayout root must contain a LinearLayout
 * with ID layout_floors. bind returns the binding when that child is found and otherwise throws a
 * NullPointerException naming the ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentFloorSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFloors;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked
   * layoutFloors.
   */
  private FragmentFloorSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFloors) {
    this.rootView = rootView;
    this.layoutFloors = layoutFloors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_floor_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean layout_floors was missing.
    missingId: {
      id = R.id.layout_floors;
      LinearLayout layoutFloors = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloors == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentFloorSelectionBinding((LinearLayout) rootView, layoutFloors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
