/*
 * Shows the last step of a block flow: the driver takes the trip, or cancels it, or in the remove
 * one rider flow removes a named rider. getInstance fills the fields, and onCreateView inflates
 * and binds the layout before init. init picks the BlockViewModel and BalanceActionBarViewModel
 * from the activity or the parent fragment, then sets the take price and the texts for the route
 * style. Each click hands the choice to the BlockViewModel, then sends the analytics event for
 * that route style.
 */
package com.telvavan.android.scoopandroid.cancellations.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ButtonStateListener;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;

/**
 * Fragment to show the cancellations take and cancel cards
 */
public class CancellationsBlockCompleteFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView, so these views are usable only after it.
     */
    @BindView(R.id.take_button_price)
    TextView takeButtonPrice;
    @BindView(R.id.txt_block_complete_detail)
    TextView blockCompleteDetailText;
    @BindView(R.id.btn_block_confirm_take_carpool)
    TextView takeCarpoolButtonText;
    @BindView(R.id.btn_block_confirm_cancel_carpool)
    TextView cancelCarpoolButtonText;
    @BindView(R.id.cancel_trip_button)
    RelativeLayout cancelButton;
    @BindView(R.id.take_trip_button) RelativeLayout takeTripButton;

    @NonNull
    private final ScoopAnalytics analytics = ScoopAnalytics.getInstance();
    /**
     * Supplies the match and the route style, which choose the price, the texts and the analytics
     * event sent on each click.
     */
    @NonNull private RouteBlockInformation routeBlockInformation;
    @NonNull private CancellationQuote quote;
    @NonNull private PricingQuote pricingQuote;
    @NonNull private FormattableString actionBarTitle;
    /**
     * When false, the activity is still used if there is no parent fragment.
     */
    private boolean isInActivityScope;
    /**
     * Read only in the removeOneRider style; a null value there makes init log an error and show
     * the cancellation detail text.
     */
    @Nullable private Account accountToRemove;
    /**
     * Assigned in init, so the click handlers depend on onCreateView having run, which holds
     * because the buttons are bound only there.
     */
    @NonNull private BlockViewModel blockViewModel;

    /**
     * Creates the fragment. When isInActivityScope is set, the view models are taken from the activity
     * instead of the parent fragment.
     */
    public static CancellationsBlockCompleteFragment getInstance(@NonNull RouteBlockInformation routeBlockInformation,
                                                                 @NonNull CancellationQuote quote,
                                                                 @NonNull PricingQuote pricingQuote,
                                                                 boolean isInActivityScope,
                                                                 @NonNull FormattableString actionBarTitle,
                                                                 @Nullable Account accountToRemove) {
        // The values live only in these fields and init reads them, so a fragment that the system
        // rebuilt leaves in onCreateView.
        CancellationsBlockCompleteFragment fragment = new CancellationsBlockCompleteFragment();
        fragment.routeBlockInformation = routeBlockInformation;
        fragment.quote = quote;
        fragment.pricingQuote = pricingQuote;
        fragment.isInActivityScope = isInActivityScope;
        fragment.actionBarTitle = actionBarTitle;
        fragment.accountToRemove = accountToRemove;

        return fragment;
    }

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    private void init() {
        // Use the activity's view model when in activity scope or when there is no parent fragment
        if (isInActivityScope || getParentFragment() == null) {
            // ViewModelProvider returns the instance the owner already holds, so this fragment
            // shares its BlockViewModel with anything else using the same owner.
            blockViewModel =
                    new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        } else {
            blockViewModel = new ViewModelProvider(getParentFragment()).get(BlockViewModel.class);
        }

        Integer takeButtonCentsAmount;
        // A three person match prices the take button with the two passengers amount, any other
        // match with the one passenger amount; e.g. a three person match with 1250 cents passes
        // 1250 through centsToDecimalText into pricing_amount_format.
        if (routeBlockInformation.getMatch().isThreePerson()) {
            takeButtonCentsAmount = pricingQuote.getDriver().getPassengerCountToAmountMap()
                                                .getTwoPassengersAmount();
        } else {
            takeButtonCentsAmount = pricingQuote.getDriver().getPassengerCountToAmountMap()
                                                .getOnePassengerAmount();
        }
        // A null amount leaves the price text as the layout set it.
        if (takeButtonCentsAmount != null) {
            takeButtonPrice
                    .setText(getString(R.string.pricing_amount_format, CurrencyFormat.centsToDecimalText(takeButtonCentsAmount)));
        }
        updateActionBarTitle();

        // This only logs, and the else branch below then shows the cancellation detail text.
        if (routeBlockInformation.getBlockRouteStyle() ==
                BlockViewModel.BlockRouteStyle.removeOneRider && (accountToRemove == null)) {
            ScoopLog.logError("Must provide account to remove for the remove one rider flow.");
        }
        // Only this branch changes the button titles, with the rider's first name in the detail
        // and cancel texts; the cancellation style keeps the titles from the layout.
        if (routeBlockInformation.getBlockRouteStyle() ==
                BlockViewModel.BlockRouteStyle.removeOneRider && (accountToRemove != null)) {
            // remove one rider flow
            blockCompleteDetailText.setText(getResources().getString(R.string.block_complete_detail_remove_rider,
                    accountToRemove.getFirstName()));
            cancelCarpoolButtonText.setText(getResources().getString(
                    R.string.block_complete_cancel_title_remove_rider, accountToRemove.getFirstName()));
            takeCarpoolButtonText.setText(R.string.block_complete_take_title_remove_rider);

        } else {
            // cancellations
            blockCompleteDetailText.setText(R.string.block_complete_detail);
        }
    }

    /**
     * Uses the same owner rule as init, so the action bar changed belongs to the same owner as the
     * BlockViewModel.
     */
    private void updateActionBarTitle() {
        BalanceActionBarViewModel actionBarViewModel;
        // Use the activity's view model when in activity scope or when there is no parent fragment
        if (isInActivityScope || getParentFragment() == null) {
            actionBarViewModel = new ViewModelProvider(requireActivity())
                    .get(BalanceActionBarViewModel.class);
        } else {
            actionBarViewModel = new ViewModelProvider(getParentFragment())
                    .get(BalanceActionBarViewModel.class);
        }
        actionBarViewModel.adjustActionBarForOnlyTitleAndBackButton(actionBarTitle);
        actionBarViewModel.showNoLeftIcon();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Rebuilt by the system, there is nothing true to show: its back stack entry is popped,
        // back to the screen beneath.
        if (routeBlockInformation == null) {
            getParentFragmentManager().popBackStack();
            return null;
        }
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.view_block_complete, container, false);
        ButterKnife.bind(this, view);
        // init comes after bind because it writes to the bound views.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen records it again.
        analytics.sendScreen(AnalyticsScreen.BlockNextSteps);
    }

    @OnClick(R.id.cancel_trip_button)
    public void onCancelTripOrRemoveRiderClicked() {
        // The button is disabled before the view model call so it takes no more taps. The listener
        // passed below turns it back on only when the reported state is ENABLED.
        updateCancelButtonEnabled(false);
        blockViewModel.onCancelTripOrRemoveRider(
                routeBlockInformation.getMatch(), quote,
                routeBlockInformation.getBlockRouteStyle() == BlockViewModel.BlockRouteStyle.removeOneRider && accountToRemove != null,
                buttonState -> updateCancelButtonEnabled(buttonState == ButtonStateListener.ButtonState.ENABLED));

        // Analytics come after the view model call, so the early return below skips only the
        // event, not the action.
        switch (routeBlockInformation.getBlockRouteStyle()) {
            case cancellations:
                Match cancelledMatch = routeBlockInformation.getMatch();
                analytics.sendTrackEvent(TrackEvent.cancelAction.buttonPress
                        .cancelRouteCanceltrip(AccountShortcuts.currentAssignmentId(AccountManager.Instance, cancelledMatch),
                                routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart()));
                break;
            case removeOneRider:
                if (accountToRemove == null) {
                    ScoopLog.logError("In remove one rider flow but accountToRemove is null.");
                    return;
                }
                Match removeRideMatch = routeBlockInformation.getMatch();
                // The reason sent is always rider_too_far_off_route, and the removed rider is
                // identified by the server id of their assignment in the match.
                analytics.sendTrackEvent(TrackEvent.cancelAction.buttonPress.removeRiderConfirm(
                        "rider_too_far_off_route",
                        AccountShortcuts.currentAssignmentId(AccountManager.Instance, removeRideMatch),
                        routeBlockInformation.getMatch().getAssignment(accountToRemove).getServerId(),
                        routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart()));
                break;
            default:
                break;
        }
    }

    private void updateCancelButtonEnabled(boolean enabled) {
        cancelButton.setEnabled(enabled);
    }

    @OnClick(R.id.take_trip_button)
    public void onTakeClicked() {
        // The take button is not disabled here; only the view model call and one analytics event
        // follow.
        blockViewModel.onTakeTrip();
        switch (routeBlockInformation.getBlockRouteStyle()) {
            case cancellations:
                Match cancelledMatch = routeBlockInformation.getMatch();
                analytics.sendTrackEvent(TrackEvent.cancelAction.buttonPress
                        .cancelRouteTaketrip(AccountShortcuts.currentAssignmentId(AccountManager.Instance, cancelledMatch),
                                routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart()));
                break;
            case removeOneRider:
                // As on cancel, a null rider skips only the event, because onTakeTrip has already
                // run.
                if (accountToRemove == null) {
                    ScoopLog.logError("In remove one rider flow but accountToRemove is null.");
                    return;
                }
                Match removeRiderMatch = routeBlockInformation.getMatch();
                analytics.sendTrackEvent(TrackEvent.cancelAction.buttonPress
                        .carpoolWithBothRiders(AccountShortcuts.currentAssignmentId(AccountManager.Instance, removeRiderMatch),
                                routeBlockInformation.getMatch().getAssignment(accountToRemove).getServerId(),
                                routeBlockInformation.getMatch().getMinutesBeforeAbsoluteTripStart()));
                break;
            default:
                break;
        }
    }


}
