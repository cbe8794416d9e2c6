/*
 * Holds the state for a page that lists a trip's backup commute options. initialize stores the
 * trip, groups its options by sponsor type into a LiveData list, publishes a page-view analytics
 * event, and may then publish the trip so a cancellation button can be shown. Clicks on an option
 * come back out as a wrapped option event followed by a button-press analytics event. All outputs
 * use MutableLiveData.setValue, so every call must be made on the main thread.
 */
package com.telvavan.android.scoopandroid.backupcommute.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.backupcommute.BackupCommuteData;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ListUtilsKt;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.backupcommute.BackupCommuteOption;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the Backup Commute Options page flow
 */
public class BackupCommuteOptionsViewModel extends ViewModel {
    /**
     * Groups appear in the order their sponsor type first occurs in the trip's options, and
     * options keep their input order within a group.
     */
    @NonNull
    @VisibleForTesting
    final MutableLiveData<List<BackupCommuteData.BackupCommuteOptionsForSponsor>>
            backupCommuteOptionsBySponsor = new MutableLiveData<>();
    /**
     * Each click is wrapped in a new Consumable, so two clicks on the same option still produce
     * two distinct values.
     */
    @NonNull
    @VisibleForTesting
    final MutableLiveData<Consumable<BackupCommuteOption>>
            backupCommuteOptionClicked = new MutableLiveData<>();
    /**
     * Carries the trip itself and is only ever set when the trip has cancellations; otherwise it
     * keeps whatever value it had, which is none after construction.
     */
    @NonNull
    @VisibleForTesting
    final MutableLiveData<OneWayTrip> displayCancellationButton = new MutableLiveData<>();
    /**
     * Both the page-view event and the option-click events go through this one stream.
     */
    @NonNull
    final MutableLiveData<Consumable<TrackEvent>>
            sendTrackEvent = new MutableLiveData<>();
    /**
     * Stays null until initialize runs; while null, analytics send an empty request id and no
     * cancellation button is shown.
     */
    @Nullable
    private OneWayTrip oneWayTrip;

    @NonNull
    public LiveData<Consumable<BackupCommuteOption>> getBackupCommuteOptionClicked() {
        return backupCommuteOptionClicked;
    }

    @NonNull
    public LiveData<List<BackupCommuteData.BackupCommuteOptionsForSponsor>> getBackupCommuteOptionsBySponsor() {
        return backupCommuteOptionsBySponsor;
    }

    @NonNull
    public LiveData<OneWayTrip> getDisplayCancellationButton() {
        return displayCancellationButton;
    }

    @Nullable
    public OneWayTrip getOneWayTrip() {
        return oneWayTrip;
    }

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    /**
     * The trip must be non-null because its options are read right away. It is stored before
     * grouping because the analytics fired during grouping read the request id from this field.
     */
    public void initialize(OneWayTrip oneWayTrip) {
        this.oneWayTrip = oneWayTrip;

        sortBackupCommuteOptionsBySponsor(oneWayTrip.getBackupCommuteOptions());
        updateCancellationButton();
    }

    /**
     * Track the view action event associated with viewing the
     * BackupCommuteOptionsFragment page.
     */
    private void sendAnalyticsForBackupCommuteOptions(
            @NonNull List<BackupCommuteOption> backupCommuteOptionList) {
        // If a service appears more than once, the last option for that service is the one
        // reported.
        BackupCommuteOption lyftOption = null;
        BackupCommuteOption uberOption = null;
        BackupCommuteOption publicTransitOption = null;

        for (BackupCommuteOption option : backupCommuteOptionList) {
            // Services other than these three are not included in the analytics.
            switch (option.getServiceEnum()) {
                case lyft:
                    lyftOption = option;
                    break;
                case uber:
                    uberOption = option;
                    break;
                case publicTransit:
                    publicTransitOption = option;
                    break;
            }
        }

        // The service list always follows the order lyft, uber, public transit, whatever the input
        // order. For input [publicTransit, lyft], the list is lyft's string, then public
        // transit's.
        ArrayList<String> servicesOptionListAnalyticsString = new ArrayList<>();
        if (lyftOption != null) {
            servicesOptionListAnalyticsString.add(
                    lyftOption.getServiceAnalyticsString());
        }
        if (uberOption != null) {
            servicesOptionListAnalyticsString.add(
                    uberOption.getServiceAnalyticsString());
        }
        if (publicTransitOption != null) {
            servicesOptionListAnalyticsString.add(
                    publicTransitOption.getServiceAnalyticsString());
        }

        String allServicesOptionsAnalyticsString =
                ListUtilsKt.getCommaSeparatedStringFromList(servicesOptionListAnalyticsString);
        // Guards against a null result so the event always gets a string.
        if (allServicesOptionsAnalyticsString == null) {
            allServicesOptionsAnalyticsString = "";
        }

        // A missing service is reported with an empty coverage, an empty sponsor and a credit
        // amount of 0.
        sendTrackEvent.setValue(new Consumable<>(
                TrackEvent.backupCommuteAction.viewAction.backupCommuteOptions(
                        allServicesOptionsAnalyticsString,
                        lyftOption == null ? "" : lyftOption.getCoverageAnalyticsString(),
                        lyftOption == null ? 0 : lyftOption.getCreditAmountAnalyticsInt(),
                        lyftOption == null ? "" : lyftOption.getSponsorAnalyticsString(),
                        uberOption == null ? "" : uberOption.getCoverageAnalyticsString(),
                        uberOption == null ? 0 : uberOption.getCreditAmountAnalyticsInt(),
                        uberOption == null ? "" : uberOption.getSponsorAnalyticsString(),
                        publicTransitOption == null ? "" : publicTransitOption.getCoverageAnalyticsString(),
                        publicTransitOption == null ? 0 : publicTransitOption.getCreditAmountAnalyticsInt(),
                        publicTransitOption == null ? "" : publicTransitOption.getSponsorAnalyticsString(),
                        oneWayTrip == null || oneWayTrip.getRequest() == null
                                ? ""
                                : oneWayTrip.getRequest().getId())));
    }

