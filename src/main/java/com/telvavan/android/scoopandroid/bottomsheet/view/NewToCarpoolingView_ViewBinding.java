/*
 * Sets and clears the single message TextView field of a NewToCarpoolingView. The lookup throws if
 * the layout lacks that id or holds a different view type, and unbind throws when called a second
 * time.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class NewToCarpoolingView_ViewBinding implements Unbinder {
  private NewToCarpoolingView target;

  @UiThread
  public NewToCarpoolingView_ViewBinding(NewToCarpoolingView target) {
    // The view is searched within itself because it inflated its own children.
    this(target, target);
  }

  @UiThread
  public NewToCarpoolingView_ViewBinding(NewToCarpoolingView target, View source) {
    this.target = target;

    target.newCarpoolerMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_new_carpooler_message, "field 'newCarpoolerMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewToCarpoolingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newCarpoolerMessageTextView = null;
  }
}
