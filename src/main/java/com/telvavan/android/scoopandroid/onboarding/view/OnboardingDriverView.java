/*
 * Collects a driver's name, birthdate and license details in an onboarding form, checks them as
 * they change and hands a DriverInfo to a CancelOrNextListener. Each text change, middle-name
 * toggle or picked date rebuilds a DriverInfo from the fields and reruns validation to set the
 * save button's enabled look. attemptSave reads that look to decide whether to pass the driver on
 * directly or to re-validate and explain the problem. Only the account-taking constructor sets the
 * account and listener, and it assigns them before init so init can prefill first name, last name
 * and state.
 */
package com.telvavan.android.scoopandroid.onboarding.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.Validators;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.DriverInfo;

import java.util.HashMap;

/**
 * Driver information portion of the onboarding flow.
 */

public class OnboardingDriverView extends RelativeLayout {
  /**
   * Runs when a date is chosen in the birthdate picker. DatePicker months count from zero, so
   * month + 1 gives the calendar month. The text shows one date format to the user, while the tag
   * stores a second format, and only the tag is read as the birthdate.
   */
  private DatePickerDialog.OnDateSetListener datePickerDialogListener =
      new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
          birthdateText.setText(DateUtils.displayDateMDYY(year, month + 1, day));
          birthdateText.setTag(DateUtils.displayDateYYMMDD(year, month + 1, day));
          checkShouldEnableSaveButton();
        }
      };
  /**
   * Receives the finished DriverInfo or a cancel; only the account-taking constructor sets it.
   */
  private CancelOrNextListener listener;
  @Nullable
  private Account account;

  @BindView(5106) EditText firstNameText;
  @BindView(5107) EditText lastNameText;
  @BindView(5104) EditText birthdateText;
  @BindView(5109) EditText licenseText;
  @BindView(5113) EditText stateText;
  @BindView(5112) ScoopButton saveButton;
  @BindView(5110) EditText middleNameText;
  @BindView(5111) View middleNameContainer;
  @BindView(5114) SwitchCompat middleNameSwitch;

  public OnboardingDriverView(Context context) {
    super(context);
    init(context);
  }

  public OnboardingDriverView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public OnboardingDriverView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public OnboardingDriverView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    init(context);
  }

  /**
   * Make the driver view editable. If an account is provided, pre-populate the form with its
   * information.
   *
   * @param cancelOrNextListener Listener for view actions.
   */
  public OnboardingDriverView(@NonNull Context context, @Nullable Account account,
                              @NonNull CancelOrNextListener cancelOrNextListener) {
    super(context);
    this.account = account;
    this.listener = cancelOrNextListener;
    init(context);
  }

  /**
   * The button looks enabled only when validate passes and Validators.isDriversLicenseValid
   * accepts the license number for the entered state; a name or date failure dims it before the
   * license test runs.
   */
  private void checkShouldEnableSaveButton() {
    DriverInfo driver = getDriverInfoFromUI();
    if (validate(driver) != ValidationResult.Valid
        || !Validators.isDriversLicenseValid(driver.getLicenseNumber(), driver.getLicenseState())) {
      saveButton.setAppearsEnabled(false);
    } else {
      saveButton.setAppearsEnabled(true);
    }
  }

  /**
   * Builds a fresh DriverInfo from the current field contents on every call. The birthdate comes
   * from the field's tag, not its text, so it is null until a date has been picked.
   */
  private DriverInfo getDriverInfoFromUI() {
    String firstNameString = firstNameText.getText().toString();
    String middleNameString = middleNameText.getText().toString();
    String lastNameString = lastNameText.getText().toString();
    String licenseString = licenseText.getText().toString();
    String stateString = stateText.getText().toString();
    String birthdateString = (String) birthdateText.getTag();

    DriverInfo driver = new DriverInfo();
    driver.setFirstName(firstNameString);

    // A checked switch means the driver has no middle name, so any text left in the hidden middle
    // name field is ignored.
    if (middleNameSwitch.isChecked()) {
      driver.setHasNoMiddleName();
    } else {
      driver.setMiddleName(middleNameString);
    }

    driver.setLastName(lastNameString);
    driver.setBirthdate(birthdateString);
    driver.setLicenseState(stateString);
    // If setting the license fails, the error is logged with the entered value and the driver is
    // still returned, with its license number left as DriverInfo had it.
    try {
      driver.setLicenseNumber(licenseString);
    } catch (Exception e) {
      HashMap<String, String> data = new HashMap<>(1);
      data.put("license", licenseString);
      ScoopLog.logError("Error setting license number", e, data);
    }

    return driver;
  }

  private void init(@NonNull Context context) {
    // Inflation must come before bind so the bound ids exist among this view's children.
    LayoutInflater.from(context).inflate(R.layout.view_driver, this);

    ButterKnife.bind(this);

    // Hook up the birthday date picker.
    birthdateText.setOnClickListener(Dialogs.birthdateDialogClickListener(getContext(),
        datePickerDialogListener));
    birthdateText.setOnFocusChangeListener(Dialogs.birthdateDialogFocusListener(getContext(),
        datePickerDialogListener));
    // No keyboard input; the date comes from the picker.
    birthdateText.setInputType(InputType.TYPE_NULL);

    // The plain View constructors never set account, so they always stop here after logging, with
    // no prefill.
    if (account == null) {
      ScoopLog.logError("Account is null in OBDriverVC");
      return;
    }

    firstNameText.setText(account.getFirstName());
    if (!TextUtils.isEmpty(account.getLastName())) {
      lastNameText.setText(account.getLastName());
    }
    stateText.setText(account.getHomeAddress().getState());
  }

  /**
   * Checks the fields in a fixed order and returns the first failure with its message, so the user
   * sees one problem at a time. The middle name is checked only when the switch has not marked it
   * absent. The state must be exactly two characters: "CA" passes, while "Cal" and null fail. The
   * license is only checked for emptiness here; callers apply the stricter license test.
   */
  private ValidationResult validate(DriverInfo driver) {
    if (TextUtils.isEmpty(driver.getFirstName()) || TextUtils.isEmpty(driver.getLastName())) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_name));
    }
    if (!Validators.isNameValid(driver.getFirstName())) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_first_name));
    }
    if (!driver.hasNoMiddleName() && !Validators.isNameValid(driver.getMiddleName())) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_middle_name));
    }
    if (!Validators.isNameValid(driver.getLastName())) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_last_name));
    }
    if (!Validators.isBirthDateValid(driver.getBirthdate())) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_birthdate));
    }
    if (driver.getLicenseState() == null || driver.getLicenseState().length() != 2) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_state));
    }
    if (TextUtils.isEmpty(driver.getLicenseNumber())) {
      return ValidationResult.Invalid.withMessage(getContext().getString(R.string
          .ob_driver_invalid_license));
    }
    return ValidationResult.Valid;
  }

  @OnCheckedChanged(5114)
  public void onMiddleNameSwitchCheckChanged() {
    // Hiding the container when checked matches getDriverInfoFromUI ignoring that text; the save
    // state is rechecked because toggling can change validity.
    middleNameContainer.setVisibility(middleNameSwitch.isChecked()
        ? View.GONE : View.VISIBLE);
    checkShouldEnableSaveButton();
  }

  @OnClick(5112)
  public void onSaveButtonClick() {
    attemptSave();
  }

  /**
   * The button's look holds the result of the last validation, so when it looks enabled the driver
   * goes straight to the listener. Otherwise the form is re-validated: a field error shows a
   * toast, while a license that only fails isDriversLicenseValid gets a two-choice dialog whose
   * positive choice still proceeds. If both checks now pass, the driver proceeds too.
   */
  public void attemptSave() {
    ScoopAnalytics.getInstance()
        .sendTrackEvent(TrackEvent.driverAction.buttonPress.driverSubmit);
    DriverInfo driver = getDriverInfoFromUI();
    if (saveButton.appearsEnabled()) {
      listener.onNextSelected(driver);
    } else {
      ValidationResult validationResult = validate(driver);
      if (validationResult == ValidationResult.Invalid) {
        Dialogs.toast(validationResult.getMessage());
      } else if (!Validators.isDriversLicenseValid(driver.getLicenseNumber(),
          driver.getLicenseState())) {
        new Dialogs.ScoopDialogBuilder(getContext(), getContext()
            .getString(R.string.ob_driver_license_probably_invalid_title), Dialogs.DialogChoiceMode.TwoChoice)
            .setMessage(getContext().getString(R.string.ob_driver_license_probably_invalid_msg))
            .setOnPositiveClickListener(ignored -> listener.onNextSelected(driver))
            .build()
            .show();
      } else {
        listener.onNextSelected(driver);
      }
    }
  }

  /**
   * Every edit, including the middle name, reruns the full validation so the button's look stays
   * current.
   */
  @OnTextChanged ({5106, 5107, 5104, 5109, 5113, 5110})
  public void onTextChanged() {
    checkShouldEnableSaveButton();
  }

  @OnClick(4743)
  public void onCancelButtonClick() {
    listener.onCancelSelected();
  }

  @OnFocusChange ({5106, 5107, 5104, 5109, 5113})
  public void onFocusChanged(View view, boolean hasFocus) {
    // Only gaining focus is tracked. The middle name field is not among the watched ids, so it
    // sends no focus event.
    if (!hasFocus) {
      return;
    }

    int id = view.getId();
    if (id == R.id.driver_info_first_name) {
      ScoopAnalytics.getInstance()
          .sendTrackEvent(TrackEvent.driverAction.fieldFocus.driverFirstnameEdit);
    } else if (id == R.id.driver_info_last_name) {
      ScoopAnalytics.getInstance()
          .sendTrackEvent(TrackEvent.driverAction.fieldFocus.driverLastnameEdit);
    } else if (id == R.id.driver_info_birthdate) {
      ScoopAnalytics.getInstance()
          .sendTrackEvent(TrackEvent.driverAction.fieldFocus.driverBirthdateEdit);
    } else if (id == R.id.driver_info_license) {
      ScoopAnalytics.getInstance()
          .sendTrackEvent(TrackEvent.driverAction.fieldFocus.driverLicenseEdit);
    } else if (id == R.id.driver_info_state) {
      ScoopAnalytics.getInstance()
          .sendTrackEvent(TrackEvent.driverAction.fieldFocus.driverStateEdit);
    }
  }

  public interface CancelOrNextListener {
    void onNextSelected(DriverInfo driverInfo);

    void onCancelSelected();
  }
}
