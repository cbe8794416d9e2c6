/*
 * Connects the fragment's five view fields to the views found by id under a given root view, then
 * clears them again on unbind. The constructor looks up each id and checks its type, failing if a
 * view is missing. unbind nulls the same fields and may be called only once.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class FeedbackTripCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private FeedbackTripCompleteFragment target;

  @UiThread
  public FeedbackTripCompleteFragment_ViewBinding(FeedbackTripCompleteFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.message, "field 'detail'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.giveFeedbackButton = Utils.findRequiredViewAsType(source, R.id.button_give_feedback, "field 'giveFeedbackButton'", ScoopButton.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.button_done, "field 'doneButton'", ScoopButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTripCompleteFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
    target.note = null;
    target.giveFeedbackButton = null;
    target.doneButton = null;
  }
}
