/*
 * Wraps the root of verification_code_entry_widget, a LinearLayout, and does no child lookups.
 * bind casts the given view and uses the same object both as the root and as verifyLinearLayout,
 * so the two always refer to one view.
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

public final class VerificationCodeEntryWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout verifyLinearLayout;

  private VerificationCodeEntryWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout verifyLinearLayout) {
    this.rootView = rootView;
    this.verifyLinearLayout = verifyLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeEntryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeEntryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the LinearLayout itself; the attach is done
    // separately when asked for.
    View root = inflater.inflate(R.layout.verification_code_entry_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeEntryWidgetBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check, bind would build a binding
    // whose root and field are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view serves as this field; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout verifyLinearLayout = (LinearLayout) rootView;

    return new VerificationCodeEntryWidgetBinding((LinearLayout) rootView, verifyLinearLayout);
  }
}
