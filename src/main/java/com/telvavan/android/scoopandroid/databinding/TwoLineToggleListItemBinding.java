/*
 * Keeps typed references to the parts of two_line_toggle_list_item: a title, a subtitle, a
 * material switch and a centre guideline, all inside a ConstraintLayout root. inflate creates the
 * tree and calls bind. bind looks up each of the four children in turn, then casts the root and
 * builds the binding. The first child that cannot be found ends the lookup with a
 * NullPointerException naming its id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;

public final class TwoLineToggleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper view; it is held here like the others, and bind
   * requires it just as strictly as the visible children.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final SwitchMaterial toggle;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private TwoLineToggleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull TextView textviewSubtitle,
      @NonNull TextView textviewTitle, @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineToggleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineToggleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached so that bind always receives the ConstraintLayout
    // itself; a true attachToParent with a null parent throws NullPointerException on the addView
    // call.
    View root = inflater.inflate(R.layout.two_line_toggle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineToggleListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child can be named in the exception.
    int id;
    // Labeled block: a break jumps straight to the throw after it, skipping the later lookups and
    // the construction.
    missingId: {
      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Assigned as a SwitchMaterial, so a view of a different type under this id would throw
      // ClassCastException here rather than return null.
      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new TwoLineToggleListItemBinding((ConstraintLayout) rootView,
          guidelineHorizontalCenter, textviewSubtitle, textviewTitle, toggle);
    }
    // Because id was updated before each lookup, it identifies exactly the child that was missing
    // when control reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
