/*
 * Binds the details_pending_classic layout, whose root is a RelativeLayout, to typed references
 * for a mode selector, a button layout, cancel and edit buttons, title, detail, time and
 * preference texts, a schedule route view and a pricing view. inflate builds the tree and
 * delegates to bind, which looks up each child by id and constructs the binding only when all are
 * present. The fields are final and set once in the private constructor, so they keep pointing at
 * these views for the binding's lifetime.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.scheduling.view.ScheduleAddressView;
import com.telvavan.android.scoopandroid.widget.view.PricingView;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class DetailsPendingClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ModeSelectorView modeLayout;

  @NonNull
  public final LinearLayout pendingButtonsLayout;

  @NonNull
  public final ScoopButton pendingCancelButton;

  @NonNull
  public final TextView pendingCellDetail;

  @NonNull
  public final TextView pendingCellPreferenceText;

  @NonNull
  public final TextView pendingCellTimeText;

  @NonNull
  public final TextView pendingCellTitle;

  /**
   * pendingCancelButton and pendingEditButton are both ScoopButton and differ only by id, so bind
   * cannot tell them apart by type; their ids alone decide which field gets which button.
   */
  @NonNull
  public final ScoopButton pendingEditButton;

  @NonNull
  public final ScheduleAddressView pendingScheduleRoute;

  @NonNull
  public final PricingView pricingView;

  private DetailsPendingClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull ModeSelectorView modeLayout, @NonNull LinearLayout pendingButtonsLayout,
      @NonNull ScoopButton pendingCancelButton, @NonNull TextView pendingCellDetail,
      @NonNull TextView pendingCellPreferenceText, @NonNull TextView pendingCellTimeText,
      @NonNull TextView pendingCellTitle, @NonNull ScoopButton pendingEditButton,
      @NonNull ScheduleAddressView pendingScheduleRoute, @NonNull PricingView pricingView) {
    this.rootView = rootView;
    this.modeLayout = modeLayout;
    this.pendingButtonsLayout = pendingButtonsLayout;
    this.pendingCancelButton = pendingCancelButton;
    this.pendingCellDetail = pendingCellDetail;
    this.pendingCellPreferenceText = pendingCellPreferenceText;
    this.pendingCellTimeText = pendingCellTimeText;
    this.pendingCellTitle = pendingCellTitle;
    this.pendingEditButton = pendingEditButton;
    this.pendingScheduleRoute = pendingScheduleRoute;
    this.pricingView = pricingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPendingClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for when there is no container yet: it passes a null parent and false, so the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPendingClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment, if requested, happens by addView
    // below so the inflater returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.details_pending_classic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPendingClassicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The ten ids are tried in alphabetical order of their names; the first one missing is the
      // one reported, and later ones are never looked up.
      id = R.id.mode_layout;
      // The generic lookup is checked against the local's declared type on assignment, so a view
      // with id mode_layout of another class throws ClassCastException here instead of breaking
      // out; the same holds for the ScoopButton, ScheduleAddressView and PricingView lookups
      // below.
      ModeSelectorView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.pending_buttons_layout;
      LinearLayout pendingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingButtonsLayout == null) {
        break missingId;
      }

      id = R.id.pending_cancel_button;
      ScoopButton pendingCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelButton == null) {
        break missingId;
      }

      id = R.id.pending_cell_detail;
      TextView pendingCellDetail = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellDetail == null) {
        break missingId;
      }

      id = R.id.pending_cell_preference_text;
      TextView pendingCellPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellPreferenceText == null) {
        break missingId;
      }

      id = R.id.pending_cell_time_text;
      TextView pendingCellTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellTimeText == null) {
        break missingId;
      }

      id = R.id.pending_cell_title;
      TextView pendingCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellTitle == null) {
        break missingId;
      }

      id = R.id.pending_edit_button;
      ScoopButton pendingEditButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingEditButton == null) {
        break missingId;
      }

      id = R.id.pending_schedule_route;
      ScheduleAddressView pendingScheduleRoute = ViewBindings.findChildViewById(rootView, id);
      if (pendingScheduleRoute == null) {
        break missingId;
      }

      id = R.id.pricing_view;
      PricingView pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the RelativeLayout cast comes last, so a
      // wrong root type shows up as ClassCastException only after all children exist.
      return new DetailsPendingClassicBinding((RelativeLayout) rootView, modeLayout,
          pendingButtonsLayout, pendingCancelButton, pendingCellDetail, pendingCellPreferenceText,
          pendingCellTimeText, pendingCellTitle, pendingEditButton, pendingScheduleRoute,
          pricingView);
    }
    // getResourceName gives the full package:id/entry name, e.g. one ending in
    // id/pending_edit_button when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
