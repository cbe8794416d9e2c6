/*
 * Shows a review screen for a shift-working schedule before it is committed. The screen has two
 * one-way trip summaries, a mode selector, a carpool credit line and a schedule button.
 * onCreateView binds the views with ButterKnife and fetches the activity-scoped summary view model
 * and the parent view model. onViewCreated then registers observers tied to the view lifecycle and
 * hands the summary view model to the parent, so onCreateView must run first. Most streams carry
 * Consumable values read with getValueAndConsume, so each event is handled once even when LiveData
 * redelivers it. Static entry points route events from other observer classes into the same
 * private handlers.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.FirstRideNavigatorActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.scheduling.model.RequestModeAndPreferredMode;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingParentViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.schedulingsummaries.viewmodel.OneWayTripSummaryViewModel;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsAccountFragment;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.TripNotAbleToDriveDialog;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.ViewPropertyStorage;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.PermissionRequestObject;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.request.shiftworking.StagingShiftWorkingRequestPair;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

/**
 * Shift working scheduling fragment for reviewing the requests before committing them.
 * <p>
 * Create a new instance of this fragment type with {@link #newInstance(ShiftWorkingSchedulingParentViewModel.ParentType)} to use it.
 */
public class ShiftWorkingSchedulingSummaryFragment extends Fragment {

    /**
     * These view fields are set by ButterKnife.bind in onCreateView. Observers touching them are
     * registered only afterwards, in onViewCreated.
     */
    @BindView(R.id.shift_working_scheduling_fragment_to_shift_summary)
    OneWayTripSummaryView toShiftSummary;
    @BindView(R.id.shift_working_scheduling_fragment_from_shift_summary)
    OneWayTripSummaryView fromShiftSummary;
    @BindView(R.id.shift_working_scheduling_fragment_mode_selector)
    ModeSelectorView modeSelectorView;
    @BindView(R.id.shift_working_scheduling_fragment_carpool_credit_image)
    ImageView carpoolCreditImage;
    @BindView(R.id.shift_working_scheduling_fragment_carpool_credit_text)
    TextView carpoolCreditText;
    @BindView(R.id.shift_working_scheduling_fragment_main_content_schedule_button)
    ScoopButton scheduleButton;

    /**
     * The view model for this fragment.
     */
    ShiftWorkingSchedulingSummaryViewModel viewModel;

    /**
     * The parent view model for the overall activity.
     */
    ShiftWorkingSchedulingParentViewModel parentViewModel;

    /**
     * Package-private so that CarpoolCreditInformationObserver can assign, show and later dismiss
     * the dialog through this field.
     */
    Dialog carpoolCreditInformationDialog;

    /**
     * {@link Dialog} used to show the global loader.
     */
    private Dialog loadingDialog;

