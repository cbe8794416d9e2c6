/*
 * Looks up the four required children of SettingsCheckrResultView by id and stores them in its
 * fields; unbind clears them and throws if it is called twice. No click listeners are set here,
 * because the view sets its own.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsCheckrResultView_ViewBinding implements Unbinder {
  private SettingsCheckrResultView target;

  @UiThread
  public SettingsCheckrResultView_ViewBinding(SettingsCheckrResultView target) {
    // Searches the target's own view hierarchy for its children.
    this(target, target);
  }

  @UiThread
  public SettingsCheckrResultView_ViewBinding(SettingsCheckrResultView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.how_we_match_button, "field 'button'", ScoopButton.class);
    target.clearImage = Utils.findRequiredViewAsType(source, R.id.clear_image, "field 'clearImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsCheckrResultView target = this.target;
    // Throws on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
    target.button = null;
    target.clearImage = null;
  }
}
