/*
 * Binds the sign-up layout, a LinearLayout root, to six typed views: two material buttons, a
 * progress bar and three text views. inflate inflates the layout resource and passes the root to
 * bind. bind checks each child by id in a fixed order and builds the object only when all are
 * present; otherwise it throws with the first missing id's resource name. A returned binding
 * therefore always has every field set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignUpEmail;

  @NonNull
  public final MaterialButton btnSignUpFacebook;

  @NonNull
  public final ProgressBar progressWheelSignup;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView txtAcceptTerms;

  @NonNull
  public final TextView txtMustChooseWorkEmail;

  /**
   * Private, so the only way to get an instance is through bind's checks.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSignUpEmail, @NonNull MaterialButton btnSignUpFacebook,
      @NonNull ProgressBar progressWheelSignup, @NonNull TextView signInText,
      @NonNull TextView txtAcceptTerms, @NonNull TextView txtMustChooseWorkEmail) {
    this.rootView = rootView;
    this.btnSignUpEmail = btnSignUpEmail;
    this.btnSignUpFacebook = btnSignUpFacebook;
    this.progressWheelSignup = progressWheelSignup;
    this.signInText = signInText;
    this.txtAcceptTerms = txtAcceptTerms;
    this.txtMustChooseWorkEmail = txtMustChooseWorkEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The email button is checked first; if it and later views are missing, only its id is
      // reported.
      id = R.id.btn_sign_up_email;
      MaterialButton btnSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpEmail == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_facebook;
      MaterialButton btnSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.progressWheel_signup;
      ProgressBar progressWheelSignup = ViewBindings.findChildViewById(rootView, id);
      if (progressWheelSignup == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.txt_accept_terms;
      TextView txtAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptTerms == null) {
        break missingId;
      }

      id = R.id.txtMustChooseWorkEmail;
      TextView txtMustChooseWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtMustChooseWorkEmail == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSignUpBinding((LinearLayout) rootView, btnSignUpEmail, btnSignUpFacebook,
          progressWheelSignup, signInText, txtAcceptTerms, txtMustChooseWorkEmail);
    }
    // id holds the id of the lookup that returned null, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
