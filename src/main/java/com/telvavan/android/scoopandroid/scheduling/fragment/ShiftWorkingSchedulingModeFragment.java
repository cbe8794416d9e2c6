/*
 * Shows ride and drive buttons for choosing a shift working trip role and keeps them in step with
 * ShiftWorkingSchedulingModeViewModel. When the view is created, the fragment gets its own view
 * model, hands it to the parent view model found for this fragment, and then subscribes five
 * observers tied to the view lifecycle. A click sends an analytics event with the bottom sheet
 * source and then calls the view model. The view model answers through LiveData: two selection
 * flags, one-shot events that show or hide the not-able-to-drive dialog, and a one-shot event that
 * opens driver setup.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingModeViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.TripNotAbleToDriveDialog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;

/**
 * Fragment for shift working scheduling. Contains the drive/ride buttons so the user
 * can indicate role.
 */
public class ShiftWorkingSchedulingModeFragment extends Fragment {

    /**
     * Assigned when ButterKnife.bind runs in onCreateView. The observers that touch these buttons
     * are only registered later, in onViewCreated, so the fields are set by the time a value
     * arrives.
     */
    @BindView(R.id.tr_schedule_sw_ride_button)
    ScoopButton rideButton;

    @BindView(R.id.tr_schedule_sw_drive_button)
    ScoopButton driveButton;

    private ShiftWorkingSchedulingModeViewModel viewModel;
    private ShiftWorkingSchedulingParentViewModel parentViewModel;

    /**
     * Holds the most recently shown dialog and is replaced on each show event, so a hide event
     * dismisses only the latest one. The hide observer expects a show event to have set this
     * first.
     */
    private TripNotAbleToDriveDialog currentDialog;

    private Observer<Boolean> isRideSelectedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isRideSelected) {
            // A null value is skipped, so the button keeps whatever selected state it already has.
            if (isRideSelected == null) return;

            rideButton.setSelected(isRideSelected);
        }
    };

    private Observer<Boolean> isDriveSelectedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean isDriveSelected) {
            if (isDriveSelected == null) return;

            driveButton.setSelected(isDriveSelected);
        }
    };

    private Observer<Consumable<TripNotAbleToDriveDialog.ButtonActionListener>> showNotAbleToDriveModalObserver =
            new Observer<Consumable<TripNotAbleToDriveDialog.ButtonActionListener>>() {
                @Override
                public void onChanged(@Nullable Consumable<TripNotAbleToDriveDialog.ButtonActionListener> buttonActionListenerConsumable) {
                    // The listener is taken through getValueAndConsume, and a null result stops
                    // here, so a value that yields nothing opens no dialog.
                    if (buttonActionListenerConsumable == null) return;

                    TripNotAbleToDriveDialog.ButtonActionListener listener =
                            buttonActionListenerConsumable.getValueAndConsume();
                    if (listener == null) return;

                    // A fresh dialog is built with the fragment's context on every show event, and
                    // it is stored so the hide observer can reach it.
                    currentDialog = new TripNotAbleToDriveDialog(getContext());
                    currentDialog.setListener(listener);
                    currentDialog.show();
                }
            };

    private Observer<Consumable<Boolean>> hideNotAbleToDriveModalObserver = new Observer<Consumable<Boolean>>() {
        @Override
        public void onChanged(@Nullable Consumable<Boolean> hideNotAbleToDriveModalConsumable) {
            if (hideNotAbleToDriveModalConsumable == null) return;

            Boolean shouldHideModal = hideNotAbleToDriveModalConsumable.getValueAndConsume();
            // Only an explicit true hides the dialog; null or false leave it as it is.
            if (shouldHideModal == null || !shouldHideModal) return;

            currentDialog.dismiss();
        }
    };

    /**
     * Any non-null event that has not yet been consumed opens the driver setup screen. The Boolean
     * inside is consumed here but its value is not otherwise read.
     */
    private Observer<Consumable<Boolean>> shouldGoToDriverSetupObserver = new Observer<Consumable<Boolean>>() {
        @Override
        public void onChanged(@Nullable Consumable<Boolean> shouldGoToDriverSetup) {
            if (shouldGoToDriverSetup == null) return;
            if (shouldGoToDriverSetup.getValueAndConsume() == null) return;

            // requireContext throws if the fragment is detached. This observer is bound to the
            // view lifecycle, so LiveData calls it only while that view is started.
            startActivity(AccountActivity.createIntent(
                    requireContext(),
                    AccountActivity.FragmentType.DriverSetupFragment
            ));
        }
    };


    /**
     * Puts parentType in the argument bundle under "parent_type". Arguments survive fragment
     * re-creation, unlike constructor parameters, so instances should come from this factory.
     */
    public static ShiftWorkingSchedulingModeFragment newInstance(ShiftWorkingSchedulingParentViewModel.ParentType parentType) {
        ShiftWorkingSchedulingModeFragment fragment = new ShiftWorkingSchedulingModeFragment();
        Bundle args = new Bundle(1);
        args.putSerializable("parent_type", parentType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_scheduling_shift_working_mode,
                container,
                false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned after a configuration change.
        viewModel = (new ViewModelProvider(this))
                .get(ShiftWorkingSchedulingModeViewModel.class);
        parentViewModel = ShiftWorkingSchedulingParentViewModel.getParentViewModelForFragment(this);
        // The parent receives this instance before any observer is attached, so it already holds
        // the view model when the first values are delivered.
        parentViewModel.updateModeViewModel(viewModel);

        observeViewModelChanges();
    }

    /**
     * Every subscription uses the view lifecycle owner. The subscriptions are dropped when the
     * view is destroyed and made again in the next onViewCreated, so an old view never keeps its
     * observers.
     */
    private void observeViewModelChanges() {
        viewModel.getIsDriveButtonSelected().observe(getViewLifecycleOwner(), isDriveSelectedObserver);
        viewModel.getIsRideButtonSelected().observe(getViewLifecycleOwner(), isRideSelectedObserver);
        viewModel.getGoToDriverSetup().observe(getViewLifecycleOwner(), shouldGoToDriverSetupObserver);
        viewModel.getHideNotAbleToDriveModal().observe(getViewLifecycleOwner(), hideNotAbleToDriveModalObserver);
        viewModel.getShowNotAbleToDriveModal().observe(getViewLifecycleOwner(), showNotAbleToDriveModalObserver);
    }

    @OnClick(R.id.tr_schedule_sw_drive_button)
    public void onClickDrive() {
        // The event is sent before the view model is told, with the role label "driver";
        // onClickRide sends "passenger".
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.shiftWorkingSelectCarpoolMode(
                BottomSheetEventTrackingHandler.getInstance().getSource(),
                "driver"
        ));
        viewModel.onDriveClicked();
    }

    @OnClick(R.id.tr_schedule_sw_ride_button)
    public void onClickRide() {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.shiftWorkingSelectCarpoolMode(
                BottomSheetEventTrackingHandler.getInstance().getSource(),
                "passenger"
        ));
        viewModel.onRideClicked();
    }
}
