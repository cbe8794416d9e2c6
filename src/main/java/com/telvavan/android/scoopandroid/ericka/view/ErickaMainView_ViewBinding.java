/*
 * Connects the views of an ErickaMainView layout to that view's fields and click methods, and
 * later undoes the connection. The two-argument constructor looks up each required view under a
 * source view and casts it to the field's type. It then wires six views to debounced click
 * listeners that call onVerify, onFAQ, onReferral, onSchedule, onInvite and onClose on the target.
 * The one-argument form uses the target itself as the source. unbind may run only once: it nulls
 * the target's view fields and removes all six listeners.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ErickaMainView_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as cleared, and that is what makes a
   * second unbind call throw.
   */
  private ErickaMainView target;

  /**
   * Each of these view fields keeps a clicked view so that unbind can later remove its listener.
   */
  private View verifyCellView;

  private View faqCellView;

  private View referralCellView;

  private View scheduleButtonView;

  private View inviteButtonView;

  /**
   * The target has no field for the close view, so this is the only reference to it that unbind
   * can use.
   */
  private View closeView;

  @UiThread
  public ErickaMainView_ViewBinding(ErickaMainView target) {
    // Looks the views up inside the target itself, which fits a target that has already inflated
    // its layout into itself.
    this(target, target);
  }

  @UiThread
  public ErickaMainView_ViewBinding(final ErickaMainView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted text names the field in that error.
    target.speechTitle = Utils.findRequiredViewAsType(source, R.id.post_signup_speech_title, "field 'speechTitle'", TextView.class);
    target.verifyDivider = Utils.findRequiredView(source, R.id.post_signup_verify_divider, "field 'verifyDivider'");
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.post_signup_verify_cell, "field 'verifyCell' and method 'onVerify'");
    target.verifyCell = Utils.castView(view, R.id.post_signup_verify_cell, "field 'verifyCell'", LinearLayout.class);
    verifyCellView = view;
    // The debouncing listener drops repeat taps that arrive before clicks are enabled again, so
    // one quick double tap calls onVerify only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerify();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_signup_faq_cell, "field 'faqCell' and method 'onFAQ'");
    target.faqCell = Utils.castView(view, R.id.post_signup_faq_cell, "field 'faqCell'", LinearLayout.class);
    faqCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFAQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_signup_referral_cell, "field 'referralCell' and method 'onReferral'");
    target.referralCell = Utils.castView(view, R.id.post_signup_referral_cell, "field 'referralCell'", LinearLayout.class);
    referralCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReferral();
      }
    });
    target.referralCompleteCell = Utils.findRequiredViewAsType(source, R.id.post_signup_referral_complete_cell, "field 'referralCompleteCell'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.schedule_button, "field 'scheduleButton' and method 'onSchedule'");
    target.scheduleButton = Utils.castView(view, R.id.schedule_button, "field 'scheduleButton'", ScoopButton.class);
    scheduleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_signup_invite_button, "field 'inviteButton' and method 'onInvite'");
    target.inviteButton = Utils.castView(view, R.id.post_signup_invite_button, "field 'inviteButton'", TextView.class);
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvite();
      }
    });
    target.inviteCell = Utils.findRequiredViewAsType(source, R.id.post_signup_invite_cell, "field 'inviteCell'", LinearLayout.class);
    target.carpoolCreditsImage = Utils.findRequiredViewAsType(source, R.id.post_signup_carpool_credits_image, "field 'carpoolCreditsImage'", ImageView.class);
    target.carpoolCreditsText = Utils.findRequiredViewAsType(source, R.id.post_signup_carpool_credits_text, "field 'carpoolCreditsText'", TextView.class);
    // This view only gets a listener. The description string names just the method, since no field
    // is bound.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErickaMainView target = this.target;
    // The check runs before anything is cleared, so a second call fails before it reaches the
    // listener fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speechTitle = null;
    target.verifyDivider = null;
    target.verifyCell = null;
    target.faqCell = null;
    target.referralCell = null;
    target.referralCompleteCell = null;
    target.scheduleButton = null;
    target.inviteButton = null;
    target.inviteCell = null;
    target.carpoolCreditsImage = null;
    target.carpoolCreditsText = null;

    // Each anonymous listener holds the target. Leaving the listeners attached would keep the
    // target reachable through these views.
    verifyCellView.setOnClickListener(null);
    verifyCellView = null;
    faqCellView.setOnClickListener(null);
    faqCellView = null;
    referralCellView.setOnClickListener(null);
    referralCellView = null;
    scheduleButtonView.setOnClickListener(null);
    scheduleButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