    /**
     * Track the button press event associated with the user clicking a
     * BackupCommuteOption.
     */
    private void sendAnalyticsForBackupCommuteOptionClicked(
            @NonNull BackupCommuteOption backupCommuteOption) {

        // Uses the same request-id fallback as the page-view event, so clicks before initialize
        // still send an event.
        sendTrackEvent.setValue(new Consumable<>(
                TrackEvent.backupCommuteAction.buttonPress.backupCommuteOptionSelect(
                        backupCommuteOption.getServiceAnalyticsString(),
                        backupCommuteOption.getCoverageAnalyticsString(),
                        backupCommuteOption.getCreditAmountAnalyticsInt(),
                        backupCommuteOption.getSponsorAnalyticsString(),
                        oneWayTrip == null || oneWayTrip.getRequest() == null
                                ? ""
                                : oneWayTrip.getRequest().getId())));
    }


    /**
     * Track the user clicking on a BackupCommuteOption.
     */
    public void onBackupCommuteOptionClicked(BackupCommuteOption backupCommuteOption) {
        // The click is published before its analytics event.
        backupCommuteOptionClicked.setValue(new Consumable<>(backupCommuteOption));

        sendAnalyticsForBackupCommuteOptionClicked(backupCommuteOption);
    }

    /**
     * Uses the same title resource both for the plain title and for the full-screen detail layout,
     * and hides the balance on this page.
     */
    public void setActionBarViewModel(BalanceActionBarViewModel actionBarViewModel) {
        actionBarViewModel.setBackButtonEnabled();
        actionBarViewModel.setShowBalance(false);
        int title = R.string.backup_commute_action_bar_title;
        actionBarViewModel.setTitleNoSubtitle(title);
        actionBarViewModel.adjustActionBarForFullScreenDetailView(title, null,
                null, null);
    }

    /**
     * Sort BackupCommuteOptions by sponsor.
     *
     * @param backupCommuteOptions List of the backup commute options
     */
    @VisibleForTesting
    public void sortBackupCommuteOptionsBySponsor(
            @Nullable List<BackupCommuteOption> backupCommuteOptions) {

        // A null list logs an error and returns, so neither the groups nor the page-view analytics
        // are published.
        if (backupCommuteOptions == null) {
            ScoopLog.logError("BackupCommuteOptions are null in BackupCommuteOptionsViewModel");
            return;
        }

        ArrayList<BackupCommuteData.BackupCommuteOptionsForSponsor> backupCommuteOptionsForSponsorList
                = new ArrayList<>();
        // Linear grouping: each option scans the groups built so far. For sponsor types A, B, A,
        // the result is [A: first, third] and [B: second].
        for (BackupCommuteOption option : backupCommuteOptions) {
            BackupCommuteData.BackupCommuteOptionsForSponsor correctBackupCommuteOptionsSponsorGroup = null;
            for (BackupCommuteData.BackupCommuteOptionsForSponsor organizedOptions :
                    backupCommuteOptionsForSponsorList) {
                // Sponsor types are compared by identity. There is no break, but at most one group
                // can match because a group is only created when none exists for that type.
                if (option.getSponsorTypeEnum() == organizedOptions.getSponsorType()) {
                    correctBackupCommuteOptionsSponsorGroup = organizedOptions;
                }
            }
            if (correctBackupCommuteOptionsSponsorGroup == null) {
                // The group starts with a mutable list so later options of the same sponsor can be
                // appended to it.
                backupCommuteOptionsForSponsorList.add(
                        new BackupCommuteData.BackupCommuteOptionsForSponsor(
                                Lists.newArrayList(option), option.getSponsorTypeEnum()));
            } else {
                correctBackupCommuteOptionsSponsorGroup.getBackupCommuteOptions().add(
                        option);
            }
        }

        // Groups are published before the page-view analytics. An empty input publishes an empty
        // list and still sends an event with empty values.
        backupCommuteOptionsBySponsor.setValue(backupCommuteOptionsForSponsorList);

        sendAnalyticsForBackupCommuteOptions(backupCommuteOptions);
    }

    /*
     * Display cancellation button if OneWayTrip has cancellations available
     * */
    @VisibleForTesting
    public void updateCancellationButton() {
        // The button is offered only when the most recent match, including second seating, exists
        // and has at least one cancellation.
        if (oneWayTrip != null
                && oneWayTrip.getMostRecentMatchIncludingSecondSeating() != null
                && oneWayTrip.getMostRecentMatchIncludingSecondSeating().getCancellations().size() > 0) {
            // Nothing resets this when the condition fails, so a value set earlier stays in place.
            displayCancellationButton.setValue(oneWayTrip);
        }
    }
}
