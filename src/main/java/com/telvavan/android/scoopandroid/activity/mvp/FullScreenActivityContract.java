package com.telvavan.android.scoopandroid.activity.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;

/**
 * Presenter picks which full-screen content to show and View renders it. Each side holds the
 * other; the presenter registers itself through setPresenter.
 */
public interface FullScreenActivityContract {
    interface Presenter {

        // Set up the view according to which Intent extras are present
        void checkIfAccountIsValidAndDetermineViewToDisplay(Intent intent);

        void destroy();

        // Set up the view according to the Intent extras.
        void determineViewToDisplay(Intent intent);

        /**
         * Null when the presenter was built without a trip.
         */
        @Nullable
        OneWayTrip getOneWayTrip();
    }

    interface View extends SchedulingClassicViewModel.ScheduleListener {

        void endActivity();

        // Internationalization helper method to convert resource id to
        // string
        String getStringForId(int id);

        void setPresenter(Presenter presenter);

        void setTitle(String title);

        void showEditShiftWorkingRequest();

        void showPasswordReset(String emailAddress);

        /**
         * The presenter passes Scheduling or EditRequest here, so one flat card serves both.
         */
        void showScheduleForFlatCard(@NonNull TripActivity.Screen screen);

        void showScheduleForShiftWorkingCard();

        void startIntentHandlerActivity();
    }
}
