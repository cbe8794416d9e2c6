package com.telvavan.android.scoopandroid.secondseating.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

/**
 * Sets SecondSeatingClosedDetailEntryView's text view from an id lookup and nulls it on unbind.
 * The one-argument constructor searches the target itself.
 */
public class SecondSeatingClosedDetailEntryView_ViewBinding implements Unbinder {
  private SecondSeatingClosedDetailEntryView target;

  @UiThread
  public SecondSeatingClosedDetailEntryView_ViewBinding(SecondSeatingClosedDetailEntryView target) {
    this(target, target);
  }

  @UiThread
  public SecondSeatingClosedDetailEntryView_ViewBinding(SecondSeatingClosedDetailEntryView target,
                                                        View source) {
    this.target = target;

    // Throws if the id is absent or the view found there is not a TextView.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.shortlist_closed_detail_entry_text, "field 'messageTextView'", TextView.class);
  }

  /**
   * The target is cleared before the field, so a repeated unbind throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingClosedDetailEntryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
