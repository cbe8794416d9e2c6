/*
 * Binds the fragment_settings_set_work_routine layout, whose only view of interest is its
 * FrameLayout root. inflate builds the tree and passes it to bind. bind needs no id lookups: it
 * checks the root for null and stores it as both the private root and the public content field.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class FragmentSettingsSetWorkRoutineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root, so adding children to content adds them directly under
   * getRoot.
   */
  @NonNull
  public final FrameLayout content;

  private FragmentSettingsSetWorkRoutineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSetWorkRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSetWorkRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_set_work_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSetWorkRoutineBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check is the only explicit error path; a non-FrameLayout
    // root instead throws ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the content view, so both constructor arguments below are the same
    // object.
    FrameLayout content = (FrameLayout) rootView;

    return new FragmentSettingsSetWorkRoutineBinding((FrameLayout) rootView, content);
  }
}
