/*
 * Binds the fields of RegistrationProfileView to child views found by id and wires its annotated
 * handlers: focus and text changes on the email and name fields, and clicks on the photo target.
 * The three views and two text watchers are also kept here, because unbind clears the target's
 * fields first and still needs these references to detach the listeners. One instance serves one
 * target, and unbind may run only once.
 */
package com.telvavan.android.scoopandroid.registration.mvp.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class RegistrationProfileView_ViewBinding implements Unbinder {
  private RegistrationProfileView target;

  /**
   * Copies of the views that carry listeners, held separately from the target's fields.
   */
  private View emailView;
  private TextWatcher emailTextWatcher;
  private View nameView;
  private TextWatcher nameTextWatcher;
  private View photoClickView;

  @UiThread
  public RegistrationProfileView_ViewBinding(RegistrationProfileView target) {
    this(target, target);
  }

  @UiThread
  public RegistrationProfileView_ViewBinding(final RegistrationProfileView target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both handlers, and the message names all three, so a missing
    // view is reported against each of them.
    view = Utils.findRequiredView(source, R.id.ac_profile_email_edit, "field 'etEmail', method 'onFocusEmail', and method 'onEmailChanged'");
    // castView checks that the found view really is an EditText before it is stored.
    target.etEmail = Utils.castView(view, R.id.ac_profile_email_edit, "field 'etEmail'", EditText.class);
    emailView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The focus flag is not passed on; onFocusEmail reads isFocused itself.
        target.onFocusEmail();
      }
    });
    // Only onTextChanged forwards, so the target hears of the change before afterTextChanged runs;
    // the watcher is kept so unbind can remove this exact instance.
    emailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    view = Utils.findRequiredView(source, R.id.ac_profile_name_edit, "field 'etName', method 'onFocusName', and method 'onNameTextChanged'");
    target.etName = Utils.castView(view, R.id.ac_profile_name_edit, "field 'etName'", EditText.class);
    nameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // As with email, the gained-or-lost flag is dropped.
        target.onFocusName();
      }
    });
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    // Views without handlers are looked up and type-checked in one step.
    target.addPhotoText = Utils.findRequiredViewAsType(source, R.id.ac_profile_add_photo_text, "field 'addPhotoText'", TextView.class);
    target.overlayText = Utils.findRequiredViewAsType(source, R.id.ac_profile_image_view_overlay_text, "field 'overlayText'", TextView.class);
    target.profileImageOverlay = Utils.findRequiredViewAsType(source, R.id.ac_profile_image_view_overlay, "field 'profileImageOverlay'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.ac_profile_image_view, "field 'profileImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_profile_photo_click_target, "field 'profilePhotoClickTarget' and method 'profilePhotoClicked'");
    target.profilePhotoClickTarget = view;
    photoClickView = view;
    // The debouncing listener drops extra clicks arriving in quick succession, so rapid taps call
    // profilePhotoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profilePhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationProfileView target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etName = null;
    target.addPhotoText = null;
    target.overlayText = null;
    target.profileImageOverlay = null;
    target.profileImage = null;
    target.profilePhotoClickTarget = null;

    // Listeners are detached through the saved views, since the target's fields were nulled above.
    emailView.setOnFocusChangeListener(null);
    ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
    emailTextWatcher = null;
    emailView = null;
    nameView.setOnFocusChangeListener(null);
    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;
    // Clearing the click listener means a tap after unbind does nothing instead of reaching a
    // detached target.
    photoClickView.setOnClickListener(null);
    photoClickView = null;
  }
}
