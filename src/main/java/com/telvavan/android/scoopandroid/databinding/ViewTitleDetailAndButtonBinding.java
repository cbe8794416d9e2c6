/*
 * Binds the view_title_detail_and_button layout: a LinearLayout root plus three ScoopButtons and
 * two TextViews, exposed as final fields. The inflate overloads create the root and pass it to
 * bind. bind resolves the five children in the order the fields are declared. It constructs the
 * object only when none of them is null and otherwise reports the first absent id in a
 * NullPointerException.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * getRoot returns the LinearLayout that bind cast from its argument, so a root of any other type
 * fails before an instance exists.
 */
public final class ViewTitleDetailAndButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnCancel;

  @NonNull
  public final ScoopButton btnConfirm;

  @NonNull
  public final ScoopButton btnLink;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind, which calls it only after all five lookups have succeeded, is the only way
   * to build an instance.
   */
  private ViewTitleDetailAndButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnCancel, @NonNull ScoopButton btnConfirm, @NonNull ScoopButton btnLink,
      @NonNull TextView txtDetail, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLink = btnLink;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleDetailAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleDetailAndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.view_title_detail_and_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleDetailAndButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to its own id, so the later lookups
    // are skipped.
    missingId: {
      id = R.id.btn_cancel;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // ScoopButton throws ClassCastException.
      ScoopButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScoopButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_link;
      ScoopButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the result is non-null.
      return new ViewTitleDetailAndButtonBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnLink, txtDetail, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, a missing btn_link gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
