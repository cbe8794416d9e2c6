/*
 * Connects the button banner layout to typed fields: a main button, an image used as a close
 * control, and title and detail text views under a LinearLayout root. inflate creates the tree
 * from the layout resource and delegates to bind. bind checks the four ids in order and throws on
 * the first one it cannot find. The binding only stores references and never changes the views, so
 * listeners and text are set by whoever holds it.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ViewButtonBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Main action button of the banner, of the app's own button type.
   */
  @NonNull
  public final ScoopButton buttonBannerButton;

  /**
   * Close control bound as a plain ImageView, so click handling must be attached by the caller.
   */
  @NonNull
  public final ImageView buttonBannerCloseButton;

  @NonNull
  public final TextView buttonBannerDetails;

  @NonNull
  public final TextView buttonBannerTitle;

  private ViewButtonBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton buttonBannerButton, @NonNull ImageView buttonBannerCloseButton,
      @NonNull TextView buttonBannerDetails, @NonNull TextView buttonBannerTitle) {
    this.rootView = rootView;
    this.buttonBannerButton = buttonBannerButton;
    this.buttonBannerCloseButton = buttonBannerCloseButton;
    this.buttonBannerDetails = buttonBannerDetails;
    this.buttonBannerTitle = buttonBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always runs on a detached-or-just-added root in the
    // same way.
    View root = inflater.inflate(R.layout.view_button_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBannerBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the id of the first missing view.
    int id;
    missingId: {
      // Lookups run button, close button, details, title; the first null leaves the block with id
      // still naming it. For example, a layout without the details view fails on that id even
      // though the title is never checked.
      id = R.id.button_banner_button;
      ScoopButton buttonBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerButton == null) {
        break missingId;
      }

      id = R.id.button_banner_close_button;
      ImageView buttonBannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerCloseButton == null) {
        break missingId;
      }

      id = R.id.button_banner_details;
      TextView buttonBannerDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerDetails == null) {
        break missingId;
      }

      id = R.id.button_banner_title;
      TextView buttonBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonBannerTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new ViewButtonBannerBinding((LinearLayout) rootView, buttonBannerButton,
          buttonBannerCloseButton, buttonBannerDetails, buttonBannerTitle);
    }
    // The resource name in the message lets the missing view be identified without decoding the
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
