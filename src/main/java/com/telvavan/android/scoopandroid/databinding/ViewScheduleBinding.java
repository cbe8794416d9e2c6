/*
 * Binds the view_schedule layout: a RelativeLayout root holding two FrameLayouts and a
 * SchedulingClassicBottomButtonView. inflate builds the tree and hands its root to bind. bind
 * looks up the three ids in order and either returns a binding or throws naming the first missing
 * one.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingClassicBottomButtonView;

public final class ViewScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as the custom view class itself, so the layout must declare
   * SchedulingClassicBottomButtonView at this id. Any other class fails with a ClassCastException
   * inside bind.
   */
  @NonNull
  public final SchedulingClassicBottomButtonView schedulingBottomButtonLayout;

  @NonNull
  public final FrameLayout schedulingMainContentContainer;

  /**
   * Private; reached only from bind, once all three views have been found.
   */
  private ViewScheduleBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull SchedulingClassicBottomButtonView schedulingBottomButtonLayout,
      @NonNull FrameLayout schedulingMainContentContainer) {
    this.rootView = rootView;
    this.container = container;
    this.schedulingBottomButtonLayout = schedulingBottomButtonLayout;
    this.schedulingMainContentContainer = schedulingMainContentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's RelativeLayout instead of parent. A
    // true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order is container, then the bottom button view, then the main content
      // container. With all three missing, the message names container.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scheduling_bottom_button_layout;
      SchedulingClassicBottomButtonView schedulingBottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulingBottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.scheduling_main_content_container;
      FrameLayout schedulingMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (schedulingMainContentContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ViewScheduleBinding((RelativeLayout) rootView, container,
          schedulingBottomButtonLayout, schedulingMainContentContainer);
    }
    // id still holds the failing lookup, so the message ends in that id's name, for example
    // id/scheduling_main_content_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
