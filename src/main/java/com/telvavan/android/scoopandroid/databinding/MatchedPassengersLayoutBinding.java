/*
 * Binds the matched_passengers_layout root, a LinearLayout, to two MatchedPassengerView children
 * that are looked up by separate IDs. Callers get an instance from one of the inflate overloads,
 * which inflate the layout and then delegate to bind, or from bind on an existing view.
 * Construction happens only after both children were found, so neither field is ever null on a
 * built object.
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
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengerView;

public final class MatchedPassengersLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MatchedPassengerView matchedPassenger1View;

  @NonNull
  public final MatchedPassengerView matchedPassenger2View;

  private MatchedPassengersLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MatchedPassengerView matchedPassenger1View,
      @NonNull MatchedPassengerView matchedPassenger2View) {
    this.rootView = rootView;
    this.matchedPassenger1View = matchedPassenger1View;
    this.matchedPassenger2View = matchedPassenger2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedPassengersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // parameters but returns the root view. The explicit addView then attaches it only when the
    // caller asked.
    View root = inflater.inflate(R.layout.matched_passengers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedPassengersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break from this block tells the code after it which
    // lookup failed.
    missingId: {
      id = R.id.matched_passenger_1_view;
      MatchedPassengerView matchedPassenger1View = ViewBindings.findChildViewById(rootView, id);
      if (matchedPassenger1View == null) {
        break missingId;
      }

      id = R.id.matched_passenger_2_view;
      MatchedPassengerView matchedPassenger2View = ViewBindings.findChildViewById(rootView, id);
      if (matchedPassenger2View == null) {
        break missingId;
      }

      // The order of lookups only decides which ID is reported when several are missing. The
      // fields are filled from the locals in the same order.
      return new MatchedPassengersLayoutBinding((LinearLayout) rootView, matchedPassenger1View,
          matchedPassenger2View);
    }
    // For example, with passenger 1 present and passenger 2 absent, id is
    // R.id.matched_passenger_2_view. The NullPointerException text ends with that ID's resource
    // name, ending in id/matched_passenger_2_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
