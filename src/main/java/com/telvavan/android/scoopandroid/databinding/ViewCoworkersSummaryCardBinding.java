/*
 * Binds the coworkers summary card, a LinearLayout root with four text views, to typed fields.
 * inflate builds R.layout.view_coworkers_summary_card and hands the root to bind. bind resolves
 * txtFooter, txtInPrimaryBuilding, txtInTheOffice and txtNumCoworkers in that order and constructs
 * the binding only when all four exist. Otherwise it throws NullPointerException naming the first
 * absent id.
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

public final class ViewCoworkersSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtInPrimaryBuilding;

  @NonNull
  public final TextView txtInTheOffice;

  @NonNull
  public final TextView txtNumCoworkers;

  private ViewCoworkersSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtFooter, @NonNull TextView txtInPrimaryBuilding,
      @NonNull TextView txtInTheOffice, @NonNull TextView txtNumCoworkers) {
    this.rootView = rootView;
    this.txtFooter = txtFooter;
    this.txtInPrimaryBuilding = txtInPrimaryBuilding;
    this.txtInTheOffice = txtInTheOffice;
    this.txtNumCoworkers = txtNumCoworkers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoworkersSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are dropped and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoworkersSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; actual attachment happens in addView, which
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_coworkers_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoworkersSummaryCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If txtFooter is absent, the search stops at once; the other three views are not checked or
      // reported.
      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtInPrimaryBuilding;
      TextView txtInPrimaryBuilding = ViewBindings.findChildViewById(rootView, id);
      if (txtInPrimaryBuilding == null) {
        break missingId;
      }

      id = R.id.txtInTheOffice;
      TextView txtInTheOffice = ViewBindings.findChildViewById(rootView, id);
      if (txtInTheOffice == null) {
        break missingId;
      }

      id = R.id.txtNumCoworkers;
      TextView txtNumCoworkers = ViewBindings.findChildViewById(rootView, id);
      if (txtNumCoworkers == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only once
      // all four children were found.
      return new ViewCoworkersSummaryCardBinding((LinearLayout) rootView, txtFooter,
          txtInPrimaryBuilding, txtInTheOffice, txtNumCoworkers);
    }
    // Example message: "Missing required view with ID:
    // com.telvavan.android.scoopandroid:id/txtInTheOffice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
