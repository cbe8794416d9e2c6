/*
 * Binds the details_pending_addresses layout, whose root is a LinearLayout, to typed references
 * for its header text, home and work dot images, from and to title texts and a progress bar. Both
 * inflate overloads build the view tree and hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every child by id before the private constructor runs, so an
 * instance never holds a null child, and a missing child ends in an exception instead of a partial
 * object.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class DetailsPendingAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pendingAddressesHeader;

  @NonNull
  public final ImageView pendingCellDotHome;

  @NonNull
  public final ImageView pendingCellDotWork;

  @NonNull
  public final TextView pendingCellFromTitle;

  @NonNull
  public final TextView pendingCellToTitle;

  @NonNull
  public final ProgressBar pendingDetailsShiftworkingProgressBar;

  private DetailsPendingAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pendingAddressesHeader, @NonNull ImageView pendingCellDotHome,
      @NonNull ImageView pendingCellDotWork, @NonNull TextView pendingCellFromTitle,
      @NonNull TextView pendingCellToTitle, @NonNull ProgressBar pendingDetailsShiftworkingProgressBar) {
    this.rootView = rootView;
    this.pendingAddressesHeader = pendingAddressesHeader;
    this.pendingCellDotHome = pendingCellDotHome;
    this.pendingCellDotWork = pendingCellDotWork;
    this.pendingCellFromTitle = pendingCellFromTitle;
    this.pendingCellToTitle = pendingCellToTitle;
    this.pendingDetailsShiftworkingProgressBar = pendingDetailsShiftworkingProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPendingAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPendingAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.details_pending_addresses, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPendingAddressesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names and the block exits at the first
      // null, so only the first absent child is named; if pending_cell_dot_home and
      // pending_cell_to_title are both absent, id still holds the dot's id when the error is
      // built.
      id = R.id.pending_addresses_header;
      TextView pendingAddressesHeader = ViewBindings.findChildViewById(rootView, id);
      if (pendingAddressesHeader == null) {
        break missingId;
      }

      id = R.id.pending_cell_dot_home;
      ImageView pendingCellDotHome = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellDotHome == null) {
        break missingId;
      }

      id = R.id.pending_cell_dot_work;
      ImageView pendingCellDotWork = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellDotWork == null) {
        break missingId;
      }

      id = R.id.pending_cell_from_title;
      TextView pendingCellFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellFromTitle == null) {
        break missingId;
      }

      id = R.id.pending_cell_to_title;
      TextView pendingCellToTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellToTitle == null) {
        break missingId;
      }

      id = R.id.pending_details_shiftworking_progress_bar;
      ProgressBar pendingDetailsShiftworkingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pendingDetailsShiftworkingProgressBar == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new DetailsPendingAddressesBinding((LinearLayout) rootView, pendingAddressesHeader,
          pendingCellDotHome, pendingCellDotWork, pendingCellFromTitle, pendingCellToTitle,
          pendingDetailsShiftworkingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
