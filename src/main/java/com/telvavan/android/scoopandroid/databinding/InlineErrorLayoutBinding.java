/*
 * Binds the inline error layout, a LinearLayout root with a MaterialButton and a TextView. These
 * are found by id and stored in final fields. inflate creates the tree without attaching it, adds
 * it to a parent only on request, and hands the root to bind. bind fails with a
 * NullPointerException that names the first id it cannot resolve.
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

public final class InlineErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnVerifyVaccination;

  @NonNull
  public final TextView txtInlineError;

  private InlineErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnVerifyVaccination, @NonNull TextView txtInlineError) {
    this.rootView = rootView;
    this.btnVerifyVaccination = btnVerifyVaccination;
    this.txtInlineError = txtInlineError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout parameters. The caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inline_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineErrorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The lookups run in declaration order, so if both views are missing, only
    // btnVerifyVaccination is named in the error.
    missingId: {
      id = R.id.btnVerifyVaccination;
      MaterialButton btnVerifyVaccination = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyVaccination == null) {
        break missingId;
      }

      id = R.id.txtInlineError;
      TextView txtInlineError = ViewBindings.findChildViewById(rootView, id);
      if (txtInlineError == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were already found.
      return new InlineErrorLayoutBinding((LinearLayout) rootView, btnVerifyVaccination,
          txtInlineError);
    }
    // getResourceName resolves against the root's Resources, so the name comes from the same
    // package the layout was inflated from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
