/*
 * Shows one trip match as a map with waypoint markers and a route line, plus a pager of driver or
 * rider cells whose selection moves the camera and changes which marker is highlighted. onCreate
 * reads the trip from the intent and takes its most recent match. It then waits for the account: a
 * successful account result requests the map, and onMapReady filters the waypoints into
 * displayWaypoints, builds the pager and draws the markers on the first camera change. A bound
 * background location service supplies the driver's last known location for the start point. A
 * tracking observable moves the car marker. The more button loads cancellation options from the
 * trips API and hands them to view models, whose consumable outcomes either unwind the fragments
 * in the cancellations container or finish the activity.
 */
package com.telvavan.android.scoopandroid.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.color.MaterialColors;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.cancellations.CardMenuHelper;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CancelViewModel;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.locationtracking.BackgroundLocationService;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingRepository;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.routeblocks.BlockHelper;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.MapMarkerUtils;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.utility.TripItineraryUtil;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.cell.DriverCell;
import com.telvavan.android.scoopandroid.widget.cell.RiderCell;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RoundedBottomSheetDialogFragment;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.RunningLateBottomSheet;
import com.telvavan.android.scooputils.AnimationUtilsKt;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.TimerHandler;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.TrackingLocation;
import com.telvavan.scoopapi.api.Waypoint;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.Instant;

/**
 * Acts as the map-ready callback, as the navigator that places fragments in the cancellations
 * container, and as the listener that pops that container's back stack.
 */
