/*
 * Binds the backup-commute options layout, whose root is a ScrollView, to typed references for its
 * three LinearLayout children. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order and throws on the first one it cannot find, so a
 * constructed binding only ever holds non-null views.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

public final class FragmentBackupcommuteOptionsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the ViewBinding contract
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutBackupcommuteCancellationDetails;

  @NonNull
  public final LinearLayout layoutBackupcommuteCancellationDetailsCell;

  @NonNull
  public final LinearLayout layoutBackupcommuteOptionslist;

  private FragmentBackupcommuteOptionsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutBackupcommuteCancellationDetails,
      @NonNull LinearLayout layoutBackupcommuteCancellationDetailsCell,
      @NonNull LinearLayout layoutBackupcommuteOptionslist) {
    this.rootView = rootView;
    this.layoutBackupcommuteCancellationDetails = layoutBackupcommuteCancellationDetails;
    this.layoutBackupcommuteCancellationDetailsCell = layoutBackupcommuteCancellationDetailsCell;
    this.layoutBackupcommuteOptionslist = layoutBackupcommuteOptionslist;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupcommuteOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupcommuteOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the call returns the
    // layout's own root rather than parent; passing parent still lets the root's layout params be
    // built for that container.
    View root = inflater.inflate(R.layout.fragment_backupcommute_options, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the layout root; a true flag with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupcommuteOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the first missing
    // view's id; the label and the later local named missingId live in separate namespaces.
    missingId: {
      id = R.id.layout_backupcommute_cancellation_details;
      LinearLayout layoutBackupcommuteCancellationDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteCancellationDetails == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_cancellation_details_cell;
      LinearLayout layoutBackupcommuteCancellationDetailsCell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteCancellationDetailsCell == null) {
        break missingId;
      }

      id = R.id.layout_backupcommute_optionslist;
      LinearLayout layoutBackupcommuteOptionslist = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackupcommuteOptionslist == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every child is found; a root of another type throws
      // ClassCastException instead.
      return new FragmentBackupcommuteOptionsBinding((ScrollView) rootView,
          layoutBackupcommuteCancellationDetails, layoutBackupcommuteCancellationDetailsCell,
          layoutBackupcommuteOptionslist);
    }
    // Example: with the cancellation views present but the options list absent, id is still
    // R.id.layout_backupcommute_optionslist and getResourceName gives its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
