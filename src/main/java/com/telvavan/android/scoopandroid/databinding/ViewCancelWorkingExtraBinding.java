/*
 * Exposes the cancellation policy ScoopButton and a detail TextView from
 * view_cancel_working_extra, together with its LinearLayout root. inflate produces the views, and
 * bind resolves the two children by id, failing at once with the missing id's name. Any instance
 * therefore holds a usable button and text view.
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

public final class ViewCancelWorkingExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ScoopButton, so the view with this id must be that class or a subclass; otherwise the
   * typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ScoopButton btnCancellationPolicy;

  @NonNull
  public final TextView txtWorkingExtraDetail;

  private ViewCancelWorkingExtraBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnCancellationPolicy, @NonNull TextView txtWorkingExtraDetail) {
    this.rootView = rootView;
    this.btnCancellationPolicy = btnCancellationPolicy;
    this.txtWorkingExtraDetail = txtWorkingExtraDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCancelWorkingExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCancelWorkingExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does it below, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.view_cancel_working_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCancelWorkingExtraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked before the text, so a missing button ends the search there and the
    // error names btn_cancellation_policy even if the text view is also absent.
    missingId: {
      id = R.id.btn_cancellation_policy;
      ScoopButton btnCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.txt_working_extra_detail;
      TextView txtWorkingExtraDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkingExtraDetail == null) {
        break missingId;
      }

      return new ViewCancelWorkingExtraBinding((LinearLayout) rootView, btnCancellationPolicy,
          txtWorkingExtraDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
