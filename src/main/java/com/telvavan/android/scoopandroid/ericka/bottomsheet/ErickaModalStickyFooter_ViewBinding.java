/*
 * Binds the sticky footer's main action button, carpool credits text and credits container from a
 * source view onto the target's fields, and sends main button taps to the target's click handler.
 * unbind() reverses all of this, so the binding can be used once and must not outlive the view.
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
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ErickaModalStickyFooter_ViewBinding implements Unbinder {
  private ErickaModalStickyFooter target;

  private View mainActionButtonView;

  @UiThread
  public ErickaModalStickyFooter_ViewBinding(ErickaModalStickyFooter target) {
    // Uses the target itself as the view to search, for when the footer is its own layout root.
    this(target, target);
  }

  @UiThread
  public ErickaModalStickyFooter_ViewBinding(final ErickaModalStickyFooter target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from source, naming both the field and
    // the handler that need it.
    view = Utils.findRequiredView(source, R.id.trip_bottom_sheet_button_main_action, "field 'mainActionButton' and method 'onMainActionButtonClicked'");
    target.mainActionButton = Utils.castView(view, R.id.trip_bottom_sheet_button_main_action, "field 'mainActionButton'", ScoopButton.class);
    mainActionButtonView = view;
    // The button is kept in mainActionButtonView so unbind can detach this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMainActionButtonClicked();
      }
    });
    target.carpoolCreditsTextView = Utils.findRequiredViewAsType(source, R.id.trip_bottom_sheet_textview_carpool_credits, "field 'carpoolCreditsTextView'", TextView.class);
    target.carpoolCreditsContainer = Utils.findRequiredViewAsType(source, R.id.trip_bottom_sheet_container_carpool_credits, "field 'carpoolCreditsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErickaModalStickyFooter target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainActionButton = null;
    target.carpoolCreditsTextView = null;
    target.carpoolCreditsContainer = null;

    // Removing the listener drops the anonymous class's reference to the footer held by the button
    // view.
    mainActionButtonView.setOnClickListener(null);
    mainActionButtonView = null;
  }
}
