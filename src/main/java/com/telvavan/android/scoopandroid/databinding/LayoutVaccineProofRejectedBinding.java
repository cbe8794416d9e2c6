/*
 * Binds the layout_vaccine_proof_rejected layout: a RelativeLayout root with three text views and
 * no button. Callers inflate it, which routes the new root through bind, or bind an existing view.
 * bind resolves the three ids in order and builds the binding only when each is found, otherwise
 * it throws for the first one missing.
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

import com.telvavan.android.scoopandroid.R;

public final class LayoutVaccineProofRejectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final and assigned once by the private constructor, which bind calls only after all three
   * views were found, so none of these fields is null.
   */
  @NonNull
  public final TextView txtReviewRejectedDetail;

  @NonNull
  public final TextView txtReviewRejectedError;

  @NonNull
  public final TextView txtUploadDocumentationRejected;

  private LayoutVaccineProofRejectedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtReviewRejectedDetail, @NonNull TextView txtReviewRejectedError,
      @NonNull TextView txtUploadDocumentationRejected) {
    this.rootView = rootView;
    this.txtReviewRejectedDetail = txtReviewRejectedDetail;
    this.txtReviewRejectedError = txtReviewRejectedError;
    this.txtUploadDocumentationRejected = txtUploadDocumentationRejected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVaccineProofRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVaccineProofRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since adding is done by hand below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_vaccine_proof_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVaccineProofRejectedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.txtReviewRejectedDetail;
      TextView txtReviewRejectedDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewRejectedDetail == null) {
        break missingId;
      }

      id = R.id.txtReviewRejectedError;
      TextView txtReviewRejectedError = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewRejectedError == null) {
        // A missing detail text breaks out earlier with id at R.id.txtReviewRejectedDetail, so
        // this check is reached only once the first view exists.
        break missingId;
      }

      id = R.id.txtUploadDocumentationRejected;
      TextView txtUploadDocumentationRejected = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadDocumentationRejected == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; all three are TextViews, so swapping
      // two would still compile but bind each field to the wrong view.
      return new LayoutVaccineProofRejectedBinding((RelativeLayout) rootView,
          txtReviewRejectedDetail, txtReviewRejectedError, txtUploadDocumentationRejected);
    }
    // Resolves the id to a name such as
    // com.telvavan.android.scoopandroid:id/txtReviewRejectedError for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
