/*
 * Binds AccountHoldActivity's container and toolbar fields to the views with those ids, looking
 * them up in the window's decor view unless another root is given; unbind nulls both fields.
 */
package com.telvavan.android.scoopandroid.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AccountHoldActivity_ViewBinding implements Unbinder {
  private AccountHoldActivity target;

  @UiThread
  public AccountHoldActivity_ViewBinding(AccountHoldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountHoldActivity_ViewBinding(AccountHoldActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.accountHoldContainer =
        Utils.findRequiredViewAsType(
            source, R.id.container_account_hold, "field 'accountHoldContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_account_hold, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHoldActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountHoldContainer = null;
    target.toolbar = null;
  }
}
