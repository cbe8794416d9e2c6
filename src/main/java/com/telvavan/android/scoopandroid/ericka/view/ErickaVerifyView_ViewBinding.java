/*
 * Binds ErickaVerifyView's email text field and wires its "can't find" view to a debounced
 * listener that calls onCantFindVerifyClick. unbind nulls the field and detaches the listener. It
 * throws if called a second time.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class ErickaVerifyView_ViewBinding implements Unbinder {
  private ErickaVerifyView target;

  /**
   * The only reference to the "can't find" view, kept so that unbind can detach its listener.
   */
  private View cantFindView;

  @UiThread
  public ErickaVerifyView_ViewBinding(ErickaVerifyView target) {
    this(target, target);
  }

  @UiThread
  public ErickaVerifyView_ViewBinding(final ErickaVerifyView target, View source) {
    this.target = target;

    View view;
    target.emailText = Utils.findRequiredViewAsType(source, R.id.post_signup_verify_email, "field 'emailText'", TextView.class);
    // This view is required even though no field is bound: a missing id makes this constructor
    // throw.
    view = Utils.findRequiredView(source, R.id.post_signup_verify_cant_find, "method 'onCantFindVerifyClick'");
    cantFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCantFindVerifyClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErickaVerifyView target = this.target;
    // A cleared binding has a null target, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;

    // Detaching stops the view from holding the listener, which in turn holds the target.
    cantFindView.setOnClickListener(null);
    cantFindView = null;
  }
}
