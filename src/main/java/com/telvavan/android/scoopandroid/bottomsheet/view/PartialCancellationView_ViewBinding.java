/*
 * Assigns the four child views of a PartialCancellationView (amount, description, waived label,
 * next arrow) by id and nulls them again in unbind. Each lookup throws with the quoted field name
 * when the id is absent or the view has another type. A layout change therefore surfaces at
 * construction instead of as a later null pointer. unbind works once: the stored target is cleared
 * first, and a second call throws.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class PartialCancellationView_ViewBinding implements Unbinder {
  private PartialCancellationView target;

  @UiThread
  public PartialCancellationView_ViewBinding(PartialCancellationView target) {
    this(target, target);
  }

  @UiThread
  public PartialCancellationView_ViewBinding(PartialCancellationView target, View source) {
    this.target = target;

    target.creditTextView = Utils.findRequiredViewAsType(source, R.id.textview_credit, "field 'creditTextView'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.txt_partial_cancellation_description, "field 'description'", TextView.class);
    target.waivedTextView = Utils.findRequiredViewAsType(source, R.id.textview_credit_waived, "field 'waivedTextView'", TextView.class);
    target.nextArrow = Utils.findRequiredViewAsType(source, R.id.img_partial_cancellation_next_arrow, "field 'nextArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartialCancellationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditTextView = null;
    target.description = null;
    target.waivedTextView = null;
    target.nextArrow = null;
  }
}
