package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.activity.viewmodel.TripActivityViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

/**
 * Forwards observed trip values to TripActivity static handlers. The kind fixes both the handler
 * and the type the value is cast to.
 */
public final class TripActivityObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final TripActivity activity;

    public TripActivityObserver(TripActivity tripActivity, int i) {
        this.kind = i;
        this.activity = tripActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 3, 5 and 7 all expect a TimelineEntryPresenter, and kinds 8 and 12 a OneWayTrip.
        // Swapping two of these still casts without error but opens the wrong screen.
        switch (this.kind) {
            case 0:
                TripActivity.invokeActionBarElevationChanged(this.activity, (Boolean) obj);
                return;
            case 1:
                TripActivity.invokeShowSecondSeatingForVerifiedAccount(this.activity, (TripActivityViewModel.OneWayTripAndAccount) obj);
                return;
            case 2:
                TripActivity.invokeShowProgressDialog(this.activity, (Consumable) obj);
                return;
            case 3:
                TripActivity.invokeShowMatchedDetailView(this.activity, (TimelineEntryPresenter) obj);
                return;
            case 4:
                TripActivity.invokeShowScheduleForShiftWorkingCard(this.activity, (ShiftWorkingCard) obj);
                return;
            case 5:
                TripActivity.invokeNavigateToBackupCommuteOptionsView(this.activity, (TimelineEntryPresenter) obj);
                return;
            case 6:
                TripActivity.invokeShowFeedback(this.activity, (TripActivityViewModel.FeedbackInformation) obj);
                return;
            case 7:
                TripActivity.invokeNavigateToBackupRedeemedView(this.activity, (TimelineEntryPresenter) obj);
                return;
            case 8:
                TripActivity.invokeShowScheduleForOneWayTrip(this.activity, (OneWayTrip) obj);
                return;
            case 9:
                // The String is handed on as-is; nothing here checks that it is a URL.
                TripActivity.invokeVisitUrl(this.activity, (String) obj);
                return;
            case 10:
                TripActivity.invokeShowTimelineDetailView(this.activity, (TripActivityViewModel.TimelineEntryPresenterAndAccount) obj);
                return;
            case 11:
                TripActivity.invokeSecondSeatingAccountError(this.activity, (Consumable) obj);
                return;
            // Reached by 12 and by any kind not listed above, and all of them need a OneWayTrip
            // value.
            default:
                TripActivity.invokeShowCancellationDetails(this.activity, (OneWayTrip) obj);
                return;
        }
    }
}
