/*
 * Binds the view_community_list_empty_cell layout, whose root is a ShimmerFrameLayout from the
 * Facebook Shimmer library, to its single TextView child. inflate reads the layout and calls bind.
 * bind looks up the child by id and throws if it is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavan.android.scoopandroid.R;

/**
 * getRoot returns the ShimmerFrameLayout itself, so callers control the root's shimmer through it.
 */
public final class ViewCommunityListEmptyCellBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Private; instances exist only after bind has found txt_empty.
   */
  private ViewCommunityListEmptyCellBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityListEmptyCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityListEmptyCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; attaching is done separately so the layout root is
    // returned.
    View root = inflater.inflate(R.layout.view_community_list_empty_cell, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityListEmptyCellBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The only lookup, so a failure always reports txt_empty.
      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires rootView to be a ShimmerFrameLayout; any other root throws
      // ClassCastException.
      return new ViewCommunityListEmptyCellBinding((ShimmerFrameLayout) rootView, txtEmpty);
    }
    // The missing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
