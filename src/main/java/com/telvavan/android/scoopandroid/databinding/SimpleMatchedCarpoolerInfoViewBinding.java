/*
 * Binds the simple_matched_carpooler_info_view layout, a RelativeLayout root, to six typed
 * children: an image layout, call and messaging icons, a contact container, and name and role text
 * views. Both inflate overloads inflate the layout and delegate to bind. bind resolves each child
 * by id in a fixed order and fails fast on the first one that is absent. Callers then work with
 * the public final fields instead of calling findViewById themselves.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class SimpleMatchedCarpoolerInfoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserImageLayout carpoolerImageLayout;

  @NonNull
  public final ImageView imageviewCallIcon;

  @NonNull
  public final ImageView imageviewMessagingIcon;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final TextView textviewName;

  @NonNull
  public final TextView textviewRole;

  private SimpleMatchedCarpoolerInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull UserImageLayout carpoolerImageLayout, @NonNull ImageView imageviewCallIcon,
      @NonNull ImageView imageviewMessagingIcon, @NonNull LinearLayout layoutContact,
      @NonNull TextView textviewName, @NonNull TextView textviewRole) {
    this.rootView = rootView;
    this.carpoolerImageLayout = carpoolerImageLayout;
    this.imageviewCallIcon = imageviewCallIcon;
    this.imageviewMessagingIcon = imageviewMessagingIcon;
    this.layoutContact = layoutContact;
    this.textviewName = textviewName;
    this.textviewRole = textviewRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMatchedCarpoolerInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMatchedCarpoolerInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // addView below attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_matched_carpooler_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMatchedCarpoolerInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every child is required. The block is left at the first null lookup with id still set to
    // that view's id. For example, if layout_contact is missing, the icons have already been
    // found, but textview_name and textview_role are never looked up, and the exception names
    // layout_contact.
    missingId: {
      id = R.id.carpooler_image_layout;
      UserImageLayout carpoolerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (carpoolerImageLayout == null) {
        break missingId;
      }

      id = R.id.imageview_call_icon;
      ImageView imageviewCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCallIcon == null) {
        break missingId;
      }

      id = R.id.imageview_messaging_icon;
      ImageView imageviewMessagingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMessagingIcon == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_role;
      TextView textviewRole = ViewBindings.findChildViewById(rootView, id);
      if (textviewRole == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException here.
      return new SimpleMatchedCarpoolerInfoViewBinding((RelativeLayout) rootView,
          carpoolerImageLayout, imageviewCallIcon, imageviewMessagingIcon, layoutContact,
          textviewName, textviewRole);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
