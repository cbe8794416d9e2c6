/*
 * Binds the view_community_list_container layout, a LinearLayout root with one FrameLayout child.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds that single child
 * by id, then builds the binding, or throws a NullPointerException naming the id if the child is
 * absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Exposes the FrameLayout child as a field and the LinearLayout root through getRoot.
 */
public final class ViewCommunityListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout communityListContentContainer;

  /**
   * Private; only bind creates instances, after confirming the child view exists.
   */
  private ViewCommunityListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout communityListContentContainer) {
    this.rootView = rootView;
    this.communityListContentContainer = communityListContentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommunityListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the layout root is returned so bind can search its
    // children.
    View root = inflater.inflate(R.layout.view_community_list_container, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityListContainerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Only one lookup, so any failure here always names community_list_content_container.
      id = R.id.community_list_content_container;
      FrameLayout communityListContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (communityListContentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewCommunityListContainerBinding((LinearLayout) rootView,
          communityListContentContainer);
    }
    // Translates the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
