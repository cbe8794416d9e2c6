/*
 * Collects the verification code and moves the submit and resend buttons through a series of
 * visual states. A text watcher registered in init checks the length on every change, so the
 * submit button looks enabled only at exactly CODE_LENGTH characters. The presenter contract then
 * switches the button to a verifying or loading spinner and back. The resend control moves from
 * its default label to a resending spinner, then to a caution-styled confirmation that reverts
 * after RESEND_CODE_TIME_MILLIS, and back to default on errors; adjustViewForViewLocation focuses
 * the code field and reports the flow's analytics screen.
 */
package com.telvavan.android.scoopandroid.phoneverification.view

import android.content.Context
import android.os.Handler
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.databinding.ViewRegistrationVerifyPhoneBinding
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
 * View for phone verification - asks user for their code.
 */
class PhoneVerificationView(context: Context?) :
    LinearLayout(context),
    PhoneVerificationPresenterViewContract.PhoneVerificationViewInterface,
    RegistrationAccountInfoView.ACAccountInfoListener {
    override fun getView(): View = this
    val binding: ViewRegistrationVerifyPhoneBinding =
        ViewRegistrationVerifyPhoneBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Default resend state: an underlined, primary-style label with no spinner; codeSent schedules
     * a return to it, and showErrorState calls it directly.
     */
    fun resetSendCodeText() {
        binding.acVerifyResendCode?.text =
            context.getString(R.string.ac_verify_phone_request_new_code)
        binding.acVerifyResendCode?.setTextUnderlined(true)
        binding.acVerifyResendCode?.setButtonStyle(ScoopButton.ButtonStyle.Primary)
        binding.acVerifyResendCode?.toggleProgressIndicator(false)
    }

    /**
     * Shows the whole number in US national format, inserted with String.format into the resource
     * text.
     */
    fun setFullPhoneNumber(phoneNumber: String) {
        binding.acVerifyDetail.text =
            String.format(
                resources.getString(R.string.ac_verify_phone_please_verify_full_number),
                PhoneNumberUtils.formatNumber(phoneNumber, "US")
            )
    }

    /**
     * Used instead of setFullPhoneNumber when only the last four digits are shown; either call
     * replaces the detail text.
     */
    fun setLastFourDigitsOfPhone(lastFourDigitsOfPhone: String) {
        binding.acVerifyDetail.text =
            String.format(
                resources.getString(R.string.ac_verify_phone_please_verify),
                lastFourDigitsOfPhone
            )
    }

    /**
     * Only the look is disabled: isEnabled stays true, so the button still receives clicks; the
     * label and spinner are reset the same way as in enableSubmitButton.
     */
    private fun disableSubmitButton() {
        binding.phoneVerificationNext.text =
            context.getString(R.string.settings_profile_verify_number)
        binding.phoneVerificationNext.toggleProgressIndicator(false)
        binding.phoneVerificationNext.setAppearsEnabled(false)
        binding.phoneVerificationNext.isEnabled = true
    }

    /**
     * Also resets the resend control, so a spinner or confirmation label left by resendCode or
     * codeSent does not stay next to the error.
     */
    override fun showErrorState(messageId: Int) {
        binding.codeTextLayout?.error = resources.getString(messageId)
        binding.codeTextLayout?.isErrorEnabled = true
        resetSendCodeText()
    }

    /**
     * Keeps the current button style and only changes the label, underline and spinner; codeSent
     * or resetSendCodeText ends this state.
     */
    fun resendCode() {
        binding.acVerifyResendCode?.text =
            context.getString(R.string.ac_verify_phone_resending_new_code)
        binding.acVerifyResendCode?.setTextUnderlined(false)
        binding.acVerifyResendCode?.toggleProgressIndicator(true)
    }

    fun codeSent() {
        binding.acVerifyResendCode?.text =
            context.getString(R.string.ac_verify_phone_request_code_resent)
        binding.acVerifyResendCode?.setTextUnderlined(false)
        binding.acVerifyResendCode?.setButtonStyle(ScoopButton.ButtonStyle.Caution)
        binding.acVerifyResendCode?.toggleProgressIndicator(false)
        // Handler() uses the calling thread's looper, so the reset runs on the thread that called
        // codeSent; with the 5000 ms delay, a call at time t restores the default label at about t
        // + 5 s.
        Handler().postDelayed(
            {
                // The view may have been detached by the time this runs
                if (isAttachedToWindow) {
                    resetSendCodeText()
                }
            },
            RESEND_CODE_TIME_MILLIS
        )
    }

    /**
     * Counterpart of disableSubmitButton; it also undoes the isEnabled = false set by
     * showSuccessToast or showProgressSpinnerOnSubmitButton.
     */
    override fun enableSubmitButton() {
        binding.phoneVerificationNext.text =
            context.getString(R.string.settings_profile_verify_number)
        binding.phoneVerificationNext.isEnabled = true
        binding.phoneVerificationNext.setAppearsEnabled(true)
        binding.phoneVerificationNext.toggleProgressIndicator(false)
    }

    /**
     * Clearing the text fires the watcher, which makes the submit button look disabled again.
     */
    override fun clearVerificationCode() {
        binding.codeEntry?.setText("")
    }

    /**
     * Only requests focus on the code field; unlike hideKeyboard, it does not call ViewUtils.
     */
    override fun showKeyboard() {
        binding.codeEntry?.requestFocus()
    }

    override fun hideKeyboard() {
        ViewUtils.hideKeyboard(context, binding.codeEntry)
    }

    /**
     * After the toast, locks the submit button in a loading state: it keeps its enabled look, but
     * isEnabled is false, so it ignores clicks until enableSubmitButton or resetButtonState runs.
     */
    override fun showSuccessToast(messageId: Int) {
        Dialogs.checkmarkScoopToast(context, resources.getString(messageId))
        binding.phoneVerificationNext.toggleProgressIndicator(true)
        binding.phoneVerificationNext.isEnabled = false
        binding.phoneVerificationNext.setAppearsEnabled(true)
        binding.phoneVerificationNext.text = context.getString(R.string.ac_verify_phone_loading)
    }

    /**
     * Recomputes the submit state from the current code and so undoes a loading or verifying
     * state; for example 6 characters re-enable it and 5 leave it looking disabled.
     */
    fun resetButtonState() {
        val code = binding.codeEntry?.text.toString()
        validateCode(code)
    }

    /**
     * The same locked state as showSuccessToast, but with the verifying label and no toast.
     */
    override fun showProgressSpinnerOnSubmitButton() {
        binding.phoneVerificationNext.toggleProgressIndicator(true)
        binding.phoneVerificationNext.isEnabled = false
        binding.phoneVerificationNext.setAppearsEnabled(true)
        binding.phoneVerificationNext.text =
            context.getString(R.string.ac_verify_phone_verifying_new_code)
    }

    fun getPhoneVerificationNext(): ScoopButton {
        return binding.phoneVerificationNext
    }

    /**
     * Checks length only, not content; with CODE_LENGTH 6, "12345" and "1234567" both leave the
     * button looking disabled, while "123456" enables it.
     */
    private fun validateCode(code: String) {
        if (code.length == CODE_LENGTH) {
            enableSubmitButton()
        } else {
            disableSubmitButton()
        }
    }

    /**
     * Relies on Validators for the actual check; on failure it also empties the field, and the
     * watcher then resets the submit button to its disabled look.
     */
    override fun validate(): Single<ValidationResult> {
        return if (!Validators.isPhoneVerificationCodeValid(verificationCode)) {
            binding.codeEntry?.setText("")
            val resource = context.getString(R.string.ac_verify_phone_incorrect_length)
            Single.just(ValidationResult.Invalid.withMessage(resource))
        } else {
            Single.just(ValidationResult.Valid)
        }
    }

    /**
     * Returns the raw text with no trimming or filtering, unlike getPhone in the phone entry view.
     */
    override fun getVerificationCode(): String {
        return binding.codeEntry?.text.toString()
    }

    /**
     * Focuses the code field in every flow; SIGN_IN sends no analytics screen, and the other three
     * each send their own.
     */
    override fun adjustViewForViewLocation(viewLocation: PhoneViewModel.ViewLocation) {
        showKeyboard()
        when (viewLocation) {
            PhoneViewModel.ViewLocation.ACCOUNT_CREATION -> {
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.RegistrationPhoneVerificationCodeEnter)
            }
            PhoneViewModel.ViewLocation.SIGN_IN -> {
            }
            PhoneViewModel.ViewLocation.SCHEDULING -> {
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SchedulingPhoneVerificationCodeEnter)
            }
            PhoneViewModel.ViewLocation.PROFILE_SETTINGS -> {
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ProfilePhoneVerificationCodeEnter)
            }
        }
    }

    init {
        // onTextChanged runs after each edit, including the setText calls from
        // clearVerificationCode and validate, so the button state follows the current text.
        binding.codeEntry.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                    validateCode(text.toString())
                }

                override fun afterTextChanged(text: Editable) {}
            }
        )
    }

    companion object {
        /**
         * The exact number of characters the submit button requires; see validateCode.
         */
        const val CODE_LENGTH = 6
    }
}

/**
 * Delay in milliseconds (5 s) before the confirmation label set by codeSent reverts to the default
 * resend label.
 */
const val RESEND_CODE_TIME_MILLIS = 5000L
