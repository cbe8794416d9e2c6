/*
 * Wires SettingsBillingView's views and tab clicks. The constructor finds each required child in
 * the source view and assigns it to the target's package-visible fields. It also attaches
 * debouncing click listeners to the history and payments tabs, which call historyPressed and
 * accountsPressed. unbind reverses this by clearing the fields and listeners, and it may run only
 * once per instance.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsBillingView_ViewBinding implements Unbinder {
  private SettingsBillingView target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View historyTabClickTarget;

  private View accountsTabClickTarget;

  @UiThread
  public SettingsBillingView_ViewBinding(SettingsBillingView target) {
    // Uses the target itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public SettingsBillingView_ViewBinding(final SettingsBillingView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in the error message.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.st_billing_tabs, "field 'tabsLayout'", LinearLayout.class);
    target.highlightsLayout = Utils.findRequiredViewAsType(source, R.id.st_billing_highlights, "field 'highlightsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.st_billing_history_tab, "field 'historyTab' and method 'historyPressed'");
    target.historyTab = Utils.castView(view, R.id.st_billing_history_tab, "field 'historyTab'", TextView.class);
    historyTabClickTarget = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a burst of
    // taps calls historyPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyPressed();
      }
    });
    target.historyTabHighlight = Utils.findRequiredView(source, R.id.st_billing_history_highlight, "field 'historyTabHighlight'");
    view = Utils.findRequiredView(source, R.id.st_billing_payments_tab, "field 'accountsTab' and method 'accountsPressed'");
    target.accountsTab = Utils.castView(view, R.id.st_billing_payments_tab, "field 'accountsTab'", TextView.class);
    accountsTabClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountsPressed();
      }
    });
    target.accountsTabHighlight = Utils.findRequiredView(source, R.id.st_billing_accounts_highlight, "field 'accountsTabHighlight'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsBillingView target = this.target;
    // A second call throws instead of doing nothing, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsLayout = null;
    target.highlightsLayout = null;
    target.historyTab = null;
    target.historyTabHighlight = null;
    target.accountsTab = null;
    target.accountsTabHighlight = null;
    target.container = null;

    // Listeners are removed through the saved views, since the target's fields are already null by
    // this point.
    historyTabClickTarget.setOnClickListener(null);
    historyTabClickTarget = null;
    accountsTabClickTarget.setOnClickListener(null);
    accountsTabClickTarget = null;
  }
}
