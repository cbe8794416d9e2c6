/*
 * Binds the view_settings_driver_car layout: a LinearLayout root holding two tab TextViews, two
 * highlight views and a FrameLayout container. Callers inflate it through inflate, which always
 * ends in bind, or pass an existing tree to bind. bind looks up the five child ids in order and
 * either returns an instance holding all of them or throws a NullPointerException naming the first
 * one absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ViewSettingsDriverCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under car_highlight passes the lookup. The same holds
   * for driverHighlight.
   */
  @NonNull
  public final View carHighlight;

  @NonNull
  public final TextView carTab;

  /**
   * Found under the id container. A view with that id but not a FrameLayout fails with
   * ClassCastException in bind instead of being reported missing.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View driverHighlight;

  @NonNull
  public final TextView driverTab;

  private ViewSettingsDriverCarBinding(@NonNull LinearLayout rootView, @NonNull View carHighlight,
      @NonNull TextView carTab, @NonNull FrameLayout container, @NonNull View driverHighlight,
      @NonNull TextView driverTab) {
    this.rootView = rootView;
    this.carHighlight = carHighlight;
    this.carTab = carTab;
    this.container = container;
    this.driverHighlight = driverHighlight;
    this.driverTab = driverTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsDriverCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the returned view is the layout root bind expects. Attaching
   * is done afterwards by addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewSettingsDriverCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings_driver_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsDriverCarBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it is the id that failed. For example, a
    // layout without driver_tab passes the first four lookups and the message names driver_tab.
    missingId: {
      id = R.id.car_highlight;
      View carHighlight = ViewBindings.findChildViewById(rootView, id);
      if (carHighlight == null) {
        break missingId;
      }

      id = R.id.car_tab;
      TextView carTab = ViewBindings.findChildViewById(rootView, id);
      if (carTab == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.driver_highlight;
      View driverHighlight = ViewBindings.findChildViewById(rootView, id);
      if (driverHighlight == null) {
        break missingId;
      }

      id = R.id.driver_tab;
      TextView driverTab = ViewBindings.findChildViewById(rootView, id);
      if (driverTab == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last step, so a wrongly typed root is detected only after
      // all five children were found.
      return new ViewSettingsDriverCarBinding((LinearLayout) rootView, carHighlight, carTab,
          container, driverHighlight, driverTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
