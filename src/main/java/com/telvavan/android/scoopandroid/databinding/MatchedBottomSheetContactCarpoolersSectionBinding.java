/*
 * Holds typed references to the views of the contact-carpoolers section layout, so callers need no
 * repeated findViewById calls. Both inflate overloads end in bind. bind looks up each required
 * child by id and wraps the two dividers and the section header in their own binding objects. It
 * builds the instance only when all five views are found. A missing view stops bind at once with a
 * NullPointerException naming that id, so a layout edit that drops or renames an id fails on first
 * inflation.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class MatchedBottomSheetContactCarpoolersSectionBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts it to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included layouts arrive as nested binding objects, not raw views; bottomDivider and topDivider
   * share one binding type but come from different ids.
   */
  @NonNull
  public final HorizontalDividerBinding bottomDivider;

  @NonNull
  public final ScoopButton buttonTextCarpoolers;

  @NonNull
  public final BottomSheetMatchedSectionHeaderBinding sectionHeader;

  @NonNull
  public final LinearLayout textAllCarpoolersSection;

  @NonNull
  public final HorizontalDividerBinding topDivider;

  private MatchedBottomSheetContactCarpoolersSectionBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalDividerBinding bottomDivider, @NonNull ScoopButton buttonTextCarpoolers,
      @NonNull BottomSheetMatchedSectionHeaderBinding sectionHeader,
      @NonNull LinearLayout textAllCarpoolersSection,
      @NonNull HorizontalDividerBinding topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.buttonTextCarpoolers = buttonTextCarpoolers;
    this.sectionHeader = sectionHeader;
    this.textAllCarpoolersSection = textAllCarpoolersSection;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedBottomSheetContactCarpoolersSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchedBottomSheetContactCarpoolersSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always done by hand below. When attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.matched_bottom_sheet_contact_carpoolers_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedBottomSheetContactCarpoolersSectionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break the id still names that view; a
      // layout missing both dividers reports bottom_divider, the first one checked.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      // The divider is wrapped only after its null check, so its binding is built only from a view
      // that was found.
      HorizontalDividerBinding bottomDivider_ = HorizontalDividerBinding.bind(bottomDivider);

      id = R.id.button_text_carpoolers;
      ScoopButton buttonTextCarpoolers = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextCarpoolers == null) {
        break missingId;
      }

      id = R.id.section_header;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      BottomSheetMatchedSectionHeaderBinding sectionHeader_ = BottomSheetMatchedSectionHeaderBinding.bind(sectionHeader);

      id = R.id.text_all_carpoolers_section;
      LinearLayout textAllCarpoolersSection = ViewBindings.findChildViewById(rootView, id);
      if (textAllCarpoolersSection == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      HorizontalDividerBinding topDivider_ = HorizontalDividerBinding.bind(topDivider);

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new MatchedBottomSheetContactCarpoolersSectionBinding((LinearLayout) rootView,
          bottomDivider_, buttonTextCarpoolers, sectionHeader_, textAllCarpoolersSection,
          topDivider_);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
