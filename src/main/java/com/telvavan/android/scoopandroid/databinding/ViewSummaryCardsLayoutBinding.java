/*
 * Binds the view_summary_cards_layout, rooted at a HorizontalScrollView, to two fields holding a
 * CoworkerSummaryCard and a FavoritesSummaryCard found by id. inflate builds the tree and passes
 * its root to bind, which returns the holder or throws naming the first missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.hybridworkplace.home.views.CoworkerSummaryCard;
import com.telvavan.android.scoopandroid.hybridworkplace.home.views.FavoritesSummaryCard;

public final class ViewSummaryCardsLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CoworkerSummaryCard layoutEnd;

  @NonNull
  public final FavoritesSummaryCard layoutMiddle;

  private ViewSummaryCardsLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CoworkerSummaryCard layoutEnd, @NonNull FavoritesSummaryCard layoutMiddle) {
    this.rootView = rootView;
    this.layoutEnd = layoutEnd;
    this.layoutMiddle = layoutMiddle;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; attaching happens through addView, and only
   * when attachToParent is true.
   */
  @NonNull
  public static ViewSummaryCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_summary_cards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryCardsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // layoutEnd is tried before layoutMiddle, so if both are absent the message names layoutEnd.
    // Each lookup also casts to its card class, so the wrong class at an id throws
    // ClassCastException.
    missingId: {
      id = R.id.layoutEnd;
      CoworkerSummaryCard layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutMiddle;
      FavoritesSummaryCard layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView here, only after both cards were found.
      return new ViewSummaryCardsLayoutBinding((HorizontalScrollView) rootView, layoutEnd,
          layoutMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
