/*
 * Binds the fragment_getting_started_checklist layout, whose root is a MotionLayout. It exposes
 * ten child views: title and description text, checkmark and expand images, a collapse button, a
 * background ImageFilterView, the checklist item container, and a step progress row with its bar
 * and count text. inflate builds the tree and passes its root to bind, which resolves these views
 * one by one in field order. The binding is constructed only when all ten are found; the first
 * absent ID ends the call with a NullPointerException naming it. Callers therefore get either a
 * fully populated binding or an exception, never a partial one.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class FragmentGettingStartedChecklistBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final MaterialButton btnCollapse;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout layoutChecklistItems;

  @NonNull
  public final LinearLayout layoutStepProgress;

  @NonNull
  public final ProgressBar progressBarSteps;

  @NonNull
  public final TextView txtStepCount;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind after every lookup succeeded, so none of these arguments is null.
   */
  private FragmentGettingStartedChecklistBinding(@NonNull MotionLayout rootView,
      @NonNull ImageFilterView background, @NonNull MaterialButton btnCollapse,
      @NonNull TextView description, @NonNull ImageView imgCheckmark, @NonNull ImageView imgExpand,
      @NonNull LinearLayout layoutChecklistItems, @NonNull LinearLayout layoutStepProgress,
      @NonNull ProgressBar progressBarSteps, @NonNull TextView txtStepCount,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnCollapse = btnCollapse;
    this.description = description;
    this.imgCheckmark = imgCheckmark;
    this.imgExpand = imgExpand;
    this.layoutChecklistItems = layoutChecklistItems;
    this.layoutStepProgress = layoutStepProgress;
    this.progressBarSteps = progressBarSteps;
    this.txtStepCount = txtStepCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingStartedChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingStartedChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call even when the caller asked to attach. The addView below
    // performs the attach, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_getting_started_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingStartedChecklistBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so leaving the block by break carries the
    // failing ID to the error message below.
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      MaterialButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_checkmark;
      ImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.layout_checklist_items;
      LinearLayout layoutChecklistItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutChecklistItems == null) {
        break missingId;
      }

      // This ID and the next two are camelCase while the others use underscores. The binding field
      // names come out the same either way, so callers see no difference.
      id = R.id.layoutStepProgress;
      LinearLayout layoutStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepProgress == null) {
        break missingId;
      }

      id = R.id.progressBarSteps;
      ProgressBar progressBarSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSteps == null) {
        break missingId;
      }

      id = R.id.txtStepCount;
      TextView txtStepCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStepCount == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after ten successful lookups. The cast fails with ClassCastException if the
      // root is not a MotionLayout.
      return new FragmentGettingStartedChecklistBinding((MotionLayout) rootView, background,
          btnCollapse, description, imgCheckmark, imgExpand, layoutChecklistItems,
          layoutStepProgress, progressBarSteps, txtStepCount, txtTitle);
    }
    // Example: if img_expand is absent, the checks from background through img_checkmark pass and
    // the img_expand check breaks with id set to R.id.img_expand. The views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
