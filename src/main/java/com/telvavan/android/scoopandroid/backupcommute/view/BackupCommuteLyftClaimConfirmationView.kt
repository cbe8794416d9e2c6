/*
 * Builds the content of the Lyft credit claim confirmation, filled by one call to updateView after
 * newInstance creates it through the private constructor. updateView formats the phone number into
 * the detail message and wires the cancel and claim buttons. The claim button first stores policy
 * acceptance in AccountManager and then calls the caller's confirm listener. When acceptance is
 * already stored, the policy section is hidden; otherwise the claim button follows the acceptance
 * checkbox, and checking the box sends an analytics event.
 */
package com.telvavan.android.scoopandroid.backupcommute.view

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData.OneWayTripAndBackupCommuteOption
import com.telvavan.android.scoopandroid.databinding.ViewBottomsheetLyftBenefitConfirmationBinding
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics
import com.telvavan.android.scooputils.utility.TrackEvent

class BackupCommuteLyftClaimConfirmationView private constructor(context: Context) :
    LinearLayout(context) {
    /**
     * With attachToRoot true, the inflated views become children of this LinearLayout, so the view
     * needs no further setup before updateView.
     */
    private val binding = ViewBottomsheetLyftBenefitConfirmationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun updateView(
        cancelClickListener: OnClickListener,
        confirmClickListener: OnClickListener,
        phoneNumber: String,
        doesHavePendingSecondSeatingRequest: Boolean,
        oneWayTripAndBackupCommuteOption: OneWayTripAndBackupCommuteOption
    ) {
        // Drop the US country code before formatting the number for display
        val nationalPhoneNumber = phoneNumber.replace("+1", "")
        // Each resource is used as a format string whose only argument is the formatted phone
        // number; the second-seating variant is chosen while a second seating request is pending.
        val messageFormat = if (doesHavePendingSecondSeatingRequest) {
            R.string.backupcommute_lyft_credit_confirm_detail_second_seating_pending
        } else
            R.string.backupcommute_lyft_credit_confirm_detail

        val detailMessage = getResources().getString(messageFormat)
        // Example: "+14155550123" becomes "4155550123", which PhoneNumberUtils formats in US
        // style, such as "(415) 555-0123", before it goes into the message.
        val formattedDetailMessage =
            String.format(detailMessage, PhoneNumberUtils.formatNumber(nationalPhoneNumber, "US"))
        binding.txtBackupcommuteLyftCreditDetail.text = formattedDetailMessage
        // Acceptance is saved before the confirm listener runs, so a later updateView sees
        // didAcceptLyftPolicy as true and hides the policy section.
        binding.btnBackupcommuteLyftCreditClaim.setOnClickListener {
            AccountManager.Instance.setAcceptedLyftPolicy(true)
            confirmClickListener.onClick(it)
        }
        binding.btnBackupcommuteLyftCreditCancel.setOnClickListener(cancelClickListener)

        if (AccountManager.Instance.didAcceptLyftPolicy()) {
            binding.layoutBackupcommuteLyftPolicy.visibility = View.GONE
        } else {
            binding.layoutBackupcommuteLyftPolicy.visibility = View.VISIBLE
            // The claim button starts enabled only if the checkbox is already checked, and then
            // follows every toggle; only checking the box, not unchecking it, sends the acceptance
            // event.
            binding.btnBackupcommuteLyftCreditClaim.isEnabled =
                binding.checkboxBackupcommuteLyftPolicyAcceptance.isChecked
            binding.checkboxBackupcommuteLyftPolicyAcceptance.setOnCheckedChangeListener { _, isChecked ->
                binding.btnBackupcommuteLyftCreditClaim.isEnabled = isChecked
                if (isChecked) {
                    // If the trip has no request, the value after ?: is sent in place of a request
                    // id.
                    ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.backupCommuteAction.buttonPress.lyftPolicyAccepted(
                            oneWayTripAndBackupCommuteOption.backupCommuteOption.coverageAnalyticsString,
                            oneWayTripAndBackupCommuteOption.backupCommuteOption.creditAmountAnalyticsInt,
                            oneWayTripAndBackupCommuteOption.backupCommuteOption.sponsorAnalyticsString,
                            oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id
                                ?: ""
                        )
                    )
                }
            }
        }
        // LinkMovementMethod makes the links in the acceptance text clickable, and the click
        // listener below records that the policy was viewed.
        binding.txtBackupcommuteLyftPolicyAccept.movementMethod = LinkMovementMethod.getInstance()
        binding.txtBackupcommuteLyftPolicyAccept.setOnClickListener {
            ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.backupCommuteAction.buttonPress.lyftPolicyViewed(
                    oneWayTripAndBackupCommuteOption.oneWayTrip.request?.id
                        ?: ""
                )
            )
        }
    }

    companion object {
        /** Entry point for ClickListenerWrapper: saves the policy acceptance, then confirms. */
        @JvmStatic
        fun acceptLyftPolicyAndConfirm(confirmClickListener: View.OnClickListener, view: View) {
            // These are the same two steps, in the same order, as the claim button listener in
            // updateView.
            AccountManager.Instance.setAcceptedLyftPolicy(true)
            confirmClickListener.onClick(view)
        }

        @JvmStatic
        fun newInstance(context: Context): BackupCommuteLyftClaimConfirmationView {
            return BackupCommuteLyftClaimConfirmationView(context)
        }
    }
}
