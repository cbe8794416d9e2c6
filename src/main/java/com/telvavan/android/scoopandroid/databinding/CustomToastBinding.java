/*
 * Binds the custom toast layout: a background LinearLayout, an image and a message text inside a
 * LinearLayout root, and that root is also the container field. inflate builds custom_toast and
 * hands the root to bind. bind checks the background, image and message in that order and throws,
 * naming the first missing one.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastBackground;

  /**
   * Same object as rootView and getRoot; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final ImageView simpleImage;

  @NonNull
  public final TextView simpleMessage;

  private CustomToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastBackground, @NonNull LinearLayout customToastContainer,
      @NonNull ImageView simpleImage, @NonNull TextView simpleMessage) {
    this.rootView = rootView;
    this.customToastBackground = customToastBackground;
    this.customToastContainer = customToastContainer;
    this.simpleImage = simpleImage;
    this.simpleMessage = simpleMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true, because the root is added with
    // addView afterwards.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_toast_background;
      LinearLayout customToastBackground = ViewBindings.findChildViewById(rootView, id);
      if (customToastBackground == null) {
        break missingId;
      }

      // The root view is itself the toast container
      LinearLayout customToastContainer = (LinearLayout) rootView;

      // The container above has no lookup and so cannot trigger the break; only the three
      // looked-up children can.
      id = R.id.simple_image;
      ImageView simpleImage = ViewBindings.findChildViewById(rootView, id);
      if (simpleImage == null) {
        break missingId;
      }

      id = R.id.simple_message;
      TextView simpleMessage = ViewBindings.findChildViewById(rootView, id);
      if (simpleMessage == null) {
        break missingId;
      }

      return new CustomToastBinding((LinearLayout) rootView, customToastBackground,
          customToastContainer, simpleImage, simpleMessage);
    }
    // id still holds the id of the lookup that returned null, because every step assigns it before
    // calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
