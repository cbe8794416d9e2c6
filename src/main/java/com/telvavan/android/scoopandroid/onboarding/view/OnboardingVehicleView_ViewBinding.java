/*
 * Connects the views inflated for OnboardingVehicleView to its bound fields and annotated handler
 * methods, and undoes that wiring again. The constructor looks up each view by id, and Utils
 * raises an exception if a view is missing or of the wrong type. It then assigns the fields and
 * installs focus, text, click and checked listeners that call back into the target. It keeps its
 * own references to each view it listens on and to the two text watchers, so unbind can detach
 * exactly those listeners. unbind works once; a second call throws because target has already been
 * cleared.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * ButterKnife view binding for {@link OnboardingVehicleView}.
 */
public class OnboardingVehicleView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here is how a repeated unbind is detected.
     */
    private OnboardingVehicleView target;

    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View noCarCheckboxView;
    private View cancelButtonView;
    private View autocompleteView;

    private View colorView;

    /**
     * Kept because removeTextChangedListener needs the same instance that was added.
     */
    private TextWatcher colorTextWatcher;

    private View licenseView;

    private TextWatcher licenseTextWatcher;

    private View saveButtonView;
    @UiThread
    public OnboardingVehicleView_ViewBinding(OnboardingVehicleView target) {
        // Uses the target view itself as the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public OnboardingVehicleView_ViewBinding(final OnboardingVehicleView target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and receives a listener.
        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.car_info_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.titleContainer = Utils.findRequiredView(source, R.id.car_info_title_container, "field 'titleContainer'");
        // The description string is used in the exception message if the view is missing or of the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.car_info_autocomplete, "field 'vehicleAutocomplete' and method 'onFocusChange'");
        target.vehicleAutocomplete = Utils.castView(view, R.id.car_info_autocomplete, "field 'vehicleAutocomplete'", AutoCompleteTextView.class);
        autocompleteView = view;
        // Focus changes on the autocomplete, color and license fields all go to the same
        // onFocusChange, which tells them apart by id.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.yearPicker = Utils.findRequiredViewAsType(source, R.id.car_info_year_picker, "field 'yearPicker'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.car_info_color, "field 'colorText', method 'onFocusChange', and method 'onTextChange'");
        target.colorText = Utils.castView(view, R.id.car_info_color, "field 'colorText'", EditText.class);
        colorView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // Only onTextChanged forwards; the other two callbacks do nothing. The autocomplete gets
        // no watcher here because the view registers itself as that field's TextWatcher in init.
        colorTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(colorTextWatcher);
        view = Utils.findRequiredView(source, R.id.car_info_license, "field 'licenseText', method 'onFocusChange', and method 'onTextChange'");
        target.licenseText = Utils.castView(view, R.id.car_info_license, "field 'licenseText'", EditText.class);
        licenseView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // A separate instance from the color watcher, so each can be removed from its own field.
        licenseTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(licenseTextWatcher);
        view = Utils.findRequiredView(source, R.id.car_info_save_button, "field 'saveButton' and method 'onSaveClicked'");
        target.saveButton = Utils.castView(view, R.id.car_info_save_button, "field 'saveButton'", ScoopButton.class);
        saveButtonView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a quick double tap calls onSaveClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
        target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
        target.noCarCheckboxContainer = Utils.findRequiredView(source, R.id.car_info_no_car_checkbox_container, "field 'noCarCheckboxContainer'");
        // The checked listener fires only on a real state change, including changes made in code
        // by setChecked, as in fetchDoesNotHaveCarSettings.
        view = Utils.findRequiredView(source, R.id.car_info_no_car_checkbox, "field 'noCarCheckbox' and method 'noCarCheckChanged'");
        target.noCarCheckbox = Utils.castView(view, R.id.car_info_no_car_checkbox, "field 'noCarCheckbox'", CheckBox.class);
        noCarCheckboxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.noCarCheckChanged();
            }
        });
        // The cancel button has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.car_info_cancel_button, "method 'onCancelClicked'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be nulled after this.target is set to null.
        OnboardingVehicleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the view's startProgress and stopProgress null checks skip
        // their work.
        target.progressBar = null;
        target.titleContainer = null;
        target.vehicleAutocomplete = null;
        target.yearPicker = null;
        target.colorText = null;
        target.licenseText = null;
        target.saveButton = null;
        target.carInfoLayout = null;
        target.noCarCheckboxContainer = null;
        target.noCarCheckbox = null;

        // Each listener is removed from the view it was set on before the reference to that view
        // is dropped.
        autocompleteView.setOnFocusChangeListener(null);
        autocompleteView = null;

        colorView.setOnFocusChangeListener(null);
        ((TextView) colorView).removeTextChangedListener(colorTextWatcher);
        colorTextWatcher = null;
        colorView = null;

        licenseView.setOnFocusChangeListener(null);
        ((TextView) licenseView).removeTextChangedListener(licenseTextWatcher);
        licenseTextWatcher = null;
        licenseView = null;

        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        ((CompoundButton) noCarCheckboxView).setOnCheckedChangeListener(null);
        noCarCheckboxView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
