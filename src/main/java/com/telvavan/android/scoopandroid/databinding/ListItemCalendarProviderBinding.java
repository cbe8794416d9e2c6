/*
 * Binds the list_item_calendar_provider layout, whose root is a LinearLayout, to typed fields for
 * its two buttons, two dividers, icon, inner RelativeLayout and two text views. Callers either
 * inflate through one of the inflate overloads or wrap an existing view with bind; both paths
 * reach bind. bind resolves all eight children and builds the instance only if none is missing.
 * The fields are final, so one binding stays tied to the view tree it was built from.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telvavan.android.scoopandroid.R;

public final class ListItemCalendarProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConnectProvider;

  @NonNull
  public final MaterialButton btnGoogleSignIn;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerPartial;

  @NonNull
  public final ImageView imgProviderIcon;

  @NonNull
  public final RelativeLayout layoutCalendarProvider;

  @NonNull
  public final TextView txtConnectionStatus;

  @NonNull
  public final TextView txtProviderName;

  /**
   * Private: bind is the only caller, and it has already rejected a null for each argument.
   */
  private ListItemCalendarProviderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConnectProvider, @NonNull MaterialButton btnGoogleSignIn,
      @NonNull View dividerBottom, @NonNull View dividerPartial, @NonNull ImageView imgProviderIcon,
      @NonNull RelativeLayout layoutCalendarProvider, @NonNull TextView txtConnectionStatus,
      @NonNull TextView txtProviderName) {
    this.rootView = rootView;
    this.btnConnectProvider = btnConnectProvider;
    this.btnGoogleSignIn = btnGoogleSignIn;
    this.dividerBottom = dividerBottom;
    this.dividerPartial = dividerPartial;
    this.imgProviderIcon = imgProviderIcon;
    this.layoutCalendarProvider = layoutCalendarProvider;
    this.txtConnectionStatus = txtConnectionStatus;
    this.txtProviderName = txtProviderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no parent layout params, and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView afterwards,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_calendar_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarProviderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still set
    // to its ID; the remaining lookups are skipped.
    missingId: {
      id = R.id.btnConnectProvider;
      MaterialButton btnConnectProvider = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectProvider == null) {
        break missingId;
      }

      id = R.id.btnGoogleSignIn;
      MaterialButton btnGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerPartial;
      View dividerPartial = ViewBindings.findChildViewById(rootView, id);
      if (dividerPartial == null) {
        break missingId;
      }

      id = R.id.imgProviderIcon;
      ImageView imgProviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProviderIcon == null) {
        break missingId;
      }

      id = R.id.layoutCalendarProvider;
      RelativeLayout layoutCalendarProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarProvider == null) {
        break missingId;
      }

      id = R.id.txtConnectionStatus;
      TextView txtConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionStatus == null) {
        break missingId;
      }

      id = R.id.txtProviderName;
      TextView txtProviderName = ViewBindings.findChildViewById(rootView, id);
      if (txtProviderName == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a root of another type throws
      // ClassCastException here rather than the missing-view error below.
      return new ListItemCalendarProviderBinding((LinearLayout) rootView, btnConnectProvider,
          btnGoogleSignIn, dividerBottom, dividerPartial, imgProviderIcon, layoutCalendarProvider,
          txtConnectionStatus, txtProviderName);
    }
    // Example: if btnConnectProvider and btnGoogleSignIn resolve but dividerBottom does not, id is
    // R.id.dividerBottom and the NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
