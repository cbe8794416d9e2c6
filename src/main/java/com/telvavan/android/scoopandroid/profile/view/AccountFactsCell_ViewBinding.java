/*
 * Connects the cell's two TextView fields to views found by id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the cell itself as the source. Because unbind
 * nulls the stored target first, a second unbind throws IllegalStateException.
 */
package com.telvavan.android.scoopandroid.profile.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AccountFactsCell_ViewBinding implements Unbinder {
  private AccountFactsCell target;

  @UiThread
  public AccountFactsCell_ViewBinding(AccountFactsCell target) {
    this(target, target);
  }

  @UiThread
  public AccountFactsCell_ViewBinding(AccountFactsCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // appears in that error message.
    target.accountFactText = Utils.findRequiredViewAsType(source, R.id.sp_community_profile_account_fact_text, "field 'accountFactText'", TextView.class);
    target.accountFactNumber = Utils.findRequiredViewAsType(source, R.id.sp_community_profile_account_fact_number, "field 'accountFactNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFactsCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountFactText = null;
    target.accountFactNumber = null;
  }
}
