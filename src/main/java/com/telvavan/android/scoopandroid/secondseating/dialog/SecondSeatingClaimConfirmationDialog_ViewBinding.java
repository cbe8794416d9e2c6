/*
 * Connects SecondSeatingClaimConfirmationDialog's annotated fields and its button handler to views
 * in the dialog's layout, and undoes that link in unbind. Each field is looked up by id and type,
 * which fails with an IllegalStateException if the layout lacks the view or it has another type.
 * The button gets a click listener that calls viewTripDetailsClicked. unbind clears every field
 * and the listener, and it can run only once per binding.
 */
package com.telvavan.android.scoopandroid.secondseating.dialog;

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

public class SecondSeatingClaimConfirmationDialog_ViewBinding implements Unbinder {
  private SecondSeatingClaimConfirmationDialog target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View tripDetailsButtonView;

  @UiThread
  public SecondSeatingClaimConfirmationDialog_ViewBinding(SecondSeatingClaimConfirmationDialog target) {
    // With no root given, lookups search the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondSeatingClaimConfirmationDialog_ViewBinding(final SecondSeatingClaimConfirmationDialog target,
      View source) {
    this.target = target;

    View view;
    target.profileImageOne = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_profile_image_one, "field 'profileImageOne'", ImageView.class);
    target.nameTextOne = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_name_text_one, "field 'nameTextOne'", TextView.class);
    target.companyTextOne = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_company_text_one, "field 'companyTextOne'", TextView.class);
    target.profileLayoutTwo = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_profile_layout_two, "field 'profileLayoutTwo'", LinearLayout.class);
    target.profileImageTwo = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_profile_image_two, "field 'profileImageTwo'", ImageView.class);
    target.nameTextTwo = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_name_text_two, "field 'nameTextTwo'", TextView.class);
    target.companyTextTwo = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_company_text_two, "field 'companyTextTwo'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_title_text, "field 'titleText'", TextView.class);
    target.accountFactText = Utils.findRequiredViewAsType(source, R.id.ss_claim_confirmation_account_fact_text, "field 'accountFactText'", TextView.class);
    // The button itself is not stored on the dialog; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ss_claim_confirmation_button, "method 'viewTripDetailsClicked'");
    tripDetailsButtonView = view;
    // DebouncingOnClickListener suppresses taps that follow each other in quick succession, so one
    // rapid double tap does not call viewTripDetailsClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewTripDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSeatingClaimConfirmationDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageOne = null;
    target.nameTextOne = null;
    target.companyTextOne = null;
    target.profileLayoutTwo = null;
    target.profileImageTwo = null;
    target.nameTextTwo = null;
    target.companyTextTwo = null;
    target.titleText = null;
    target.accountFactText = null;

    tripDetailsButtonView.setOnClickListener(null);
    tripDetailsButtonView = null;
  }
}
