/*
 * Binds TransactionCell's six child views by id under the ButterKnife Unbinder contract, and
 * clears them again in unbind; the cell's onFinishInflate triggers it through ButterKnife.bind.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class TransactionCell_ViewBinding implements Unbinder {
  private TransactionCell target;

  @UiThread
  public TransactionCell_ViewBinding(TransactionCell target) {
    // Uses the cell as its own search root.
    this(target, target);
  }

  @UiThread
  public TransactionCell_ViewBinding(TransactionCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message, so the layout must contain all six ids.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.cell_transaction_date, "field 'dateText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.cell_transaction_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.cell_transaction_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.cell_transaction_subtitle, "field 'subtitle'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.cell_transaction_more, "field 'more'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.cell_transaction_amount, "field 'amountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionCell target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.more = null;
    target.amountText = null;
  }
}
