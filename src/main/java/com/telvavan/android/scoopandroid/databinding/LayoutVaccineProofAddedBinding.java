/*
 * Binds the layout_vaccine_proof_added layout: a RelativeLayout root with a replace button, a
 * divider and two text views, each exposed as a non-null final field. inflate builds the view tree
 * and passes it to bind, which looks up each child by id in a fixed order. The binding is only
 * constructed once every child is found; the first missing one ends the lookups and is reported by
 * its resource name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class LayoutVaccineProofAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only by the private constructor, which bind reaches after every lookup succeeded, so this
   * and the other view fields are never null.
   */
  @NonNull
  public final MaterialButton btnReplaceAddedVaccineProof;

  @NonNull
  public final View topDividerAdded;

  @NonNull
  public final TextView txtVaccineProofAddedSubtitle;

  @NonNull
  public final TextView txtVaccineProofUploaded;

  private LayoutVaccineProofAddedBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnReplaceAddedVaccineProof, @NonNull View topDividerAdded,
      @NonNull TextView txtVaccineProofAddedSubtitle, @NonNull TextView txtVaccineProofUploaded) {
    this.rootView = rootView;
    this.btnReplaceAddedVaccineProof = btnReplaceAddedVaccineProof;
    this.topDividerAdded = topDividerAdded;
    this.txtVaccineProofAddedSubtitle = txtVaccineProofAddedSubtitle;
    this.txtVaccineProofUploaded = txtVaccineProofUploaded;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaccineProofAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaccineProofAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_vaccine_proof_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaccineProofAddedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnReplaceAddedVaccineProof;
      MaterialButton btnReplaceAddedVaccineProof = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceAddedVaccineProof == null) {
        break missingId;
      }

      id = R.id.topDividerAdded;
      View topDividerAdded = ViewBindings.findChildViewById(rootView, id);
      if (topDividerAdded == null) {
        // With the button found and the divider absent, the break leaves id at
        // R.id.topDividerAdded, so the exception names the divider and the two text views are
        // never searched.
        break missingId;
      }

      id = R.id.txtVaccineProofAddedSubtitle;
      TextView txtVaccineProofAddedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineProofAddedSubtitle == null) {
        break missingId;
      }

      id = R.id.txtVaccineProofUploaded;
      TextView txtVaccineProofUploaded = ViewBindings.findChildViewById(rootView, id);
      if (txtVaccineProofUploaded == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new LayoutVaccineProofAddedBinding((RelativeLayout) rootView,
          btnReplaceAddedVaccineProof, topDividerAdded, txtVaccineProofAddedSubtitle,
          txtVaccineProofUploaded);
    }
    // Turns the numeric id into its resource name, such as
    // com.telvavan.android.scoopandroid:id/topDividerAdded, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
