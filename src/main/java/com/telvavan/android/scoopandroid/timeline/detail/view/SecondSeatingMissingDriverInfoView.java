/*
 * Shows the second seating detail card for one trip in one of three states: a loading spinner, a
 * closed panel of shortlist entry rows, or a prompt to finish driver or vehicle setup. display
 * stores the trip and calls getDeadlineAndDisplayCard, which takes the availability from the trip
 * or fetches it. showDisplay records that availability and chooses the closed or setup state from
 * request expiry and the experience end time. sendAnalytics reads the stored trip and
 * availability, so it runs only after that choice. Clicks go to the SecondSeatingCellListener, to
 * external URLs or to the action bar.
 */
package com.telvavan.android.scoopandroid.timeline.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingClosedDetailEntryView;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * When a passenger has a second seating request but no driver information or when a driver/
 * passenger has a second seating trigger but no longer waiting for offers.
 */
public class SecondSeatingMissingDriverInfoView extends DetailView {

    @BindView(R.id.second_seating_cell_driver_setup_layout)
    LinearLayout driverSetupLayout;

    @BindView(R.id.second_seating_cell_message)
    TextView messageText;

    @BindView(R.id.second_seating_cell_button_driver_setup)
    ScoopButton driverSetupButton;

    @BindView(R.id.second_seating_cell_info_layout)
    LinearLayout infoLayout;

    @BindView(R.id.second_seating_cell_loader)
    ProgressBar progressSpinner;

    /**
     * These are obtained from the shared providers when the view is constructed. tripsApi is used
     * only when the trip carries no availability.
     */
    private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    private final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private final ScoopAnalytics analytics = ScoopAnalytics.getInstance();

    /**
     * Set by display before any loading starts, because sendAnalytics and
     * displayNeedsDriverInformation read this field rather than taking the trip as an argument.
     */
    private OneWayTrip oneWayTrip;
    /**
     * Stays null until setCellListener is called. While it is null, driverSetupClicked and the
     * what-is-shortlist row do nothing.
     */
    private SecondSeatingCellListener cellListener;

    /**
     * Set only through setActionBarViewModel, and while it is null displayNeedsDriverInformation
     * leaves the action bar untouched. The closed state looks up its own view model instead.
     */
    @Nullable
    private BalanceActionBarViewModel actionBarViewModel;

    /**
     * Availability the card was last shown with, either from the trip or fetched. Set by
     * showDisplay.
     */
    @Nullable
    private SecondSeatingAvailability secondSeatingAvailability;

    /**
     * Each constructor inflates the layout and binds the views through init, so the bound fields
     * are usable right after construction.
     */
    @Keep
    public SecondSeatingMissingDriverInfoView(Context context) {
        super(context);
        init();
    }

