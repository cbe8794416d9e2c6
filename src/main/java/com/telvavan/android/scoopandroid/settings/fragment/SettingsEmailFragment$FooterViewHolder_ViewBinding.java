/*
 * Binds the add-email footer to SettingsEmailFragment.FooterViewHolder: four required views go
 * onto the holder, and the cancel and save buttons get click listeners that call onCancelClicked
 * and onSaveClicked. The two button views are kept in this object, not on the holder, so that
 * unbind can detach those listeners. Unbind clears every reference it set and can run only once.
 */
package com.telvavan.android.scoopandroid.settings.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class SettingsEmailFragment$FooterViewHolder_ViewBinding implements Unbinder {
  private SettingsEmailFragment.FooterViewHolder target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; saveButtonView has the
   * same role.
   */
  private View cancelButtonView;

  private View saveButtonView;

  @UiThread
  public SettingsEmailFragment$FooterViewHolder_ViewBinding(
      final SettingsEmailFragment.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.settings_email_add_layout, "field 'addLayout'", LinearLayout.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.settings_email_add_text, "field 'addText'", TextView.class);
    target.addEditText = Utils.findRequiredViewAsType(source, R.id.settings_email_add_edit_text, "field 'addEditText'", EditText.class);
    target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.bottom_button_layout, "field 'bottomButtonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClicked'");
    cancelButtonView = view;
    // DebouncingOnClickListener ignores a second click that arrives in the same frame, so one
    // quick double tap on cancel calls onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClicked'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsEmailFragment.FooterViewHolder target = this.target;
    // this.target is already null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
    target.addText = null;
    target.addEditText = null;
    target.bottomButtonLayout = null;

    // Each listener captures target, so detaching it stops the button views from keeping the
    // holder reachable.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
