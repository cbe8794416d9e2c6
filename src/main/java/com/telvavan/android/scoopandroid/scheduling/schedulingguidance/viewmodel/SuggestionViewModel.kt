/*
 * Turns a trip request suggestion into the prompt and button text for the suggestion view, and
 * publishes them as SuggestionViewState values on a BehaviorSubject that replays the latest state
 * to each new subscriber. updateViewForSuggestion is the entry point: it stores the suggested
 * trip, checks that something changed, then picks the multiple-change, mode-change or time-change
 * branch and builds its strings with the getters above it. Mode text is chosen by comparing mode
 * and preferredMode through their toString forms. Time text shows the start and end in a zone
 * derived from the from and to addresses. The cases these getters don't handle push a Consumable
 * message onto the error log subject and return an empty FormattableString; onSuggestionAccepted
 * needs a prior updateViewForSuggestion call to have stored a trip.
 */
package com.telvavan.android.scoopandroid.scheduling.schedulingguidance.viewmodel

import androidx.annotation.VisibleForTesting

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateData
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionViewState
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView
import com.telvavan.android.scooputils.dataclass.FormattableString
import com.telvavan.android.scooputils.dataclass.FormattableString.FormatArgument
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.response.TripRequestSuggestion
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest
import com.telvavan.scoopapi.time.InstantAndTimeZone
import com.telvavan.scoopapi.time.ScoopTimeUtils
import com.telvavan.scoopapi.time.ScoopTimeZone

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SuggestionViewModel {
    /**
     * Each unhandled or inconsistent path emits a message here; as a BehaviorSubject, it hands the
     * last message to a subscriber that joins later.
     */
    private val scoopErrorLogSubject: BehaviorSubject<Consumable<String>> = BehaviorSubject.create()
    private val suggestionViewStateSubject: BehaviorSubject<SuggestionViewState> = BehaviorSubject.create()
    /**
     * Set by updateViewForSuggestion before any of its checks and read by onSuggestionAccepted; it
     * stays null until the first update.
     */
    private var tripSuggestion: TripRequestSuggestion? = null

    /**
     * Exposed as Observable so callers can subscribe but cannot emit.
     */
    val scoopErrorLog: Observable<Consumable<String>>
        get() = scoopErrorLogSubject

    val suggestionViewState: Observable<SuggestionViewState>
        get() = suggestionViewStateSubject

    /**
     * Picks the lowercase verb argument. When mode and preferredMode print the same, the verb
     * follows preferredMode: driver gives drive_lowercase and any other value gives
     * ride_lowercase.
     */
    @VisibleForTesting
    fun getModeFormatArgument(suggestionUpdateData: SuggestionUpdateData): FormatArgument {
        if (suggestionUpdateData.suggestedTrip.mode.toString() ==
            suggestionUpdateData.suggestedTrip.preferredMode.toString()
        ) {
            return if (suggestionUpdateData.suggestedTrip.preferredMode == PartialTripRequest.PreferredMode.driver) {
                FormatArgument(R.string.drive_lowercase)
            } else {
                FormatArgument(R.string.ride_lowercase)
            }
        } else {
            // When the two differ the mapping flips: preferred driver gives ride_lowercase,
            // anything else gives drive_lowercase.
            return if (suggestionUpdateData.suggestedTrip.preferredMode === PartialTripRequest.PreferredMode.driver) {
                FormatArgument(R.string.ride_lowercase)
            } else {
                FormatArgument(R.string.drive_lowercase)
            }
        }
    }

    /**
     * Returns string to be used for the suggestion button.
     *
     * @param tripRequestSuggestion suggestion used to get proper string.
     *
     * @return FormattableString to be used for the button text.
     */
    @VisibleForTesting
    fun getModeUpdatedButtonText(
        tripRequestSuggestion: TripRequestSuggestion
    ): FormattableString {
        // mode is checked against RequestMode values elsewhere while preferredMode is a
        // PreferredMode, so the two are compared by their string forms. For example, mode driver
        // with preferred driver gives the switch-drive button, while mode either gives the
        // add-alternate button.
        return if (tripRequestSuggestion.mode.toString() == tripRequestSuggestion.preferredMode.toString()) {
            // This when has no else branch, so driver and passenger must cover every PreferredMode
            // value.
            when (tripRequestSuggestion.preferredMode) {
                PartialTripRequest.PreferredMode.driver -> FormattableString(R.string.tr_guidance_button_switch_drive)
                PartialTripRequest.PreferredMode.passenger -> FormattableString(R.string.tr_guidance_button_switch_ride)
            }
        } else {
            FormattableString(R.string.tr_guidance_button_add_alternate)
        }
    }

    /**
     * Returns string to be used for the prompt message.
     *
     * @param suggestionUpdateData data used to get proper string.
     *
     * @return FormattableString to be used for prompt message.
     */
    @VisibleForTesting
    fun getModeUpdatedString(suggestionUpdateData: SuggestionUpdateData): FormattableString {
        // Chooses among three cases: matching modes give a switch prompt; a suggested mode of
        // either while the tentative request is not either gives an add prompt; all else is
        // logged. A null tentativeTripRequest yields a null mode, which is not either, so it falls
        // into the add case.
        if (suggestionUpdateData.suggestedTrip.mode.toString() == suggestionUpdateData
                .suggestedTrip.preferredMode.toString()) {
            if (suggestionUpdateData.isFirstTimeScheduling) {
                return FormattableString(
                    R.string.tr_guidance_switch_mode_first_time,
                    getModeFormatArgument(suggestionUpdateData)
                )
            } else {
                return FormattableString(
                    R.string.tr_guidance_switch_mode,
                    getModeFormatArgument(suggestionUpdateData)
                )
            }
        } else if (suggestionUpdateData.suggestedTrip.mode ==
            PartialTripRequest.RequestMode.either && suggestionUpdateData.tentativeTripRequest?.mode !=
            PartialTripRequest.RequestMode.either
        ) {
            if (suggestionUpdateData.isFirstTimeScheduling) {
                return FormattableString(
                    R.string.tr_guidance_mode_add_first_time,
                    getModeFormatArgument(suggestionUpdateData)
                )
            } else {
                return FormattableString(
                    R.string.tr_guidance_mode_add_mode,
                    getModeFormatArgument(suggestionUpdateData)
                )
            }
        } else {
            // Reached, for example, when both the suggested and the tentative modes are either.
            scoopErrorLogSubject.onNext(Consumable("Unhandled mode change type"))
            return FormattableString("")
        }
    }

    /**
     * Returns string to be used for the prompt message.
     *
     * @param suggestionUpdateData data used to get proper string.
     *
     * @return FormattableString to be used for prompt message.
     */
    @VisibleForTesting
    fun getTimeAndModeUpdatedString(
        suggestionUpdateData: SuggestionUpdateData
    ): FormattableString {
        // Uses the same three-way split as getModeUpdatedString, but each template also gets the
        // time range from getTimeRangeAndPreferenceFormattableString as a second argument.
        if (suggestionUpdateData.suggestedTrip.mode.toString() == suggestionUpdateData
                .suggestedTrip.preferredMode.toString()) {
            if (suggestionUpdateData.isFirstTimeScheduling) {
                return FormattableString(
                    R.string.tr_guidance_mode_and_time_first,
                    getModeFormatArgument(suggestionUpdateData),
                    FormatArgument(
                        getTimeRangeAndPreferenceFormattableString(suggestionUpdateData)
                    )
                )
            } else {
                return FormattableString(
                    R.string.tr_guidance_mode_and_time,
                    getModeFormatArgument(suggestionUpdateData),
                    FormatArgument(
                        getTimeRangeAndPreferenceFormattableString(suggestionUpdateData)
                    )
                )
            }
        } else if (suggestionUpdateData.suggestedTrip.mode ==
            PartialTripRequest.RequestMode.either && suggestionUpdateData.tentativeTripRequest?.mode !=
            PartialTripRequest.RequestMode.either
        ) {
            if (suggestionUpdateData.isFirstTimeScheduling) {
                return FormattableString(
                    R.string.tr_guidance_mode_and_time_alternate_first,
                    getModeFormatArgument(suggestionUpdateData),
                    FormatArgument(
                        getTimeRangeAndPreferenceFormattableString(suggestionUpdateData)
                    )
                )
            } else {
                return FormattableString(
                    R.string.tr_guidance_mode_and_time_alternate,
                    getModeFormatArgument(suggestionUpdateData),
                    FormatArgument(
                        getTimeRangeAndPreferenceFormattableString(suggestionUpdateData)
                    )
                )
            }
        } else {
            scoopErrorLogSubject.onNext(Consumable("Unhandled mode change type"))
            return FormattableString("")
        }
    }

    /**
     * Returns formattable string, detailing the suggested time range for the updated request.
     * If the preferred time matches the anchor time of one of the suggested time slots, then the
     * formattable string will also include the preferred time.
     *
     * @param suggestionUpdateData Data to be used to get time strings that will be used.
     *
     * @return FormattableString of the text to be used for the time slot-related information.
     */
    @VisibleForTesting
    fun getTimeRangeAndPreferenceFormattableString(
        suggestionUpdateData: SuggestionUpdateData
    ): FormattableString {
        // startTime and endTime may be null and are checked below before any formatting.
        val suggestionMinStartTime = suggestionUpdateData.suggestedTrip.startTime
        val suggestionMaxEndTime = suggestionUpdateData.suggestedTrip.endTime
        val preferredTime = suggestionUpdateData.preferredTime
        // Without both bounds no range can be shown, so an empty string is returned, and callers
        // still embed it as a format argument.
        if (suggestionMinStartTime == null || suggestionMaxEndTime == null) {
            scoopErrorLogSubject.onNext(
                Consumable(
                    "Attempting to get time updated string without a start or end time."
                )
            )
            return FormattableString("")
        }

        // Both ends use the same zone, derived from the from and to addresses, so the range reads
        // in one local time.
        var timeRangeFormattableString = FormattableString(
            ScoopTimeUtils.displayTimeRangeHHMMA(
                InstantAndTimeZone(
                    suggestionMinStartTime,
                    ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                        suggestionUpdateData.fromAddress, suggestionUpdateData.toAddress
                    )
                ),
                InstantAndTimeZone(
                    suggestionMaxEndTime,
                    ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                        suggestionUpdateData.fromAddress, suggestionUpdateData.toAddress
                    )
                )
            )
        )

        if (preferredTime != null) {
            var preferredTimeIncluded = false
            // The loop does not stop early; it only records whether any slot's anchorTime equals
            // preferredTime exactly.
            for (timeSlot in suggestionUpdateData.suggestedTrip.timeSlots) {
                if (timeSlot.anchorTime == preferredTime) {
                    preferredTimeIncluded = true
                }
            }

            // Built whenever preferredTime is present, though it is used only when a slot matched.
            val formattedPreferredTime = InstantAndTimeZone(
                preferredTime,
                ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                    suggestionUpdateData.fromAddress, suggestionUpdateData.toAddress
                )
            )

            // A match wraps the range and the preferred time into
            // tr_guidance_time_range_and_preference; with no match, or a null preferredTime, the
            // plain range is returned.
            if (preferredTimeIncluded) {
                timeRangeFormattableString = FormattableString(
                    R.string.tr_guidance_time_range_and_preference,
                    FormatArgument(timeRangeFormattableString),
                    FormatArgument(ScoopTimeUtils.displayTimeHHMMA(formattedPreferredTime))
                )
            }
        }

        return timeRangeFormattableString
    }

    /**
     * Returns string to be used for the prompt message.
     *
     * @param suggestionUpdateData data used to get proper string.
     *
     * @return FormattableString to be used for prompt message.
     */
    @VisibleForTesting
    fun getTimeUpdatedText(suggestionUpdateData: SuggestionUpdateData): FormattableString {
        // Only the template differs between first-time and repeat scheduling; both take the same
        // time argument.
        return if (suggestionUpdateData.isFirstTimeScheduling) {
            FormattableString(
                R.string.tr_guidance_change_times_first,
                FormatArgument(getTimeRangeAndPreferenceFormattableString(suggestionUpdateData))
            )
        } else {
            FormattableString(
                R.string.tr_guidance_change_times,
                FormatArgument(getTimeRangeAndPreferenceFormattableString(suggestionUpdateData))
            )
        }
    }

    /**
     * Invokes the given listener when the user tries again after an error.
     */
    fun onErrorTryAgain(listener: () -> Unit) {
        // Calls the listener at once and touches no view model state.
        listener()
    }

    /**
     * Passes the stored suggestion to the listener; the property is copied to a local so the null
     * check smart-casts, and a null suggestion is logged and the listener is not called.
     */
    fun onSuggestionAccepted(listener: (TripRequestSuggestion) -> Unit) {
        val tripSuggestionTemp = tripSuggestion
        if (tripSuggestionTemp == null) {
            scoopErrorLogSubject.onNext(Consumable("Attempting to accept suggestion but it is null."))
            return
        }
        listener(tripSuggestionTemp)
    }

    fun updateSuggestionMode(suggestionMode: SuggestionView.SuggestionMode) {
        // Emits a state carrying only the mode, with null button text and null prompt.
        suggestionViewStateSubject.onNext(SuggestionViewState(suggestionMode, null, null))
    }

    /**
     * Updates view based on the [SuggestionUpdateData]
     */
    fun updateViewForSuggestion(suggestionUpdateData: SuggestionUpdateData) {
        // Stored before validation, so a later accept still sees this trip even when the checks
        // below return early.
        tripSuggestion = suggestionUpdateData.suggestedTrip

        // With no changed items there is nothing to suggest, so no state is emitted.
        if (!suggestionUpdateData.areAnyRequestItemsChanged()) {
            scoopErrorLogSubject.onNext(
                Consumable(
                    "Attempting to update view for suggestion, but there are no suggested changes."
                )
            )
            return
        }

        // A null suggestedTrip is logged with the same message as the check above and emits no
        // state.
        if (suggestionUpdateData.suggestedTrip == null) {
            scoopErrorLogSubject.onNext(
                Consumable(
                    "Attempting to update view for suggestion, but there are no suggested changes."
                )
            )
            return
        }

        // Order matters: combined changes are tested first so they get the mode-and-time prompt,
        // then mode changes, then time changes.
        if (suggestionUpdateData.areMultipleRequestItemsChanged()) {
            suggestionViewStateSubject.onNext(
                SuggestionViewState(
                    SuggestionView.SuggestionMode.SUGGESTION_LOADED,
                    FormattableString(R.string.tr_guidance_button_update_request),
                    getTimeAndModeUpdatedString(suggestionUpdateData)
                )
            )
        } else if (!suggestionUpdateData.doesModeContainSuggestedMode()) {
            // The suggested mode is not covered by the current request, so the button and prompt
            // come from the mode helpers.
            suggestionViewStateSubject.onNext(
                SuggestionViewState(
                    SuggestionView.SuggestionMode.SUGGESTION_LOADED,
                    getModeUpdatedButtonText(suggestionUpdateData.suggestedTrip),
                    getModeUpdatedString(suggestionUpdateData)
                )
            )
        } else if (suggestionUpdateData.areTimesChanged()) {
            // If none of the three branches applies, no state is emitted and nothing is logged.
            suggestionViewStateSubject.onNext(
                SuggestionViewState(
                    SuggestionView.SuggestionMode.SUGGESTION_LOADED,
                    FormattableString(R.string.tr_guidance_button_update_request),
                    getTimeUpdatedText(suggestionUpdateData)
                )
            )
        }
    }
}
