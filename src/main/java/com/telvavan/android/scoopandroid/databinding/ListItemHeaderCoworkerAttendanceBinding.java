/*
 * Binds the list_item_header_coworker_attendance layout, rooted in a LinearLayout, to typed fields
 * for top and bottom dividers, an expand ImageView, a RelativeLayout and two text views. The
 * inflate overloads produce the root view and pass it to bind. bind checks all six children in
 * order and constructs the binding only when each is present, so callers may use every field
 * without null checks.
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

import com.telvavan.android.scoopandroid.R;

public final class ListItemHeaderCoworkerAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final RelativeLayout statusHeaderLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtStatusDateHeader;

  private ListItemHeaderCoworkerAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView imgExpand,
      @NonNull RelativeLayout statusHeaderLayout, @NonNull View topDivider,
      @NonNull TextView txtHeader, @NonNull TextView txtStatusDateHeader) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imgExpand = imgExpand;
    this.statusHeaderLayout = statusHeaderLayout;
    this.topDivider = topDivider;
    this.txtHeader = txtHeader;
    this.txtStatusDateHeader = txtStatusDateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderCoworkerAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderCoworkerAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by calling addView afterwards instead of passing it to the inflater;
    // parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.list_item_header_coworker_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderCoworkerAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup's ID before it runs, so breaking out leaves it on the first absent
    // view and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.statusHeaderLayout;
      RelativeLayout statusHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_status_date_header;
      TextView txtStatusDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDateHeader == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast assumes the root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ListItemHeaderCoworkerAttendanceBinding((LinearLayout) rootView, bottomDivider,
          imgExpand, statusHeaderLayout, topDivider, txtHeader, txtStatusDateHeader);
    }
    // Example: with bottom_divider and img_expand found but statusHeaderLayout missing, id is
    // R.id.statusHeaderLayout and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
