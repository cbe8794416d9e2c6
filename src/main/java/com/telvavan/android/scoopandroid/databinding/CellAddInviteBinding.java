/*
 * Binds the cell_add_invite layout, a LinearLayout root holding a delete ImageView and a TextView,
 * into a holder whose fields are fixed at bind time. Inflation goes through bind, which looks the
 * two children up in order. If one is missing, bind throws an exception naming the first missing
 * id rather than returning a partial holder.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellAddInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellAddInviteDelete;

  @NonNull
  public final TextView cellAddInviteText;

  private CellAddInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cellAddInviteDelete, @NonNull TextView cellAddInviteText) {
    this.rootView = rootView;
    this.cellAddInviteDelete = cellAddInviteDelete;
    this.cellAddInviteText = cellAddInviteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the addView below attaches it only if that is
    // requested.
    View root = inflater.inflate(R.layout.cell_add_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddInviteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The delete view is looked up first, so if both views are absent the message names
      // cell_add_invite_delete.
      id = R.id.cell_add_invite_delete;
      ImageView cellAddInviteDelete = ViewBindings.findChildViewById(rootView, id);
      if (cellAddInviteDelete == null) {
        break missingId;
      }

      id = R.id.cell_add_invite_text;
      TextView cellAddInviteText = ViewBindings.findChildViewById(rootView, id);
      if (cellAddInviteText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type raises
      // ClassCastException.
      return new CellAddInviteBinding((LinearLayout) rootView, cellAddInviteDelete, cellAddInviteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
