/*
 * Wires the next button inside the "can't find / verify" view to its onNextClick handler, and
 * unbind removes that wiring. No fields are assigned, because the target only has a click method
 * bound.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class ErickaCantFindVerifyView_ViewBinding implements Unbinder {
  private ErickaCantFindVerifyView target;

  private View nextButtonView;

  @UiThread
  public ErickaCantFindVerifyView_ViewBinding(ErickaCantFindVerifyView target) {
    // The target is its own root, so its children are searched.
    this(target, target);
  }

  @UiThread
  public ErickaCantFindVerifyView_ViewBinding(final ErickaCantFindVerifyView target, View source) {
    this.target = target;

    View view;
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.st_add_address_next_button, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErickaCantFindVerifyView target = this.target;
    // Throws on a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the listener so the button no longer references the target.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
