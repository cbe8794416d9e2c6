/*
 * Wraps the day-of-week routine layout in an object holding typed references to its image and two
 * text views. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by id and throws with the name of the first missing id. bind also accepts a
 * view inflated elsewhere.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewDayOfWeekWorkRoutineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelectionInvalid;

  @NonNull
  public final TextView txtDayOfWeek;

  @NonNull
  public final TextView txtStatusIcon;

  /**
   * Private, so each instance comes from bind after all three views were found non-null.
   */
  private ViewDayOfWeekWorkRoutineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelectionInvalid, @NonNull TextView txtDayOfWeek,
      @NonNull TextView txtStatusIcon) {
    this.rootView = rootView;
    this.imgSelectionInvalid = imgSelectionInvalid;
    this.txtDayOfWeek = txtDayOfWeek;
    this.txtStatusIcon = txtStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayOfWeekWorkRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayOfWeekWorkRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attach stays false
    // so the call returns the layout root rather than the parent, which is what bind needs. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_day_of_week_work_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayOfWeekWorkRoutineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imgSelectionInvalid;
      ImageView imgSelectionInvalid = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectionInvalid == null) {
        break missingId;
      }

      id = R.id.txtDayOfWeek;
      TextView txtDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txtStatusIcon;
      TextView txtStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusIcon == null) {
        break missingId;
      }

      return new ViewDayOfWeekWorkRoutineBinding((RelativeLayout) rootView, imgSelectionInvalid,
          txtDayOfWeek, txtStatusIcon);
    }
    // id holds the lookup that failed. For example, it is R.id.txtDayOfWeek when the image was
    // found but the day text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
