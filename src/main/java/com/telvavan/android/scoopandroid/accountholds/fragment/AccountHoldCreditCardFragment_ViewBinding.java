/*
 * Binds the fragment's container FrameLayout from its inflated view and clears it on unbind. The
 * constructor must run first, and unbind can succeed only once.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AccountHoldCreditCardFragment_ViewBinding implements Unbinder {
  private AccountHoldCreditCardFragment target;

  @UiThread
  public AccountHoldCreditCardFragment_ViewBinding(AccountHoldCreditCardFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks the id or the view there is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHoldCreditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field means a second call to unbind throws instead of running
    // again.
    this.target = null;

    target.container = null;
  }
}
