/*
 * Binds the view_how_we_match layout, whose root is a ScrollView, exposing title, step, detail and
 * thanks TextViews plus an image. Instances come only from bind, which checks the five ids in
 * field order, detail first and title last, before building the binding. The first id not found is
 * reported in a NullPointerException. The inflate overloads inflate the layout detached and route
 * the result through bind.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewHowWeMatchBinding implements ViewBinding {
  /**
   * The ScrollView root itself, handed back by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView step;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView title;

  private ViewHowWeMatchBinding(@NonNull ScrollView rootView, @NonNull TextView detail,
      @NonNull ImageView image, @NonNull TextView step, @NonNull TextView thanks,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.image = image;
    this.step = step;
    this.thanks = thanks;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHowWeMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step overwrites id before its lookup, so at a break id names exactly the view that was
    // null; for example, a missing step leaves id equal to R.id.step.
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.step;
      TextView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.thanks;
      TextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ScrollView.
      return new ViewHowWeMatchBinding((ScrollView) rootView, detail, image, step, thanks, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewHowWeMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHowWeMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root; attaching is
    // done by the addView below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_how_we_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
