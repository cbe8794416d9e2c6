/*
 * Holds typed references to the views of the fragment_route_block layout: a button, a container, a
 * fade view and the root RelativeLayout. Both inflate overloads end in bind, and a view inflated
 * elsewhere can go straight to bind. bind looks up each child by id and throws on the first one it
 * cannot find, so an instance exists only when every listed view was present.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentRouteBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScoopButton btnSetPreference;

  @NonNull
  public final LinearLayout layoutRouteBlockContainer;

  /**
   * Same object as the private root: bind takes it from the root view itself instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout layoutRouteBlockFragment;

  @NonNull
  public final View viewRouteBlockButtonFade;

  private FragmentRouteBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ScoopButton btnSetPreference, @NonNull LinearLayout layoutRouteBlockContainer,
      @NonNull RelativeLayout layoutRouteBlockFragment, @NonNull View viewRouteBlockButtonFade) {
    this.rootView = rootView;
    this.btnSetPreference = btnSetPreference;
    this.layoutRouteBlockContainer = layoutRouteBlockContainer;
    this.layoutRouteBlockFragment = layoutRouteBlockFragment;
    this.viewRouteBlockButtonFade = viewRouteBlockButtonFade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, and adds the view by hand afterwards; with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_route_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBlockBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_set_preference;
      ScoopButton btnSetPreference = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPreference == null) {
        break missingId;
      }

      id = R.id.layout_route_block_container;
      LinearLayout layoutRouteBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteBlockContainer == null) {
        break missingId;
      }

      // No lookup is made for this field, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of breaking out.
      RelativeLayout layoutRouteBlockFragment = (RelativeLayout) rootView;

      id = R.id.view_route_block_button_fade;
      View viewRouteBlockButtonFade = ViewBindings.findChildViewById(rootView, id);
      if (viewRouteBlockButtonFade == null) {
        break missingId;
      }

      return new FragmentRouteBlockBinding((RelativeLayout) rootView, btnSetPreference,
          layoutRouteBlockContainer, layoutRouteBlockFragment, viewRouteBlockButtonFade);
    }
    // Reached only through a break, with id holding the lookup that failed; if only the container
    // is absent, the message names layout_route_block_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
