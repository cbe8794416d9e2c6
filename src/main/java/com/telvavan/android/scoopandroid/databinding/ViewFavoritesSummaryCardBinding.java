/*
 * Binds the favorites summary card layout, exposing its overlapping profile photos view and two
 * text views as final fields. inflate builds the view tree and hands the root to bind. bind
 * resolves each child by id in a fixed order, then either constructs the binding or throws.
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
import com.telvavan.android.scoopandroid.hybridworkplace.home.views.AdjustableWidthOverlappingProfilePhotosView;

public final class ViewFavoritesSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's custom view, so the view under this id must be that class or a subclass.
   * Any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AdjustableWidthOverlappingProfilePhotosView layoutProfilePhotos;

  @NonNull
  public final TextView txtInTheOffice;

  @NonNull
  public final TextView txtNumFavorites;

  private ViewFavoritesSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull AdjustableWidthOverlappingProfilePhotosView layoutProfilePhotos,
      @NonNull TextView txtInTheOffice, @NonNull TextView txtNumFavorites) {
    this.rootView = rootView;
    this.layoutProfilePhotos = layoutProfilePhotos;
    this.txtInTheOffice = txtInTheOffice;
    this.txtNumFavorites = txtNumFavorites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFavoritesSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in the layout are not turned into layout
    // params, so whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoritesSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_favorites_summary_card, parent, false);
    // Attaching here instead of inside inflate means the returned binding always wraps the card's
    // own root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFavoritesSummaryCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layoutProfilePhotos;
      AdjustableWidthOverlappingProfilePhotosView layoutProfilePhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePhotos == null) {
        break missingId;
      }

      id = R.id.txtInTheOffice;
      TextView txtInTheOffice = ViewBindings.findChildViewById(rootView, id);
      if (txtInTheOffice == null) {
        break missingId;
      }

      id = R.id.txtNumFavorites;
      TextView txtNumFavorites = ViewBindings.findChildViewById(rootView, id);
      if (txtNumFavorites == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast expects the card's root to be a
      // LinearLayout.
      return new ViewFavoritesSummaryCardBinding((LinearLayout) rootView, layoutProfilePhotos,
          txtInTheOffice, txtNumFavorites);
    }
    // For example, if only txtNumFavorites is absent, id is R.id.txtNumFavorites here, since the
    // first two lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
