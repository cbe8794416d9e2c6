/*
 * Binds the login screen layout, whose ScrollView root holds email and password fields with their
 * TextInputLayout wrappers, three MaterialButtons, a ProgressBar and an included alert banner.
 * Both inflate overloads lead into bind, which resolves nine children in the order of the
 * constructor's parameters. It stops at the first child that is not found and throws
 * NullPointerException naming it. The included banner is passed to its own binding class, so
 * alertBanner holds that binding rather than a raw View. Every field is final and non-null once
 * construction succeeds.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavan.android.scoopandroid.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding built from the included banner view, not the view itself.
   */
  @NonNull
  public final ViewLightRedAlertBannerBinding alertBanner;

  @NonNull
  public final MaterialButton btnSignUpFacebook;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText loginEmail;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  private FragmentLoginBinding(@NonNull ScrollView rootView,
      @NonNull ViewLightRedAlertBannerBinding alertBanner,
      @NonNull MaterialButton btnSignUpFacebook, @NonNull MaterialButton forgotPasswordButton,
      @NonNull MaterialButton loginButton, @NonNull TextInputEditText loginEmail,
      @NonNull TextInputEditText loginPassword, @NonNull ProgressBar progressWheel,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPassword) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.btnSignUpFacebook = btnSignUpFacebook;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.progressWheel = progressWheel;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent resolve the root's layout params without adding
    // the root to it. The explicit addView below does the attaching, and with attachToParent true
    // a null parent makes it throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // The first missing view breaks out with id still set to its id. For example, if only
    // login_button is absent, the checks for alertBanner, btn_sign_up_facebook and
    // forgot_password_button pass and id becomes the login_button id. The break then skips the
    // constructor, and the exception message ends with that id's resource name.
    missingId: {
      id = R.id.alertBanner;
      View alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found, before the later lookups. Any exception from
      // the nested bind therefore propagates out of this method unchanged, ahead of any
      // missing-view error for the later ids.
      ViewLightRedAlertBannerBinding binding_alertBanner = ViewLightRedAlertBannerBinding.bind(alertBanner);

      id = R.id.btn_sign_up_facebook;
      MaterialButton btnSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView.
      return new FragmentLoginBinding((ScrollView) rootView, binding_alertBanner, btnSignUpFacebook,
          forgotPasswordButton, loginButton, loginEmail, loginPassword, progressWheel,
          textInputEmail, textInputPassword);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
