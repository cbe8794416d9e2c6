/*
 * Shows a driver's prospective second-seating trip as a two-page pager, with pickup and dropoff
 * pages, above a map. newInstance sets the trip, handler, view model, addresses and account
 * directly. onViewCreated builds the page list, swaps in a fresh map fragment, wires the pager and
 * adjusts the action bar. Page selection and the map fragment's callback both redraw the header
 * and the map through the index kept in pendingMapIndexUpdates. Until the page list is filled,
 * those redraws only log an error. The match-us button sends a tracking event and passes the trip
 * to the claim handler.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingProspectClaimHandler;
import com.telvavan.android.scoopandroid.secondseating.adapter.ProspectViewPagerAdapter;
import com.telvavan.android.scoopandroid.secondseating.model.ProspectViewPagerInformation;
import com.telvavan.android.scoopandroid.secondseating.view.SecondSeatingProspectCell;
import com.telvavan.android.scoopandroid.utility.MapMarkerUtils;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the prospective trip details for drivers
 */
public class SecondSeatingTripDetailsFragment extends Fragment {

    private static final String TAG = SecondSeatingTripDetailsFragment.class.getSimpleName();

    /**
     * Tag under which the map fragment is kept in the activity's fragment manager. setupView
     * removes and replaces the map by this tag, and updateMapForIndex finds it by the same tag.
     */
    private static final String MAP_FRAGMENT_TAG = "mapFragment";

    /**
     * Passed with toAddress to the claim handler when match-us is tapped.
     */
    @NonNull
    Address fromAddress;
    @NonNull
    Address toAddress;
    /**
     * May be null; it is only read to get the email status string sent with the match-us tracking
     * event.
     */
    @Nullable
    private Account account;

    /**
     * Supplied by newInstance; read when building pages, sending analytics and drawing the map.
     */
    private SecondSeatingProspectiveTrip prospectiveTrip;
    private OneWayTrip oneWayTrip;
    private SecondSeatingProspectClaimHandler prospectClaimHandler;
    private BalanceActionBarViewModel balanceActionBarViewModel;

    // Index last shown on the map, reapplied by updateMapAndHeaderForIndex()
    private int pendingMapIndexUpdates;

    /**
     * After createViewPagerInformation runs, index 0 is the pickup page and index 1 the dropoff
     * page. The adapter receives this same list, and both update methods bounds-check against its
     * size.
     */
    private List<ProspectViewPagerInformation> viewPagerInformationList = new ArrayList<>();

    @BindView(R.id.ss_driver_details_map_container)
    FrameLayout mapContainer;

    @BindView(R.id.ss_driver_details_header_text)
    TextView headerText;

    @BindView(R.id.ss_driver_details_dots_layout)
    ViewPagerDotsLayout dotsLayout;
    @BindView(R.id.ss_driver_details_view_pager)
    ViewPager viewPager;

