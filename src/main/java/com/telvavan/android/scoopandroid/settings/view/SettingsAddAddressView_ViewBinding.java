/*
 * Connects SettingsAddAddressView to its layout for ButterKnife. The constructor finds each view
 * by id in source, casts it to the field's type and stores it directly in the target's
 * package-private fields, then attaches click listeners that call the target's @OnClick methods.
 * Four views (the 'other' edit, radio button, layout and icon) all route to
 * selectOtherLabelRadioButton. Views that carry listeners are also kept in fields so that unbind
 * can detach them; unbind clears every binding and may run only once.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.registration.view.RegistrationAutocompleteView;
import com.telvavan.android.scoopandroid.widget.cell.SimpleAddressCell;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public class SettingsAddAddressView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private SettingsAddAddressView target;

  private View otherLabelEditView;

  private View otherRadioButtonView;

  private View saveButtonView;

  private View otherLayoutView;

  private View otherIconView;

  private View clearFormView;

  private View deleteView;

  @UiThread
  public SettingsAddAddressView_ViewBinding(SettingsAddAddressView target) {
    // Searches within the target itself, which suits SettingsAddAddressView because it inflates
    // its layout into itself.
    this(target, target);
  }

  @UiThread
  public SettingsAddAddressView_ViewBinding(final SettingsAddAddressView target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is absent from source, and the description string
    // names the field in that error.
    target.addAddressMain = Utils.findRequiredViewAsType(source, R.id.st_add_address_main, "field 'addAddressMain'", ConstraintLayout.class);
    target.displayAddressCell = Utils.findRequiredViewAsType(source, R.id.st_add_address_display_cell, "field 'displayAddressCell'", SimpleAddressCell.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.st_add_address_label_list, "field 'recyclerView'", RecyclerView.class);
    // Views that have both a field and a handler are looked up once, then cast separately, so a
    // single lookup serves both.
    view = Utils.findRequiredView(source, R.id.other_label_edit, "field 'otherLabelEdit' and method 'selectOtherLabelRadioButton'");
    target.otherLabelEdit = Utils.castView(view, R.id.other_label_edit, "field 'otherLabelEdit'", EditText.class);
    otherLabelEditView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherLabelRadioButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_label_radio_button, "field 'otherRadioButton' and method 'selectOtherLabelRadioButton'");
    target.otherRadioButton = Utils.castView(view, R.id.other_label_radio_button, "field 'otherRadioButton'", RadioButton.class);
    otherRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherLabelRadioButton();
      }
    });
    target.primaryAddressLabelNote = Utils.findRequiredViewAsType(source, R.id.st_add_address_primary_label_note, "field 'primaryAddressLabelNote'", TextView.class);
    target.addressCharacterLimitText = Utils.findRequiredViewAsType(source, R.id.st_add_address_character_limit, "field 'addressCharacterLimitText'", TextView.class);
    target.addAddressAutoComplete = Utils.findRequiredViewAsType(source, R.id.st_add_address_edit_autocomplete, "field 'addAddressAutoComplete'", ConstraintLayout.class);
    target.autocompleteList = Utils.findRequiredViewAsType(source, R.id.st_add_address_list, "field 'autocompleteList'", RegistrationAutocompleteView.class);
    target.autocompleteTextView = Utils.findRequiredViewAsType(source, R.id.st_add_address_autocomplete, "field 'autocompleteTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_add_address_save_button, "field 'saveButton' and method 'saveAddress'");
    target.saveButton = Utils.castView(view, R.id.st_add_address_save_button, "field 'saveButton'", ScoopButton.class);
    saveButtonView = view;
    // Save goes through the same debounce, so a fast double tap does not call saveAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
    // Uses plain findRequiredView with no cast because the field is typed as View.
    target.saveButtonGradient = Utils.findRequiredView(source, R.id.st_add_address_save_divider_gradient, "field 'saveButtonGradient'");
    target.deleteButtonGroup = Utils.findRequiredViewAsType(source, R.id.st_add_address_delete_button_group, "field 'deleteButtonGroup'", Group.class);
    target.labelListGroup = Utils.findRequiredViewAsType(source, R.id.st_add_address_label_list_group, "field 'labelListGroup'", Group.class);
    // These ids have no field on the target; only their listeners are bound, and the View is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.st_add_address_other_layout, "method 'selectOtherLabelRadioButton'");
    otherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherLabelRadioButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_icon, "method 'selectOtherLabelRadioButton'");
    otherIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectOtherLabelRadioButton();
      }
    });
    // The clear and delete controls are also handler-only bindings kept for unbind.
    view = Utils.findRequiredView(source, R.id.st_add_address_clear_form, "method 'clearForm'");
    clearFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearForm();
      }
    });
    view = Utils.findRequiredView(source, R.id.st_add_address_delete, "method 'deleteAddress'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAddAddressView target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to its views; any later use of these fields in the target will
    // throw NullPointerException.
    target.addAddressMain = null;
    target.displayAddressCell = null;
    target.recyclerView = null;
    target.otherLabelEdit = null;
    target.otherRadioButton = null;
    target.primaryAddressLabelNote = null;
    target.addressCharacterLimitText = null;
    target.addAddressAutoComplete = null;
    target.autocompleteList = null;
    target.autocompleteTextView = null;
    target.saveButton = null;
    target.saveButtonGradient = null;
    target.deleteButtonGroup = null;
    target.labelListGroup = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the target.
    otherLabelEditView.setOnClickListener(null);
    otherLabelEditView = null;
    otherRadioButtonView.setOnClickListener(null);
    otherRadioButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    otherLayoutView.setOnClickListener(null);
    otherLayoutView = null;
    otherIconView.setOnClickListener(null);
    otherIconView = null;
    clearFormView.setOnClickListener(null);
    clearFormView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
