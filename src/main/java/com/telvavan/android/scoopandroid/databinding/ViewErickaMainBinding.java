/*
 * Binds view_ericka_main: a LinearLayout root with thirteen children looked up by id. These are
 * six LinearLayouts, three TextViews, two ImageViews, a plain View and a ScoopButton. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind, which resolves
 * every child in field order before calling the private constructor. The first id not found ends
 * the search and is reported by resource name in a NullPointerException, so a binding never exists
 * with a missing view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewErickaMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView postSignupCarpoolCreditsImage;

  @NonNull
  public final TextView postSignupCarpoolCreditsText;

  @NonNull
  public final LinearLayout postSignupFaqCell;

  /**
   * Held as a TextView, so any TextView subclass placed under post_signup_invite_button passes the
   * lookup.
   */
  @NonNull
  public final TextView postSignupInviteButton;

  @NonNull
  public final LinearLayout postSignupInviteCell;

  @NonNull
  public final LinearLayout postSignupReferralCell;

  @NonNull
  public final LinearLayout postSignupReferralCompleteCell;

  @NonNull
  public final TextView postSignupSpeechTitle;

  @NonNull
  public final LinearLayout postSignupVerifyCell;

  /**
   * Typed as plain View, so the layout may use any view class for post_signup_verify_divider
   * without breaking bind.
   */
  @NonNull
  public final View postSignupVerifyDivider;

  @NonNull
  public final ScoopButton scheduleButton;

  /**
   * Private and reached only from bind, once all thirteen lookups have returned non-null.
   */
  private ViewErickaMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatLayout,
      @NonNull ImageView close, @NonNull ImageView postSignupCarpoolCreditsImage,
      @NonNull TextView postSignupCarpoolCreditsText, @NonNull LinearLayout postSignupFaqCell,
      @NonNull TextView postSignupInviteButton, @NonNull LinearLayout postSignupInviteCell,
      @NonNull LinearLayout postSignupReferralCell,
      @NonNull LinearLayout postSignupReferralCompleteCell,
      @NonNull TextView postSignupSpeechTitle, @NonNull LinearLayout postSignupVerifyCell,
      @NonNull View postSignupVerifyDivider, @NonNull ScoopButton scheduleButton) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.close = close;
    this.postSignupCarpoolCreditsImage = postSignupCarpoolCreditsImage;
    this.postSignupCarpoolCreditsText = postSignupCarpoolCreditsText;
    this.postSignupFaqCell = postSignupFaqCell;
    this.postSignupInviteButton = postSignupInviteButton;
    this.postSignupInviteCell = postSignupInviteCell;
    this.postSignupReferralCell = postSignupReferralCell;
    this.postSignupReferralCompleteCell = postSignupReferralCompleteCell;
    this.postSignupSpeechTitle = postSignupSpeechTitle;
    this.postSignupVerifyCell = postSignupVerifyCell;
    this.postSignupVerifyDivider = postSignupVerifyDivider;
    this.scheduleButton = scheduleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErickaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root comes back detached, with no
    // container to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErickaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the LinearLayout root instead of the
    // parent; attaching happens just after.
    View root = inflater.inflate(R.layout.view_ericka_main, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErickaMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. On a break, the label skips the return and id still
    // names the failing view.
    missingId: {
      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.close;
      // The generic return of findChildViewById is cast at this assignment. A non-ImageView under
      // close therefore throws ClassCastException, not the missing-view error.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.post_signup_carpool_credits_image;
      ImageView postSignupCarpoolCreditsImage = ViewBindings.findChildViewById(rootView, id);
      if (postSignupCarpoolCreditsImage == null) {
        break missingId;
      }

      id = R.id.post_signup_carpool_credits_text;
      TextView postSignupCarpoolCreditsText = ViewBindings.findChildViewById(rootView, id);
      if (postSignupCarpoolCreditsText == null) {
        break missingId;
      }

      id = R.id.post_signup_faq_cell;
      LinearLayout postSignupFaqCell = ViewBindings.findChildViewById(rootView, id);
      if (postSignupFaqCell == null) {
        break missingId;
      }

      id = R.id.post_signup_invite_button;
      TextView postSignupInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (postSignupInviteButton == null) {
        break missingId;
      }

      id = R.id.post_signup_invite_cell;
      LinearLayout postSignupInviteCell = ViewBindings.findChildViewById(rootView, id);
      if (postSignupInviteCell == null) {
        break missingId;
      }

      id = R.id.post_signup_referral_cell;
      LinearLayout postSignupReferralCell = ViewBindings.findChildViewById(rootView, id);
      if (postSignupReferralCell == null) {
        break missingId;
      }

      id = R.id.post_signup_referral_complete_cell;
      LinearLayout postSignupReferralCompleteCell = ViewBindings.findChildViewById(rootView, id);
      if (postSignupReferralCompleteCell == null) {
        break missingId;
      }

      id = R.id.post_signup_speech_title;
      TextView postSignupSpeechTitle = ViewBindings.findChildViewById(rootView, id);
      if (postSignupSpeechTitle == null) {
        break missingId;
      }

      id = R.id.post_signup_verify_cell;
      LinearLayout postSignupVerifyCell = ViewBindings.findChildViewById(rootView, id);
      if (postSignupVerifyCell == null) {
        break missingId;
      }

      id = R.id.post_signup_verify_divider;
      View postSignupVerifyDivider = ViewBindings.findChildViewById(rootView, id);
      if (postSignupVerifyDivider == null) {
        break missingId;
      }

      // This is the last lookup. If both chat_layout and schedule_button were absent, only
      // chat_layout would be reported, since the search stops at the first miss.
      id = R.id.schedule_button;
      ScoopButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; other root types throw
      // ClassCastException here.
      return new ViewErickaMainBinding((LinearLayout) rootView, chatLayout, close,
          postSignupCarpoolCreditsImage, postSignupCarpoolCreditsText, postSignupFaqCell,
          postSignupInviteButton, postSignupInviteCell, postSignupReferralCell,
          postSignupReferralCompleteCell, postSignupSpeechTitle, postSignupVerifyCell,
          postSignupVerifyDivider, scheduleButton);
    }
    // For a missing close view, the message becomes "Missing required view with ID: " plus the
    // package:id/close resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