    @Keep
    public SecondSeatingMissingDriverInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Keep
    public SecondSeatingMissingDriverInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Rebuilds the rows of infoLayout. Clearing it first keeps repeated display calls from
     * stacking rows. The trigger then decides which extra row and screen event come first, and the
     * what-is-shortlist row is always added last. For example, didNotMatch gives a did-not-match
     * row followed by the shortlist row, while didNotRequest gives only the shortlist row.
     */
    private void displayShortListButtons(final TimelineCellManager cellModel, final OneWayTrip oneWayTrip) {
        infoLayout.removeAllViews();

        switch (oneWayTrip.getSecondSeatingTrigger()) {
            // canceledOn has no break. It sends the passenger or driver screen, chosen by whether
            // a most recent request exists, and then continues into canceledByMe, which adds the
            // same cancellation row.
            case canceledOn:
                if (oneWayTrip.getMostRecentSecondSeatingRequest() != null) {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSClosedDetailsCanceledOnPassenger);
                } else {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSClosedDetailsCanceledOnDriver);
                }
            case canceledByMe:
                final Context context = getContext();
                final String cancellationText = getResources().getString(R.string.tr_second_seating_cancellation_info);
                final View.OnClickListener cancellationListener = new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ScoopAnalytics.SecondSeatingProperties properties =
                                ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
                        // The fullscreen-closed event is sent only once the experience has ended,
                        // but the click reaches the listener either way.
                        if (secondSeatingAvailability.getExperienceEndsAt()
                                .isBefore(DateUtils.now())) {
                            analytics.sendTrackEvent(
                                    TrackEvent.shortlistAction.buttonPress.cancellationDetailsFullscreenClosed(
                                            BottomSheetEventTrackingHandler.getInstance().getSource(),
                                            properties.triggeringTripRequestId,
                                            properties.requestStatus,
                                            properties.mode
                                    )
                            );
                        }
                        cellListener.viewCancellationDetailsClicked(oneWayTrip);
                    }
                };
                final SecondSeatingClosedDetailEntryView cancellationEntryView = new SecondSeatingClosedDetailEntryView(
                        context,
                        cancellationText,
                        cancellationListener
                );
                infoLayout.addView(cancellationEntryView);
                break;
            case didNotRequest:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSClosedDetailsDNSDriver);
                // No row is added for this trigger. A passenger who reaches it is only logged,
                // where isDriver counts a missing request or a driver preferred mode as a driver.
                if (!isDriver(oneWayTrip)) {
                    ScoopLog.logError("Second seating trigger is didNotRequest but user is passenger");
                }
                break;
            case didNotMatch:
                if (oneWayTrip.getMostRecentSecondSeatingRequest() != null) {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSClosedDetailsDNMPassenger);
                } else {
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSClosedDetailsDNMDriver);
                }
                final Context didNotMatchContext = getContext();
                final String didNotMatchText = getResources().getString(R.string.tr_second_seating_did_not_match_info);
                // This row opens the how-we-match page instead of calling the cell listener.
                final View.OnClickListener didNotMatchListener = view -> {
                    handleHowWeMatchClick(oneWayTrip, view);
                };
                final SecondSeatingClosedDetailEntryView didNotMatchEntryView = new SecondSeatingClosedDetailEntryView(
                        didNotMatchContext,
                        didNotMatchText,
                        didNotMatchListener
                );
                infoLayout.addView(didNotMatchEntryView);
                break;
        }

        final Context context = getContext();
        final String whatIsShortlistText = getResources().getString(R.string.tr_second_seating_did_not_match_what_is_shortlist);

        final View.OnClickListener whatIsShortlistListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without a listener the row does nothing, not even analytics.
                if (cellListener == null) {
                    return;
                }
                analytics.sendTrackEvent(TrackEvent.shortlistAction.buttonPress.whatIsShortlistFullscreenClosed(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        ScoopAnalytics.getSecondSeatingTriggeringTripRequestId(oneWayTrip),
                        oneWayTrip.getSecondSeatingTriggerStringForAnalytics()
                ));
                cellListener.whatIsShortlistClicked();
            }
        };

        final SecondSeatingClosedDetailEntryView whatIsShortlistEntryView = new SecondSeatingClosedDetailEntryView(
                context,
                whatIsShortlistText,
                whatIsShortlistListener
        );

        infoLayout.addView(whatIsShortlistEntryView);
    }

    /**
     * Hides the spinner and setup prompt, fills the info rows, and then sets the action bar title
     * with no subtitle, icon or click handler. The ViewModelProvider lookup needs the view's
     * context to be a FragmentActivity, otherwise the cast throws.
     */
    private void displayShortListClosed(TimelineCellManager cellModel, OneWayTrip oneWayTrip) {
        progressSpinner.setVisibility(GONE);
        infoLayout.setVisibility(View.VISIBLE);
        driverSetupLayout.setVisibility(GONE);
        displayShortListButtons(cellModel, oneWayTrip);

        new ViewModelProvider((FragmentActivity) getContext()).get(BalanceActionBarViewModel.class).
                adjustActionBarForFullScreenDetailView(getResources().getString(R.string.ss_details_action_bar_title_closed),
                        null,
                        null,
                        null);
    }

    /**
     * The spinner shows until availability is known. Availability already on the trip is used at
     * once. Otherwise it is fetched for the primary commute's time slot group and shown on
     * success; a failed fetch hides the spinner.
     */
    private void getDeadlineAndDisplayCard(
            @NonNull final TimelineCellManager cellModel,
            @NonNull final OneWayTrip oneWayTrip,
            @NonNull final Account account) {
        // All three areas are reset so that only the spinner shows until showDisplay or the error
        // callback changes them.
        progressSpinner.setVisibility(VISIBLE);
        driverSetupLayout.setVisibility(GONE);
        infoLayout.setVisibility(GONE);

        // When the trip already has availability, showDisplay runs synchronously within this call,
        // before display goes on to send analytics.
        if (oneWayTrip.getSecondSeatingAvailability() != null) {
            showDisplay(cellModel, oneWayTrip.getSecondSeatingAvailability(), oneWayTrip, account);
        } else {
            // The fetch is keyed by the time slot group of the flat card's primary commute, so the
            // flat card and the primary commute must both be non-null on this path.
            tripsApi.getSecondSeatingAvailability(
                    accountManager.getBearerToken(),
                    oneWayTrip.getFlatCard().getPrimaryCommute().getTimeSlotGroup(),
                    ApiUtils.RequestVisibility.UserFacing
            )
                    .subscribe(new DisposableSingleObserver<SecondSeatingAvailability>() {
                        @Override
                        public void onSuccess(@NonNull SecondSeatingAvailability secondSeatingAvailability) {
                            // showDisplay must run first because it stores the availability that
                            // sendAnalytics reads.
                            showDisplay(cellModel, secondSeatingAvailability, oneWayTrip, account);
                            sendAnalytics();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // After a failed fetch the spinner, the setup layout and the info
                            // layout are all hidden, so the card shows nothing until display is
                            // called again.
                            progressSpinner.setVisibility(GONE);
                        }
                    });
            // This is logged on every fetch, whatever the fetch's outcome.
            ScoopLog.logError("On SecondSeatingDetailView with no SecondSeatingAvailability");
        }
    }

    private void init() {
        // The layout is inflated into this view before binding, because the binding looks up
        // required views and throws if one is missing.
        inflate(getContext(), R.layout.view_second_seating_driver_info_missing, this);
        ButterKnife.bind(this);
    }

    /**
     * A trip with no request counts as a driver; when a request exists, only a driver preferred
     * mode counts.
     */
    private boolean isDriver(final OneWayTrip oneWayTrip) {
        return oneWayTrip.getRequest() == null ||
                oneWayTrip.getRequest().getPreferredMode() == PartialTripRequest.PreferredMode.driver;
    }

    private void handleSecondSeatingInfoClick(View view) {
        SCIntent.goToUrl(getContext(), SystemInfoManager.getSecondSeatingInfoUrl());
    }

    private void handleHowWeMatchClick(
            final OneWayTrip oneWayTrip,
            final View view
    ) {
        final ScoopAnalytics.SecondSeatingProperties properties =
                ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        // As with the cancellation row, the event goes out only once the experience has ended, and
        // the page opens regardless. This event carries the unmatched trip request id.
        if (secondSeatingAvailability.getExperienceEndsAt().isBefore(DateUtils.now())) {
            analytics.sendTrackEvent(TrackEvent.shortlistAction.buttonPress.whyNotMatchFullscreenClosed(
                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                    ScoopAnalytics.getUnmatchedTripRequestId(oneWayTrip),
                    properties.requestStatus,
                    properties.mode
            ));
        }
        SCIntent.goToUrl(getContext(), SystemInfoManager.getHowWeMatchUrl());
    }

    /**
     * A static bridge used by the action bar click lambda in displayNeedsDriverInformation to open
     * the info URL.
     */
    private static void openSecondSeatingInfo(
            final SecondSeatingMissingDriverInfoView missingDriverView,
            final View view) {
        missingDriverView.handleSecondSeatingInfoClick(view);
    }

    /**
     * Picks one screen name from three inputs: whether the experience ends after now, the trigger,
     * and isDriver. For example, a didNotMatch passenger whose experience has already ended sends
     * SSRiderDNMClosed. Triggers without a case, such as canceledByMe, send nothing, and an end
     * time equal to now counts as closed.
     */
    private void sendAnalytics() {
        boolean isTripInFuture = secondSeatingAvailability.getExperienceEndsAt().isAfter(DateUtils.now());

        if (isTripInFuture) {
            switch (oneWayTrip.getSecondSeatingTrigger()) {
                case canceledOn:
                    if (isDriver(oneWayTrip)) {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverCanceledOn);
                    } else {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderCanceledOn);
                    }
                    break;
                // didNotRequest sends the driver screen without checking isDriver.
                case didNotRequest:
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverDidNotSchedule);
                    break;
                case didNotMatch:
                    if (isDriver(oneWayTrip)) {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverDNM);
                    } else {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderDNM);
                    }
                    break;
            }
        } else {
            switch (oneWayTrip.getSecondSeatingTrigger()) {
                case canceledOn:
                    if (isDriver(oneWayTrip)) {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverCanceledOnClosed);
                    } else {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderCanceledOnClosed);
                    }
                    break;
                case didNotRequest:
                    ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverDidNotScheduleClosed);
                    break;
                case didNotMatch:
                    if (isDriver(oneWayTrip)) {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverDNMClosed);
                    } else {
                        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSRiderDNMClosed);
                    }
                    break;
            }
        }
    }

    private void showDisplay(
            TimelineCellManager cellModel,
            SecondSeatingAvailability secondSeatingAvailability,
            OneWayTrip oneWayTrip,
            @NonNull Account account

    ) {
        // Stored first so that later click handlers and sendAnalytics see the availability this
        // card was chosen from.
        this.secondSeatingAvailability = secondSeatingAvailability;
        // An expired most recent request made in passenger mode closes the card even while the
        // experience is still open.
        if ((oneWayTrip.getMostRecentSecondSeatingRequest() != null) &&
                (oneWayTrip.getMostRecentSecondSeatingRequest().getRequestMode() == PartialTripRequest.RequestMode.passenger) &&
                (oneWayTrip.getMostRecentSecondSeatingRequest().getExpiresAt().isBefore(DateUtils.now()))) {
            displayShortListClosed(cellModel, oneWayTrip);
            return;
        }
        // Otherwise the experience end time decides: an ended experience gives the closed panel,
        // and one still open or ending exactly now gives the setup prompt. For example, an end
        // time tomorrow with no expired passenger request gives the driver or vehicle setup
        // prompt.
        if (secondSeatingAvailability.getExperienceEndsAt().isBefore(DateUtils.now())) {
            displayShortListClosed(cellModel, oneWayTrip);
        } else {
            displayNeedsDriverInformation(account);
        }
    }

    @Override
    public void display(
            @NonNull TimelineCellManager cellModel,
            @NonNull OneWayTrip oneWayTrip,
            @NonNull Account account
    ) {
        // Stored before loading, because showDisplay's later steps and sendAnalytics read this
        // field, not the argument.
        this.oneWayTrip = oneWayTrip;
        getDeadlineAndDisplayCard(cellModel, oneWayTrip, account);
        // Sent here when the trip already carries availability; otherwise sent once the fetch
        // succeeds.
        if (oneWayTrip.getSecondSeatingAvailability() != null) {
            sendAnalytics();
        }
    }

    /**
     * This is public and can be called apart from display. When a view model is set, though, it
     * reads the stored oneWayTrip for the action bar date.
     */
    public void displayNeedsDriverInformation(@NonNull Account account) {
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSMissingDriverDetails);
        driverSetupLayout.setVisibility(VISIBLE);
        infoLayout.setVisibility(GONE);
        progressSpinner.setVisibility(GONE);

        // An account that no longer needs driver info is sent to car settings with the vehicle
        // message; otherwise it is sent to driver settings with the driver message.
        if (!account.needsDriverInfo()) {
            driverSetupButton
                    .setText(getResources().getString(R.string.tr_second_seating_go_to_car_settings));
            messageText.setText(getResources().getString(R.string.tr_second_seating_no_vehicle_info));
        } else {
            driverSetupButton
                    .setText(getResources().getString(R.string.tr_second_seating_go_to_driver_settings));
            messageText.setText(getResources().getString(R.string.tr_second_seating_no_driver_info));
        }

        if (actionBarViewModel == null) return;

        // The open-state action bar shows the trip's anchor date in its time zone, plus an info
        // icon that opens the second seating info URL.
        actionBarViewModel
                .adjustActionBarForFullScreenDetailView(getResources().getString(R.string.ss_details_action_bar_title_open),
                        DateUtils.displayDateLongDayMMDD(oneWayTrip.getAnchorTime(), oneWayTrip.getTimeZone()),
                        R.drawable.ic_info_outline_24,
                        view -> openSecondSeatingInfo(this, view));
    }

    @OnClick(R.id.second_seating_cell_button_driver_setup)
    public void driverSetupClicked() {
        if (cellListener == null) {
            return;
        }
        cellListener.viewDriverSetupClicked();

    }

    public boolean isNeedsDriverInfoShowing() {
        // True only while the setup prompt is the shown state, because the spinner and closed
        // states both hide this layout.
        return driverSetupLayout.getVisibility() == VISIBLE;
    }

    @Override
    public void setActionBarViewModel(@NonNull BalanceActionBarViewModel actionBarViewModel) {
        this.actionBarViewModel = actionBarViewModel;
    }

    public void setCellListener(SecondSeatingCellListener cellListener) {
        this.cellListener = cellListener;
    }

    /**
     * Listener for clicks within the view
     */
    public interface SecondSeatingCellListener {
        void onSecondSeatingClosedBackupCommuteClicked(@NonNull TimelineCellManager cellModel, @NonNull OneWayTrip oneWayTrip);

        void viewDriverSetupClicked();

        void viewCancellationDetailsClicked(OneWayTrip oneWayTrip);

        void whatIsShortlistClicked();
    }
}
