/*
 * Binds the details_unscheduled layout, whose root is a CardView, to typed references for a
 * deadline text, an importance marker view and a title text, plus the card itself. bind checks the
 * three child ids in turn and builds the binding once all are found.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class DetailsUnscheduledBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root card itself, not a child: bind assigns it from rootView, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final CardView cellUnscheduledCard;

  @NonNull
  public final TextView unscheduledCellDeadline;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View unscheduledCellImportanceMarker;

  @NonNull
  public final TextView unscheduledCellTitle;

  private DetailsUnscheduledBinding(@NonNull CardView rootView,
      @NonNull CardView cellUnscheduledCard, @NonNull TextView unscheduledCellDeadline,
      @NonNull View unscheduledCellImportanceMarker, @NonNull TextView unscheduledCellTitle) {
    this.rootView = rootView;
    this.cellUnscheduledCard = cellUnscheduledCard;
    this.unscheduledCellDeadline = unscheduledCellDeadline;
    this.unscheduledCellImportanceMarker = unscheduledCellImportanceMarker;
    this.unscheduledCellTitle = unscheduledCellTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsUnscheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsUnscheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.details_unscheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsUnscheduledBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when children are missing; no id lookup backs this field.
      CardView cellUnscheduledCard = (CardView) rootView;

      id = R.id.unscheduled_cell_deadline;
      // Only three ids are checked, alphabetically: deadline, importance marker, title; the first
      // null ends the block.
      TextView unscheduledCellDeadline = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledCellDeadline == null) {
        break missingId;
      }

      id = R.id.unscheduled_cell_importance_marker;
      View unscheduledCellImportanceMarker = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledCellImportanceMarker == null) {
        break missingId;
      }

      id = R.id.unscheduled_cell_title;
      TextView unscheduledCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (unscheduledCellTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts yield the same reference.
      return new DetailsUnscheduledBinding((CardView) rootView, cellUnscheduledCard,
          unscheduledCellDeadline, unscheduledCellImportanceMarker, unscheduledCellTitle);
    }
    // id holds the failed lookup, e.g. R.id.unscheduled_cell_title when only the title is absent,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
