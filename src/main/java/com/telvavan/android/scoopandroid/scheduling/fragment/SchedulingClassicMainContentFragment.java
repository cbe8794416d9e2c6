/*
 * Drives the classic scheduling screen's main content: the time range, route addresses, request
 * mode, pricing, a feature callout and three suggestion cards. Activity-scoped
 * SchedulingClassicViewModel and PricingViewModel instances feed it through LiveData observers
 * that are registered in onViewCreated. Each observer updates the bound views and, where it
 * applies, pushes an error or a pricing role into PricingViewModel and sends an analytics event.
 * User actions such as time selector taps, suggestion accepts, retries and role edits go back to
 * SchedulingClassicViewModel. Boolean fields record what is currently shown, so visibility
 * animations run only on real transitions and the suggestion handler can choose which card shows a
 * loading or error state. The static methods forward one-to-one to the private handlers.
 */
package com.telvavan.android.scoopandroid.scheduling.fragment;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.scheduling.model.PricingQuoteAndModeData;
import com.telvavan.android.scoopandroid.scheduling.model.RouteAddresses;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateData;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.model.SuggestionUpdateDataAndState;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.view.SuggestionView;
import com.telvavan.android.scoopandroid.scheduling.view.ModeSelectorView;
import com.telvavan.android.scoopandroid.scheduling.view.ScheduleAddressView;
import com.telvavan.android.scoopandroid.scheduling.view.SchedulingTimeRangeView;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeRangeViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.PricingView;
import com.telvavan.android.scoopandroid.widget.view.ScoopNestedCallout;
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewModel;
import com.telvavan.android.scoopandroid.widget.viewmodel.Role;
import com.telvavan.android.scooputils.AnimationUtilsKt;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.response.TripRequestSuggestion;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** Provides the main UI elements of the scheduling classic screen. */
public class SchedulingClassicMainContentFragment extends Fragment {
    /**
     * Offsets in dp that showCalloutIfNecessary passes to anchorToViewAndShow when it places the
     * callout against the pricing view's schedule-to-drive view.
     */
    private static final int X_OFFSET_CALLOUT_DP = 55;
    private static final int Y_OFFSET_CALLOUT_DP = 10;

    /**
     * Shared AccountManager singleton. It stores the latest trip date and time window from
     * handlePricingQuote, and the flag that decides whether the pay-on-request callout has already
     * been seen.
     */
    private static AccountManager accountManager = AccountManager.Instance;

    /**
     * ButterKnife fills these views in onCreateView, so they are usable only from onViewCreated
     * onward.
     */
    @BindView(R2.id.layoutContent) RelativeLayout layoutContent;
    @BindView(R2.id.not_available_layout) LinearLayout notAvailableLayout;
    @BindView(R2.id.not_available_text) TextView notAvailableText;
    /**
     * Holds the most recently built carpool credit dialog so dismissCarpoolCreditDialog can close
     * it. It stays null until a CarpoolCreditsState arrives with shouldShowCreditsDialog set.
     */
    @Nullable
    private Dialog carpoolCreditInformationDialog;
    @BindView(R2.id.scoop_feature_callout) ScoopNestedCallout scoopFeatureCallout;
    @BindView(R2.id.rangeTitle) TextView rangeTitle;
    @BindView(R2.id.carpool_not_available_text) TextView carpoolNotAvailableText;
    @BindView(R2.id.carpool_not_available_layout) LinearLayout carpoolNotAvailableLayout;
    @BindView(R2.id.timeSelectionLayout) LinearLayout timeSelectionLayout;
    @BindView(R2.id.mainContentScrollView) ScrollView mainContentScrollView;
    @BindView(R2.id.timeLayout) RelativeLayout timeLayout;
    @BindView(R2.id.modeLayout) LinearLayout modeLayout;
    @BindView(R2.id.modeSuggestionView) SuggestionView modeSuggestionView;
    @BindView(R2.id.timeSuggestionView) SuggestionView timeSuggestionView;
    @BindView(R2.id.bannerSuggestionView) SuggestionView bannerSuggestionView;
    @BindView(R2.id.loadingView) LinearLayout loadingView;
    @BindView(R2.id.scrollSuggestionIndicator) CardView scrollSuggestionIndicator;

    @BindView(R2.id.timeRangeView) SchedulingTimeRangeView timeRangeView;
    @BindView(R2.id.scheduleAddressView) ScheduleAddressView scheduleAddressView;
    @BindView(R2.id.pricingView) PricingView pricingView;
    @BindView(R2.id.requestModeView) ModeSelectorView requestModeView;

    /**
     * Each flag mirrors the last visibility requested for its view rather than the view's actual
     * state. The update*Visibility methods use them to skip no-op changes, and
     * handleSuggestionState uses them to decide which card receives LOADING or ERROR.
     */
    private boolean isModeSuggestionViewVisible = false;
    /**
     * The suggestion pipeline and the screen's progress state share the single loadingView. These
     * two flags record which source last showed it, and updateLoadingVisibility refuses a second
     * show while either is set.
     */
    private boolean isLoadingSuggestionViewVisible = false;
    private boolean isLoadingSchedulingScreenVisible = false;
    private boolean isTimeSuggestionViewVisible = false;
    private boolean isBannerSuggestionViewVisible = false;
    /**
     * Lets the animate-in and animate-out helpers ignore repeated requests, because the scroll
     * listener calls them on every scroll change.
     */
    private boolean isSuggestionScrollIndicatorVisible = false;
    /**
     * Set once any part of the time suggestion card has been on screen. It is reset whenever a
     * different suggestion, or no suggestion, is loaded, so the scroll indicator can point to a
     * new off-screen suggestion again but stops once the user has scrolled to it.
     */
    private boolean didSeeTimeSuggestion = false;

