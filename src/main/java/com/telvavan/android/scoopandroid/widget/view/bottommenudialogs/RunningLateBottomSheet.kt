/*
 * Inflates the running-late bottom sheet layout into this LinearLayout and, once init supplies an
 * account, match and activity, sets up the embedded contact section. Tapping a late-message row
 * sends an analytics event chosen by the row's view id. It then builds the matching message text
 * and opens a text message to the phone numbers taken from the match. init has to run before any
 * row can be tapped, because the click listener is attached there and the activity reference is
 * set there.
 */
package com.telvavan.android.scoopandroid.widget.view.bottommenudialogs

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler
import com.telvavan.android.scoopandroid.databinding.DialogBottomSheetRunningLateBinding
import com.telvavan.android.scoopandroid.utility.SCIntent
import com.telvavan.android.scoopandroid.utility.TripItineraryUtil
import com.telvavan.android.scoopandroid.widget.view.ScoopButton
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match

/**
 * UI elements displayed inside of the "You're running late" bottom menu.
 */
class RunningLateBottomSheet : LinearLayout {

    private val binding: DialogBottomSheetRunningLateBinding
    /**
     * Assigned only in init and read only when a late row is tapped, which can happen only after
     * init has attached the listener.
     */
    private lateinit var activity: Activity
    var currentAccount: Account? = null
    var match: Match? = null
    /**
     * Each constructor inflates the same binding with attachToParent set to true, so the sheet's
     * views become children of this layout.
     */
    constructor(context: Context?) : super(context) {
        binding = DialogBottomSheetRunningLateBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        binding = DialogBottomSheetRunningLateBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = DialogBottomSheetRunningLateBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }

    /**
     * Returns the bound dismiss button; this class sets no listener on it itself.
     */
    fun getDismissButton(): ScoopButton {
        return binding.dismissButton
    }

    /**
     * Stores the references used by later taps, hides the section's text-all option, header and
     * dividers, picks the title, and then attaches the row click listener.
     */
    fun init(isThreePersonCarpool: Boolean, account: Account, match: Match, activity: Activity) {
        currentAccount = account
        this.match = match
        this.activity = activity

        binding.contactCarpoolersSection.setTextAllCarpoolersSectionVisible(false)
        binding.contactCarpoolersSection.hideSectionHeader()
        binding.contactCarpoolersSection.hideTopAndBottomDividers()

        // A false flag selects the default running-late title and a true flag selects the
        // three-person variant.
        if (!isThreePersonCarpool) {
            binding.contactCarpoolersSection.setRunningLateTitle(R.string.itinerary_contact_running_late_title)
        } else {
            binding.contactCarpoolersSection.setRunningLateTitle(R.string.itinerary_contact_running_late_title_3_person)
        }

        setLateCommunicationsSectionClickListener()
    }

    /**
     * Maps the 5, 10 and 15 minute row ids to their tracking events; any other id sends no event
     * and is logged as an error with the id under "option_id".
     */
    private fun sendLateTextMessageAnalytics(@IdRes lateTextMessageViewId: Int) {
        if (lateTextMessageViewId == R.id.late_row_5_min) {
            BottomSheetEventTrackingHandler.getInstance().onFiveMinLateTextClicked()
        } else if (lateTextMessageViewId == R.id.late_row_10_min) {
            BottomSheetEventTrackingHandler.getInstance().onTenMinLateTextClicked()
        } else if (lateTextMessageViewId == R.id.late_row_15_min) {
            BottomSheetEventTrackingHandler.getInstance().onFifteenMinLateTextClicked()
        } else {
            val map: MutableMap<String, String> = HashMap()
            map["option_id"] = lateTextMessageViewId.toString()
            ScoopLog.logError(
                "Unexpected late text message option id when attempting to send analytics",
                map
            )
        }
    }

    /**
     * Handles clicks on the five, ten, and fifteen minutes late options in the bottom sheet.
     */
    private fun setLateCommunicationsSectionClickListener() {
        val binding = binding.contactCarpoolersSection
        binding.setLateCommunicationsSectionClickListener { v: View -> onContactSectionClicked(v) }
    }

    /**
     * Defines UI logic for handling events after a late contacts section is clicked.
     */
    private fun onContactSectionClicked(v: View) {
        // Analytics runs first, so the tap is recorded even when the early return below skips
        // opening messages.
        sendLateTextMessageAnalytics(v.id)

        // If the message lookup throws IllegalStateException, the error is logged and an empty
        // string is used, so messaging still opens without a prefilled body.
        val lateTextMessageString: String = try {
            TripItineraryUtil.getLateTextMessageString(v.id, context, currentAccount)
        } catch (e: IllegalStateException) {
            ScoopLog.logError("Could not get lateMessageString", e)
            ""
        }
        // Without both an account and a match no text message is opened, even though analytics was
        // already sent.
        if (currentAccount == null || match == null) {
            return
        }
        SCIntent.goToTextMessage(
            activity,
            TripItineraryUtil.getPhoneNumbersFromMatch(match, currentAccount), lateTextMessageString
        )
    }

    companion object {
        const val RUNNING_LATE = "RUNNING_LATE"
    }
}
