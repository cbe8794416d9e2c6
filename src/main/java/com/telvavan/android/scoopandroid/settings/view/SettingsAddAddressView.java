/*
 * Shows the settings screen for adding or editing a saved address, switching between an
 * autocomplete search panel and an edit panel that holds the address cell, the label list and the
 * save and delete buttons. The view model pushes an add/edit mode through an RxJava observer.
 * displayAddEditAddressMode sets up panels and listeners for that mode, and
 * updateViewFromDisplayMode toggles visibility and reports the resulting state back. A place
 * picked in the autocomplete list goes through onAddressSelected into onPlaceComplete, which
 * merges it into the view model's address copy and then either saves at once or returns to the
 * edit panel. Label choices from the list adapter and from the separate 'other' row both call
 * assignLabelToAddress, and saveAddress hands the typed 'other' text to the view model.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.registration.view.RegistrationAutocompleteView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SettingsAddAddressViewModel;
import com.telvavan.android.scoopandroid.settings.adapter.AddressLabelListAdapter;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.cell.SimpleAddressCell;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.AddressLabelType;
import com.telvavan.scoopapi.api.placesautocomplete.PlaceAutocomplete;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Call;

/**
 * Implements AutocompleteListener to receive picked places, and RadioButtonListener so the label
 * adapter can report row taps and its current selected position back here.
 */
public class SettingsAddAddressView extends RelativeLayout implements RegistrationAutocompleteView.AutocompleteListener, AddressLabelListAdapter.RadioButtonListener {
    private static final String TAG = SettingsAddAddressView.class.getSimpleName();
    @NonNull
    private SettingsAddAddressViewModel viewModel;
    /**
     * Last mode received from the view model; it is null until the first emission, and in that
     * case updateViewFromDisplayMode treats the screen like an add flow and keeps the cancel
     * button.
     */
    @Nullable
    SettingsAddAddressViewModel.AddEditAddressMode addEditAddressMode;

    @BindView(R.id.st_add_address_main)
    ConstraintLayout addAddressMain;
    @BindView(R.id.st_add_address_display_cell)
    SimpleAddressCell displayAddressCell;
    @BindView(R.id.st_add_address_label_list)
    RecyclerView recyclerView;
    @BindView(R.id.other_label_edit)
    EditText otherLabelEdit;
    @BindView(R.id.other_label_radio_button)
    RadioButton otherRadioButton;
    @BindView(R.id.st_add_address_primary_label_note)
    TextView primaryAddressLabelNote;
    @BindView(R.id.st_add_address_character_limit)
    TextView addressCharacterLimitText;

    @BindView(R.id.st_add_address_edit_autocomplete)
    ConstraintLayout addAddressAutoComplete;
    @BindView(R.id.st_add_address_list)
    RegistrationAutocompleteView autocompleteList;
    @BindView(R.id.st_add_address_autocomplete)
    EditText autocompleteTextView;

    @BindView(R.id.st_add_address_save_button)
    ScoopButton saveButton;
    @BindView(R.id.st_add_address_save_divider_gradient)
    View saveButtonGradient;

    @BindView(R.id.st_add_address_delete_button_group)
    Group deleteButtonGroup;
    @BindView(R.id.st_add_address_label_list_group)
    Group labelListGroup;

    /**
     * Set true only by the ADD mode; onPlaceComplete uses it to build the add-mode label list on
     * the first complete pick, then clears it so later picks skip the rebuild.
     */
    private boolean navigatedToAutocompleteScreenFromAddAddressButton;
    private Call<List<PlaceAutocomplete>> autocompleteCall;
    /**
     * Adapter row of the currently selected label, reported through setSelectedLabelPosition;
     * selectOtherLabelRadioButton uses it to untick that row's cell. It is 0 until the adapter
     * reports a position.
     */
    private int selectedLabelPosition;
    @Nullable
    private AddressLabelListAdapter adapter;

