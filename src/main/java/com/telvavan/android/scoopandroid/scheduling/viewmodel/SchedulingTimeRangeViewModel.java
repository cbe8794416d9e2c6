/*
 * Holds the display state for the time range view in three BehaviorSubjects, which replay their
 * latest value to each new subscriber, so a view that subscribes after setTimeRangeValues still
 * receives the current text and visibility. setTimeRangeValues is the only writer and derives the
 * preference text and its visibility from its inputs.
 */
package com.telvavan.android.scoopandroid.scheduling.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scooputils.dataclass.FormattableString;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class SchedulingTimeRangeViewModel {

    private BehaviorSubject<FormattableString> timesText = BehaviorSubject.create();
    private BehaviorSubject<FormattableString> preferenceText = BehaviorSubject.create();
    private BehaviorSubject<Boolean> shouldShowPreference = BehaviorSubject.create();

    public Observable<FormattableString> getPreferenceText() {
        return preferenceText;
    }

    public Observable<Boolean> getShouldShowPreference() {
        return shouldShowPreference;
    }

    public Observable<FormattableString> getTimesText() {
        return timesText;
    }

    /**
     * Example: with preference null and shouldShowPreferenceIfEmpty true, visibility becomes true
     * and the text becomes the add-preference prompt. With preference null and the flag false,
     * only visibility false is emitted, and preferenceText keeps whatever it held before. A
     * non-null preference is wrapped as the argument of the time-preference string and is shown
     * whatever the flag says.
     */
    public void setTimeRangeValues(@NonNull FormattableString times, @Nullable FormattableString preference, boolean shouldShowPreferenceIfEmpty) {
        timesText.onNext(times);
        if (preference == null) {
            if (shouldShowPreferenceIfEmpty) {
                shouldShowPreference.onNext(true);
                preferenceText.onNext(new FormattableString(R.string.tr_schedule_add_time_preference));
            } else {
                shouldShowPreference.onNext(false);
            }
        } else {
            shouldShowPreference.onNext(true);
            preferenceText.onNext(new FormattableString(R.string.tr_schedule_time_preference, new FormattableString.FormatArgument(preference)));
        }
    }
}