    public SecondSeatingTripDetailsFragment() {
        // Starts at page 0, so a map callback before any page change draws the pickup page.
        pendingMapIndexUpdates = 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_seating_trip_details, container, false);
        ButterKnife.bind(this, view);
        // Reset for each new view, so a recreated view's first redraw shows pickup rather than the
        // page the old pager last showed.
        pendingMapIndexUpdates = 0;
        return view;
    }

    /**
     * Builds the two pager pages. It clears the list before appending, so it can run again per view.
     */
    private void createViewPagerInformation() {
        // pickup and dropoff are static members shared by every instance and configured in place
        // here, so the fragment that most recently built its pages decides their content.
        ProspectViewPagerInformation pickupViewPagerInformation = ProspectViewPagerInformation.pickup;
        pickupViewPagerInformation.setWaypointsAndOneWayTrip(
                prospectiveTrip.getPickupWaypoints(),
                oneWayTrip,
                prospectiveTrip.getEndWaypoint(),
                prospectiveTrip.getStartWaypoint());
        ProspectViewPagerInformation dropoffViewPagerInformation = ProspectViewPagerInformation.dropoff;
        dropoffViewPagerInformation.setWaypointsAndOneWayTrip(
                prospectiveTrip.getDropoffWaypoints(),
                oneWayTrip,
                prospectiveTrip.getEndWaypoint(),
                prospectiveTrip.getStartWaypoint());

        // Without the clear, a second view creation would leave four entries, and the pager would
        // show pickup and dropoff twice.
        viewPagerInformationList.clear();
        viewPagerInformationList.add(pickupViewPagerInformation);
        viewPagerInformationList.add(dropoffViewPagerInformation);
    }

    public static SecondSeatingTripDetailsFragment newInstance(SecondSeatingProspectiveTrip prospectiveTrip,
                                                               OneWayTrip oneWayTrip,
                                                               SecondSeatingProspectClaimHandler prospectClaimHandler,
                                                               BalanceActionBarViewModel balanceActionBarViewModel,
                                                               @NonNull Address fromAddress,
                                                               @NonNull Address toAddress,
                                                               @Nullable Account account) {
        // Every value is assigned straight onto the new instance's fields; account may be null.
        SecondSeatingTripDetailsFragment instance = new SecondSeatingTripDetailsFragment();
        instance.prospectiveTrip = prospectiveTrip;
        instance.oneWayTrip = oneWayTrip;
        instance.prospectClaimHandler = prospectClaimHandler;
        instance.balanceActionBarViewModel = balanceActionBarViewModel;
        instance.fromAddress = fromAddress;
        instance.toAddress = toAddress;
        instance.account = account;
        return instance;
    }

    /**
     * Sends the source, triggering request id, request status, prospect count and email status,
     * then gives the claim handler the trip and both addresses, tagged as tapped from this
     * fragment.
     */
    @OnClick(R.id.ss_driver_details_match_us)
    public void onMatchUsClicked() {
        ScoopAnalytics.SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
        String accountStatus = ScoopAnalytics.getPrimaryEmailStatusString(account);

        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMatchUs(
                BottomSheetEventTrackingHandler.getInstance().getSource(),
                properties.triggeringTripRequestId,
                properties.requestStatus,
                prospectiveTrip.getProspects().size(),
                accountStatus));

        prospectClaimHandler.onMatchUsClicked(
                oneWayTrip,
                prospectiveTrip,
                SecondSeatingProspectCell.SecondSeatingProspectCellListener.MatchUsTapLocation.TripDetailsFragment,
                fromAddress,
                toAddress);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pages are built first so the adapter from setupViewPager and any redraw through
        // updateMapAndHeaderForIndex see both entries instead of an empty list.
        createViewPagerInformation();
        setupView();
        setupViewPager();

        // requireContext and requireActivity throw IllegalStateException if the fragment is not
        // attached at this point.
        balanceActionBarViewModel.adjustActionBarForShortlistTripDetails(prospectiveTrip,
                oneWayTrip,
                requireContext(),
                requireActivity());
    }

    /**
     * Update the header and map with the information for the pending index.
     */
    public void updateMapAndHeaderForIndex() {
        // Run by the map fragment through the callback given in setupView. pendingMapIndexUpdates
        // holds either 0 or the last index that passed updateMapForIndex's bounds check.
        updateMapForIndex(pendingMapIndexUpdates);
        updateHeaderForIndex(pendingMapIndexUpdates);
    }

    private void setupView() {
        // Searched in the activity's fragment manager, not this fragment's child manager, so a map
        // left there by an earlier instance of this screen is found and removed.
        CustomMapFragment mapFragment = (CustomMapFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        if (mapFragment != null) {
            // Remove any existing map fragment before adding a new one
            getActivity().getSupportFragmentManager().beginTransaction().remove(mapFragment).commit();
        }

        // Each setup makes a new map fragment whose callback redraws this fragment's current page.
        mapFragment = CustomMapFragment.newInstance(
                () -> updateMapAndHeaderForIndex(),
                ScoopAnalytics.getSecondSeatingTriggeringTripRequestId(oneWayTrip));
        mapFragment.setFragmentLocation(CustomMapFragment.FragmentLocation.SecondSeatingDetails);

        // replace removes any fragment still in the container and adds the new map under
        // MAP_FRAGMENT_TAG, which updateMapForIndex later looks up.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ss_driver_details_map_container, mapFragment, MAP_FRAGMENT_TAG)
                .commit();
    }

    private void setupViewPager() {
        // With 2 or more prospects the pager gets the taller two-prospect height; with 0 or 1 it
        // gets the standard height.
        if (prospectiveTrip.getProspects().size() > 1) {
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.second_seating_trip_details_view_pager_height_two_prospects)));
        } else {
            viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.second_seating_trip_details_view_pager_height)));
        }
        // The adapter is given viewPagerInformationList itself, so the list must already hold both
        // pages at this point.
        ProspectViewPagerAdapter viewPagerAdapter = new ProspectViewPagerAdapter(getActivity(),
                viewPagerInformationList);

        viewPager.setAdapter(viewPagerAdapter);
        dotsLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // No-op
            }

            @Override
            public void onPageSelected(int position) {
                // Redrawing the map also stores position in pendingMapIndexUpdates, so a later map
                // callback repeats this page.
                updateHeaderForIndex(position);
                updateMapForIndex(position);
                ScoopAnalytics.SecondSeatingProperties properties = ScoopAnalytics.getSecondSeatingProperties(oneWayTrip);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.shortlistAction.scrollAction.driverTripDetailsScroll(
                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                        properties.triggeringTripRequestId,
                        properties.requestStatus));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // No-op
            }
        });
    }

    private void updateHeaderForIndex(int index) {
        // With two pages only 0 and 1 pass. While the list is empty, for example before
        // onViewCreated, any index only logs and returns.
        if (viewPagerInformationList.size() <= index) {
            ScoopLog.logError("Trying to update header with too large of index");
            return;
        }
        ProspectViewPagerInformation viewPagerInformation = viewPagerInformationList.get(index);
        headerText.setText(viewPagerInformation.getPickupOrDropoffString(getActivity()));
    }

    private void updateMapForIndex(int index) {
        if (viewPagerInformationList.size() <= index) {
            ScoopLog.logError("Trying to update map with too large of index");
            return;
        }
        ProspectViewPagerInformation viewPagerInformation = viewPagerInformationList.get(index);
        // Fetched by tag on every redraw. If it is absent, findFragmentByTag returns null and the
        // next call throws NullPointerException.
        CustomMapFragment customMapFragment = (CustomMapFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);

        // Trigger and prospect count are set before any marker is added for this page.
        customMapFragment.setSecondSeatingTrigger(oneWayTrip.getSecondSeatingTrigger());
        customMapFragment.setNumberOfProspects(prospectiveTrip.getProspects().size());

        // Stored only after the bounds check, so updateMapAndHeaderForIndex never reapplies an
        // index this method rejected.
        pendingMapIndexUpdates = index;
        // Clearing first stops the previous page's markers and lines from stacking with this
        // page's.
        customMapFragment.clearMarkersAndLines();

        Waypoint previousWaypoint = null;
        for (Waypoint waypoint : viewPagerInformation.getMapWaypoints()) {
            // The waypoint of the cached current account gets the account marker at the page's
            // current-user address with no account attached. Every other waypoint gets a prospect
            // marker at its own address, carrying its account.
            if (waypoint.getAccount().getServerId().equals(AccountManager.Instance.getCachedCurrentAccountId())) {
                customMapFragment.addMarker(MapMarkerUtils.MarkerType.forAccount(),
                        viewPagerInformation.getCurrentUserAddress(),
                        null,
                        viewPagerInformation.isPickup());
            } else {
                customMapFragment.addMarker(MapMarkerUtils.MarkerType.forProspect(),
                        waypoint.getAddress(),
                        waypoint.getAccount(),
                        viewPagerInformation.isPickup());
            }

            // Joins consecutive waypoints in list order, so n waypoints draw n−1 lines; for
            // example, three waypoints draw two segments, and one waypoint draws none.
            if (previousWaypoint != null) {
                customMapFragment.addLine(
                        previousWaypoint.getAddress().getCoordinates(),
                        waypoint.getAddress().getCoordinates(),
                        mapContainer);
            }
            previousWaypoint = waypoint;
        }
    }
}