    /**
     * Each mode the view model emits reconfigures the whole screen; null emissions are ignored,
     * and errors or completion do nothing.
     */
    Observer<SettingsAddAddressViewModel.AddEditAddressMode> addEditAddressModeObserver = new Observer<SettingsAddAddressViewModel.AddEditAddressMode>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(SettingsAddAddressViewModel.AddEditAddressMode addEditAddressMode) {
            if (addEditAddressMode == null) return;
            displayAddEditAddressMode(addEditAddressMode);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Any non-null emission hides the keyboard; the wrapped Boolean itself is not inspected.
     */
    Observer<Consumable<Boolean>> hideSoftKeyboardObserver = new Observer<Consumable<Boolean>>() {
        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(Consumable<Boolean> hideSoftKeyboard) {
            if (hideSoftKeyboard == null) return;
            InputMethodManager
                    imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides using the search field's window token; flag 0 asks for no special hide
            // behaviour.
            imm.hideSoftInputFromWindow(autocompleteTextView.getWindowToken(), 0);
        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * When the user selects this edit text we set the 'other' radio button.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus hides the keyboard that editing the 'other' label had opened.
            if (v.hasFocus()) {
                selectOtherLabelRadioButton();
            } else {
                ViewUtils.hideKeyboard(getContext(), v);
            }
        }
    };

    /**
     * The view model must be assigned before inflation because init, reached through
     * onFinishInflate, subscribes to it.
     */
    public SettingsAddAddressView(@NonNull Context context, @NonNull SettingsAddAddressViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;

        LayoutInflater.from(context).inflate(R.layout.view_settings_add_address, this);

        // Called directly because this view is created in code, not inflated from XML, so the
        // inflater does not call it on this view; it runs the binding and init.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds through SettingsAddAddressView_ViewBinding, which fills the @BindView fields and
        // click handlers; init dereferences those fields, so it must run after this.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        displayAddressCell.hideDividerLine();
        // This default click only sends analytics; the EDIT_OTHER and EDIT_PRIMARY branches
        // replace the listener with one that opens autocomplete.
        displayAddressCell.setOnClickListener(v -> sendAddressEditUpdateEvent(v));

        autocompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
            // Focusing the search field while the edit panel is showing switches to the
            // autocomplete panel.
            if (hasFocus && addAddressAutoComplete.getVisibility() != View.VISIBLE) {
                updateViewFromDisplayMode(SettingsAddressController.ViewState.Autocomplete);
            }
        });

