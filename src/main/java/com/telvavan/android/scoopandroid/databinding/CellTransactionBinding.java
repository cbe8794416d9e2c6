/*
 * Wraps an inflated transaction cell and keeps typed references to its six child views, so callers
 * can set its texts and image without repeating lookups. An instance comes from either inflate
 * overload, which inflates the cell_transaction layout and passes the root to bind. bind can also
 * be called directly on a view that is already inflated. bind looks up every child by id in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws and
 * names the first missing id. All references are final and are set once.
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

public final class CellTransactionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the view given to bind. getRoot returns it, and a root
   * that is not a LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellTransactionAmount;

  @NonNull
  public final TextView cellTransactionDate;

  @NonNull
  public final ImageView cellTransactionImage;

  @NonNull
  public final TextView cellTransactionMore;

  @NonNull
  public final TextView cellTransactionSubtitle;

  @NonNull
  public final TextView cellTransactionTitle;

  private CellTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellTransactionAmount, @NonNull TextView cellTransactionDate,
      @NonNull ImageView cellTransactionImage, @NonNull TextView cellTransactionMore,
      @NonNull TextView cellTransactionSubtitle, @NonNull TextView cellTransactionTitle) {
    this.rootView = rootView;
    this.cellTransactionAmount = cellTransactionAmount;
    this.cellTransactionDate = cellTransactionDate;
    this.cellTransactionImage = cellTransactionImage;
    this.cellTransactionMore = cellTransactionMore;
    this.cellTransactionSubtitle = cellTransactionSubtitle;
    this.cellTransactionTitle = cellTransactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTransactionBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after a break it holds the view that was
    // not found. Lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.cell_transaction_amount;
      TextView cellTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (cellTransactionAmount == null) {
        break missingId;
      }

      id = R.id.cell_transaction_date;
      TextView cellTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (cellTransactionDate == null) {
        break missingId;
      }

      id = R.id.cell_transaction_image;
      ImageView cellTransactionImage = ViewBindings.findChildViewById(rootView, id);
      if (cellTransactionImage == null) {
        break missingId;
      }

      id = R.id.cell_transaction_more;
      TextView cellTransactionMore = ViewBindings.findChildViewById(rootView, id);
      if (cellTransactionMore == null) {
        break missingId;
      }

      id = R.id.cell_transaction_subtitle;
      TextView cellTransactionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTransactionSubtitle == null) {
        break missingId;
      }

      id = R.id.cell_transaction_title;
      TextView cellTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTransactionTitle == null) {
        break missingId;
      }

      return new CellTransactionBinding((LinearLayout) rootView, cellTransactionAmount,
          cellTransactionDate, cellTransactionImage, cellTransactionMore, cellTransactionSubtitle,
          cellTransactionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
