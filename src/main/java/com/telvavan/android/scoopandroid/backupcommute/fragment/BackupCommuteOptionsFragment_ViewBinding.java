/*
 * Connects BackupCommuteOptionsFragment to its inflated layout: the constructor finds the two
 * LinearLayouts and the cancellation details cell by id, stores them in the fragment, and routes
 * the cell's clicks to onCancellationDetailsClicked. unbind undoes all of this.
 */
package com.telvavan.android.scoopandroid.backupcommute.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class BackupCommuteOptionsFragment_ViewBinding implements Unbinder {
  private BackupCommuteOptionsFragment target;

  private View cancellationDetailsCell;

  @UiThread
  public BackupCommuteOptionsFragment_ViewBinding(
      final BackupCommuteOptionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
    // quoted text names the field in that error.
    target.backupCommuteOptionsList = Utils.findRequiredViewAsType(source, R.id.layout_backupcommute_optionslist, "field 'backupCommuteOptionsList'", LinearLayout.class);
    target.cancellationDetails = Utils.findRequiredViewAsType(source, R.id.layout_backupcommute_cancellation_details, "field 'cancellationDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_backupcommute_cancellation_details_cell, "method 'onCancellationDetailsClicked'");
    cancellationDetailsCell = view;
    // DebouncingOnClickListener ignores further clicks until its own re-enable step runs, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancellationDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupCommuteOptionsFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backupCommuteOptionsList = null;
    target.cancellationDetails = null;

    // Removing the listener drops the cell's reference to the fragment through the anonymous
    // class.
    cancellationDetailsCell.setOnClickListener(null);
    cancellationDetailsCell = null;
  }
}
