/*
 * Binds the details_pending_sw_time layout, a LinearLayout root whose bound children are all text
 * views: title and subtitle texts for a range's start and end, a text with id
 * pending_cell_range_to, and a time preference text. inflate creates the tree and bind assigns
 * each text view to a final field once every id is found; otherwise it throws, naming the first id
 * it could not find.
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

public final class DetailsPendingSwTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field, like this one, is typed TextView, so any TextView subclass placed under this id
   * binds without a cast error.
   */
  @NonNull
  public final TextView pendingCellRangeEndSubtitleText;

  @NonNull
  public final TextView pendingCellRangeEndTitleText;

  @NonNull
  public final TextView pendingCellRangeStartSubtitleText;

  @NonNull
  public final TextView pendingCellRangeStartTitleText;

  @NonNull
  public final TextView pendingCellRangeTo;

  @NonNull
  public final TextView pendingTimePreferenceText;

  private DetailsPendingSwTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pendingCellRangeEndSubtitleText,
      @NonNull TextView pendingCellRangeEndTitleText,
      @NonNull TextView pendingCellRangeStartSubtitleText,
      @NonNull TextView pendingCellRangeStartTitleText, @NonNull TextView pendingCellRangeTo,
      @NonNull TextView pendingTimePreferenceText) {
    this.rootView = rootView;
    this.pendingCellRangeEndSubtitleText = pendingCellRangeEndSubtitleText;
    this.pendingCellRangeEndTitleText = pendingCellRangeEndTitleText;
    this.pendingCellRangeStartSubtitleText = pendingCellRangeStartSubtitleText;
    this.pendingCellRangeStartTitleText = pendingCellRangeStartTitleText;
    this.pendingCellRangeTo = pendingCellRangeTo;
    this.pendingTimePreferenceText = pendingTimePreferenceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPendingSwTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsPendingSwTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is this layout's LinearLayout root; when
    // attachToParent is true it is added to parent next.
    View root = inflater.inflate(R.layout.details_pending_sw_time, parent, false);
    if (attachToParent) {
      // NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsPendingSwTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked in alphabetical order of id name, so the end texts are looked up before the start
      // texts; e.g. if both pending_cell_range_end_title_text and
      // pending_cell_range_start_title_text are absent, the end title's id is reported.
      id = R.id.pending_cell_range_end_subtitle_text;
      TextView pendingCellRangeEndSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellRangeEndSubtitleText == null) {
        break missingId;
      }

      id = R.id.pending_cell_range_end_title_text;
      TextView pendingCellRangeEndTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellRangeEndTitleText == null) {
        break missingId;
      }

      id = R.id.pending_cell_range_start_subtitle_text;
      TextView pendingCellRangeStartSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellRangeStartSubtitleText == null) {
        break missingId;
      }

      id = R.id.pending_cell_range_start_title_text;
      TextView pendingCellRangeStartTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellRangeStartTitleText == null) {
        break missingId;
      }

      id = R.id.pending_cell_range_to;
      TextView pendingCellRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (pendingCellRangeTo == null) {
        break missingId;
      }

      id = R.id.pending_time_preference_text;
      TextView pendingTimePreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (pendingTimePreferenceText == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast to LinearLayout can still throw
      // ClassCastException if the layout root is another type.
      return new DetailsPendingSwTimeBinding((LinearLayout) rootView,
          pendingCellRangeEndSubtitleText, pendingCellRangeEndTitleText,
          pendingCellRangeStartSubtitleText, pendingCellRangeStartTitleText, pendingCellRangeTo,
          pendingTimePreferenceText);
    }
    // Reached only through a break, with id set to the first id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
