/*
 * Inflates or wraps the schedule alarm priming bottom-sheet layout and holds typed references to
 * its ConstraintLayout root, two buttons, three text views and three linear containers. Callers
 * either use an inflate overload, which builds the view tree and hands it to bind, or call bind
 * directly on a tree they already have. bind finds every child by id before the private
 * constructor runs. An instance therefore exists only when all eight children were found, and each
 * reference stays fixed for its life. A missing child ends bind with a NullPointerException that
 * names its id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class BottomSheetFragmentScheduleAlarmPrimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button buttonEnablePermission;

  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final LinearLayout notificationDescriptionContainer;

  @NonNull
  public final LinearLayout notificationGraphicContainer;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private BottomSheetFragmentScheduleAlarmPrimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull Button buttonEnablePermission,
      @NonNull Button buttonNotNow, @NonNull LinearLayout notificationDescriptionContainer,
      @NonNull LinearLayout notificationGraphicContainer, @NonNull TextView textViewDescription,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonEnablePermission = buttonEnablePermission;
    this.buttonNotNow = buttonNotNow;
    this.notificationDescriptionContainer = notificationDescriptionContainer;
    this.notificationGraphicContainer = notificationGraphicContainer;
    this.textViewDescription = textViewDescription;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentScheduleAlarmPrimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentScheduleAlarmPrimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params are produced for the root, but attachment is
    // always false here. The root is added below only when asked, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_schedule_alarm_priming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentScheduleAlarmPrimingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was being searched.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonEnablePermission;
      Button buttonEnablePermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnablePermission == null) {
        break missingId;
      }

      id = R.id.buttonNotNow;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.notificationDescriptionContainer;
      LinearLayout notificationDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.notificationGraphicContainer;
      LinearLayout notificationGraphicContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationGraphicContainer == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, for
      // example when the view was built from a different layout.
      return new BottomSheetFragmentScheduleAlarmPrimingBinding((ConstraintLayout) rootView,
          buttonContainer, buttonEnablePermission, buttonNotNow, notificationDescriptionContainer,
          notificationGraphicContainer, textViewDescription, textViewSubtitle, textViewTitle);
    }
    // Turns the numeric id into its resource name. For example, if buttonNotNow is missing, id
    // holds R.id.buttonNotNow and the message ends with that name in the package:id/buttonNotNow
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
