/*
 * Collects a phone number and checks each keystroke against a US-number rule after stripping
 * everything but digits and '+'. The inflated binding holds the entry field, the error layout and
 * the next button. A formatting text watcher registered in init sets the button's enabled look and
 * clears the error once the input is valid. The presenter contract calls back in to show errors,
 * to block the button with a progress indicator while a code is sent, and to restore it from the
 * current text; adjustViewForViewLocation sets the background and analytics screen for each flow.
 */
package com.telvavan.android.scoopandroid.phoneverification.view

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.color.MaterialColors
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewRegistrationAccountPhoneBinding
import com.telvavan.android.scoopandroid.phoneverification.PhoneVerificationPresenterViewContract
import com.telvavan.android.scoopandroid.phoneverification.PhoneViewModel
import com.telvavan.android.scoopandroid.registration.view.RegistrationAccountInfoView
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scoopandroid.widget.ViewUtils
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scoopandroid.widget.view.ScoopButton
import com.telvavan.android.scooputils.ValidationResult
import com.telvavan.android.scooputils.Validators
import io.reactivex.Single

/**
 * View that asks the user for their phone number.
 */
class AccountPhoneView(context: Context?) :
    LinearLayout(context),
    PhoneVerificationPresenterViewContract.PhoneEntryViewInterface,
    RegistrationAccountInfoView.ACAccountInfoListener {
    override fun getView(): View = this

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; it is initialized before init runs, and the watcher registration there depends
     * on that.
     */
    val binding: ViewRegistrationAccountPhoneBinding =
        ViewRegistrationAccountPhoneBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var viewLocation: PhoneViewModel.ViewLocation? = null
    private var phoneNumber: String? = null

    /**
     * Formats input as the user types through the platform watcher, then reports whether the
     * digits-and-plus form passes the US check; for example "(555) 123-4567" is checked as
     * "5551234567".
     */
    class AccountPhoneTextWatcher(
        val isPhoneValid: (Boolean) -> Unit
    ) : PhoneNumberFormattingTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Keeps the platform's formatting behaviour; the validation below only reads the text.
            super.onTextChanged(charSequence, start, before, count)
            // Stripping with the same pattern as getPhone keeps the button's look in line with
            // what validate() later checks.
            isPhoneValid(
                Validators.isPhoneValidUSNumber(
                    charSequence?.replace(Regex("[^0-9+]"), "")
                )
            )
        }
    }

    override fun adjustViewForViewLocation(viewLocation: PhoneViewModel.ViewLocation) {
        this.viewLocation = viewLocation
        binding.acAccountDetail.text = context.getString(R.string.ac_account_phone_desc)

        // ACCOUNT_CREATION returns from the whole method before setBackgroundColor, so that flow
        // only gets the detail text; the other three use the theme's colorSurface, and only
        // SCHEDULING and PROFILE_SETTINGS also report an analytics screen.
        val backgroundColor = when (viewLocation) {
            // Account creation keeps the current background
            PhoneViewModel.ViewLocation.ACCOUNT_CREATION -> return
            PhoneViewModel.ViewLocation.SIGN_IN -> {
                R.attr.colorSurface
            }
            PhoneViewModel.ViewLocation.SCHEDULING -> {
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SchedulingPhoneVerificationNumberEnter)
                R.attr.colorSurface
            }
            PhoneViewModel.ViewLocation.PROFILE_SETTINGS -> {
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ProfilePhoneVerificationNumberEnter)
                R.attr.colorSurface
            }
        }

        // The value is a theme attribute, not a color, so MaterialColors resolves it against this
        // view's theme.
        setBackgroundColor(MaterialColors.getColor(this, backgroundColor))
    }

    /**
     * Runs after binding is inflated, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        binding.acPhoneEdit.addTextChangedListener(
            AccountPhoneTextWatcher { isPhoneValid ->
                if (isPhoneValid) {
                    // Only the valid branch clears the error; in the invalid branch any message
                    // set by showErrorState is left as it is.
                    binding.phoneTextLayout?.isErrorEnabled = false
                    binding.phoneEntryNextButton.setAppearsEnabled(true)
                } else {
                    binding.phoneEntryNextButton.setAppearsEnabled(false)
                }
            }
        )
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.acPhoneEdit.setText(phoneNumber)
        }
    }

    /**
     * Reads the phone property, which is getPhone(), so formatting characters never reach the
     * validator; the result is always a Single that is already complete.
     */
    override fun validate(): Single<ValidationResult> {
        return if (!Validators.isPhoneValidUSNumber(phone)) {
            val resource = context.getString(R.string.ac_account_invalid_phone)
            Single.just(ValidationResult.Invalid.withMessage(resource))
        } else {
            Single.just(ValidationResult.Valid)
        }
    }

    /**
     * Returns digits and '+' only; for example "+1 (555) 123-4567" gives "+15551234567", and an
     * empty field returns "" without running the regex.
     */
    override fun getPhone(): String {
        val phone = binding.acPhoneEdit.text.toString()
        return if (!TextUtils.isEmpty(phone)) {
            phone.replace(Regex("[^0-9+]"), "")
        } else {
            ""
        }
    }

    /**
     * Sets the message before turning the error state on; if phoneTextLayout is null, both calls
     * do nothing.
     */
    override fun showErrorState(messageId: Int) {
        binding.phoneTextLayout?.error = resources.getString(messageId)
        binding.phoneTextLayout?.isErrorEnabled = true
    }

    /**
     * Paired with allowNextButtonClicks: this shows the progress indicator and the sending label
     * and makes the button look disabled.
     */
    override fun blockNextButtonClicks() {
        binding.phoneEntryNextButton.setAppearsEnabled(false)
        binding.phoneEntryNextButton.toggleProgressIndicator(true)
        binding.phoneEntryNextButton.text = context.getString(R.string.settings_profile_sending_code)
    }

    override fun allowNextButtonClicks() {
        binding.phoneEntryNextButton.text = context.getString(R.string.settings_profile_send_code)
        // Recomputes the enabled look from the current text instead of restoring the earlier
        // state, so any edits made while the button was blocked are taken into account.
        val enable = Validators.isPhoneValidUSNumber(
            binding.acPhoneEdit.text?.replace(Regex("[^0-9+]"), "")
        )
        binding.phoneEntryNextButton.setAppearsEnabled(enable)
        binding.phoneEntryNextButton.toggleProgressIndicator(false)
    }

    override fun showKeyboard() {
        ViewUtils.showKeyboard(context, binding.acPhoneEdit)
    }

    override fun hideKeyboard() {
        ViewUtils.hideKeyboard(context, binding.acPhoneEdit)
    }

    fun getPhoneEntryNextButton(): ScoopButton {
        return binding.phoneEntryNextButton
    }

    /**
     * setText fires the registered watcher, so the next button's look is updated for the new
     * number; the value is also kept in phoneNumber.
     */
    override fun setPhoneNumber(phoneNumber: String) {
        binding.acPhoneEdit?.setText(phoneNumber)
        this.phoneNumber = phoneNumber
    }

    /**
     * Unlike showKeyboard, this takes focus first so the keyboard targets the phone field.
     */
    override fun focusOnEditText() {
        binding.acPhoneEdit.requestFocus()
        ViewUtils.showKeyboard(context, binding.acPhoneEdit)
    }

    fun showSuccessToast(messageId: Int) {
        Dialogs.checkmarkScoopToast(context, resources.getString(messageId))
    }
}
