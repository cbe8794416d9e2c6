/*
 * Binds the toolbar_date_and_work_location layout, whose root is itself a MaterialToolbar. bind
 * looks up three TextViews by id and fills the toolbar field with the root rather than with a
 * child, so toolbar and getRoot() return the same object. A missing TextView raises an exception
 * that names its id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.telvavan.android.scoopandroid.R;

public final class ToolbarDateAndWorkLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final TextView btnAddWorkLocation;

  /**
   * Same instance as rootView; it is cast from the root, not found by id.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtToolbarHeader;

  @NonNull
  public final TextView txtWorkLocation;

  private ToolbarDateAndWorkLocationBinding(@NonNull MaterialToolbar rootView,
      @NonNull TextView btnAddWorkLocation, @NonNull MaterialToolbar toolbar,
      @NonNull TextView txtToolbarHeader, @NonNull TextView txtWorkLocation) {
    this.rootView = rootView;
    this.btnAddWorkLocation = btnAddWorkLocation;
    this.toolbar = toolbar;
    this.txtToolbarHeader = txtToolbarHeader;
    this.txtWorkLocation = txtWorkLocation;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDateAndWorkLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDateAndWorkLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the toolbar itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.toolbar_date_and_work_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDateAndWorkLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddWorkLocation;
      TextView btnAddWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWorkLocation == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is the toolbar. A root of any other
      // type throws ClassCastException at this point, after btnAddWorkLocation was found but
      // before the header and location are looked up.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      id = R.id.txt_toolbar_header;
      TextView txtToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarHeader == null) {
        break missingId;
      }

      id = R.id.txtWorkLocation;
      TextView txtWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkLocation == null) {
        break missingId;
      }

      return new ToolbarDateAndWorkLocationBinding((MaterialToolbar) rootView, btnAddWorkLocation,
          toolbar, txtToolbarHeader, txtWorkLocation);
    }
    // The toolbar cast never assigns id, so id still names the TextView lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