    /**
     * Obtained in onViewCreated from the activity's ViewModelProvider and shared with pricingView.
     * Error text, pricing role and quotes from this fragment all flow into it.
     */
    @NonNull private PricingViewModel pricingViewModel;

    /**
     * Assigned only in onViewCreated. onTimeSelectorClicked guards against null; the other
     * handlers run only after that assignment through observers and listeners.
     */
    @Nullable private SchedulingClassicViewModel viewModel;

    /**
     * The last SuggestionUpdateData passed through SUGGESTION_LOADED. isDifferentUpdateData is
     * checked against it so suggestionDisplayed is logged once per distinct suggestion, not on
     * every re-emission.
     */
    @Nullable private SuggestionUpdateData mostRecentLoadedSuggestionUpdateData = null;

    /**
     * Slides the indicator in with an overshoot only on a hidden-to-shown transition; later calls
     * return at the guard.
     */
    private void animateInScrollingIndicator() {
        if (isSuggestionScrollIndicatorVisible) return;

        isSuggestionScrollIndicatorVisible = true;
        AnimationUtilsKt.slideViewInUpOvershoot(scrollSuggestionIndicator);
    }

    private void animateOutScrollingIndicator() {
        if (!isSuggestionScrollIndicatorVisible) return;

        isSuggestionScrollIndicatorVisible = false;
        AnimationUtilsKt.slideViewOutDown(scrollSuggestionIndicator);
    }

    /**
     * Posted with a 1000 ms delay from onTimeSelectorClicked, which restores the tap handling that
     * method turned off.
     */
    private void enableTimeRangeViewAfterDelay() {
        setTimeRangeViewEnabled(true);
    }

