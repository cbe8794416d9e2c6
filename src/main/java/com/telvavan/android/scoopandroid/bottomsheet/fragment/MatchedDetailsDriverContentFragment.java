/*
 * Shows the matched carpool details for a driver. onCreateView inflates the driver layout and
 * binds its views, routeInfoView among them. observeViewModels first runs the base class work and
 * then observes the base view model's trip, rewiring the route-details click for each emitted
 * trip. It also gives routeInfoView a route-info view model scoped to the parent fragment. A click
 * opens the itinerary screen for that trip and records a tracking event; without a parent fragment
 * or a view model, the method logs and stops.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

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

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripItineraryActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetDriverRouteInfoView;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetDriverRouteInfoViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scooputils.ScoopLog;

/**
 * Displays the details of a confirmed carpool entry in the bottom sheet where the user is
 * the driver.
 */
public class MatchedDetailsDriverContentFragment extends MatchedDetailsBaseContentFragment {

    /**
     * Set by ButterKnife.bind in onCreateView. observeViewModels and bindRouteDetails both need it
     * bound first.
     */
    @BindView(R.id.driver_route_info_view)
    protected MatchedBottomSheetDriverRouteInfoView routeInfoView;

    /**
     * Kept in a field so one observer instance is registered on the trip stream; each trip is sent
     * to bindRouteDetails.
     */
    private final Observer<OneWayTrip> oneWayTripObserver = this::bindRouteDetails;

    /** Entry point for SwitchingObserver. */
    public static void setRouteDetailsListener(MatchedDetailsDriverContentFragment fragment, OneWayTrip trip) {
        // Follows the same path as a trip emitted from the view model.
        fragment.bindRouteDetails(trip);
    }

    /**
     * Opens up {@link TripItineraryActivity} for the current trip.
     *
     * @param trip The current trip.
     * @param view The view that was pressed.
     */
    private void openRouteItinerary(OneWayTrip trip, View view) {
        TripItineraryActivity.start(getContext(), trip);
        // Recorded after the itinerary screen is started.
        BottomSheetEventTrackingHandler.getInstance().onRouteDetailsClicked();
    }

    /**
     * Binds the onclick listener on the view details section.
     *
     * @param trip The currently loaded trip.
     */
    private void bindRouteDetails(OneWayTrip trip) {
        // Each new trip replaces the listener, so a click opens the most recently delivered trip.
        routeInfoView.setDetailsClickListener(v -> openRouteItinerary(trip, v));
    }

    @Override
    public void observeViewModels() {
        super.observeViewModels();

        // The route-info view model is scoped to the parent fragment, so hosting this fragment
        // directly in an activity stops setup here.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            ScoopLog.logError("MatchedDetailsDriverContentFragment must be hosted by a Fragment not an Activity.");
            return;
        }
        // viewModel comes from the base class, which may still be unset after
        // super.observeViewModels.
        if (viewModel == null) {
            ScoopLog.logError("ViewModel is null.");
            return;
        }

        viewModel.getOneWayTrip().observe(getViewLifecycleOwner(), oneWayTripObserver);

        final MatchedBottomSheetDriverRouteInfoViewModel routeInfoViewModel =
                new ViewModelProvider(parentFragment).get(MatchedBottomSheetDriverRouteInfoViewModel.class);
        routeInfoView.setViewModel(routeInfoViewModel, getViewLifecycleOwner());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.matched_bottom_sheet_driver_content_fragment,
                container, false);
        // Fills routeInfoView and the base fields before observeViewModels can use them.
        ButterKnife.bind(this, view);
        return view;
    }
}
