/*
 * Fills FaqCell's title field from the title id in the source view and nulls it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.telvavan.android.scoopandroid.widget.cell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class FaqCell_ViewBinding implements Unbinder {
  private FaqCell target;

  @UiThread
  public FaqCell_ViewBinding(FaqCell target) {
    this(target, target);
  }

  @UiThread
  public FaqCell_ViewBinding(FaqCell target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind throw.
    this.target = null;

    target.title = null;
  }
}
