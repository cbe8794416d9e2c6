/*
 * Connects a SettingsBillingHistoryView to its layout. The constructor finds each required child
 * under a source view and stores it in the target's fields. It also attaches debouncing click
 * listeners that call newerPressed on the left button and olderPressed on the right. unbind
 * reverses this by nulling the target's fields and detaching both listeners; it may run only once
 * per binding, and a second call throws.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsBillingHistoryView_ViewBinding implements Unbinder {
  private SettingsBillingHistoryView target;

  /**
   * The two clickable views are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View rightButtonView;

  private View leftButtonView;

  @UiThread
  public SettingsBillingHistoryView_ViewBinding(SettingsBillingHistoryView target) {
    // Uses the view itself as the root that is searched for the child ids.
    this(target, target);
  }

  @UiThread
  public SettingsBillingHistoryView_ViewBinding(final SettingsBillingHistoryView target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.cashOutButton = Utils.findRequiredViewAsType(source, R.id.stbh_cash_out_button, "field 'cashOutButton'", ScoopButton.class);
    target.negativeBalanceText = Utils.findRequiredViewAsType(source, R.id.stbh_negative, "field 'negativeBalanceText'", TextView.class);
    target.balanceAmountText = Utils.findRequiredViewAsType(source, R.id.stbh_balance, "field 'balanceAmountText'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressWheel, "field 'progress'", ProgressBar.class);
    target.transactionListView = Utils.findRequiredViewAsType(source, R.id.stbh_transaction_list, "field 'transactionListView'", ListView.class);
    // One lookup serves both the leftButton field and the newerPressed click, so its error text
    // names both.
    view = Utils.findRequiredView(source, R.id.stbh_left_button, "field 'leftButton' and method 'newerPressed'");
    target.leftButton = Utils.castView(view, R.id.stbh_left_button, "field 'leftButton'", ScoopButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newerPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.stbh_right_button, "field 'rightButton' and method 'olderPressed'");
    target.rightButton = Utils.castView(view, R.id.stbh_right_button, "field 'rightButton'", ScoopButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.olderPressed();
      }
    });
    target.companyEngagementHeader = Utils.findRequiredViewAsType(source, R.id.company_engagement_header, "field 'companyEngagementHeader'", CompanyEngagementHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsBillingHistoryView target = this.target;
    // Fails fast on a second unbind rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.cashOutButton = null;
    target.negativeBalanceText = null;
    target.balanceAmountText = null;
    target.progress = null;
    target.transactionListView = null;
    target.leftButton = null;
    target.rightButton = null;
    target.companyEngagementHeader = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer call into it.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
