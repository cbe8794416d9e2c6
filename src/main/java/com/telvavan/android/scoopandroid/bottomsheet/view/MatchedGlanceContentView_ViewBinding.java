/*
 * Assigns the date, status, main message and user image views of a MatchedGlanceContentView by
 * resource id, and nulls them on unbind so the binding no longer holds them.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.MatchedGlanceViewUserImageLayout;

public class MatchedGlanceContentView_ViewBinding implements Unbinder {
  private MatchedGlanceContentView target;

  @UiThread
  public MatchedGlanceContentView_ViewBinding(MatchedGlanceContentView target) {
    // Uses the view as its own search root, matching the inflate-then-bind order of its
    // constructors.
    this(target, target);
  }

  @UiThread
  public MatchedGlanceContentView_ViewBinding(MatchedGlanceContentView target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, with the quoted field name in the message.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.textview_date, "field 'dateTextView'", TextView.class);
    target.matchStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_match_status, "field 'matchStatusTextView'", TextView.class);
    target.mainMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_main_info, "field 'mainMessageTextView'", TextView.class);
    target.userImageLayout = Utils.findRequiredViewAsType(source, R.id.user_image_layout, "field 'userImageLayout'", MatchedGlanceViewUserImageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedGlanceContentView target = this.target;
    // Repeat calls fail here, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.matchStatusTextView = null;
    target.mainMessageTextView = null;
    target.userImageLayout = null;
  }
}
