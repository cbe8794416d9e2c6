/*
 * Binds the title text view of a CancellationsPlansChangedView to its field by id under source,
 * and sets it to null on unbind.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationsPlansChangedView_ViewBinding implements Unbinder {
  private CancellationsPlansChangedView target;

  @UiThread
  public CancellationsPlansChangedView_ViewBinding(CancellationsPlansChangedView target) {
    // The view serves as its own source, so the layout must already be inflated into it.
    this(target, target);
  }

  @UiThread
  public CancellationsPlansChangedView_ViewBinding(CancellationsPlansChangedView target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.cancel_plans_changed_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationsPlansChangedView target = this.target;
    // Throws on a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
