/*
 * Binds the views of the password-reset confirmation layout, rooted in a LinearLayout, to typed
 * final fields so callers reach its two ScoopButtons and two TextViews without their own lookups.
 * Both inflate overloads end in bind, which resolves every required id before the private
 * constructor runs, so a built instance never holds a null view. The fields are fixed once set;
 * inflating again gives a new binding rather than updating this one.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewPasswordResetConfirmationBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, handed back unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton backToSignInButton;

  @NonNull
  public final ScoopButton openMailAppButton;

  @NonNull
  public final TextView passwordResetConfirmationDescription;

  @NonNull
  public final TextView passwordResetConfirmationEmail;

  private ViewPasswordResetConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton backToSignInButton, @NonNull ScoopButton openMailAppButton,
      @NonNull TextView passwordResetConfirmationDescription,
      @NonNull TextView passwordResetConfirmationEmail) {
    this.rootView = rootView;
    this.backToSignInButton = backToSignInButton;
    this.openMailAppButton = openMailAppButton;
    this.passwordResetConfirmationDescription = passwordResetConfirmationDescription;
    this.passwordResetConfirmationEmail = passwordResetConfirmationEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordResetConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere;
    // the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordResetConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself instead of the parent. The
    // parent, if given, still supplies the layout params that the root's layout attributes need.
    View root = inflater.inflate(R.layout.view_password_reset_confirmation, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordResetConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is named in the exception.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the one that was not
    // found.
    missingId: {
      id = R.id.back_to_sign_in_button;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // id never matches here.
      ScoopButton backToSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (backToSignInButton == null) {
        break missingId;
      }

      id = R.id.open_mail_app_button;
      ScoopButton openMailAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openMailAppButton == null) {
        break missingId;
      }

      id = R.id.password_reset_confirmation_description;
      TextView passwordResetConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetConfirmationDescription == null) {
        break missingId;
      }

      id = R.id.password_reset_confirmation_email;
      TextView passwordResetConfirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetConfirmationEmail == null) {
        break missingId;
      }

      // The cast runs only once all four views are found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ViewPasswordResetConfirmationBinding((LinearLayout) rootView, backToSignInButton,
          openMailAppButton, passwordResetConfirmationDescription, passwordResetConfirmationEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
