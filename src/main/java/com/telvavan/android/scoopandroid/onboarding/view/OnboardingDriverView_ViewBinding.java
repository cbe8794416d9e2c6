/*
 * Connects the driver-details form's views to an OnboardingDriverView and forwards their events to
 * it. The constructor finds each required view under the source and casts it into the target's
 * fields. It then attaches focus listeners, text watchers, a switch listener and debounced click
 * listeners that call back into the target. Each listened-to view and each watcher is also kept in
 * a field here, so unbind can detach exactly those listeners later. unbind nulls the target's
 * fields and every listener and can run only once; a second call throws. Both constructors are
 * marked to run on the UI thread.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class OnboardingDriverView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private OnboardingDriverView target;

  /**
   * Each view field holds the same View its listeners were attached to, so unbind can detach them
   * without searching the hierarchy again.
   */
  private View firstNameView;

  /**
   * The exact watcher instance is stored because removeTextChangedListener only removes the object
   * it is given; a new watcher would leave this one attached.
   */
  private TextWatcher firstNameTextWatcher;

  private View middleNameView;

  private TextWatcher middleNameTextWatcher;

  /**
   * Kept only so unbind can clear the checked-change listener; the typed switch itself lives in
   * the target's middleNameSwitch.
   */
  private View middleNameSwitchView;

  private View lastNameView;

  private TextWatcher lastNameTextWatcher;

  private View birthdateView;

  private TextWatcher birthdateTextWatcher;

  private View licenseView;

  private TextWatcher licenseTextWatcher;

  private View stateView;

  private TextWatcher stateTextWatcher;

  private View saveButtonView;

  private View cancelButtonView;

  @UiThread
  public OnboardingDriverView_ViewBinding(OnboardingDriverView target) {
    // Binds against the view's own hierarchy: the target is also the source searched for the ids.
    this(target, target);
  }

  @UiThread
  public OnboardingDriverView_ViewBinding(final OnboardingDriverView target, View source) {
    this.target = target;

    View view;
    TextWatcher watcher;
    // findRequiredView throws when the id is not under source, and the description names the field
    // and methods bound to it so the error points at them.
    view = Utils.findRequiredView(source, R.id.driver_info_first_name, "field 'firstNameText', method 'onFocusChanged', and method 'onTextChanged'");
    // castView fails with the same kind of message if the view is not an EditText.
    target.firstNameText = Utils.castView(view, R.id.driver_info_first_name, "field 'firstNameText'", EditText.class);
    firstNameView = view;
    // First name, last name, birthdate, license and state all share one onFocusChanged handler;
    // the focused view is passed on so the target can tell which field changed focus. Middle name
    // gets no focus listener.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChanged(focusedView, hasFocus);
      }
    });
    // Only onTextChanged is forwarded, with no arguments, so the target must read the fields
    // itself; it fires on every edit, including programmatic setText calls.
    watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    firstNameTextWatcher = watcher;
    ((TextView) view).addTextChangedListener(watcher);
    // Middle name gets a text watcher but no focus listener, unlike the other text fields.
    view = Utils.findRequiredView(source, R.id.driver_info_middle_name, "field 'middleNameText' and method 'onTextChanged'");
    target.middleNameText = Utils.castView(view, R.id.driver_info_middle_name, "field 'middleNameText'", EditText.class);
    middleNameView = view;
    watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    middleNameTextWatcher = watcher;
    ((TextView) view).addTextChangedListener(watcher);
    // The container is bound as a plain View with no listener, so unbind only has to null the
    // target field.
    target.middleNameContainer = Utils.findRequiredView(source, R.id.driver_info_middle_name_container, "field 'middleNameContainer'");
    view = Utils.findRequiredView(source, R.id.driver_middle_name_switch, "field 'middleNameSwitch' and method 'onMiddleNameSwitchCheckChanged'");
    target.middleNameSwitch = Utils.castView(view, R.id.driver_middle_name_switch, "field 'middleNameSwitch'", SwitchCompat.class);
    middleNameSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onMiddleNameSwitchCheckChanged();
      }
    });
    // Last name, birthdate, license and state below repeat the first-name pattern: a focus
    // listener, then a stored watcher that calls onTextChanged.
    view = Utils.findRequiredView(source, R.id.driver_info_last_name, "field 'lastNameText', method 'onFocusChanged', and method 'onTextChanged'");
    target.lastNameText = Utils.castView(view, R.id.driver_info_last_name, "field 'lastNameText'", EditText.class);
    lastNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChanged(focusedView, hasFocus);
      }
    });
    watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    lastNameTextWatcher = watcher;
    ((TextView) view).addTextChangedListener(watcher);
    view = Utils.findRequiredView(source, R.id.driver_info_birthdate, "field 'birthdateText', method 'onFocusChanged', and method 'onTextChanged'");
    target.birthdateText = Utils.castView(view, R.id.driver_info_birthdate, "field 'birthdateText'", EditText.class);
    birthdateView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChanged(focusedView, hasFocus);
      }
    });
    watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    birthdateTextWatcher = watcher;
    ((TextView) view).addTextChangedListener(watcher);
    view = Utils.findRequiredView(source, R.id.driver_info_license, "field 'licenseText', method 'onFocusChanged', and method 'onTextChanged'");
    target.licenseText = Utils.castView(view, R.id.driver_info_license, "field 'licenseText'", EditText.class);
    licenseView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChanged(focusedView, hasFocus);
      }
    });
    watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    licenseTextWatcher = watcher;
    ((TextView) view).addTextChangedListener(watcher);
    view = Utils.findRequiredView(source, R.id.driver_info_state, "field 'stateText', method 'onFocusChanged', and method 'onTextChanged'");
    target.stateText = Utils.castView(view, R.id.driver_info_state, "field 'stateText'", EditText.class);
    stateView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChanged(focusedView, hasFocus);
      }
    });
    watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    stateTextWatcher = watcher;
    ((TextView) view).addTextChangedListener(watcher);
    view = Utils.findRequiredView(source, R.id.driver_info_save_button, "field 'saveButton' and method 'onSaveButtonClick'");
    target.saveButton = Utils.castView(view, R.id.driver_info_save_button, "field 'saveButton'", ScoopButton.class);
    saveButtonView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable has run on the main thread, so
    // a fast double tap calls onSaveButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSaveButtonClick();
      }
    });
    // The cancel button is bound to a method only; the target has no field for it, so unbind only
    // clears its click listener.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy to a local, then null the field before clearing, so a repeated unbind fails at the null
    // check instead of working on released views.
    OnboardingDriverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view references; code in the target that reads these fields after unbind
    // will see null.
    target.firstNameText = null;
    target.middleNameText = null;
    target.middleNameContainer = null;
    target.middleNameSwitch = null;
    target.lastNameText = null;
    target.birthdateText = null;
    target.licenseText = null;
    target.stateText = null;
    target.saveButton = null;

    // Removes the exact watchers and focus listeners attached in the constructor before dropping
    // the stored references; the order per view does not matter, but the references must still be
    // set when this runs.
    firstNameView.setOnFocusChangeListener(null);
    ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
    firstNameTextWatcher = null;
    firstNameView = null;
    ((TextView) middleNameView).removeTextChangedListener(middleNameTextWatcher);
    middleNameTextWatcher = null;
    middleNameView = null;
    ((CompoundButton) middleNameSwitchView).setOnCheckedChangeListener(null);
    middleNameSwitchView = null;
    lastNameView.setOnFocusChangeListener(null);
    ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
    lastNameTextWatcher = null;
    lastNameView = null;
    birthdateView.setOnFocusChangeListener(null);
    ((TextView) birthdateView).removeTextChangedListener(birthdateTextWatcher);
    birthdateTextWatcher = null;
    birthdateView = null;
    licenseView.setOnFocusChangeListener(null);
    ((TextView) licenseView).removeTextChangedListener(licenseTextWatcher);
    licenseTextWatcher = null;
    licenseView = null;
    stateView.setOnFocusChangeListener(null);
    ((TextView) stateView).removeTextChangedListener(stateTextWatcher);
    stateTextWatcher = null;
    stateView = null;
    // Nulls both click listeners so pending or later clicks on the buttons no longer call the
    // target.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
