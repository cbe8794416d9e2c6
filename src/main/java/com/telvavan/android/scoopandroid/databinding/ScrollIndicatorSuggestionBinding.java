/*
 * Wraps the scroll_indicator_suggestion layout, whose root is a CardView, and holds a typed
 * reference to its single required LinearLayout child. Both inflate overloads inflate the layout
 * and end in bind, and bind can also take a root that was inflated elsewhere.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class ScrollIndicatorSuggestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout tripSchedulingSuggestionScrollIndicator;

  private ScrollIndicatorSuggestionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout tripSchedulingSuggestionScrollIndicator) {
    this.rootView = rootView;
    this.tripSchedulingSuggestionScrollIndicator = tripSchedulingSuggestionScrollIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollIndicatorSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollIndicatorSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root while
    // attaching stays under the caller's control. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.scroll_indicator_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollIndicatorSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets a failed lookup jump past the constructor call, and id keeps the last id
    // tried so the exception below can name the missing view.
    missingId: {
      id = R.id.trip_scheduling_suggestion_scroll_indicator;
      LinearLayout tripSchedulingSuggestionScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tripSchedulingSuggestionScrollIndicator == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ScrollIndicatorSuggestionBinding((CardView) rootView,
          tripSchedulingSuggestionScrollIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
