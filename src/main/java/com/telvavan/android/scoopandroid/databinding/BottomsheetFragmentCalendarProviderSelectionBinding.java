/*
 * Inflates or wraps the calendar provider selection bottom-sheet layout, whose root is a
 * RelativeLayout, and exposes its close button, frame container and toolbar. inflate builds the
 * tree from R.layout.bottomsheet_fragment_calendar_provider_selection and passes it to bind. bind
 * finds the three children in order and only then builds the binding. The first child not found
 * stops the lookups and becomes a NullPointerException that carries that child's resource name.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class BottomsheetFragmentCalendarProviderSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbarCalendarSelection;

  private BottomsheetFragmentCalendarProviderSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull FrameLayout container,
      @NonNull Toolbar toolbarCalendarSelection) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.toolbarCalendarSelection = toolbarCalendarSelection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentCalendarProviderSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentCalendarProviderSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. If
    // attachToParent is true, parent must not be null, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_fragment_calendar_provider_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFragmentCalendarProviderSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order closeButton, container, toolbarCalendarSelection. If two are
    // absent, the message names the earlier one; for example, container is reported before the
    // toolbar.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbarCalendarSelection;
      Toolbar toolbarCalendarSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCalendarSelection == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A tree whose root is not a RelativeLayout throws
      // ClassCastException here, even after all three children were found.
      return new BottomsheetFragmentCalendarProviderSelectionBinding((RelativeLayout) rootView,
          closeButton, container, toolbarCalendarSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
