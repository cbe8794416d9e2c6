/*
 * Collects a driver's vehicle during onboarding. Make and model come from a cursor-backed
 * autocomplete over a local vehicle database, the picked entry fills a year spinner, and color and
 * license plate are free text. Every change to these inputs builds a Vehicle from the widgets,
 * runs validate on it and updates whether the save button appears enabled. Saving either marks the
 * account as having no car, or clears that flag and then sends the vehicle to the accounts API; a
 * toast reports the outcome and the listener moves on only on success. Only the four-argument
 * constructor sets account, listener and the checkbox flag, and it sets them before init reads
 * them; the other constructors leave them at their defaults.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cursoradapter.widget.CursorAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.vehicledb.VehicleDBResult;
import com.telvavan.android.scoopandroid.model.vehicledb.VehicleDatabase;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Vehicle;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Arrays;
import java.util.Locale;

/**
 * The vehicle info view for onboarding.
 */
public class OnboardingVehicleView extends RelativeLayout
        implements AdapterView.OnItemClickListener, TextWatcher, AdapterView.OnItemSelectedListener {

    /**
     * Lower bound used by validate: a year of 1899 is rejected and 1900 passes.
     */
    private static final int MIN_VALID_VEHICLE_YEAR = 1900;
    /**
     * Plates shorter than this fail validate, so "AB" fails and "AB1" passes; the length is
     * measured before trimming.
     */
    private static final int MIN_LICENSE_PLATE_LENGTH = 3;

    /**
     * The bound fields below are filled by the generated binding when init calls ButterKnife.bind,
     * so they are null before that and again after unbind.
     */
    @BindView(R.id.car_info_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.car_info_title_container)
    View titleContainer;
    @BindView(R.id.car_info_autocomplete)
    AutoCompleteTextView vehicleAutocomplete;
    @BindView(R.id.car_info_year_picker)
    Spinner yearPicker;
    @BindView(R.id.car_info_color)
    EditText colorText;
    @BindView(R.id.car_info_license)
    EditText licenseText;
    @BindView(R.id.car_info_save_button)
    ScoopButton saveButton;
    @BindView(R.id.car_info_layout)
    LinearLayout carInfoLayout;
    @BindView(R.id.car_info_no_car_checkbox_container)
    View noCarCheckboxContainer;
    @BindView(R.id.car_info_no_car_checkbox)
    CheckBox noCarCheckbox;

    /**
     * Account whose vehicle prefills the form and receives the saved vehicle; null unless passed
     * to the four-argument constructor.
     */
    @Nullable
    private Account account;
    @NonNull
    private AccountsApi accountsApi = AccountShortcuts.accountsApi(Injector.appContainer);
    /**
     * Comes from the vehicle database and feeds the autocomplete; onItemClick reads the chosen row
     * from its cursor.
     */
    @Nullable
    private CursorAdapter cursorAdapter;
    /**
     * Database entry last picked from the drop down. It supplies make, model and year list, and is
     * set back to null when the typed text moves away from it, so that getVehicleFromUI falls back
     * to the account's vehicle.
     */
    @Nullable
    private VehicleDBResult result;
    @NonNull
    private VehicleDatabase db;
    /**
     * Receives cancel and next; onNextSelected is called only after a save succeeds.
     */
    @NonNull
    private AccountBaseFragment.CancelOrNextListener listener;
    @NonNull
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();
    /**
     * When true, the no-car checkbox container is shown and the title hidden; when false, the
     * reverse.
     */
    private boolean shouldShowNoCarCheckbox;

    public OnboardingVehicleView(Context context) {
        super(context);
        init(context);
    }

    public OnboardingVehicleView(Context context,
                                 @Nullable Account account,
                                 @NonNull AccountBaseFragment.CancelOrNextListener listener,
                                 boolean shouldShowNoCarCheckbox) {
        super(context);
        this.account = account;
        this.listener = listener;
        this.shouldShowNoCarCheckbox = shouldShowNoCarCheckbox;
        init(context);
    }

    public OnboardingVehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OnboardingVehicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OnboardingVehicleView(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Checking the box makes the save button appear enabled even with invalid vehicle fields, and
     * it hides the vehicle inputs.
     */
    @OnCheckedChanged(R.id.car_info_no_car_checkbox)
    public void noCarCheckChanged() {
        checkShouldEnableSaveButton();
        setHasCarUI();
    }

    @OnClick(R.id.car_info_cancel_button)
    public void onCancelClicked() {
        listener.onCancelSelected();
    }

    /**
     * Only focus gains are tracked, with one analytics event per field; losing focus sends
     * nothing.
     */
    @OnFocusChange({R.id.car_info_autocomplete, R.id.car_info_color, R.id.car_info_license})
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        int id = view.getId();
        if (id == R.id.car_info_autocomplete) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.vehicleAction.fieldFocus.vehicleModelEdit);
        } else if (id == R.id.car_info_color) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.vehicleAction.fieldFocus.vehicleColorEdit);
        } else if (id == R.id.car_info_license) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.vehicleAction.fieldFocus.vehicleLicenseEdit);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When a make and model is picked from the drop down (e.x. Honda Accord),
        // the year picker is filled with the years for that model (e.x. 1995, 1996, ...).

        result = VehicleDatabase.getResult(cursorAdapter.getCursor(), position);
        // Refilling the picker replaces its adapter, so any earlier year selection is dropped
        // before the save button state is rechecked.
        updateYearPicker(result);
        ViewUtils.hideKeyboard(getContext(), vehicleAutocomplete);
        checkShouldEnableSaveButton();
    }

    /**
     * Fires when the year changes; a selected year is what lets a vehicle pass the minimum year
     * check, so the button state is recomputed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        checkShouldEnableSaveButton();
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.vehicleAction.fieldFocus.vehicleYearEdit);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // We must override this but don't have any code to put in here.
    }

    /**
     * With the box checked, the vehicle fields are ignored. Otherwise validation runs again here
     * instead of relying on the button's look; an Invalid result shows its message as a toast, and
     * any other result sends the vehicle.
     */
    @OnClick(R.id.car_info_save_button)
    public void onSaveClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.vehicleAction.buttonPress.vehicleUpdate);
        ViewUtils.hideKeyboard(getContext(), findFocus());
        if (noCarCheckbox.isChecked()) {
            attemptSaveWithNoVehicle();
        } else {
            Vehicle vehicle = getVehicleFromUI();
            ValidationResult validationResult = validate(vehicle);
            if (validationResult == ValidationResult.Invalid) {
                Dialogs.toast(validationResult.getMessage());
            } else {
                attemptSaveVehicle(vehicle);
            }
        }
    }

    /**
     * The binding wires this to the color and license fields. The autocomplete uses its own
     * watcher, onTextChanged below.
     */
    @OnTextChanged({R.id.car_info_color, R.id.car_info_license})
    public void onTextChange() {
        checkShouldEnableSaveButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // We must override this but don't have any code to put in here.
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // We must override this but don't have any code to put in here.
    }

    // The user types into the `vehicleAutocomplete` AutoCompleteTextView text box,
    // which is then sent as a param to this method. If the text was edited rather
    // than filled in by a completion, clear the year options and the picked result.
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Lowercasing before the comparison means a change only in case, e.g. "Honda" to "honda",
        // does not clear the picked entry; trailing spaces are ignored too because of the trim.
        final String inputText = sequence.toString().toLowerCase(Locale.getDefault());
        if (!vehicleAutocomplete.isPerformingCompletion()
                && !TextUtils.equals(inputText.trim(), previousMakeAndModelText.trim())) {
            updateYearPicker(null); // null sets year options to empty
            result = null; // the user has typed in an unautocompleted entry (edge case)
        }
        // Stored already lowercased, so the next call compares two lowercased strings.
        previousMakeAndModelText = inputText;
    }

    /**
     * The account and the repository are updated only in onSuccess; a failure in either chained
     * call lands in onError, which shows a toast and hides the progress bar.
     */
    private void attemptSaveVehicle(@NonNull Vehicle vehicle) {
        startProgress();

        // flatMap chains the calls: sendVehicle runs only after setDoesNotHaveCar succeeds, and it
        // ignores the settings that call returns.
        accountManager.setDoesNotHaveCar(false)
                .flatMap(s -> sendVehicle(vehicle, s))
                .subscribe(new DisposableSingleObserver<Vehicle>() {
                    @Override
                    public void onSuccess(@NonNull Vehicle vehicle) {
                        // The vehicle returned by the API, not the one built from the form, is
                        // stored on the account and then passed to the repository.
                        account.setVehicle(vehicle);
                        Dialogs.toast(getContext().getString(R.string.ob_vehicle_saved));
                        stopProgress();
                        listener.onNextSelected();

                        Injector.appContainer.getGlobal()
                                .getRepository()
                                .getAccountRepository()
                                .updateAccount(account);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Dialogs.toast(getContext().getString(R.string.ob_vehicle_save_error));
                        stopProgress();
                    }
                });
    }

    /**
     * Does not show the progress bar, but both outcomes hide it. On success the timeline is
     * refreshed as a user-facing request before the listener moves on.
     */
    private void attemptSaveWithNoVehicle() {
        accountManager.setDoesNotHaveCar(true)
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onSuccess(@NonNull AccountSettings s) {
                        TimelineRepo.getInstance().refreshTimeline(ApiUtils.RequestVisibility.UserFacing);
                        Dialogs.toast(getContext().getString(R.string.ob_vehicle_saved));
                        stopProgress();
                        listener.onNextSelected();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Dialogs.toast(getContext().getString(R.string.ob_vehicle_cant_save_information));
                        stopProgress();
                    }
                });
    }

    /**
     * Builds a Vehicle from the current widgets and validates it. The button appears enabled when
     * that passes or when the no-car box is checked, e.g. empty fields with the box checked still
     * give the enabled look.
     */
    private void checkShouldEnableSaveButton() {
        boolean valid = validate(getVehicleFromUI()) == ValidationResult.Valid;
        saveButton.setAppearsEnabled(valid || noCarCheckbox.isChecked());
    }

    /**
     * Cached settings let the checkbox be set at once during init. Otherwise the settings are
     * refreshed and the box is set when they arrive; a failed refresh leaves the box as it was.
     */
    private void fetchDoesNotHaveCarSettings() {
        if (accountManager.getCachedAccountSettings() != null) {
            // setChecked fires noCarCheckChanged through the binding's listener when the state
            // actually changes, which also rechecks the save button.
            noCarCheckbox.setChecked(accountManager
                    .getCachedAccountSettings()
                    .getScheduling()
                    .getDoesNotHaveCar());
            setHasCarUI();
        } else {
            accountManager
                    .refreshAccountSettings()
                    .subscribe(new DisposableSingleObserver<AccountSettings>() {
                        @Override
                        public void onSuccess(@NonNull AccountSettings s) {
                            noCarCheckbox.setChecked(s.getScheduling().getDoesNotHaveCar());
                            setHasCarUI();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }
                    });
        }
    }

    // region vehicle model autocomplete

    @NonNull
    private String previousMakeAndModelText = "";

    // endregion

    @NonNull
    private Vehicle getVehicleFromUI() {
        // Reads every input without validating, so fields can come back unset; validate decides
        // whether the vehicle is usable.
        Vehicle vehicle = new Vehicle();

        if (result != null) {
            vehicle.setMake(result.getMake());
            vehicle.setModel(result.getModel());
        } else {
            // Without a picked result, the make and model are taken from the account's
            // vehicle only if the autocomplete text still shows that make and model.
            if (account != null && account.getVehicle() != null) {
                // Example: an account vehicle with make "Honda" and model "Civic" matches only
                // when the text is exactly "Honda Civic", with the same case and a single space.
                boolean makeAndModelVisible = vehicleAutocomplete.getText()
                        .toString()
                        .equals(account.getVehicle().getMake() + " " + account.getVehicle().getModel());
                if (makeAndModelVisible) {
                    vehicle.setMake(account.getVehicle().getMake());
                    vehicle.setModel(account.getVehicle().getModel());
                }
            }
        }

        // An empty or disabled picker has no selected item, so the year is left at the Vehicle's
        // default.
        if (yearPicker.getSelectedItem() != null) {
            vehicle.setYear(Integer.parseInt(yearPicker.getSelectedItem().toString()));
        }

        vehicle.setColor(colorText.getText().toString());

        // An empty plate is left unset on the vehicle instead of being set to an empty string.
        if (!TextUtils.isEmpty(licenseText.getText().toString())) {
            vehicle.setLicensePlate(licenseText.getText().toString());
        }

        return vehicle;
    }

    /**
     * Order matters here. Inflate and bind come before any bound view is used, the database is
     * created before its adapter is requested, and the text watcher is registered before
     * populateWithExistingData so that its setText reaches onTextChanged.
     */
    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_vehicle,
                this);
        ButterKnife.bind(this);

        db = new VehicleDatabase(context);
        noCarCheckboxContainer.setVisibility(shouldShowNoCarCheckbox ? VISIBLE : GONE);
        titleContainer.setVisibility(shouldShowNoCarCheckbox ? GONE : VISIBLE);

        // Registered directly rather than through the binding, as are the autocomplete's item
        // click and text listeners below.
        yearPicker.setOnItemSelectedListener(this);

        cursorAdapter = db.getAdapter();
        vehicleAutocomplete.setAdapter(cursorAdapter);
        vehicleAutocomplete.setOnItemClickListener(this);
        vehicleAutocomplete.addTextChangedListener(this);

        if (account != null) {
            populateWithExistingData(account.getVehicle());
        }
        fetchDoesNotHaveCarSettings();
    }

    private SingleSource<Vehicle> sendVehicle(Vehicle vehicle, AccountSettings ignored) {
        // Sends the vehicle with the account's bearer token, so account must be set before a save.
        return accountsApi.sendVehicle(account.getBearerToken(), vehicle);
    }

    /**
     * Step of MultiTargetFunction (case 2); does what sendVehicle does.
     */
    public static SingleSource<Vehicle> onTellTheApiAboutThisCar(OnboardingVehicleView view, Vehicle vehicle, AccountSettings accountSettings) {
        // Passes the settings through, even though sendVehicle does not use them.
        return view.sendVehicle(vehicle, accountSettings);
    }

    // region update ui

    private void populateWithExistingData(@Nullable Vehicle vehicle) {
        // Nothing is filled in unless the vehicle exists and has both make and model. Once past
        // these checks, color and plate are set even when no database entry matches.
        if (vehicle == null) {
            return;
        }

        if (TextUtils.isEmpty(vehicle.getMake()) || TextUtils.isEmpty(vehicle.getModel())) {
            return;
        }

        // The lookup is tried as stored first, then with the make uppercased, e.g. "bmw" is
        // retried as "BMW"; the model is never changed.
        VehicleDBResult result = db.getResultForMakeModel(vehicle.getMake(), vehicle.getModel());
        if (result == null) {
            result = db.getResultForMakeModel(vehicle.getMake().toUpperCase(Locale.getDefault()),
                    vehicle.getModel());
        }
        // With no match, the autocomplete and year picker are left as they are and the miss is
        // only logged.
        if (result == null) {
            ScoopLog.logError("Could not find vehicle in db");
        } else {
            this.result = result;

            // Setting this text fires onTextChanged, which sees text different from the last seen
            // text, empties the year picker and sets the result field back to null;
            // updateYearPicker on the next line refills the picker from the local lookup.
            vehicleAutocomplete.setText(
                    getContext().getString(R.string.ob_vehicle_make_and_model_autocomplete_format,
                            result.getMake(),
                            result.getModel()));
            updateYearPicker(result);
            // When `result` is populated, we can set the yearPicker text view to
            // the year associated with the vehicle when it was first fetched.
            // `setSelection()` takes in an int `position` argument, that's why we use
            // `Arrays.binarySearch()` to find the right year.
            int setPosition = Arrays.binarySearch(result.getYears(), Integer.toString(vehicle.getYear()));
            // binarySearch needs getYears to be in ascending order to find the year.
            yearPicker.setSelection(setPosition, false);
        }
        colorText.setText(vehicle.getColor());
        // Plates are shown in uppercase with a fixed locale, so the result does not depend on the
        // device's language.
        licenseText.setText(vehicle.getLicensePlate().toUpperCase(Locale.US));
    }

    private void setHasCarUI() {
        // Hides the vehicle inputs while the no-car box is checked.
        carInfoLayout.setVisibility(noCarCheckbox.isChecked() ? GONE : VISIBLE);
    }

    private void startProgress() {
        // The checks guard against views that the binding's unbind has nulled; the save button
        // itself is not changed here.
        if (progressBar != null && saveButton != null) {
            progressBar.setVisibility(VISIBLE);
        }
    }

    private void stopProgress() {
        if (progressBar != null && saveButton != null) {
            progressBar.setVisibility(GONE);
        }
    }

    private void updateYearPicker(@Nullable VehicleDBResult result) {
        // A null result gives an empty, disabled picker whose getSelectedItem is null, so no year
        // is read; otherwise the picker lists that entry's years and is enabled.
        String[] yearsArray = result != null ? result.getYears() : new String[]{};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, yearsArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearPicker.setAdapter(adapter);
        if (result == null) {
            this.yearPicker.setEnabled(false);
        } else {
            this.yearPicker.setEnabled(true);
        }
    }

    // endregion

    @NonNull
    private ValidationResult validate(@NonNull Vehicle vehicle) {
        // Checks run in a fixed order and the first failure's message is returned, e.g. a vehicle
        // with no model and no color reports only the make/model message.
        if (TextUtils.isEmpty(vehicle.getMake()) || TextUtils.isEmpty(vehicle.getModel())) {
            return ValidationResult.Invalid.withMessage(getContext().getString(R.string.ob_vehicle_invalid_make));
        }
        if (vehicle.getYear() < MIN_VALID_VEHICLE_YEAR) {
            return ValidationResult.Invalid.withMessage(getContext().getString(R.string.ob_vehicle_invalid_year));
        }
        // isEmpty catches a null or empty color, and the trim test catches a whitespace-only color
        // such as "  ".
        if (TextUtils.isEmpty(vehicle.getColor()) || vehicle.getColor().trim().length() <= 0) {
            return ValidationResult.Invalid.withMessage(getContext().getString(R.string.ob_vehicle_invalid_color));
        }
        // Length is checked before trimming, so " AB" (3 characters) passes both tests, while "
        // " passes the length test and then fails the trimmed one.
        if (vehicle.getLicensePlate().length() < MIN_LICENSE_PLATE_LENGTH
                || vehicle.getLicensePlate().trim().length() <= 0) {
            return ValidationResult.Invalid.withMessage(getContext().getString(R.string.ob_vehicle_invalid_license_plate));
        }

        return ValidationResult.Valid;
    }
}
