/*
 * Fills the eight view fields of an AccountRow by looking up each id under a source view and
 * casting the result, then clears them again on unbind. Each binder serves one target and can be
 * unbound only once.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AccountRow_ViewBinding implements Unbinder {
  private AccountRow target;

  @UiThread
  public AccountRow_ViewBinding(AccountRow target) {
    // Uses the row itself as the root to search, which works because the row's layout was inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public AccountRow_ViewBinding(AccountRow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // quoted field name goes into that error message.
    target.profile = Utils.findRequiredViewAsType(source, R.id.feedback_row_profile, "field 'profile'", ImageView.class);
    target.starIndicator = Utils.findRequiredViewAsType(source, R.id.feedback_row_star_indicator, "field 'starIndicator'", ImageView.class);
    target.driverIndicator = Utils.findRequiredViewAsType(source, R.id.feedback_row_driver_indicator, "field 'driverIndicator'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.feedback_row_name, "field 'name'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.feedback_row_detail, "field 'company'", TextView.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.feedback_row_button1, "field 'button1'", ImageButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.feedback_row_button2, "field 'button2'", ImageButton.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.feedback_row_button3, "field 'button3'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRow target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.starIndicator = null;
    target.driverIndicator = null;
    target.name = null;
    target.company = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
  }
}
