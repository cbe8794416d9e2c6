/*
 * Connects CancellationFragment to its inflated views by id. The constructor fills the four bound
 * fields, failing with the quoted field description when a view is missing or has the wrong type,
 * and sets a click listener on the cancel button that calls onCancelOrRemoveRiderClicked. unbind
 * reverses this exactly once, clearing the fields and the listener.
 */
package com.telvavan.android.scoopandroid.cancellations.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.cancellations.view.CancellationsCancelButtonView;

public class CancellationFragment_ViewBinding implements Unbinder {
  private CancellationFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * field has been cleared.
   */
  private View cancelButtonClickView;

  @UiThread
  public CancellationFragment_ViewBinding(final CancellationFragment target, View source) {
    this.target = target;

    View view;
    target.cancellationContentLayout = Utils.findRequiredViewAsType(source, 
        R.id.layout_cancellations_container, "field 'cancellationContentLayout'", LinearLayout.class);
    target.cancelButtonFade = Utils.findRequiredView(source, 
        R.id.view_cancellation_button_fade, "field 'cancelButtonFade'");
    target.cancellationFragmentLayout = Utils.findRequiredViewAsType(source, 
        R.id.layout_cancellation_fragment, "field 'cancellationFragmentLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelButton' and method 'onCancelOrRemoveRiderClicked'");
    target.cancelButton = Utils.castView(view, R.id.btn_cancel, "field 'cancelButton'", CancellationsCancelButtonView.class);
    cancelButtonClickView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelOrRemoveRiderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancellationContentLayout = null;
    target.cancelButtonFade = null;
    target.cancellationFragmentLayout = null;
    target.cancelButton = null;

    cancelButtonClickView.setOnClickListener(null);
    cancelButtonClickView = null;
  }
}