        viewModel.getAddEditAddressMode().subscribe(addEditAddressModeObserver);
        viewModel.getHideSoftKeyboard().subscribe(hideSoftKeyboardObserver);
    }

    /*
     * Entry points for AddressClickListener; each does what the matching click listener set on
     * the display address cell does.
     */

    static void openAutocompleteFromEditOther(SettingsAddAddressView addressView, View v) {
        addressView.openAutocompleteFromEditOther(v);
    }

    static void openAutocompleteFromEditPrimary(SettingsAddAddressView addressView, View v) {
        addressView.openAutocompleteFromEditPrimary(v);
    }

    static void sendAddressEditUpdateEvent(SettingsAddAddressView addressView, View v) {
        addressView.sendAddressEditUpdateEvent(v);
    }

    /**
     * Opens the autocomplete screen when the address cell is clicked while editing an 'other' address.
     */
    private void openAutocompleteFromEditOther(View v) {
        updateViewFromDisplayMode(SettingsAddressController.ViewState.Autocomplete);
    }

    /**
     * Opens the autocomplete screen when the address cell is clicked while editing the primary address.
     */
    private void openAutocompleteFromEditPrimary(View v) {
        updateViewFromDisplayMode(SettingsAddressController.ViewState.Autocomplete);
    }

    /**
     * Tracks a click on the address cell.
     */
    private void sendAddressEditUpdateEvent(View v) {
        // Nothing is sent when there is no address copy to read a label from.
        if (viewModel != null && viewModel.getCopyOfAddress() != null) {
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(TrackEvent.addressAction.buttonPress.addressEditUpdate(AddressLabelUtil.getLabel(viewModel.getCopyOfAddress())));
        }
    }

    /**
     * Merges the result with the current address.
     */
    private void onPlaceComplete(final Address newFutureLocation) {
        if (newFutureLocation == null) return;
        // An incomplete address clears the search text, shows a toast and leaves the user on the
        // autocomplete panel; nothing is merged.
        if (!newFutureLocation.isComplete()) {
            autocompleteTextView.setText("");
            Dialogs.toast(getContext().getString(R.string.ob_address_not_street));
        } else {
            autocompleteList.setVisibility(GONE);
            viewModel.mergeAddresses(newFutureLocation);
            // ADD_PRIMARY has no visible save button or label list, so the merged address is saved
            // immediately with an empty 'other' text.
            if (addEditAddressMode == SettingsAddAddressViewModel.AddEditAddressMode.ADD_PRIMARY) {
                viewModel.saveAddress("");
            } else {
                // In the other modes a complete pick counts as a change, so save is enabled and
                // the edit panel shows the new address.
                saveButton.setEnabled(true);
                displayAddressCell.display(newFutureLocation);
                autocompleteTextView.setText(newFutureLocation.displayString());
                updateViewFromDisplayMode(SettingsAddressController.ViewState.EditOrLabelSelect);

                if (navigatedToAutocompleteScreenFromAddAddressButton) {
                    setAddressLabelListAdapter(true);
                }
                navigatedToAutocompleteScreenFromAddAddressButton = false;
            }
        }
    }

    /**
     * Fetches the label types, passing isAddAddress through to the view model, then either builds
     * the adapter once (only when an address copy exists, so its current label can be preselected)
     * or swaps the new list into the existing adapter. With no adapter and no address copy,
     * nothing is shown.
     */
    private void setAddressLabelListAdapter(final Boolean isAddAddress) {
        List<AddressLabelType> addresses = viewModel.getAddressLabelTypesForRecyclerView(isAddAddress);
        if (adapter == null && viewModel.getCopyOfAddress() != null) {
            AddressLabelType selectedLabel = AddressLabelUtil.getAddressLabelType(viewModel.getCopyOfAddress());
            adapter = new AddressLabelListAdapter(addresses, selectedLabel, this, viewModel);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else if(adapter != null) {
            adapter.setAddresses(addresses);
        }
    }

    /**
     * Clears only the search text; the address already merged into the view model is unchanged.
     */
    @OnClick(R.id.st_add_address_clear_form)
    public void clearForm() {
        autocompleteTextView.setText("");
    }

    @OnClick(R.id.st_add_address_delete)
    public void deleteAddress() {
        if (viewModel != null) {
            // Shows the view model's delete dialog, and the analytics event is sent at that
            // moment, when the dialog opens.
            viewModel.onDeleteDialog().show();
            if(viewModel.getCopyOfAddress() != null) {
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.addressAction.buttonPress.editAddressDelete((AddressLabelUtil.getLabel(viewModel.getCopyOfAddress()))));
            }
        }
    }

    public void displayAddEditAddressMode(@NonNull SettingsAddAddressViewModel.AddEditAddressMode mode) {
        viewModel.setActionBarForAddEditAddress();
        // Stored before the switch because updateViewFromDisplayMode reads it to decide whether
        // the edit panel keeps a cancel button.
        this.addEditAddressMode = mode;

        switch (mode) {
            // ADD starts in autocomplete with save enabled and no delete; setting the flag makes
            // the first complete pick build the add-mode label list.
            case ADD:
                updateViewFromDisplayMode(SettingsAddressController.ViewState.Autocomplete);
                deleteButtonGroup.setVisibility(GONE);
                saveButton.setEnabled(true);
                otherLabelEdit.setOnFocusChangeListener(onFocusChangeListener);
                viewModel.setIsBackButtonVisible(false);
                navigatedToAutocompleteScreenFromAddAddressButton = true;
                displayAddressCell.showUpdateText(false);
                break;
            // EDIT_OTHER opens on the edit panel with save disabled until a new place, a different
            // label or 'other' is chosen, prefills the search field with the current address and
            // builds the edit-mode label list.
            case EDIT_OTHER:
                updateViewFromDisplayMode(SettingsAddressController.ViewState.EditOrLabelSelect);
                displayAddressCell.setOnClickListener(v -> openAutocompleteFromEditOther(v));
                saveButton.setEnabled(false);

                otherLabelEdit.setOnFocusChangeListener(onFocusChangeListener);
                displayAddressCell.display(viewModel.getCopyOfAddress());
                displayAddressCell.showUpdateText(true);
                if (viewModel.getCopyOfAddress() != null) {
                    autocompleteTextView.setText(viewModel.getCopyOfAddress().displayString());
                }
                //build the adapter
                setAddressLabelListAdapter(false);
                break;
            // EDIT_PRIMARY hides the label list group, delete and character limit and shows a
            // fixed note instead, with save disabled until a new place is picked.
            case EDIT_PRIMARY:
                updateViewFromDisplayMode(SettingsAddressController.ViewState.EditOrLabelSelect);
                displayAddressCell.setOnClickListener(v -> openAutocompleteFromEditPrimary(v));
                saveButton.setEnabled(false);
                deleteButtonGroup.setVisibility(GONE);
                labelListGroup.setVisibility(GONE);
                addressCharacterLimitText.setVisibility(GONE);
                primaryAddressLabelNote.setVisibility(VISIBLE);

                // The note text is set only when an address copy exists.
                if (viewModel.getCopyOfAddress() != null) {
                    primaryAddressLabelNote.setText(getResources().getString(R.string.st_address_primary_label_note));
                }

                displayAddressCell.display(viewModel.getCopyOfAddress());
                displayAddressCell.showUpdateText(true);
                break;
            // ADD_PRIMARY hides save entirely because onPlaceComplete saves as soon as a complete
            // place is picked.
            case ADD_PRIMARY:
                updateViewFromDisplayMode(SettingsAddressController.ViewState.Autocomplete);
                deleteButtonGroup.setVisibility(GONE);
                saveButton.setVisibility(GONE);
                labelListGroup.setVisibility(GONE);
                addressCharacterLimitText.setVisibility(GONE);
                viewModel.setIsBackButtonVisible(false);
                navigatedToAutocompleteScreenFromAddAddressButton = false;
                displayAddressCell.showUpdateText(false);
                break;
        }

    }

    @Override
    public void onAddressSelected(Address address, ProgressBar progressBar) {
        // The list is detached before the pick is handled; updateViewFromDisplayMode attaches it
        // again whenever the autocomplete panel is shown.
        autocompleteList.detach();
        ViewUtils.hideKeyboard(getContext(), autocompleteTextView);
        autocompleteList.setClickable(true);
        progressBar.setVisibility(View.GONE);
        onPlaceComplete(address);
    }

    @Override
    public void onAutocompleteEditFocusChange(boolean hasFocus) {

    }

    /**
     * previousSelectedPosition is -1 when no row was selected before this tap.
     */
    @Override
    public void recyclerViewItemClicked(@NonNull AddressLabelType addressLabel, int selectedRecyclerViewPosition, int previousSelectedPosition) {
        // Save is enabled only when the tapped label differs from the address's current label;
        // tapping the existing label leaves save as it was.
        if (viewModel.getCopyOfAddress() != null
                && AddressLabelUtil.getAddressLabelType(viewModel.getCopyOfAddress()) != addressLabel) {
            saveButton.setEnabled(true);
        }
        // The label is assigned and the 'other' radio is unticked even when the same row is tapped
        // again.
        viewModel.assignLabelToAddress(addressLabel);

        if (otherRadioButton.isChecked()) {
            otherRadioButton.setChecked(false);
        }
        if (recyclerView.getLayoutManager() != null) {
            // Same row tapped again: its radio is already ticked, so no cells are changed.
            if (selectedRecyclerViewPosition == previousSelectedPosition) return;
            // findViewByPosition returns null for rows not currently laid out, such as rows
            // scrolled off screen, and the null checks below skip those.
            AddressLabelCell previouslySelectedCell =
                    ((AddressLabelCell) recyclerView.getLayoutManager().findViewByPosition(previousSelectedPosition));

            if (previousSelectedPosition != -1 && previouslySelectedCell != null) {
                previouslySelectedCell.selectRadioButton(false);
            }
            AddressLabelCell addressLabelCell =
                    ((AddressLabelCell) recyclerView.getLayoutManager().findViewByPosition(selectedRecyclerViewPosition));

            if (addressLabelCell != null) {
                addressLabelCell.selectRadioButton(true);
            }
        }
    }

    @OnClick(R.id.st_add_address_save_button)
    public void saveAddress() {
        if (viewModel != null) {
            // The 'other' field text is passed whether or not the 'other' label is the selected
            // one.
            viewModel.saveAddress(otherLabelEdit.getText().toString());
        }
    }

    @Override
    public void setSelectedLabelPosition(int selectedLabelPosition) {
        // Called by the adapter when its selection changes; read by selectOtherLabelRadioButton.
        this.selectedLabelPosition = selectedLabelPosition;
    }

    /**
     * Selects the 'other' label and clears the selection in the label list.
     */
    @OnClick({R.id.st_add_address_other_layout, R.id.other_label_radio_button, R.id.other_label_edit, R.id.other_icon})
    public void selectOtherLabelRadioButton() {
        otherRadioButton.setChecked(true);
        if(adapter != null) {
            // A non-null adapter means setAddressLabelListAdapter has already set the layout
            // manager.
            AddressLabelCell previouslySelectedCell =
                    ((AddressLabelCell) recyclerView.getLayoutManager().findViewByPosition(selectedLabelPosition));

            if (previouslySelectedCell != null) {
                previouslySelectedCell.selectRadioButton(false);
            }
            // Clears the adapter's own selection as well as the visible cell's radio.
            adapter.resetSelection();
        }

        viewModel.assignLabelToAddress(AddressLabelType.Other);

        // Choosing 'other' enables save even when the address is already labelled Other.
        saveButton.setEnabled(true);
    }

    /**
     * Autocomplete hides the main panel and save, shows cancel instead of back, attaches the list
     * to the search field and focuses it; any other state shows the main panel, save and back.
     * Both branches report the resulting state to the view model.
     */
    public void updateViewFromDisplayMode(SettingsAddressController.ViewState viewState) {
        if (viewState == SettingsAddressController.ViewState.Autocomplete) {
            addAddressMain.setVisibility(View.GONE);
            addAddressAutoComplete.setVisibility(View.VISIBLE);
            saveButton.setVisibility(GONE);
            saveButtonGradient.setVisibility(GONE);
            viewModel.setIsCancelButtonVisible(true);
            viewModel.setIsBackButtonVisible(false);
            autocompleteList.attach(autocompleteTextView, this);
            autocompleteList.setVisibility(VISIBLE);
            // This can fire the focus listener set in init, which skips the switch because the
            // autocomplete panel is already visible.
            autocompleteTextView.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Forces the soft keyboard open for the search field that was just focused from code.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            viewModel.setViewState(SettingsAddressController.ViewState.Autocomplete);
        } else {
            // The edit modes show only back on the edit panel; the add modes, and a null mode,
            // keep cancel as well.
            if (addEditAddressMode == SettingsAddAddressViewModel.AddEditAddressMode.EDIT_OTHER ||
                    addEditAddressMode == SettingsAddAddressViewModel.AddEditAddressMode.EDIT_PRIMARY) {
                viewModel.setIsCancelButtonVisible(false);
            } else {
                viewModel.setIsCancelButtonVisible(true);
            }
            addAddressMain.setVisibility(View.VISIBLE);
            addAddressAutoComplete.setVisibility(GONE);
            viewModel.setIsBackButtonVisible(true);
            saveButton.setVisibility(VISIBLE);
            saveButtonGradient.setVisibility(VISIBLE);
            viewModel.setViewState(SettingsAddressController.ViewState.EditOrLabelSelect);
        }
    }
}
