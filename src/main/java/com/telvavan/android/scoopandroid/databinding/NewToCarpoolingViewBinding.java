/*
 * Binds the new_to_carpooling_view layout: a LinearLayout root holding one required TextView for
 * the new-carpooler message. inflate inflates the layout, optionally attaches it to a parent, then
 * hands the root to bind. bind finds the TextView and builds the object, or throws if it is
 * absent.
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

public final class NewToCarpoolingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewNewCarpoolerMessage;

  private NewToCarpoolingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewNewCarpoolerMessage) {
    this.rootView = rootView;
    this.textviewNewCarpoolerMessage = textviewNewCarpoolerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewToCarpoolingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller is responsible for adding getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewToCarpoolingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_to_carpooling_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewToCarpoolingViewBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards the labelled block, so a break can only mean
    // textview_new_carpooler_message was not found below rootView.
    missingId: {
      id = R.id.textview_new_carpooler_message;
      TextView textviewNewCarpoolerMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewNewCarpoolerMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout and the found child a TextView; either mismatch throws
      // ClassCastException instead of the missing-view error.
      return new NewToCarpoolingViewBinding((LinearLayout) rootView, textviewNewCarpoolerMessage);
    }
    // The message text is built from the resource name of id, for example one ending in
    // id/textview_new_carpooler_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
