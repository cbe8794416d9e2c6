/*
 * Renders one prospective second-seating trip as a list cell. updateDisplay stores the trip, price
 * quote, listener and optional one-way trip, works out whether one or two passengers are shown,
 * and calls display() to fill in the price, passenger rows, pickup and dropoff detours and
 * requested time. Button and profile-image taps send analytics events and then go to the listener
 * passed to updateDisplay, so updateDisplay must run before any tap. While attached to a window,
 * the cell keeps one subscription to the repository's relationship stream, and each emission
 * re-applies passenger two's profile image.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ScoopStrings;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.secondseating.ProspectAccount;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspect;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class SecondSeatingProspectCell extends LinearLayout {
    @BindView(R2.id.ss_prospect_passenger_one)
    LinearLayout passengerOneLayout;
    @BindView(R2.id.ss_prospect_info_layout_one)
    RelativeLayout passengerOneInfoLayout;
    @BindView(R2.id.ss_prospect_profile_image_one)
    UserImageLayout profileImageOne;
    @BindView(R2.id.ss_prospect_name_text_one)
    TextView nameTextOne;
    @BindView(R2.id.ss_prospect_company_text_one)
    TextView companyTextOne;
    @BindView(R2.id.ss_prospects_dropoff_header)
    TextView dropoffHeader;
    @BindView(R2.id.ss_prospects_pickup_header)
    TextView pickupHeader;
    @BindView(R2.id.ss_prospect_dropoff_distance)
    TextView dropoffText;
    @BindView(R2.id.ss_prospect_pickup_distance)
    TextView pickupText;
    @BindView(R2.id.ss_prospect_requested_time)
    TextView requestedTimeText;
    @BindView(R2.id.ss_prospect_trip_details)
    ScoopButton tripDetails;
    @BindView(R2.id.ss_prospect_match_us)
    ScoopButton matchUs;
    @BindView(R2.id.ss_prospect_get_amount)
    TextView getText;
    @BindView(R2.id.ss_prospect_passenger_two)
    LinearLayout passengerTwoLayout;
    @BindView(R2.id.ss_prospect_profile_image_two)
    UserImageLayout profileImageTwo;
    @BindView(R2.id.ss_prospect_name_text_two)
    TextView nameTextTwo;
    @BindView(R2.id.ss_prospect_company_text_two)
    TextView companyTextTwo;

    /**
     * Receives every tap forwarded by this cell. It is replaced on each updateDisplay call, so
     * taps always reach the most recent caller.
     */
    private SecondSeatingProspectCellListener listener;
    private SecondSeatingProspectiveTrip prospectiveTrip;

    @Nullable
    private PricingQuote pricingQuote;

    /**
     * Derived from the prospect count in updateDisplay. It stays null until then, and the null
     * makes showPassengerTwo and updateBadgeVisibility return early.
     */
    private NumberOfPassengers numberOfPassengers;

    /**
     * Read only to build the analytics properties sent with button taps, and may be null.
     */
    @Nullable
    private OneWayTrip oneWayTrip;

    /**
     * Resolved from the app-wide injector when the cell is constructed. It supplies the
     * relationships stream used by subscribeToRelationships.
     */
    @NonNull
    private final CommuteRelationshipRepository relationshipRepository = Injector.appContainer.getGlobal()
            .getRepository().getCommuteRelationshipRepository();

    public SecondSeatingProspectCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_second_seating_prospect, this);
        // The layout is inflated with this cell as parent. onFinishInflate is then called by hand
        // because the framework only calls it for views inflated from XML, and that call is what
        // binds the annotated fields.
        onFinishInflate();
    }

    /**
     * Pushes the stored trip into every bound view. It reads prospectiveTrip, pricingQuote and
     * numberOfPassengers, so it is only called from updateDisplay once those are set.
     */
    private void display() {
        getText.setText(prospectiveTrip.getPriceEstimateString(getContext(), pricingQuote));

        // In the two-passenger layout, both company labels are centred vertically in their rows
        // and passenger one's block stacks vertically. In the single layout, row two is hidden,
        // company one is pinned to the parent's start, and row one is laid out horizontally.
        if (numberOfPassengers == NumberOfPassengers.two) {
            showPassengerTwo();
            passengerTwoLayout.setVisibility(VISIBLE);

            RelativeLayout.LayoutParams companyParams = (RelativeLayout.LayoutParams) companyTextOne.getLayoutParams();
            RelativeLayout.LayoutParams companyTwoParams = (RelativeLayout
                    .LayoutParams) companyTextTwo.getLayoutParams();

            companyParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            companyTwoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

            companyTextOne.setLayoutParams(companyParams);
            companyTextTwo.setLayoutParams(companyTwoParams);

            passengerOneLayout.setOrientation(VERTICAL);
        } else {
            passengerTwoLayout.setVisibility(GONE);
            RelativeLayout.LayoutParams companyParams = (RelativeLayout.LayoutParams) companyTextOne.getLayoutParams();
            companyParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            companyTextOne.setLayoutParams(companyParams);
            passengerOneLayout.setOrientation(HORIZONTAL);
        }
        // Runs in both branches after the row arrangement is chosen, and always reads prospect
        // index 0.
        showPassengerOne();

        // Covers a display that happens while the cell is already attached. If a live subscription
        // exists, this call does nothing.
        subscribeToRelationships();

        requestedTimeText.setText(prospectiveTrip.getRequestedTimeString());

        final String pickupHeaderString;
        final String dropoffHeaderString;
        // Header wording follows the same passenger-count split as the layout above, so the one-
        // and two-person strings never mix within a cell.
        if (numberOfPassengers == NumberOfPassengers.two) {
            pickupHeaderString = getResources().getString(R.string.ss_prospect_pickup_time_two_person);
            dropoffHeaderString = getResources().getString(R.string.ss_prospect_dropoff_time_two_person);
        } else {
            pickupHeaderString = getResources().getString(R.string.ss_prospect_pickup_time);
            dropoffHeaderString = getResources().getString(R.string.ss_prospect_dropoff_time);
        }

        pickupHeader.setText(pickupHeaderString);
        dropoffHeader.setText(dropoffHeaderString);

        // Each detour value in minutes is turned into a minutes-away label by ScoopStrings. Pickup
        // and dropoff are formatted the same way.
        pickupText.setText(ScoopStrings.getSecondSeatingProspectsMinutesAwayLabel(
                getContext(),
                prospectiveTrip.getPickupDetourMinutes()));

        dropoffText.setText(ScoopStrings.getSecondSeatingProspectsMinutesAwayLabel(
                getContext(),
                prospectiveTrip.getDropoffDetourMinutes()));
    }

    /**
     * Fills row one from the first prospect's account: the image gets photo URL, initial and
     * server id, then first name and company are set.
     */
    private void showPassengerOne() {
        ProspectAccount accountOne = prospectiveTrip.getProspects().get(0).getProspectAccount();

        // Populate view
        profileImageOne.setUserInfo(
                accountOne.getProfilePhotoUrl(),
                accountOne.getFirstInitial(),
                accountOne.getServerId());

        nameTextOne.setText(accountOne.getFirstName());

        // A missing company clears the label, so text from a previously displayed trip does not
        // stay on screen.
        if (accountOne.getCompany() != null) {
            companyTextOne.setText(accountOne.getCompany().getName());
        } else {
            companyTextOne.setText("");
        }
    }

    private void showPassengerTwo() {
        // Repeats the caller's passenger-count check, so this method never reads prospect index 1
        // for a single-prospect trip.
        if (numberOfPassengers != NumberOfPassengers.two) {
            return;
        }

        ProspectAccount accountTwo = prospectiveTrip.getProspects().get(1).getProspectAccount();
        // Populate second view
        profileImageTwo.setUserInfo(
                accountTwo.getProfilePhotoUrl(),
                accountTwo.getFirstInitial(),
                accountTwo.getServerId());

        passengerTwoLayout.setVisibility(VISIBLE);

        nameTextTwo.setText(accountTwo.getFirstName());

        if (accountTwo.getCompany() != null) {
            companyTextTwo.setText(accountTwo.getCompany().getName());
        } else {
            companyTextTwo.setText("");
        }
    }

    /**
     * Builds analytics properties from oneWayTrip, which may be null. It logs a trip-details press
     * with the bottom-sheet source and prospect count, then hands the trip to the listener.
     */
    @OnClick(R2.id.ss_prospect_trip_details)
    public void onDetailsClicked() {
        final ScoopAnalytics.SecondSeatingProperties properties =
                ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.shortlistAction.buttonPress.driverTripDetails(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        properties.triggeringTripRequestId,
                        properties.requestStatus,
                        prospectiveTrip.getProspects().size())
        );

        listener.tripDetailsClicked(prospectiveTrip);
    }

    @OnClick(R2.id.ss_prospect_match_us)
    public void onMatchClicked() {
        final ScoopAnalytics.SecondSeatingProperties properties =
                ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.shortlistAction.buttonPress.driverMatchMe(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        properties.triggeringTripRequestId,
                        properties.requestStatus,
                        prospectiveTrip.getProspects().size())
        );
        // Match taps also record the match-me screen view before the listener is notified.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSTimePickerMatchMe);

        // The tap location tells the listener that the request came from this cell rather than
        // from the trip details screen.
        listener.matchUsClicked(prospectiveTrip, SecondSeatingProspectCellListener.MatchUsTapLocation.SecondSeatingProspectiveTripCell);
    }

    /**
     * Passes the first prospect's account plus the total prospect count, for example 2 when both
     * rows are shown.
     */
    @OnClick(R2.id.ss_prospect_profile_image_one)
    public void onProfileImageFirstProspectClicked() {
        listener.userProfileClicked(
                prospectiveTrip.getProspects().get(0).getProspectAccount(),
                prospectiveTrip.getProspects().size());
    }

    /**
     * The second image is only visible in the two-passenger layout, and a GONE view receives no
     * taps, so index 1 exists whenever this handler runs.
     */
    @OnClick(R2.id.ss_prospect_profile_image_two)
    public void onProfileImageSecondProspectClicked() {
        listener.userProfileClicked(
                prospectiveTrip.getProspects().get(1).getProspectAccount(),
                prospectiveTrip.getProspects().size());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here so the fields are set before updateDisplay can reach display().
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes again after a detach has disposed the earlier observer. Any relationships
        // emitted before updateDisplay are ignored, because numberOfPassengers is still null.
        subscribeToRelationships();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing on detach ends the subscription, so the repository stops calling back into a
        // cell that is off screen.
        if (relationshipsObserver != null) {
            relationshipsObserver.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void subscribeToRelationships() {
        // A non-null, undisposed observer means a subscription is already live. A disposed
        // observer from an earlier detach cannot be reused, so a fresh one is created and
        // subscribed.
        if (relationshipsObserver != null && !relationshipsObserver.isDisposed()) {
            return;
        }
        relationshipsObserver = createRelationshipsObserver();
        relationshipRepository.getRelationshipsObservable().subscribe(relationshipsObserver);
    }

    /**
     * Updates the cell
     * @param prospectiveTripEntry Prospect details
     * @param pricingQuote Pricing quote used for the price estimate
     * @param listener A listener for button taps
     * @param oneWayTrip A possibly null oneWayTrip for analytics.
     */
    public void updateDisplay(SecondSeatingProspectiveTrip prospectiveTripEntry,
                              @Nullable PricingQuote pricingQuote,
                              SecondSeatingProspectCellListener listener,
                              @Nullable OneWayTrip oneWayTrip) {
        // Every field must be stored before display() runs, because display() and the click
        // handlers read all of them.
        prospectiveTrip = prospectiveTripEntry;
        this.pricingQuote = pricingQuote;
        this.listener = listener;
        this.oneWayTrip = oneWayTrip;

        // Exactly one prospect selects the single layout. Any other count selects two, so three
        // prospects still show only indexes 0 and 1.
        if (prospectiveTrip.getProspects().size() == 1) {
            numberOfPassengers = NumberOfPassengers.one;
        } else {
            numberOfPassengers = NumberOfPassengers.two;
        }

        display();
    }

    public enum NumberOfPassengers {
        one, two
    }

    /**
     * Meant to stay subscribed while the cell is attached. An error or a completion is only logged
     * and leaves the current view as it is.
     */
    private DisposableObserver<List<Relationship>> relationshipsObserver;

    /**
     * Each call returns a new observer. onNext routes the relationship list to
     * updateBadgeVisibility on whatever thread the repository emits on.
     */
    private DisposableObserver<List<Relationship>> createRelationshipsObserver() {
        return new DisposableObserver<List<Relationship>>() {
                @Override
                public void onNext(List<Relationship> relationships) {
                    updateBadgeVisibility(relationships);
                }

                @Override
                public void onError(Throwable e) {
                    ScoopLog.logError("Error emitted by relationshipsObserver", e);
                }

                @Override
                public void onComplete() {
                    ScoopLog.logError("relationshipsObserver completed unexpectedly");
                }
            };
    }

    /**
     * Only acts in the two-passenger case. It re-applies prospect index 1's photo URL, initial and
     * server id to the second image and makes row two visible again.
     */
    private void updateBadgeVisibility(@NonNull List<Relationship> relationships) {
        if (numberOfPassengers != NumberOfPassengers.two) {
            return;
        }

        ProspectAccount account = prospectiveTrip.getProspects().get(1).getProspectAccount();

        profileImageTwo.setUserInfo(
                account.getProfilePhotoUrl(),
                account.getFirstInitial(),
                account.getServerId());

        passengerTwoLayout.setVisibility(VISIBLE);
    }

    /**
     * Implemented by the cell's owner to act on the three kinds of tap. Every callback receives
     * data taken from the trip stored by updateDisplay.
     */
    public interface SecondSeatingProspectCellListener {
        void matchUsClicked(SecondSeatingProspectiveTrip prospectiveTrip,
                            MatchUsTapLocation tapLocation);

        void tripDetailsClicked(SecondSeatingProspectiveTrip prospectiveTrip);

        void userProfileClicked(ProspectAccount account, int prospectsWithinTrip);

        /**
         * Tells matchUsClicked which screen the match request came from. This cell always reports
         * SecondSeatingProspectiveTripCell.
         */
        enum MatchUsTapLocation {
            TripDetailsFragment,
            SecondSeatingProspectiveTripCell
        }
    }
}
