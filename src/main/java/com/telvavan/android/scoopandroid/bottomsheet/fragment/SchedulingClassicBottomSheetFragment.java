/*
 * Drives the classic ride-scheduling screen inside a trip bottom sheet. It watches the container's
 * bottom-sheet entry and the health-and-safety acceptance flag. When an entry for the classic
 * scheduling experience carries a one-way trip with a flat card, it builds the glance,
 * main-content and footer views and initialises a scheduling view model shared at activity scope.
 * A helper created in onCreateView calls back through the listener methods here to open overlays
 * for address, mode and time selection, and each overlay locks the bottom sheet until it closes.
 * Back presses go first to the address controller, then to any added overlay fragment, then to the
 * base class, and scheduling may pass through a check-in policy sheet whose accept action
 * schedules either a classic trip or a shift-working request.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.bottomsheet.view.UnscheduledGlanceContentView;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.UnscheduledGlanceContentViewModel;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingClassicMainContentFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingClassicModeFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingHealthAndSafetyFragmentViewModel;
import com.telvavan.android.scoopandroid.scheduling.fragment.SchedulingTimeSelectionFragment;
import com.telvavan.android.scoopandroid.scheduling.helper.SchedulingClassicViewModelHelper;
import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingClassicBottomButtonView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.HealthAndSafetySource;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.telvavan.scoopapi.utils.ApiUtils;

import java.util.List;

import kotlin.Unit;

/**
 * Acts as the schedule listener, the navigation-stack listener and the helper listener, so all
 * three sets of callbacks from the view model and helper land on this one instance.
 */
