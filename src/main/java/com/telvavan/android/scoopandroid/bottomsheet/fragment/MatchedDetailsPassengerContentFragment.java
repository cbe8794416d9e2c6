/*
 * Fills the passenger's side of a matched carpool bottom sheet from view-model data. It shows the
 * driver taken from the matched carpooler list and the passenger's pickup time, and makes the
 * route info view open the trip itinerary when tapped. Each LiveData emission goes to an observer
 * field, then a public static helper, then a private instance method that writes to a bound view.
 * The handlers touch driverLayout and routeInfoView, so they rely on onCreateView having bound
 * those views first.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripItineraryActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPassengerRouteInfoView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedDriverLayout;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scooputils.ScoopLog;

import java.util.List;

public class MatchedDetailsPassengerContentFragment extends MatchedDetailsBaseContentFragment {

    @BindView(R.id.matched_driver_layout)
    protected MatchedDriverLayout driverLayout;

    @BindView(R.id.route_info_view)
    protected MatchedBottomSheetPassengerRouteInfoView routeInfoView;

    /**
     * Kept as fields so every observeViewModels call passes the same observer instances; each
     * lambda forwards to a static helper with this fragment.
     */
    private final Observer<List<MatchedCarpoolerInfo>> allCarpoolersObserver =
            carpoolerInfoList -> updateDriver(this, carpoolerInfoList);
    private final Observer<String> pickupTimeObserver =
            pickupTime -> showPickupTime(this, pickupTime);
    private final Observer<OneWayTrip> oneWayTripObserver =
            oneWayTrip -> attachRouteInfoClick(this, oneWayTrip);

    /**
     * Runs the base registration first, then subscribes the three observers with the view
     * lifecycle owner, so they stop receiving updates once the view is destroyed. If the inherited
     * viewModel is null, it only logs and registers nothing here.
     */
    @Override
    public void observeViewModels() {
        super.observeViewModels();
        MatchedBottomSheetContentViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            ScoopLog.logError("ViewModel is null.");

        } else {
            viewModel.getMatchedCarpoolersInfo().observe(getViewLifecycleOwner(),
                    allCarpoolersObserver);
            viewModel.getPassengerPickupTime().observe(getViewLifecycleOwner(),
                    pickupTimeObserver);
            viewModel.getOneWayTrip().observe(getViewLifecycleOwner(),
                    oneWayTripObserver);
        }
    }

    /**
     * Hands the first carpooler marked as driver to the driver layout, along with the match state,
     * the current user's assignment and whether the current user drives. A null list returns
     * silently. A missing view model, account or assignment is logged and leaves the layout
     * unchanged.
     */
    private void updateDriverFromCarpoolers(List<MatchedCarpoolerInfo> infoList) {
        if (infoList == null) {
            return;
        }
        if (viewModel == null) {
            ScoopLog.logError("ViewModel not set on MatchedDetailsPassengerContentFragment");
            return;
        }
        if (viewModel.getCurrentAccount() == null) {
            ScoopLog.logError("MatchedBottomSheetContentViewModel returned a null current account");
            return;
        }

        if (viewModel.getCurrentUserTripMatchAssignment() == null) {
            ScoopLog.logError("Null TripMatchAssignment for current user.");
            return;
        }
        boolean foundDriver = false;
        // For a list of passenger, driver, driver, only the second entry is shown, because the
        // loop breaks on the first match. An empty list, or one with no driver, reaches the log
        // below instead.
        for (MatchedCarpoolerInfo carpoolerInfo : infoList) {
            if (carpoolerInfo.isDriver()) {
                driverLayout
                        .setData(carpoolerInfo,
                                viewModel.getMatchState(),
                                viewModel.getCurrentUserTripMatchAssignment(),
                                viewModel.isCurrentUserDriver());
                foundDriver = true;
                break;
            }
        }

        if (!foundDriver) {
            ScoopLog.logError("No driver found among carpoolers!");
        }
    }

    private void showPickupTimeText(String pickupTime) {
        // A null pickup time is skipped, so the route view keeps whatever text it already had.
        if (pickupTime != null) {
            routeInfoView.setPickupTimeString(pickupTime);
        }
    }

    /**
     * Starts the itinerary screen first and then records the route-details click; with a null
     * trip, neither happens.
     */
    private void openItineraryForTrip(OneWayTrip oneWayTrip, View v) {
        if (oneWayTrip == null) {
            return;
        }

        TripItineraryActivity.start(getContext(), oneWayTrip);
        BottomSheetEventTrackingHandler.getInstance().onRouteDetailsClicked();
    }

    /**
     * Each trip emission replaces the previous listener, so a tap opens the trip from the latest
     * emission. A null trip still installs a listener, but tapping it does nothing.
     */
    private void attachRouteInfoClickListener(OneWayTrip oneWayTrip) {
        routeInfoView.setOnClickListener(v -> openItinerary(this, oneWayTrip, v));
    }

    /**
     * Static bridges used by the observers and the click lambda; each one calls the matching
     * private method on the given fragment.
     */
    public static void attachRouteInfoClick(MatchedDetailsPassengerContentFragment fragment, OneWayTrip oneWayTrip) {
        fragment.attachRouteInfoClickListener(oneWayTrip);
    }

    public static void showPickupTime(MatchedDetailsPassengerContentFragment fragment, String pickupTime) {
        fragment.showPickupTimeText(pickupTime);
    }

    public static void updateDriver(MatchedDetailsPassengerContentFragment fragment, List<MatchedCarpoolerInfo> carpoolerInfoList) {
        fragment.updateDriverFromCarpoolers(carpoolerInfoList);
    }

    public static void openItinerary(MatchedDetailsPassengerContentFragment fragment, OneWayTrip oneWayTrip, View v) {
        fragment.openItineraryForTrip(oneWayTrip, v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // Binding afterwards fills the annotated view fields from this layout.
        View view = inflater.inflate(R.layout.matched_bottom_sheet_passenger_content_fragment, container, false);

        ButterKnife.bind(this, view);

        return view;
    }
}
