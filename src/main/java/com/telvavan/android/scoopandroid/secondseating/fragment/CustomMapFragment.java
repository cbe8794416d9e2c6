/*
 * Shows a Google map with address markers and straight connecting lines, and sends second seating
 * analytics events when those markers are tapped. addMarker and addLine only append to lists and
 * then call updateMap, which wipes the map and redraws everything from those lists, so the lists,
 * not the map, hold the state. Until onMapReady supplies the GoogleMap, updateMap returns early;
 * additions made before then are kept and drawn once the map arrives. The location, prospect count
 * and trigger setters feed only the analytics path in onMarkerClick, which reads them at tap time.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.color.MaterialColors;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.utility.MapMarkerUtils;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.ReplaceMarkerImageTask;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.response.FlatCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper for displaying maps.
 */
public class CustomMapFragment extends SupportMapFragment implements OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback {
    /**
     * Its single value is the only one onMarkerClick checks; while fragmentLocation is null,
     * marker taps send no analytics.
     */
    public enum FragmentLocation {
        SecondSeatingDetails
    }

    /**
     * Called from onAttach, so the host learns when the fragment is attached and can safely start
     * adding markers or lines.
     */
    public interface OnCustomMapFragmentAttachedListener {
        void customMapFragmentAttached();
    }

    private static final String TAG = "CustomMapFragment";

    /**
     * Duration in milliseconds of every camera animation started by zoomToWaypoints.
     */
    private static final int ZOOM_ANIMATE_ms = 1000;

    /**
     * Converted to pixels in addLine against the attached activity, so lines keep the same
     * physical width across screen densities.
     */
    private static final int MAP_LINE_WIDTH_dp = 3;

    /**
     * Space left between the outermost markers and the map edge when several markers are framed.
     */
    private static final int MAP_PADDING_dp = 60;

    /**
     * Serves both as the map's maximum zoom preference and as the fixed zoom used when only one
     * marker is shown.
     */
    private static final int MAX_ZOOM = 15;

    /**
     * Held only in this field, not in the arguments bundle, so it is set only when the fragment is
     * built through newInstance.
     */
    @Nullable
    private OnCustomMapFragmentAttachedListener onAttachedListener;

    /**
     * Null until onMapReady; updateMap does nothing while it is null.
     */
    private GoogleMap map;

    /**
     * Every line ever added since the last clearMarkersAndLines; all of them are redrawn on each
     * updateMap.
     */
    private List<PolylineOptions> lines = new ArrayList<>();

    /**
     * Insertion order matters: onMarkerClick compares the tapped marker with the entries at
     * positions 1 and 2.
     */
    private List<MapMarkerUtils.MapMarkerInfo> mapMarkerInfoList = new ArrayList<>();

    /**
     * Rebuilt from scratch on every updateMap, because map.clear() discards the old markers and
     * their ids.
     */
    private Map<String, MapMarkerUtils.MapMarkerInfo> mapMarkerInfoMap = new HashMap<>();

    // Location where this map is being viewed, used for analytics
    @Nullable
    private FragmentLocation fragmentLocation;

    // Number used for second seating analytics, for prospects list
    private int numberOfProspects;

    // Used for second seating analytics, to confirm what secondSeatingTrigger the driver is viewing
    private FlatCard.SecondSeatingTrigger secondSeatingTrigger;

    /**
     * Creates a new instance of this map fragment.
     */
    public static CustomMapFragment newInstance(@NonNull final OnCustomMapFragmentAttachedListener listener,
                                                @NonNull final String triggeringTripRequestId) {
        final CustomMapFragment mapFragment = new CustomMapFragment();
        final Bundle args = new Bundle(1);

        // Read back in onMarkerClick under the same key to fill the analytics properties.
        args.putString("triggeringTripRequestId", triggeringTripRequestId);

        mapFragment.setArguments(args);
        mapFragment.onAttachedListener = listener;
        return mapFragment;
    }

