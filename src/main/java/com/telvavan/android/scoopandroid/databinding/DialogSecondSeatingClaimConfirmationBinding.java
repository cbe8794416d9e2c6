/*
 * Wraps the view tree of the dialog_second_seating_claim_confirmation layout in typed fields.
 * These are text views and profile and verified images for two entries suffixed One and Two, a
 * LinearLayout for the second entry, a title, an account fact text and one ScoopButton. The
 * inflate overloads build the tree from that layout and pass its root to bind. bind finds each of
 * the twelve child views by id, then either returns a binding holding all of them or throws as
 * soon as one is missing, naming its resource. The fields are final and set once, so a binding
 * keeps referring to the tree it was built from.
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

public final class DialogSecondSeatingClaimConfirmationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ssClaimConfirmationAccountFactText;

  /**
   * Declared as ScoopButton, so the view under this id must be a ScoopButton or subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScoopButton ssClaimConfirmationButton;

  @NonNull
  public final TextView ssClaimConfirmationCompanyTextOne;

  @NonNull
  public final TextView ssClaimConfirmationCompanyTextTwo;

  @NonNull
  public final TextView ssClaimConfirmationNameTextOne;

  @NonNull
  public final TextView ssClaimConfirmationNameTextTwo;

  @NonNull
  public final ImageView ssClaimConfirmationProfileImageOne;

  @NonNull
  public final ImageView ssClaimConfirmationProfileImageTwo;

  /**
   * Unlike the other Two views this is a LinearLayout, so the layout must use a LinearLayout or
   * subclass for this id.
   */
  @NonNull
  public final LinearLayout ssClaimConfirmationProfileLayoutTwo;

  @NonNull
  public final TextView ssClaimConfirmationTitleText;

  @NonNull
  public final ImageView ssClaimConfirmationVerifiedImageOne;

  @NonNull
  public final ImageView ssClaimConfirmationVerifiedImageTwo;

  private DialogSecondSeatingClaimConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ssClaimConfirmationAccountFactText,
      @NonNull ScoopButton ssClaimConfirmationButton,
      @NonNull TextView ssClaimConfirmationCompanyTextOne,
      @NonNull TextView ssClaimConfirmationCompanyTextTwo,
      @NonNull TextView ssClaimConfirmationNameTextOne,
      @NonNull TextView ssClaimConfirmationNameTextTwo,
      @NonNull ImageView ssClaimConfirmationProfileImageOne,
      @NonNull ImageView ssClaimConfirmationProfileImageTwo,
      @NonNull LinearLayout ssClaimConfirmationProfileLayoutTwo,
      @NonNull TextView ssClaimConfirmationTitleText,
      @NonNull ImageView ssClaimConfirmationVerifiedImageOne,
      @NonNull ImageView ssClaimConfirmationVerifiedImageTwo) {
    this.rootView = rootView;
    this.ssClaimConfirmationAccountFactText = ssClaimConfirmationAccountFactText;
    this.ssClaimConfirmationButton = ssClaimConfirmationButton;
    this.ssClaimConfirmationCompanyTextOne = ssClaimConfirmationCompanyTextOne;
    this.ssClaimConfirmationCompanyTextTwo = ssClaimConfirmationCompanyTextTwo;
    this.ssClaimConfirmationNameTextOne = ssClaimConfirmationNameTextOne;
    this.ssClaimConfirmationNameTextTwo = ssClaimConfirmationNameTextTwo;
    this.ssClaimConfirmationProfileImageOne = ssClaimConfirmationProfileImageOne;
    this.ssClaimConfirmationProfileImageTwo = ssClaimConfirmationProfileImageTwo;
    this.ssClaimConfirmationProfileLayoutTwo = ssClaimConfirmationProfileLayoutTwo;
    this.ssClaimConfirmationTitleText = ssClaimConfirmationTitleText;
    this.ssClaimConfirmationVerifiedImageOne = ssClaimConfirmationVerifiedImageOne;
    this.ssClaimConfirmationVerifiedImageTwo = ssClaimConfirmationVerifiedImageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondSeatingClaimConfirmationBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // Passes no parent, so the root is built without layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondSeatingClaimConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is added by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_second_seating_claim_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondSeatingClaimConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in alphabetical order of their ids, and each breaks out of this block
    // on null. Only the first missing view is reported, even if several are absent.
    missingId: {
      // Setting id before the lookup keeps it pointing at the view being checked, which is what
      // the message after the block reads.
      id = R.id.ss_claim_confirmation_account_fact_text;
      TextView ssClaimConfirmationAccountFactText = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationAccountFactText == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_button;
      ScoopButton ssClaimConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationButton == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_company_text_one;
      TextView ssClaimConfirmationCompanyTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationCompanyTextOne == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_company_text_two;
      TextView ssClaimConfirmationCompanyTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationCompanyTextTwo == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_name_text_one;
      TextView ssClaimConfirmationNameTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationNameTextOne == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_name_text_two;
      TextView ssClaimConfirmationNameTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationNameTextTwo == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_profile_image_one;
      ImageView ssClaimConfirmationProfileImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationProfileImageOne == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_profile_image_two;
      ImageView ssClaimConfirmationProfileImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationProfileImageTwo == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_profile_layout_two;
      LinearLayout ssClaimConfirmationProfileLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationProfileLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_title_text;
      TextView ssClaimConfirmationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationTitleText == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_verified_image_one;
      ImageView ssClaimConfirmationVerifiedImageOne = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationVerifiedImageOne == null) {
        break missingId;
      }

      id = R.id.ss_claim_confirmation_verified_image_two;
      // The last lookup; passing it means all twelve views exist and the binding can be built.
      ImageView ssClaimConfirmationVerifiedImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (ssClaimConfirmationVerifiedImageTwo == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a different root type throws ClassCastException
      // even after all children were found.
      return new DialogSecondSeatingClaimConfirmationBinding((LinearLayout) rootView,
          ssClaimConfirmationAccountFactText, ssClaimConfirmationButton,
          ssClaimConfirmationCompanyTextOne, ssClaimConfirmationCompanyTextTwo,
          ssClaimConfirmationNameTextOne, ssClaimConfirmationNameTextTwo,
          ssClaimConfirmationProfileImageOne, ssClaimConfirmationProfileImageTwo,
          ssClaimConfirmationProfileLayoutTwo, ssClaimConfirmationTitleText,
          ssClaimConfirmationVerifiedImageOne, ssClaimConfirmationVerifiedImageTwo);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing title view yields a message ending in id/ss_claim_confirmation_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
