/*
 * Binds the sticky footer layout, which has a LinearLayout root, to typed fields: a main-action
 * button and a carpool-credits container, icon and text. inflate produces the view tree and hands
 * it to bind. bind resolves the four ids in a fixed order, and all four must exist, or a
 * NullPointerException names the first one absent. The credits container is kept as its own field,
 * apart from the icon and text fields.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class ErickaModalStickyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScoopButton tripBottomSheetButtonMainAction;

  /**
   * Bound separately from the credits icon and text fields below, so each one can be reached on
   * its own.
   */
  @NonNull
  public final LinearLayout tripBottomSheetContainerCarpoolCredits;

  @NonNull
  public final ImageView tripBottomSheetImageviewCarpoolCreditsIcon;

  @NonNull
  public final TextView tripBottomSheetTextviewCarpoolCredits;

  private ErickaModalStickyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ScoopButton tripBottomSheetButtonMainAction,
      @NonNull LinearLayout tripBottomSheetContainerCarpoolCredits,
      @NonNull ImageView tripBottomSheetImageviewCarpoolCreditsIcon,
      @NonNull TextView tripBottomSheetTextviewCarpoolCredits) {
    this.rootView = rootView;
    this.tripBottomSheetButtonMainAction = tripBottomSheetButtonMainAction;
    this.tripBottomSheetContainerCarpoolCredits = tripBottomSheetContainerCarpoolCredits;
    this.tripBottomSheetImageviewCarpoolCreditsIcon = tripBottomSheetImageviewCarpoolCreditsIcon;
    this.tripBottomSheetTextviewCarpoolCredits = tripBottomSheetTextviewCarpoolCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErickaModalStickyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErickaModalStickyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.ericka_modal_sticky_footer, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErickaModalStickyFooterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order. The first null breaks out to the throw, so the later ids
    // are never checked.
    missingId: {
      id = R.id.trip_bottom_sheet_button_main_action;
      ScoopButton tripBottomSheetButtonMainAction = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomSheetButtonMainAction == null) {
        break missingId;
      }

      id = R.id.trip_bottom_sheet_container_carpool_credits;
      LinearLayout tripBottomSheetContainerCarpoolCredits = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomSheetContainerCarpoolCredits == null) {
        break missingId;
      }

      id = R.id.trip_bottom_sheet_imageview_carpool_credits_icon;
      ImageView tripBottomSheetImageviewCarpoolCreditsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomSheetImageviewCarpoolCreditsIcon == null) {
        break missingId;
      }

      id = R.id.trip_bottom_sheet_textview_carpool_credits;
      TextView tripBottomSheetTextviewCarpoolCredits = ViewBindings.findChildViewById(rootView, id);
      if (tripBottomSheetTextviewCarpoolCredits == null) {
        break missingId;
      }

      // The cast requires the footer layout's root to be a LinearLayout.
      return new ErickaModalStickyFooterBinding((LinearLayout) rootView,
          tripBottomSheetButtonMainAction, tripBottomSheetContainerCarpoolCredits,
          tripBottomSheetImageviewCarpoolCreditsIcon, tripBottomSheetTextviewCarpoolCredits);
    }
    // For example, with the main-action button present but the credits container absent, id is
    // R.id.trip_bottom_sheet_container_carpool_credits when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
