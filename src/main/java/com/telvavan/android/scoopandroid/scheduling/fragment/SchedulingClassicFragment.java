/*
 * Hosts the classic trip scheduling screen. It inflates a layout with three containers, shares
 * activity-scoped view models with its child screens and puts the main content fragment in its own
 * child container. Setup happens in onViewCreated and needs the trip, editing mode, listener and
 * screen that newInstance stored; without a trip it starts the intro activity instead. A helper
 * calls back through the listener interface to open the mode selection screen in the activity's
 * fragment manager. Back presses while that screen is attached notify the view model and refresh
 * the title, and a view-model event opens an email verification dialog.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.IntroActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.helper.SchedulingClassicViewModelHelper;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingClassicBottomButtonView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.BackHandler;
import com.telvavan.android.scooputils.mvvmutils.Consumable;

/**
 * Serves as the host's BackHandler and as the listener through which the helper asks for the mode
 * selection screen.
 */
public class SchedulingClassicFragment extends Fragment implements
        BackHandler,
        SchedulingClassicViewModelHelper.SchedulingClassicListener {
    @BindView(R.id.scheduling_main_content_container) FrameLayout mainContentContainer;
    @BindView(R.id.scheduling_bottom_button_layout) SchedulingClassicBottomButtonView bottomButtonLayout;
    @BindView(R.id.container) FrameLayout containerLayout;

    /**
     * These four fields are set only by newInstance and are not put in an arguments bundle, so an
     * instance the framework recreates through the no-argument constructor has them null;
     * onViewCreated checks oneWayTrip for that case.
     */
    @NonNull private SchedulingClassicViewModel.ScheduleListener scheduleListener;
    @NonNull private OneWayTrip oneWayTrip;
    @NonNull private SchedulingClassicViewModel.EditingMode editingMode;
    @NonNull private TripActivity.Screen screen;

    /**
     * Stays null until onViewCreated passes the trip check, which is why setTitle and
     * onBackPressed test it before use.
     */
    @Nullable private SchedulingClassicViewModel schedulingViewModel;

    /**
     * Activity-scoped instance fetched in onViewCreated and handed to the mode selection fragment
     * when that screen is opened.
     */
    @NonNull private BalanceActionBarViewModel balanceActionBarViewModel;

    @Nullable private SchedulingClassicViewModelHelper schedulingClassicViewModelHelper;

    /**
     * Holds the most recently shown dialog so the dismiss callback can close it; each call to
     * showEmailVerificationDialog replaces this reference.
     */
    @Nullable private Dialog verifyEmailDialog;

    /**
     * Configures the instance by assigning fields directly rather than through arguments; see the
     * field comments for what that means when the fragment is recreated.
     */
    public static SchedulingClassicFragment newInstance(
            @NonNull OneWayTrip oneWayTrip,
            @NonNull SchedulingClassicViewModel.EditingMode editingMode,
            @NonNull SchedulingClassicViewModel.ScheduleListener scheduleListener,
            @NonNull TripActivity.Screen screen
    ) {
        SchedulingClassicFragment schedulingClassicFragment = new SchedulingClassicFragment();

        schedulingClassicFragment.oneWayTrip = oneWayTrip;
        schedulingClassicFragment.editingMode = editingMode;
        schedulingClassicFragment.scheduleListener = scheduleListener;
        schedulingClassicFragment.screen = screen;

        return schedulingClassicFragment;
    }

    /**
     * Checks if the tree shows the mode selection fragment.
     */
    private boolean isShowingModeSelection() {
        // Searches the activity's manager, not the child manager, because
        // showModeSelectionFragment adds the mode fragment there; the tag matches because that
        // method tags with the class's simple name.
        SchedulingClassicModeFragment modeFragment =
                (SchedulingClassicModeFragment) requireActivity()
                        .getSupportFragmentManager()
                        .findFragmentByTag("SchedulingClassicModeFragment");
        // A fragment still found by tag but no longer added counts as not showing.
        if (modeFragment != null && modeFragment.isAdded()) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public BackEventResult onBackPressed() {
        // The result stays NotHandled even after reacting, so the caller treats every back press
        // as unhandled and its own back handling still runs.
        BackEventResult result = BackEventResult.NotHandled;
        if (isShowingModeSelection()) {
            if (schedulingViewModel != null) {
                // Side effects only: tell the view model the user left the carpool role step, then
                // restore the action bar title.
                schedulingViewModel.onNavigateBackCarpoolRole();
            }
            setTitle();
        }
        return result;
    }

    // Entry points for SchedulingClassicFragmentObserver.
    public static void onEmailVerificationConsumable(SchedulingClassicFragment fragment,
                                                     Consumable<Boolean> shouldShowEmailVerificationDialogConsumable) {
        fragment.handleEmailVerificationConsumable(shouldShowEmailVerificationDialogConsumable);
    }

    private void handleEmailVerificationConsumable(
            Consumable<Boolean> shouldShowEmailVerificationDialogConsumable) {
        // A null consumable, a null value or false all do nothing; the value is taken through
        // getValueAndConsume before it is checked.
        if (shouldShowEmailVerificationDialogConsumable != null) {
            Boolean shouldShowEmailVerificationDialog =
                    shouldShowEmailVerificationDialogConsumable.getValueAndConsume();
            if (shouldShowEmailVerificationDialog != null
                    && shouldShowEmailVerificationDialog) {
                showEmailVerificationDialog();
            }
        }
    }

    /**
     * Callback given to the dialog; the argument is ignored, and the isShowing check makes a
     * second call do nothing.
     */
    private void dismissVerifyEmailDialog(Object value) {
        if (verifyEmailDialog != null && verifyEmailDialog.isShowing()) {
            verifyEmailDialog.dismiss();
        }
    }

    private void showEmailVerificationDialog() {
        // Each call builds a new dialog and overwrites the field, so only the latest dialog can be
        // closed through dismissVerifyEmailDialog.
        verifyEmailDialog = Dialogs.verifyEmailDialog(
                requireContext(),
                TripActivity.EmailVerificationDialogType.TRIP_REQUEST,
                this::dismissVerifyEmailDialog
        );
        verifyEmailDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attach set to false because the fragment manager adds the returned view
        // itself; ButterKnife.bind then fills the three @BindView fields, so they are usable from
        // onViewCreated onward.
        View view = inflater.inflate(R.layout.view_schedule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Returns before any view model is fetched, leaving schedulingViewModel and the helper
        // null.
        if (oneWayTrip == null) {
            startActivity(new Intent(requireActivity(), IntroActivity.class));
            return;
        }

        // Create shared ViewModels
        balanceActionBarViewModel =
                new ViewModelProvider(requireActivity())
                        .get(BalanceActionBarViewModel.class);
        // Both providers use the activity as owner, so other fragments of the same activity get
        // these same instances.
        schedulingViewModel =
                new ViewModelProvider(requireActivity())
                        .get(SchedulingClassicViewModel.class);

        schedulingClassicViewModelHelper =
                new SchedulingClassicViewModelHelper(this,
                        schedulingViewModel,
                        requireContext(),
                        containerLayout,
                        scheduleListener,
                        this);
        // init runs before setArgumentsAndInit, so the helper is in place before the view model
        // receives the trip, mode and listener.
        schedulingClassicViewModelHelper.init();
        schedulingViewModel.setArgumentsAndInit(
                oneWayTrip,
                editingMode,
                scheduleListener,
                true
        );

        // Observing with the view lifecycle owner delivers events only while this fragment's view
        // is active and drops the observer when the view is destroyed.
        schedulingViewModel.getShouldShowEmailVerificationDialog().observe(
                getViewLifecycleOwner(),
                this::handleEmailVerificationConsumable
        );

        SchedulingClassicMainContentFragment schedulingClassicMainContentFragment = new SchedulingClassicMainContentFragment();
        showMainFragment(schedulingClassicMainContentFragment);
        // Only the EditRequest screen puts the bottom buttons into edit-request mode; every other
        // screen passes false.
        boolean isEditRequest = screen == TripActivity.Screen.EditRequest;
        bottomButtonLayout.initializeWithViewModel(schedulingViewModel, this, isEditRequest);
    }

    private void showMainFragment(@NonNull Fragment fragment) {
        // Uses the child manager so the content fragment belongs to this fragment. The tag is the
        // class's simple name, and commit schedules the transaction instead of running it at once.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction =
                fragmentManager
                        .beginTransaction()
                        .replace(
                                R.id.scheduling_main_content_container,
                                fragment,
                                fragment.getClass().getSimpleName()
                        );
        transaction.commit();
    }

    public void setTitle() {
        // Does nothing before onViewCreated has set the view model, or when setup stopped at the
        // missing trip check.
        if (schedulingViewModel == null) {
            return;
        }
        schedulingViewModel.setActionBarTitle();
    }

    @Override
    public void showModeSelectionFragment() {
        // Added to the activity's manager in R.id.container, the view bound here as
        // containerLayout, and pushed on the back stack. A back press pops it and plays
        // slide_in_left and slide_out_right as the pop animations.
        SchedulingClassicModeFragment addressFragment =
                SchedulingClassicModeFragment.newInstance(balanceActionBarViewModel);
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .replace(
                        R.id.container,
                        addressFragment,
                        addressFragment.getClass().getSimpleName()
                )
                .addToBackStack("SchedulingClassicModeFragment")
                .commit();
        // The container becomes visible only after the transaction is queued; nothing in this
        // class hides it again.
        containerLayout.setVisibility(View.VISIBLE);
    }
}
