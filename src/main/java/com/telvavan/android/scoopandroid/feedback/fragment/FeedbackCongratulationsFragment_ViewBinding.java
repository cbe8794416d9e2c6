/*
 * Implements the ButterKnife Unbinder for FeedbackCongratulationsFragment. The constructor looks
 * up the four views in the inflated layout and stores them in the fragment's fields, and unbind
 * clears those fields again.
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

public class FeedbackCongratulationsFragment_ViewBinding implements Unbinder {
  private FeedbackCongratulationsFragment target;

  @UiThread
  public FeedbackCongratulationsFragment_ViewBinding(FeedbackCongratulationsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.dismissButton = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismissButton'", ScoopButton.class);
    target.scheduleButton = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'scheduleButton'", ScoopButton.class);
    target.learnButton = Utils.findRequiredViewAsType(source, R.id.learn, "field 'learnButton'", ScoopButton.class);
    target.thankThem = Utils.findRequiredViewAsType(source, R.id.thanks_main, "field 'thankThem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackCongratulationsFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissButton = null;
    target.scheduleButton = null;
    target.learnButton = null;
    target.thankThem = null;
  }
}