    /**
     * Gets the bounds of a map that will fit the array of latlngs passed in.
     */
    private LatLngBounds getBounds(final List<LatLng> latLngs) {
        // Building bounds with no points throws IllegalStateException, which is why callers pass a
        // non-empty list.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final LatLng latLng : latLngs) {
            builder.include(latLng);
        }
        return builder.build();
    }

    /**
     * Returns the default padding for a map view, in pixels.
     */
    private int mapPaddingPixels() {
        // For example, 60 dp on a screen with density 2.0 gives 120 pixels.
        return ViewUtils.pixelsFromDP(MAP_PADDING_dp, getActivity());
    }

    private MarkerOptions markerForDrawable(final Bitmap bitmap,
                                            final LatLng latLng) {
        return new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng);
    }

    /**
     * Tries to get the profile photo for the given account. If that photo is downloaded, we replace
     * the marker image.
     */
    private void showProfileMapMarker(final Account acct,
                                      final Marker marker) {
        final String profilePhotoUrl = acct.getProfilePhotoUrl();
        // A non-empty URL starts an asynchronous download that swaps the icon later; otherwise an
        // icon drawn from the first initial is set at once.
        if (!TextUtils.isEmpty(profilePhotoUrl)) {
            new ReplaceMarkerImageTask(marker).execute(profilePhotoUrl);
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(ProfilePhotoUtils.profileMapMarker(acct.getFirstInitial())));
        }
    }

    /**
     * Repaints the map. This method needs to get called every time you alter the markers or lines stored in this class.
     */
    @SuppressLint("PotentialBehaviorOverride")
    private void updateMap() {
        // Lets addMarker, addLine and clearMarkersAndLines be called before the map is ready
        // without failing.
        if (map == null) {
            return;
        }

        // Removes every marker and polyline already drawn, so nothing is duplicated when all of
        // them are redrawn below.
        map.clear();
        map.setMaxZoomPreference(MAX_ZOOM);
        // Set here rather than in onMapReady, so the listener is in place whenever markers exist.
        map.setOnMarkerClickListener(this);
        // Old entries point to marker ids that no longer exist after the clear.
        mapMarkerInfoMap.clear();

        // Update map markers
        final List<LatLng> latLngs = Lists.newArrayList();
        // Each entry gets a fresh marker, and its id is mapped back to the entry so a tap can be
        // traced to its account and marker type.
        for (final MapMarkerUtils.MapMarkerInfo mapMarkerInfo : mapMarkerInfoList) {
            latLngs.add(mapMarkerInfo.address.getCoordinates());
            final MarkerOptions markerOptions = MapMarkerUtils.getMarkerOptions(mapMarkerInfo.address.getCoordinates());
            final Marker marker = map.addMarker(markerOptions);
            mapMarkerInfoMap.put(marker.getId(), mapMarkerInfo);
            // The entry keeps a reference to its current marker, replaced on every redraw.
            mapMarkerInfo.marker = marker;

            // With no account, the appearance is chosen from the marker type and address label
            // alone.
            if (mapMarkerInfo.account != null) {
                MapMarkerUtils.setMarkerAppearanceForMarkerOptions(mapMarkerInfo.account.getProfilePhotoUrl(),
                        mapMarkerInfo.account.getFirstInitial(), marker, getContext(), mapMarkerInfo.markerType,
                        AddressLabelUtil.getAddressLabelType(mapMarkerInfo.address), true);
            } else {
                MapMarkerUtils.setMarkerAppearanceForMarkerOptions(null, null, marker,
                        getContext(), mapMarkerInfo.markerType, AddressLabelUtil.getAddressLabelType(mapMarkerInfo.address), true);
            }
        }

        // Fit the camera to the marker positions
        if (latLngs.size() > 0) {
            // Skipped when there are no markers, which keeps getBounds from being built with no
            // points and leaves the camera where it is.
            zoomToWaypoints(latLngs);
        }

        // Update lines
        for (final PolylineOptions polylineOptions : lines) {
            // Lines are drawn after the camera move has been started; their order does not depend
            // on the markers.
            map.addPolyline(polylineOptions);
        }
    }

    /**
     * Centers and zooms the map around the specified LatLngs.
     *
     * @param latLngs must have a non-zero size
     */
    private void zoomToWaypoints(final List<LatLng> latLngs) {
        // The bounds are computed before the branch even though only the multi-point case uses
        // them.
        final LatLngBounds bounds = getBounds(latLngs);

        // If there's only one waypoint, then just center the map on it rather than zooming.
        // If we try to zoom on just one stop, then the map will zoom in max and probably
        // make it difficult to see the address.
        if (latLngs.size() == 1) {
            final CameraPosition cameraPosition = new CameraPosition.Builder().target(latLngs.get(0)).zoom(MAX_ZOOM).build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ZOOM_ANIMATE_ms, null);
        } else {
            // newLatLngBounds throws IllegalStateException if the map view has not been laid out
            // yet; onMapReady catches that and retries from onMapLoaded.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPaddingPixels()), ZOOM_ANIMATE_ms, null);
        }
    }

    public void addLine(final LatLng latLng1,
                        final LatLng latLng2,
                        final FrameLayout newlyCreatedView) {
        final PolylineOptions polylineOptions = new PolylineOptions();
        // The color is resolved from the theme of the view passed in, so that view must carry a
        // theme defining colorTertiary.
        final int linesColor = MaterialColors.getColor(newlyCreatedView, R.attr.colorTertiary);
        polylineOptions.color(linesColor);
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        polylineOptions.width(ViewUtils.pixelsFromDP(MAP_LINE_WIDTH_dp, requireActivity()));
        // Each call adds a separate two-point segment, not an extension of an earlier line.
        polylineOptions.add(latLng1, latLng2);
        lines.add(polylineOptions);
        updateMap();
    }

    public void addMarker(final MapMarkerUtils.MarkerType markerType,
                          final Address address,
                          @Nullable final Account account,
                          final boolean isStartPoint) {
        final MapMarkerUtils.MapMarkerInfo mapMarkerInfo = new MapMarkerUtils.MapMarkerInfo();
        mapMarkerInfo.markerType = markerType;
        mapMarkerInfo.address = address;
        mapMarkerInfo.account = account;
        // isOrigin decides in onMarkerClick whether a tap counts as an origin or pickup event, or
        // as a destination or dropoff event.
        mapMarkerInfo.isOrigin = isStartPoint;
        mapMarkerInfoList.add(mapMarkerInfo);
        updateMap();
    }

    public void clearMarkersAndLines() {
        mapMarkerInfoList.clear();
        lines.clear();
        // Redrawing with empty lists clears the map and leaves the camera unchanged, because no
        // zoom happens for zero markers.
        updateMap();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // The listener is absent when the fragment was not created through newInstance.
        if (onAttachedListener != null) {
            onAttachedListener.customMapFragmentAttached();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Requested before the view is built; onMapReady runs later, once the GoogleMap is
        // available.
        getMapAsync(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onMapLoaded() {
        // Second attempt after the first updateMap in onMapReady failed with
        // IllegalStateException.
        updateMap();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.map = googleMap;
        // Turns off indoor floor maps before anything is drawn.
        googleMap.setIndoorEnabled(false);
        try {
            // Markers and lines added before the map was ready are drawn here for the first time.
            updateMap();
        } catch (IllegalStateException e) {
            // The map may not be ready to be laid out yet; retry once it has loaded
            googleMap.setOnMapLoadedCallback(this);
        }
    }

    @Override
    public boolean onMarkerClick(@NonNull final Marker marker) {
        // Null when the tapped marker is not one that updateMap recorded.
        final MapMarkerUtils.MapMarkerInfo mapMarkerInfo = mapMarkerInfoMap.get(marker.getId());

        // Analytics are sent only for the second seating details screen; in every other case the
        // method falls through to return false.
        if (fragmentLocation != null && fragmentLocation == FragmentLocation.SecondSeatingDetails) {
            if (mapMarkerInfo == null) {
                ScoopLog.logError("Marker information is null");
                return false;
            }
            final String triggeringTripRequestId;
            // Without arguments the id passed to analytics is null, rather than the method
            // failing.
            if (getArguments() != null) {
                triggeringTripRequestId = getArguments().getString("triggeringTripRequestId");
            } else {
                triggeringTripRequestId = null;
            }
            final ScoopAnalytics.SecondSeatingProperties getSecondSeatingProperties =
                    ScoopAnalytics.getSecondSeatingProperties(secondSeatingTrigger, triggeringTripRequestId);

            // Tree of cases: an origin marker that is not a profile gives an origin event, and an
            // origin profile gives a pickup event; a non-origin marker that is not a profile gives
            // a destination event, and a non-origin profile gives a dropoff event.
            if (mapMarkerInfo.isOrigin) {
                if (mapMarkerInfo.markerType != MapMarkerUtils.MarkerType.Profile) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMapOrigin(
                                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                                    getSecondSeatingProperties.triggeringTripRequestId,
                                    getSecondSeatingProperties.requestStatus,
                                    numberOfProspects));
                } else if (mapMarkerInfoList != null && mapMarkerInfoList.size() >= 2) {
                    // Pickup 2 only when the list holds exactly three entries, there are two
                    // prospects, and the third entry has the same account server id as the tapped
                    // marker; for example, with origin, prospect A and prospect B, a tap on B's
                    // origin profile marker gives pickup 2, and any other case gives pickup 1.
                    if (mapMarkerInfoList.size() == 3 && numberOfProspects == 2
                            && mapMarkerInfoList.get(2).account != null && mapMarkerInfo.account != null
                            && mapMarkerInfoList.get(2).account.getServerId().equals(mapMarkerInfo.account.getServerId())) {
                        ScoopAnalytics.getInstance()
                                .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMapPickup(2,
                                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                                        getSecondSeatingProperties.triggeringTripRequestId,
                                        getSecondSeatingProperties.requestStatus,
                                        numberOfProspects));
                    } else {
                        // Also reached when either account is null, since the server id comparison
                        // is skipped then.
                        ScoopAnalytics.getInstance()
                                .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMapPickup(1,
                                        BottomSheetEventTrackingHandler.getInstance().getSource(),
                                        getSecondSeatingProperties.triggeringTripRequestId,
                                        getSecondSeatingProperties.requestStatus,
                                        numberOfProspects));
                    }
                }
            } else if (mapMarkerInfo.markerType != MapMarkerUtils.MarkerType.Profile) {
                ScoopAnalytics.getInstance()
                        .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMapDestination(
                                BottomSheetEventTrackingHandler.getInstance().getSource(),
                                getSecondSeatingProperties.triggeringTripRequestId,
                                getSecondSeatingProperties.requestStatus,
                                numberOfProspects));
            } else if (mapMarkerInfoList != null && mapMarkerInfoList.size() >= 2) {
                // Dropoff 2 when there are two prospects and the tapped marker has the same
                // account server id as the entry at position 1; otherwise dropoff 1.
                if (numberOfProspects == 2 && mapMarkerInfoList.get(1).account != null && mapMarkerInfo.account != null
                        && mapMarkerInfoList.get(1).account.getServerId().equals(mapMarkerInfo.account.getServerId())) {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMapDropoff(
                                    2,
                                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                                    getSecondSeatingProperties.triggeringTripRequestId,
                                    getSecondSeatingProperties.requestStatus,
                                    numberOfProspects));
                } else {
                    ScoopAnalytics.getInstance()
                            .sendTrackEvent(TrackEvent.shortlistAction.buttonPress.driverTripDetailsMapDropoff(
                                    1,
                                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                                    getSecondSeatingProperties.triggeringTripRequestId,
                                    getSecondSeatingProperties.requestStatus,
                                    numberOfProspects));
                }
            }
        }

        // Returning false keeps the map's default tap behavior, which centers the camera on the
        // marker and opens its info window.
        return false;
    }

    /**
     * Sets the location where this map is being viewed
     */
    public void setFragmentLocation(final FragmentLocation fragmentLocation) {
        this.fragmentLocation = fragmentLocation;
    }

    public void setNumberOfProspects(final int numberOfProspects) {
        // Read only in onMarkerClick, where the value 2 enables the pickup 2 and dropoff 2 events.
        this.numberOfProspects = numberOfProspects;
    }

    public void setSecondSeatingTrigger(final FlatCard.SecondSeatingTrigger secondSeatingTrigger) {
        // Passed with the triggering trip request id to build the properties attached to each
        // analytics event.
        this.secondSeatingTrigger = secondSeatingTrigger;
    }
}
