package com.telvavan.android.scooputils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Used to navigate between fragments with optional animation handling
 */
public interface FragmentNavigationListener {
  /**
   * The tag identifies the fragment being shown. animationType may be null.
   */
  void showFragment(
      @NonNull Fragment fragment,
      @NonNull String tag,
      @Nullable AnimationType animationType
  );

  /**
   * Animation choices a caller can request.
   */
  enum AnimationType {
    BOTTOM, RIGHT
  }
}
