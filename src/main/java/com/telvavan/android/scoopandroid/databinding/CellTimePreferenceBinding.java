/*
 * Binds the single button of the cell_time_preference layout, whose root is a LinearLayout. The
 * inflate methods inflate the layout and pass the root to bind, which finds the button by id and
 * throws a NullPointerException with its resource name if it is absent.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class CellTimePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton timePreferenceButton;

  private CellTimePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton timePreferenceButton) {
    this.rootView = rootView;
    this.timePreferenceButton = timePreferenceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTimePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used just for layout parameters, and the only attach is
    // the addView below.
    View root = inflater.inflate(R.layout.cell_time_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimePreferenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one lookup, a failed check always reports time_preference_button.
      id = R.id.time_preference_button;
      ScoopButton timePreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (timePreferenceButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new CellTimePreferenceBinding((LinearLayout) rootView, timePreferenceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
