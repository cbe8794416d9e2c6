/*
 * Binds the unscheduled-content layout: the inflate overloads create the view tree, and bind finds
 * the barrier, schedule icon, date and message views by id. It returns a holder whose public final
 * fields point at those views. If a view is missing, bind throws with that view's resource name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Only bind creates instances, so every field is set and non-null for the holder's whole life.
 */
public final class GlanceviewUnscheduledContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView unscheduledGlanceContentImageviewScheduleIcon;

  @NonNull
  public final TextView unscheduledGlanceContentTextviewDate;

  @NonNull
  public final TextView unscheduledGlanceContentTextviewMessage;

  private GlanceviewUnscheduledContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView unscheduledGlanceContentImageviewScheduleIcon,
      @NonNull TextView unscheduledGlanceContentTextviewDate,
      @NonNull TextView unscheduledGlanceContentTextviewMessage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.unscheduledGlanceContentImageviewScheduleIcon = unscheduledGlanceContentImageviewScheduleIcon;
    this.unscheduledGlanceContentTextviewDate = unscheduledGlanceContentTextviewDate;
    this.unscheduledGlanceContentTextviewMessage = unscheduledGlanceContentTextviewMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlanceviewUnscheduledContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params; callers who need them use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlanceviewUnscheduledContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent is used only for layout params
    // here, and addView below does the attaching. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.glanceview_unscheduled_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlanceviewUnscheduledContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // Four lookups run in order, and the first null jumps past the return to the exception. For
    // example, if the date view is absent, the message view is never looked up.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.unscheduled_glance_content_imageview_schedule_icon;
      ImageView unscheduledGlanceContentImageviewScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledGlanceContentImageviewScheduleIcon == null) {
        break missingId;
      }

      id = R.id.unscheduled_glance_content_textview_date;
      TextView unscheduledGlanceContentTextviewDate = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledGlanceContentTextviewDate == null) {
        break missingId;
      }

      id = R.id.unscheduled_glance_content_textview_message;
      TextView unscheduledGlanceContentTextviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledGlanceContentTextviewMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GlanceviewUnscheduledContentBinding((ConstraintLayout) rootView, barrier,
          unscheduledGlanceContentImageviewScheduleIcon, unscheduledGlanceContentTextviewDate,
          unscheduledGlanceContentTextviewMessage);
    }
    // Reached only from a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
