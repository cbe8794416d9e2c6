/*
 * Inflates or wraps the email cell layout, a FrameLayout root with one text view, txtEmail.
 * inflate builds the tree from R.layout.cell_email_checkmark and passes it to bind. bind looks up
 * txtEmail and either builds the binding or throws a NullPointerException that carries that view's
 * resource name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellEmailCheckmarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtEmail;

  private CellEmailCheckmarkBinding(@NonNull FrameLayout rootView, @NonNull TextView txtEmail) {
    this.rootView = rootView;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEmailCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEmailCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params here. Attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_email_checkmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEmailCheckmarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CellEmailCheckmarkBinding((FrameLayout) rootView, txtEmail);
    }
    // With a single lookup, id can only be R.id.txtEmail at this point, so the message always ends
    // with txtEmail's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
