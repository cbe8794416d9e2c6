/*
 * Connects the three child views of AccountHoldInformationView to its fields by id and clears them
 * again on unbind; ButterKnife.bind on the view creates this object with the view as both target
 * and source.
 */
package com.telvavan.android.scoopandroid.accountholds.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class AccountHoldInformationView_ViewBinding implements Unbinder {
  private AccountHoldInformationView target;

  @UiThread
  public AccountHoldInformationView_ViewBinding(AccountHoldInformationView target) {
    // The one-argument form searches for the ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public AccountHoldInformationView_ViewBinding(AccountHoldInformationView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another view type, so the
    // layout must contain all three.
    target.accountHoldTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_account_hold_title, "field 'accountHoldTitleTextView'", TextView.class);
    target.accountHoldDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_account_hold_description, "field 'accountHoldDescriptionTextView'", TextView.class);
    target.accountHoldIllustrationImageView = Utils.findRequiredViewAsType(source, R.id.img_account_hold_illustration, "field 'accountHoldIllustrationImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountHoldInformationView target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountHoldTitleTextView = null;
    target.accountHoldDescriptionTextView = null;
    target.accountHoldIllustrationImageView = null;
  }
}