public class SchedulingClassicBottomSheetFragment extends BaseTripBottomSheetFragment implements
        SchedulingClassicViewModel.ScheduleListener,
        BaseTripBottomSheetFragment.NavigationStackListener,
        SchedulingClassicViewModelHelper.SchedulingClassicListener {

    /**
     * Fragment-scoped view model for the action bar title, balance display and down icon; it is
     * null until onCreateView runs, which is why several methods check it before use.
     */
    private BalanceActionBarViewModel balanceActionBarViewModel;

    /**
     * Activity-scoped, so overlay fragments can share the same scheduling state and it outlives
     * this fragment's view; assigned in onCreateView.
     */
    private SchedulingClassicViewModel schedulingClassicViewModel;

    /**
     * Created anew each time address selection is shown, so handleBackPressed offers back presses
     * to the most recently built controller.
     */
    private SettingsAddressController settingsAddressController;

    /**
     * Built in onCreateView with this fragment passed as three of its arguments; it calls
     * showAddressSelection, showTimeSelection, showModeSelectionFragment and the other listener
     * methods below.
     */
    private SchedulingClassicViewModelHelper schedulingClassicViewModelHelper;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout and prepares the containers, such as
        // overlayViewContainer, that the helper is given below, so it must run first.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        balanceActionBarViewModel = new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
        schedulingClassicViewModel = new ViewModelProvider(requireActivity()).get(SchedulingClassicViewModel.class);
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again on the next onCreateView.
        schedulingClassicViewModel.getThrowableErrorGettingAccount().observe(getViewLifecycleOwner(), throwable -> handleAccountError(throwable));
        schedulingClassicViewModelHelper = new SchedulingClassicViewModelHelper(this,
                schedulingClassicViewModel, requireContext(), overlayViewContainer, this, this);
        // init runs only after construction, once the view model and overlay container are already
        // in hand.
        schedulingClassicViewModelHelper.init();

        balanceActionBarViewModel.setShowBalance(true);
        balanceActionBarViewModel.refreshBalance();
        // Starts unlocked because no overlay is open yet.
        setBottomSheetLockedForInternalNavigation(false);
        balanceActionBarViewModel.setDownIconEnabled();

        // Without a host neither observer is registered, and the sheet is then filled only through
        // the static entry points below.
        if (bottomSheetHost != null) {
            bottomSheetHost.getBottomSheetContainerViewModel()
                    .getBottomSheetEntry()
                    .observe(getViewLifecycleOwner(), bottomSheetEntryObserver);

            // A change in acceptance rebuilds the main and footer views for the trip the view
            // model already holds.
            bottomSheetHost.getBottomSheetContainerViewModel()
                    .getAreHealthAndSafetyGuidelinesAccepted()
                    .observe(getViewLifecycleOwner(),
                            healthAndSafetyGuidelinesAcceptedObserver);
        }

        return view;
    }

    /**
     * Called after the user has scheduled a ride classically. Marks the health and safety
     * guidelines as accepted, collapses the bottom sheet and refreshes the timeline.
     */
    @Override
    public void onSchedulingCompleted() {
        // The timer starts before the timeline refresh below, so that refresh falls inside the
        // timed interval.
        PerformanceTracker.TimelineTimer.INSTANCE.startTimer(PerformanceTracker.TimelineTrigger.BottomSheet, true);

        // Acceptance is written only when not yet recorded, so repeated schedules do not set it
        // again.
        if (!AccountManager.Instance.hasAcceptedHealthAndSafetyGuidelines()) {
            AccountManager.Instance.setHasAcceptedHealthAndSafetyGuidelines();
        }

        collapseIfPossible(false);

        // Requests a fresh timeline after collapsing, so the newly scheduled ride can show up
        // there.
        TimelineRepo.getInstance().refreshTimeline(ApiUtils.RequestVisibility.UserFacing);
    }

    @Override
    public void setActionBarTitle(@NonNull FormattableString formattableString) {
        // The helper may call this before onCreateView assigns the view model; the call then does
        // nothing and the title is not kept for later.
        if (balanceActionBarViewModel == null) {
            return;
        }
        // The formattable string is resolved against this fragment's resources, the subtitle is
        // cleared and the balance stays visible.
        balanceActionBarViewModel.setTitleNoSubtitle(formattableString.format(getResources()));
        balanceActionBarViewModel.setShowBalance(true);
    }

    @Override
    public void showAddressSelection(
            @NonNull SchedulingClassicViewModelHelper schedulingClassicViewModelHelper,
            @NonNull Address pickupLocation,
            @NonNull Address destination) {

        // Pan mode shifts the window so the focused address field stays visible above the keyboard
        // instead of resizing the layout.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // A new controller is built for each selection, seeded with the current pickup and
        // destination and the shared action bar view model; the second argument is passed as null.
        settingsAddressController = new SettingsAddressController(
                overlayFragmentContainer,
                null,
                loadingListener,
                requireActivity(),
                SettingsAddressController.SettingsAddressState.SCHEDULING_SELECT,
                pickupLocation,
                destination,
                balanceActionBarViewModel
        );

        settingsAddressController.setSchedulingAddressSelectListener(
                new SettingsAddressController.SchedulingAddressSelectListener() {
                    @Override
                    public void assignAddressToTripRequest(@Nullable Address pickupAddress,
                                                           @Nullable Address destinationAddress,
                                                           boolean selectionComplete) {
                        // Every callback forwards the addresses to the helper, including partial
                        // picks where selectionComplete is false; only a complete selection closes
                        // the overlay.
                        schedulingClassicViewModelHelper.onAddressSelected(pickupAddress, destinationAddress);
                        if (selectionComplete) {
                            exitAddressSelection();
                            // Unlocking after the exit lets the sheet be dragged again; the cancel
                            // path below uses the same order.
                            setBottomSheetLockedForInternalNavigation(false);
                        }
                    }

                    @Override
                    public void onCancelAddressSelect() {
                        exitAddressSelection();
                        setBottomSheetLockedForInternalNavigation(false);
                    }
                }
        );

        // The overlay is made visible and the sheet locked only after the listener is attached.
        overlayFragmentContainer.setVisibility(View.VISIBLE);
        setBottomSheetLockedForInternalNavigation(true);
    }

    @Override
    public void showHealthAndSafetyDialog(
            @Nullable TripRequest tripRequest,
            @NonNull SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience schedulingExperience,
            @NonNull String policy) {
        // The accept callback schedules according to the chosen experience and the dismiss
        // callback does nothing; both return Unit because the callbacks are Kotlin function types.
        BottomSheetDialogUtilsKt.showCheckInPolicyBottomSheetView(requireContext(), policy,
                HealthAndSafetySource.SCHEDULING_CLASSIC,
                () -> {
                    scheduleAfterHealthAndSafety(schedulingExperience, tripRequest);
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE, requireActivity().getSupportFragmentManager(),
                AccountManager.Instance);
    }

    /**
     * Shows the mode selection fragment as an overlay and locks the bottom sheet.
     */
    @Override
    public void showModeSelectionFragment() {
        // The mode fragment gets the shared action bar view model; when it is backed out of,
        // handleBackPressed tells the scheduling view model that the role step was left.
        addOverlayFragmentFromRight(SchedulingClassicModeFragment.newInstance(balanceActionBarViewModel));
        setBottomSheetLockedForInternalNavigation(true);
    }

    /**
     * Shows the time selection fragment as an overlay and locks the bottom sheet.
     */
    @Override
    public void showTimeSelection(
            @NonNull SchedulingTimeSelectionFragment.SchedulingMode editingMode,
            @NonNull List<SchedulingTime> schedulingTimeOptions,
            @NonNull PartialTripRequest.RequestMode requestMode,
            @Nullable List<SchedulingTime> requiredTimeTimes,
            @Nullable SchedulingTime selectedSchedulingTime,
            @NonNull SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener,
            @NonNull ScoopTimeZone scoopTimeZone) {
        // The save listener handed to the fragment wraps the caller's listener, so saving also
        // closes the overlay through saveTimeSelection.
        SchedulingTimeSelectionFragment schedulingTimeSelectionFragment =
                SchedulingTimeSelectionFragment.newInstance(
                        editingMode,
                        schedulingTimeOptions,
                        0,
                        requestMode,
                        requiredTimeTimes,
                        selectedSchedulingTime,
                        (savedTimeOptions, selectedTime) ->
                                saveTimeSelection(timeSelectedListener, savedTimeOptions, selectedTime),
                        new ViewModelProvider(this).get(BalanceActionBarViewModel.class),
                        scoopTimeZone
                );

        addOverlayFragmentFromRight(schedulingTimeSelectionFragment);
        setBottomSheetLockedForInternalNavigation(true);
    }

    /**
     * An overlay fragment can be:
     * - the time selection fragment, when the user is choosing a time to schedule a ride for
     * - the mode selection fragment, when the user is choosing carpool driver vs rider
     *
     * If there is an overlay fragment, we always want to be able to pop the current
     * overlay fragment.
     */
    @Override
    public boolean handleBackPressed() {
        // The most recent address controller gets the first chance to consume the event.
        if (settingsAddressController != null && settingsAddressController.onBackPressed() == BackEventResult.Handled) {
            return true;
        }

        // Only a fragment that is currently added counts as an overlay.
        Fragment fragment = getOverlayFragmentIfShowing();
        if (fragment != null) {
            if (fragment instanceof SchedulingTimeSelectionFragment) {
                // The time selection fragment may consume the press itself; if it does not, the
                // overlay is popped below.
                if (((SchedulingTimeSelectionFragment) fragment).onBackPressed() == BackEventResult.Handled) {
                    return true;
                }
            } else if (fragment instanceof SchedulingClassicModeFragment) {
                if (schedulingClassicViewModel != null) {
                    // Leaving the mode overlay is reported to the view model before the fragment
                    // is popped.
                    schedulingClassicViewModel.onNavigateBackCarpoolRole();
                }
            }

            // After a successful pop the sheet is unlocked and the scheduling title restored,
            // since the overlay had taken over both.
            if (popChildFragment()) {
                setBottomSheetLockedForInternalNavigation(false);
                if (schedulingClassicViewModel != null) {
                    schedulingClassicViewModel.setActionBarTitle();
                }
                return true;
            } else {
                ScoopLog.logError("Failed to popChildFragment but time selection fragment was showing.");
                return false;
            }
        } else {
            // Pass back presses to the parent if the main content fragment is not a child SchedulingFragment
            if (!(getMainContentFragment() instanceof SchedulingClassicMainContentFragment) ||
                    schedulingClassicViewModel == null) {
                // Otherwise a child fragment is popped if there is one, and if not the base class
                // decides.
                return popChildFragment() || super.handleBackPressed();
            }
        }
        return super.handleBackPressed();
    }

    @Override
    public void notifyBackNavStackEmpty(boolean isEmpty) {
        // The sheet stays locked while the internal back stack has entries or an overlay is added;
        // for example, an empty stack with time selection still open still gives a locked sheet.
        setBottomSheetLockedForInternalNavigation(!isEmpty || getOverlayFragmentIfShowing() != null);
    }

    /**
     * Clears the address selection region after the user has selected or cancelled.
     */
    private void exitAddressSelection() {
        // Removing the views takes down the address selection UI placed in the overlay container.
        overlayFragmentContainer.removeAllViews();
        // The action bar is then reset to the scheduling title, which the address screen had
        // replaced.
        adjustBalanceActionBarViewForSchedulingScreen();
    }

    /**
     * Returns the overlay fragment if showing, and {@code null} otherwise.
     * An overlay fragment may be the time selection fragment, mode selection fragment, etc.
     */
    @Nullable
    private Fragment getOverlayFragmentIfShowing() {
        Fragment fragment = getOverlayFragment();
        if (fragment != null && fragment.isAdded()) {
            return fragment;
        }
        return null;
    }

    /**
     * Returns {@code true} if the glance content, main content and footer views are all set.
     */
    public boolean areViewsInitialized() {
        // Used by the entry observer to decide whether an entry for the same trip can be skipped
        // without rebuilding.
        return getGlanceContentView() != null &&
                getMainContentFragment() != null &&
                getFooterContentView() != null;
    }

    /**
     * Configures the main content and footer button for {@code oneWayTrip}.
     *
     * @param oneWayTrip one way trip to configure the views with
     */
    public void configureMainAndFooterViews(@NonNull OneWayTrip oneWayTrip) {
        // Both observers call this, so it returns early if onCreateView has not yet assigned the
        // action bar view model.
        if (balanceActionBarViewModel == null) {
            ScoopLog.logError("BalanceActionBarViewModel was null when trying to configure main and footer views");
            return;
        }

        // Reuses the fragment already registered in the activity's fragment manager under its
        // simple class name, the same tag that setMainContentFragment is given below.
        SchedulingClassicMainContentFragment mainContentFragment = initOrGetMainContentView();
        SchedulingClassicBottomButtonView footerContentView = initOrGetFooterView();

        // The footer button is bound to the scheduling view model with this fragment passed as the
        // second argument.
        footerContentView.initializeWithViewModel(schedulingClassicViewModel, this, false);

        // Manually handle what happens to the scheduling viewmodel when bottom sheet state changes
        addStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onBottomSheetCollapsed() {
                schedulingClassicViewModel.setSuggestionSessionEnded();
            }

            @Override
            public void onBottomSheetExpanded() {
                schedulingClassicViewModel.setShouldSendScreenViewEventWhenPricingIsRetrieved(true);
            }

            @Override
            public void onBottomSheetHidden() {
                schedulingClassicViewModel.setSuggestionSessionEnded();
            }
        });

        // The New editing mode sets up a fresh schedule from the one-way trip, and this fragment
        // is passed as the listener that later receives onSchedulingCompleted.
        schedulingClassicViewModel.setArgumentsAndInit(
                oneWayTrip,
                SchedulingClassicViewModel.EditingMode.New,
                this,
                false);

        // The simple class name serves as the tag that initOrGetMainContentView looks up, so a
        // later call reuses this fragment.
        setMainContentFragment(mainContentFragment, mainContentFragment.getClass().getSimpleName(), false, true, null);
        setStickyFooterContentView(footerContentView);

        // The fade view above the footer is hidden on this screen.
        footerTopFadeView.setVisibility(View.GONE);
    }

    private void saveTimeSelection(
            SchedulingTimeSelectionViewModel.TimeSelectedListener timeSelectedListener,
            List<SchedulingTime> schedulingTimeOptions,
            SchedulingTime selectedSchedulingTime) {
        // The caller's listener is saved first, then a back press is triggered on the activity to
        // close the time overlay.
        timeSelectedListener.onSave(schedulingTimeOptions, selectedSchedulingTime);

        requireActivity().onBackPressed();
    }

    private void adjustBalanceActionBarViewForSchedulingScreen() {
        // The title is null when either the view model or its title is missing, and the action bar
        // is still adjusted with that null.
        final String title = schedulingClassicViewModel != null
                && schedulingClassicViewModel.getActionBarTitle() != null
                ? schedulingClassicViewModel.getActionBarTitle().format(getResources()) : null;
        if (balanceActionBarViewModel != null) {
            balanceActionBarViewModel.adjustActionBarForScheduling(title,
                    defaultCollapseClickListener, true);
        }
    }

    private void configureGlanceContentView(
            @NonNull BottomSheetEntry bottomSheetEntry) {
        UnscheduledGlanceContentView unscheduledGlanceContent = initOrGetGlanceContentView();
        // Fragment-scoped, so each new entry updates the same glance view model instead of
        // creating another.
        final UnscheduledGlanceContentViewModel unscheduledGlanceContentViewModel = new ViewModelProvider(this)
                .get(UnscheduledGlanceContentViewModel.class);
        unscheduledGlanceContentViewModel.setData(bottomSheetEntry);
        unscheduledGlanceContent.setViewModel(unscheduledGlanceContentViewModel, getViewLifecycleOwner());
        setGlanceContentView(unscheduledGlanceContent);
    }

    @NonNull
    private UnscheduledGlanceContentView initOrGetGlanceContentView() {
        final View glanceContentView = getGlanceContentView();
        // Reuses the current glance view only when it is already the unscheduled type; otherwise a
        // new one is created and installed by setGlanceContentView.
        return glanceContentView instanceof UnscheduledGlanceContentView
                ? (UnscheduledGlanceContentView) glanceContentView
                : new UnscheduledGlanceContentView(requireContext());
    }

    @NonNull
    private SchedulingClassicBottomButtonView initOrGetFooterView() {
        final View footerContentView = getGlanceContentView();
        return footerContentView instanceof SchedulingClassicBottomButtonView
                ? (SchedulingClassicBottomButtonView) footerContentView
                : new SchedulingClassicBottomButtonView(requireContext());
    }

    @NonNull
    private SchedulingClassicMainContentFragment initOrGetMainContentView() {
        // The lookup uses the activity's fragment manager, and a fragment found under that tag
        // must be this type or the cast throws.
        final SchedulingClassicMainContentFragment mainContentFragment =
                (SchedulingClassicMainContentFragment) requireActivity().
                        getSupportFragmentManager()
                        .findFragmentByTag("SchedulingClassicMainContentFragment");
        return mainContentFragment != null
                ? mainContentFragment
                : new SchedulingClassicMainContentFragment();
    }

    private void scheduleAfterHealthAndSafety(
            @NonNull SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience schedulingExperience,
            @Nullable TripRequest tripRequest) {
        // CLASSIC needs both the view model and the trip request; if either is null, nothing is
        // scheduled.
        switch (schedulingExperience) {
            case CLASSIC:
                if (schedulingClassicViewModel != null && tripRequest != null) {
                    schedulingClassicViewModel.scheduleTripAfterHealthAndSafetyAcceptance(tripRequest);
                }
                break;
            case SHIFT_WORKING:
                // Shift-working scheduling goes through its own activity-scoped view model and
                // passes the current location permission, the account and the health-and-safety
                // fragment as the source.
                ShiftWorkingSchedulingSummaryViewModel shiftWorkingViewModel =
                        new ViewModelProvider(requireActivity())
                                .get(ShiftWorkingSchedulingSummaryViewModel.class);
                shiftWorkingViewModel.onSchedule(
                        LocationTrackingUtil.isLocationPermissionGranted(requireContext()),
                        AccountManager.Instance,
                        ShiftWorkingSchedulingSummaryViewModel.SchedulingSource.HEALTH_AND_SAFETY_FRAGMENT,
                        true
                );
                break;
        }
    }

    // Entry points for SchedulingClassicBottomSheetObserver, RequestInvoker and FactoryInvoker.
    public static void onBottomSheetEntryChanged(SchedulingClassicBottomSheetFragment fragment,
                                                 TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount entry) {
        // Runs the same observer instance that onCreateView registers, so the same skip rules
        // apply as for LiveData updates.
        fragment.bottomSheetEntryObserver.onChanged(entry);
    }

    public static void onHealthAndSafetyAcceptanceChanged(SchedulingClassicBottomSheetFragment fragment,
                                                          Boolean guidelinesAccepted) {
        fragment.healthAndSafetyGuidelinesAcceptedObserver.onChanged(guidelinesAccepted);
    }

    public static void onAccountErrorGettingAccount(SchedulingClassicBottomSheetFragment fragment, Throwable throwable) {
        fragment.handleAccountError(throwable);
    }

    public static Unit onHealthAndSafetyExperienceChosen(
            SchedulingClassicBottomSheetFragment fragment,
            SchedulingHealthAndSafetyFragmentViewModel.SchedulingExperience schedulingExperience,
            TripRequest tripRequest) {
        fragment.scheduleAfterHealthAndSafety(schedulingExperience, tripRequest);
        return Unit.INSTANCE;
    }

    /**
     * Returns the Kotlin Unit for callers that need a no-op result, like the dismiss callback
     * passed in showHealthAndSafetyDialog.
     */
    public static Unit unitResult() {
        return Unit.INSTANCE;
    }

    private void handleAccountError(Throwable throwable) {
        // Hands the error to the shared account error handler with the activity as context.
        AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), throwable, true);
    }

    @NonNull
    @Override
    public BottomSheetEntry.Experience getBottomSheetExperience() {
        return BottomSheetEntry.Experience.SCHEDULING_CLASSIC;
    }

    /**
     * Kept as a field so that one instance can be observed in onCreateView and also invoked from
     * the static entry points.
     */
    private final Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount> bottomSheetEntryObserver = new Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount>() {
        private void applyBottomSheetEntry(
                TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount entry) {
            // Entries are ignored while the sheet is visible and not collapsed, so the screen is
            // not rebuilt while the user is looking at it.
            if (isVisibleButNotCollapsed()) {
                return;
            }
            // Requires the classic experience and a presenter whose trip has a flat card; any
            // other entry, or a null one, leaves the screen unchanged.
            if (entry == null ||
                    entry.getBottomSheetEntry().getExperience() != BottomSheetEntry.Experience.SCHEDULING_CLASSIC ||
                    entry.getBottomSheetEntry().getEntryPresenter() == null ||
                    entry.getBottomSheetEntry().getEntryPresenter().getOneWayTrip() == null ||
                    entry.getBottomSheetEntry().getEntryPresenter().getOneWayTrip().getFlatCard() == null) {
                return;
            }

            final OneWayTrip oneWayTrip = entry.getBottomSheetEntry()
                    .getEntryPresenter().getOneWayTrip();

            // Skips rebuilding when the view model already holds a trip whose flat card is for the
            // same trip and all three views exist; a refreshed entry for the same trip leaves the
            // screen as it is, while a different trip or a missing view triggers a rebuild.
            if (schedulingClassicViewModel != null &&
                    schedulingClassicViewModel.getOneWayTrip() != null &&
                    schedulingClassicViewModel.getOneWayTrip().getFlatCard() != null &&
                    oneWayTrip.getFlatCard() != null &&
                    oneWayTrip.getFlatCard().isForSameTrip(
                            schedulingClassicViewModel.getOneWayTrip().getFlatCard()) &&
                    areViewsInitialized()) {
                // our state is already up to date with the retrieved trip
                return;
            } else {
                // The glance view is configured before the main and footer views, so it reflects
                // the new entry even if configureMainAndFooterViews returns early.
                configureGlanceContentView(entry.getBottomSheetEntry());
                configureMainAndFooterViews(oneWayTrip);
            }
        }

        @Override
        public void onChanged(
                TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount entry) {
            applyBottomSheetEntry(entry);
        }
    };

    private final Observer<Boolean> healthAndSafetyGuidelinesAcceptedObserver = new Observer<Boolean>() {
        private void applyHealthAndSafetyAcceptance(@Nullable Boolean guidelinesAccepted) {
            // Only a true value with an assigned view model triggers reconfiguration, using the
            // trip the view model already holds; false leaves the views unchanged.
            if (guidelinesAccepted &&
                    schedulingClassicViewModel != null) {
                configureMainAndFooterViews(schedulingClassicViewModel.getOneWayTrip());
                adjustBalanceActionBarViewForSchedulingScreen();
            }
        }

        @Override
        public void onChanged(Boolean guidelinesAccepted) {
            applyHealthAndSafetyAcceptance(guidelinesAccepted);
        }
    };
}
