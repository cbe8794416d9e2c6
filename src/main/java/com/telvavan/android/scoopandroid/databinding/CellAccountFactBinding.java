/*
 * Wraps the CardView root of the layout cell_account_fact with two TextViews, a number and a text,
 * found by id. inflate builds the tree and calls bind, which returns a binding only when both
 * views exist and otherwise throws a NullPointerException naming the id that was not found.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CellAccountFactBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot gives CardView methods to callers without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView spCommunityProfileAccountFactNumber;

  @NonNull
  public final TextView spCommunityProfileAccountFactText;

  /**
   * Private; only bind creates instances, after checking both TextViews for null.
   */
  private CellAccountFactBinding(@NonNull CardView rootView,
      @NonNull TextView spCommunityProfileAccountFactNumber,
      @NonNull TextView spCommunityProfileAccountFactText) {
    this.rootView = rootView;
    this.spCommunityProfileAccountFactNumber = spCommunityProfileAccountFactNumber;
    this.spCommunityProfileAccountFactText = spCommunityProfileAccountFactText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAccountFactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAccountFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned; an attachToParent value of true
    // then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cell_account_fact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAccountFactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The number view is checked first, so if both are absent the message names
      // sp_community_profile_account_fact_number.
      id = R.id.sp_community_profile_account_fact_number;
      TextView spCommunityProfileAccountFactNumber = ViewBindings.findChildViewById(rootView, id);
      if (spCommunityProfileAccountFactNumber == null) {
        break missingId;
      }

      id = R.id.sp_community_profile_account_fact_text;
      TextView spCommunityProfileAccountFactText = ViewBindings.findChildViewById(rootView, id);
      if (spCommunityProfileAccountFactText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new CellAccountFactBinding((CardView) rootView, spCommunityProfileAccountFactNumber,
          spCommunityProfileAccountFactText);
    }
    // The failing id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
