/*
 * Binds a layout whose LinearLayout root contains one RecyclerView list. Both inflate overloads
 * end in bind, which looks that list up by id. It either wraps the list together with the root or
 * throws NullPointerException carrying the id's resource name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentPendingTopFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView communityListPendingTopFavoritesList;

  private FragmentPendingTopFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView communityListPendingTopFavoritesList) {
    this.rootView = rootView;
    this.communityListPendingTopFavoritesList = communityListPendingTopFavoritesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingTopFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingTopFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, and with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_pending_top_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingTopFavoritesBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // With a single required child, the only way out of this block without returning is that list
    // being absent, so the error always names it.
    missingId: {
      id = R.id.community_list_pending_top_favorites_list;
      RecyclerView communityListPendingTopFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (communityListPendingTopFavoritesList == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentPendingTopFavoritesBinding((LinearLayout) rootView,
          communityListPendingTopFavoritesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
