/*
 * Binds the layout_vaccine_proof_approved layout: a RelativeLayout root holding a replace button,
 * a checkmark image, a divider and two text views, each kept in a non-null final field. Either
 * inflate overload creates the views and forwards the root to bind, or callers bind an existing
 * view directly. bind searches the five ids one after another and builds the binding only when all
 * are present; otherwise it reports the first absent id by name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class LayoutVaccineProofApprovedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnReplaceApprovedVaccineProof;

  @NonNull
  public final ImageView imgProofApprovedCheckmark;

  @NonNull
  public final View topDividerApproved;

  @NonNull
  public final TextView txtVaccineVerified;

  @NonNull
  public final TextView txtVaccineVerifiedSubtitle;

  private LayoutVaccineProofApprovedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnReplaceApprovedVaccineProof,
      @NonNull ImageView imgProofApprovedCheckmark, @NonNull View topDividerApproved,
      @NonNull TextView txtVaccineVerified, @NonNull TextView txtVaccineVerifiedSubtitle) {
    this.rootView = rootView;
    this.btnReplaceApprovedVaccineProof = btnReplaceApprovedVaccineProof;
    this.imgProofApprovedCheckmark = imgProofApprovedCheckmark;
    this.topDividerApproved = topDividerApproved;
    this.txtVaccineVerified = txtVaccineVerified;
    this.txtVaccineVerifiedSubtitle = txtVaccineVerifiedSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaccineProofApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach: the root comes back detached, without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaccineProofApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vaccine_proof_approved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaccineProofApprovedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched, so
    // the code after the block runs only on failure; success returns from inside.
    missingId: {
      id = R.id.btnReplaceApprovedVaccineProof;
      MaterialButton btnReplaceApprovedVaccineProof = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceApprovedVaccineProof == null) {
        break missingId;
      }

      id = R.id.imgProofApprovedCheckmark;
      // If the view found for this id is not an ImageView, this assignment throws
      // ClassCastException instead of taking the missing-id path.
      ImageView imgProofApprovedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgProofApprovedCheckmark == null) {
        break missingId;
      }

      id = R.id.topDividerApproved;
      View topDividerApproved = ViewBindings.findChildViewById(rootView, id);
      if (topDividerApproved == null) {
        break missingId;
      }

      id = R.id.txtVaccineVerified;
      TextView txtVaccineVerified = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineVerified == null) {
        break missingId;
      }

      id = R.id.txtVaccineVerifiedSubtitle;
      TextView txtVaccineVerifiedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineVerifiedSubtitle == null) {
        break missingId;
      }

      return new LayoutVaccineProofApprovedBinding((RelativeLayout) rootView,
          btnReplaceApprovedVaccineProof, imgProofApprovedCheckmark, topDividerApproved,
          txtVaccineVerified, txtVaccineVerifiedSubtitle);
    }
    // The lookup order decides which name is reported: with the checkmark and the subtitle both
    // absent, id is R.id.imgProofApprovedCheckmark, because the break happens before the subtitle
    // is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
