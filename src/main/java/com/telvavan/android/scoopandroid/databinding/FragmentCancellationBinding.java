/*
 * Binds the cancellation layout: a ConstraintLayout root holding a ScrollView content area, a
 * LinearLayout container, a button bar with a CancellationsCancelButtonView and a plain View named
 * as a fade. layoutCancellationFragment is not searched for but set to the root itself, so it and
 * getRoot return the same object. inflate produces the tree and passes it to bind, which looks up
 * the other five views in a fixed order and throws naming the first missing one.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsCancelButtonView;

public final class FragmentCancellationBinding implements ViewBinding {
  /**
   * Same object as layoutCancellationFragment; both come from casting rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CancellationsCancelButtonView btnCancel;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ConstraintLayout layoutCancellationFragment;

  @NonNull
  public final LinearLayout layoutCancellationsContainer;

  @NonNull
  public final View viewCancellationButtonFade;

  private FragmentCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CancellationsCancelButtonView btnCancel, @NonNull LinearLayout buttonLayout,
      @NonNull ScrollView contentLayout, @NonNull ConstraintLayout layoutCancellationFragment,
      @NonNull LinearLayout layoutCancellationsContainer, @NonNull View viewCancellationButtonFade) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.layoutCancellationFragment = layoutCancellationFragment;
    this.layoutCancellationsContainer = layoutCancellationsContainer;
    this.viewCancellationButtonFade = viewCancellationButtonFade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself, which bind needs; parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_cancellation, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so on break it holds the id that failed and the message below
    // names that view.
    missingId: {
      id = R.id.btn_cancel;
      CancellationsCancelButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root view itself is the cancellation fragment layout.
      ConstraintLayout layoutCancellationFragment = (ConstraintLayout) rootView;

      // The root is already cast above, so a root of the wrong type fails with ClassCastException
      // after the first three lookups and before these last two can report a missing id.
      id = R.id.layout_cancellations_container;
      LinearLayout layoutCancellationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellationsContainer == null) {
        break missingId;
      }

      // Found by id like the others even though its type is plain View, so any view class carrying
      // this id satisfies the lookup.
      id = R.id.view_cancellation_button_fade;
      View viewCancellationButtonFade = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationButtonFade == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as layoutCancellationFragment.
      return new FragmentCancellationBinding((ConstraintLayout) rootView, btnCancel, buttonLayout,
          contentLayout, layoutCancellationFragment, layoutCancellationsContainer,
          viewCancellationButtonFade);
    }
    // Example: if btn_cancel is missing, the block breaks at the first check and the message names
    // btn_cancel even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
