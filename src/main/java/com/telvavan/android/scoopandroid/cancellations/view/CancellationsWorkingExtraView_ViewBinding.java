/*
 * Binds the detail text of a CancellationsWorkingExtraView and wires its policy button to
 * onCancellationPolicyButtonClicked. It keeps the button so that unbind can detach the listener
 * and drop both references.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationsWorkingExtraView_ViewBinding implements Unbinder {
  private CancellationsWorkingExtraView target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View cancellationPolicyButton;

  @UiThread
  public CancellationsWorkingExtraView_ViewBinding(CancellationsWorkingExtraView target) {
    this(target, target);
  }

  @UiThread
  public CancellationsWorkingExtraView_ViewBinding(final CancellationsWorkingExtraView target,
      View source) {
    this.target = target;

    View view;
    target.txtWorkingExtraDetail = Utils.findRequiredViewAsType(source, R.id.txt_working_extra_detail, "field 'txtWorkingExtraDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancellation_policy, "method 'onCancellationPolicyButtonClicked'");
    cancellationPolicyButton = view;
    // DebouncingOnClickListener passes clicks on to doClick but drops rapid repeat clicks, so a
    // double tap opens the article only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancellationPolicyButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationsWorkingExtraView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWorkingExtraDetail = null;

    // Detaching the listener stops the button from still reaching the target through the anonymous
    // class once the references are dropped.
    cancellationPolicyButton.setOnClickListener(null);
    cancellationPolicyButton = null;
  }
}
