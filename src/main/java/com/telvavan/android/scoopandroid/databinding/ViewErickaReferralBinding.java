/*
 * Binds view_ericka_referral: a LinearLayout root holding an EditText and two ScoopButtons. bind
 * resolves the three children in order (cancel button, edit field, next button) and builds the
 * instance only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id. Both inflate overloads end in bind.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewErickaReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton postSignupReferralCancelButton;

  @NonNull
  public final EditText postSignupReferralEdit;

  @NonNull
  public final ScoopButton postSignupReferralNextButton;

  /**
   * Private, so instances only come from bind with all three views present.
   */
  private ViewErickaReferralBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton postSignupReferralCancelButton,
      @NonNull EditText postSignupReferralEdit, @NonNull ScoopButton postSignupReferralNextButton) {
    this.rootView = rootView;
    this.postSignupReferralCancelButton = postSignupReferralCancelButton;
    this.postSignupReferralEdit = postSignupReferralEdit;
    this.postSignupReferralNextButton = postSignupReferralNextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErickaReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErickaReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this layout's root. The manual addView below then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ericka_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErickaReferralBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so the exception after the block reports the exact view
    // that failed.
    missingId: {
      id = R.id.post_signup_referral_cancel_button;
      ScoopButton postSignupReferralCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (postSignupReferralCancelButton == null) {
        break missingId;
      }

      id = R.id.post_signup_referral_edit;
      // The generic lookup is cast here, so a non-EditText under post_signup_referral_edit throws
      // ClassCastException instead of being reported as missing.
      EditText postSignupReferralEdit = ViewBindings.findChildViewById(rootView, id);
      if (postSignupReferralEdit == null) {
        break missingId;
      }

      id = R.id.post_signup_referral_next_button;
      ScoopButton postSignupReferralNextButton = ViewBindings.findChildViewById(rootView, id);
      if (postSignupReferralNextButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewErickaReferralBinding((LinearLayout) rootView, postSignupReferralCancelButton,
          postSignupReferralEdit, postSignupReferralNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
