/*
 * Connects a HowWeMatchView's five view fields to the children with the matching ids, and clears
 * them again on unbind. Creating the binding looks up every child at once. unbind nulls the fields
 * and may run only once per binding.
 */
package com.telvavan.android.scoopandroid.howwematch.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class HowWeMatchView_ViewBinding implements Unbinder {
  private HowWeMatchView target;

  @UiThread
  public HowWeMatchView_ViewBinding(HowWeMatchView target) {
    // With no separate source, the lookups search the target's own view tree.
    this(target, target);
  }

  @UiThread
  public HowWeMatchView_ViewBinding(HowWeMatchView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type, and fails naming the field
    // otherwise.
    target.stepText = Utils.findRequiredViewAsType(source, R.id.step, "field 'stepText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detailText'", TextView.class);
    target.thanksText = Utils.findRequiredViewAsType(source, R.id.thanks, "field 'thanksText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowWeMatchView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepText = null;
    target.titleText = null;
    target.image = null;
    target.detailText = null;
    target.thanksText = null;
  }
}