public class TripItineraryActivity
        extends AppCompatActivity
        implements OnMapReadyCallback, FragmentNavigationListener, PopBackstackListener {

    /**
     * Tag for the running-late bottom sheet when it is shown through the support fragment manager.
     */
    private static final String RUNNING_LATE = "RUNNING_LATE";
    /**
     * Zoom level used when only one point is shown, and as the fallback when fitting bounds
     * throws.
     */
    private static final int MIN_ZOOM = 15;
    /**
     * Width of the route polyline in dp; converted to pixels with ViewUtils.pixelsFromDP before
     * use.
     */
    private static final int MAP_LINE_WIDTH_dp = 3;
    /**
     * Padding in dp around fitted bounds, converted to pixels by mapPaddingPixels for both
     * snapping and animated zooms.
     */
    private static final int MAP_PADDING_dp = 60;
    /**
     * Duration in milliseconds of the animated camera moves made after a page change.
     */
    private static final int ZOOM_ANIMATE_ms = 1000;
    private static final String TAG = "TripItineraryActivity";

    /**
     * Used only by showCancelOrGetHelpMenu to fetch cancellation options.
     */
    final private TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    /**
     * Static, so every instance shares it; it supplies the bearer token for the cancellation
     * options request.
     */
    protected static AccountManager accountManager = ScoopProvider.Instance.accountManager();

    /**
     * Selects the stroke colour in setStatusBackgroundForState: Before gives yellow and During
     * gives the theme's secondary colour.
     */
    public enum TripStatus {
        Before,
        During,
    }

    /**
     * Pager that sizes its height to the current page; see ResizableViewPager.
     */
    @BindView(R.id.viewPager)
    protected ResizableViewPager viewPager;
    @BindView(R.id.step_indicator)
    protected TextView stepIndicator;
    @BindView(R.id.left_arrow)
    protected ImageButton leftArrow;
    @BindView(R.id.right_arrow)
    protected ImageButton rightArrow;
    @BindView(R.id.step_indicator_description)
    protected TextView stepIndicatorDescription;
    /**
     * Running-late banner; onCreate makes it visible only for driver matches, and its visibility
     * decides the map's bottom padding in onMapReady.
     */
    @BindView(R.id.runningLateView)
    protected LinearLayout runningLateView;
    @BindView(R.id.runningLateShadow)
    protected View runningLateShadow;
    /**
     * Holds the fragments placed by showFragment and is cleared of views when the card menu
     * closes.
     */
    @BindView(R.id.cancellations_container)
    protected FrameLayout cancellationsContainer;

    /**
     * Null until onMapReady, so the service connection only re-snaps the camera once this is set.
     */
    private GoogleMap map;
    /**
     * Created in onResume and set back to null in onPause; null means no timer is running.
     */
    private TimerHandler refreshTimer;
    /**
     * Set once in onCreate; the activity finishes early if it is null, so later methods
     * dereference it directly.
     */
    private Match match;
    private OneWayTrip oneWayTrip;
    /**
     * Stays null until the account observer reports success; the pager, markers and status colour
     * all wait for it.
     */
    private @Nullable
    Account account;
    /**
     * Index of the selected waypoint; rider arrows step through displayWaypoints with this value
     * instead of paging.
     */
    private int selectedIndex;
    /**
     * Set only by showDriverLocationIcon, which runs for non-driver matches, so tracking updates
     * move a marker only for riders.
     */
    private Marker carMarker;
    /**
     * Filtered waypoints drawn on the map; marker highlighting in updateWaypoints indexes into
     * this list.
     */
    private List<Waypoint> displayWaypoints = Lists.newArrayList();
    /**
     * Filled while the markers are drawn and read by updateWaypoints, which looks up each display
     * waypoint to restyle its marker.
     */
    private HashMap<Waypoint, Marker> markerMap = Maps.newHashMap();
    /**
     * True from onServiceConnected until onStop or a disconnect; it keeps unbindService from
     * running when no binding exists.
     */
    private boolean isBoundToService = false;
    @Nullable
    private BackgroundLocationService locationTrackingService;

    /**
     * Subscription to tracking locations, kept so onDestroy can dispose it.
     */
    @Nullable
    DisposableObserver locationDisposableObserver;

    @Nullable
    private BlockViewModel blockViewModel;
    @Nullable
    private CardMenuViewModel cardMenuViewModel;
    @Nullable
    private CancelViewModel cancelViewModel;

    /**
     * Set while a cancellation options request is in flight, so repeated taps on the more button
     * send only one request.
     */
    private boolean areCancellationOptionsLoading;

    /**
     * Defines callbacks for service binding, passed to bindService().
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        // Once bound, turns driver tracking on and, if the map already exists, re-fits the camera
        // so the start point can use the driver's last location.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to the location service, get its instance from the binder
            BackgroundLocationService.LocalBinder binder = (BackgroundLocationService.LocalBinder) service;
            locationTrackingService = binder.getService();
            isBoundToService = true;
            locationTrackingService.updateDriverLocationTracking(true);
            if (map != null) {
                // Recomputing the pickup locations here lets the service's last driver location
                // replace the start waypoint's stored position.
                snapToWaypoints(getPickupLocations(displayWaypoints));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Dropping the reference stops getPickupLocations, showDriverLocationIcon and the
            // lifecycle methods from calling a dead service.
            locationTrackingService = null;
            isBoundToService = false;
        }
    };

    /**
     * Launches the activity; the extra key must match the one onCreate reads back with
     * getParcelableExtra.
     */
    public static void start(final @NonNull Context context,
                             final @NonNull OneWayTrip oneWayTrip) {
        final Intent intent = new Intent(context, TripItineraryActivity.class);
        intent.putExtra("oneWayTrip", oneWayTrip);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinerary);

        ButterKnife.bind(this);

        // The view models are created before the observe helpers run, because those helpers pass
        // them on and cardMenuViewModel is dereferenced directly.
        blockViewModel = new ViewModelProvider(this).get(BlockViewModel.class);
        cardMenuViewModel = new ViewModelProvider(this).get(CardMenuViewModel.class);
        cancelViewModel = new ViewModelProvider(this).get(CancelViewModel.class);

        observeMcBlockViewModel();
        observeCardMenuViewModel();

        // A missing trip or match finishes the activity before any account, banner or tracking
        // work starts.
        oneWayTrip = getIntent().getParcelableExtra("oneWayTrip");
        if (oneWayTrip == null) {
            ScoopLog.logInfo("InProgress flat card is null in Itinerary Activity");
            finish();
            return;
        }
        // Every later use of the mode, the waypoints and the server id comes from this match.
        match = oneWayTrip.getMostRecentMatchIncludingSecondSeating();
        if (match == null) {
            ScoopLog.logInfo("InProgress match is null in Itinerary Activity");
            finish();
            return;
        }

        // The account arrives asynchronously; handleAccountResult stores it and starts loading the
        // map, so nothing is drawn until it succeeds.
        new ViewModelProvider(this, AccountShortcuts.accountViewModelFactory(Injector.INSTANCE))
                .get(AccountViewModel.class)
                .getAccount().observe(this, this::handleAccountResult);

        if (match.getMode() == Match.MatchMode.driver) {
            // The decision uses the match's server id, the same id dismissRunningLateViewClicked
            // records when the banner is closed.
            boolean shouldRunningLateBannerBeShown = TripItineraryUtil.shouldShowRunningLateBanner(match.getServerId(), this);
            if (shouldRunningLateBannerBeShown) {
                runningLateView.setVisibility(View.VISIBLE);
                runningLateShadow.setVisibility(View.VISIBLE);
            }
        }

        sendAnalytics();

        // Subscribed here, before any markers exist; updates that arrive before carMarker is set
        // are ignored by the observer.
        observeTrackingLocation();
    }

    @Override
    public void onDestroy() {
        // Null when onCreate returned early and never subscribed.
        if (locationDisposableObserver != null) {
            locationDisposableObserver.dispose();
        }
        super.onDestroy();
    }

    // Entry points for TripItineraryObserver.
    public static void onCancellationOutcomeChanged(TripItineraryActivity activity, Consumable consumable) {
        activity.handleCancellationOutcome(consumable);
    }

    public static void onAccountResult(TripItineraryActivity activity, ResultOf<Account, Throwable> accountResult) {
        activity.handleAccountResult(accountResult);
    }

    public static void onBlockStateChanged(TripItineraryActivity activity, Consumable consumable) {
        activity.handleBlockState(consumable);
    }

    /**
     * A failure is passed to the shared error handler. A success stores the account, refreshes the
     * status colour and requests the map, which is the only path to onMapReady.
     */
    private void handleAccountResult(ResultOf<Account, Throwable> accountResult) {
        if (accountResult instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(this, ((ResultOf.Failure<Account, Throwable>) accountResult).getError(), true);
        }
        if (accountResult instanceof ResultOf.Success) {
            account = ((ResultOf.Success<Account, Throwable>) accountResult).getResult();
            setStatusIfAccountNotNull(match);
            initMap();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        map.setIndoorEnabled(false);

        // A visible banner passes false, which selects maps_itinerary_bottom_padding for the
        // bottom padding; otherwise semi_large_margin is used.
        if (runningLateView.getVisibility() == View.VISIBLE) {
            setMapMargins(false);
        } else {
            setMapMargins(true);
        }

        List<Waypoint> waypoints = match.getWaypoints();
        // The waypoints are filtered for the current account and mode; an empty result finishes
        // the activity, because the pager and camera both read the first entry.
        displayWaypoints = getDisplayWaypoints(waypoints);

        if (displayWaypoints == null || displayWaypoints.size() == 0) {
            ScoopLog.logError("No waypoints to display!");
            finish();
            return;
        }

        // The my-location button only logs an analytics event; returning false in trackCarZoom
        // lets the map still perform its default centring.
        map.setOnMyLocationButtonClickListener(() -> trackCarZoom(waypoints));

        selectedIndex = 0;
        // The markers and the pager are built for the first waypoint, index 0, matching the reset
        // of selectedIndex.
        if (account != null) {
            populateMap(googleMap, displayWaypoints, 0, account);
            initViewPager(displayWaypoints, match.getMode(), account);
        }

        setStatusIfAccountNotNull(match);
    }

    /**
     * Uses the framework fragment manager because the map is a platform MapFragment, not a support
     * fragment; the result arrives in onMapReady.
     */
    private void initMap() {
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private List<Waypoint> getDisplayWaypoints(List<Waypoint> myWaypoints) {
        return TripItineraryUtil.getFilterWaypointsForDisplay(account, myWaypoints, match.getMode());
    }

    /**
     * Returns false so the map keeps its default my-location behaviour after the event is sent.
     */
    private static boolean trackCarZoom(List<Waypoint> waypoints) {
        ScoopAnalytics.ActiveEventProperties activeEventProperties = ScoopAnalytics.getActiveEventProperties(waypoints);
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.itineraryAction.buttonPress.carZoom(
                activeEventProperties.isActive,
                activeEventProperties.minutesBeforeTrip
                )
        );
        return false;
    }

    /**
     * For drivers the pager shows the filtered list. For riders it shows one pickup, but the step
     * indicator still counts the full list passed in; for example, a rider with four display
     * waypoints sees position 1 of 4.
     */
    private void initViewPager(List<Waypoint> waypoints, Match.MatchMode matchMode, @NonNull Account currentAccount) {
        List<Waypoint> viewPagerWaypoints = getPagerWaypoints(waypoints, currentAccount);
        viewPager.setAdapter(new ActivePagerAdapter(this, viewPagerWaypoints, matchMode, match, currentAccount));

        if (matchMode == Match.MatchMode.driver) {
            updateViewPagerControlView(0, viewPagerWaypoints.size());
            updateControlViewDescription(viewPagerWaypoints.get(0), viewPagerWaypoints, currentAccount, matchMode);
        } else {
            updateViewPagerControlView(0, waypoints.size());
            updateControlViewDescription(waypoints.get(0), waypoints, currentAccount, matchMode);
        }

        // Page positions index the list passed to this method, not the pager's own list.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ignores page changes that arrive after the activity has been destroyed.
                if (!LifecycleUtils.isAlive(TripItineraryActivity.this)) {
                    return;
                }
                updateMapWithNewPosition(position, waypoints, currentAccount, matchMode);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private List<Waypoint> getPagerWaypoints(List<Waypoint> waypoints, @NonNull Account currentAccount) {
        // A rider gets a single page, the first pickup waypoint, so the match must have at least
        // one pickup.
        if (!match.isDriver()) {
            // Just pick one for rider view
            return Lists.newArrayList(match.getAllPickupWaypoints().get(0));
        }

        return TripItineraryUtil.getFilterWaypointsForDisplay(currentAccount, waypoints, match.getMode());
    }

    /**
     * Sets the step text from the 1-based position and the total, and hides the arrow that has
     * nowhere to go. For length 3: position 0 hides the left arrow, position 2 hides the right
     * arrow, and position 1 shows both.
     */
    private void updateViewPagerControlView(final int position, final int length) {
        stepIndicator.setText(String.format(getResources().getString(R.string.itinerary_in_step_indicator),
                String.valueOf((position+1)), String.valueOf(length)));

        if (position <= 0) {
            leftArrow.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        } else if (position >= length - 1) {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Text below the step indicator comes from the participant type that TripItineraryUtil derives
     * for this waypoint within the list.
     */
    private void updateControlViewDescription(final @NonNull Waypoint waypoint, final @NonNull List<Waypoint> waypoints, final @NonNull Account currentAccount, final @NonNull Match.MatchMode matchMode) {
        TripItineraryUtil.ParticipantCellType participantCellType = TripItineraryUtil.getParticipantType(waypoint, waypoints, currentAccount, matchMode);
        stepIndicatorDescription.setText(TripItineraryUtil.getDescriptionFromParticipantType(participantCellType, TripItineraryActivity.this));
    }

    /**
     * Start and pickup selections animate to the bounds of every start and pickup point; dropoff
     * and end selections animate to every dropoff and end point. Other actions leave the camera
     * where it is before the markers and the indicator are updated.
     */
    private void updateMapWithNewPosition(final int position, @NonNull List<Waypoint> waypoints, @NonNull Account currentAccount, @NonNull Match.MatchMode matchMode) {
        selectedIndex = position;
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.itineraryAction.scrollAction.viewedParticipantPanel);
        Waypoint newWaypoint = waypoints.get(position);

        if (newWaypoint.getAction() == Waypoint.WaypointAction.start ||
                newWaypoint.getAction() == Waypoint.WaypointAction.pickup) {
            List<LatLng> pickupLocations = getPickupLocations(waypoints);
            zoomToWaypoints(pickupLocations);
        } else if (newWaypoint.getAction() == Waypoint.WaypointAction.dropoff ||
                newWaypoint.getAction() == Waypoint.WaypointAction.end) {
            List<LatLng> dropoffLocations = getDropoffLocations(waypoints);
            zoomToWaypoints(dropoffLocations);
        }
        // indexOf relies on Waypoint equality; a waypoint that is not in the display list leaves
        // the marker styling unchanged.
        int displayIndex = displayWaypoints.indexOf(newWaypoint);
        if (displayIndex >= 0) {
            updateWaypoints(displayIndex, currentAccount);
        }
        updateViewPagerControlView(position, waypoints.size());
        updateControlViewDescription(newWaypoint, waypoints, currentAccount, matchMode);
    }

    @NonNull
    private GoogleMap.OnMarkerClickListener goToPageMarkerListener() {
        // Finds the page whose waypoint's estimated departure string equals the marker's snippet.
        // With no match (-1) the page stays as it is, and the analytics event then records -1.
        return marker -> {
            String title = marker.getSnippet();
            int index = ((ActivePagerAdapter) viewPager.getAdapter()).getIndex(title);
            if (index >= 0) {
                viewPager.setCurrentItem(index);
            }
            ScoopAnalytics.ActiveEventProperties activeEventProperties = ScoopAnalytics
                    .getActiveEventProperties(match != null ? match.getWaypoints() : displayWaypoints);
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.itineraryAction.buttonPress.tappedMapMarker(
                            index, activeEventProperties.isActive, activeEventProperties.minutesBeforeTrip)
            );
            // Returning true consumes the tap, so the map does not open an info window or centre
            // on the marker.
            return true;
        };
    }

    private void setMapMargins(boolean hasRunningLateBanner) {
        // The bottom padding depends on the banner state; the top and right padding leave room for
        // the map's own controls.
        int bottomMargin = hasRunningLateBanner ? getResources().getDimensionPixelSize(R.dimen.semi_large_margin) : getResources().getDimensionPixelSize(R.dimen.maps_itinerary_bottom_padding);
        int rightMargin = getResources().getDimensionPixelSize(R.dimen.tiny_margin);
        int topMargin = getResources().getDimensionPixelSize(R.dimen.my_location_top_padding);
        map.setPadding(0, topMargin, rightMargin, bottomMargin);
    }

    @SuppressLint("PotentialBehaviorOverride")
    private void populateMap(GoogleMap googleMap, List<Waypoint> waypoints, int startIndex,
                             @NonNull Account currentAccount) {
        // Only the marker listener is set at once; markers and the route wait for the first camera
        // change, so that the camera snap happens after the map has a position.
        googleMap.setOnMarkerClickListener(goToPageMarkerListener());
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Runs only on the first camera change; the listener is cleared below
                List<LatLng> pickupLocations = getPickupLocations(waypoints);
                // Fits the camera to the pickup group before anything is drawn.
                snapToWaypoints(pickupLocations);

                // Without location permission the my-location layer stays off and the raw
                // permission check result is logged instead.
                if (!LocationTrackingUtil.isLocationPermissionGranted(TripItineraryActivity.this)) {
                    HashMap<String, String> logParams = new HashMap<>();
                    int permissionCheck = ContextCompat.checkSelfPermission(TripItineraryActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                    logParams.put("accessFineLocation", String.valueOf(permissionCheck));
                    ScoopLog.logInfo("Location not enabled", logParams);
                } else {
                    googleMap.setMyLocationEnabled(true);
                }

                // Setting the onCameraChangeListener to null will make it so that the snapToWaypoints function
                // only gets called once immediately after the Activity is created
                googleMap.setOnCameraChangeListener(null);

                // The route line is built in the same loop that adds the markers, in waypoint
                // order.
                PolylineOptions options = new PolylineOptions();

                // Riders get an extra car marker at the start waypoint, which tracking updates
                // later move.
                if (!match.isDriver()) {
                    showDriverLocationIcon(googleMap, currentAccount);
                }

                // Each waypoint gets a marker stored in markerMap, and the marker at startIndex is
                // styled as selected.
                for (int i = 0; i < waypoints.size(); i++) {
                    Waypoint waypoint = waypoints.get(i);
                    boolean isSelectedWaypoint = startIndex == i;
                    MarkerOptions markerOptions = MapMarkerUtils.getMarkerOptions(waypoint);
                    Marker marker = googleMap.addMarker(markerOptions);
                    markerMap.put(waypoint, marker);
                    MapMarkerUtils.setMarkerAppearanceForWaypoint(marker, TripItineraryActivity.this, waypoint, isSelectedWaypoint, currentAccount);
                    // pickup address should not appear on line for rider
                    if (waypoint.getAction() != Waypoint.WaypointAction.start || match.getMode() == Match.MatchMode.driver) {
                        // For riders the start point is left out of the line, so their line begins
                        // at a pickup.
                        options.add(waypoint.getGoogleLatLng());
                    }
                }

                // The colour is resolved from the theme through the pager's context, and the width
                // is converted from dp.
                options.color(MaterialColors.getColor(viewPager, R.attr.colorOnSurfaceVariant));
                options.width(ViewUtils.pixelsFromDP(MAP_LINE_WIDTH_dp, TripItineraryActivity.this));
                googleMap.addPolyline(options);
            }
        });
    }

    /**
     * Restyles every display marker, marking only the one at selectedWaypoint. It stops at the
     * first waypoint without a marker, which happens before the first camera change has drawn any
     * markers.
     */
    private void updateWaypoints(int selectedWaypoint, @NonNull Account currentAccount) {
        for (int i = 0; i < displayWaypoints.size(); i++) {
            boolean isSelectedWaypoint = selectedWaypoint == i;
            Marker marker = markerMap.get(displayWaypoints.get(i));
            if (marker == null) {
                ScoopLog.logError("No marker for waypoint");
                return;
            }
            MapMarkerUtils.setMarkerAppearanceForWaypoint(marker, TripItineraryActivity.this, displayWaypoints.get(i), isSelectedWaypoint, currentAccount);
        }
    }

    /**
     * Collects start and pickup points in list order; the start uses the driver's last known
     * location when the bound service has one.
     */
    private List<LatLng> getPickupLocations(List<Waypoint> waypoints) {
        List<LatLng> pickupLocations = Lists.newArrayList();
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getAction() == Waypoint.WaypointAction.start) {
                // use the driver's last known location for the start when there is one
                if (locationTrackingService != null && locationTrackingService.getLastDriverLocation() != null) {
                    LatLng googleLatLng = locationTrackingService.getLastDriverLocation().getGoogleLatLng();
                    pickupLocations.add(googleLatLng);
                } else {
                    pickupLocations.add(waypoint.getGoogleLatLng());
                }
            } else if (waypoint.getAction() == Waypoint.WaypointAction.pickup) {
                pickupLocations.add(waypoint.getGoogleLatLng());
            }
        }
        return pickupLocations;
    }

    /**
     * Collects dropoff and end points in list order; other actions are skipped.
     */
    private List<LatLng> getDropoffLocations(List<Waypoint> waypoints) {
        List<LatLng> dropoffLocations = Lists.newArrayList();
        for (Waypoint waypoint : waypoints) {
            if (waypoint.getAction() == Waypoint.WaypointAction.dropoff ||
                    waypoint.getAction() == Waypoint.WaypointAction.end) {
                dropoffLocations.add(waypoint.getGoogleLatLng());
            }
        }
        return dropoffLocations;
    }

    /**
     * Moves the camera without animation: one point centres at MIN_ZOOM, several points fit their
     * bounds, and an empty list leaves the camera unchanged.
     */
    private void snapToWaypoints(List<LatLng> waypoints) {
        if (waypoints.size() == 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(waypoints.get(0))
                    .zoom(MIN_ZOOM)
                    .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else if (waypoints.size() > 1) {
            LatLngBounds bounds = getBounds(waypoints);
            try {
                // newLatLngBounds without explicit dimensions throws IllegalStateException when
                // the map has not yet been laid out, which the catch below handles.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPaddingPixels()));
            } catch (IllegalStateException e) {
                // Instead of crashing we center on the first waypoint with a minimum zoom
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(waypoints.get(0))
                        .zoom(MIN_ZOOM)
                        .build();
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        }
    }

    private LatLngBounds getBounds(List<LatLng> waypoints) {
        // The bounds builder needs at least one point before build is called.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng waypoint : waypoints) {
            builder.include(waypoint);
        }
        return builder.build();
    }

    /**
     * Animated version of snapToWaypoints, used after page changes; one point zooms to MIN_ZOOM,
     * and more fit their bounds with the map padding.
     */
    private void zoomToWaypoints(List<LatLng> waypoints) {
        LatLngBounds bounds = getBounds(waypoints);
        // a single point has no bounds to fit, so zoom to it directly
        if (waypoints.size() == 1) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(waypoints.get(0))
                    .zoom(MIN_ZOOM)
                    .build();
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ZOOM_ANIMATE_ms, null);
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, mapPaddingPixels()), ZOOM_ANIMATE_ms, null);
        }
    }

    /**
     * Converts MAP_PADDING_dp to pixels for the current display density.
     */
    private int mapPaddingPixels() {
        return ViewUtils.pixelsFromDP(MAP_PADDING_dp, TripItineraryActivity.this);
    }

    /**
     * Adds a marker for the match's start waypoint and keeps it as carMarker. If the service
     * already knows the driver's last location, the marker starts there instead of at the stored
     * start point.
     */
    private void showDriverLocationIcon(GoogleMap googleMap, @NonNull Account currentAccount) {
        Waypoint waypoint = match.startWaypoint();
        if (waypoint != null) {
            MarkerOptions options = MapMarkerUtils.getMarkerOptions(waypoint);
            Marker marker = googleMap.addMarker(options);
            markerMap.put(match.startWaypoint(), marker);
            MapMarkerUtils.setMarkerAppearanceForWaypoint(marker, TripItineraryActivity.this, waypoint, false, currentAccount);
            carMarker = marker;
            if (locationTrackingService != null && locationTrackingService.getLastDriverLocation() != null) {
                carMarker.setPosition(locationTrackingService.getLastDriverLocation().getGoogleLatLng());
            }
        }
    }

    private void observeMcBlockViewModel() {
        // Creating the view model in onCreate means this branch only logs if that step produced
        // nothing.
        if (blockViewModel == null) {
            ScoopLog.logError("Attempting to observe null blockViewModel.");
            return;
        }

        blockViewModel.getRouteBlockStateAndComment().observe(this, this::handleBlockState);
        // BlockHelper is constructed only for its side effects; no reference to it is kept here.
        new BlockHelper(this, this, this.blockViewModel, this, this, true);
    }

    private void observeCardMenuViewModel() {
        // CardMenuHelper is likewise kept nowhere; cancellation results come back through the
        // cancellation outcome observed next.
        new CardMenuHelper(this, this, cardMenuViewModel, cancelViewModel, this, this, getMenuInflater());
        cardMenuViewModel.getCancellationOutcome().observe(this, this::handleCancellationOutcome);
    }

    private void handleBlockState(Consumable<BlockViewModel.RouteBlockStateAndComment> stateAndCommentConsumable) {
        // A missing consumable or a null value is ignored. NAVIGATE_BACK closes the card menu,
        // taking or completing the route shows a toast and closes it, and a route cancel leaves
        // the screen.
        BlockViewModel.RouteBlockStateAndComment value = stateAndCommentConsumable == null ? null : stateAndCommentConsumable.getValueAndConsume();
        if (value == null) {
            return;
        }

        switch (value.getRouteBlockState()) {
            case NAVIGATE_BACK:
                onCardMenuFinish();
                break;
            case BLOCK_ROUTE_TAKE_TRIP:
            case BLOCK_ROUTE_COMPLETE:
                onBlockRouteTakeTrip();
                break;
            case BLOCK_ROUTE_CANCEL:
                onTripCanceled();
                break;
            default:
                break;
        }
    }

    private void handleCancellationOutcome(Consumable<CardMenuViewModel.CancellationOutcome> outcomeConsumable) {
        // Only a CANCELED outcome acts, by leaving for the trip screen; other outcomes fall
        // through the switch.
        CardMenuViewModel.CancellationOutcome outcome = outcomeConsumable == null ? null : outcomeConsumable.getValueAndConsume();
        if (outcome == null) {
            return;
        }

        switch (outcome) {
            case CANCELED:
                onTripCanceled();
                break;
        }
    }

    private void setStatusBackgroundForState(TripStatus state) {
        // Builds a surface-coloured background whose top corners are square and whose four bottom
        // radius values are rounded, then strokes it in the colour chosen for the state.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(MaterialColors.getColor(viewPager, R.attr.colorSurface));
        int radius = getResources().getDimensionPixelSize(R.dimen.corner_radius);
        gd.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        int color = ContextCompat.getColor(this, R.color.yellow);
        switch (state) {
            case Before:
                color = ContextCompat.getColor(this, R.color.yellow);
                break;
            case During:
                color = MaterialColors.getColor(this, R.attr.colorSecondary, ContextCompat.getColor(this, R.color.md_theme_secondary));
                break;
        }
        int strokeWidthPixels = getResources().getDimensionPixelSize(R.dimen.small_line_width);
        gd.setStroke(strokeWidthPixels, color);
    }

    /**
     * Maps the match state for this account to a colour: APPROACHING gives Before, IN_PROGRESS and
     * FINISHING give During, and other states change nothing. The method does nothing until the
     * account is known.
     */
    private void setStatusIfAccountNotNull(Match match) {
        if (account == null) {
            return;
        }

        switch (match.getMatchState(account)) {
            case APPROACHING:
                setStatusBackgroundForState(TripStatus.Before);
                break;
            case IN_PROGRESS:
            case FINISHING:
                setStatusBackgroundForState(TripStatus.During);
                break;
            default:
                break;
        }
    }

    private void startRefreshTimer() {
        // The timer is built once per resume cycle with the refresh interval and the match end
        // time, and each tick recomputes the status colour.
        if (refreshTimer == null) {
            final Instant matchEndTime = match.getMatchEndTime();
            refreshTimer = new TimerHandler();
            refreshTimer.set(ViewUtils.REFRESH_INTERVAL_s, matchEndTime, new TimerHandler.OnTickListener() {
                @Override
                public void onTick() {
                    // A tick after the activity has died stops and discards the timer instead of
                    // touching views.
                    if (!LifecycleUtils.isAlive(TripItineraryActivity.this)) {
                        stopRefreshTimer();
                        return;
                    }

                    TripItineraryActivity.this.setStatusIfAccountNotNull(match);
                }
            });
        }
        refreshTimer.start();
    }

    /**
     * Nulling the timer makes the next onResume build a new one instead of restarting the old one.
     */
    private void stopRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.stop();
            refreshTimer = null;
        }
    }

    @OnClick(R.id.backButton)
    public void backButtonClicked() {
        finish();
    }

    @OnClick(R.id.moreButton)
    public void moreButtonClicked() {
        showCancelOrGetHelpMenu();
    }

    /**
     * Hides the shadow at once, slides the banner out, gives the map the bottom padding for no
     * banner, and records the match id so onCreate does not show the banner again for this match.
     */
    @OnClick(R.id.dismissRunningLateView)
    public void dismissRunningLateViewClicked() {
        runningLateShadow.setVisibility(View.GONE);
        AnimationUtilsKt.slideViewOutDown(runningLateView);
        setMapMargins(true);
        TripItineraryUtil.addMatchToDismissedRunningLateBannerMatchesAndUpdateSharedPreferences(match.getServerId(), this);
    }

    @OnClick(R.id.sendNoteButton)
    public void sendNoteClicked() {
        // The running-late sheet is wrapped in a rounded bottom sheet. It is given the match and
        // account before being shown, and its dismiss button closes the wrapper rather than the
        // inner view.
        RunningLateBottomSheet fragment = new RunningLateBottomSheet(this);
        RoundedBottomSheetDialogFragment roundedBottomSheetDialogFragment = RoundedBottomSheetDialogFragment.newInstance(
                fragment,
                RoundedBottomSheetDialogFragment.RoundedBottomSheetExpandedState.DEFAULT_EXPANDED
        );
        fragment.init(match.isThreePerson(), account, match, this);
        fragment.getDismissButton().setOnClickListener(view -> roundedBottomSheetDialogFragment.dismiss());
        roundedBottomSheetDialogFragment.show(getSupportFragmentManager(), RUNNING_LATE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes driver tracking if the service is still bound; the first bind turns it on in
        // onServiceConnected.
        if (locationTrackingService != null) {
            locationTrackingService.updateDriverLocationTracking(true);
        }
        if (match == null) {
            finish();
            return;
        }

        // Status refreshes run only while the activity is in the foreground; onPause stops them.
        startRefreshTimer();
    }

    @Override
    public void onPause() {
        // Tracking and the timer are stopped before super.onPause, mirroring onResume.
        if (locationTrackingService != null) {
            locationTrackingService.updateDriverLocationTracking(false);
        }
        stopRefreshTimer();
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding each time the activity starts pairs with the unbind in onStop.
        bindService();
    }

    @Override
    public void onStop() {
        // Unbinds only when bound, so a stop before the connection arrived does not call
        // unbindService.
        if (isBoundToService) {
            unbindService(serviceConnection);
            isBoundToService = false;
        }
        super.onStop();
    }

    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not already running.
        Intent intent = new Intent(this, BackgroundLocationService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * A ViewPager whose height follows the page currently shown, instead of the tallest page or
     * the parent's height.
     */
    public static class ResizableViewPager extends ViewPager {

        private ActivePagerAdapter activePagerAdapter;

        public ResizableViewPager(@NonNull Context context) {
            super(context);
        }

        public ResizableViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures the current page with an unspecified height and then forces the pager to
            // that exact height; for example, a page that measures 240 px tall makes the pager 240
            // px tall. Before a primary page exists, normal measurement applies.
            if (activePagerAdapter != null && activePagerAdapter.getCurrentItem() != null) {
                View activeView = activePagerAdapter.getCurrentItem();
                int mode = MeasureSpec.UNSPECIFIED;
                int height = 0;
                if (activeView != null) {
                    activeView.measure(widthMeasureSpec, mode);
                    height = activeView.getMeasuredHeight();
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public void setAdapter(@Nullable PagerAdapter adapter) {
            super.setAdapter(adapter);
            activePagerAdapter = (ActivePagerAdapter) adapter;
        }
    }

    /**
     * Builds one cell per waypoint: driver cells for driver matches and rider cells otherwise. It
     * tracks the page in front for measuring and for one-time analytics.
     */
    public static class ActivePagerAdapter extends PagerAdapter {
        private List<Waypoint> waypoints;
        private AppCompatActivity context;
        private Match.MatchMode mode;
        private Match match;
        private @NonNull
        Account currentAccount;

        /**
         * Last position whose directions-button analytics were sent; it stops repeated
         * setPrimaryItem calls for the same page from resending.
         */
        private Integer previousIndexDirectionButtonAnalyticsWereSentFor;
        /**
         * Page currently in front, read by ResizableViewPager during measuring.
         */
        private @Nullable View currentView;

        public ActivePagerAdapter(AppCompatActivity context, List<Waypoint> waypoints, Match.MatchMode mode, Match match, @NonNull Account currentAccount) {
            this.waypoints = waypoints;
            this.context = context;
            this.mode = mode;
            this.currentAccount = currentAccount;
            this.match = match;
        }

        @Override
        public int getCount() {
            return waypoints.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = null;
            Waypoint waypoint = waypoints.get(position);

            if (mode == Match.MatchMode.driver) {
                DriverCell driverCell = new DriverCell(context);
                final TripItineraryUtil.ParticipantCellType participantCellType =
                        TripItineraryUtil.getParticipantType(
                                waypoint, waypoints, currentAccount, mode
                        );
                driverCell.display(context, waypoint, waypoints, mode, currentAccount, participantCellType);
                v = driverCell;
            } else {
                RiderCell riderCell = new RiderCell(context);
                TripItineraryUtil.getParticipantType(
                        waypoint, waypoints, currentAccount, mode
                );
                riderCell.display(context, waypoint, waypoints, match, currentAccount);
                v = riderCell;
            }

            // The view is inserted at index 0 of the container, ahead of pages already added.
            container.addView(v, 0);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's own view, which is the object returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The current view is updated on every call, even when analytics are skipped, so
            // measuring always uses the page in front.
            currentView = (View) object;
            if (previousIndexDirectionButtonAnalyticsWereSentFor != null &&
                    previousIndexDirectionButtonAnalyticsWereSentFor == position) {
                return;
            }
            // Only driver cells send directions-button analytics; rider pages return here without
            // recording the position.
            if (!(object instanceof DriverCell)) {
                return;
            }

            DriverCell driverCell = (DriverCell) object;
            driverCell.sendAnalyticsForDirectionsButton(match);
            previousIndexDirectionButtonAnalyticsWereSentFor = position;
        }

        public View getCurrentItem() {
            return currentView;
        }

        /**
         * Returns the first page whose waypoint's estimated departure string equals the given
         * text, or -1 when none does.
         */
        public int getIndex(String markerTitle) {
            for (int i = 0; i < waypoints.size(); i++) {
                Waypoint waypoint = waypoints.get(i);
                String countDownMarkerTitle = waypoint.getEstimatedDeparture().toString();
                if (countDownMarkerTitle.equals(markerTitle)) {
                    return i;
                }
            }
            return -1;
        }
    }

    private void observeTrackingLocation() {
        // Only the first location in each emitted list is used, so each list must hold at least
        // one entry. Updates are ignored until a car marker exists.
        DisposableObserver<List<TrackingLocation>> disposableObserver = new DisposableObserver<List<TrackingLocation>>() {
            @Override
            public void onNext(List<TrackingLocation> waypointList) {
                LatLng coordinate = waypointList.get(0).getGoogleLatLng();

                if (coordinate != null && carMarker != null) {
                    // The move event is computed from the marker's old position before the marker
                    // is moved.
                    sendCarMoveAnalyticsEvent(carMarker.getPosition(), coordinate);

                    carMarker.setVisible(true);
                    carMarker.setPosition(coordinate);
                }
            }

            @Override
            public void onError(Throwable e) {
                ScoopLog.logError("Error with tracking location Observable stream.", e);
            }

            @Override
            public void onComplete() {
            }

        };
        // The observer is stored after subscribing so onDestroy can dispose it.
        LocationTrackingRepository.INSTANCE.getTrackingLocationObservable()
                .subscribe(disposableObserver);
        locationDisposableObserver = disposableObserver;
    }

    /**
     * Measures the straight-line distance in metres between the old and new car positions with
     * Location.distanceTo. Identical points give hasMoved false and a distance of 0; any null
     * input or a missing match sends nothing.
     */
    private void sendCarMoveAnalyticsEvent(@Nullable LatLng lastLatLng, @Nullable LatLng currentLatLng) {
        if (lastLatLng == null || currentLatLng == null || match == null) {
            return;
        }

        Location lastLocation = new Location("");
        lastLocation.setLatitude(lastLatLng.latitude);
        lastLocation.setLongitude(lastLatLng.longitude);

        Location currentLocation = new Location("");
        currentLocation.setLatitude(currentLatLng.latitude);
        currentLocation.setLongitude(currentLatLng.longitude);

        float distanceBetweenInMeters = lastLocation.distanceTo(currentLocation);

        boolean hasMoved = distanceBetweenInMeters != 0;
        float distanceInMeters = hasMoved ? lastLocation.distanceTo(currentLocation) : 0;

        ScoopAnalytics.ActiveEventProperties activeEventProperties =
                ScoopAnalytics.getActiveEventProperties(match.getWaypoints());

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.itineraryAction.other.movedDriverCar(hasMoved, distanceInMeters,
                        match.getServerId(), activeEventProperties.isActive,
                        activeEventProperties.minutesBeforeTrip));
    }

    @Override
    public void showFragment(@NonNull Fragment fragment, @Nullable String backFragmentTag, @Nullable FragmentNavigationListener.AnimationType animationType) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if (!TextUtils.isEmpty(backFragmentTag) && backFragmentTag.equals(BlockViewModel.BlockViewState.Confirm.toString())) {
            // Return to intro if fragment is returning to confirmation screen
            fragmentManager.popBackStack(BlockViewModel.BlockViewState.Intro.toString(), 1);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animationType != null && animationType == FragmentNavigationListener.AnimationType.BOTTOM) {
            transaction.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
        } else {
            SupportFragmentUtils.setSlideTransitions(transaction, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
        }
        transaction.replace(R.id.cancellations_container, fragment);

        if (!TextUtils.isEmpty(backFragmentTag)) {
            transaction.addToBackStack(backFragmentTag);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling pops a fragment, the container is cleared if no card
        // menu remains, and the keyboard is hidden.
        super.onBackPressed();
        adjustToolbarIfNecessary();
        ViewUtils.hideKeyboard(ScoopApplication.getContext(), cancellationsContainer);
    }

    /**
     * Leaves the container alone while a fragment is present and the back stack is not empty;
     * otherwise removes any leftover views.
     */
    private void adjustToolbarIfNecessary() {
        // check if there's a card menu to adjust toolbar for
        FragmentManager fm = getSupportFragmentManager();
        int cardMenuId = R.id.cancellations_container;
        Fragment cardMenu = fm.findFragmentById(cardMenuId);
        if (cardMenu != null &&
                getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // still showing card menu, so can return
            return;
        }

        cancellationsContainer.removeAllViews();
    }

    /**
     * Pops back-stack entries immediately, one at a time, until the stack is empty or the
     * container holds no fragment, then clears the container's views.
     */
    public void onCardMenuFinish() {
        FragmentManager fm = getSupportFragmentManager();
        int cardMenuId = R.id.cancellations_container;
        Fragment cardMenu = fm.findFragmentById(cardMenuId);

        while (getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                cardMenu != null) {
            getSupportFragmentManager().popBackStackImmediate();
            cardMenu = fm.findFragmentById(cardMenuId);
        }

        cancellationsContainer.removeAllViews();
    }

    /**
     * Closes the card menu first, then opens the trip screen and finishes this activity.
     */
    public void onTripCanceled() {
        onCardMenuFinish();
        TripActivity.start(this, true, PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen, false);
        finish();
    }

    /**
     * Shows the success toast before closing the card menu.
     */
    public void onBlockRouteTakeTrip() {
        Dialogs.showCustomScoopToast(this, R.drawable.img_thumbs_up_white, Dialogs.CustomToastType.Success, getString(R.string.block_thanks_title));
        onCardMenuFinish();
    }

    @Override
    public void popBackstackToTag(@Nullable String tag) {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        adjustToolbarIfNecessary();
    }

    private void showCancelOrGetHelpMenu() {
        // The flag is set before the request and cleared on both success and error, so a failed
        // request does not block later taps.
        if (areCancellationOptionsLoading) {
            return;
        }
        areCancellationOptionsLoading = true;
        String sessionId = AccountShortcuts.currentAssignmentId(AccountManager.Instance, match);
        tripsApi.getCancellationOptions(
                accountManager.getBearerToken(),
                match.getServerId(),
                sessionId
        )
                .subscribe(new DisposableSingleObserver<List<CancellationOption>>() {
                    @Override
                    public void onSuccess(@NonNull List<CancellationOption> cancellationOptions) {
                        if (!LifecycleUtils.isAlive(TripItineraryActivity.this)) {
                            return;
                        }
                        // Copying into an EnumSet drops duplicates and orders the options by their
                        // enum order before they are handed to the view model.
                        EnumSet<CancellationOption> cancellationOptionsSet = EnumSet.noneOf(CancellationOption.class);
                        cancellationOptionsSet.addAll(cancellationOptions);
                        cardMenuViewModel.setArguments(cancellationOptionsSet, oneWayTrip.getMostRecentMatchIncludingSecondSeating(), oneWayTrip, true, cancelViewModel);
                        cardMenuViewModel.showCancelOrHelpMenu(blockViewModel, match);
                        areCancellationOptionsLoading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        areCancellationOptionsLoading = false;
                    }
                });
    }

    @OnClick(R.id.right_arrow)
    public void rightArrowClicked() {
        if (match.isDriver()) {
            int current = viewPager.getCurrentItem();
            viewPager.setCurrentItem(current + 1);
        } else {
            if (selectedIndex < displayWaypoints.size() - 1 && account != null) {
                updateMapWithNewPosition(selectedIndex + 1, displayWaypoints, account, match.getMode());
            }
        }
    }

    @OnClick(R.id.left_arrow)
    public void leftArrowClicked() {
        if (match.isDriver()) {
            int current = viewPager.getCurrentItem();
            if (current > 0) {
                viewPager.setCurrentItem(current - 1);
            }
        } else {
            if (selectedIndex > 0 && account != null) {
                updateMapWithNewPosition(selectedIndex - 1, displayWaypoints, account, match.getMode());
            }
        }
    }

    /**
     * Reports the raw Play Services result code together with a coarse status: 0 when available, 1
     * when the error can be resolved by the user, and 2 otherwise.
     */
    private HashMap<String,Object> getExtrasForScreenEvent() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int googlePlayServicesAvailability = googleApiAvailability.isGooglePlayServicesAvailable(this);

        int googlePlayServicesAvailabilityStatus = 2; // unavailable and not resolvable
        if (googlePlayServicesAvailability == com.google.android.gms.common.ConnectionResult.SUCCESS) {
            googlePlayServicesAvailabilityStatus = com.google.android.gms.common.ConnectionResult.SUCCESS;
        } else if (googleApiAvailability.isUserResolvableError(googlePlayServicesAvailability)) {
            googlePlayServicesAvailabilityStatus = 1; // resolvable error
        }

        HashMap<String, Object> extras = new HashMap<>();
        extras.put("play_services_availability_code", googlePlayServicesAvailability);
        extras.put("play_services_availability_status", googlePlayServicesAvailabilityStatus);

        return extras;
    }

    /**
     * Sends the itinerary screen event together with the Play Services availability extras.
     */
    public void sendAnalytics() {
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.ItineraryScreen, getExtrasForScreenEvent());
    }
}
