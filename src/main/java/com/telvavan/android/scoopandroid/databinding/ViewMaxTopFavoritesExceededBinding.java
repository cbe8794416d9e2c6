/*
 * Binds view_max_top_favorites_exceeded, a LinearLayout root holding a ScoopButton plus title and
 * detail TextViews, into typed fields. The inflate overloads inflate the layout without attaching
 * it, add it to parent only when asked, and pass the root to bind. bind resolves the button, then
 * the detail, then the title, and throws a NullPointerException naming the first id it cannot
 * find. Callers therefore get either a complete binding or an exception.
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

public final class ViewMaxTopFavoritesExceededBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton btnMaxTopFavoritesExceededClose;

  @NonNull
  public final TextView txtMaxTopFavoritesExceededDetail;

  @NonNull
  public final TextView txtMaxTopFavoritesExceededTitle;

  /**
   * Private; bind is the sole caller and calls it only after all three lookups succeed.
   */
  private ViewMaxTopFavoritesExceededBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton btnMaxTopFavoritesExceededClose,
      @NonNull TextView txtMaxTopFavoritesExceededDetail,
      @NonNull TextView txtMaxTopFavoritesExceededTitle) {
    this.rootView = rootView;
    this.btnMaxTopFavoritesExceededClose = btnMaxTopFavoritesExceededClose;
    this.txtMaxTopFavoritesExceededDetail = txtMaxTopFavoritesExceededDetail;
    this.txtMaxTopFavoritesExceededTitle = txtMaxTopFavoritesExceededTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaxTopFavoritesExceededBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in the order button, detail, title. If both the button and the title are missing,
    // only the button's id is reported, because the break stops at the first failure.
    missingId: {
      id = R.id.btn_max_top_favorites_exceeded_close;
      ScoopButton btnMaxTopFavoritesExceededClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxTopFavoritesExceededClose == null) {
        break missingId;
      }

      id = R.id.txt_max_top_favorites_exceeded_detail;
      TextView txtMaxTopFavoritesExceededDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTopFavoritesExceededDetail == null) {
        break missingId;
      }

      id = R.id.txt_max_top_favorites_exceeded_title;
      TextView txtMaxTopFavoritesExceededTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxTopFavoritesExceededTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewMaxTopFavoritesExceededBinding((LinearLayout) rootView,
          btnMaxTopFavoritesExceededClose, txtMaxTopFavoritesExceededDetail,
          txtMaxTopFavoritesExceededTitle);
    }
    // getResourceName turns the failing int id into "package:type/entry" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMaxTopFavoritesExceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaxTopFavoritesExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, which is the view bind must receive;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_max_top_favorites_exceeded, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
