/*
 * Wraps an inflated route block layout whose root must be a LinearLayout, and keeps direct
 * references to its comment field, the pickup, dropoff and end-to-end rows with their icons, and
 * the pickup and dropoff labels. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind resolves every child by id once and throws an
 * exception naming the first one it cannot find. Callers keep the returned object and use its
 * final fields instead of repeated lookups, and getRoot gives the view to place on screen.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewBlockRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEdittext;

  @NonNull
  public final ImageView dropoffImage;

  @NonNull
  public final LinearLayout dropoffLayout;

  @NonNull
  public final ImageView endToEndImage;

  @NonNull
  public final LinearLayout endToEndLayout;

  @NonNull
  public final ImageView pickupImage;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtPickup;

  /**
   * Private, so instances come only from bind, after each reference has been checked as non-null.
   */
  private ViewBlockRouteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEdittext, @NonNull ImageView dropoffImage,
      @NonNull LinearLayout dropoffLayout, @NonNull ImageView endToEndImage,
      @NonNull LinearLayout endToEndLayout, @NonNull ImageView pickupImage,
      @NonNull LinearLayout pickupLayout, @NonNull TextView txtDropoff,
      @NonNull TextView txtPickup) {
    this.rootView = rootView;
    this.commentEdittext = commentEdittext;
    this.dropoffImage = dropoffImage;
    this.dropoffLayout = dropoffLayout;
    this.endToEndImage = endToEndImage;
    this.endToEndLayout = endToEndLayout;
    this.pickupImage = pickupImage;
    this.pickupLayout = pickupLayout;
    this.txtDropoff = txtDropoff;
    this.txtPickup = txtPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlockRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating into the parent
    // would return the parent rather than the layout's root; the parent still supplies the layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_block_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlockRouteBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still identifies the view that
    // was not found.
    int id;
    // Any lookup that returns null breaks out of this block, and falling through past it means a
    // required view is absent. Lookups run in this order, so when several views are missing the
    // earliest one is reported: with both dropoff_image and txt_pickup absent, the message names
    // dropoff_image.
    missingId: {
      id = R.id.comment_edittext;
      EditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.dropoff_image;
      ImageView dropoffImage = ViewBindings.findChildViewById(rootView, id);
      if (dropoffImage == null) {
        break missingId;
      }

      id = R.id.dropoff_layout;
      LinearLayout dropoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropoffLayout == null) {
        break missingId;
      }

      id = R.id.end_to_end_image;
      ImageView endToEndImage = ViewBindings.findChildViewById(rootView, id);
      if (endToEndImage == null) {
        break missingId;
      }

      id = R.id.end_to_end_layout;
      LinearLayout endToEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (endToEndLayout == null) {
        break missingId;
      }

      id = R.id.pickup_image;
      ImageView pickupImage = ViewBindings.findChildViewById(rootView, id);
      if (pickupImage == null) {
        break missingId;
      }

      id = R.id.pickup_layout;
      LinearLayout pickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupLayout == null) {
        break missingId;
      }

      id = R.id.txt_dropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txt_pickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewBlockRouteBinding((LinearLayout) rootView, commentEdittext, dropoffImage,
          dropoffLayout, endToEndImage, endToEndLayout, pickupImage, pickupLayout, txtDropoff,
          txtPickup);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
