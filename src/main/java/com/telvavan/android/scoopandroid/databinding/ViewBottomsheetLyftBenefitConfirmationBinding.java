/*
 * Connects the bottom sheet confirmation layout, with its two buttons, a checkbox, a nested
 * LinearLayout and two text views, to typed fields. Either inflate overload creates the tree from
 * the layout resource and passes the root to bind. bind searches the root's descendants for each
 * of the six ids in turn and builds the binding only if every one is found. The root itself is
 * cast to LinearLayout, so the layout's top element must be one. Callers reach the views through
 * the public final fields and the root through getRoot.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewBottomsheetLyftBenefitConfirmationBinding implements ViewBinding {
  /**
   * Top view of the layout, the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnBackupcommuteLyftCreditCancel;

  @NonNull
  public final ScoopButton btnBackupcommuteLyftCreditClaim;

  /**
   * Material checkbox; its checked state belongs to the view itself, and this field only
   * references it.
   */
  @NonNull
  public final MaterialCheckBox checkboxBackupcommuteLyftPolicyAcceptance;

  /**
   * A nested LinearLayout found by id, separate from the root even though it has the same type.
   */
  @NonNull
  public final LinearLayout layoutBackupcommuteLyftPolicy;

  @NonNull
  public final TextView txtBackupcommuteLyftCreditDetail;

  @NonNull
  public final TextView txtBackupcommuteLyftPolicyAccept;

  private ViewBottomsheetLyftBenefitConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnBackupcommuteLyftCreditCancel,
      @NonNull ScoopButton btnBackupcommuteLyftCreditClaim,
      @NonNull MaterialCheckBox checkboxBackupcommuteLyftPolicyAcceptance,
      @NonNull LinearLayout layoutBackupcommuteLyftPolicy,
      @NonNull TextView txtBackupcommuteLyftCreditDetail,
      @NonNull TextView txtBackupcommuteLyftPolicyAccept) {
    this.rootView = rootView;
    this.btnBackupcommuteLyftCreditCancel = btnBackupcommuteLyftCreditCancel;
    this.btnBackupcommuteLyftCreditClaim = btnBackupcommuteLyftCreditClaim;
    this.checkboxBackupcommuteLyftPolicyAcceptance = checkboxBackupcommuteLyftPolicyAcceptance;
    this.layoutBackupcommuteLyftPolicy = layoutBackupcommuteLyftPolicy;
    this.txtBackupcommuteLyftCreditDetail = txtBackupcommuteLyftCreditDetail;
    this.txtBackupcommuteLyftPolicyAccept = txtBackupcommuteLyftPolicyAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetLyftBenefitConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetLyftBenefitConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; adding to the parent happens below only when the caller
    // asks, which keeps inflate and bind on one path for both cases.
    View root = inflater.inflate(R.layout.view_bottomsheet_lyft_benefit_confirmation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomsheetLyftBenefitConfirmationBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, on a miss, the error message below names
      // exactly the view that failed; the checks run in the order the fields are declared.
      id = R.id.btn_backupcommute_lyft_credit_cancel;
      ScoopButton btnBackupcommuteLyftCreditCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupcommuteLyftCreditCancel == null) {
        break missingId;
      }

      id = R.id.btn_backupcommute_lyft_credit_claim;
      ScoopButton btnBackupcommuteLyftCreditClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnBackupcommuteLyftCreditClaim == null) {
        break missingId;
      }

      id = R.id.checkbox_backupcommute_lyft_policy_acceptance;
      // If the view found under this id is not a MaterialCheckBox, the assignment throws
      // ClassCastException rather than leaving a missing-view error.
      MaterialCheckBox checkboxBackupcommuteLyftPolicyAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBackupcommuteLyftPolicyAcceptance == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_lyft_policy;
      LinearLayout layoutBackupcommuteLyftPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteLyftPolicy == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_lyft_credit_detail;
      TextView txtBackupcommuteLyftCreditDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteLyftCreditDetail == null) {
        break missingId;
      }

      id = R.id.txt_backupcommute_lyft_policy_accept;
      TextView txtBackupcommuteLyftPolicyAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupcommuteLyftPolicyAccept == null) {
        break missingId;
      }

      // All six views are non-null here; the constructor only stores them.
      return new ViewBottomsheetLyftBenefitConfirmationBinding((LinearLayout) rootView,
          btnBackupcommuteLyftCreditCancel, btnBackupcommuteLyftCreditClaim,
          checkboxBackupcommuteLyftPolicyAcceptance, layoutBackupcommuteLyftPolicy,
          txtBackupcommuteLyftCreditDetail, txtBackupcommuteLyftPolicyAccept);
    }
    // Only reached by a break, where id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
