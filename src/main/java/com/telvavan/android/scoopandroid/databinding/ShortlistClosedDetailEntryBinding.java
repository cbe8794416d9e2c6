/*
 * Gives typed access to the shortlist_closed_detail_entry layout: a LinearLayout root and the one
 * TextView inside it that bind requires. The inflate overloads inflate the layout and pass the
 * root to bind, which checks for the text view and then wraps both views.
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

public final class ShortlistClosedDetailEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortlistClosedDetailEntryText;

  private ShortlistClosedDetailEntryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shortlistClosedDetailEntryText) {
    this.rootView = rootView;
    this.shortlistClosedDetailEntryText = shortlistClosedDetailEntryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortlistClosedDetailEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortlistClosedDetailEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shortlist_closed_detail_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortlistClosedDetailEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the text view is not found, the break skips construction, and id still names the view
    // that failed.
    missingId: {
      id = R.id.shortlist_closed_detail_entry_text;
      TextView shortlistClosedDetailEntryText = ViewBindings.findChildViewById(rootView, id);
      if (shortlistClosedDetailEntryText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ShortlistClosedDetailEntryBinding((LinearLayout) rootView,
          shortlistClosedDetailEntryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
