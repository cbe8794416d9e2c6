/*
 * Inflates or wraps the add coworker cell layout, a RelativeLayout root that holds an image view
 * and a text view. inflate builds the tree from R.layout.cell_add_coworker and passes it to bind.
 * bind finds imgAddCoworkers and then txtAddCoworkers, and it builds the binding only when both
 * exist. Otherwise it throws a NullPointerException that names the first one missing, so if both
 * are absent the error names imgAddCoworkers.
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

import com.telvavan.android.scoopandroid.R;

public final class CellAddCoworkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddCoworkers;

  @NonNull
  public final TextView txtAddCoworkers;

  /**
   * Only bind calls this constructor, after both lookups have returned non-null views.
   */
  private CellAddCoworkerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgAddCoworkers, @NonNull TextView txtAddCoworkers) {
    this.rootView = rootView;
    this.imgAddCoworkers = imgAddCoworkers;
    this.txtAddCoworkers = txtAddCoworkers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddCoworkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddCoworkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params without attaching it. Attaching is a
    // separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_add_coworker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddCoworkerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgAddCoworkers;
      ImageView imgAddCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (imgAddCoworkers == null) {
        break missingId;
      }

      id = R.id.txtAddCoworkers;
      TextView txtAddCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (txtAddCoworkers == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new CellAddCoworkerBinding((RelativeLayout) rootView, imgAddCoworkers,
          txtAddCoworkers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
