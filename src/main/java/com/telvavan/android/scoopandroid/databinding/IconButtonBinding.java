/*
 * Binds the icon-button layout: inflate builds the RelativeLayout tree, and bind finds the left
 * image and the text view by id. The holder exposes both views and the root. A missing view stops
 * binding with an exception that names its id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * Instances exist only after bind has found both children, so neither field is ever null.
 */
public final class IconButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconButtonImageLeft;

  @NonNull
  public final TextView iconButtonText;

  private IconButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconButtonImageLeft, @NonNull TextView iconButtonText) {
    this.rootView = rootView;
    this.iconButtonImageLeft = iconButtonImageLeft;
    this.iconButtonText = iconButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.icon_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconButtonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is reported by its resource name.
    int id;
    // The image is looked up first; if it is missing, the text view is never searched, and the
    // message names icon_button_image_left.
    missingId: {
      id = R.id.icon_button_image_left;
      ImageView iconButtonImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonImageLeft == null) {
        break missingId;
      }

      id = R.id.icon_button_text;
      TextView iconButtonText = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonText == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new IconButtonBinding((RelativeLayout) rootView, iconButtonImageLeft, iconButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
