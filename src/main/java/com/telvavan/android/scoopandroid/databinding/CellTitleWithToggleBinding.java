/*
 * Binds three divider views and a SwitchMaterial toggle in the cell_title_with_toggle layout,
 * whose root is a RelativeLayout. Both inflate methods end in bind, which checks four ids in order
 * and throws a NullPointerException with the resource name of the first one absent. All four
 * fields are non-null on a built instance.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvavan.android.scoopandroid.R;

public final class CellTitleWithToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fullDividerBottom;

  @NonNull
  public final View fullDividerTop;

  @NonNull
  public final View partialDivider;

  /**
   * A SwitchMaterial or subclass must sit under the toggle id; another view class there throws
   * ClassCastException during bind.
   */
  @NonNull
  public final SwitchMaterial toggle;

  private CellTitleWithToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull View fullDividerBottom, @NonNull View fullDividerTop, @NonNull View partialDivider,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.fullDividerBottom = fullDividerBottom;
    this.fullDividerTop = fullDividerTop;
    this.partialDivider = partialDivider;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTitleWithToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTitleWithToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout parameters here; the addView below is the only attach
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_title_with_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTitleWithToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Uses the same divider ids as the title-and-subtitle cell; each lookup sets id first so a
      // failed check reports that exact view.
      id = R.id.fullDividerBottom;
      View fullDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (fullDividerBottom == null) {
        break missingId;
      }

      id = R.id.fullDividerTop;
      View fullDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (fullDividerTop == null) {
        break missingId;
      }

      id = R.id.partialDivider;
      View partialDivider = ViewBindings.findChildViewById(rootView, id);
      if (partialDivider == null) {
        break missingId;
      }

      // Last check; a missing toggle is reported only when all three dividers were found.
      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CellTitleWithToggleBinding((RelativeLayout) rootView, fullDividerBottom,
          fullDividerTop, partialDivider, toggle);
    }
    // Resolves the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
