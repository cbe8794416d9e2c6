/*
 * Wraps the carpool-mode schedule layout. `inflate` builds the view tree from
 * `R.layout.schedule_view_carpool_mode` and hands its root to `bind`. `bind` finds the mode
 * selector and the pending-mode header below that root and keeps both, with the root, in final
 * fields. Callers can either inflate a fresh tree or bind one that already exists. Either way, a
 * missing child ends in a `NullPointerException` naming its resource id.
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
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;

public final class ScheduleViewCarpoolModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModeSelectorView modeSelectorView;

  @NonNull
  public final TextView pendingModeHeader;

  private ScheduleViewCarpoolModeBinding(@NonNull LinearLayout rootView,
      @NonNull ModeSelectorView modeSelectorView, @NonNull TextView pendingModeHeader) {
    this.rootView = rootView;
    this.modeSelectorView = modeSelectorView;
    this.pendingModeHeader = pendingModeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleViewCarpoolModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleViewCarpoolModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets a non-null parent supply layout params
    // without adding the view. Attaching is done by hand below, so `attachToParent` true with a
    // null parent throws `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.schedule_view_carpool_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleViewCarpoolModeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.mode_selector_view;
      ModeSelectorView modeSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (modeSelectorView == null) {
        break missingId;
      }

      id = R.id.pending_mode_header;
      TextView pendingModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (pendingModeHeader == null) {
        break missingId;
      }

      // The root is cast to `LinearLayout` only after both children are found, so a root of
      // another type throws `ClassCastException` rather than the missing-id error.
      return new ScheduleViewCarpoolModeBinding((LinearLayout) rootView, modeSelectorView,
          pendingModeHeader);
    }
    // Example: if only the header is absent, `id` still holds `R.id.pending_mode_header` at the
    // break, so `getResourceName` yields a name ending in `id/pending_mode_header` for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
