/*
 * Binds the floor plan layout, which holds a retry button, a preview image, an error panel and a
 * no-floor-plan text under a LinearLayout root. inflate creates the tree and passes the root to
 * bind. bind resolves all four children in declaration order and throws naming the first missing
 * one, so a returned binding never holds a null view.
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

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ViewFloorPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLoadMapAgain;

  @NonNull
  public final ImageView imgFloorPlanPreview;

  /**
   * A LinearLayout nested inside the root and found by id like the other children. It is a
   * separate container from rootView.
   */
  @NonNull
  public final LinearLayout layoutErrorLoadingMap;

  @NonNull
  public final TextView txtNoFloorPlan;

  private ViewFloorPlanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLoadMapAgain, @NonNull ImageView imgFloorPlanPreview,
      @NonNull LinearLayout layoutErrorLoadingMap, @NonNull TextView txtNoFloorPlan) {
    this.rootView = rootView;
    this.btnLoadMapAgain = btnLoadMapAgain;
    this.imgFloorPlanPreview = imgFloorPlanPreview;
    this.layoutErrorLoadingMap = layoutErrorLoadingMap;
    this.txtNoFloorPlan = txtNoFloorPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floor_plan, parent, false);
    // attachToParent with a null parent fails here with a NullPointerException, because nothing
    // checks parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloorPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_load_map_again;
      MaterialButton btnLoadMapAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMapAgain == null) {
        break missingId;
      }

      id = R.id.img_floor_plan_preview;
      ImageView imgFloorPlanPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgFloorPlanPreview == null) {
        break missingId;
      }

      id = R.id.layout_error_loading_map;
      LinearLayout layoutErrorLoadingMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorLoadingMap == null) {
        break missingId;
      }

      id = R.id.txt_no_floor_plan;
      TextView txtNoFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFloorPlan == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout. Otherwise it throws
      // ClassCastException rather than the missing-id error.
      return new ViewFloorPlanBinding((LinearLayout) rootView, btnLoadMapAgain, imgFloorPlanPreview,
          layoutErrorLoadingMap, txtNoFloorPlan);
    }
    // For example, when the button and image exist but the error panel does not, id is
    // R.id.layout_error_loading_map and the last lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
