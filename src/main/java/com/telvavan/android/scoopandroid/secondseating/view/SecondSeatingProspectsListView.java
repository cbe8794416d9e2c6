/*
 * A pager page that shows a route header above a list of prospective second-seating trips, or an
 * empty state when there are none, and reports analytics for it. The constructor only inflates the
 * layout; setArguments must follow, storing every input and calling init, which binds the views
 * and runs updateDisplay, then updateRecyclerView, then updateProspects. The list given to
 * setArguments is handed to the adapter and also read by the analytics code by position. Card-view
 * events are sent whenever scrolling settles and after a layout that changes the list height. The
 * layout-triggered events are gated by isVisible, which setIsShowingInPager sets and which also
 * triggers the screen event.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.adapter.SecondSeatingProspectAdapter;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Company;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspect;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

public class SecondSeatingProspectsListView extends LinearLayout {

    /**
     * Grace period after the trip deadline, in minutes, during which an empty list counts as still
     * matching; a deadline of 8:00 keeps that state until 8:15.
     */
    private static final int DEADLINE_FIFTEEN_MINUTE_OFFSET = 15;

    @BindView(R.id.ss_prospect_route_view)
    VerticalRouteView routeView;

    @BindView(R.id.ss_prospect_recycler_view)
    RecyclerView prospectsRecyclerView;

    @BindView(R.id.ss_prospect_trip_request_details)
    SecondSeatingDriverTripRequestDetailsLayout tripRequestDetailsLayout;

    @BindView(R.id.ss_prospects_empty_state)
    LinearLayout emptyStateLayout;

    @BindView(R.id.ss_prospects_empty_state_detail)
    TextView emptyStateDetail;

    @BindView(R.id.ss_prospects_empty_state_title)
    TextView emptyStateTitle;

    @BindView(R.id.ss_prospect_layout_empty_state_view)
    ViewGroup emptyStateContainer;

    /**
     * Handed to each new adapter built in updateRecyclerView; not read elsewhere here.
     */
    private SecondSeatingProspectCell.SecondSeatingProspectCellListener cellListener;
    /**
     * The same list object given to the adapter, so positions reported by the layout manager index
     * it directly; replaced by an empty list in updateRecyclerView if null.
     */
    private List<SecondSeatingProspectiveTrip> onePersonProspectiveTrips;

    /**
     * Last height for which the layout listener sent card events; starts at 0 so the first
     * qualifying layout counts as a change.
     */
    private int previousRecyclerViewHeight = 0;

    @NonNull
    private Address fromAddress;

    @NonNull
    private Address toAddress;

    /**
     * Only stored and returned by getNumberOfProspects; nothing in this view reads it.
     */
    private NumberOfProspects numberOfProspects;

    @Nullable
    private PricingQuote pricingQuote;

    private OneWayTrip oneWayTrip;

    @NonNull
    private Account account;

    /**
     * Each constant carries its count in size, so one gives 1 and two gives 2.
     */
    public enum NumberOfProspects {
        one(1), two(2);

        public final int size;

        NumberOfProspects(int size) {
            this.size = size;
        }
    }

    /**
     * True while the page is shown in the pager; layout-triggered card events are sent only while
     * this is true.
     */
    private boolean isVisible = false;

    public SecondSeatingProspectsListView(Context context) {
        super(context);
        // Views are not bound here; the @BindView fields stay null until setArguments runs init.
        LayoutInflater.from(context).inflate(R.layout.view_second_seating_prospects, this);
    }

    private void init() {
        // Binding happens here, so any method touching the bound views needs setArguments to have
        // been called first.
        ButterKnife.bind(this);

        // A null trip stops setup before the scroll listener, list and header are set, leaving the
        // page blank.
        if (oneWayTrip == null) {
            ScoopLog.logError("One way trip is null in SecondSeatingProspectsListView.");
            return;
        }

        this.prospectsRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Only the idle state reports, so a fling sends one batch of card events
                        // when it stops rather than one per frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            sendAnalyticsEventsForVisibleRecyclerViewItems();
                        }
                    }
                });

        updateDisplay();

        // With no trigger, the header keeps its layout visibility and gets no click listener.
        if (oneWayTrip.getSecondSeatingTrigger() == null) {
            return;
        }

        // Only cancellations show the trip request details header; every other trigger hides it.
        switch (oneWayTrip.getSecondSeatingTrigger()) {
            case canceledOn:
            case canceledByMe:
                this.tripRequestDetailsLayout.setVisibility(VISIBLE);
                break;
            default:
                this.tripRequestDetailsLayout.setVisibility(GONE);
                break;
        }

        this.tripRequestDetailsLayout.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {
                        tripRequestDetailsButtonClicked();
                    }
                });
    }

    /**
     * Returns true as soon as one company of the first list is in the second, found by
     * Iterables.contains and so by equals; a null list on either side, or an empty first list,
     * gives false.
     */
    public static boolean isCompanyShared(List<Company> myCompanies, List<Company>
            otherCompanies) {
        if (myCompanies == null || otherCompanies == null) {
            return false;
        }

        for (Company company : myCompanies) {
            if (Iterables.contains(otherCompanies, company)) {
                return true;
            }
        }

        return false;
    }

    private void sendAnalyticsEventsForVisibleRecyclerViewItems() {
        // The cast below relies on updateRecyclerView having installed a LinearLayoutManager.
        if (prospectsRecyclerView.getLayoutManager() == null) {
            return;
        }

        int firstVisibleItemPosition =
                ((LinearLayoutManager) prospectsRecyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();

        int lastVisibleItemPosition =
                ((LinearLayoutManager) prospectsRecyclerView.getLayoutManager())
                        .findLastVisibleItemPosition();

        // Both positions are -1 when nothing is laid out, for example before the first layout or
        // with an empty list.
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            return;
        }

        ScoopAnalytics.SecondSeatingProperties analyticsProviderObject =
                ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            // Visible positions can run past the list, so those are skipped rather than indexed.
            if (i >= onePersonProspectiveTrips.size()) {
                continue;
            }
            // The last card also sends a scroll-to-last event, in addition to its card-view event
            // below.
            if (i == onePersonProspectiveTrips.size() - 1) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.shortlistAction.scrollAction.driverScrollToLastProspect(
                                BottomSheetEventTrackingHandler.getInstance().getSource(),
                                analyticsProviderObject.triggeringTripRequestId,
                                analyticsProviderObject.requestStatus,
                                onePersonProspectiveTrips.get(i).getProspects()
                                        .size())
                );
            }

            SecondSeatingProspectiveTrip secondSeatingProspectiveTrip =
                    onePersonProspectiveTrips.get(i);
            // Each trip is expected to hold at least one prospect; the second is optional.
            SecondSeatingProspect prospect1 = secondSeatingProspectiveTrip.getProspects().get(0);
            SecondSeatingProspect prospect2 = null;
            if (secondSeatingProspectiveTrip.getProspects().size() > 1) {
                prospect2 = secondSeatingProspectiveTrip.getProspects().get(1);
            }
            String timeSlotId = prospect1.getSecondSeatingRequest().getTimeSlotGroup()
                    .getServerId();
            int pickupDetourMinutes = secondSeatingProspectiveTrip.getPickupDetourMinutes();
            int dropoffDetourMinutes = secondSeatingProspectiveTrip.getDropoffDetourMinutes();

            Instant expirationDate = prospect1.getSecondSeatingRequest().getExpiresAt();

            // Reports the earlier of the two expirations, so expiries of 9:30 and 9:10 give 9:10.
            if (prospect2 != null && prospect2.getSecondSeatingRequest()
                    .getExpiresAt()
                    .isBefore(prospect1.getSecondSeatingRequest()
                            .getExpiresAt())) {
                expirationDate = prospect2.getSecondSeatingRequest().getExpiresAt();
            }

            // True when the first prospect has a photo and either there is no second prospect or
            // it has one too, so a lone prospect with a photo counts as true.
            boolean hasTwoPhotos =
                    !TextUtils.isEmpty(prospect1.getProspectAccount().getProfilePhotoUrl())
                    && (prospect2 == null || !TextUtils.isEmpty(prospect2.getProspectAccount()
                            .getProfilePhotoUrl()));

            // With a second prospect, removeAll then addAll merges both lists into
            // prospectCompanies without repeating the second's entries: [A, B] and [B, C] give [A]
            // then [A, B, C].
            List<Company> prospectCompanies = prospect1.getProspectAccount().getCompanies();
            if (prospect2 != null) {
                prospectCompanies.removeAll(prospect2.getProspectAccount().getCompanies());
                prospectCompanies.addAll(prospect2.getProspectAccount().getCompanies());
            }
            // Compares the merged prospect companies against the account's companies.
            boolean hasCompanyInCommon =
                    isCompanyShared(prospectCompanies, account.getCompanies());
            // Joins server ids with commas and no trailing separator, so companies with ids 4, 7
            // and 9 give "4,7,9".
            String companyIds = "";
            for (Company company : prospectCompanies) {
                if (TextUtils.isEmpty(companyIds)) {
                    companyIds = companyIds + company.getServerId();
                } else {
                    companyIds = companyIds + "," + company.getServerId();
                }

            }

            // The card index sent is the adapter position i.
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.shortlistActionProspects.viewAction.driverViewedProspectCard(
                            BottomSheetEventTrackingHandler.getInstance().getSource(),
                            analyticsProviderObject.triggeringTripRequestId,
                            analyticsProviderObject.requestStatus,
                            timeSlotId,
                            i,
                            secondSeatingProspectiveTrip.getSecondSeatingRequestIdString(),
                            pickupDetourMinutes,
                            dropoffDetourMinutes,
                            expirationDate.toString(),
                            hasTwoPhotos,
                            hasCompanyInCommon,
                            companyIds,
                            secondSeatingProspectiveTrip.getProspects().size())
            );
        }
    }

    /**
     * A non-empty list reports the prospects-list screen and stops. An empty list before deadline
     * plus 15 minutes reports the matching-in-progress screen and stops; any other empty list
     * falls through to the no-prospects screen.
     */
    private void sendScreenAnalytics() {
        if (onePersonProspectiveTrips.size() > 0) {
            ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverProspectsList);
            return;
        }

        // Uses the same deadline-plus-15-minutes test as setEmptyStateContent, so the screen
        // reported matches the empty state shown.
        if (oneWayTrip.getDeadline() != null
            && oneWayTrip.getDeadline().plus(DEADLINE_FIFTEEN_MINUTE_OFFSET, ChronoUnit.MINUTES)
                    .isAfter(DateUtils.now())
            && onePersonProspectiveTrips.isEmpty()
        ) {
            ScoopAnalytics.getInstance()
                    .sendScreen(AnalyticsScreen.SSDriverNoProspectsMatching);
            return;
        }

        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.SSDriverNoProspects);
    }

    /**
     * Chooses between two empty states: a matching-in-progress message while now is before
     * deadline plus 15 minutes, otherwise a no-riders message; a null deadline always gets the
     * no-riders one.
     */
    private void setEmptyStateContent() {
        emptyStateContainer.setVisibility(VISIBLE);
        emptyStateTitle.setCompoundDrawablePadding(
                getResources().getDimensionPixelSize(R.dimen.large_margin));

        if (oneWayTrip.getDeadline() != null) {
            if (oneWayTrip.getDeadline().plus(DEADLINE_FIFTEEN_MINUTE_OFFSET, ChronoUnit.MINUTES)
                    .isAfter(DateUtils.now())) {
                // The time zone comes from the trip's from and to addresses, so the displayed time
                // is local to the route.
                ScoopTimeZone timeZone =
                        ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                                oneWayTrip.getPrimaryFromAddress(),
                                oneWayTrip.getPrimaryToAddress());
                // The shown time is the end of the grace period, not the deadline itself: a
                // deadline of 17:45 is displayed as 18:00.
                InstantAndTimeZone instantAndTimeZone =
                        new InstantAndTimeZone(
                                oneWayTrip.getDeadline()
                                        .plus(DEADLINE_FIFTEEN_MINUTE_OFFSET, ChronoUnit.MINUTES),
                                timeZone);
                String returnTimeString = ScoopTimeUtils.displayTimeHHMMA(instantAndTimeZone);
                String detailMessage =
                        String.format(
                                getContext().getString(
                                        R.string.ss_driver_making_carpools_detail),
                                        returnTimeString);
                emptyStateDetail.setText(detailMessage);

                emptyStateTitle.setText(
                        getContext().getString(R.string.ss_driver_making_carpools_title));
                emptyStateTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                        AppCompatResources.getDrawable(getContext(),
                                R.drawable.ic_making_carpools_120), null, null);
                // Returns so the no-riders text and icon below do not overwrite the matching
                // state.
                return;

            }
        }

        emptyStateDetail.setText(getContext().getString(R.string.ss_prospect_empty_state_message));
        emptyStateTitle.setText(getContext().getString(R.string.ss_prospect_empty_state_title));
        emptyStateTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                AppCompatResources.getDrawable(getContext(),
                        R.drawable.ic_no_riders_120), null, null);
    }

    /**
     * Reached both from the header click in init and from the click listener passed to the
     * adapter; it sends the analytics event first, then opens the cancellation detail screen for
     * this trip.
     */
    private void tripRequestDetailsButtonClicked() {
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.shortlistAction.buttonPress.viewCancellationDetailsHeader(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        ScoopAnalytics.getSecondSeatingTriggeringTripRequestId(
                                oneWayTrip
                        ),
                        oneWayTrip.getSecondSeatingTriggerStringForAnalytics(),
                        oneWayTrip.getSecondSeatingModeStringForAnalytics()));

        CancellationDetailActivity.start(getContext(), oneWayTrip);
    }

    /**
     * Both addresses come from setArguments; the route header is set before the list is rebuilt.
     */
    private void updateDisplay() {
        routeView.setAddresses(fromAddress, toAddress);

        updateRecyclerView();
    }

    /**
     * Builds a new adapter and layout manager over the current list on each call, then lets
     * updateProspects choose between the list and the empty state.
     */
    private void updateRecyclerView() {
        if (onePersonProspectiveTrips == null) {
            onePersonProspectiveTrips = Lists.newArrayList();
        }

        SecondSeatingProspectAdapter adapter =
                new SecondSeatingProspectAdapter(onePersonProspectiveTrips, cellListener,
                        pricingQuote, oneWayTrip,
                        new OnClickListener() {
                            @Override
                            public void onClick(@NonNull View v) {
                                tripRequestDetailsButtonClicked();
                            }
                        });

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getContext().getApplicationContext());
        prospectsRecyclerView.setLayoutManager(layoutManager);
        prospectsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        prospectsRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Passes the same list the adapter already holds; its main effect is toggling list versus
        // empty-state visibility.
        updateProspects(onePersonProspectiveTrips);

        // Report the visible cards again once the list has been laid out with a new height.
        prospectsRecyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Heights of 100 px or less are ignored, which skips the collapsed
                                // or not-yet-measured passes; the listener stays registered and
                                // runs on every layout.
                                if (prospectsRecyclerView.getHeight() > 100
                                        && prospectsRecyclerView.getHeight()
                                                != previousRecyclerViewHeight) {
                                    if (isVisible) {
                                        sendAnalyticsEventsForVisibleRecyclerViewItems();
                                        // The height is recorded only when an event was sent, so a
                                        // resize while hidden is still reported on a later layout
                                        // after the page becomes visible.
                                        previousRecyclerViewHeight =
                                                prospectsRecyclerView.getHeight();
                                    }
                                }
                            }
                        });
    }

    public NumberOfProspects getNumberOfProspects() {
        return numberOfProspects;
    }

    /**
     * Must be called once after construction and before any other method that touches the views,
     * since it ends by calling init, which binds them.
     */
    public void setArguments(NumberOfProspects numberOfProspects,
                             @Nullable PricingQuote pricingQuote,
                             SecondSeatingProspectCell.SecondSeatingProspectCellListener
                                     cellListener,
                             List<SecondSeatingProspectiveTrip> prospectiveTrips,
                             @NonNull OneWayTrip oneWayTrip, int viewPagerIndex,
                             @NonNull Address fromAddress, @NonNull Address toAddress,
                             @NonNull Account account) {
        // The pager index becomes this view's id, so pages can be told apart by id.
        setId(viewPagerIndex);
        this.cellListener = cellListener;
        this.onePersonProspectiveTrips = prospectiveTrips;
        this.oneWayTrip = oneWayTrip;
        this.pricingQuote = pricingQuote;
        this.numberOfProspects = numberOfProspects;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.account = account;

        init();
    }

    /**
     * Every call with true sends the screen event again; false only clears the flag and sends
     * nothing.
     */
    public void setIsShowingInPager(boolean isVisible) {
        this.isVisible = isVisible;

        if (isVisible) {
            sendScreenAnalytics();
        }
    }

    /**
     * The flag is applied to the list and both empty-state views rather than to this layout; all
     * three must already be bound.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        prospectsRecyclerView.setNestedScrollingEnabled(enabled);
        emptyStateLayout.setNestedScrollingEnabled(enabled);
        emptyStateContainer.setNestedScrollingEnabled(enabled);
    }

    public void updateProspects(List<SecondSeatingProspectiveTrip> prospectiveTrips) {
        // Null and empty lists both show the empty state, whose text depends on the deadline at
        // the moment of the call.
        if (prospectiveTrips == null || prospectiveTrips.isEmpty()) {
            prospectsRecyclerView.setVisibility(GONE);
            setEmptyStateContent();
            emptyStateContainer.setVisibility(VISIBLE);
            prospectsRecyclerView.setVisibility(GONE);
        } else {
            ((SecondSeatingProspectAdapter) prospectsRecyclerView.getAdapter())
                    .updateProspects(prospectiveTrips);
            // Scrolls back to the first card so a refreshed list starts at the top.
            prospectsRecyclerView.smoothScrollToPosition(0);
            prospectsRecyclerView.setVisibility(VISIBLE);
            prospectsRecyclerView.setVisibility(VISIBLE);
            emptyStateContainer.setVisibility(GONE);
        }
    }
}
