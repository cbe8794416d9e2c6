/*
 * Runs the shift-working scheduling flow inside a trip bottom sheet. When the container view model
 * emits a SCHEDULING_SHIFT_WORKING entry carrying a shift-working card for a new date, the
 * fragment fills the glance view and asks the parent view model to start the flow. The view model
 * then emits navigators, and the fragment turns each one into a route, mode or summary child
 * fragment tagged with its state name. Back presses go first to the route fragment, then pop the
 * child back stack one state at a time while updating the view model, and only then reach the base
 * class. Two flags, the route fragment's nested back stack state and whether the flow is at its
 * first step, decide the internal-navigation lock on the sheet.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.bottomsheet.view.UnscheduledGlanceContentView;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.UnscheduledGlanceContentViewModel;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingModeFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingRouteFragment;
import com.telvavan.android.scoopandroid.scheduling.fragment.ShiftWorkingSchedulingSummaryFragment;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel.SchedulingState;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel.SchedulingStateNavigator;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.StringUtils;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

/**
 * A bottom sheet for shift working scheduling.
 */
public class ShiftWorkingSchedulingBottomSheetFragment extends BaseTripBottomSheetFragment
        implements BaseTripBottomSheetFragment.NavigationStackListener {
    // Whether the current step's own back stack is empty, as reported by the route fragment.
    private boolean isCurrentStepBackStackEmpty = true;

    // Whether the flow is at its first step.
    private boolean isFirstStepInFlow = true;

    /**
     * Scoped to this fragment and created in onCreateView, so it is null before the first view
     * exists. configureMainContentView checks for that case.
     */
    @Nullable
    private ShiftWorkingSchedulingParentViewModel shiftWorkingScheduleViewModel;
    /**
     * ViewModelProvider(this) returns the stored instance for the same owner and class, so
     * setTitle and getObservedBalanceActionBarViewModel work on this same object.
     */
    @Nullable
    private BalanceActionBarViewModel balanceActionBarViewModel;

    /**
     * Starts a new scheduling flow from a container entry. It is registered against the view
     * lifecycle in onCreateView and can also be driven directly through forwardBottomSheetEntry.
     */
    @NonNull
    private final Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount>
            bottomSheetEntryObserver =
            bottomSheetEntryAndAccount -> {
                // While the sheet is visible and not collapsed, incoming entries are dropped, so a
                // flow the user is looking at is not replaced.
                if (isVisibleButNotCollapsed()) {
                    return;
                }
                // The wrapper, the shift-working experience, the presenter and the card must all
                // be present. If any check fails, the update is ignored. The entry returned by
                // getBottomSheetEntry is not itself null-checked.
                if (bottomSheetEntryAndAccount == null || bottomSheetEntryAndAccount
                        .getBottomSheetEntry().getExperience() != BottomSheetEntry.Experience.SCHEDULING_SHIFT_WORKING || bottomSheetEntryAndAccount.getBottomSheetEntry()
                        .getEntryPresenter() == null || bottomSheetEntryAndAccount
                        .getBottomSheetEntry().getEntryPresenter().getShiftWorkingCard() == null) {
                    return;
                }

                ShiftWorkingCard shiftWorkingCard = bottomSheetEntryAndAccount.getBottomSheetEntry()
                        .getEntryPresenter().getShiftWorkingCard();

                // TextUtils.equals treats two null dates as equal. A new card with a null date
                // therefore does not restart a flow whose card also has a null date.
                if (shiftWorkingScheduleViewModel != null && shiftWorkingScheduleViewModel.getShiftWorkingCard() != null && TextUtils.equals(
                        shiftWorkingScheduleViewModel.getShiftWorkingCard().getLocalCalendarDate(),
                        shiftWorkingCard.getLocalCalendarDate())) {
                    // Don't restart the flow if it's the same date as the current flow.
                    return;
                }

                // The glance view is set up before the flow starts, so the collapsed view already
                // reflects the new entry when the first navigator arrives.
                configureGlanceContentView(bottomSheetEntryAndAccount.getBottomSheetEntry());
                configureMainContentView(shiftWorkingCard);
            };

    @Override
    @NonNull
    public BottomSheetEntry.Experience getBottomSheetExperience() {
        return BottomSheetEntry.Experience.SCHEDULING_SHIFT_WORKING;
    }

    @Override
    public boolean handleBackPressed() {
        // The internal flow gets first refusal. The base class sees the back press only when no
        // child step was popped or handled.
        return navigateBackShiftWorkingSchedulingFlow() || super.handleBackPressed();
    }

    /**
     * Called by route fragments, which this class registers as their listener. The sheet unlocks
     * only when the nested stack is empty and the flow is at its first step. For example, isEmpty
     * true while past the first step leaves it locked.
     */
    @Override
    public void notifyBackNavStackEmpty(boolean isEmpty) {
        isCurrentStepBackStackEmpty = isEmpty;
        setBottomSheetLockedForInternalNavigation(!isEmpty || !isFirstStepInFlow);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Disable the footer content.
        setStickyFooterContentView(null);

        // The view model must exist and be observed before the entry observer below can start a
        // flow, because configureMainContentView needs it.
        shiftWorkingScheduleViewModel = new ViewModelProvider(this)
                .get(ShiftWorkingSchedulingParentViewModel.class);
        observeShiftWorkingParentViewModel(shiftWorkingScheduleViewModel);

        TripBottomSheetContainer.BottomSheetHost bottomSheetHost = this.bottomSheetHost;
        // Without a host, no container entries are observed, and a flow can start only through
        // forwardBottomSheetEntry.
        if (bottomSheetHost != null) {
            bottomSheetHost.getBottomSheetContainerViewModel()
                    .getBottomSheetEntry().observe(getViewLifecycleOwner(), bottomSheetEntryObserver);
        }

        balanceActionBarViewModel = new ViewModelProvider(this)
                .get(BalanceActionBarViewModel.class);
        // The balance is shown and refreshed every time the view is recreated.
        balanceActionBarViewModel.setShowBalance(true);
        balanceActionBarViewModel.refreshBalance();

        return rootView;
    }

    private void configureGlanceContentView(@NonNull
            BottomSheetEntry bottomSheetEntry) {
        UnscheduledGlanceContentView glanceContentView = initOrGetGlanceContentView();

        // The same scoped view model is reused across entries, and setData overwrites the previous
        // entry's data.
        UnscheduledGlanceContentViewModel viewModel =
                new ViewModelProvider(this).get(UnscheduledGlanceContentViewModel.class);
        viewModel.setData(bottomSheetEntry);
        glanceContentView.setViewModel(viewModel, getViewLifecycleOwner());

        setGlanceContentView(glanceContentView);
    }

    private void configureMainContentView(@NonNull ShiftWorkingCard shiftWorkingCard) {
        ShiftWorkingSchedulingParentViewModel parentViewModel = this.shiftWorkingScheduleViewModel;
        if (parentViewModel == null) {
            ScoopLog.logError("shiftWorkingSchedulingViewModel must be initialized before configuring main content view");
            return;
        }
        // The view model drives the rest through its navigator LiveData, which lands in
        // handleSchedulingNavigator.
        parentViewModel.startSchedulingFlow(shiftWorkingCard);
    }

    private UnscheduledGlanceContentView initOrGetGlanceContentView() {
        // An existing glance view of the right type is reused instead of inflating another one.
        View currentContent = getGlanceContentView();
        if (currentContent instanceof UnscheduledGlanceContentView) {
            return (UnscheduledGlanceContentView) currentContent;
        }
        return new UnscheduledGlanceContentView(requireContext());
    }

    /**
     * Attempt to go back in the shift working scheduling flow.
     *
     * @return True if we did go back in the back stack, false otherwise.
     */
    private boolean navigateBackShiftWorkingSchedulingFlow() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        // The count is read before the route fragment acts, and the lock decisions below use it.
        int backStackCount = childFragmentManager.getBackStackEntryCount();

        ShiftWorkingSchedulingRouteFragment routeFragment = getRouteFragmentIfShowing();
        if (routeFragment != null) {
            // A route fragment that handles the press keeps the sheet locked if there is more than
            // one child entry or its own nested stack is not empty.
            BackEventResult backEventResult = routeFragment.onBackPressed();
            if (backEventResult == BackEventResult.Handled) {
                // Back press was handled inside the route fragment.
                setBottomSheetLockedForInternalNavigation(backStackCount > 1 || !isCurrentStepBackStackEmpty);
                return true;
            }
        }

        // With zero or one entry there is no earlier scheduling step to return to, so the sheet is
        // unlocked and the caller handles the press.
        if (backStackCount <= 1) {
            // Return false so that the caller handles the back press.
            setBottomSheetLockedForInternalNavigation(false);
            return false;
        } else {
            // The top entry name is parsed as a SchedulingState. End, or a name that matches no
            // constant, ends handling with false. Any other state falls through to the pop below.
            String currentBackStackEntryName = childFragmentManager.getBackStackEntryAt(backStackCount - 1)
                    .getName();
            try {
                switch (ShiftWorkingSchedulingParentViewModel.SchedulingState.valueOf(currentBackStackEntryName)) {
                    case End:
                        // Return false so that we transition back.
                        return false;
                }
            } catch (IllegalArgumentException e) {
                // Not a scheduling state entry; let the caller handle the back press.
                return false;
            }
        }

        // In this case, we have two or more scheduling flow stacks, so pop back one level.
        String lastBackStackEntryName = childFragmentManager.getBackStackEntryAt(backStackCount - 2)
                .getName();

        // The entry second from the top names the state that becomes visible after the pop. End is
        // not listed, so it reaches the final return false.
        try {

            ShiftWorkingSchedulingParentViewModel.SchedulingState state = ShiftWorkingSchedulingParentViewModel



                            .SchedulingState.valueOf(lastBackStackEntryName);


            switch (state) {

                case GoingToShift:

                case ReturningFromShift:

                case Mode:

                case Summary:
                    ShiftWorkingSchedulingParentViewModel parentViewModel =
                            new ViewModelProvider(this)
                                    .get(ShiftWorkingSchedulingParentViewModel.class);
                    // The view model is told the destination state before popping, so its state
                    // matches the fragment that is revealed. For example, with 3 entries the sheet
                    // stays locked and 2 remain. With 2 entries it unlocks and 1 remains.
                    parentViewModel.updateStateForBackPress(state);
                    setBottomSheetLockedForInternalNavigation(backStackCount > 2);
                    childFragmentManager.popBackStack();
                    return true;
            }

        } catch (IllegalArgumentException e) {
            // Not a scheduling state entry.
            return false;
        }

        return false;
    }


    @Nullable
    private ShiftWorkingSchedulingRouteFragment getRouteFragmentIfShowing() {
        // The route fragment is returned only if it is the current main content and attached.
        // Otherwise back handling skips straight to the back-stack logic.
        Fragment mainFragment = getMainContentFragment();
        if (mainFragment instanceof ShiftWorkingSchedulingRouteFragment && mainFragment.isAdded()) {
            return (ShiftWorkingSchedulingRouteFragment) mainFragment;
        }
        return null;
    }

    /**
     * Observe the LiveData in the parent ViewModel so that it can handle
     * routing back and forth between each part of the flow.
     */
    private void observeShiftWorkingParentViewModel(
            @NonNull ShiftWorkingSchedulingParentViewModel parentViewModel) {
        // Every observer is bound to the view lifecycle, so each onCreateView registers them again
        // for the new view.
        parentViewModel.getGoForwardToSchedulingState().observe(getViewLifecycleOwner(),
                this::handleSchedulingNavigator);
        parentViewModel.getLogScoopError().observe(getViewLifecycleOwner(),
                ShiftWorkingSchedulingBottomSheetFragment::logErrorMessage);
        parentViewModel.getChangeActionBarTitle().observe(getViewLifecycleOwner(),
                this::applyTitle);
        parentViewModel.getOnNavigateBack().observe(getViewLifecycleOwner(),
                this::handleBackPressConsumable);
        parentViewModel.getOnGoToDriverSetup().observe(getViewLifecycleOwner(),
                this::handleDriverSetupConsumable);
    }

    // Entry points for ShiftWorkingSchedulingBottomSheetObserver and GlobalConsumableObserver.
    public static void forwardBottomSheetEntry(ShiftWorkingSchedulingBottomSheetFragment fragment,
                                               TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        // Runs the same checks as the LiveData path, including the visibility check and the
        // same-date check.
        fragment.bottomSheetEntryObserver.onChanged(bottomSheetEntryAndAccount);
    }

    public static void forwardSchedulingNavigator(ShiftWorkingSchedulingBottomSheetFragment fragment,
                                                  SchedulingStateNavigator schedulingStateToNavigateForward) {
        fragment.handleSchedulingNavigator(schedulingStateToNavigateForward);
    }

    public static void forwardTitle(ShiftWorkingSchedulingBottomSheetFragment fragment, FormattableString title) {
        fragment.applyTitle(title);
    }

    public static void forwardBackPressConsumable(ShiftWorkingSchedulingBottomSheetFragment fragment, Consumable consumable) {
        fragment.handleBackPressConsumable(consumable);
    }

    public static void forwardDriverSetupConsumable(ShiftWorkingSchedulingBottomSheetFragment fragment, Consumable consumable) {
        fragment.handleDriverSetupConsumable(consumable);
    }

    public static void forwardErrorLog(String errorMessage) {
        logErrorMessage(errorMessage);
    }

    private static void logErrorMessage(String errorMessage) {
        // Null messages, such as a LiveData with no value yet, are skipped.
        if (errorMessage == null) {
            return;
        }
        ScoopLog.logError(errorMessage);
    }

    private void applyTitle(FormattableString title) {
        if (title == null) {
            return;
        }
        // The title is formatted against current resources and capitalised before being set
        // without a subtitle.
        setTitle(StringUtils.capitalizeFirstLetter(title.format(getResources())));
    }

    private void setTitle(String title) {

        BalanceActionBarViewModel viewModel =
                new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
        viewModel.setTitleNoSubtitle(title);
    }

    private void handleBackPressConsumable(Consumable consumable) {
        if (consumable == null) {
            return;
        }
        // The cast requires a Boolean payload. A null value, for example one already consumed,
        // does nothing.
        Boolean handleBackPress = (Boolean) consumable.getValueAndConsume();
        if (handleBackPress == null) {
            return;
        }
        if (handleBackPress) {
            // Only true triggers back handling, and it does so through the activity rather than by
            // calling this fragment directly.
            requireActivity().onBackPressed();
        }
    }

    private void handleDriverSetupConsumable(Consumable consumable) {
        if (consumable == null) {
            return;
        }
        Boolean goToDriverSetup = (Boolean) consumable.getValueAndConsume();
        if (goToDriverSetup == null) {
            return;
        }
        if (goToDriverSetup) {
            // True opens AccountActivity on its driver setup screen. False or null does nothing.
            Intent accountActivityIntent =
                    AccountActivity.createIntent(requireContext(), AccountActivity.FragmentType.DriverSetupFragment);
            startActivity(accountActivityIntent);
        }
    }

    private void handleSchedulingNavigator(
            SchedulingStateNavigator schedulingStateToNavigateForward) {
        if (schedulingStateToNavigateForward == null) {
            return;
        }

        showShiftWorkingSchedulingFragmentForState(schedulingStateToNavigateForward);
    }

    private void showShiftWorkingSchedulingFragmentForState(
            SchedulingStateNavigator schedulingStateNavigator) {
        Fragment fragmentToShow = null;
        FragmentManager fragmentManager = getChildFragmentManager();

        SchedulingState schedulingState = schedulingStateNavigator.getSchedulingState();
        // navigateBackShiftWorkingSchedulingFlow parses entry names with SchedulingState.valueOf,
        // so this tag maps back to a state only when toString equals the constant name.
        String fragmentTag = schedulingState.toString();

        // If a fragment for the state already exists, it is reused, and the stack is popped down
        // to and including its entry. For example, with GoingToShift, Mode and Summary, navigating
        // to Mode pops Mode and Summary, and Mode is then added again on top of GoingToShift.
        if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
            fragmentToShow = fragmentManager.findFragmentByTag(fragmentTag);

            fragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            switch (schedulingState) {
                // Both route states build identical route fragments. Registering this class as
                // their listener lets them report their nested stack through
                // notifyBackNavStackEmpty.
                case GoingToShift:
                    fragmentToShow = ShiftWorkingSchedulingRouteFragment.newInstance(
                            ShiftWorkingSchedulingParentViewModel.ParentType.FRAGMENT,
                            getObservedBalanceActionBarViewModel()
                    );
                    ((ShiftWorkingSchedulingRouteFragment) fragmentToShow).setNavStackListener(this);
                    break;
                case ReturningFromShift:
                    fragmentToShow = ShiftWorkingSchedulingRouteFragment.newInstance(
                            ShiftWorkingSchedulingParentViewModel.ParentType.FRAGMENT,
                            getObservedBalanceActionBarViewModel()
                    );
                    ((ShiftWorkingSchedulingRouteFragment) fragmentToShow).setNavStackListener(this);

                    break;
                case Mode:
                    fragmentToShow = ShiftWorkingSchedulingModeFragment.newInstance(
                            ShiftWorkingSchedulingParentViewModel.ParentType.FRAGMENT
                    );
                    break;
                case Summary:
                    fragmentToShow = ShiftWorkingSchedulingSummaryFragment.newInstance(
                            ShiftWorkingSchedulingParentViewModel.ParentType.FRAGMENT
                    );
                    break;
                // End never becomes a child fragment: it is logged, the sheet collapses if
                // possible, and both flags stay unchanged.
                case End:
                    ScoopLog.logError("Attempting to navigate to end state in shiftworking " +
                            "scheduling bottom sheet");
                    collapseIfPossible(false);
                    return;
            }
        }

        // Reached only when a state matches no case above.
        if (fragmentToShow == null) {
            return;
        }
        // The first-step flag comes from the navigator and also goes to setMainContentFragment.
        // The lock is then reset from this flag alone until a route fragment reports its nested
        // stack again.
        isFirstStepInFlow = schedulingStateNavigator.isFirstStepInFlow();
        boolean addFragmentToBackStack = true;
        setMainContentFragment(fragmentToShow, fragmentTag, addFragmentToBackStack,
                isFirstStepInFlow, FragmentNavigationListener.AnimationType.RIGHT);
        setBottomSheetLockedForInternalNavigation(!isFirstStepInFlow);
    }

    @NonNull
    private BalanceActionBarViewModel getObservedBalanceActionBarViewModel() {
        // Returns the same scoped instance held in balanceActionBarViewModel, so the route
        // fragments share it with this fragment.
        return new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
    }
}
