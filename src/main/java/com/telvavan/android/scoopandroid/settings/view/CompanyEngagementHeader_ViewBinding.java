/*
 * Generated ButterKnife binder for CompanyEngagementHeader. It finds the close and add-company
 * views, stores them in the header's fields, and gives each one a click listener that calls the
 * matching header method. The views are also kept here so that unbind can remove those listeners
 * after clearing the header's fields.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class CompanyEngagementHeader_ViewBinding implements Unbinder {
  private CompanyEngagementHeader target;

  /**
   * Held only so unbind can detach the listener, because the header's own field is nulled first.
   */
  private View closeButtonView;

  private View addCompanyButtonView;

  @UiThread
  public CompanyEngagementHeader_ViewBinding(CompanyEngagementHeader target) {
    this(target, target);
  }

  @UiThread
  public CompanyEngagementHeader_ViewBinding(CompanyEngagementHeader target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClicked'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a quick double
    // tap does not call closePressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_company_button, "field 'addCompanyButton' and method 'onAddCompanyClicked'");
    target.addCompanyButton = Utils.castView(view, R.id.add_company_button, "field 'addCompanyButton'", ScoopButton.class);
    addCompanyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddCompanyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEngagementHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.addCompanyButton = null;

    // Removing the listeners stops the views from calling back into the header after unbinding.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    addCompanyButtonView.setOnClickListener(null);
    addCompanyButtonView = null;
  }
}
