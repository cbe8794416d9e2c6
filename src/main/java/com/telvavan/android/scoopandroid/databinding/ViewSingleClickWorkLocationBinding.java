/*
 * Binds the view_single_click_work_location layout. bind finds a nested layout by id, wraps it in
 * its own ViewBuildingSelectionSingleClickLocationBinding, then finds three MaterialButtons and
 * stores all four with the root LinearLayout. inflate builds the tree from the resource and sends
 * its root through the same bind, so both entry points return holders over identical lookups.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewSingleClickWorkLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested layout's binding object, not the view itself, so callers reach that layout's
   * children through this field.
   */
  @NonNull
  public final ViewBuildingSelectionSingleClickLocationBinding layoutBuildingSelection;

  @NonNull
  public final MaterialButton workLocationSetOffice;

  @NonNull
  public final MaterialButton workLocationSetOutOfOffice;

  @NonNull
  public final MaterialButton workLocationSetRemote;

  private ViewSingleClickWorkLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBuildingSelectionSingleClickLocationBinding layoutBuildingSelection,
      @NonNull MaterialButton workLocationSetOffice,
      @NonNull MaterialButton workLocationSetOutOfOffice,
      @NonNull MaterialButton workLocationSetRemote) {
    this.rootView = rootView;
    this.layoutBuildingSelection = layoutBuildingSelection;
    this.workLocationSetOffice = workLocationSetOffice;
    this.workLocationSetOutOfOffice = workLocationSetOutOfOffice;
    this.workLocationSetRemote = workLocationSetRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleClickWorkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleClickWorkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_single_click_work_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleClickWorkLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutBuildingSelection;
      // Typed only as View because it is handed straight to the nested binding's bind, not stored.
      View layoutBuildingSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuildingSelection == null) {
        break missingId;
      }
      // The nested bind runs before the three buttons are searched, so whatever it does on its
      // subtree happens before this method can report one of its own ids.
      ViewBuildingSelectionSingleClickLocationBinding binding_layoutBuildingSelection = ViewBuildingSelectionSingleClickLocationBinding.bind(layoutBuildingSelection);

      id = R.id.workLocationSetOffice;
      MaterialButton workLocationSetOffice = ViewBindings.findChildViewById(rootView, id);
      if (workLocationSetOffice == null) {
        break missingId;
      }

      id = R.id.workLocationSetOutOfOffice;
      MaterialButton workLocationSetOutOfOffice = ViewBindings.findChildViewById(rootView, id);
      if (workLocationSetOutOfOffice == null) {
        break missingId;
      }

      id = R.id.workLocationSetRemote;
      MaterialButton workLocationSetRemote = ViewBindings.findChildViewById(rootView, id);
      if (workLocationSetRemote == null) {
        break missingId;
      }

      return new ViewSingleClickWorkLocationBinding((LinearLayout) rootView,
          binding_layoutBuildingSelection, workLocationSetOffice, workLocationSetOutOfOffice,
          workLocationSetRemote);
    }
    // Reached only through a break. id names the first missing view of this layout, for example
    // workLocationSetRemote when the views before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
