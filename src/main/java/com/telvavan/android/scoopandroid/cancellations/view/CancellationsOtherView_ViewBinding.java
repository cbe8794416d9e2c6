/*
 * Binds the title and edit text of a CancellationsOtherView to its fields by id under source, and
 * clears both on unbind.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class CancellationsOtherView_ViewBinding implements Unbinder {
  private CancellationsOtherView target;

  @UiThread
  public CancellationsOtherView_ViewBinding(CancellationsOtherView target) {
    this(target, target);
  }

  @UiThread
  public CancellationsOtherView_ViewBinding(CancellationsOtherView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.cancel_other_title, "field 'titleTextView'", TextView.class);
    // Both ids must exist under source with these types; otherwise binding fails immediately
    // instead of leaving a null field.
    target.cancelOtherEdittext = Utils.findRequiredViewAsType(source, R.id.cancel_other_edittext, "field 'cancelOtherEdittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationsOtherView target = this.target;
    // target is nulled just below, so any repeat unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.cancelOtherEdittext = null;
  }
}
