/*
 * Binds the shift working turn-off layout, whose root is a RelativeLayout, to seven typed view
 * fields: a checkbox, title and detail text, an icon, a button row and two buttons. inflate
 * inflates the layout resource, optionally adds it to a parent, then delegates to bind. bind looks
 * up each child in a fixed order and builds the instance only when all of them exist. Otherwise it
 * throws with the first missing view's resource name, so no partly filled binding is ever
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentSettingsShiftWorkingTurnoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox stShiftSchedulingCheckbox;

  @NonNull
  public final TextView stShiftSchedulingTurnOffDetail;

  @NonNull
  public final ImageView stShiftSchedulingTurnOffIcon;

  @NonNull
  public final TextView stShiftSchedulingTurnOffTitle;

  @NonNull
  public final LinearLayout swTurnOffButtonLayout;

  @NonNull
  public final ScoopButton swTurnOffCancelButton;

  @NonNull
  public final ScoopButton swTurnOffConfirmButton;

  /**
   * Private; instances exist only through bind, and only after every argument has been found
   * non-null.
   */
  private FragmentSettingsShiftWorkingTurnoffBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox stShiftSchedulingCheckbox,
      @NonNull TextView stShiftSchedulingTurnOffDetail,
      @NonNull ImageView stShiftSchedulingTurnOffIcon,
      @NonNull TextView stShiftSchedulingTurnOffTitle, @NonNull LinearLayout swTurnOffButtonLayout,
      @NonNull ScoopButton swTurnOffCancelButton, @NonNull ScoopButton swTurnOffConfirmButton) {
    this.rootView = rootView;
    this.stShiftSchedulingCheckbox = stShiftSchedulingCheckbox;
    this.stShiftSchedulingTurnOffDetail = stShiftSchedulingTurnOffDetail;
    this.stShiftSchedulingTurnOffIcon = stShiftSchedulingTurnOffIcon;
    this.stShiftSchedulingTurnOffTitle = stShiftSchedulingTurnOffTitle;
    this.swTurnOffButtonLayout = swTurnOffButtonLayout;
    this.swTurnOffCancelButton = swTurnOffCancelButton;
    this.swTurnOffConfirmButton = swTurnOffConfirmButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as the RelativeLayout it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsShiftWorkingTurnoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsShiftWorkingTurnoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent, when given, only to build the root's
    // layout params; nothing is attached yet.
    View root = inflater.inflate(R.layout.fragment_settings_shift_working_turnoff, parent, false);
    if (attachToParent) {
      // Attaches only on request; attachToParent true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsShiftWorkingTurnoffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Order matters for error reporting: the checkbox is checked first, so when it and the
      // confirm button are both missing, only the checkbox id appears in the exception.
      id = R.id.st_shift_scheduling_checkbox;
      MaterialCheckBox stShiftSchedulingCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (stShiftSchedulingCheckbox == null) {
        break missingId;
      }

      id = R.id.st_shift_scheduling_turn_off_detail;
      TextView stShiftSchedulingTurnOffDetail = ViewBindings.findChildViewById(rootView, id);
      if (stShiftSchedulingTurnOffDetail == null) {
        break missingId;
      }

      id = R.id.st_shift_scheduling_turn_off_icon;
      ImageView stShiftSchedulingTurnOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (stShiftSchedulingTurnOffIcon == null) {
        break missingId;
      }

      id = R.id.st_shift_scheduling_turn_off_title;
      TextView stShiftSchedulingTurnOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (stShiftSchedulingTurnOffTitle == null) {
        break missingId;
      }

      // The button layout and the two buttons inside it are each checked independently, so a
      // missing button is reported by its own id.
      id = R.id.sw_turn_off_button_layout;
      LinearLayout swTurnOffButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (swTurnOffButtonLayout == null) {
        break missingId;
      }

      id = R.id.sw_turn_off_cancel_button;
      ScoopButton swTurnOffCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (swTurnOffCancelButton == null) {
        break missingId;
      }

      id = R.id.sw_turn_off_confirm_button;
      ScoopButton swTurnOffConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (swTurnOffConfirmButton == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentSettingsShiftWorkingTurnoffBinding((RelativeLayout) rootView,
          stShiftSchedulingCheckbox, stShiftSchedulingTurnOffDetail, stShiftSchedulingTurnOffIcon,
          stShiftSchedulingTurnOffTitle, swTurnOffButtonLayout, swTurnOffCancelButton,
          swTurnOffConfirmButton);
    }
    // id is the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
