/*
 * Looks up the callout's text views, button and both arrows by id in the inflated layout, stores
 * them in its fields, and routes button clicks to dismissTapped. unbind() reverses this and can
 * run only once.
 */
package com.telvavan.android.scoopandroid.widget.view.callout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class ScoopPopUpCallout_ViewBinding implements Unbinder {
  private ScoopPopUpCallout target;

  /**
   * Kept separately so that unbind can still clear the click listener after the target's fields
   * are nulled.
   */
  private View calloutButtonView;

  @UiThread
  public ScoopPopUpCallout_ViewBinding(final ScoopPopUpCallout target, View source) {
    this.target = target;

    target.calloutText = Utils.findRequiredViewAsType(source, R.id.scoop_callout_main_text, "field 'calloutText'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.scoop_callout_button, "field 'calloutButton' and method 'dismissTapped'");
    target.calloutButton = Utils.castView(view, R.id.scoop_callout_button, "field 'calloutButton'", ScoopButton.class);
    calloutButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not fire dismissTapped twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissTapped();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.scoop_callout_text_title, "field 'titleText'", TextView.class);
    target.calloutArrowTop = Utils.findRequiredViewAsType(source, R.id.scoop_callout_arrow_top, "field 'calloutArrowTop'", ImageView.class);
    target.calloutArrowBottom = Utils.findRequiredViewAsType(source, R.id.scoop_callout_arrow_bottom, "field 'calloutArrowBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopPopUpCallout target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calloutText = null;
    target.calloutButton = null;
    target.titleText = null;
    target.calloutArrowTop = null;
    target.calloutArrowBottom = null;

    calloutButtonView.setOnClickListener(null);
    calloutButtonView = null;
  }
}
