/*
 * Turns a Match into three observable values for the driver's route card: a status line, map
 * bounds, and one map marker per relevant waypoint. setCurrentAccount must be called before
 * setMatch, because the status text is computed for that account and is skipped while the account
 * is null. setMatch builds the status first and then the map data. The map data does not use the
 * account, so it is still published when the status is skipped.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLngBounds;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.utility.MapMarkerUtils;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

/**
 * ViewModel for the driver's route info section of the matched bottom sheet.
 */
public class MatchedBottomSheetDriverRouteInfoViewModel extends ViewModel {

    /**
     * Holds the last status published by setStatusText; it keeps its previous value when that
     * method returns early for a missing account.
     */
    private final MutableLiveData<FormattableString> routeStatusText = new MutableLiveData<>();
    private final MutableLiveData<LatLngBounds> mapBounds = new MutableLiveData<>();
    private final MutableLiveData<List<MapMarkerUtils.MapMarkerInfo>> mapMarkerInfoList = new MutableLiveData<>();
    /**
     * The account the status is computed for; while it is null, setStatusText logs an error and
     * leaves the status unchanged.
     */
    @Nullable
    private Account currentAccount;

    public MatchedBottomSheetDriverRouteInfoViewModel() {
    }

    /**
     * Collects the start waypoint followed by the active pickup waypoints, widens one bounds
     * builder over all their positions and makes one profile marker per waypoint, then publishes
     * bounds and markers together. Because the start waypoint is always added, the builder has at
     * least one point, which LatLngBounds.Builder.build requires.
     */
    private void generateMapBoundsAndMarkerInfoList(@NonNull Match match) {
        List<Waypoint> activePickupWaypoints = match.activePickupWaypoints();

        // The capacity is the number of pickups plus one slot for the start waypoint.
        ArrayList<Waypoint> waypoints = new ArrayList<>(activePickupWaypoints.size() + 1);
        waypoints.add(match.startWaypoint());
        waypoints.addAll(activePickupWaypoints);

        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
        ArrayList<MapMarkerUtils.MapMarkerInfo> mapMarkerInfoList = new ArrayList<>(waypoints.size());

        for (Waypoint waypoint : waypoints) {
            latLngBoundsBuilder.include(waypoint.getGoogleLatLng());

            MapMarkerUtils.MapMarkerInfo markerInfo = new MapMarkerUtils.MapMarkerInfo();
            markerInfo.account = waypoint.getAccount();
            markerInfo.address = waypoint.getAddress();
            markerInfo.markerType = MapMarkerUtils.MarkerType.Profile;
            // Only a waypoint whose action is start is flagged as the origin; pickups get false.
            markerInfo.isOrigin = waypoint.getAction() == Waypoint.WaypointAction.start;

            mapMarkerInfoList.add(markerInfo);
        }

        this.mapBounds.setValue(latLngBoundsBuilder.build());
        this.mapMarkerInfoList.setValue(mapMarkerInfoList);
    }

    private void setStatusText(@NonNull Match match) {
        if (currentAccount == null) {
            ScoopLog.logError("Account is null so status cannot be set");
            return;
        }

        Match.MatchState matchState = match.getMatchState(this.currentAccount);
        Instant departureTime = match.getDepartureTime(this.currentAccount);
        // toMinutes truncates toward zero: 90 seconds ahead gives 1, 30 seconds ahead gives 0, and
        // 30 seconds past also gives 0, so the in-progress branch below starts only once a full
        // minute has passed.
        long minutesTilDeparture = Duration.between(DateUtils.now(), departureTime).toMinutes();
        // The zone is taken from the active waypoints at the pickup stage and is used only to
        // format the CONFIRMED departure time.
        ScoopTimeZone scoopTimeZone =
                ScoopTimeZone.getScoopTimeZoneBasedOnWaypoints(match.getActiveWaypoints(),
                        ScoopTimeZone.WaypointStage.PICK_UP);

        FormattableString statusText;
        // A departure time in the past means the trip is shown as in progress
        if (minutesTilDeparture < 0) {
            statusText = new FormattableString(R.string.bottom_sheet_driver_route_info_status_in_progress);
        } else {
            switch (matchState) {
                case CONFIRMED: {
                    String thisDepartureTimeHHMMA = ScoopTimeUtils.displayTimeHHMMA(
                            new InstantAndTimeZone(departureTime, scoopTimeZone)
                    );

                    statusText = new FormattableString(
                            R.string.bottom_sheet_driver_route_info_ready_to_leave_at_time,
                            new FormattableString.FormatArgument(thisDepartureTimeHHMMA));
                    break;
                }
                case APPROACHING: {
                    FormattableString.FormatArgument durationArg;
                    // Zero minutes left, which covers any wait under a minute given the truncation
                    // above, is shown as less-than-x of the singular minutes plural rather than as
                    // a count of 0.
                    if (minutesTilDeparture < 1) {
                        FormattableString.FormattablePlural minutes = new FormattableString.FormattablePlural(R.plurals.minutes, 1);
                        FormattableString formattableString = new FormattableString(R.string.less_than_x, new FormattableString.FormatArgument(minutes));
                        durationArg = new FormattableString.FormatArgument(formattableString);
                    } else {
                        // For example, 12 minutes left formats the minutes plural with quantity
                        // 12.
                        FormattableString.FormattablePlural minutes = new FormattableString.FormattablePlural(R.plurals.minutes, (int) minutesTilDeparture);
                        durationArg = new FormattableString.FormatArgument(minutes);
                    }

                    statusText = new FormattableString(
                            R.string.bottom_sheet_driver_route_info_ready_to_leave_in_x,
                            durationArg);
                    break;
                }
                // Any other state with a departure not yet a minute past is also shown as in
                // progress.
                default: {
                    statusText = new FormattableString(R.string.bottom_sheet_driver_route_info_status_in_progress);
                    break;
                }
            }
        }
        this.routeStatusText.setValue(statusText);
    }

    @NonNull
    public LiveData<LatLngBounds> getMapBounds() {
        return mapBounds;
    }

    @NonNull
    public LiveData<List<MapMarkerUtils.MapMarkerInfo>> getMapMarkerInfoList() {
        return mapMarkerInfoList;
    }

    @NonNull
    public LiveData<FormattableString> getRouteStatusText() {
        return routeStatusText;
    }

    public void setCurrentAccount(@Nullable Account currentAccount) {
        this.currentAccount = currentAccount;
    }

    /**
     * The status is built before the map data, and both are recomputed on every call, so observers
     * always get values derived from the latest match.
     */
    public void setMatch(@NonNull Match match) {
        setStatusText(match);
        generateMapBoundsAndMarkerInfoList(match);
    }
}
