/*
 * Binds the Google timezone bottom bar layout, whose only required child is the sign-in
 * MaterialButton under a RelativeLayout root. Callers either inflate it, which delegates to bind,
 * or bind a view they already inflated.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewGoogleTimezoneBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGoogleSignIn;

  private ViewGoogleTimezoneBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGoogleSignIn) {
    this.rootView = rootView;
    this.btnGoogleSignIn = btnGoogleSignIn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleTimezoneBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoogleTimezoneBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_google_timezone_bottom_bar, parent, false);
    if (attachToParent) {
      // Adds the root to parent only after inflation, so the binding wraps the bar itself. parent
      // must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoogleTimezoneBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnGoogleSignIn;
      MaterialButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewGoogleTimezoneBottomBarBinding((RelativeLayout) rootView, btnGoogleSignIn);
    }
    // Only R.id.btnGoogleSignIn can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
