/*
 * Fills the view fields of a MatchedPassengersLayout from its view tree and wires its section
 * button to onSectionButtonClicked, then undoes both in unbind. The constructor must run before
 * the layout touches those fields. unbind may run only once per binding, since it clears the
 * stored target and throws if that target is already null.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class MatchedPassengersLayout_ViewBinding implements Unbinder {
  private MatchedPassengersLayout target;

  /**
   * Keeps the button itself so unbind can still detach its click listener after the target's
   * removeButton field has been nulled.
   */
  private View sectionButtonView;

  @UiThread
  public MatchedPassengersLayout_ViewBinding(MatchedPassengersLayout target) {
    // A custom layout is its own view root, so it serves both as the object receiving the fields
    // and as the tree searched for them.
    this(target, target);
  }

  @UiThread
  public MatchedPassengersLayout_ViewBinding(final MatchedPassengersLayout target, View source) {
    this.target = target;

    View view;
    target.sectionHeaderTextview = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'sectionHeaderTextview'", TextView.class);
    // Looked up once as a plain View because the same instance feeds both the removeButton field
    // and the click listener below; the message names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.btn_section, "field 'removeButton' and method 'onSectionButtonClicked'");
    target.removeButton = Utils.castView(view, R.id.btn_section, "field 'removeButton'", ScoopButton.class);
    sectionButtonView = view;
    // The debouncing listener drops a rapid repeat tap, so onSectionButtonClicked runs once per
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSectionButtonClicked();
      }
    });
    target.matchedPassenger1View = Utils.findRequiredViewAsType(source, R.id.matched_passenger_1_view, "field 'matchedPassenger1View'", MatchedPassengerView.class);
    target.matchedPassenger2View = Utils.findRequiredViewAsType(source, R.id.matched_passenger_2_view, "field 'matchedPassenger2View'", MatchedPassengerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedPassengersLayout target = this.target;
    // A second unbind fails here rather than repeating the cleanup on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionHeaderTextview = null;
    target.removeButton = null;
    target.matchedPassenger1View = null;
    target.matchedPassenger2View = null;

    // Removing the listener drops the anonymous class's reference to the target layout.
    sectionButtonView.setOnClickListener(null);
    sectionButtonView = null;
  }
}
