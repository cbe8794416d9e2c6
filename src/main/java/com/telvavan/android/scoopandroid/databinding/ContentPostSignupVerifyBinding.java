/*
 * Binds the post-signup verify content: two text views under a LinearLayout root. inflate builds
 * content_post_signup_verify and delegates to bind. bind throws if either text view is missing.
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

public final class ContentPostSignupVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView postSignupVerifyCantFind;

  @NonNull
  public final TextView postSignupVerifyEmail;

  private ContentPostSignupVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView postSignupVerifyCantFind, @NonNull TextView postSignupVerifyEmail) {
    this.rootView = rootView;
    this.postSignupVerifyCantFind = postSignupVerifyCantFind;
    this.postSignupVerifyEmail = postSignupVerifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostSignupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostSignupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_post_signup_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostSignupVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run post_signup_verify_cant_find first, then post_signup_verify_email. If both are
    // absent, the message names only the first.
    missingId: {
      id = R.id.post_signup_verify_cant_find;
      TextView postSignupVerifyCantFind = ViewBindings.findChildViewById(rootView, id);
      if (postSignupVerifyCantFind == null) {
        break missingId;
      }

      id = R.id.post_signup_verify_email;
      TextView postSignupVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (postSignupVerifyEmail == null) {
        break missingId;
      }

      return new ContentPostSignupVerifyBinding((LinearLayout) rootView, postSignupVerifyCantFind,
          postSignupVerifyEmail);
    }
    // Converts the numeric id back to its resource name, so the message identifies the view
    // instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
