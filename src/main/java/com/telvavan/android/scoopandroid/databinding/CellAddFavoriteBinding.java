/*
 * Inflates the cell_add_favorite layout and holds typed references to its root and four child
 * views, so callers avoid repeated lookups. Both inflate overloads hand the root to bind, and the
 * one-argument overload inflates without a parent. bind checks that every required child exists
 * before it builds the holder, whose references cannot change afterwards. The root must be an
 * AddFavoriteCell, because bind casts it.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.community.view.AddFavoriteCell;

/**
 * Instances come only from bind, since the constructor is private, and all fields are final, so a
 * holder always points at the view tree it was bound to.
 */
public final class CellAddFavoriteBinding implements ViewBinding {
  @NonNull
  private final AddFavoriteCell rootView;

  @NonNull
  public final TextView addFavoriteCellEmail;

  @NonNull
  public final TextView addFavoriteCellName;

  @NonNull
  public final TextView addFavoriteCellPhone;

  @NonNull
  public final ImageView addFavoriteCellPhoto;

  private CellAddFavoriteBinding(@NonNull AddFavoriteCell rootView,
      @NonNull TextView addFavoriteCellEmail, @NonNull TextView addFavoriteCellName,
      @NonNull TextView addFavoriteCellPhone, @NonNull ImageView addFavoriteCellPhoto) {
    this.rootView = rootView;
    this.addFavoriteCellEmail = addFavoriteCellEmail;
    this.addFavoriteCellName = addFavoriteCellName;
    this.addFavoriteCellPhone = addFavoriteCellPhone;
    this.addFavoriteCellPhoto = addFavoriteCellPhoto;
  }

  @Override
  @NonNull
  public AddFavoriteCell getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A parent, when given, only
    // supplies layout parameters, and attachment is left to the addView below so it happens at
    // most once.
    View root = inflater.inflate(R.layout.cell_add_favorite, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddFavoriteBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_favorite_cell_email;
      TextView addFavoriteCellEmail = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteCellEmail == null) {
        break missingId;
      }

      id = R.id.add_favorite_cell_name;
      TextView addFavoriteCellName = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteCellName == null) {
        break missingId;
      }

      id = R.id.add_favorite_cell_phone;
      TextView addFavoriteCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteCellPhone == null) {
        break missingId;
      }

      id = R.id.add_favorite_cell_photo;
      ImageView addFavoriteCellPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteCellPhoto == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not an AddFavoriteCell.
      return new CellAddFavoriteBinding((AddFavoriteCell) rootView, addFavoriteCellEmail,
          addFavoriteCellName, addFavoriteCellPhone, addFavoriteCellPhoto);
    }
    // Only the first missing id is reported. If the name view is absent, the email lookup has
    // succeeded, id holds add_favorite_cell_name, and the phone and photo views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
