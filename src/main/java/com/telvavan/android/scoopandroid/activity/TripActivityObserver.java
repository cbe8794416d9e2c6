/*
 * Dispatches the trip screen's LiveData streams to thirteen static handlers on TripActivity,
 * picked by the kind fixed at construction. Each handler receives the stored activity and the
 * value cast to its expected type. The value types range from Boolean and String to view model
 * pair types, presenters, cards and trips. Each observer instance must therefore be attached only
 * to the stream whose type matches its kind.
 */
package com.telvavan.android.scoopandroid.activity;

import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.activity.viewmodel.TripActivityViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

public final class TripActivityObserver implements Observer {
    // Selects which handler this observer forwards to.
    public final int kind;
    public final TripActivity activity;

    public TripActivityObserver(TripActivity tripActivity, int kind) {
        this.kind = kind;
        this.activity = tripActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 3, 5 and 7 all take a TimelineEntryPresenter, and kind 8 and the default both take
        // a OneWayTrip. Swapping two of these kind numbers therefore runs without a cast error but
        // calls the wrong handler.
        switch (this.kind) {
            case 0:
                TripActivity.invokeActionBarElevationChanged(this.activity, (Boolean) value);
                return;
            case 1:
                TripActivity.invokeShowSecondSeatingForVerifiedAccount(this.activity, (TripActivityViewModel.OneWayTripAndAccount) value);
                return;
            case 2:
                // Kinds 2 and 11 are the only branches that expect a Consumable; the rest receive
                // plain values.
                TripActivity.invokeShowProgressDialog(this.activity, (Consumable) value);
                return;
            case 3:
                TripActivity.invokeShowMatchedDetailView(this.activity, (TimelineEntryPresenter) value);
                return;
            case 4:
                TripActivity.invokeShowScheduleForShiftWorkingCard(this.activity, (ShiftWorkingCard) value);
                return;
            case 5:
                TripActivity.invokeNavigateToBackupCommuteOptionsView(this.activity, (TimelineEntryPresenter) value);
                return;
            case 6:
                TripActivity.invokeShowFeedback(this.activity, (TripActivityViewModel.FeedbackInformation) value);
                return;
            case 7:
                TripActivity.invokeNavigateToBackupRedeemedView(this.activity, (TimelineEntryPresenter) value);
                return;
            case 8:
                TripActivity.invokeShowScheduleForOneWayTrip(this.activity, (OneWayTrip) value);
                return;
            case 9:
                TripActivity.invokeVisitUrl(this.activity, (String) value);
                return;
            case 10:
                TripActivity.invokeShowTimelineDetailView(this.activity, (TripActivityViewModel.TimelineEntryPresenterAndAccount) value);
                return;
            case 11:
                TripActivity.invokeSecondSeatingAccountError(this.activity, (Consumable) value);
                return;
            // Every kind outside 0 to 11, including negative ones, reaches the cancellation
            // details handler.
            default:
                TripActivity.invokeShowCancellationDetails(this.activity, (OneWayTrip) value);
                return;
        }
    }
}
