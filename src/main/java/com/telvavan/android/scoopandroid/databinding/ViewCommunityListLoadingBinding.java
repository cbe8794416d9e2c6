/*
 * Binds the view_community_list_loading layout, a LinearLayout root with a single ListView child.
 * inflate reads the layout and passes the root to bind. bind either finds the ListView by id and
 * returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Exposes the ListView as loadingList and the LinearLayout root through getRoot.
 */
public final class ViewCommunityListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView loadingList;

  /**
   * Private; only bind builds instances, once loading_list has been found.
   */
  private ViewCommunityListLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView loadingList) {
    this.rootView = rootView;
    this.loadingList = loadingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the layout root is returned for bind to search.
    View root = inflater.inflate(R.layout.view_community_list_loading, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityListLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Single lookup, so the error, when thrown, always names loading_list.
      id = R.id.loading_list;
      ListView loadingList = ViewBindings.findChildViewById(rootView, id);
      if (loadingList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewCommunityListLoadingBinding((LinearLayout) rootView, loadingList);
    }
    // Resource name of the missing id, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
