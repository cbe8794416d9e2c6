/*
 * Drives the second-seating trip bottom sheet by observing the host container view model's bottom
 * sheet entry. For each second-seating entry that carries a presenter, it fills the glance area
 * with a reused or new glance view, then fills the main area with a passenger or driver fragment.
 * If that fragment is already shown, it is kept and only given the new trip. Back presses go first
 * to the shown child fragment and then to the base class. The child's back stack state locks or
 * unlocks the sheet for internal navigation through notifyBackNavStackEmpty. Account load errors
 * from the driver view model are consumed and passed to the shared account error handler.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.bottomsheet.view.SecondSeatingGlanceContentView;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.SecondSeatingGlanceContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingProspectClaimHandler;
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingDriverFragment;
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingPassengerFragment;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingPassengerViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;

/**
 * Acts as its own navigation stack listener and second-seating host, so child fragments report
 * back stack changes and exit requests directly to it.
 */
public class SecondSeatingBottomSheetFragment extends BaseTripBottomSheetFragment implements BaseTripBottomSheetFragment.NavigationStackListener, SecondSeatingExperienceHost {

    /**
     * Updates that arrive while the sheet is visible and not collapsed are dropped, not queued, so
     * content only changes on a later emission. Entries for other experiences and entries without
     * a presenter are ignored. The glance view is configured before the main content.
     */
    @NonNull
    private final Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount> bottomSheetEntryObserver = new Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount>() {
        @Override
        public void onChanged(TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
            if (isVisibleButNotCollapsed()) {
                // Do nothing.
                return;
            }

            if(bottomSheetEntryAndAccount != null) {
                if (bottomSheetEntryAndAccount.getBottomSheetEntry().getExperience() == BottomSheetEntry.Experience.SECOND_SEATING) {
                    if (bottomSheetEntryAndAccount.getBottomSheetEntry().getEntryPresenter() != null) {
                        configureGlanceContentView(bottomSheetEntryAndAccount.getBottomSheetEntry().getEntryPresenter());
                        // The account from the same emission is handed on, and it is used only
                        // when a new driver fragment has to be built.
                        configureMainContentView(bottomSheetEntryAndAccount.getBottomSheetEntry().getEntryPresenter(), bottomSheetEntryAndAccount.getAccount());
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On expand, a shown driver fragment is asked to refresh prospects if due; collapse and
        // hide need no action here.
        addStateChangedListener(new OnStateChangedListener() {
            @Override
            public void onBottomSheetExpanded() {
                Fragment currentMainContentFragment = getMainContentFragment();
                if (currentMainContentFragment instanceof SecondSeatingDriverFragment) {
                    SecondSeatingDriverFragment driverFragment = (SecondSeatingDriverFragment) currentMainContentFragment;
                    driverFragment.refreshProspectsIfDue();
                }
            }

            @Override
            public void onBottomSheetCollapsed() {

            }

            @Override
            public void onBottomSheetHidden() {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        // Each new view starts unlocked. The lock is changed later only by notifyBackNavStackEmpty
        // and by back handling.
        setBottomSheetLockedForInternalNavigation(false);

        TripBottomSheetContainer.BottomSheetHost bottomSheetHost = this.bottomSheetHost;
        // Without a host no observer is registered, so the sheet never receives entries. Observing
        // with the view lifecycle owner removes the observer when the view is destroyed.
        if (bottomSheetHost != null) {
            bottomSheetHost.getBottomSheetContainerViewModel().getBottomSheetEntry().observe(getViewLifecycleOwner(), bottomSheetEntryObserver);
        }

        return superView;
    }

    @Override
    public boolean isExperienceVisible() {
        return isVisibleButNotCollapsed();
    }

    @Override
    public boolean handleBackPressed() {
        // A detached fragment reports the back press as unhandled so the caller deals with it.
        if (!isAdded()) {
            return false;
        }

        Fragment mainContentFragment = getMainContentFragment();
        if (mainContentFragment instanceof SecondSeatingDriverFragment) {
            boolean isHandled = ((SecondSeatingDriverFragment) mainContentFragment).handleBackPressed();

            // If handled, unlock navigation unless prospective trip details are shown.
            if (isHandled) {
                // ViewModelProvider scoped to this fragment returns the same instance that was
                // handed to the driver fragment when it was built, so its view state reflects the
                // driver screen.
                SecondSeatingDriverViewModel secondSeatingDriverViewModel = (new ViewModelProvider(this).get(SecondSeatingDriverViewModel.class));
                // A null view state leaves the lock as it is; any state other than
                // PROSPECTIVE_TRIP_DETAILS unlocks the sheet.
                if(secondSeatingDriverViewModel.getViewStateAndData().getValue() != null &&
                        ((SecondSeatingDriverViewModel.ViewStateAndData) secondSeatingDriverViewModel.getViewStateAndData().getValue()).getViewState() !=
                        SecondSeatingDriverViewModel.ViewStateAndData.ViewState.PROSPECTIVE_TRIP_DETAILS) {
                    setBottomSheetLockedForInternalNavigation(false);
                }
                return true;
            }
        } else if (mainContentFragment instanceof SecondSeatingPassengerFragment) {
            // Any result other than Handled falls through to the base class handling.
            boolean handled = ((SecondSeatingPassengerFragment)mainContentFragment).onBackPressed() == BackEventResult.Handled;
            if (handled) {
                return true;
            }
        }

        return super.handleBackPressed();
    }

    private void configureMainContentView(@NonNull TimelineEntryPresenter entryPresenter, @NonNull Account account) {
        OneWayTrip oneWayTrip = entryPresenter.getOneWayTrip();

        // When the trip is null the sheet is hidden, although the glance view was already
        // configured from the same presenter.
        if(oneWayTrip == null) {
            ScoopLog.logError("Attempted to configure main content view for SecondSeating Bottom Sheet but OneWayTrip was null");
            hide();
        }else {
            // The presenter's passenger flag alone decides between the passenger and driver
            // screens.
            if (entryPresenter.isSecondSeatingRequestForPassenger()) {
                SecondSeatingPassengerFragment fragment = getSecondSeatingPassengerMainContentFragment(oneWayTrip);
                // A passenger fragment already shown stays: setting it again would pop it off the
                // back stack and leave its view out of the sheet.
                if (fragment != getMainContentFragment()) {
                    setMainContentFragment(fragment, "SECOND_SEATING_PASSENGER", true, true, null);
                }
                // Update navigation stack listener.
                fragment.setNavigationStackListener(this);
            } else {
                configureDriverMainContentView(oneWayTrip, account);
            }
        }
    }

    private void configureDriverMainContentView(@NonNull OneWayTrip oneWayTrip, @NonNull Account account) {
        Fragment currentMainContentFragment = getMainContentFragment();
        // An existing driver fragment only receives the new trip; its claim handler keeps the
        // account it was built with.
        if (currentMainContentFragment instanceof SecondSeatingDriverFragment) {
            SecondSeatingDriverFragment driverFragment = (SecondSeatingDriverFragment) currentMainContentFragment;
            driverFragment.setOneWayTrip(oneWayTrip);
        } else {
            // The error observer is registered only when a new driver fragment is built, and it is
            // tied to this fragment's lifecycle.
            SecondSeatingDriverViewModel driverViewModel = new ViewModelProvider(this).get(SecondSeatingDriverViewModel.class);
            // Observed with this fragment as lifecycle owner, not this fragment's view. A null
            // event or a null consumed value is dropped by the handler.
            driverViewModel.getErrorGettingAccount().observe(this,
                    new Observer<Consumable<Throwable>>() {
                        @Override
                        public void onChanged(Consumable<Throwable> errorEvent) {
                            handleErrorGettingAccountConsumable(errorEvent);
                        }
                    });
            // The balance and driver view models come from this fragment's scope, so this fragment
            // and the driver fragment share the same instances.
            SecondSeatingDriverFragment driverFragment = SecondSeatingDriverFragment.newInstance(oneWayTrip, new SecondSeatingProspectClaimHandler(this, account), new ViewModelProvider(this).get(BalanceActionBarViewModel.class), driverViewModel, this, true);
            setMainContentFragment(driverFragment, driverFragment.getClass().getSimpleName(), false, true, null);
        }
    }

    @NonNull
    private SecondSeatingPassengerFragment getSecondSeatingPassengerMainContentFragment(@NonNull OneWayTrip oneWayTrip) {
        Fragment currentMainContentFragment = getMainContentFragment();
        // Both view models are fetched before the check but are used only when a new fragment is
        // built.
        SecondSeatingPassengerViewModel secondSeatingPassengerViewModel = new ViewModelProvider(this).get(SecondSeatingPassengerViewModel.class);
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
        if(currentMainContentFragment instanceof SecondSeatingPassengerFragment) {
            SecondSeatingPassengerFragment secondSeatingPassengerFragment = (SecondSeatingPassengerFragment)currentMainContentFragment;
            // Only update OneWayTrip instead of entire fragment.
            secondSeatingPassengerFragment.updateOneWayTrip(oneWayTrip);
            return secondSeatingPassengerFragment;
        }
        else {
            // Passes this fragment as the host, which lets the passenger screen call
            // exitExperience.
            return SecondSeatingPassengerFragment.newInstance(oneWayTrip, secondSeatingPassengerViewModel, balanceActionBarViewModel, true, this);
        }
    }

    private void configureGlanceContentView(@NonNull TimelineEntryPresenter entryPresenter) {
        final SecondSeatingGlanceContentView glanceContentView = initOrGetGlanceContentView();

        // The same fragment-scoped view model is reused on every call; only its presenter is
        // replaced before it is rebound to the view lifecycle.
        final SecondSeatingGlanceContentViewModel secondSeatingGlanceContentViewModel = new ViewModelProvider(this).get(SecondSeatingGlanceContentViewModel.class);
        secondSeatingGlanceContentViewModel.setEntryPresenter(entryPresenter);
        glanceContentView.setViewModel(secondSeatingGlanceContentViewModel, getViewLifecycleOwner());

        setGlanceContentView(glanceContentView);
    }

    @NonNull
    private SecondSeatingGlanceContentView initOrGetGlanceContentView() {
        SecondSeatingGlanceContentView glanceContentView;
        View currentContentView = getGlanceContentView();
        // A null glance view or one of another type both fail the instanceof check, so a new view
        // is created from the fragment's context.
        if (!(currentContentView instanceof SecondSeatingGlanceContentView)) {
            glanceContentView = new SecondSeatingGlanceContentView(requireContext());
        } else {
            glanceContentView = (SecondSeatingGlanceContentView) currentContentView;
        }
        return glanceContentView;
    }

    // Entry points for SecondSeatingBottomSheetObserver.
    public static void onBottomSheetEntryAndAccountChanged(SecondSeatingBottomSheetFragment fragment,
                                                           TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        fragment.bottomSheetEntryObserver.onChanged(bottomSheetEntryAndAccount);
    }

    public static void handleErrorGettingAccountConsumable(SecondSeatingBottomSheetFragment fragment,
                                                           Consumable<Throwable> accountLoadErrorEvent) {
        fragment.handleErrorGettingAccountConsumable(accountLoadErrorEvent);
    }

    private void handleErrorGettingAccountConsumable(Consumable<Throwable> accountLoadErrorEvent) {
        // Null events and events whose value is null, for example one already consumed, are
        // dropped without calling the account error handler.
        if (accountLoadErrorEvent == null) {
            return;
        }
        Throwable error = accountLoadErrorEvent.getValueAndConsume();
        if (error == null) {
            return;
        }
        AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), error, true);
    }

    @Override
    public void notifyBackNavStackEmpty(boolean isEmpty) {
        // Inverted mapping: a non-empty child back stack (isEmpty false) locks the sheet, and an
        // empty one unlocks it.
        setBottomSheetLockedForInternalNavigation(!isEmpty);
    }

    @Override
    @NonNull
    public BottomSheetEntry.Experience getBottomSheetExperience() {
        // Fixed value, matching the experience check in the entry observer.
        return BottomSheetEntry.Experience.SECOND_SEATING;
    }

    @Override
    public void exitExperience() {
        // Leaving the experience hides the whole sheet.
        hide();
    }
}
