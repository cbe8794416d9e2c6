/*
 * Connects an ErickaModalContent to the views of its inflated layout. The constructor looks up
 * each bound id under the source view and assigns the fields. It throws with a message naming the
 * field or method if a view is missing or of the wrong type. It also attaches
 * DebouncingOnClickListener handlers that call onClickVerify, onClickReferral and onClickFaq.
 * unbind reverses this by clearing the fields and removing the three listeners.
 */
package com.telvavan.android.scoopandroid.ericka.bottomsheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class ErickaModalContent_ViewBinding implements Unbinder {
  private ErickaModalContent target;

  private View verifyCellView;

  private View referralCellView;

  private View faqCellView;

  @UiThread
  public ErickaModalContent_ViewBinding(ErickaModalContent target) {
    // The view is its own layout root, so it serves as both the binding target and the source
    // searched for ids.
    this(target, target);
  }

  @UiThread
  public ErickaModalContent_ViewBinding(final ErickaModalContent target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.post_signup_verify_cell, "field 'verifyCell' and method 'onClickVerify'");
    target.verifyCell = Utils.castView(view, R.id.post_signup_verify_cell, "field 'verifyCell'", LinearLayout.class);
    // Each clickable view is kept in its own field so unbind can still detach the listener after
    // the target's fields are cleared.
    verifyCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_signup_referral_cell, "field 'referralCell' and method 'onClickReferral'");
    target.referralCell = Utils.castView(view, R.id.post_signup_referral_cell, "field 'referralCell'", LinearLayout.class);
    referralCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReferral();
      }
    });
    target.referralCompleteCell = Utils.findRequiredViewAsType(source, R.id.post_signup_referral_complete_cell, "field 'referralCompleteCell'", LinearLayout.class);
    target.speechTitle = Utils.findRequiredViewAsType(source, R.id.post_signup_speech_title, "field 'speechTitle'", TextView.class);
    // The divider only has its visibility toggled, so it is looked up as a plain View with no
    // cast.
    target.verifyDivider = Utils.findRequiredView(source, R.id.post_signup_verify_divider, "field 'verifyDivider'");
    view = Utils.findRequiredView(source, R.id.post_signup_faq_cell, "method 'onClickFaq'");
    faqCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErickaModalContent target = this.target;
    // Clearing target makes a second unbind throw, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCell = null;
    target.referralCell = null;
    target.referralCompleteCell = null;
    target.speechTitle = null;
    target.verifyDivider = null;

    verifyCellView.setOnClickListener(null);
    verifyCellView = null;
    referralCellView.setOnClickListener(null);
    referralCellView = null;
    faqCellView.setOnClickListener(null);
    faqCellView = null;
  }
}