    /**
     * Assigned and shown by EmailNotVerifiedObserver. Its button callback dismisses the dialog
     * through this field.
     */
    Dialog emailNotVerifiedDialog;
    /**
     * Each summary observer ignores null and passes a new trip summary view model to its view,
     * which re-renders that leg.
     */
    private Observer<OneWayTripSummaryViewModel> oneWayTripSummaryFromShiftViewModelObserver = new Observer<OneWayTripSummaryViewModel>() {
        @Override
        public void onChanged(@Nullable OneWayTripSummaryViewModel oneWayTripSummaryViewModel) {
            if (oneWayTripSummaryViewModel == null) {
                return;
            }
            fromShiftSummary.setViewModel(oneWayTripSummaryViewModel);
        }
    };
    private Observer<OneWayTripSummaryViewModel> oneWayTripSummaryToShiftViewModelObserver = new Observer<OneWayTripSummaryViewModel>() {
        @Override
        public void onChanged(@Nullable OneWayTripSummaryViewModel oneWayTripSummaryViewModel) {
            if (oneWayTripSummaryViewModel == null) {
                return;
            }
            toShiftSummary.setViewModel(oneWayTripSummaryViewModel);
        }
    };
    /**
     * Maps the view model's mode onto the selector. A mode of either is logged as an error and
     * leaves the selector as it was. A mode of unknown is shown with no preferred mode. Any other
     * mode becomes a PreferredMode with the same constant name, so RequestMode.X maps to
     * PreferredMode.X. Enum valueOf throws IllegalArgumentException if PreferredMode lacks that
     * name.
     */
    private Observer<ShiftWorkingSchedulingSummaryViewModel.ModeAndDriverInfo> requestModeObserver = new Observer<ShiftWorkingSchedulingSummaryViewModel.ModeAndDriverInfo>() {
        @Override
        public void onChanged(
                @Nullable ShiftWorkingSchedulingSummaryViewModel.ModeAndDriverInfo modeDriverData) {
            if (modeDriverData == null) {
                return;
            }
            if (modeDriverData.getMode() == PartialTripRequest.RequestMode.either) {
                ScoopLog.logError("Either not allowed for shift working.");
                return;
            } else if (modeDriverData.getMode()
                    == PartialTripRequest.RequestMode.unknown) {
                modeSelectorView.setMode(new RequestModeAndPreferredMode(
                        PartialTripRequest.RequestMode.unknown, null,
                        modeDriverData.doesUserHaveCar(),
                        modeDriverData.isDriverApprovalPending()
                ));
            } else {
                modeSelectorView.setMode(new RequestModeAndPreferredMode(
                        modeDriverData.getMode(),
                        PartialTripRequest.PreferredMode.valueOf(modeDriverData.getMode().toString()),
                        modeDriverData.doesUserHaveCar(),
                        modeDriverData.isDriverApprovalPending()));
            }
        }
    };
    /**
     * Only the button's appearance follows this value. A null leaves it unchanged.
     */
    private Observer<Boolean> scheduleButtonEnabled = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            if (aBoolean == null) {
                return;
            }
            scheduleButton.setAppearsEnabled(aBoolean);
        }
    };
    /**
     * The card already held by the scheduling stream when the current view started observing.
     */
    private ShiftWorkingCard staleSchedulingCard;
    /**
     * Unlike the Consumable streams below, this one carries a plain card. LiveData hands its
     * latest value to each new observer, so the card already held when a view starts observing
     * is skipped.
     */
    private Observer<ShiftWorkingCard> schedulingComplete = shiftWorkingCard -> {
        // The comparison is by reference, so a new card object that equals the stale one is still
        // handled. A null card never matches this check. It goes on to handleSchedulingComplete,
        // which shows the generic error toast.
        if (shiftWorkingCard != null && shiftWorkingCard == staleSchedulingCard) {
            return;
        }
        handleSchedulingComplete(shiftWorkingCard);
    };
    /**
     * Each of these method references accepts a raw Consumable and casts its payload, so each
     * stream's payload type must match the cast in its handler.
     */
    private Observer<Consumable<FormattableString>> displayToast = this::showToast;
    private Observer<Consumable<String>> logInfo = ShiftWorkingSchedulingSummaryFragment::logInfo;
    private Observer<Consumable<PermissionRequestObject>> requestPermissions = this::requestPermissions;
    private Observer<Consumable<TrackEvent>> sendTrackEvent = ShiftWorkingSchedulingSummaryFragment::sendTrackEvent;
    private Observer<Consumable<Boolean>> showNotAbleToDriveModal = this::showNotAbleToDriveModal;

    /**
     * Built at field initialization with this fragment, before any view exists. The observer only
     * touches the fragment when an event arrives.
     */
    private Observer<Consumable<StagingShiftWorkingRequestPair>> showFirstRideTutorial = new ShiftWorkingFirstScheduleObserver(this);
    private Observer<Consumable<Account>> showDriverPendingDialog = this::showDriverPendingDialog;
    /**
     * Keeps a single loader dialog for the fragment. The first true only creates it through
     * greenBoxProgressDialog, and later trues call show on the kept instance. A false hides rather
     * than dismisses, so the instance can be reused. For example, true, false, true gives create,
     * hide, show. A false before any true does nothing.
     */
    private Observer<Consumable<Boolean>> showLoader = new Observer<Consumable<Boolean>>() {
        @Override
        public void onChanged(@Nullable Consumable<Boolean> showLoaderConsumable) {
            if (showLoaderConsumable == null) {
                return;
            }
            Boolean show = showLoaderConsumable.getValueAndConsume();
            if (show == null) {
                return;
            }
            if (show && loadingDialog != null) {
                loadingDialog.show();
            } else if (show) {
                loadingDialog = Dialogs.greenBoxProgressDialog(getContext());
            } else if (loadingDialog != null) {
                loadingDialog.hide();
            }
        }
    };
    private Observer<Consumable<ShiftWorkingSchedulingSummaryViewModel.FirstRideInformation>> showFirstRideOnboarding = this::showFirstRideOnboarding;
    /**
     * The same visibility value is applied to the image and the text so the two always appear or
     * disappear together.
     */
    private Observer<Integer> carpoolCreditsVisibility = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer visibility) {
            if (visibility == null) {
                return;
            }
            carpoolCreditImage.setVisibility(visibility);
            carpoolCreditText.setVisibility(visibility);
        }
    };
    /**
     * The string is formatted against the current resources at delivery time.
     */
    private Observer<FormattableString> carpoolCreditsText = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString formattableString) {
            if (formattableString == null) {
                return;
            }
            carpoolCreditText.setText(formattableString.format(getResources()));
        }
    };
    private Observer<Consumable<ShiftWorkingSchedulingSummaryViewModel.CarpoolCreditDialogInformation>> showCarpoolCreditInformation = new CarpoolCreditInformationObserver(this);
    private Observer<Consumable<Boolean>> showEmailNotVerifiedModal = new EmailNotVerifiedObserver(this);
    private Observer<Consumable<Boolean>> shouldShowEmailSettingsDeactivatedFragmentObserver = this::showEmailSettingsDeactivated;

    /**
     * Redirects to the driver setup flow.
     */
    private void goToDriverSetup() {
        // Dismissing the not-able-to-drive dialog happens before this is called. The actual
        // navigation is left to the view model.
        viewModel.onClickGoToDriverSetup();
    }

    /**
     * Passes this fragment's view model to the parent view model.
     */
    private void getAccountAndUpdateParentViewModel() {
        // Runs after observers are registered, so anything the parent pushes into the view model
        // in response is already observed.
        parentViewModel.updateSummaryViewModel(viewModel);
    }

    /**
     * Handles when the scheduling has been confirmed by the User.
     */
    private void handleSchedulingComplete(ShiftWorkingCard shiftWorkingCard) {
        // A null card means the scheduling failed. It shows the generic error toast and does not
        // navigate.
        if (shiftWorkingCard == null) {
            Dialogs.showGenericErrorToast();
            return;
        }

        // The shared next-pressed flag is set before TripActivity starts, so it is already in
        // place when that screen begins.
        ViewPropertyStorage.getInstance().setNextPressed(true);
        TripActivity.start(getActivity(), PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
    }

    /**
     * The payload must be a FormattableString, otherwise the cast throws ClassCastException. A
     * null consumable or null payload shows nothing.
     */
    private void showToast(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        FormattableString formattableString = (FormattableString) consumable.getValueAndConsume();
        if (formattableString == null) {
            return;
        }

        Dialogs.toast(formattableString.format(getResources()));
    }

    /**
     * Static because it needs no fragment state. handleSummaryError reuses it for the same
     * one-shot log behavior.
     */
    private static void logInfo(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        String message = (String) consumable.getValueAndConsume();
        if (message == null) {
            return;
        }

        ScoopLog.logInfo(message);
    }

    /**
     * The request id travels with the object. The result comes back through the hosting activity's
     * onRequestPermissionsResult, since the request is made on the activity.
     */
    private void requestPermissions(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        PermissionRequestObject requestObject = (PermissionRequestObject) consumable.getValueAndConsume();
        if (requestObject == null) {
            return;
        }

        ActivityCompat.requestPermissions(
                getActivity(),
                requestObject.getPermissions(),
                requestObject.getRequestId());
    }

    private static void sendTrackEvent(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        TrackEvent event = (TrackEvent) consumable.getValueAndConsume();
        if (event == null) {
            return;
        }

        ScoopAnalytics.getInstance().sendTrackEvent(event);
    }

    /**
     * Only a true payload builds the dialog. The listener captures the local dialog, so each modal
     * dismisses only itself.
     */
    private void showNotAbleToDriveModal(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        Boolean displayModal = (Boolean) consumable.getValueAndConsume();
        if (displayModal == null) {
            return;
        }

        if (displayModal) {
            TripNotAbleToDriveDialog currentDialog = new TripNotAbleToDriveDialog(getContext());
            currentDialog.setListener(new TripNotAbleToDriveDialog.ButtonActionListener() {
                @Override
                public void onCloseClicked() {
                    currentDialog.dismiss();
                }

                @Override
                public void onDriverSetupClicked() {
                    // The dialog is dismissed before the driver setup redirect so it does not stay
                    // over the next screen.
                    currentDialog.dismiss();
                    goToDriverSetup();
                }
            });
            currentDialog.show();
        }
    }

    /**
     * The account from the event is handed straight to the pending-driver dialog. A null stops
     * before any dialog is built.
     */
    private void showDriverPendingDialog(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        Account account = (Account) consumable.getValueAndConsume();
        if (account == null) {
            return;
        }

        Dialogs.driverPendingDialog(getContext(), account).show();
    }

    private void showFirstRideOnboarding(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        ShiftWorkingSchedulingSummaryViewModel.FirstRideInformation firstRideInformation = (ShiftWorkingSchedulingSummaryViewModel.FirstRideInformation) consumable.getValueAndConsume();
        if (firstRideInformation == null) {
            return;
        }

        // Starts the onboarding for a result from the activity, so the request code comes back to
        // the activity rather than this fragment.
        FirstRideNavigatorActivity.startForResult(
                getActivity(),
                firstRideInformation.getRequestCode(),
                firstRideInformation.getRequestContext(),
                firstRideInformation.getTripRequest()
        );
    }

    private void showEmailSettingsDeactivated(Consumable consumable) {
        if (consumable == null) {
            return;
        }

        Boolean shouldShowEmailDeactivated = (Boolean) consumable.getValueAndConsume();
        if (shouldShowEmailDeactivated == null) {
            return;
        }

        // Only true opens the account settings screen, deep-linked to the email-deactivated state.
        // Intent.FLAG_ACTIVITY_NEW_TASK is added before starting.
        if (shouldShowEmailDeactivated) {
            Intent intent = AccountActivity.createIntent(
                    requireContext(),
                    AccountActivity.FragmentType.SettingsAccountFragment,
                    SettingsAccountFragment.DeepLinkState.SHOW_EMAIL_DEACTIVATED
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // Entry points for ShiftWorkingSchedulingSummaryObserver and GlobalConsumableObserver.
    public static void onShiftWorkingCardChanged(ShiftWorkingSchedulingSummaryFragment fragment, ShiftWorkingCard shiftWorkingCard) {
        // Unlike the schedulingComplete observer, this skips the stale-card check. A null card
        // here always shows the error toast.
        fragment.handleSchedulingComplete(shiftWorkingCard);
    }

    public static void onShowToastEvent(ShiftWorkingSchedulingSummaryFragment fragment, Consumable consumable) {
        fragment.showToast(consumable);
    }

    public static void onNavigateBackEvent(ShiftWorkingSchedulingSummaryFragment fragment, Consumable consumable) {
        // A null consumable, an already-consumed value or false does nothing. Only true triggers
        // the activity's back press.
        Boolean navigateBack = consumable == null ? null : (Boolean) consumable.getValueAndConsume();
        if (navigateBack != null && navigateBack) {
            fragment.requireActivity().onBackPressed();
        }
    }

    public static void onShowErrorEvent(ShiftWorkingSchedulingSummaryFragment fragment, Consumable consumable) {
        // Any non-null payload triggers the toast, and its content is ignored. Reading it consumes
        // it, so a repeat delivery shows nothing.
        if (consumable != null && consumable.getValueAndConsume() != null) {
            Dialogs.showGenericErrorToast();
        }
    }

    public static void onShowLoadingEvent(ShiftWorkingSchedulingSummaryFragment fragment, Consumable consumable) {
        // Reuses the showLoader observer so every path shares the single loadingDialog instance.
        fragment.showLoader.onChanged(consumable);
    }

    public static void onShowDialogEvent(ShiftWorkingSchedulingSummaryFragment fragment, Consumable consumable) {
        // Routes to the same handler as the driver pending stream, so the payload must be an
        // Account.
        fragment.showDriverPendingDialog(consumable);
    }

    public static void onFinishEvent(ShiftWorkingSchedulingSummaryFragment fragment, Consumable consumable) {
        // Only a true payload finishes the hosting activity.
        Boolean finish = consumable == null ? null : (Boolean) consumable.getValueAndConsume();
        if (finish != null && finish) {
            fragment.requireActivity().finish();
        }
    }

    public static void handleSummaryError(Consumable consumable) {
        // Delegates so errors from other streams get the same one-shot info logging.
        logInfo(consumable);
    }

    public static void handleSummaryEvent(Consumable consumable) {
        // Delegates so other streams send analytics through the same single-consumption path.
        sendTrackEvent(consumable);
    }

    /**
     * Called when the edit button next to the carpool mode tile is clicked.
     *
     * @param view The clicked view.
     */
    private void onEditModeClicked(View view) {
        // The analytics mode string is read after onClickMode has run, so it reflects the view
        // model's state after that call.
        viewModel.onClickMode();
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.shiftWorkingChangeCarpoolMode(
                BottomSheetEventTrackingHandler.getInstance().getSource(),
                viewModel.getModeStringForAnalytics()));
    }

    /**
     * Called when the carpool credits text is clicked.
     */
    @OnClick(R.id.shift_working_scheduling_fragment_carpool_credit_text)
    public void onClickCarpoolCredits() {
        // Delegates to the view model, which decides whether to emit a carpool credit dialog
        // event. That event is shown by CarpoolCreditInformationObserver.
        viewModel.onClickCarpoolCreditsText();
    }

    /**
     * Called when the schedule button is clicked.
     */
    @OnClick(R.id.shift_working_scheduling_fragment_main_content_schedule_button)
    public void onClickSchedule() {
        // Location permission is checked at click time. The source is SUMMARY and the last
        // argument is false, unlike the first-schedule dialog's true.
        viewModel.onSchedule(LocationTrackingUtil.isLocationPermissionGranted(this.requireContext()),
                AccountManager.Instance,
                ShiftWorkingSchedulingSummaryViewModel.SchedulingSource.SUMMARY,
                false);
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.scheduleAction.buttonPress.shiftWorkingTripScheduleRequest(
                BottomSheetEventTrackingHandler.getInstance().getSource()));
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment ShiftWorkingSchedulingSummaryFragment.
     */
    public static ShiftWorkingSchedulingSummaryFragment newInstance(@NonNull ShiftWorkingSchedulingParentViewModel.ParentType parent) {
        ShiftWorkingSchedulingSummaryFragment fragment = new ShiftWorkingSchedulingSummaryFragment();
        // Capacity 1 for the single argument. The parent type is stored as Serializable under
        // "parent_type", so that exact key must be used wherever it is read back.
        Bundle args = new Bundle(1);
        args.putSerializable("parent_type", parent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void observeViewModelChanges() {
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and added again for a new view. That is why this runs from onViewCreated and
        // not onCreate.
        viewModel.getFromShiftRouteViewModel().observe(getViewLifecycleOwner(),
                oneWayTripSummaryFromShiftViewModelObserver);
        viewModel.getToShiftRouteViewModel().observe(getViewLifecycleOwner(),
                oneWayTripSummaryToShiftViewModelObserver);
        viewModel.getRequestModeAndDriverInfo().observe(getViewLifecycleOwner(), requestModeObserver);
        viewModel.getScheduleButtonEnabled().observe(getViewLifecycleOwner(), scheduleButtonEnabled);
        // The current card is captured before observing because LiveData hands its held value to a
        // new observer once the view becomes active. Without this, recreating the view would
        // re-run navigation for an earlier scheduling.
        staleSchedulingCard = viewModel.getSchedulingComplete().getValue();
        viewModel.getSchedulingComplete().observe(getViewLifecycleOwner(), schedulingComplete);
        viewModel.getDisplayToast().observe(getViewLifecycleOwner(), displayToast);
        viewModel.getLogInfo().observe(getViewLifecycleOwner(), logInfo);
        viewModel.getRequestPermissions().observe(getViewLifecycleOwner(), requestPermissions);
        viewModel.getSendTrackEvent().observe(getViewLifecycleOwner(), sendTrackEvent);
        viewModel.getShowNotAbleToDriveModal().observe(getViewLifecycleOwner(), showNotAbleToDriveModal);
        viewModel.getShowFirstRideTutorial().observe(getViewLifecycleOwner(), showFirstRideTutorial);
        viewModel.getShowDriverPendingDialog().observe(getViewLifecycleOwner(), showDriverPendingDialog);
        viewModel.getShowLoader().observe(getViewLifecycleOwner(), showLoader);
        viewModel.getShowFirstRideOnboarding().observe(getViewLifecycleOwner(), showFirstRideOnboarding);
        viewModel.getCarpoolCreditsText().observe(getViewLifecycleOwner(), carpoolCreditsText);
        viewModel.getCarpoolCreditsVisibility().observe(getViewLifecycleOwner(), carpoolCreditsVisibility);
        viewModel.getShowCarpoolCreditInformationDialog().observe(getViewLifecycleOwner(), showCarpoolCreditInformation);
        viewModel.getShowEmailNotVerifiedModal().observe(getViewLifecycleOwner(), showEmailNotVerifiedModal);
        this.viewModel.getShouldShowEmailSettingsDeactivatedFragment().observe(getViewLifecycleOwner(), shouldShowEmailSettingsDeactivatedFragmentObserver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_sw_scheduling_summary, container, false);
        // Views must be bound before the observers registered in onViewCreated can write to them.
        ButterKnife.bind(this, root);

        // Scoped to the activity, so the view model and its held LiveData values outlive this
        // fragment's view. This is what makes the stale-card check needed.
        viewModel = new ViewModelProvider(requireActivity()).get(ShiftWorkingSchedulingSummaryViewModel.class);
        parentViewModel = ShiftWorkingSchedulingParentViewModel.getParentViewModelForFragment(this);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered before the parent gets the view model, so events caused by that
        // hand-off are not missed.
        observeViewModelChanges();

        getAccountAndUpdateParentViewModel();

        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ShiftWorkingSummary);

        // Edit clicks go through onEditModeClicked, which updates the view model and sends the
        // analytics event. The selector is then set to the shift-working mode.
        this.modeSelectorView.listenForEditButtonClicks(this::onEditModeClicked);
        this.modeSelectorView.setClassicOrShiftWorking(CardManager.ScoopMode.ShiftWorking);
    }
}
