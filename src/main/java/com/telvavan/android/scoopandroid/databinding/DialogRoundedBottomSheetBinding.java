/*
 * Wraps the view tree of the dialog_rounded_bottom_sheet layout in typed fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up the content frame and the grip
 * image by id, then either returns a binding holding them or throws an exception naming the first
 * id it could not find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class DialogRoundedBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView imageviewGrip;

  /**
   * Private, so every instance comes from bind after both child views were found.
   */
  private DialogRoundedBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull ImageView imageviewGrip) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageviewGrip = imageviewGrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is attached below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rounded_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundedBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; with both views
    // absent, content_view is the one reported.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageview_grip;
      ImageView imageviewGrip = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGrip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogRoundedBottomSheetBinding((LinearLayout) rootView, contentView,
          imageviewGrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