    private void bindTimeRangeViewModelInternal(
            SchedulingTimeRangeViewModel schedulingTimeRangeViewModel) {
        timeRangeView.setViewModel(schedulingTimeRangeViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.scheduling_classic_main_content, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resets the time row background to the surface colour, which clears any highlight left by an
     * accepted suggestion. It disables the time range view before forwarding the tap, and the
     * delayed handler re-enables it one second later, so a second tap in that window reaches
     * neither this method nor the view model.
     */
    @OnClick(R2.id.timeRangeView)
    public void onTimeSelectorClicked() {
        if (viewModel == null) return;
        timeLayout.setBackgroundColor(
                MaterialColors.getColor(timeLayout, R.attr.colorSurface));
        setTimeRangeViewEnabled(false);
        viewModel.onTimeSelectorClicked();
        // A no-argument Handler binds to the looper of the calling thread; click callbacks run on
        // the main thread.
        new Handler().postDelayed(this::enableTimeRangeViewAfterDelay, 1000);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The layout transitions are installed before any observer is registered, so every
        // visibility change the observers cause on those containers is animated.
        super.onViewCreated(view, savedInstanceState);
        setupAnimateLayoutChanges();

        // Both view models are scoped to the activity, so this fragment sees the same instances as
        // the activity and any sibling fragment that asks for them.
        viewModel =
                new ViewModelProvider(requireActivity())
                        .get(SchedulingClassicViewModel.class);
        pricingViewModel =
                new ViewModelProvider(requireActivity()).get(PricingViewModel.class);

        // pricingView calls showCalloutIfNecessary with callout text or null. That callback
        // decides whether the callout is anchored to its schedule-to-drive view.
        pricingView.setArguments(
                getViewLifecycleOwner(),
                pricingViewModel,
                this::showCalloutIfNecessary);

        // Every observer uses the view lifecycle owner. Callbacks therefore stop when the
        // fragment's view is destroyed and never touch bound views that no longer exist.
        viewModel
                .getIsProgressBarVisible()
                .observe(
                        getViewLifecycleOwner(),
                        this::onLoadingVisibilityChanged);

        viewModel
                .getTimeSlotAvailabilityState()
                .observe(
                        getViewLifecycleOwner(),
                        this::handleTimeSlotAvailabilityStateUpdate);

        viewModel
                .getRouteAddresses()
                .observe(getViewLifecycleOwner(), this::displayScheduleAddresses);

        viewModel
                .getPricingQuoteAndModeData()
                .observe(getViewLifecycleOwner(), this::handlePricingModeChanged);

        viewModel
                .getCarpoolCreditsState()
                .observe(
                        getViewLifecycleOwner(),
                        this::showCarpoolCreditsDialogInternal);

        viewModel
                .getSchedulingTimeRangeViewModel()
                .observe(
                        getViewLifecycleOwner(),
                        this::bindTimeRangeViewModelInternal);

        viewModel
                .getTripSuggestionLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        this::handleSuggestionState);

        viewModel
                .getThrowableErrorGettingAccount()
                .observe(getViewLifecycleOwner(), this::handleAccountErrorInternal);

        viewModel
                .getPricingQuote()
                .observe(getViewLifecycleOwner(), this::handlePricingQuote);

        viewModel
                .getIsErrorGettingPricing()
                .observe(getViewLifecycleOwner(), this::handleNetworkError);

        viewModel
                .getShouldSendCalloutAnalytics()
                .observe(getViewLifecycleOwner(), this::sendCalloutAnalyticsIfNeeded);

        // The mode selector's edit button goes to handleRoleEdit. The selector is put in classic
        // mode, not shift-working mode.
        requestModeView.listenForEditButtonClicks(this::handleRoleEdit);
        requestModeView.setClassicOrShiftWorking(CardManager.ScoopMode.Classic);

        // Address interactions are reported straight to the view model, which is passed here as
        // the listener, bypassing this fragment.
        scheduleAddressView.setListener(viewModel);

        // Each card gets its own accept handler because each highlights different rows. All three
        // retry handlers end in the same onRetryLoadingSuggestion call.
        modeSuggestionView.setOnSuggestionAcceptedListener(this::acceptModeSuggestionInternal);
        timeSuggestionView.setOnSuggestionAcceptedListener(this::acceptTimeSuggestionInternal);
        bannerSuggestionView.setOnSuggestionAcceptedListener(this::acceptBannerSuggestionInternal);
        modeSuggestionView.setOnRetryLoadingSuggestionListener(
                this::retryLoadingFromMode);
        timeSuggestionView.setOnRetryLoadingSuggestionListener(
                this::retryLoading);
        bannerSuggestionView.setOnRetryLoadingSuggestionListener(
                this::retryLoadingFromBanner);
        // Listening on the scroll view's tree observer re-checks the indicator on every scroll
        // offset change. That check also marks the time suggestion as seen once it scrolls into
        // view.
        mainContentScrollView
                .getViewTreeObserver()
                .addOnScrollChangedListener(this::showSuggestionIndicatorIfNecessary);

        // A tap on the indicator jumps the scroll view to the end of its content.
        scrollSuggestionIndicator.setOnClickListener(this::scrollToBottomInternal);
    }

    // Entry points for ClassicMainContentObserver, ClassicMainContentClickListener,
    // ClassicMainContentSuggestionFunction and SchedulingClassicMainContentFragmentInvoker.
    public static void onNetworkErrorChanged(SchedulingClassicMainContentFragment fragment, Boolean isNetworkError) {
        fragment.handleNetworkError(isNetworkError);
    }

    public static void onCalloutConsumed(SchedulingClassicMainContentFragment fragment, Consumable booleanConsumable) {
        fragment.sendCalloutAnalyticsIfNeeded(booleanConsumable);
    }

    public static void onLoadingVisibilityChanged(SchedulingClassicMainContentFragment fragment, Boolean isLoading) {
        fragment.onLoadingVisibilityChanged(isLoading);
    }

    public static void onTimeSlotAvailabilityChanged(
            SchedulingClassicMainContentFragment fragment,
            SchedulingClassicViewModel.TimeSlotAvailabilityState timeSlotAvailabilityState) {
        fragment.handleTimeSlotAvailabilityStateUpdate(timeSlotAvailabilityState);
    }

    public static void displayRouteAddresses(SchedulingClassicMainContentFragment fragment, RouteAddresses routeAddresses) {
        fragment.displayScheduleAddresses(routeAddresses);
    }

    public static void onPricingModeChanged(
            SchedulingClassicMainContentFragment fragment,
            PricingQuoteAndModeData pricingQuoteAndModeData) {
        fragment.handlePricingModeChanged(pricingQuoteAndModeData);
    }

    public static void showCarpoolCreditsDialog(
            SchedulingClassicMainContentFragment fragment,
            SchedulingClassicViewModel.CarpoolCreditsState carpoolCreditsState) {
        fragment.showCarpoolCreditsDialogInternal(carpoolCreditsState);
    }

    public static void bindTimeRangeViewModel(
            SchedulingClassicMainContentFragment fragment,
            SchedulingTimeRangeViewModel schedulingTimeRangeViewModel) {
        fragment.bindTimeRangeViewModelInternal(schedulingTimeRangeViewModel);
    }

    public static void onSuggestionStateChanged(
            SchedulingClassicMainContentFragment fragment,
            SuggestionUpdateDataAndState suggestionUpdateDataAndState) {
        fragment.handleSuggestionState(suggestionUpdateDataAndState);
    }

    public static void handleAccountError(SchedulingClassicMainContentFragment fragment, Throwable t) {
        fragment.handleAccountErrorInternal(t);
    }

    public static void onPricingQuoteReceived(SchedulingClassicMainContentFragment fragment, PricingQuote pricingQuote) {
        fragment.handlePricingQuote(pricingQuote);
    }

    public static void onRoleEditClicked(SchedulingClassicMainContentFragment fragment, View view) {
        fragment.handleRoleEdit(view);
    }

    public static void scrollToBottom(SchedulingClassicMainContentFragment fragment, View view) {
        fragment.scrollToBottomInternal(view);
    }

    public static void dismissCarpoolCreditDialog(SchedulingClassicMainContentFragment fragment, View view) {
        fragment.dismissCarpoolCreditDialog(view);
    }

    public static Unit acceptModeSuggestion(SchedulingClassicMainContentFragment fragment, TripRequestSuggestion tripSuggestion) {
        return fragment.acceptModeSuggestionInternal(tripSuggestion);
    }

    public static Unit acceptTimeSuggestion(SchedulingClassicMainContentFragment fragment, TripRequestSuggestion tripSuggestion) {
        return fragment.acceptTimeSuggestionInternal(tripSuggestion);
    }

    public static Unit acceptBannerSuggestion(SchedulingClassicMainContentFragment fragment, TripRequestSuggestion tripSuggestion) {
        return fragment.acceptBannerSuggestionInternal(tripSuggestion);
    }

    public static Unit retryLoadingSuggestionFromMode(SchedulingClassicMainContentFragment fragment) {
        return fragment.retryLoadingFromMode();
    }

    public static Unit retryLoadingSuggestionFromBanner(SchedulingClassicMainContentFragment fragment) {
        return fragment.retryLoadingFromBanner();
    }

    public static Unit retryLoadingSuggestion(SchedulingClassicMainContentFragment fragment) {
        return fragment.retryLoading();
    }

    /**
     * Uses getLocalVisibleRect, which returns true when some part of the time suggestion card is
     * unclipped on screen. In that case it records the card as seen and reports it as not off
     * screen. The method therefore has a side effect on didSeeTimeSuggestion every time it is
     * called.
     */
    private boolean isTimeSuggestionViewOffScreen() {
        final Rect scrollBounds = new Rect();
        mainContentScrollView.getHitRect(scrollBounds);
        if (timeSuggestionView.getLocalVisibleRect(scrollBounds)) {
            didSeeTimeSuggestion = true;
            return false;
        }
        return true;
    }

    /**
     * The off-screen test runs first, so didSeeTimeSuggestion can become true even while the card
     * is flagged hidden. The method returns true only when the card is flagged visible and no part
     * of it is on screen.
     */
    private boolean isTimeSuggestionViewVisibleOffScreen() {
        return isTimeSuggestionViewOffScreen() && isTimeSuggestionViewVisible;
    }

    /**
     * The Unit return type lets this serve as the card's retry listener; it returns null rather
     * than Unit.INSTANCE.
     */
    private Unit retryLoadingFromMode() {
        viewModel.onRetryLoadingSuggestion();
        return null;
    }

    private Unit retryLoadingFromBanner() {
        viewModel.onRetryLoadingSuggestion();
        return null;
    }

    private Unit retryLoading() {
        viewModel.onRetryLoadingSuggestion();
        return null;
    }

    /**
     * fullScroll with FOCUS_DOWN scrolls to the bottom of the content and moves focus there.
     */
    private void scrollToBottomInternal(View v) {
        mainContentScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Highlights the mode row with the secondary container colour unless the view model reports
     * that the suggested mode needs the not-able-to-drive modal or the driver approval dialog. In
     * those cases the row keeps its current colour. The suggestion is forwarded in both cases.
     */
    private Unit acceptModeSuggestionInternal(TripRequestSuggestion tripSuggestion) {
        if (viewModel.shouldShowNotAbleToDriveModal(tripSuggestion.getMode())
                || viewModel.shouldShowDriverApprovalDialog(tripSuggestion.getMode())) {
            // Don't change the background color of the mode view.
        } else {
            requestModeView.setBackgroundColor(
                    MaterialColors.getColor(
                            requestModeView, R.attr.colorSecondaryContainer));
        }
        viewModel.onAcceptSuggestion(tripSuggestion);
        return null;
    }

    /**
     * The time card changes only the time, so only the time row is highlighted before the
     * suggestion is forwarded.
     */
    private Unit acceptTimeSuggestionInternal(TripRequestSuggestion tripSuggestion) {
        timeLayout.setBackgroundColor(
                MaterialColors.getColor(timeLayout, R.attr.colorSecondaryContainer));
        viewModel.onAcceptSuggestion(tripSuggestion);
        return null;
    }

    /**
     * The banner is used when several request items change, so both the mode row and the time row
     * are highlighted.
     */
    private Unit acceptBannerSuggestionInternal(TripRequestSuggestion tripSuggestion) {
        requestModeView.setBackgroundColor(
                MaterialColors.getColor(requestModeView, R.attr.colorSecondaryContainer));
        timeLayout.setBackgroundColor(
                MaterialColors.getColor(timeLayout, R.attr.colorSecondaryContainer));
        viewModel.onAcceptSuggestion(tripSuggestion);
        return null;
    }

    /**
     * Always passes the mode data to the selector first, then maps the request mode to a range
     * title and a pricing role. A null mode gives the either title with EITHER_DRIVE_PRIMARY. For
     * either, a preferred mode of driver gives EITHER_DRIVE_PRIMARY and any other preferred value,
     * including null, gives EITHER_RIDE_PRIMARY. A value matching no case leaves the title and
     * role as they were.
     */
    private void handlePricingModeChanged(PricingQuoteAndModeData pricingQuoteAndModeData) {
        requestModeView.setMode(pricingQuoteAndModeData.getRequestModeData());
        if (pricingQuoteAndModeData.getRequestModeData().getRequestMode() == null) {
            setRangeTitleText(
                    requireContext().getString(R.string.tr_schedule_leave_either));
            pricingViewModel.setPricingRole(Role.EITHER_DRIVE_PRIMARY);
        } else {
            switch (pricingQuoteAndModeData.getRequestModeData().getRequestMode()) {
                case driver:
                    setRangeTitleText(
                            requireContext().getString(R.string.tr_schedule_leave_drive));
                    pricingViewModel.setPricingRole(Role.DRIVE);
                    break;
                case passenger:
                    setRangeTitleText(
                            requireContext().getString(R.string.tr_schedule_leave_ride));
                    pricingViewModel.setPricingRole(Role.RIDE);
                    break;
                case either:
                    setRangeTitleText(
                            requireContext().getString(R.string.tr_schedule_leave_either));
                    if (pricingQuoteAndModeData.getRequestModeData().getPreferredMode()
                            == PartialTripRequest.PreferredMode.driver) {
                        pricingViewModel.setPricingRole(Role.EITHER_DRIVE_PRIMARY);
                    } else {
                        pricingViewModel.setPricingRole(Role.EITHER_RIDE_PRIMARY);
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing when no dialog has been built or the dialog is already hidden. The unused View
     * parameter lets the method act as the dialog's button callback.
     */
    private void dismissCarpoolCreditDialog(View unused) {
        if (carpoolCreditInformationDialog == null) {
            return;
        }
        if (carpoolCreditInformationDialog.isShowing()) {
            carpoolCreditInformationDialog.dismiss();
        }
    }

    /**
     * Runs on every dismissal path, including the button, back and an outside tap, so the view
     * model's dialog-visible flag is always cleared.
     */
    private void onCarpoolCreditDialogDismissed(DialogInterface dialogInterface) {
        viewModel.setIsCarpoolCreditDialogVisible(false);
    }

    /**
     * Ignores states without shouldShowCreditsDialog. Each qualifying emission builds and shows a
     * new dialog with the quote and credit count, and replaces the stored reference with it.
     */
    private void showCarpoolCreditsDialogInternal(
            SchedulingClassicViewModel.CarpoolCreditsState carpoolCreditsState) {
        if (!carpoolCreditsState.shouldShowCreditsDialog) {
            return;
        }

        carpoolCreditInformationDialog =
                Dialogs.carpoolCreditInformationDialog(
                        requireContext(),
                        carpoolCreditsState.dialogInfo.getPricingQuote(),
                        carpoolCreditsState.dialogInfo.getNumCredits(),
                        this::dismissCarpoolCreditDialog);
        carpoolCreditInformationDialog.setOnDismissListener(this::onCarpoolCreditDialogDismissed);
        carpoolCreditInformationDialog.show();
    }

    /**
     * Hands the error to the shared account error handler together with the host activity.
     */
    private void handleAccountErrorInternal(Throwable t) {
        AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), t, true);
    }

    /**
     * A null quote is ignored. When the view model's one-way trip has a flat card, its calendar
     * date and time window are saved to AccountManager before the quote updates the pricing view
     * model. Without a flat card, only the pricing update happens.
     */
    private void handlePricingQuote(PricingQuote pricingQuote) {
        if (pricingQuote == null) {
            return;
        }

        // Store the latest date and time window of the trip.
        if (viewModel.getOneWayTrip().getFlatCard() != null) {
            accountManager.setLatestLocalCalendarDate(
                    viewModel.getOneWayTrip().getFlatCard().getLocalCalendarDate());
            accountManager.setLatestTimeWindow(
                    viewModel.getOneWayTrip().getFlatCard().getTimeWindow());
        }

        pricingViewModel.updateWithPriceQuote(pricingQuote);
    }

    /**
     * Shows both route ends; the third argument is passed through as given.
     */
    private void displayScheduleAddresses(RouteAddresses routeAddresses) {
        scheduleAddressView.display(
                routeAddresses.getFromAddress(), routeAddresses.getToAddress(), true);
    }

    /**
     * Null and false both return early. Only true puts the network error text into the pricing
     * view and logs a networkError event with the source and the current primary and alternate
     * modes.
     */
    private void handleNetworkError(Boolean isNetworkError) {
        if (isNetworkError == null || !isNetworkError) return;

        pricingViewModel.setError(
                getString(R.string.tr_schedule_network_error_pricing_view));
        ScoopAnalytics.getInstance()
                .sendTrackEvent(
                        TrackEvent.scheduleAction.viewAction.networkError(
                                BottomSheetEventTrackingHandler.getInstance().getSource(),
                                pricingViewModel.getPrimaryMode(),
                                pricingViewModel.getAlternateMode()));
    }

    /**
     * Progress bar changes are recorded as the scheduling-screen loading source, separate from
     * suggestion loading.
     */
    private void onLoadingVisibilityChanged(Boolean isLoading) {
        updateLoadingVisibility(isLoading, false);
    }

    /**
     * Reads the value with getValueAndConsume and sends the schedulingCallout event only when the
     * value is non-null and true and the callout has not been marked seen.
     */
    private void sendCalloutAnalyticsIfNeeded(Consumable<Boolean> booleanConsumable) {
        if (booleanConsumable == null) return;
        Boolean shouldSendAnalytics = booleanConsumable.getValueAndConsume();
        if (shouldSendAnalytics != null
                && shouldSendAnalytics
                && !hasViewedCallout()) {
            sendCalloutAnalytics();
        }
    }

    /**
     * Becomes true once the callout's dismiss action runs; tapping the read-more link alone does
     * not set it.
     */
    private boolean hasViewedCallout() {
        return accountManager.hasSeenDidNotMatchGuaranteeCallout();
    }

    private void sendCalloutAnalytics() {
        ScoopAnalytics.getInstance()
                .sendTrackEvent(
                        TrackEvent.scheduleAction.viewAction.schedulingCallout(
                                BottomSheetEventTrackingHandler.getInstance().getSource(),
                                pricingViewModel.getPrimaryMode(),
                                pricingViewModel.getAlternateMode()));
    }

    /**
     * Logs the role edit, resets the mode row to the surface colour to clear any suggestion
     * highlight, then lets the view model open mode editing.
     */
    private void handleRoleEdit(View unused) {
        ScoopAnalytics.getInstance()
                .sendTrackEvent(
                        TrackEvent.scheduleAction.buttonPress.roleEdit(
                                BottomSheetEventTrackingHandler.getInstance().getSource()));
        requestModeView.setBackgroundColor(
                MaterialColors.getColor(requestModeView, R.attr.colorSurface));
        viewModel.onEditModeClicked();
    }

    private void setRangeTitleText(@NonNull CharSequence text) {
        rangeTitle.setText(text);
    }

    private void setTimeRangeViewEnabled(boolean isEnabled) {
        timeRangeView.setEnabled(isEnabled);
    }

    /**
     * A single LayoutTransition is shared by the four containers. Turning off parent-hierarchy
     * animation means only each container's own children animate, and ancestors such as the scroll
     * content simply resize.
     */
    private void setupAnimateLayoutChanges() {
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimateParentHierarchy(false);
        modeLayout.setLayoutTransition(layoutTransition);
        timeSelectionLayout.setLayoutTransition(layoutTransition);
        modeSuggestionView.setLayoutTransition(layoutTransition);
        timeSuggestionView.setLayoutTransition(layoutTransition);
    }

    /**
     * Available hides both unavailable layouts and shows the time range; unavailable does the
     * reverse. Each non-null message field then writes the not-available text, the pricing error
     * and the carpool text on its own. The checks run in the order unavailable, identical
     * addresses, no slots, so when several are set the last one's text remains. Only the first two
     * send analytics.
     */
    private void handleTimeSlotAvailabilityStateUpdate(
            @NonNull SchedulingClassicViewModel.TimeSlotAvailabilityState timeSlotAvailabilityState) {
        int notAvailableVisibility = timeSlotAvailabilityState.isAvailable ? View.GONE : View.VISIBLE;
        notAvailableLayout.setVisibility(notAvailableVisibility);
        if (timeSlotAvailabilityState.isAvailable) {
            carpoolNotAvailableLayout.setVisibility(View.GONE);
            timeRangeView.setVisibility(View.VISIBLE);
        } else {
            carpoolNotAvailableLayout.setVisibility(View.VISIBLE);
            timeRangeView.setVisibility(View.GONE);
        }

        if (timeSlotAvailabilityState.shouldShowUnavailableErrorMessage != null) {
            showAvailabilityErrorMessage(
                    getString(R.string.tr_schedule_not_available),
                    getString(R.string.tr_schedule_not_available_pricing_view));
            carpoolNotAvailableText.setText(
                    getString(
                            R.string.tr_schedule_no_carpools_for_route,
                            timeSlotAvailabilityState.shouldShowUnavailableErrorMessage.format(
                                    getResources())));
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                            TrackEvent.scheduleAction.viewAction.routeError(
                                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                                    pricingViewModel.getPrimaryMode(),
                                    pricingViewModel.getAlternateMode()));
        }

        if (timeSlotAvailabilityState.shouldShowIdenticalAddressesErrorMessage != null) {
            showAvailabilityErrorMessage(
                    getString(R.string.tr_schedule_identical),
                    getString(R.string.tr_schedule_not_available_pricing_view));
            carpoolNotAvailableText.setText(
                    getString(
                            R.string.tr_schedule_no_carpools_for_route,
                            timeSlotAvailabilityState.shouldShowIdenticalAddressesErrorMessage.format(
                                    getResources())));
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                            TrackEvent.scheduleAction.viewAction.addressError(
                                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                                    pricingViewModel.getPrimaryMode(),
                                    pricingViewModel.getAlternateMode()));
        }

        // The no-slots message is wrapped as a format argument, inserted into the no-time-slots
        // template and formatted with resources. It is also formatted directly for the route text.
        if (timeSlotAvailabilityState.noSlotsErrorMessage != null) {
            FormattableString.FormatArgument formatArg =
                    new FormattableString.FormatArgument(
                            timeSlotAvailabilityState.noSlotsErrorMessage);

            showAvailabilityErrorMessage(
                    new FormattableString(
                            getString(R.string.tr_schedule_no_time_slots), formatArg)
                            .format(getResources()),
                    getString(R.string.tr_schedule_not_available_pricing_view));

            carpoolNotAvailableText.setText(
                    getString(
                            R.string.tr_schedule_no_carpools_for_route,
                            timeSlotAvailabilityState.noSlotsErrorMessage.format(getResources())));
        }
    }

    /**
     * Sends one message to the visible not-available text and the other to the pricing view model
     * as its error.
     */
    private void showAvailabilityErrorMessage(
            @NonNull String notAvailableMessage, @NonNull String pricingViewMessage) {
        notAvailableText.setText(notAvailableMessage);
        pricingViewModel.setError(pricingViewMessage);
    }

    /**
     * Shows the indicator only when the time card is flagged visible, is fully off screen and has
     * not been seen since the last new suggestion; otherwise it hides it. The guarded animation
     * helpers keep repeated calls from replaying the slide.
     */
    private void showSuggestionIndicatorIfNecessary() {
        if (isTimeSuggestionViewVisibleOffScreen() && !didSeeTimeSuggestion) {
            animateInScrollingIndicator();
        } else {
            animateOutScrollingIndicator();
        }
    }

    /**
     * Null text hides the callout, with a null check on the bound view first. Non-null text shows
     * the callout only when the pricing view exposes a schedule-to-drive view and the callout has
     * not been dismissed before; otherwise it is hidden.
     */
    private void showCalloutIfNecessary(@Nullable String calloutText) {
        if (calloutText == null) {
            if (scoopFeatureCallout != null) {
                scoopFeatureCallout.setVisibility(View.GONE);
            }
            return;
        }

        if (pricingView.getScheduleToDriveView() != null && !hasViewedCallout()) {
            scoopFeatureCallout.setVisibility(View.VISIBLE);
            scoopFeatureCallout.anchorToViewAndShow(
                    layoutContent,
                    pricingView.getScheduleToDriveView(),
                    X_OFFSET_CALLOUT_DP,
                    Y_OFFSET_CALLOUT_DP,
                    true);
            // Dismiss stores the seen flag, so later calls hide the callout, and logs the
            // dismissal. Read more opens the configured URL and logs, without marking the callout
            // seen.
            scoopFeatureCallout.setLinkListener(
                    new ScoopNestedCallout
                            .CalloutClickListener() {
                        @Override
                        public void onClickDismiss() {
                            accountManager.setHasSeenDidNotMatchGuaranteeCallout(true);

                            ScoopAnalytics.getInstance()
                                    .sendTrackEvent(
                                            TrackEvent.scheduleAction.buttonPress.calloutDismiss(
                                                    BottomSheetEventTrackingHandler.getInstance()
                                                            .getSource(),
                                                    pricingViewModel.getPrimaryMode(),
                                                    pricingViewModel.getAlternateMode()));
                        }

                        @Override
                        public void onClickLink() {
                            SCIntent.goToUrl(
                                    requireContext(),
                                    SystemInfoManager.getScheduleToDriveReadMoreUrl());
                            ScoopAnalytics.getInstance()
                                    .sendTrackEvent(
                                            TrackEvent.scheduleAction.buttonPress.calloutReadMore(
                                                    BottomSheetEventTrackingHandler.getInstance()
                                                            .getSource(),
                                                    pricingViewModel.getPrimaryMode(),
                                                    pricingViewModel.getAlternateMode()));
                        }
                    });
            // Inserts calloutText as the argument of the pay-on-request main text template.
            scoopFeatureCallout.setTitleText(
                    getString(R.string.pay_on_request_callout_title));
            scoopFeatureCallout.setMainText(
                    getString(R.string.pay_on_request_main_text, calloutText));
        } else {
            scoopFeatureCallout.setVisibility(View.GONE);
        }
    }

    /**
     * At most one of the two loading flags is true, because a show request returns early when
     * either is already set. Trace: the screen shows, setting its flag and sliding down. A
     * suggestion show then returns at the second guard. The screen hide clears its flag and slides
     * up. A hide request while nothing is flagged returns at the first guard, so the view never
     * slides up twice in a row.
     */
    private void updateLoadingVisibility(
            boolean isLoading, boolean isLoadingSuggestionViewForLoadingVisibility) {
        if (!isLoadingSuggestionViewVisible
                && !isLoadingSchedulingScreenVisible
                && !isLoading) {
            return;
        }
        if ((isLoadingSchedulingScreenVisible || isLoadingSuggestionViewVisible)
                && isLoading) {
            return;
        }
        if (isLoadingSuggestionViewForLoadingVisibility) {
            isLoadingSuggestionViewVisible = isLoading;
        } else {
            isLoadingSchedulingScreenVisible = isLoading;
        }
        if (isLoading) {
            AnimationUtilsKt.slowlySlideDownView(loadingView);
        } else {
            AnimationUtilsKt.slowlySlideUpView(loadingView);
        }
    }

    /**
     * Returns early when unchanged. Showing is an immediate setVisibility; hiding goes through the
     * animate-out helper. The same pattern holds for the two methods below.
     */
    private void updateSuggestedModeVisibility(boolean isVisible) {
        if (isModeSuggestionViewVisible == isVisible) {
            return;
        }
        isModeSuggestionViewVisible = isVisible;
        if (isVisible) {
            modeSuggestionView.setVisibility(View.VISIBLE);
        } else {
            AnimationUtilsKt.animateOutView(modeSuggestionView);
        }
    }

    private void updateSuggestedTimesVisibility(boolean isVisible) {
        if (isTimeSuggestionViewVisible == isVisible) {
            return;
        }
        isTimeSuggestionViewVisible = isVisible;
        if (isVisible) {
            timeSuggestionView.setVisibility(View.VISIBLE);
        } else {
            AnimationUtilsKt.animateOutView(timeSuggestionView);
        }
    }

    private void updateSuggestionBannerVisibility(boolean isVisible) {
        if (isBannerSuggestionViewVisible == isVisible) {
            return;
        }
        isBannerSuggestionViewVisible = isVisible;
        if (isVisible) {
            bannerSuggestionView.setVisibility(View.VISIBLE);
        } else {
            AnimationUtilsKt.animateOutView(bannerSuggestionView);
        }
    }

    /**
     * A null state is ignored. Otherwise the suggestion mode picks one of three paths, and a mode
     * matching no case does nothing.
     */
    private void handleSuggestionState(SuggestionUpdateDataAndState suggestionUpdateDataAndState) {
        if (suggestionUpdateDataAndState == null) {
            return;
        }

        switch (suggestionUpdateDataAndState.getSuggestionMode()) {
            // Logs that loading is displayed. If a card is already flagged visible, checked in the
            // order mode, time, banner, that card switches to its own LOADING state and the shared
            // loader is hidden. With no card visible, the shared loader is shown as the suggestion
            // source.
            case LOADING:
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(
                                TrackEvent.scheduleAction
                                        .viewAction
                                        .suggestionLoadingDisplayed(
                                                BottomSheetEventTrackingHandler.getInstance()
                                                        .getSource()));
                if (isModeSuggestionViewVisible) {
                    updateLoadingVisibility(false, true);
                    modeSuggestionView.updateSuggestionMode(
                            SuggestionView.SuggestionMode.LOADING);
                } else if (isTimeSuggestionViewVisible) {

                    updateLoadingVisibility(false, true);
                    timeSuggestionView.updateSuggestionMode(
                            SuggestionView.SuggestionMode.LOADING);
                } else if (isBannerSuggestionViewVisible) {
                    updateLoadingVisibility(false, true);
                    bannerSuggestionView.updateSuggestionMode(
                            SuggestionView.SuggestionMode.LOADING);
                } else {
                    updateLoadingVisibility(true, true);
                }
                break;

            // Loaded data always hides the shared loader first. With no data, or data in which no
            // request item changed, all three cards are hidden, the seen flag is reset, the data
            // is stored and the indicator is re-checked.
            case SUGGESTION_LOADED:
                updateLoadingVisibility(false, true);
                if (suggestionUpdateDataAndState.getSuggestionUpdateData() == null
                        || !suggestionUpdateDataAndState
                                .getSuggestionUpdateData()
                                .areAnyRequestItemsChanged()) {
                    updateSuggestedTimesVisibility(false);
                    updateSuggestedModeVisibility(false);
                    updateSuggestionBannerVisibility(false);
                    didSeeTimeSuggestion = false;
                    mostRecentLoadedSuggestionUpdateData =
                            suggestionUpdateDataAndState.getSuggestionUpdateData();
                    // The indicator check runs on a 320 ms timer observed on the main thread
                    // instead of immediately. Its error path does nothing.
                    Single.timer(320, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new DisposableSingleObserver<Long>() {
                                        @Override
                                        public void onSuccess(Long aLong) {
                                            showSuggestionIndicatorIfNecessary();
                                        }

                                        @Override
                                        public void onError(Throwable e) {}
                                    });
                } else {
                    // New or different data resets the seen flag and logs suggestionDisplayed with
                    // the suggested trip id, its time slot group id and a fixed string argument.
                    // Re-emitting equal data skips both steps.
                    if (mostRecentLoadedSuggestionUpdateData == null
                            || mostRecentLoadedSuggestionUpdateData.isDifferentUpdateData(
                                    suggestionUpdateDataAndState
                                            .getSuggestionUpdateData())) {
                        didSeeTimeSuggestion = false;
                        ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                        TrackEvent.scheduleAction
                                                .viewAction
                                                .suggestionDisplayed(
                                                        BottomSheetEventTrackingHandler
                                                                .getInstance()
                                                                .getSource(),
                                                        suggestionUpdateDataAndState
                                                                .getSuggestionUpdateData()
                                                                .getSuggestedTrip()
                                                                .getId(),
                                                        suggestionUpdateDataAndState
                                                                .getSuggestionUpdateData()
                                                                .getSuggestedTrip()
                                                                .getTimeSlotGroup()
                                                                .getId(),
                                                        "1.0.0"));
                    }
                    mostRecentLoadedSuggestionUpdateData =
                            suggestionUpdateDataAndState.getSuggestionUpdateData();
                    // Exactly one card is shown. Several changed items go to the banner; otherwise
                    // changed times go to the time card; otherwise the mode card is used. For
                    // example, a suggestion that changes only the role ends up in the mode card,
                    // and the other two are hidden.
                    if (suggestionUpdateDataAndState
                            .getSuggestionUpdateData()
                            .areMultipleRequestItemsChanged()) {
                        updateSuggestionBannerVisibility(true);
                        updateSuggestedModeVisibility(false);
                        updateSuggestedTimesVisibility(false);
                        bannerSuggestionView.updateSuggestedTrip(
                                suggestionUpdateDataAndState.getSuggestionUpdateData());
                    } else if (suggestionUpdateDataAndState
                            .getSuggestionUpdateData()
                            .areTimesChanged()) {
                        updateSuggestedTimesVisibility(true);
                        updateSuggestedModeVisibility(false);
                        updateSuggestionBannerVisibility(false);
                        timeSuggestionView.updateSuggestedTrip(
                                suggestionUpdateDataAndState.getSuggestionUpdateData());
                    } else {
                        updateSuggestedModeVisibility(true);
                        updateSuggestedTimesVisibility(false);
                        updateSuggestionBannerVisibility(false);
                        modeSuggestionView.updateSuggestedTrip(
                                suggestionUpdateDataAndState.getSuggestionUpdateData());
                    }

                    // Re-checks the indicator on the same 320 ms main-thread timer, so a time card
                    // that landed off screen can bring the indicator in.
                    Single.timer(320, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new DisposableSingleObserver<Long>() {
                                        @Override
                                        public void onSuccess(Long aLong) {
                                            showSuggestionIndicatorIfNecessary();
                                        }

                                        @Override
                                        public void onError(Throwable e) {}
                                    });
                }
                break;
            // Hides the shared loader. Each card still flagged visible switches to ERROR and logs
            // its own suggestionErrorDisplayed event. When no card is visible, hiding the loader
            // is the only effect, and the retry buttons are reachable only from a card.
            case ERROR:
                updateLoadingVisibility(false, true);
                if (isModeSuggestionViewVisible) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.scheduleAction.viewAction
                                            .suggestionErrorDisplayed(
                                                    BottomSheetEventTrackingHandler.getInstance()
                                                            .getSource()));
                    modeSuggestionView.updateSuggestionMode(
                            SuggestionView.SuggestionMode.ERROR);
                }
                if (isTimeSuggestionViewVisible) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.scheduleAction.viewAction
                                            .suggestionErrorDisplayed(
                                                    BottomSheetEventTrackingHandler.getInstance()
                                                            .getSource()));
                    timeSuggestionView.updateSuggestionMode(
                            SuggestionView.SuggestionMode.ERROR);
                }
                if (isBannerSuggestionViewVisible) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(
                                    TrackEvent.scheduleAction.viewAction
                                            .suggestionErrorDisplayed(
                                                    BottomSheetEventTrackingHandler.getInstance()
                                                            .getSource()));
                    bannerSuggestionView.updateSuggestionMode(
                            SuggestionView.SuggestionMode.ERROR);
                }
                break;
        }
    }
}
