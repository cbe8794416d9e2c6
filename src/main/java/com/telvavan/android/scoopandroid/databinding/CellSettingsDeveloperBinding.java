/*
 * Wraps the root of the cell_settings_developer layout, which has no child views bound by id, so
 * bind only checks for null and casts the root to RelativeLayout.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class CellSettingsDeveloperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CellSettingsDeveloperBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSettingsDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSettingsDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so suitable layout parameters are built; attaching happens once,
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_settings_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSettingsDeveloperBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView and casting null succeeds, so this
    // check alone keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RelativeLayout throws ClassCastException here.
    return new CellSettingsDeveloperBinding((RelativeLayout) rootView);
  }
}
