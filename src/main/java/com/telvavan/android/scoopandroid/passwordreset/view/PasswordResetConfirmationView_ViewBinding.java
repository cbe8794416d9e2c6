/*
 * Connects a PasswordResetConfirmationView to the views inside its inflated layout. Construction
 * looks up the email label and the two buttons by id, stores the label on the target, and attaches
 * click listeners that call the target's handlers. unbind undoes all of this and can succeed only
 * once.
 */
package com.telvavan.android.scoopandroid.passwordreset.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class PasswordResetConfirmationView_ViewBinding implements Unbinder {
  private PasswordResetConfirmationView target;

  /**
   * Kept so that unbind can detach the listener it attached.
   */
  private View openMailAppView;

  private View backToSignInView;

  @UiThread
  public PasswordResetConfirmationView_ViewBinding(PasswordResetConfirmationView target) {
    // Uses the target view itself as the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public PasswordResetConfirmationView_ViewBinding(final PasswordResetConfirmationView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the description string when the id is
    // absent from the layout.
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.password_reset_confirmation_email, "field 'emailLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_mail_app_button, "method 'onOpenMailApp'");
    openMailAppView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, which limits double taps on the
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMailApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_sign_in_button, "method 'onBackToSignInButton'");
    backToSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToSignInButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordResetConfirmationView target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLabel = null;

    openMailAppView.setOnClickListener(null);
    openMailAppView = null;
    backToSignInView.setOnClickListener(null);
    backToSignInView = null;
  }
}
