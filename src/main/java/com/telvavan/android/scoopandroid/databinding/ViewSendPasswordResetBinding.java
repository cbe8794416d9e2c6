/*
 * Gives typed access to the request button, the details text and the email input field of the
 * password reset layout. inflate builds R.layout.view_send_password_reset and passes its root to
 * bind, while bind alone wraps a view that already exists. bind checks the three children in a
 * fixed order and either returns a binding with every field set or throws. The binding holds only
 * these references; reading the input and handling the button stay with the caller.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewSendPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton requestPasswordResetButton;

  @NonNull
  public final TextView sendPasswordResetDetails;

  @NonNull
  public final EditText sendPasswordResetEmail;

  private ViewSendPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton requestPasswordResetButton,
      @NonNull TextView sendPasswordResetDetails, @NonNull EditText sendPasswordResetEmail) {
    this.rootView = rootView;
    this.requestPasswordResetButton = requestPasswordResetButton;
    this.sendPasswordResetDetails = sendPasswordResetDetails;
    this.sendPasswordResetEmail = sendPasswordResetEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own root rather than the parent,
    // which bind needs. The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.view_send_password_reset, parent, false);
    // Requires a non-null parent; true with null makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendPasswordResetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID an error names. If the button is present but
      // both texts are absent, the details text is reported first.
      id = R.id.request_password_reset_button;
      ScoopButton requestPasswordResetButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPasswordResetButton == null) {
        break missingId;
      }

      id = R.id.send_password_reset_details;
      TextView sendPasswordResetDetails = ViewBindings.findChildViewById(rootView, id);
      if (sendPasswordResetDetails == null) {
        break missingId;
      }

      id = R.id.send_password_reset_email;
      EditText sendPasswordResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendPasswordResetEmail == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewSendPasswordResetBinding((LinearLayout) rootView, requestPasswordResetButton,
          sendPasswordResetDetails, sendPasswordResetEmail);
    }
    // id still holds the ID that failed, and it is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
