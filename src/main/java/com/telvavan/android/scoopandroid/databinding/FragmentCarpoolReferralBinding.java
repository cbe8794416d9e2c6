/*
 * Binds the carpool referral layout: a FrameLayout root with an inner FrameLayout container, two
 * ScoopButton views, referralEmail and referralText, and four TextViews for the code, the more
 * link, the title and the message. inflate builds the hierarchy and passes its root to bind, which
 * finds the seven children by id in declaration order and aborts with a NullPointerException
 * naming the first absent one. Only a complete set of views produces a binding.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentCarpoolReferralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.container among the root's descendants, so it is a different view from the outer
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final ScoopButton referralEmail;

  @NonNull
  public final TextView referralMore;

  @NonNull
  public final ScoopButton referralText;

  @NonNull
  public final TextView referralTextMessage;

  @NonNull
  public final TextView referralTextTitle;

  private FragmentCarpoolReferralBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView referralCode,
      @NonNull ScoopButton referralEmail, @NonNull TextView referralMore,
      @NonNull ScoopButton referralText, @NonNull TextView referralTextMessage,
      @NonNull TextView referralTextTitle) {
    this.rootView = rootView;
    this.container = container;
    this.referralCode = referralCode;
    this.referralEmail = referralEmail;
    this.referralMore = referralMore;
    this.referralText = referralText;
    this.referralTextMessage = referralTextMessage;
    this.referralTextTitle = referralTextTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarpoolReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarpoolReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when the caller wants it
    // attached; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_carpool_referral, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarpoolReferralBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched for, so a break reports precisely the lookup that returned
    // null.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referral_email;
      // The generic lookup result is cast on assignment, so a view with this id that is not a
      // ScoopButton throws ClassCastException rather than breaking out.
      ScoopButton referralEmail = ViewBindings.findChildViewById(rootView, id);
      if (referralEmail == null) {
        break missingId;
      }

      id = R.id.referral_more;
      TextView referralMore = ViewBindings.findChildViewById(rootView, id);
      if (referralMore == null) {
        break missingId;
      }

      id = R.id.referral_text;
      ScoopButton referralText = ViewBindings.findChildViewById(rootView, id);
      if (referralText == null) {
        break missingId;
      }

      id = R.id.referral_text_message;
      TextView referralTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (referralTextMessage == null) {
        break missingId;
      }

      id = R.id.referral_text_title;
      TextView referralTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralTextTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all seven children are resolved; a root of another type
      // throws ClassCastException.
      return new FragmentCarpoolReferralBinding((FrameLayout) rootView, container, referralCode,
          referralEmail, referralMore, referralText, referralTextMessage, referralTextTitle);
    }
    // Example: with container, referral_code and referral_email found but referral_more missing,
    // the message names referral_more and the remaining three are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
