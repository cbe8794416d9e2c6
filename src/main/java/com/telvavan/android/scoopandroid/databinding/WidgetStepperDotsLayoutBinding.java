/*
 * Wraps the widget_stepper_dots_layout layout, whose root LinearLayout is itself the dotLayout
 * field, so bind performs no child lookups and has no missing-view case.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class WidgetStepperDotsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; both fields refer to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout dotLayout;

  private WidgetStepperDotsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotLayout) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStepperDotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that the LinearLayout root is returned instead of parent.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static WidgetStepperDotsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_stepper_dots_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStepperDotsLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check turns a null argument into an
    // exception naming rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    LinearLayout dotLayout = (LinearLayout) rootView;

    return new WidgetStepperDotsLayoutBinding((LinearLayout) rootView, dotLayout);
  }
}
