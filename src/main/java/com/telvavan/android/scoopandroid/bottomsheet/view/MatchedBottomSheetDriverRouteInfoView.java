/*
 * Shows a driver's matched route in a bottom sheet: a section title, a status line, an embedded
 * map with one marker per stop joined by a polyline, and a details button. Data comes from a view
 * model's LiveData through three observers, or through the static forward methods, while the map
 * arrives asynchronously in onMapReady. Either the map or the data can come first, so bounds and
 * markers are applied both in setViewModel and in onMapReady, and each step does nothing while the
 * map or value is null. Map clicks and button clicks both go to one optional details listener.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.color.MaterialColors;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetDriverRouteInfoViewModel;
import com.telvavan.android.scoopandroid.utility.MapMarkerUtils;
import com.telvavan.android.scoopandroid.utility.MapMarkerUtils.MapMarkerInfo;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scooputils.dataclass.FormattableString;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchedBottomSheetDriverRouteInfoView extends LinearLayout implements OnMapReadyCallback {
    @BindView(R2.id.textview_section_title)
    protected TextView sectionTitleTextView;
    @BindView(R2.id.matched_bottomsheet_driver_route_map)
    protected MapView routeMap;
    @BindView(R2.id.textview_route_status)
    protected TextView routeStatusTextView;
    @BindView(R2.id.button_route_details)
    protected ScoopButton routeDetailsButton;

    @Nullable
    private View.OnClickListener detailsClickListener;
    @Nullable
    private MatchedBottomSheetDriverRouteInfoViewModel viewModel;
    /**
     * Holds each pending image-load target until its load succeeds or fails; both of those
     * callbacks remove their own entry, so the set only holds loads still in flight.
     */
    private final Set<Target> mapMarkerTargets = new HashSet<>();

    /**
     * Null until onMapReady runs; the bounds and marker methods check it and skip their work
     * before then.
     */
    private GoogleMap googleMap;

    private final Observer<FormattableString> statusTextObserver = new Observer<FormattableString>() {
        @Override
        public void onChanged(@Nullable FormattableString statusText) {
            // A null value leaves the previous status text on screen instead of clearing it.
            if (statusText != null) {
                routeStatusTextView.setText(statusText.format(getResources()));
            }
        }
    };

    /**
     * These two observers forward to the same methods onMapReady uses, so a value that arrives
     * before the map is ready is skipped here and read again from the view model once the map
     * exists.
     */
    private final Observer<LatLngBounds> mapBoundsObserver = mapBounds -> updateMapBounds(mapBounds);

    private final Observer<List<MapMarkerInfo>> mapMarkerInfoObserver =
            mapMarkerInfoList -> addMapMarkersAndPolyLine(mapMarkerInfoList);

    public MatchedBottomSheetDriverRouteInfoView(Context context) {
        super(context);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout;
        // ButterKnife.bind must come next so the fields are set before init reads them.
        LayoutInflater.from(context).inflate(R.layout.matched_bottom_sheet_driver_route_info_view, this, true);
        ButterKnife.bind(this);
        init();
    }

    public MatchedBottomSheetDriverRouteInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.matched_bottom_sheet_driver_route_info_view, this, true);
        ButterKnife.bind(this);
        init();
    }

    public MatchedBottomSheetDriverRouteInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.matched_bottom_sheet_driver_route_info_view, this, true);
        ButterKnife.bind(this);
        init();
    }

    // Entry points for MatchedRouteInfoObserver.
    public static void forwardMapBounds(MatchedBottomSheetDriverRouteInfoView view, LatLngBounds mapBounds) {
        view.updateMapBounds(mapBounds);
    }

    public static void forwardMapMarkerInfos(MatchedBottomSheetDriverRouteInfoView view, List<MapMarkerInfo> mapMarkerInfoList) {
        view.addMapMarkersAndPolyLine(mapMarkerInfoList);
    }

    private void init() {
        sectionTitleTextView.setText(R.string.bottom_sheet_route_details_section_title);
        // The MapView gets an empty Bundle for onCreate, so there is no saved map state to
        // restore; getMapAsync then delivers the map to onMapReady.
        routeMap.onCreate(new Bundle());
        routeMap.getMapAsync(this);
        routeDetailsButton.setOnClickListener(v -> onDetailsClick(v));
    }

    private void onDetailsClick(View view) {
        if (detailsClickListener != null) {
            detailsClickListener.onClick(view);
        }
    }

    /**
     * Forwards map clicks to the details click listener.
     */
    private void onMapClick(LatLng latLng) {
        if (detailsClickListener != null) {
            // Passes the map view rather than the button as the clicked view, so a shared listener
            // can tell the two sources apart.
            detailsClickListener.onClick(routeMap);
        }
    }

    /**
     * Moves the map camera to the given bounds, once the map is ready.
     */
    private void updateMapBounds(@Nullable LatLngBounds mapBounds) {
        if (googleMap != null && mapBounds != null) {
            // Fit the camera to the incoming map bounds, with some padding around them.
            final int boundsPaddingPixels = getResources().getDimensionPixelSize(R.dimen.profile_height_large);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mapBounds, boundsPaddingPixels));
        }
    }
    private void addMapMarkersAndPolyLine(@Nullable List<MapMarkerInfo> mapMarkerInfoList) {
        if (googleMap != null && mapMarkerInfoList != null) {
            PolylineOptions polylineOptions = new PolylineOptions().color(
                    MaterialColors.getColor(this, R.attr.colorOnSurfaceVariant));
            // Points go in list order, so the line joins the stops in the order supplied; three
            // entries give three markers and one line with three vertices. An empty list adds no
            // markers but still adds an empty polyline.
            for (MapMarkerInfo mapMarkerInfo : mapMarkerInfoList) {
                LatLng latLng = mapMarkerInfo.address.getCoordinates();
                polylineOptions.add(latLng);
                final MarkerOptions markerOptions = MapMarkerUtils.getMarkerOptions(latLng);
                // The marker must be stored on the info before configureMapMarkerIcon runs,
                // because every image callback sets the icon through mapMarkerInfo.marker.
                mapMarkerInfo.marker = googleMap.addMarker(markerOptions);
                configureMapMarkerIcon(mapMarkerInfo);
            }
            // Nothing here removes earlier markers or lines, so each call draws new ones on top of
            // what the map already shows.
            googleMap.addPolyline(polylineOptions);
        }
    }
    private void configureMapMarkerIcon(@NonNull MapMarkerInfo mapMarkerInfo) {
        // The same pixel size is used for the photo and for the initial-letter placeholder, so the
        // marker keeps its size when the photo replaces it.
        final int profileSizePixels = getResources().getDimensionPixelSize(R.dimen.profile_size_map_marker);
        Target signupTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mapMarkerInfo.marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                mapMarkerTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // On failure the marker keeps a rounded placeholder built from the account's first
                // initial, and the target is released because the load is over.
                Bitmap placeholderBitmap = ProfilePhotoUtils.roundedProfilePlaceholder(
                        mapMarkerInfo.account.getFirstInitial(), profileSizePixels,
                        MatchedBottomSheetDriverRouteInfoView.this);
                mapMarkerInfo.marker.setIcon(BitmapDescriptorFactory.fromBitmap(placeholderBitmap));
                mapMarkerTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Shown while the photo loads; the target stays in the set here because the load
                // has not finished yet.
                Bitmap placeholderBitmap = ProfilePhotoUtils.roundedProfilePlaceholder(
                        mapMarkerInfo.account.getFirstInitial(), profileSizePixels,
                        MatchedBottomSheetDriverRouteInfoView.this);
                mapMarkerInfo.marker.setIcon(BitmapDescriptorFactory.fromBitmap(placeholderBitmap));
            }
        };
        // Keep a strong reference to the target until the load finishes.
        mapMarkerTargets.add(signupTarget);
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoTarget(signupTarget,
                profileSizePixels,
                mapMarkerInfo.account.getProfilePhotoUrl(),
                mapMarkerInfo.account.getFirstInitial(),
                getContext(), this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setOnMapClickListener(latLng -> onMapClick(latLng));
        // If setViewModel already ran, its values were skipped because the map was null, so they
        // are applied now; otherwise setViewModel applies them later.
        if (viewModel != null) {
            updateMapBounds(viewModel.getMapBounds().getValue());
            addMapMarkersAndPolyLine(viewModel.getMapMarkerInfoList().getValue());
        }
    }

    /**
     * Sets the listener that is called when the details button is clicked.
     */
    public void setDetailsClickListener(@Nullable View.OnClickListener detailsClickListener) {
        this.detailsClickListener = detailsClickListener;
    }

    /**
     * Updates the view model used to populate the view.
     */
    public void setViewModel(@NonNull MatchedBottomSheetDriverRouteInfoViewModel viewModel, @NonNull LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.viewModel.getRouteStatusText().observe(lifecycleOwner, statusTextObserver);
        this.viewModel.getMapBounds().observe(lifecycleOwner, mapBoundsObserver);
        this.viewModel.getMapMarkerInfoList().observe(lifecycleOwner, mapMarkerInfoObserver);
        // Current values are applied at once; while the map is not ready these calls do nothing
        // and onMapReady applies the values instead.
        updateMapBounds(this.viewModel.getMapBounds().getValue());
        addMapMarkersAndPolyLine(this.viewModel.getMapMarkerInfoList().getValue());
    }
}
