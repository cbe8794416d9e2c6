/*
 * Binds the guest-count header layout, whose LinearLayout root holds two TextViews found by ID.
 * inflate builds the tree and passes it to bind. bind checks subtitleGuestCount before
 * titleGuestCount and throws a NullPointerException naming the first one that is absent.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ListItemCalendarEventGuestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleGuestCount;

  @NonNull
  public final TextView titleGuestCount;

  private ListItemCalendarEventGuestHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitleGuestCount, @NonNull TextView titleGuestCount) {
    this.rootView = rootView;
    this.subtitleGuestCount = subtitleGuestCount;
    this.titleGuestCount = titleGuestCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarEventGuestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarEventGuestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_calendar_event_guest_header, parent, false);
    // Attaching happens here, not in the inflater, so attachToParent true requires a non-null
    // parent or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarEventGuestHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    missingId: {
      id = R.id.subtitleGuestCount;
      TextView subtitleGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (subtitleGuestCount == null) {
        break missingId;
      }

      // Reached only after subtitleGuestCount was found. If this lookup fails, id still holds
      // R.id.titleGuestCount for the message below.
      id = R.id.titleGuestCount;
      TextView titleGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (titleGuestCount == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a LinearLayout, otherwise a
      // ClassCastException is thrown after both lookups succeed.
      return new ListItemCalendarEventGuestHeaderBinding((LinearLayout) rootView,
          subtitleGuestCount, titleGuestCount);
    }
    // Converts the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
