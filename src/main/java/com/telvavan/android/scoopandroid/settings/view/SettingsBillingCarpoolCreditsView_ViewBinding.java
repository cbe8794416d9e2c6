/*
 * Wires the carpool credits view's annotated fields and click handlers to views found inside a
 * source view, and undoes that on unbind. The one-argument constructor uses the target itself as
 * the source. Each field is looked up by id and type, and a missing or mistyped view fails at bind
 * time rather than later. The get-more and invite buttons get listeners that forward to
 * getMoreClicked and inviteClicked, and unbind clears the fields and the listeners; a second
 * unbind throws.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsBillingCarpoolCreditsView_ViewBinding implements Unbinder {
  private SettingsBillingCarpoolCreditsView target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View getMoreButton;

  private View inviteButton;

  @UiThread
  public SettingsBillingCarpoolCreditsView_ViewBinding(SettingsBillingCarpoolCreditsView target) {
    this(target, target);
  }

  @UiThread
  public SettingsBillingCarpoolCreditsView_ViewBinding(final SettingsBillingCarpoolCreditsView target,
      View source) {
    this.target = target;

    View view;
    target.numberOfCreditsTextView = Utils.findRequiredViewAsType(source, R.id.carpool_credits_number_of_credits, "field 'numberOfCreditsTextView'", TextView.class);
    target.numberOfCreditsLabel = Utils.findRequiredViewAsType(source, R.id.carpool_credits_number_of_credits_label, "field 'numberOfCreditsLabel'", TextView.class);
    target.carpoolCreditsViewPager = Utils.findRequiredViewAsType(source, R.id.carpool_credits_view_pager, "field 'carpoolCreditsViewPager'", ViewPager.class);
    target.noCreditsLayout = Utils.findRequiredViewAsType(source, R.id.carpool_credits_no_credits_layout, "field 'noCreditsLayout'", LinearLayout.class);
    target.haveCreditsLayout = Utils.findRequiredViewAsType(source, R.id.carpool_credits_have_credits_layout, "field 'haveCreditsLayout'", LinearLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.carpool_credits_get_more_button, "method 'getMoreClicked'");
    getMoreButton = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap opens the referral screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.carpool_credits_invite_button, "method 'inviteClicked'");
    inviteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsBillingCarpoolCreditsView target = this.target;
    // Guards against a second unbind, since the target and button references are already null
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding counts as unbound even if a later step throws.
    this.target = null;

    target.numberOfCreditsTextView = null;
    target.numberOfCreditsLabel = null;
    target.carpoolCreditsViewPager = null;
    target.noCreditsLayout = null;
    target.haveCreditsLayout = null;
    target.errorContainer = null;

    getMoreButton.setOnClickListener(null);
    getMoreButton = null;
    inviteButton.setOnClickListener(null);
    inviteButton = null;
  }
}
