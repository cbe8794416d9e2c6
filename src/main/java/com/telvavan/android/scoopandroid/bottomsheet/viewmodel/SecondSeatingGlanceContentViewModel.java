/*
 * Holds the date, cause and action text for the glance view of a SecondSeating timeline entry.
 * setEntryPresenter is the only writer: it rejects presenters of any other cell model and
 * otherwise copies three values from the presenter into LiveData, which the view reads through
 * read-only getters.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.timeline.TimelineDateUtil;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;

public class SecondSeatingGlanceContentViewModel extends ViewModel {
    @NonNull
    private final MutableLiveData<FormattableString> dateText = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<FormattableString> causeText = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<FormattableString> actionText = new MutableLiveData<>();

    @NonNull
    public LiveData<FormattableString> getActionText() {
        return actionText;
    }

    @NonNull
    public LiveData<FormattableString> getCauseText() {
        return causeText;
    }

    @NonNull
    public LiveData<FormattableString> getDateText() {
        return dateText;
    }

    public void setEntryPresenter(
            @NonNull TimelineEntryPresenter entryPresenter
    ) {
        // Identity comparison against the SecondSeating constant. On a mismatch the call logs and
        // leaves all three values as they were.
        if (entryPresenter.getTimelineCellModel() != TimelineCellManager.SecondSeating) {
            ScoopLog.logError("TimelineEntryPresenter that wasn't of cell model \"SecondSeating\" " +
                    "passed into SecondSeatingGlanceContentViewModel");
            return;
        }

        // The date comes from the shared timeline date formatter, while the action and cause texts
        // are taken from the presenter as they are.
        dateText.setValue(new FormattableString(
                TimelineDateUtil.getTimelineDisplayDateString(entryPresenter)
        ));
        actionText.setValue(entryPresenter.getSecondSeatingActionFormattableString());
        causeText.setValue(entryPresenter.getSecondSeatingCauseString());
    }
}
