/*
 * Prepares the glance content for an entry the user has not yet scheduled: a local calendar date,
 * a message prompting to schedule, and a schedule icon that switches to a warning variant when the
 * deadline is close. setData takes the presenter and the experience from the entry and runs three
 * independent steps, each writing its own LiveData that the view reads through the getters. Only
 * the two scheduling experiences produce date and message text; any other experience leaves those
 * as they were, while the icon is set for every entry that has a presenter.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;

import org.threeten.bp.ZoneId;

public class UnscheduledGlanceContentViewModel extends ViewModel {
    @NonNull
    private final MutableLiveData<FormattableString> dateText = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<FormattableString> messageText = new MutableLiveData<>();

    /**
     * Holds a drawable resource id, not text; determineScheduleIconResId picks it from the
     * deadline state.
     */
    @NonNull
    private final MutableLiveData<Integer> scheduleIconResourceId = new MutableLiveData<>();

    /**
     * Both scheduling experiences format the date the same way; the experience only decides
     * whether any formatting happens.
     */
    private void determineDateText(
            @NonNull TimelineEntryPresenter entryPresenter,
            @NonNull Experience experience
    ) {
        ZoneId timeZone = entryPresenter.getTimeZone();
        String localDate = entryPresenter.getLocalCalendarDate();
        switch (experience) {
            case SCHEDULING_SHIFT_WORKING:
                // DateUtils parses the local date string; any exception is caught and logged, and
                // dateText keeps its old value.
                try {
                    String localCalendarDateString = DateUtils.getLocalCalendarDateString(timeZone, localDate);
                    dateText.setValue(new FormattableString(localCalendarDateString));
                } catch (Exception e) {
                    ScoopLog.logError("Error parsing localCalendarDate", e);
                }
                break;
            case SCHEDULING_CLASSIC:
                try {
                    String localCalendarDateString = DateUtils.getLocalCalendarDateString(timeZone, localDate);
                    dateText.setValue(new FormattableString(localCalendarDateString));
                } catch (Exception e) {
                    ScoopLog.logError("Error parsing localCalendarDate", e);
                }
                break;
        }
    }

    /**
     * Shift working uses a fixed title. Classic fills the shared schedule-carpool string with the
     * morning or evening time slot resource as its format argument.
     */
    private void determineMessageText(
            @NonNull TimelineEntryPresenter entryPresenter,
            @NonNull Experience experience
    ) {
        switch (experience) {
            case SCHEDULING_SHIFT_WORKING:
                messageText.setValue(new FormattableString(R.string.tr_timeline_sw_unscheduled_title));
                break;
            case SCHEDULING_CLASSIC:
                // A missing trip or time window is logged and returns early, leaving the previous
                // message in place.
                if (entryPresenter.getOneWayTrip() == null) {
                    ScoopLog.logError("oneWayTrip is null in classic experience");
                    return;
                }
                String timeWindow = entryPresenter.getOneWayTrip().getTimeWindow();
                if (timeWindow == null) {
                    ScoopLog.logError("timeWindow is null in classic experience");
                    return;
                }
                // Window values are matched exactly; any value other than "morning" or "evening"
                // sets no message and logs nothing.
                switch (timeWindow) {
                    case "morning":
                        FormattableString.FormatArgument formatArgumentMorning =
                                new FormattableString.FormatArgument(R.string.timeslot_group_morning_lower);
                        messageText.setValue(
                                new FormattableString(
                                        R.string.bottom_sheet_glanceview_schedule_x_carpool,
                                        formatArgumentMorning
                                )
                        );
                        break;
                    case "evening":
                        FormattableString.FormatArgument formatArgumentEvening =
                                new FormattableString.FormatArgument(R.string.timeslot_group_evening_lower);
                        messageText.setValue(
                                new FormattableString(
                                        R.string.bottom_sheet_glanceview_schedule_x_carpool,
                                        formatArgumentEvening
                                )
                        );
                        break;
                }
                break;
        }
    }

    /**
     * Shows the warning icon when the presenter reports the deadline as close, and the primary
     * icon otherwise. There is no experience check, so this runs for every entry that has a
     * presenter.
     */
    private void determineScheduleIconResId(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
        if (timelineEntryPresenter.isDeadlineClose()) {
            scheduleIconResourceId.setValue(R.drawable.ic_add_circle_warning_on_24);
        } else {
            scheduleIconResourceId.setValue(R.drawable.ic_add_circle_primary_24);
        }
    }

    @NonNull
    public LiveData<FormattableString> getDateText() {
        return dateText;
    }

    @NonNull
    public LiveData<FormattableString> getMessageText() {
        return messageText;
    }

    @NonNull
    public LiveData<Integer> getScheduleIconResourceId() {
        return scheduleIconResourceId;
    }

    /**
     * A null presenter returns before any LiveData changes, so all three values keep their
     * previous contents.
     */
    public void setData(@NonNull BottomSheetEntry bottomSheetEntry) {
        TimelineEntryPresenter entryPresenter = bottomSheetEntry.getEntryPresenter();
        if (entryPresenter == null) {
            ScoopLog.logError("TimelineEntry is null");
            return;
        }

        Experience experience = bottomSheetEntry.getExperience();
        determineDateText(entryPresenter, experience);
        determineMessageText(entryPresenter, experience);
        determineScheduleIconResId(entryPresenter);
    }
}
