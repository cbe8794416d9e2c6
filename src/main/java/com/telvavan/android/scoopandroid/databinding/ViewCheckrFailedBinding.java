/*
 * Binds the view_checkr_failed layout: a RelativeLayout root holding two ScoopButton views and two
 * TextView views. inflate reads the layout and calls bind. bind resolves the four ids in order and
 * throws on the first one absent, so a returned binding always has all four views set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Immutable holder; each field points at a view inside rootView, found once at bind time.
 */
public final class ViewCheckrFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton cancelButton;

  @NonNull
  public final ScoopButton obCheckrContinueButton;

  @NonNull
  public final TextView obCheckrMessage;

  @NonNull
  public final TextView obCheckrStatus;

  /**
   * Private constructor; bind is the single entry point and passes only non-null views.
   */
  private ViewCheckrFailedBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton cancelButton, @NonNull ScoopButton obCheckrContinueButton,
      @NonNull TextView obCheckrMessage, @NonNull TextView obCheckrStatus) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.obCheckrContinueButton = obCheckrContinueButton;
    this.obCheckrMessage = obCheckrMessage;
    this.obCheckrStatus = obCheckrStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckrFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckrFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so the layout root, not
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.view_checkr_failed, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckrFailedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Four lookups in fixed order; if ob_checkr_message is the first one missing, id holds that
      // id when the block is left.
      id = R.id.cancel_button;
      ScoopButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ob_checkr_continue_button;
      ScoopButton obCheckrContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrContinueButton == null) {
        break missingId;
      }

      id = R.id.ob_checkr_message;
      TextView obCheckrMessage = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrMessage == null) {
        break missingId;
      }

      id = R.id.ob_checkr_status;
      TextView obCheckrStatus = ViewBindings.findChildViewById(rootView, id);
      if (obCheckrStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a RelativeLayout.
      return new ViewCheckrFailedBinding((RelativeLayout) rootView, cancelButton,
          obCheckrContinueButton, obCheckrMessage, obCheckrStatus);
    }
    // The missing view is reported by resource name rather than by raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
