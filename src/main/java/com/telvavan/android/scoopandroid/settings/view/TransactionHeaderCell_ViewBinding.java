/*
 * Binds TransactionHeaderCell's four text views by id under the ButterKnife Unbinder contract, and
 * clears them in unbind.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TransactionHeaderCell_ViewBinding implements Unbinder {
  private TransactionHeaderCell target;

  @UiThread
  public TransactionHeaderCell_ViewBinding(TransactionHeaderCell target) {
    // Uses the cell itself as the root for id lookups.
    this(target, target);
  }

  @UiThread
  public TransactionHeaderCell_ViewBinding(TransactionHeaderCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not a TextView.
    target.dateRangeText = Utils.findRequiredViewAsType(source, R.id.header_transaction_date_range, "field 'dateRangeText'", TextView.class);
    target.balanceDate = Utils.findRequiredViewAsType(source, R.id.header_transaction_balance_date, "field 'balanceDate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_transaction_title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.header_transaction_amount, "field 'amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHeaderCell target = this.target;
    // unbind may run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the cell's references to its bound child views.
    target.dateRangeText = null;
    target.balanceDate = null;
    target.title = null;
    target.amount = null;
  }
}
