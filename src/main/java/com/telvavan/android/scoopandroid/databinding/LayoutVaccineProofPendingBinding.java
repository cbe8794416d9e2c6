/*
 * Binds the layout_vaccine_proof_pending layout, whose root is a LinearLayout holding a replace
 * button, a divider and two text views. inflate creates the tree and always finishes through bind,
 * which checks the four ids in declaration order and constructs the binding only if all resolve. A
 * missing view stops the search at once and is named in a NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class LayoutVaccineProofPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once a binding exists, since the constructor is private and bind only calls it
   * after all four lookups succeeded.
   */
  @NonNull
  public final MaterialButton btnReplacePendingVaccineProof;

  @NonNull
  public final View topDividerPending;

  @NonNull
  public final TextView txtVaccineProofPending;

  @NonNull
  public final TextView txtVaccineProofPendingSubtitle;

  private LayoutVaccineProofPendingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReplacePendingVaccineProof, @NonNull View topDividerPending,
      @NonNull TextView txtVaccineProofPending, @NonNull TextView txtVaccineProofPendingSubtitle) {
    this.rootView = rootView;
    this.btnReplacePendingVaccineProof = btnReplacePendingVaccineProof;
    this.topDividerPending = topDividerPending;
    this.txtVaccineProofPending = txtVaccineProofPending;
    this.txtVaccineProofPendingSubtitle = txtVaccineProofPendingSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaccineProofPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaccineProofPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_vaccine_proof_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaccineProofPendingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Success returns from inside this block; falling out of it means a lookup failed, with id
    // still naming that lookup.
    missingId: {
      id = R.id.btnReplacePendingVaccineProof;
      MaterialButton btnReplacePendingVaccineProof = ViewBindings.findChildViewById(rootView, id);
      if (btnReplacePendingVaccineProof == null) {
        break missingId;
      }

      id = R.id.topDividerPending;
      View topDividerPending = ViewBindings.findChildViewById(rootView, id);
      if (topDividerPending == null) {
        break missingId;
      }

      id = R.id.txtVaccineProofPending;
      TextView txtVaccineProofPending = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineProofPending == null) {
        // If the button and divider exist but txtVaccineProofPending does not, id holds
        // R.id.txtVaccineProofPending at this break and the subtitle is never looked up.
        break missingId;
      }

      id = R.id.txtVaccineProofPendingSubtitle;
      TextView txtVaccineProofPendingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineProofPendingSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the sibling proof layouts whose roots are
      // RelativeLayout; any other type throws ClassCastException.
      return new LayoutVaccineProofPendingBinding((LinearLayout) rootView,
          btnReplacePendingVaccineProof, topDividerPending, txtVaccineProofPending,
          txtVaccineProofPendingSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
