/*
 * Wraps the FrameLayout root of the layout bottom_sheet_glanceview_layout with six views found
 * below it by id, one of them the project's own BalanceActionBarView. inflate builds the tree,
 * optionally adds it to a parent and passes the root to bind. bind looks up each id in order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;

public final class BottomSheetGlanceviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View blueTopBorder;

  @NonNull
  public final BalanceActionBarView bottomSheetToolbar;

  @NonNull
  public final FrameLayout containerGlanceContent;

  @NonNull
  public final ProgressBar glanceContentProgressBar;

  @NonNull
  public final ConstraintLayout glanceView;

  @NonNull
  public final ImageView imageviewGrip;

  /**
   * Only bind calls this constructor, after it has checked every argument for null.
   */
  private BottomSheetGlanceviewLayoutBinding(@NonNull FrameLayout rootView, @NonNull View blueTopBorder,
      @NonNull BalanceActionBarView bottomSheetToolbar,
      @NonNull FrameLayout containerGlanceContent, @NonNull ProgressBar glanceContentProgressBar,
      @NonNull ConstraintLayout glanceView, @NonNull ImageView imageviewGrip) {
    this.rootView = rootView;
    this.blueTopBorder = blueTopBorder;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.containerGlanceContent = containerGlanceContent;
    this.glanceContentProgressBar = glanceContentProgressBar;
    this.glanceView = glanceView;
    this.imageviewGrip = imageviewGrip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGlanceviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGlanceviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_glanceview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGlanceviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so with glance_view and imageview_grip both absent the error
      // names glance_view.
      id = R.id.blue_top_border;
      View blueTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (blueTopBorder == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar;
      BalanceActionBarView bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.container_glance_content;
      FrameLayout containerGlanceContent = ViewBindings.findChildViewById(rootView, id);
      if (containerGlanceContent == null) {
        break missingId;
      }

      id = R.id.glance_content_progress_bar;
      ProgressBar glanceContentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (glanceContentProgressBar == null) {
        break missingId;
      }

      id = R.id.glance_view;
      ConstraintLayout glanceView = ViewBindings.findChildViewById(rootView, id);
      if (glanceView == null) {
        break missingId;
      }

      id = R.id.imageview_grip;
      ImageView imageviewGrip = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGrip == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class makes this cast throw
      // ClassCastException.
      return new BottomSheetGlanceviewLayoutBinding((FrameLayout) rootView, blueTopBorder,
          bottomSheetToolbar, containerGlanceContent, glanceContentProgressBar, glanceView,
          imageviewGrip);
    }
    // The id left over from the failed lookup becomes a name such as <package>:id/imageview_grip
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
