/*
 * Wires AccountHoldRemediationListItemView by assigning its text, icon and checkbox fields by id.
 * Clicks on the text, the icon and the outer layout are routed to onItemClicked through debouncing
 * listeners. Each clicked view is kept so unbind can detach its listener and drop the field
 * references.
 */
package com.telvavan.android.scoopandroid.accountholds.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.telvavan.android.scoopandroid.R;

public class AccountHoldRemediationListItemView_ViewBinding implements Unbinder {
  private AccountHoldRemediationListItemView target;

  private View textViewClickTarget;

  private View iconClickTarget;

  private View layoutClickTarget;

  @UiThread
  public AccountHoldRemediationListItemView_ViewBinding(AccountHoldRemediationListItemView target) {
    this(target, target);
  }

  @UiThread
  public AccountHoldRemediationListItemView_ViewBinding(
      final AccountHoldRemediationListItemView target, View source) {
    this.target = target;

    View view;
    // The view found here serves both as the field and as a click target; the description string
    // names both uses in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.account_hold_remediation_text, "field 'textView' and method 'onItemClicked'");
    target.textView = Utils.castView(view, R.id.account_hold_remediation_text, "field 'textView'", TextView.class);
    textViewClickTarget = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_hold_remediation_icon, "field 'iconImageView' and method 'onItemClicked'");
    target.iconImageView = Utils.castView(view, R.id.account_hold_remediation_icon, "field 'iconImageView'", ImageView.class);
    iconClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    // The checkbox gets no click listener here; its changes go through the checked-change listener
    // set in updateIcon.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.account_hold_remediation_checkbox, "field 'checkbox'", MaterialCheckBox.class);
    // The outer layout has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.account_hold_remediation_layout, "method 'onItemClicked'");
    layoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHoldRemediationListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.iconImageView = null;
    target.checkbox = null;

    // Removing the listeners stops later clicks from calling into a target whose fields are
    // already null.
    textViewClickTarget.setOnClickListener(null);
    textViewClickTarget = null;
    iconClickTarget.setOnClickListener(null);
    iconClickTarget = null;
    layoutClickTarget.setOnClickListener(null);
    layoutClickTarget = null;
  }
}
