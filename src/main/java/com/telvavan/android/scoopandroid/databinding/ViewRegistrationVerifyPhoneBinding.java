/*
 * Binds the view_registration_verify_phone layout, whose root is a ScrollView, to six typed
 * fields. inflate produces the tree and passes its root to bind. bind resolves each id in turn and
 * either builds the binding or throws naming the first absent id, so a returned binding never
 * holds a null field. Two fields use ScoopButton and two use Material text input classes, so the
 * layout must declare those exact types at those ids.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewRegistrationVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView acVerifyDetail;

  @NonNull
  public final ScoopButton acVerifyResendCode;

  @NonNull
  public final TextView acVerifyTitle;

  /**
   * codeEntry and codeTextLayout come from separate lookups, and bind does not check that one is
   * nested inside the other.
   */
  @NonNull
  public final TextInputEditText codeEntry;

  @NonNull
  public final TextInputLayout codeTextLayout;

  @NonNull
  public final ScoopButton phoneVerificationNext;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ViewRegistrationVerifyPhoneBinding(@NonNull ScrollView rootView,
      @NonNull TextView acVerifyDetail, @NonNull ScoopButton acVerifyResendCode,
      @NonNull TextView acVerifyTitle, @NonNull TextInputEditText codeEntry,
      @NonNull TextInputLayout codeTextLayout, @NonNull ScoopButton phoneVerificationNext) {
    this.rootView = rootView;
    this.acVerifyDetail = acVerifyDetail;
    this.acVerifyResendCode = acVerifyResendCode;
    this.acVerifyTitle = acVerifyTitle;
    this.codeEntry = codeEntry;
    this.codeTextLayout = codeTextLayout;
    this.phoneVerificationNext = phoneVerificationNext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegistrationVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unparented tree; its ScrollView root has no layout params until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegistrationVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the ScrollView itself rather than parent,
    // so bind gets the right root. Attaching happens afterwards through addView, and only when
    // requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_registration_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegistrationVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ac_verify_detail;
      TextView acVerifyDetail = ViewBindings.findChildViewById(rootView, id);
      if (acVerifyDetail == null) {
        break missingId;
      }

      id = R.id.ac_verify_resend_code;
      // findChildViewById is generic, so if the view at this id is not a ScoopButton, the failure
      // is a ClassCastException at this assignment, not the missing-view error below.
      ScoopButton acVerifyResendCode = ViewBindings.findChildViewById(rootView, id);
      if (acVerifyResendCode == null) {
        break missingId;
      }

      id = R.id.ac_verify_title;
      TextView acVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (acVerifyTitle == null) {
        break missingId;
      }

      id = R.id.code_entry;
      TextInputEditText codeEntry = ViewBindings.findChildViewById(rootView, id);
      if (codeEntry == null) {
        break missingId;
      }

      id = R.id.codeTextLayout;
      TextInputLayout codeTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeTextLayout == null) {
        break missingId;
      }

      id = R.id.phone_verification_next;
      ScoopButton phoneVerificationNext = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationNext == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; any other root type fails this cast with
      // ClassCastException.
      return new ViewRegistrationVerifyPhoneBinding((ScrollView) rootView, acVerifyDetail,
          acVerifyResendCode, acVerifyTitle, codeEntry, codeTextLayout, phoneVerificationNext);
    }
    // id still holds the last lookup that returned null. For example, a layout missing only
    // code_entry yields a message ending in id/code_entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
