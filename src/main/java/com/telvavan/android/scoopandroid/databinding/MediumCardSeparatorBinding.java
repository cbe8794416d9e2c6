/*
 * Wraps the medium_card_separator layout, whose binding exposes only its root LinearLayout. No
 * children are looked up, so bind succeeds for any non-null LinearLayout root.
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

public final class MediumCardSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MediumCardSeparatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumCardSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not applied until the view is added
    // somewhere that supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumCardSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medium_card_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumCardSeparatorBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child IDs to resolve, this cast is the only other failure point: it throws
    // ClassCastException for a non-LinearLayout root.
    return new MediumCardSeparatorBinding((LinearLayout) rootView);
  }
}
