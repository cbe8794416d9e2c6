/*
 * Wraps the root LinearLayout of the matched_passenger_view layout together with four required
 * children: a divider held as its own nested binding, a carpooler info view, a new-to-carpooling
 * view and a partial-cancellation view. Both inflate overloads end in bind, and callers that
 * already have the inflated view can call bind directly. bind looks up every child before it calls
 * the private constructor. An instance therefore exists only when all four children were found;
 * otherwise bind throws and names the first missing ID.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView;
import com.telvavan.android.scoopandroid.bottomsheet.view.NewToCarpoolingView;
import com.telvavan.android.scoopandroid.bottomsheet.view.PartialCancellationView;

public final class MatchedPassengerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalDividerBinding bottomDivider;

  @NonNull
  public final MatchedCarpoolerInfoView carpoolerInfoView;

  @NonNull
  public final NewToCarpoolingView newToCarpoolingView;

  @NonNull
  public final PartialCancellationView partialCancellationView;

  private MatchedPassengerViewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalDividerBinding bottomDivider,
      @NonNull MatchedCarpoolerInfoView carpoolerInfoView,
      @NonNull NewToCarpoolingView newToCarpoolingView,
      @NonNull PartialCancellationView partialCancellationView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.carpoolerInfoView = carpoolerInfoView;
    this.newToCarpoolingView = newToCarpoolingView;
    this.partialCancellationView = partialCancellationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedPassengerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no parent to be resolved against, and
    // the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedPassengerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it. Attachment stays
    // false here and is done below, so inflate returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.matched_passenger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedPassengerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id at the first child that was not found, in the order written below.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The divider view is handed to HorizontalDividerBinding.bind, so callers reach the
      // divider's own children through bottomDivider rather than through a plain View.
      HorizontalDividerBinding bottomDivider1 = HorizontalDividerBinding.bind(bottomDivider);

      id = R.id.carpooler_info_view;
      MatchedCarpoolerInfoView carpoolerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (carpoolerInfoView == null) {
        break missingId;
      }

      id = R.id.new_to_carpooling_view;
      NewToCarpoolingView newToCarpoolingView = ViewBindings.findChildViewById(rootView, id);
      if (newToCarpoolingView == null) {
        break missingId;
      }

      id = R.id.partial_cancellation_view;
      PartialCancellationView partialCancellationView = ViewBindings.findChildViewById(rootView, id);
      if (partialCancellationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. A child whose type
      // differs from its variable already fails at its typed assignment above.
      return new MatchedPassengerViewBinding((LinearLayout) rootView, bottomDivider1,
          carpoolerInfoView, newToCarpoolingView, partialCancellationView);
    }
    // For example, if the divider and the info view exist but new_to_carpooling_view does not, id
    // still holds R.id.new_to_carpooling_view. The message then carries its resource name, which
    // ends in id/new_to_carpooling_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
