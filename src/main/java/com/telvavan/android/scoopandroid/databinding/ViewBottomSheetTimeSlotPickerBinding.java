/*
 * Connects the time slot picker bottom sheet layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up six child views by id in a
 * fixed order and hands them, with the root, to the private constructor. bind can also be called
 * on a view that is already inflated. A missing child stops construction with a
 * NullPointerException naming its id, so a returned binding never holds a null field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewBottomSheetTimeSlotPickerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; the six child views
   * are public final fields, each set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton ssDriverBottomSheetConfirmButton;

  @NonNull
  public final View ssDriverBottomSheetDivider;

  @NonNull
  public final TextView ssDriverBottomSheetLeaveTimeText;

  /**
   * Number picker found under the root by its id; bind fails if the layout has no view with that
   * id.
   */
  @NonNull
  public final NumberPicker ssDriverBottomSheetTimePicker;

  @NonNull
  public final TextView ssDriverBottomSheetTitle;

  @NonNull
  public final View ssDriverBottomSheetTopLine;

  private ViewBottomSheetTimeSlotPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton ssDriverBottomSheetConfirmButton, @NonNull View ssDriverBottomSheetDivider,
      @NonNull TextView ssDriverBottomSheetLeaveTimeText,
      @NonNull NumberPicker ssDriverBottomSheetTimePicker, @NonNull TextView ssDriverBottomSheetTitle,
      @NonNull View ssDriverBottomSheetTopLine) {
    this.rootView = rootView;
    this.ssDriverBottomSheetConfirmButton = ssDriverBottomSheetConfirmButton;
    this.ssDriverBottomSheetDivider = ssDriverBottomSheetDivider;
    this.ssDriverBottomSheetLeaveTimeText = ssDriverBottomSheetLeaveTimeText;
    this.ssDriverBottomSheetTimePicker = ssDriverBottomSheetTimePicker;
    this.ssDriverBottomSheetTitle = ssDriverBottomSheetTitle;
    this.ssDriverBottomSheetTopLine = ssDriverBottomSheetTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetTimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetTimeSlotPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it; attaching
    // is left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.view_bottom_sheet_time_slot_picker, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetTimeSlotPickerBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if the confirm button is found but the
      // divider is not, id keeps the divider's id and the four later views are never searched.
      id = R.id.ss_driver_bottom_sheet_confirm_button;
      ScoopButton ssDriverBottomSheetConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverBottomSheetConfirmButton == null) {
        break missingId;
      }

      id = R.id.ss_driver_bottom_sheet_divider;
      View ssDriverBottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverBottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.ss_driver_bottom_sheet_leave_time_text;
      TextView ssDriverBottomSheetLeaveTimeText = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverBottomSheetLeaveTimeText == null) {
        break missingId;
      }

      id = R.id.ss_driver_bottom_sheet_time_picker;
      NumberPicker ssDriverBottomSheetTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverBottomSheetTimePicker == null) {
        break missingId;
      }

      id = R.id.ss_driver_bottom_sheet_title;
      TextView ssDriverBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.ss_driver_bottom_sheet_top_line;
      View ssDriverBottomSheetTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ssDriverBottomSheetTopLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast after the lookups, so a
      // missing child is reported before a non-LinearLayout root would throw ClassCastException.
      return new ViewBottomSheetTimeSlotPickerBinding((LinearLayout) rootView,
          ssDriverBottomSheetConfirmButton, ssDriverBottomSheetDivider,
          ssDriverBottomSheetLeaveTimeText, ssDriverBottomSheetTimePicker, ssDriverBottomSheetTitle,
          ssDriverBottomSheetTopLine);
    }
    // Turns the numeric id into its resource name so the error message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
