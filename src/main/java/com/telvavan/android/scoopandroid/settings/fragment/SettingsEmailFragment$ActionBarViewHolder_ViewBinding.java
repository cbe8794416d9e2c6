/*
 * Binds the action bar's clickable text and title views to
 * SettingsEmailFragment.ActionBarViewHolder, and clears them again on unbind. The constructor runs
 * on the UI thread and needs a source view that contains both ids.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsEmailFragment$ActionBarViewHolder_ViewBinding implements Unbinder {
  private SettingsEmailFragment.ActionBarViewHolder target;

  @UiThread
  public SettingsEmailFragment$ActionBarViewHolder_ViewBinding(
      SettingsEmailFragment.ActionBarViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error that findRequiredViewAsType raises if the id is
    // missing or the view is not a TextView.
    target.editDoneButton = Utils.findRequiredViewAsType(source, R.id.edit_action_bar_clickable_text, "field 'editDoneButton'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.edit_action_bar_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsEmailFragment.ActionBarViewHolder target = this.target;
    // A second unbind throws here instead of nulling fields on a holder this binding no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editDoneButton = null;
    target.title = null;
  }
}
