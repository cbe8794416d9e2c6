/*
 * Binds the list_item_simple_text layout, a LinearLayout with two divider Views, dividerBottomFull
 * and dividerBottomPartial, and a TextView, txt; the inflate overloads delegate to bind, which
 * requires all three children.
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

public final class ListItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerBottomFull;

  @NonNull
  public final View dividerBottomPartial;

  @NonNull
  public final TextView txt;

  /**
   * Both dividers are held as plain Views, so a view of any type with those IDs is accepted.
   */
  private ListItemSimpleTextBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottomFull, @NonNull View dividerBottomPartial, @NonNull TextView txt) {
    this.rootView = rootView;
    this.dividerBottomFull = dividerBottomFull;
    this.dividerBottomPartial = dividerBottomPartial;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; adding to it happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleTextBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that, after a break, the error names the first of the
    // three views found missing.
    int id;
    missingId: {
      id = R.id.dividerBottomFull;
      View dividerBottomFull = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomFull == null) {
        break missingId;
      }

      id = R.id.dividerBottomPartial;
      View dividerBottomPartial = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomPartial == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ListItemSimpleTextBinding((LinearLayout) rootView, dividerBottomFull,
          dividerBottomPartial, txt);
    }
    // Example: if dividerBottomFull and dividerBottomPartial exist but txt does not, id is
    // R.id.txt and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
