/*
 * Formats a request's start, end and preferred pickup times in one time zone and publishes titles,
 * subtitles and visibility flags through behavior subjects. setOneWayTrip derives the zone from
 * the trip's active addresses and delegates to setRequest. setRequest picks one of two layouts,
 * depending on DateUtils.isDayDifferent for the start and end. One shows the start and end times
 * each with its own date, the other shows a single time range with the end hidden. The preference
 * row is shown only when the request has a preferred pickup time.
 */
package com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;

public class TimeSummaryViewModel {

    @VisibleForTesting
    BehaviorSubject<String> startTitle = BehaviorSubject.create();
    @VisibleForTesting
    BehaviorSubject<String> endTitle = BehaviorSubject.create();
    @VisibleForTesting
    BehaviorSubject<String> startSubtitle = BehaviorSubject.create();
    @VisibleForTesting
    BehaviorSubject<String> endSubtitle = BehaviorSubject.create();
    /**
     * Carries View.VISIBLE or View.GONE for the end time column.
     */
    @VisibleForTesting
    BehaviorSubject<Integer> endTimeVisibility = BehaviorSubject.create();
    /**
     * Emitted only when a preferred pickup time exists. When it is absent only GONE goes to the
     * visibility subject, so an earlier title remains stored here.
     */
    private BehaviorSubject<FormattableString> timePreferenceTitle = BehaviorSubject.create();
    private BehaviorSubject<Integer> timePreferenceVisibility = BehaviorSubject.create();

    public Observable<String> getEndSubtitle() {
        return endSubtitle;
    }

    public Observable<Integer> getEndTimeVisibility() {
        return endTimeVisibility;
    }

    public Observable<String> getEndTitle() {
        return endTitle;
    }

    public Observable<String> getStartSubtitle() {
        return startSubtitle;
    }

    public Observable<String> getStartTitle() {
        return startTitle;
    }

    public Observable<FormattableString> getTimePreferenceTitle() {
        return timePreferenceTitle;
    }

    public Observable<Integer> getTimePreferenceVisibility() {
        return timePreferenceVisibility;
    }

    /**
     * Populates the time view of one way trip summary.
     */
    public void setOneWayTrip(OneWayTrip t) {
        ScoopTimeZone scoopTimeZone = ScoopTimeZone
                .getScoopTimeZoneBasedOnAddress(t.getActiveFromAddress(), t.getActiveToAddress());
        setRequest(t.getRequest(), scoopTimeZone);
    }

    /**
     * Populates the time view of one way trip summary.
     *
     * @param request The request to display.
     */
    public void setRequest(@NonNull PartialTripRequest request,
            @NonNull ScoopTimeZone tz) {
        // Start and end are both read in the same zone, which is why tz.getTimeZone() is passed
        // twice. The result alone chooses the layout below.
        boolean isMoreThanADay = DateUtils.isDayDifferent(request.getStartTime(), request.getEndTime(),
                tz.getTimeZone(), tz.getTimeZone());

        Instant preferredPickupTime = request.getPreferredPickupTime();
        // A null preferred pickup time means no preference row: only GONE is emitted and the title
        // is not cleared.
        if (preferredPickupTime == null) {
            timePreferenceVisibility.onNext(View.GONE);
        } else {
            timePreferenceVisibility.onNext(View.VISIBLE);
            // Reads the preferred pickup time from the request again, which gives the same instant
            // as the local above, and formats it as hours and minutes in tz.
            timePreferenceTitle.onNext(new FormattableString(
                    R.string.tr_schedule_time_preference,
                    new FormattableString.FormatArgument(
                            ScoopTimeUtils.displayTimeHHMMA(
                                    new InstantAndTimeZone(request.getPreferredPickupTime(),
                                            tz))))
            );
        }

        // This is the two-column layout, where the end column is shown and each side gets its own
        // time and date.
        if (isMoreThanADay) {
            endTimeVisibility.onNext(View.VISIBLE);
            startTitle.onNext(ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(request.getStartTime(), tz)));
            endTitle.onNext(ScoopTimeUtils.displayTimeHHMMA(new InstantAndTimeZone(request.getEndTime(), tz)));
            // Each subtitle's date comes from its own instant converted to a LocalDateTime in the
            // zone.
            startSubtitle.onNext(DateUtils.displayDateLongDayMMDD(
                    LocalDateTime.ofInstant(request.getStartTime(), tz.getTimeZone())));
            endSubtitle.onNext(DateUtils.displayDateLongDayMMDD(
                    LocalDateTime.ofInstant(request.getEndTime(), tz.getTimeZone())));

        } else {
            // The end time is hidden in this branch. The whole range goes into
            // startTitle.
            endTimeVisibility.onNext(View.GONE);
            // Both instants are formatted together in tz as one range string.
            startTitle.onNext(ScoopTimeUtils.displayTimeRangeHHMMA(
                    new InstantAndTimeZone(request.getStartTime(), tz),
                    new InstantAndTimeZone(request.getEndTime(), tz)));
            // The single subtitle uses the end time's date. endTitle and endSubtitle are not
            // emitted in this branch, so they keep any earlier values while hidden.
            startSubtitle.onNext(DateUtils.displayDateLongDayMMDD(
                    LocalDateTime.ofInstant(request.getEndTime(), tz.getTimeZone())));
        }

    }
}
