/*
 * Connects a SendPasswordResetView to its layout. The constructor finds the email field and the
 * request button by id, stores both on the view, and routes button clicks to
 * onPasswordResetRequested. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.telvavan.android.scoopandroid.passwordreset.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SendPasswordResetView_ViewBinding implements Unbinder {
  private SendPasswordResetView target;

  /**
   * The same button as target.requestPasswordResetButton, kept here so that unbind can still
   * detach the listener after clearing the view's field.
   */
  private View requestPasswordResetView;

  @UiThread
  public SendPasswordResetView_ViewBinding(SendPasswordResetView target) {
    // The view is both the binding target and the root that is searched for ids.
    this(target, target);
  }

  @UiThread
  public SendPasswordResetView_ViewBinding(final SendPasswordResetView target, View source) {
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.send_password_reset_email, "field 'emailEditText'", EditText.class);
    // One lookup serves both the field and the click binding. castView fails with a descriptive
    // error if the view it finds is not a ScoopButton.
    view = Utils.findRequiredView(source, R.id.request_password_reset_button, "field 'requestPasswordResetButton' and method 'onPasswordResetRequested'");
    target.requestPasswordResetButton = Utils.castView(view, R.id.request_password_reset_button, "field 'requestPasswordResetButton'", ScoopButton.class);
    requestPasswordResetView = view;
    // Rapid repeated clicks are filtered here, before they reach the view's own isSubmitting
    // guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordResetRequested();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPasswordResetView target = this.target;
    // target is nulled on the first call, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEditText = null;
    target.requestPasswordResetButton = null;

    requestPasswordResetView.setOnClickListener(null);
    requestPasswordResetView = null;
  }
}
