/*
 * Provides typed access to the dialog_not_able_to_drive layout: a close ScoopButton, a driver
 * setup ScoopButton and a title and subtitle text view under a RoundedLinearLayout root. inflate
 * builds the tree from the layout and passes it to bind, which looks up the four children by id
 * and throws on the first one missing. Callers use getRoot() as the dialog content and the public
 * fields to set text and click handlers.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.RoundedLinearLayout;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DialogNotAbleToDriveBinding implements ViewBinding {
  /**
   * Set once by the private constructor and handed out unchanged by getRoot.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ScoopButton closeButton;

  @NonNull
  public final ScoopButton driverSetupButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private DialogNotAbleToDriveBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ScoopButton closeButton, @NonNull ScoopButton driverSetupButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.driverSetupButton = driverSetupButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotAbleToDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotAbleToDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root that bind expects;
    // parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_not_able_to_drive, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotAbleToDriveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The four lookups run in this fixed order; if both buttons are missing, only close_button
      // is reported.
      id = R.id.close_button;
      ScoopButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver_setup_button;
      ScoopButton driverSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (driverSetupButton == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only once all four views are found; the cast throws ClassCastException if the root
      // is not a RoundedLinearLayout.
      return new DialogNotAbleToDriveBinding((RoundedLinearLayout) rootView, closeButton,
          driverSetupButton, subtitleText, titleText);
    }
    // Only reachable through a break, with id holding the failed lookup, e.g. a missing subtitle
    // gives a name like package:id/subtitle_text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
