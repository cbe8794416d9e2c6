/*
 * Binds the cell_community_list_invite layout, which needs no child references. The holder keeps
 * only its LinearLayout root, so bind does no lookups and throws only on a null root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class CellCommunityListInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CellCommunityListInviteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommunityListInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommunityListInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView attaches it when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_community_list_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommunityListInviteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new CellCommunityListInviteBinding((LinearLayout) rootView);
  }
}
