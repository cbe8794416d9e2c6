/*
 * Connects ErickaReferralView's edit field and apply button to its fields. It also wires the apply
 * and cancel buttons to debounced listeners that call onReferralSubmitted and onCancel.
 * ButterKnife.bind(this) in that view leads here, with the view serving as both target and source.
 * unbind clears both fields and detaches both listeners, and it may be called only once.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ErickaReferralView_ViewBinding implements Unbinder {
  private ErickaReferralView target;

  /**
   * Kept so that unbind can remove the listener. The cancel button has no field on the target, so
   * cancelButtonView is the only reference to it here.
   */
  private View applyButtonView;

  private View cancelButtonView;

  @UiThread
  public ErickaReferralView_ViewBinding(ErickaReferralView target) {
    this(target, target);
  }

  @UiThread
  public ErickaReferralView_ViewBinding(final ErickaReferralView target, View source) {
    this.target = target;

    View view;
    target.referralEdit = Utils.findRequiredViewAsType(source, R.id.post_signup_referral_edit, "field 'referralEdit'", EditText.class);
    // Found once and reused for both the field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.post_signup_referral_next_button, "field 'applyButton' and method 'onReferralSubmitted'");
    target.applyButton = Utils.castView(view, R.id.post_signup_referral_next_button, "field 'applyButton'", ScoopButton.class);
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferralSubmitted();
      }
    });
    // Required even though no field is bound: a layout without this id makes the constructor
    // throw.
    view = Utils.findRequiredView(source, R.id.post_signup_referral_cancel_button, "method 'onCancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErickaReferralView target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralEdit = null;
    target.applyButton = null;

    // Removing the listeners drops the references those anonymous listeners hold to the view.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
