/*
 * Turns a bottom sheet entry for a trip request that is being made or is pending into four
 * observable values: a date line, a second and a third text line, and a flag that tells the making
 * state from the pending state. setData is the single entry point. It takes the presenter and the
 * experience from the entry and calls three private steps in turn, each writing its own LiveData.
 * When input is missing, a step logs through ScoopLog and either leaves its LiveData as it was or
 * sets it to null, so observers may keep a value from an earlier entry. Text is held as
 * FormattableString, built either from a string resource id with optional format arguments or from
 * a finished string.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.timeline.TimelineDateUtil;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.HashMap;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;

public class PendingGlanceContentViewModel extends ViewModel {
    /**
     * Date for the first line; only determineDateText writes it, and only for the two pending
     * experiences.
     */
    @NonNull
    private final MutableLiveData<FormattableString> dateText = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<FormattableString> secondLineText = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<FormattableString> thirdLineText = new MutableLiveData<>();

    /**
     * True for a MAKING entry and false for a PENDING one; any other entry type leaves it unset.
     */
    @NonNull
    private final MutableLiveData<Boolean> isMakingState = new MutableLiveData<>();

    /**
     * Shift-working entries show a range from start time to return time, while classic entries
     * show a single local calendar date. Any other experience matches no case and leaves dateText
     * as it was.
     */
    private void determineDateText(
            @NonNull TimelineEntryPresenter entryPresenter,
            @NonNull Experience experience
    ) {
        ZoneId timeZone = entryPresenter.getTimeZone();
        switch (experience) {
            case PENDING_SHIFT_WORKING:
                Instant startTime = entryPresenter.getStartTime();
                Instant returnTime = entryPresenter.getReturnTime();
                // Both ends of the range are required; a missing one is logged and the previous
                // dateText stays in place.
                if (startTime == null) {
                    ScoopLog.logError("Unable to determine dateText because startTime is null");
                    return;
                }
                if (returnTime == null) {
                    ScoopLog.logError("Unable to determine dateText because endTime is null");
                    return;
                }

                String dateRangeStringFormatted =
                        TimelineDateUtil.getShiftWorkingRequestDateRangeString(startTime, returnTime, timeZone);
                dateText.setValue(new FormattableString(dateRangeStringFormatted));
                break;
            case PENDING_CLASSIC:
                // The local date string is parsed inside DateUtils. Any exception is caught and
                // logged instead of propagating, and dateText keeps its old value.
                try {
                    String localDate = entryPresenter.getLocalCalendarDate();
                    String localCalendarDateString = DateUtils.getLocalCalendarDateString(timeZone, localDate);
                    dateText.setValue(new FormattableString(localCalendarDateString));
                } catch (Exception e) {
                    ScoopLog.logError("Unable to determine dateText due to an error parsing localCalendarDate", e);
                }
                break;
        }
    }

    /**
     * The entry type picks the lower two lines. A making entry gets a line built from preferred
     * mode and time window, over a fixed making label. A pending entry gets an experience title,
     * over a deadline or a time range. Other entry types match no case and leave both lines
     * unchanged.
     */
    private void determineSecondAndThirdLineText(
            @NonNull TimelineEntryPresenter entryPresenter,
            @NonNull Experience experience
    ) {
        TimelineEntryPresenter.EntryType entryType = entryPresenter.getEntryType();
        switch (entryType) {
            case MAKING:
                secondLineText.setValue(determineSecondLineTextForMakingState(entryPresenter, experience));
                // The third line uses the same resource for both experiences in the making state.
                thirdLineText.setValue(new FormattableString(R.string.tr_timeline_card_making));
                break;
            case PENDING:
                // This is only a guard: the zone actually used to format the third line is derived
                // from the trip's addresses below, not from this ZoneId.
                if (entryPresenter.getTimeZone() == null) {
                    ScoopLog.logError("Unable to determine secondLineText and thirdLineText because timeZone is null");
                    return;
                }

                // Zone derived from the active from and to addresses of the one-way trip; it is
                // used only by determineThirdLineTextForPendingState.
                ScoopTimeZone scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                        entryPresenter.getOneWayTrip().getActiveFromAddress(),
                        entryPresenter.getOneWayTrip().getActiveToAddress()
                );
                secondLineText.setValue(determineSecondLineTextForPendingState(experience));
                thirdLineText.setValue(determineThirdLineTextForPendingState(entryPresenter, experience, scoopTimeZone));

                break;
        }
    }

    /**
     * Returns null, which the caller writes straight into secondLineText, in four cases: the
     * preferred mode is missing, the one-way trip is missing, its time window is missing, or the
     * experience is neither pending kind.
     */
    @Nullable
    private FormattableString determineSecondLineTextForMakingState(
            @NonNull TimelineEntryPresenter entryPresenter,
            @NonNull Experience experience
    ) {
        PartialTripRequest.PreferredMode preferredMode = entryPresenter.getPreferredMode();
        if (preferredMode == null) {
            ScoopLog.logError("Cannot determine secondLineText in making state because preferredMode is null");
            return null;
        }

        switch (experience) {
            case PENDING_SHIFT_WORKING:
                return determineSecondLineTextForMakingStateShiftWorking(preferredMode);
            case PENDING_CLASSIC:
                if (entryPresenter.getOneWayTrip() == null) {
                    ScoopLog.logError("Cannot determine secondLineText because oneWayTrip is null in classic experience");
                    return null;
                }
                String timeWindow = entryPresenter.getOneWayTrip().getTimeWindow();
                if (timeWindow == null) {
                    ScoopLog.logError("Cannot determine secondLineText because timeWindow is null in classic experience");
                    return null;
                }
                return determineSecondLineTextForMakingStateClassic(timeWindow, preferredMode);
            default:
                ScoopLog.logError("secondLineText could not be determined for making state");
                return null;
        }
    }

    /**
     * Maps the pair of time window and mode to one of four strings; for example, "evening" with
     * passenger gives the evening ride string. The string switch matches exactly, so any other
     * window value, or a mode other than driver or passenger, falls through to the log and the
     * null return.
     */
    @Nullable
    private FormattableString determineSecondLineTextForMakingStateClassic(
            @NonNull String timeWindow,
            @NonNull PartialTripRequest.PreferredMode preferredMode
    ) {
        switch (timeWindow) {
            case "morning":
                switch (preferredMode) {
                    case driver:
                        return new FormattableString(R.string.bottom_sheet_glanceview_making_morning_drive);
                    case passenger:
                        return new FormattableString(R.string.bottom_sheet_glanceview_making_morning_ride);
                }
                // This break, like the one for evening, reaches the shared log-and-null path when
                // the mode matched neither case.
                break;
            case "evening":
                switch (preferredMode) {
                    case driver:
                        return new FormattableString(R.string.bottom_sheet_glanceview_making_evening_drive);
                    case passenger:
                        return new FormattableString(R.string.bottom_sheet_glanceview_making_evening_ride);
                }
                break;
        }
        ScoopLog.logError("secondLineText could not be determined for classic making state");
        return null;
    }

    /**
     * Shift-working making text ignores the time window and depends only on whether the user
     * drives or rides.
     */
    @Nullable
    private FormattableString determineSecondLineTextForMakingStateShiftWorking(
            @NonNull PartialTripRequest.PreferredMode preferredMode
    ) {
        switch (preferredMode) {
            case driver:
                return new FormattableString(R.string.bottom_sheet_glanceview_shiftworking_drive_to_work);
            case passenger:
                return new FormattableString(R.string.bottom_sheet_glanceview_shiftworking_ride_to_work);
            default:
                ScoopLog.logError("secondLineText could not be determined for shift working making state");
                return null;
        }
    }

    /**
     * The pending title depends only on the experience, not on any trip data.
     */
    @Nullable
    private FormattableString determineSecondLineTextForPendingState(
            @NonNull Experience experience
    ) {
        switch (experience) {
            case PENDING_SHIFT_WORKING:
                return new FormattableString(R.string.bottom_sheet_glanceview_shiftworking_pending_title);
            case PENDING_CLASSIC:
                return new FormattableString(R.string.bottom_sheet_glanceview_classic_pending_title);
            default:
                ScoopLog.logError("secondLineText could not be determined for pending state");
                return null;
        }
    }

    /**
     * Sets the flag observers use to choose the making or the pending layout. An unexpected type
     * is logged with its enum name attached as extra info, and the flag keeps its previous value.
     */
    private void determineState(
            @NonNull TimelineEntryPresenter entryPresenter
    ) {
        TimelineEntryPresenter.EntryType entryType = entryPresenter.getEntryType();
        switch (entryType) {
            case MAKING:
                isMakingState.setValue(true);
                break;
            case PENDING:
                isMakingState.setValue(false);
                break;
            default:
                HashMap<String, String> info = new HashMap<>();
                info.put("entry_type", entryType.name());
                ScoopLog.logError(
                        "State could not be determined because the entryType is not Making or Pending",
                        info
                );
                break;
        }
    }

    /**
     * Shift working shows the request deadline through displayTimeHHA as the argument of the
     * update message. Classic shows the range from start time to return time. Both use the
     * address-derived ScoopTimeZone, not the presenter's ZoneId.
     */
    @Nullable
    private FormattableString determineThirdLineTextForPendingState(
            @NonNull TimelineEntryPresenter timelineEntryPresenter,
            @NonNull Experience experience,
            @NonNull ScoopTimeZone scoopTimeZone
    ) {
        switch (experience) {
            case PENDING_SHIFT_WORKING:
                Instant requestDeadline = timelineEntryPresenter.getRequestDeadline();
                FormattableString.FormatArgument formatArgument =
                        new FormattableString.FormatArgument(
                                ScoopTimeUtils.displayTimeHHA(new InstantAndTimeZone(requestDeadline, scoopTimeZone))
                        );
                return new FormattableString(
                        R.string.bottom_sheet_glanceview_expect_update_after_x,
                        formatArgument
                );
            case PENDING_CLASSIC:
                Instant startTime = timelineEntryPresenter.getStartTime();
                Instant returnTime = timelineEntryPresenter.getReturnTime();
                return new FormattableString(
                        ScoopTimeUtils.displayTimeRangeHHMMA(
                                new InstantAndTimeZone(startTime, scoopTimeZone),
                                new InstantAndTimeZone(returnTime, scoopTimeZone)
                        )
                );
        }
        // Reached only for experiences not handled above, since both cases return.
        ScoopLog.logError("thirdLineText could not be determined for pending state");
        return null;
    }

    @NonNull
    public LiveData<FormattableString> getDateText() {
        return dateText;
    }

    /**
     * The view observes this to switch between the making and the pending presentation.
     */
    @NonNull
    public LiveData<Boolean> getIsMakingState() {
        return isMakingState;
    }

    @NonNull
    public LiveData<FormattableString> getSecondLineText() {
        return secondLineText;
    }

    @NonNull
    public LiveData<FormattableString> getThirdLineText() {
        return thirdLineText;
    }

    /**
     * Each step writes its own LiveData, so their order only changes the order in which observers
     * are notified.
     */
    public void setData(@NonNull BottomSheetEntry bottomSheetEntry) {
        TimelineEntryPresenter entryPresenter = bottomSheetEntry.getEntryPresenter();
        // A missing presenter stops the update before any LiveData is touched, so every value from
        // the previous entry remains.
        if (entryPresenter == null) {
            ScoopLog.logError("TimelineEntry is null");
            return;
        }

        // Passed through unchecked. For an experience other than the two pending ones, the date
        // stays unchanged and the second and third lines become null or stay unchanged, depending
        // on the entry type.
        Experience experience = bottomSheetEntry.getExperience();

        determineDateText(entryPresenter, experience);
        determineSecondAndThirdLineText(entryPresenter, experience);
        determineState(entryPresenter);
    }
}
