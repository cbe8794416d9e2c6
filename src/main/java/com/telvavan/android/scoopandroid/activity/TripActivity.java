/*
 * Hosts the signed-in trip screen: it sends a logged-out user to the intro screen, otherwise
 * inflates the layout and waits for the account before choosing what to show. The first successful
 * account result decides the route. The timeline appears when both work and home addresses exist,
 * and the address and shift collection screen appears otherwise. Scheduling or deep-link handling
 * may follow. Events from TripActivityViewModel reach private handle methods through LiveData
 * observers registered in setupViewModelAndListenForEvents, and the static invoke methods forward
 * to those same handlers. Fragments and views report back through the listener interfaces the
 * class implements. Back presses pass down a fixed chain of handlers before reaching the
 * framework.
 */
package com.telvavan.android.scoopandroid.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.activity.viewmodel.TripActivityViewModel;
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteOptionsFragment;
import com.telvavan.android.scoopandroid.backupcommute.fragment.BackupCommuteRedeemedFragment;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsBaseContentFragment;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.common.NotificationPermissionPrimingBottomSheetFragment;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.feedback.FeedbackFlowStarter;
import com.telvavan.android.scoopandroid.locationtracking.LocationTrackingUtil;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.repositories.AgreementRepository;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingExperienceHost;
import com.telvavan.android.scoopandroid.secondseating.SecondSeatingProspectClaimHandler;
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingDriverFragment;
import com.telvavan.android.scoopandroid.secondseating.fragment.SecondSeatingPassengerFragment;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingDriverViewModel;
import com.telvavan.android.scoopandroid.secondseating.viewmodels.SecondSeatingPassengerViewModel;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AddressAndShiftSelectionCompletionViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.detail.fragment.FullScreenTimelineDetailsFragment;
import com.telvavan.android.scoopandroid.timeline.detail.fragment.MatchedFullScreenTimelineDetailsFragment;
import com.telvavan.android.scoopandroid.timeline.detail.view.DidNotMatchDetailView;
import com.telvavan.android.scoopandroid.timeline.detail.view.SecondSeatingMissingDriverInfoView;
import com.telvavan.android.scoopandroid.timeline.fragment.TimelineFragment;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.DeepLinkParser;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.RequestCode;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SessionUtil;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenuViewModel;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabItemVisibilityInfo;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.TabType;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.BackEventResult;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.NotificationPermissionUtil;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import test.DevConsole;
import test.TestUtils;

/**
 * Acts as the callback target for the detail views, the bottom sheet container, the
 * matched-details content fragment, the address settings controller and the developer console, so
 * those components call straight into the methods below.
 */
public class TripActivity extends AppCompatActivity
        implements DevConsole.DevConsoleListener,
                DidNotMatchDetailView.DidNotMatchCellListener,
                SecondSeatingMissingDriverInfoView.SecondSeatingCellListener,
                FullScreenTimelineDetailsFragment.FullScreenTimelineDetailsListener,
                TripBottomSheetContainer.BottomSheetHost,
                MatchedDetailsBaseContentFragment.MatchedContentFragmentListener,
                SettingsAddressController.LoadingListener {
    /**
     * Extra key written by start and read by getIntentExtraIsFromLogin; a true value lets the
     * first account result offer the notification permission priming sheet.
     */
    private static final String IS_FROM_LOGIN = "IS_FROM_LOGIN";
    /**
     * Request code that onActivityResult checks to hide the keyboard after returning from the
     * share screen.
     */
    public static final int REQUEST_CODE_SHARE = 89;
    /**
     * These singletons and APIs are fetched in field initializers, which run before the
     * constructor body, so they are available from construction onward, even before onCreate.
     */
    private final AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    private final AccountsApi accountsApi =
            AccountShortcuts.accountsApi(Injector.appContainer);
    private final CardManager cardManager = ScoopProvider.Instance.cardManager();
    /**
     * Created with this activity as its host; onActivityResult offers every result to it first,
     * and a result it handles skips the rest of that method.
     */
    private final FeedbackFlowStarter feedbackFlowStarter = new FeedbackFlowStarter(this);

    /**
     * Built in onCreate and re-attached by displayTimelineFragment;
     * showAddressAndShiftStatusCollectionFragment calls resetToolbarInsets on it, so both routes
     * need onCreate to have run past the login check.
     */
    private BalanceActionBarView balanceActionBarView;
    /**
     * Obtained in setupViewModelAndListenForEvents; onResume refreshes it, and it is handed to
     * both second-seating fragments so they share the activity's balance state.
     */
    BalanceActionBarViewModel balanceActionBarViewModel;
    /**
     * Set first in onCreate because observeSettingsViewModel and handleSettingsAddressCompleted
     * observe and detach its completion LiveData.
     */
    private AddressAndShiftSelectionCompletionViewModel addressAndShiftSelectionCompletionViewModel;

    /**
     * Assigned only by showEmailVerificationDialog; its dismiss handler null-checks it because the
     * dialog may never have been created.
     */
    private Dialog verifyEmailDialog;
    /**
     * Assigned only in showCancelPendingRequestConfirmationDialog; both handlers that dismiss it
     * read it without a null check and are wired only as that dialog's callbacks.
     */
    private Dialog cancelRequestDialog;
    /**
     * Shared by both showProgressDialog overloads and dismissProgressDialog, so one call can
     * dismiss a dialog that either overload opened.
     */
    @Nullable private Dialog progressDialog;
    /**
     * Resolved in the constructor from the app container; handleSettingsAddressCompleted passes it
     * to the bottom menu update.
     */
    @NonNull private final AgreementRepository agreementRepository;

    /**
     * The bound views stay null until ButterKnife.bind runs after setContentView in onCreate; on
     * the logged-out path onCreate returns before that, so they are never bound.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;

    @BindView(R.id.container_fragment)
    FrameLayout mainContentContainer;

    @BindView(R.id.bottom_sheet_container)
    TripBottomSheetContainer bottomSheetContainer;

    @BindView(R.id.bottom_menu)
    BottomMenu bottomMenu;

    @BindView(R.id.dev_console)
    DevConsole developerConsole;

    /**
     * Activity-scoped view model whose LiveData events drive navigation; each listenFor method
     * attaches one handler to one of its streams.
     */
    TripActivityViewModel viewModel;

    /**
     * Intent extra holding a Screen value; showSchedule and showEditOneWayTrip write it for
     * FullScreenActivity, and handleAccountResult reads it from this activity's own launch intent.
     */
    public static final String SCREEN_KEY = "key";

    /**
     * An enum defining which view the TripActivity should show
     */
    public enum Screen {
        Timeline,
        Scheduling,
        EditRequest,
        PasswordReset,
        PostSignupOverlay
    }

    /**
     * Cached timeline fragment. displayTimelineFragment fills it from this field, then from the
     * fragment tagged "timeline", then from a new instance. onConsoleRequestsCardReload
     * dereferences it directly, so it assumes the timeline has already been displayed.
     */
    private TimelineFragment timelineFragment;

    /**
     * Latest account from the account LiveData, replaced on every successful result; showTimeline
     * does nothing while it is null, and deep links and itinerary lookups read it.
     */
    private Account account;

    /**
     * Convenience launcher that keeps the current task and marks the launch as not coming from
     * login.
     */
    public static void start(@NonNull Context context, @NonNull PerformanceTracker.TimelineTrigger trigger) {
        start(context, false, trigger, false);
    }

    public static void start(
            @NonNull Context context,
            boolean clearStack,
            @NonNull PerformanceTracker.TimelineTrigger timelineTrigger,
            boolean isFromLogin
    ) {
        // With clearStack the flags NEW_TASK and CLEAR_TASK make this activity the only one in a
        // fresh task. The trigger is stored under "timeline_trigger", and intentHasTimelineTrigger
        // and handleAccountResult read it back from that key.
        Intent intent = new Intent(context, TripActivity.class);
        if (clearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("timeline_trigger", timelineTrigger);
        bundle.putBoolean(IS_FROM_LOGIN, isFromLogin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public TripActivity() {
        // Resolving the repository in the constructor keeps the field final and non-null for the
        // whole lifetime of the instance.
        agreementRepository = Injector.appContainer.getGlobal().getRepository().getAgreementRepository();
    }

    @Override
    public void onSecondSeatingClosedBackupCommuteClicked(
            @NonNull TimelineCellManager cellManager,
            @NonNull OneWayTrip oneWayTrip
    ) {
        // Passes the cell manager and trip straight to the backup commute options sheet, the same
        // destination navigateToBackupCommuteOptionsView reaches from a presenter.
        BackupCommuteOptionsFragment.show(this, cellManager, oneWayTrip);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtained before anything else because the address completion observer depends on it once
        // the account arrives.
        addressAndShiftSelectionCompletionViewModel =
                new ViewModelProvider(this)
                        .get(AddressAndShiftSelectionCompletionViewModel.class);

        // Registered before the login check, so the observers exist even on the path that finishes
        // the activity at once.
        setupViewModelAndListenForEvents();

        // A logged-out user is sent to IntroActivity and this instance finishes before any layout
        // or account work happens.
        if (!accountManager.isLoggedIn()) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_trip);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, since it hands the bound container and bottom menu to
        // the bottom sheet container along with this activity as host.
        bottomSheetContainer.init(mainContentContainer, bottomMenu, this, this);
        bottomMenu.setDefaultVisibilityInfo(new TabItemVisibilityInfo(true));

        // Locks the drawer closed, so a swipe cannot open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        developerConsole.setDevConsoleListener(this);

        // The toolbar becomes the support action bar first, because later code calls
        // getSupportActionBar for elevation, the custom view flag and the up indicator.
        setSupportActionBar(toolbar);
        balanceActionBarView = new BalanceActionBarView(this);
        balanceActionBarView.setArgumentsAndAttachToActivity(
                this, BalanceActionBarView.LogoMode.DontUseLogo
        );

        // Lambdas may only capture effectively final locals, so a one-element array carries the
        // mutable first-call flag. The first Success flips it to false and does the routing, and
        // later emissions only refresh the account field.
        boolean[] isFirstAccountCall = new boolean[] {true};
        new ViewModelProvider(this, AccountShortcuts.accountViewModelFactory(Injector.INSTANCE))
                .get(AccountViewModel.class)
                .getAccount()
                .observe(this, accountResult -> handleAccountResult(isFirstAccountCall, accountResult));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result consumed by the feedback flow collapses the bottom sheet and shows the
        // timeline, and the return keeps the request-code checks below from also running.
        if (feedbackFlowStarter.handleActivityResult(requestCode, resultCode, data)) {
            bottomSheetContainer.collapseBottomSheetIfPossible();
            showTimeline(PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
            return;
        }

        if (requestCode == REQUEST_CODE_SHARE) {
            // Hide the keyboard shortly after returning from the share screen.
            if (getCurrentFocus() != null) {
                // The 100 ms delay posts the keyboard hide to run after the returning screen has
                // settled focus; with no focused view nothing is scheduled.
                getCurrentFocus()
                .postDelayed(() -> ViewUtils.hideKeyboard(this), 100);
            }
        }

        // 113 is the code handleShowFeedback passes to startFeedbackFlow. SCHEDULE_FROM_TIMELINE is
        // the code used by both showSchedule overloads.
        if (requestCode == 113) {
            showTimeline(PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
        } else if (requestCode == RequestCode.ENTER_REFERRAL) {
            // Returning from referral entry reloads the bottom sheet content instead of re-showing
            // the timeline.
            bottomSheetContainer.refreshContent();
        } else if (requestCode == RequestCode.SCHEDULE_FROM_TIMELINE) {
            showTimeline(PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls, such as the launch routing in
        // handleAccountResult, see the newest intent.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the balance, invalidates the cached carpool credits and marks the
        // COMMUTE tab selected by its ordinal position.
        balanceActionBarViewModel.refreshBalance();
        accountManager.invalidateCarpoolCredits();
        BottomMenuViewModel.INSTANCE.updateSelectedTab(TabType.COMMUTE.ordinal(), false);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally saves no state.
    }

    public boolean intentHasTimelineTrigger(@NonNull Intent timelineIntent) {
        // A missing extras bundle or a missing key both return false, since instanceof is false
        // for null.
        return timelineIntent.getExtras() != null
                && timelineIntent.getExtras().getParcelable("timeline_trigger") instanceof PerformanceTracker.TimelineTrigger;
    }

    private boolean getIntentExtraIsFromLogin(@NonNull Intent timelineIntent) {
        // Defaults to false when the extras or the key are absent.
        return timelineIntent.getExtras() != null
                && timelineIntent.getExtras().getBoolean(IS_FROM_LOGIN, false);
    }

    /**
     * Resolves the deep-link action. A null action and the timeline action do nothing, because the
     * caller has already shown the timeline. The referral action opens sharing with the current
     * account. Any other action first loads the account settings to decide which card set to
     * refresh, and a settings error leaves the screen unchanged.
     */
    private void handleDeepLink(Uri uri) {
        String action = DeepLinkParser.getAction(uri);
        if (action == null) {
            return;
        }
        if (action.equals(getString(R.string.deep_link_timeline))) {
            // No-op
        } else if (action.equals(getString(R.string.deep_link_referral))) {
            SCIntent.goToShare(this, account);
        } else {
            // Otherwise we need to get the scoop mode from the account settings and continue
            // refreshing the cards
            accountManager.getAccountSettings().subscribe(new DisposableSingleObserver<AccountSettings>() {
                @Override
                public void onSuccess(AccountSettings accountSettings) {
                    // Only the Enabled and Disabled statuses lead anywhere; each sets the card
                    // manager mode before refreshing the matching card list.
                    switch (accountSettings.getShiftWorkingStatus()) {
                        case Enabled:
                            // Refresh the shift working cards and continue with deep linking
                            cardManager.setScoopMode(CardManager.ScoopMode.ShiftWorking);
                            refreshShiftWorkingCardsAndHandleDeepLink(action, uri);
                            break;
                        case Disabled:
                            cardManager.setScoopMode(CardManager.ScoopMode.Classic);
                            refreshFlatCardsAndHandleDeepLink(action, uri);
                            break;
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    private void refreshShiftWorkingCardsAndHandleDeepLink(String action, Uri uri) {
        // Refreshes the shift working cards in the background, then routes the deep link; a failed
        // refresh shows the card-loading toast.
        cardManager.refreshShiftWorkingCards(ApiUtils.RequestVisibility.Background).subscribe(new DisposableSingleObserver<List<ShiftWorkingCard>>() {
            @Override
            public void onSuccess(List<ShiftWorkingCard> shiftWorkingCardList) {
                // The refresh completes asynchronously, so the activity may already be gone;
                // navigating then is skipped.
                if (!LifecycleUtils.isAlive(TripActivity.this)) {
                    return;
                }
                // The itinerary action is matched with contains while active uses equals, so any
                // action string that includes the itinerary action qualifies; shift working cards
                // go to the timeline rather than a specific trip.
                if (action.contains(getString(R.string.deep_link_itinerary))) {
                    // For ShiftWorking Card, simply go to the timeline
                    showTimeline(PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);

                } else if (action.equals(getString(R.string.deep_link_active))) {
                    // Go to the next matched trip, if there is one
                    if (cardManager.getNextMatchedOneWayTrip(account) != null) {
                        goToItinerary(cardManager.getNextMatchedOneWayTrip(account));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Dialogs.toast(getString(R.string.tr_activity_error_loading_cards));
            }
        });
    }

    private void refreshFlatCardsAndHandleDeepLink(String action, Uri uri) {
        // Same flow as the shift working variant, except that an itinerary action opens the trip
        // named in the link instead of the timeline.
        cardManager.refreshFlatCards(ApiUtils.RequestVisibility.Background).subscribe(new DisposableSingleObserver<List<FlatCard>>() {
            @Override
            public void onSuccess(List<FlatCard> flatCardList) {
                if (!LifecycleUtils.isAlive(TripActivity.this)) {
                    return;
                }
                // If action is "itinerary," then grab the ID from the query parameter, find the corresponding trip, and go to its itinerary view
                if (action.contains(getString(R.string.deep_link_itinerary))) {
                    // The timeSlotGroupID query parameter picks the trip. The itinerary opens only
                    // if that trip exists, has at least one match and has a request, and otherwise
                    // nothing happens.
                    String timeslotIdFromUri = uri.getQueryParameter("timeSlotGroupID");
                    OneWayTrip deepLinkOneWayTrip =
                            cardManager.getOneWayTripForTimeslotGroupId(timeslotIdFromUri);
                    if (deepLinkOneWayTrip != null &&
                            deepLinkOneWayTrip.getMatches().size() > 0 &&
                            deepLinkOneWayTrip.getRequest() != null) {
                        // Then we'll show the itinerary for this trip
                        goToItinerary(deepLinkOneWayTrip);
                    }
                } else if (action.equals(getString(R.string.deep_link_active))) {
                    // Go to the next matched trip, if there is one
                    if (cardManager.getNextMatchedOneWayTrip(account) != null) {
                        goToItinerary(cardManager.getNextMatchedOneWayTrip(account));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Dialogs.toast(getString(R.string.tr_activity_error_loading_cards));
            }
        });
    }

    /**
     * Opens the itinerary for a trip, or asks for location permission first. A null trip is only
     * logged. While the activity is alive and fine location is not granted, the request code is
     * chosen by whether the most recent match (second seating included) is the driver's, and the
     * itinerary is not opened in that call. When the activity is not alive the permission check is
     * skipped and the itinerary activity starts directly.
     */
    public void goToItinerary(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            ScoopLog.logError("OneWayTrip is null when trying to visit itinerary.");
            return;
        }
        if (LifecycleUtils.isAlive(this) && !LocationTrackingUtil.isLocationPermissionGranted(this)) {
            ScoopLog.logInfo("Location services not enabled on matched cell click");
            // Without a match there is no driver or rider role to pick a request code from, so the
            // method stops after logging.
            if (oneWayTrip.getMostRecentMatchIncludingSecondSeating() == null) {
                ScoopLog.logError("Match is null when trying to visit itinerary.");
                return;
            }
            // 211: driver location permission, 111: rider location permission
            int permissionRequestCode =
                    oneWayTrip.getMostRecentMatchIncludingSecondSeating().isDriver()
                            ? RequestCode.REQUEST_LOCATION_DRIVER
                            : RequestCode.REQUEST_LOCATION_RIDER;
            ActivityCompat.requestPermissions(
                    this,
                    new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                    permissionRequestCode
            );
        } else {
            TripItineraryActivity.start(this, oneWayTrip);
        }
    }

    @Override
    public void onCompleteTripClicked(@NonNull OneWayTrip oneWayTrip) {
        // Trip completion starts feedback with both the intro screen and the user-requested flag
        // set.
        feedbackFlowStarter.startFeedbackFlow(oneWayTrip, true, true);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, which the platform delivers when the request is interrupted,
        // counts as denied here.
        boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        int dialogText =
                permissionGranted
                        ? R.string.request_location_permission_itinerary_accepted
                        : R.string.request_location_permission_itinerary_denied;

        // Only the two location request codes send analytics and show the toast; any other code
        // returns before the toast. Example: a rider request with results {PERMISSION_GRANTED}
        // sends enableLocationRider and toasts the accepted text.
        switch (requestCode) {
            case RequestCode.REQUEST_LOCATION_RIDER:
                if (permissionGranted) {
                    ScoopAnalytics.getInstance()
                                  .sendTrackEvent(
                                          TrackEvent.scheduleAction.buttonPress.enableLocationRider(
                                                  BottomSheetEventTrackingHandler.getInstance()
                                                                                 .getSource()
                                          )
                                  );
                } else {
                    ScoopAnalytics.getInstance()
                                  .sendTrackEvent(
                                          TrackEvent.scheduleAction.buttonPress.notNowLocationRider(
                                                  BottomSheetEventTrackingHandler.getInstance()
                                                                                 .getSource()
                                          )
                                  );
                }
                break;
            case RequestCode.REQUEST_LOCATION_DRIVER:
                if (permissionGranted) {
                    ScoopAnalytics.getInstance()
                                  .sendTrackEvent(
                                          TrackEvent.scheduleAction.buttonPress.enableLocationDriver(
                                                  BottomSheetEventTrackingHandler.getInstance()
                                                                                 .getSource()
                                          )
                                  );
                } else {
                    ScoopAnalytics.getInstance()
                                  .sendTrackEvent(
                                          TrackEvent.scheduleAction.buttonPress.notNowLocationDriver(
                                                  BottomSheetEventTrackingHandler.getInstance()
                                                                                 .getSource()
                                          )
                                  );
                }
                break;
            default:
                return;
        }

        Dialogs.toast(getString(dialogText));
    }

    @Override
    public void viewCancellationDetailsClicked(OneWayTrip oneWayTrip) {
        // Forwards to the same cancellation screen the view model's cancellation event opens.
        showCancellationDetails(oneWayTrip);
    }

    /**
     * Passed to Dialogs.verifyEmailDialog to select which email verification dialog variant is
     * shown.
     */
    public enum EmailVerificationDialogType {
        TRIP_REQUEST,
        SHORT_LIST
    }

    @SuppressLint("CommitTransaction")
    @Override
    @NonNull
    public FragmentTransaction beginNewFragmentTransaction() {
        // Returns an uncommitted transaction; the caller must commit it, which is why the
        // CommitTransaction lint check is suppressed.
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    public void setBottomSheetAndMenuHidden(boolean hidden) {
        // Shared with navigateToFullScreenFragment, which hides the sheet and menu before every
        // full-screen navigation.
        bottomSheetContainer.setBottomSheetAndMenuHidden(hidden);
    }

    @Override
    public void showAddressDeletedToast() {
        Dialogs.checkmarkScoopToast(
                this, getResources().getString(R.string.st_address_view_address_deleted));
    }

    @Override
    public void bottomSheetVisibilityChanged() {
        // Forwards only while the timeline fragment is attached, so a cached but detached fragment
        // is not touched.
        if (timelineFragment != null && timelineFragment.isAdded()) {
            timelineFragment.bottomSheetVisibilityChanged();
        }
    }

    @Override
    public void onReviewAnalyticsEventLog() {
        // Shows the analytics event log
        TestUtils.DebugFragmentUtils.addAnalyticsLogFragment(this, this);
    }

    // DevConsoleListener methods

    @Override
    public void onConsoleRequestsCardReload() {
        // The refresh is requested before the fragment and card manager are cleared; this
        // dereferences timelineFragment, so the timeline must have been displayed.
        timelineFragment.refreshTimelineModels(ApiUtils.RequestVisibility.UserFacing);
        timelineFragment.clear();
        cardManager.clear();
    }

    @Override
    public void onConsoleChangedEndpoints() {
        // Changing endpoints ends the session through SessionUtil.logout with the current account
        // manager and accounts API.
        SessionUtil.logout(this, accountManager, accountsApi, null);
    }

    private void handleActionBarElevationChanged(Boolean isActionBarElevated) {
        // A null value, or no action bar yet, leaves the elevation as it is.
        if (getSupportActionBar() == null || isActionBarElevated == null) {
            return;
        }

        // True uses the action_bar_elevation dimension in pixels, and false removes the elevation
        // by setting 0.
        float elevation =
                isActionBarElevated
                        ? getResources()
                        .getDimensionPixelOffset(R.dimen.action_bar_elevation)
                        : 0;

        getSupportActionBar().setElevation(elevation);
    }
    /**
     * Null presenters are ignored. After navigating, the handler tells the view model that the
     * navigation event was handled.
     */
    private void handleNavigateToBackupCommuteOptionsView(TimelineEntryPresenter presenter) {
        if (presenter == null) {
            return;
        }

        navigateToBackupCommuteOptionsView(presenter);
        viewModel.setNavigateToBackupCommuteOptionsViewHandled();
    }
    private void handleNavigateToBackupRedeemedView(TimelineEntryPresenter presenter) {
        if (presenter == null) {
            return;
        }

        navigateToToBackupRedeemedView(presenter);
        viewModel.setNavigateToBackupRedeemedViewHandled();
    }
    /**
     * Static because it needs no activity state, which is also why invokeSendTrackEvent takes no
     * activity.
     */
    private static void handleSendTrackEvent(TrackEvent event) {
        if (event == null) {
            return;
        }
        ScoopAnalytics.getInstance().sendTrackEvent(event);
    }
    /**
     * The presenter only gates the navigation; a fresh matched details fragment is pushed without
     * it, on the back stack.
     */
    private void handleShowMatchedDetailView(TimelineEntryPresenter timelineEntryPresenter) {
        if (timelineEntryPresenter == null) {
            return;
        }

        navigateToFullScreenFragment(new MatchedFullScreenTimelineDetailsFragment(), true);
    }

    /**
     * A null Consumable or a null consumed value does nothing; true shows the shared progress
     * dialog and false dismisses it.
     */
    private void handleShowProgressDialog(Consumable<Boolean> showProgress) {
        if (showProgress == null) {
            return;
        }

        // Consuming the value here reads it through the Consumable's one-time accessor before
        // acting on it.
        Boolean showProgressBoolean = showProgress.getValueAndConsume();

        if (showProgressBoolean == null) {
            return;
        }

        if (showProgressBoolean) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }
    /**
     * Null cards are ignored; otherwise this opens the scheduling screen for that card with
     * SCHEDULE_FROM_TIMELINE as the request code.
     */
    private void handleShowScheduleForShiftWorkingCard(ShiftWorkingCard shiftWorkingCard) {
        if (shiftWorkingCard == null) {
            return;
        }

        showSchedule(shiftWorkingCard);
    }
    /**
     * Null trips are ignored; otherwise this opens the scheduling screen for that trip with
     * SCHEDULE_FROM_TIMELINE as the request code.
     */
    private void handleShowScheduleForOneWayTrip(OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            return;
        }

        showSchedule(oneWayTrip);
    }
    /**
     * Requires the trip; the account is forwarded as given to the second-seating flow, which
     * decides between passenger and driver.
     */
    private void handleShowSecondSeatingForVerifiedAccount(
            TripActivityViewModel.OneWayTripAndAccount oneWayTripAndAccount
    ) {
        if (oneWayTripAndAccount == null || oneWayTripAndAccount.getOneWayTrip() == null) {
            return;
        }

        showSecondSeatingForVerifiedAccount(
                oneWayTripAndAccount.getOneWayTrip(),
                oneWayTripAndAccount.getAccount()
        );
    }
    /**
     * Null trips are ignored; otherwise this opens CancellationDetailActivity.
     */
    private void handleShowCancellationDetails(OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            return;
        }

        showCancellationDetails(oneWayTrip);
    }
    /**
     * Unpacks the view model's feedback request into the intro and user-requested flags.
     */
    private void handleShowFeedback(TripActivityViewModel.FeedbackInformation feedbackInformation) {
        if (feedbackInformation == null) {
            return;
        }

        startFeedbackFlow(
                feedbackInformation.getOneWayTrip(),
                feedbackInformation.isShowIntroScreen(),
                feedbackInformation.isUserRequested(),
                113
        );
    }
    /**
     * The full-screen details are shown only when the cell model can build a detail view for this
     * context; that view is only tested for null, and the fragment is created without it.
     */
    private void handleShowTimelineDetailView(
            TripActivityViewModel.TimelineEntryPresenterAndAccount timelineEntryPresenterAndAccount
    ) {
        if (
                timelineEntryPresenterAndAccount == null
                        || timelineEntryPresenterAndAccount.getTimelineEntryPresenter()
                                                           .getTimelineCellModel()
                                                           .getDetailView(this) == null
        ) {
            return;
        }

        navigateToFullScreenFragment(new FullScreenTimelineDetailsFragment(), true);
    }
    /**
     * Null URLs are ignored; otherwise the URL is opened through SCIntent.
     */
    private void handleVisitUrl(String url) {
        if (url == null) {
            return;
        }

        SCIntent.goToUrl(this, url);
    }

    // Entry points for TripActivityObserver, TripActivityListener, DispatchObserver and
    // GlobalConsumableObserver; each forwards to the handler of the same name.
    public static void invokeActionBarElevationChanged(TripActivity activity, Boolean isActionBarElevated) {
        activity.handleActionBarElevationChanged(isActionBarElevated);
    }

    public static void invokeShowSecondSeatingForVerifiedAccount(
            TripActivity activity,
            TripActivityViewModel.OneWayTripAndAccount oneWayTripAndAccount
    ) {
        activity.handleShowSecondSeatingForVerifiedAccount(oneWayTripAndAccount);
    }

    /**
     * The raw Consumable parameter is passed to a method expecting Consumable<Boolean> by
     * unchecked conversion, so the element type is not checked here.
     */
    public static void invokeShowProgressDialog(TripActivity activity, Consumable showProgress) {
        activity.handleShowProgressDialog(showProgress);
    }

    public static void invokeShowMatchedDetailView(TripActivity activity, TimelineEntryPresenter presenter) {
        activity.handleShowMatchedDetailView(presenter);
    }

    public static void invokeShowScheduleForShiftWorkingCard(TripActivity activity, ShiftWorkingCard shiftWorkingCard) {
        activity.handleShowScheduleForShiftWorkingCard(shiftWorkingCard);
    }

    public static void invokeNavigateToBackupCommuteOptionsView(TripActivity activity, TimelineEntryPresenter presenter) {
        activity.handleNavigateToBackupCommuteOptionsView(presenter);
    }

    public static void invokeShowFeedback(
            TripActivity activity,
            TripActivityViewModel.FeedbackInformation feedbackInformation
    ) {
        activity.handleShowFeedback(feedbackInformation);
    }

    public static void invokeNavigateToBackupRedeemedView(TripActivity activity, TimelineEntryPresenter presenter) {
        activity.handleNavigateToBackupRedeemedView(presenter);
    }

    public static void invokeShowScheduleForOneWayTrip(TripActivity activity, OneWayTrip oneWayTrip) {
        activity.handleShowScheduleForOneWayTrip(oneWayTrip);
    }

    public static void invokeVisitUrl(TripActivity activity, String url) {
        activity.handleVisitUrl(url);
    }

    public static void invokeShowTimelineDetailView(
            TripActivity activity,
            TripActivityViewModel.TimelineEntryPresenterAndAccount timelineEntryPresenterAndAccount
    ) {
        activity.handleShowTimelineDetailView(timelineEntryPresenterAndAccount);
    }

    /**
     * Same raw-type forwarding as the progress entry point, into a handler that expects
     * Consumable<Throwable>.
     */
    public static void invokeSecondSeatingAccountError(TripActivity activity, Consumable errorConsumable) {
        activity.handleSecondSeatingAccountError(errorConsumable);
    }

    public static void invokeShowCancellationDetails(TripActivity activity, OneWayTrip oneWayTrip) {
        activity.handleShowCancellationDetails(oneWayTrip);
    }

    public static void invokeDismissCancelRequestDialog(TripActivity activity, Object data) {
        activity.handleDismissCancelRequestDialog(data);
    }

    public static void invokeDismissEmailVerificationDialog(TripActivity activity, Object data) {
        activity.handleDismissEmailVerificationDialog(data);
    }

    public static void invokeSendTrackEvent(TrackEvent event) {
        handleSendTrackEvent(event);
    }

    /**
     * The caller must pass the same array on every emission, or the first-call routing would
     * repeat.
     */
    public static void invokeAccountResult(
            TripActivity activity,
            boolean[] isFirstAccountCall,
            ResultOf accountResultOf
    ) {
        activity.handleAccountResult(isFirstAccountCall, accountResultOf);
    }

    public static void invokeSettingsAddressCompleted(
            TripActivity activity,
            @Nullable PerformanceTracker.TimelineTrigger timelineTrigger,
            Consumable completedConsumable
    ) {
        activity.handleSettingsAddressCompleted(timelineTrigger, completedConsumable);
    }
    /**
     * Runs when the address and shift collection reports completion. False or an already consumed
     * null does nothing. True detaches every observer this activity holds on that LiveData, so the
     * timeline is not re-shown, then shows the timeline with the original trigger and asks the
     * bottom menu to fetch updates. The Consumable itself is read without a null check.
     */
    private void handleSettingsAddressCompleted(
            @Nullable PerformanceTracker.TimelineTrigger timelineTrigger,
            Consumable<Boolean> completedConsumable
    ) {
        Boolean completed = completedConsumable.getValueAndConsume();

        if (completed == null) {
            return;
        }

        if (completed) {
            // Observers are removed before showTimeline; with the addresses now present,
            // showTimeline takes the timeline branch instead of re-opening the collection screen.
            addressAndShiftSelectionCompletionViewModel
                    .getAddressAndShiftSelectionCompleted()
                    .removeObservers(this);

            showTimeline(timelineTrigger);

            BottomMenuViewModel.INSTANCE.fetchUpdatesIfNecessary(
                    AccountManager.Instance,
                    Injector.appContainer
                            .getGlobal()
                            .getRepository()
                            .getAccountRepository(),
                    agreementRepository
            );
        }
    }
    /**
     * Handles one account emission. A Failure goes to the shared account error handler. A Success
     * stores the account, and only on the first Success does the launch routing run. Other
     * ResultOf cases change nothing.
     */
    private void handleAccountResult(
            boolean[] isFirstAccountCall,
            ResultOf accountResultOf
    ) {
        if (accountResultOf instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(
                    this, (Throwable) ((ResultOf.Failure) accountResultOf).getError(), true
            );
            return;
        }

        if (accountResultOf instanceof ResultOf.Success) {
            account = (Account) ((ResultOf.Success) accountResultOf).getResult();
            boolean firstCall = isFirstAccountCall[0];

            if (firstCall) {
                isFirstAccountCall[0] = false;

                // Routing reads the intent that started the activity, or the newest one set by
                // onNewIntent.
                Intent timelineIntent = getIntent();

                if (timelineIntent != null && intentHasTimelineTrigger(timelineIntent)) {
                    PerformanceTracker.TimelineTrigger timelineTrigger =
                            timelineIntent.getParcelableExtra("timeline_trigger");

                    showTimeline(timelineTrigger);
                } else {
                    // A null trigger is accepted by showTimeline and reaches the timeline fragment
                    // unchanged.
                    showTimeline(null);
                }

                // The priming sheet is shown only for launches flagged as coming from login while
                // notification permission is still missing.
                if (
                        timelineIntent != null
                                && getIntentExtraIsFromLogin(timelineIntent)
                                && !NotificationPermissionUtil.isNotificationPermissionGranted(this)
                ) {
                    NotificationPermissionPrimingBottomSheetFragment permissionPrimingBottomSheetFragment =
                            NotificationPermissionPrimingBottomSheetFragment.newInstance();
                    permissionPrimingBottomSheetFragment
                            .show(getSupportFragmentManager(), null);
                }

                if (timelineIntent != null) {
                    Screen originalActivityGoal = (Screen) getIntent().getSerializableExtra(SCREEN_KEY);
                    // Null and empty lists both count as having no cards. Example: no flat cards
                    // and two shift working cards make hasAnyCards true.
                    boolean hasFlatCards = cardManager.getFlatCards() != null && cardManager.getFlatCards().size() > 0;
                    boolean hasShiftWorkingCards = cardManager.getShiftWorkingCards() != null && cardManager.getShiftWorkingCards().size() > 0;
                    boolean hasAnyCards = hasFlatCards || hasShiftWorkingCards;

                    // Scheduling with cards opens the next schedulable entry and skips any deep
                    // link. Scheduling without cards, or any other goal, falls through to the deep
                    // link when the intent has data.
                    if (originalActivityGoal == Screen.Scheduling && hasAnyCards) {
                        goToScheduleNextAvailable();
                    } else if (timelineIntent.getData() != null) {
                        handleDeepLink(timelineIntent.getData());
                    }
                }
            }
        }
    }

    /**
     * Chooses between the timeline and address collection for the current account. It does nothing
     * until an account has arrived. Both a work and a home address are needed for the timeline; a
     * missing one routes to the collection screen with the same trigger.
     */
    @Override
    public void showTimeline(@Nullable PerformanceTracker.TimelineTrigger timelineTrigger) {
        if (account == null) {
            return;
        }

        boolean hasAddressesAndShift =
                account != null && account.getWorkAddress() != null && account.getHomeAddress() != null;

        if (hasAddressesAndShift) {
            displayTimelineFragment(timelineTrigger);
        } else {
            showAddressAndShiftStatusCollectionFragment(timelineTrigger);
        }
    }

    /**
     * The result comes back with code SCHEDULE_FROM_TIMELINE, and onActivityResult then shows the
     * timeline again.
     */
    public void showSchedule(@NonNull OneWayTrip oneWayTrip) {
        // FullScreenActivity receives the Scheduling screen, a from-timeline flag and the trip
        // under "oneWayTrip"; the shift working overload differs only in the "shiftWorkingCard"
        // extra.
        Intent intent = new Intent(this, FullScreenActivity.class);
        intent.putExtra(SCREEN_KEY, Screen.Scheduling);
        intent.putExtra("from_timeline_view", true);
        intent.putExtra("oneWayTrip", oneWayTrip);
        startActivityForResult(intent, RequestCode.SCHEDULE_FROM_TIMELINE);
    }

    /**
     * Same flow as the trip overload, carrying the card under "shiftWorkingCard"; the result again
     * returns with SCHEDULE_FROM_TIMELINE.
     */
    public void showSchedule(@NonNull ShiftWorkingCard shiftWorkingCard) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        intent.putExtra(SCREEN_KEY, Screen.Scheduling);
        intent.putExtra("from_timeline_view", true);
        intent.putExtra("shiftWorkingCard", shiftWorkingCard);
        startActivityForResult(intent, RequestCode.SCHEDULE_FROM_TIMELINE);
    }

    /**
     * Sets up the address and shift collection screen. It pads the container bottom by
     * mega_margin, resets the toolbar insets, turns off the custom action bar view and sets a back
     * indicator. The completion observer is registered before the fragment replaces the container.
     * The fragment is not added to the back stack and becomes the primary navigation fragment.
     */
    private void showAddressAndShiftStatusCollectionFragment(
            @Nullable PerformanceTracker.TimelineTrigger timelineTrigger
    ) {
        int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.mega_margin);
        mainContentContainer.setPadding(0, 0, 0, bottomMargin);
        balanceActionBarView.resetToolbarInsets();
        // getSupportActionBar is dereferenced directly, which relies on setSupportActionBar having
        // run in onCreate.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_android_24);

        observeSettingsViewModel(timelineTrigger);
        AddressAndShiftStatusCollectionFragment fragment = AddressAndShiftStatusCollectionFragment.getInstance(AddressCollectionViewLocation.TIMELINE);
        getSupportFragmentManager()
                .beginTransaction()
                .setPrimaryNavigationFragment(fragment)
                .replace(R.id.container_fragment, fragment, null)
                .commit();
    }

    /**
     * Re-attaching the balance view undoes the action bar changes made for the address collection
     * screen.
     */
    private void displayTimelineFragment(@Nullable PerformanceTracker.TimelineTrigger triggerSource) {
        balanceActionBarView.setArgumentsAndAttachToActivity(
                this, BalanceActionBarView.LogoMode.DontUseLogo
        );

        // Reuses the cached fragment, then one found by the "timeline" tag; the trigger is used
        // only when a new instance has to be created.
        if (timelineFragment == null) {
            timelineFragment = (TimelineFragment) getSupportFragmentManager().findFragmentByTag("timeline");
        }

        if (timelineFragment == null) {
            timelineFragment = TimelineFragment.newInstance(triggerSource);
        }

        // The listener is set on every call, so a fragment found by tag also routes taps back to
        // this activity.
        timelineFragment.setTimelineListener(overviewItemNavigation());

        // commitAllowingStateLoss lets this run from asynchronous callbacks even after state has
        // been saved, without the IllegalStateException that commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, timelineFragment, "timeline")
                                                .commitAllowingStateLoss();
    }

    /**
     * Each call adds another observer to the same LiveData; handleSettingsAddressCompleted removes
     * all of them once completion is true.
     */
    private void observeSettingsViewModel(@Nullable PerformanceTracker.TimelineTrigger timelineTrigger) {
        addressAndShiftSelectionCompletionViewModel
                .getAddressAndShiftSelectionCompleted()
                .observe(this, completed -> handleSettingsAddressCompleted(timelineTrigger, completed));
    }

    private TimelineFragment.TimelineListener overviewItemNavigation() {
        return new TimelineFragment.TimelineListener() {
            @Override
            public void onOverviewItemButtonClicked(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
                // A tap is first offered to the bottom sheet; only when it does not expand the
                // entry is the tap passed to the view model with the current account.
                if (bottomSheetContainer.expandTimelineEntryInBottomSheet(timelineEntryPresenter)) {
                    return;
                }
                viewModel.onTimelineEntryTapped(timelineEntryPresenter, account);
            }

            @Override
            public boolean isEntryShowingInBottomSheet(@NonNull TimelineEntryPresenter cell) {
                return bottomSheetContainer.isEntryShowingInBottomSheet(cell);
            }

            @Override
            public void onBackupCommuteBannerClicked(@NonNull TimelineEntryPresenter presenter) {
                viewModel.onBackupCommuteBannerTapped(presenter);
            }

            @Override
            public void onBackupRedeemedBannerClicked(@NonNull TimelineEntryPresenter presenter) {
                viewModel.onBackupCommuteRedeemedTapped(presenter);
            }
        };
    }

    private void setupViewModelAndListenForEvents() {
        // Both view models are fetched before any listener is attached, since the listeners
        // observe their LiveData fields.
        viewModel = new ViewModelProvider(this).get(TripActivityViewModel.class);
        balanceActionBarViewModel = new ViewModelProvider(this).get(BalanceActionBarViewModel.class);

        listenForShowingFullScreenTimelineDetailView();
        listenForNavigateToBackupCommuteOptionsView();
        listenForNavigateToBackupRedeemedView();
        listenForShowMatchedDetailView();
        listenForShowingScheduleForOneWayTrip();
        listenForShowScheduleForShiftWorkingCard();
        listenForShowingFeedback();
        listenForShowingCancellationDetails();
        listenForVisitUrl();
        listenForShowProgressDialog();
        listenForShowSecondSeatingForVerifiedAccount();
        listenForSendTrackEvent();
        listenForActionBarElevationChanges();
    }

    private void listenForActionBarElevationChanges() {
        // Observed with this activity as lifecycle owner, so updates arrive only while it is at
        // least started.
        balanceActionBarViewModel.getIsActionBarElevated().observe(
            this, this::handleActionBarElevationChanged
        );
    }

    private void listenForSendTrackEvent() {
        // The static method reference works because handleSendTrackEvent uses no instance state.
        viewModel.getSendTrackEvent().observe(this, TripActivity::handleSendTrackEvent);
    }

    private void listenForShowSecondSeatingForVerifiedAccount() {
        viewModel.getShowSecondSeatingForVerifiedAccount()
                 .observe(this, this::handleShowSecondSeatingForVerifiedAccount);
    }

    private void listenForShowProgressDialog() {
        viewModel.getShowProgressDialog().observe(this, this::handleShowProgressDialog);
    }

    private void listenForVisitUrl() {
        viewModel.getGoToUrl().observe(this, this::handleVisitUrl);
    }

    private void listenForShowingCancellationDetails() {
        viewModel.getShowCancellationDetails().observe(this,
                this::handleShowCancellationDetails);
    }

    private void listenForShowingFeedback() {
        viewModel.getShowFeedback().observe(this, this::handleShowFeedback);
    }

    private void listenForShowingScheduleForOneWayTrip() {
        viewModel.getShowScheduleForOneWayTrip()
                .observe(this, this::handleShowScheduleForOneWayTrip);
    }

    private void listenForShowScheduleForShiftWorkingCard() {
        viewModel.getShowScheduleForShiftWorkingCard()
                .observe(this, this::handleShowScheduleForShiftWorkingCard);
    }

    private void listenForShowMatchedDetailView() {
        viewModel.getShowMatchedDetailView()
                .observe(this, this::handleShowMatchedDetailView);
    }

    private void listenForNavigateToBackupRedeemedView() {
        viewModel.getNavigateToBackupRedeemedView()
                .observe(this, this::handleNavigateToBackupRedeemedView);
    }

    private void listenForNavigateToBackupCommuteOptionsView() {
        viewModel.getNavigateToBackupCommuteOptionsView()
                .observe(this, this::handleNavigateToBackupCommuteOptionsView);
    }

    private void listenForShowingFullScreenTimelineDetailView() {
        viewModel.getShowTimelineDetailView().observe(this, this::handleShowTimelineDetailView);
    }

    private void navigateToBackupCommuteOptionsView(@NonNull TimelineEntryPresenter presenter) {
        // Opens the options sheet from the presenter's cell model and trip.
        BackupCommuteOptionsFragment
                .show(this, presenter.getTimelineCellModel(), presenter.getOneWayTrip());
    }

    private void navigateToFullScreenFragment(
            @NonNull Fragment fragment,
            boolean addToBackStack
    ) {
        // Every full-screen navigation hides the bottom sheet and menu first.
        setBottomSheetAndMenuHidden(true);

        // The tag is the fragment's simple class name, which is how onBackPressed later finds
        // "SecondSeatingPassengerFragment" and "SecondSeatingDriverFragment" by tag.
        SupportFragmentUtils.replaceFragment(
                getSupportFragmentManager(),
                R.id.container_fragment,
                fragment,
                fragment.getClass().getSimpleName(),
                addToBackStack,
                SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL
        );
    }

    private void navigateToToBackupRedeemedView(@NonNull TimelineEntryPresenter presenter) {
        // Kotlin companion access to the redeemed fragment's show method, with the same cell model
        // and trip arguments as the options view.
        BackupCommuteRedeemedFragment
                .Companion.show(this, presenter.getTimelineCellModel(), presenter.getOneWayTrip());
    }

    @Override
    public void viewDriverSetupClicked() {
        // Opens AccountActivity on its driver setup fragment.
        startActivity(
                AccountActivity.createIntent(this, AccountActivity.FragmentType.DriverSetupFragment)
        );
    }

    @Override
    public void whatIsShortlistClicked() {
        // Both URLs come from SystemInfoManager rather than from this class.
        SCIntent.goToUrl(this, SystemInfoManager.getSecondSeatingInfoUrl());
    }

    @Override
    public void onDidNotMatchScheduleButtonTapped() {
        // Shares the mode-based selection used for Scheduling launches.
        goToScheduleNextAvailable();
    }

    @Override
    public void onDidNotMatchLearnMoreButtonTapped() {
        SCIntent.goToUrl(this, SystemInfoManager.getHowWeMatchUrl());
    }

    @Override
    public void editTripRequest(OneWayTrip oneWayTrip) {
        // A null trip is dropped in goToEditOneWayTrip before any screen opens.
        goToEditOneWayTrip(oneWayTrip);
    }

    @Override
    public void startFeedbackFlow(
            OneWayTrip oneWayTrip,
            boolean showIntroScreen,
            boolean userRequested,
            int requestCode
    ) {
        // Delegates to the feedback starter with the given intro and user-requested flags.
        feedbackFlowStarter.startFeedbackFlow(oneWayTrip, showIntroScreen, userRequested);
    }

    private void goToEditOneWayTrip(@Nullable OneWayTrip oneWayTrip) {
        if (oneWayTrip == null) {
            return;
        }
        showEditOneWayTrip(oneWayTrip);
    }

    /**
     * Picks the next schedulable entry for the current mode, a trip in Classic and a card in
     * ShiftWorking; with nothing schedulable no screen opens.
     */
    private void goToScheduleNextAvailable() {
        switch (cardManager.getScoopMode()) {
            case Classic:
                if (cardManager.getNextSchedulableOneWayTrip() == null) {
                    return;
                }
                showSchedule(cardManager.getNextSchedulableOneWayTrip());
                break;
            case ShiftWorking:
                if (cardManager.getNextSchedulableShiftWorkingCard() == null) {
                    return;
                }
                showSchedule(cardManager.getNextSchedulableShiftWorkingCard());
                break;
        }
    }

    public void showEditOneWayTrip(@NonNull OneWayTrip oneWayTrip) {
        Intent intent = new Intent(this, FullScreenActivity.class);
        intent.putExtra(SCREEN_KEY, Screen.EditRequest);
        intent.putExtra("oneWayTrip", oneWayTrip);
        // Started without a result, so returning from the edit screen never reaches
        // onActivityResult.
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here, and it behaves like the back key.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void showCancelPendingRequestConfirmationDialog(OneWayTrip oneWayTrip) {
        // The confirm callback cancels this trip and the dismiss callback only closes the dialog;
        // the field is set before show so both callbacks can reach it.
        cancelRequestDialog = Dialogs.confirmCancelTripDialog(
                this,
                data -> handleConfirmCancelPendingRequest(oneWayTrip, data),
                this::handleDismissCancelRequestDialog
        );

        cancelRequestDialog.show();
    }

    /**
     * Reuses the existing dialog when there is one and shows it only if hidden, so repeated true
     * events do not stack dialogs.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = Dialogs.greenBoxProgressDialog(this);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showProgressDialog(int message) {
        // Unlike the no-argument form, this builds a new dialog with the message each time, unless
        // one is already showing.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            // Already showing
            return;
        }

        progressDialog = Dialogs.greenBoxProgressDialog(this, message);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // Safe to call when no dialog exists or it is already hidden.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Each call replaces the stored dialog; the dismiss callback closes whichever one the field
     * holds.
     */
    private void showEmailVerificationDialog(@NonNull EmailVerificationDialogType type) {
        verifyEmailDialog = Dialogs.verifyEmailDialog(
                this, type, this::handleDismissEmailVerificationDialog);
        verifyEmailDialog.show();
    }

    private void handleConfirmCancelPendingRequest(OneWayTrip oneWayTrip, Object data) {
        // The analytics event depends on the mode: shift working reports the request pair id and
        // classic the most recent trip request id. The dialog is then closed and the cancellation
        // starts.
        if (oneWayTrip.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {
            String requestPairId = ScoopAnalytics.getShiftWorkingRequestPairId(oneWayTrip);
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.timelineAction.buttonPress.shiftWorkingConfirmCancelPendingRequest(
                            BottomSheetEventTrackingHandler.getInstance().getSource(),
                            requestPairId
                    )
            );
        } else {
            String id = ScoopAnalytics.getMostRecentTripRequestId(oneWayTrip);
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.timelineAction.buttonPress.confirmCancelPendingRequest(
                            BottomSheetEventTrackingHandler.getInstance().getSource(),
                            id
                    )
            );
        }

        if (cancelRequestDialog.isShowing()) {
            cancelRequestDialog.dismiss();
        }

        cancelRequest(oneWayTrip);
    }

    private void handleDismissCancelRequestDialog(Object data) {
        if (cancelRequestDialog.isShowing()) {
            cancelRequestDialog.dismiss();
        }
    }

    private void handleDismissEmailVerificationDialog(Object data) {
        if (verifyEmailDialog != null && verifyEmailDialog.isShowing()) {
            verifyEmailDialog.dismiss();
        }
    }

    /**
     * Consumes one account error and sends it to the shared handler; a null wrapper or an already
     * consumed value does nothing.
     */
    private void handleSecondSeatingAccountError(Consumable<Throwable> errorConsumable) {
        if (errorConsumable == null) {
            return;
        }

        Throwable error = errorConsumable.getValueAndConsume();

        if (error == null) {
            return;
        }

        AccountErrorHandlerKt.handleErrorGettingAccount(this, error, true);
    }

    private void cancelRequest(OneWayTrip oneWayTrip) {
        // This local dialog shadows the field, so dismissProgressDialog does not close it; both
        // callbacks dismiss it themselves.
        final ProgressDialog progressDialog = Dialogs.greenBoxProgressDialog(this);
        switch (oneWayTrip.getScoopMode()) {
            case Classic:
                // Classic trips cancel their flat card's request, while shift working trips cancel
                // the whole request pair by id.
                tripsApi.cancelRequest(
                        accountManager.getBearerToken(),
                        oneWayTrip.getFlatCard().getRequest()
                )
                        .subscribe(new DisposableSingleObserver<TripRequest>() {
                    @Override
                    public void onSuccess(TripRequest tripRequest) {
                        // On success, onBackPressed leaves the current screen before the success
                        // toast; on error the screen stays and a generic retry toast appears.
                        onBackPressed();
                        Dialogs.toast(getString(R.string.cancel_request_success));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Dialogs.toast(getString(R.string.error_generic_please_try_again));
                    }
                });
                break;
            case ShiftWorking:
                tripsApi.cancelShiftWorkingRequestPair(
                        accountManager.getBearerToken(),
                        oneWayTrip.getShiftWorkingCard().getRequestPair().getId()
                )
                        .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        onBackPressed();
                        Dialogs.toast(getString(R.string.cancel_request_success));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Dialogs.toast(getString(R.string.error_generic_please_try_again));
                    }
                });
                break;
        }
    }

    /**
     * Opens the second-seating flow for a verified account. The host lets the fragments leave the
     * flow by popping the back stack through the "SecondSeatingDriverFragment" entry, inclusive.
     * It reports the experience as visible and ignores back-stack-empty notices.
     */
    private void showSecondSeatingForVerifiedAccount(
            @NonNull OneWayTrip oneWayTrip,
            @NonNull Account secondSeatingAccount
    ) {
        SecondSeatingExperienceHost secondSeatingExperienceHost = new SecondSeatingExperienceHost() {

            @Override
            public void exitExperience() {
                TripActivity.this.getSupportFragmentManager().popBackStack(
                        "SecondSeatingDriverFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                );
            }

            @Override
            @NonNull
            public FragmentActivity requireActivity() {
                return TripActivity.this;
            }

            @Override
            public boolean isExperienceVisible() {
                return true;
            }

            @Override
            public void notifyBackNavStackEmpty(boolean isBackStackEmpty) {
                // No-op
            }
        };

        // The passenger fragment is chosen only when a second-seating request exists and the
        // trip's own request prefers passenger; every other case, including a missing request,
        // gets the driver fragment.
        if (
                oneWayTrip.getMostRecentSecondSeatingRequest() != null
                        && oneWayTrip.getRequest() != null
                        && oneWayTrip.getRequest().getPreferredMode() == PartialTripRequest.PreferredMode.passenger
        ) {
            SecondSeatingPassengerViewModel secondSeatingPassengerViewModel =
                    new ViewModelProvider(this).get(SecondSeatingPassengerViewModel.class);

            navigateToFullScreenFragment(
                    SecondSeatingPassengerFragment.newInstance(
                            oneWayTrip,
                            secondSeatingPassengerViewModel,
                            balanceActionBarViewModel,
                            false,
                            secondSeatingExperienceHost
                    ),
                    true
            );
        } else {
            SecondSeatingDriverViewModel secondSeatingDriverViewModel =
                    new ViewModelProvider(this).get(SecondSeatingDriverViewModel.class);

            // Each driver opening adds another observer to the same activity-scoped view model's
            // error stream.
            secondSeatingDriverViewModel.getErrorGettingAccount().observe(this, this::handleSecondSeatingAccountError);

            // The claim handler receives the host and the verified account.
            SecondSeatingProspectClaimHandler secondSeatingProspectClaimHandler =
                    new SecondSeatingProspectClaimHandler(
                            secondSeatingExperienceHost, secondSeatingAccount);

            navigateToFullScreenFragment(
                    SecondSeatingDriverFragment.newInstance(
                            oneWayTrip,
                            secondSeatingProspectClaimHandler,
                            balanceActionBarViewModel,
                            secondSeatingDriverViewModel,
                            secondSeatingExperienceHost,
                            Boolean.FALSE
                    ),
                    true
            );
        }
    }

    private void showCancellationDetails(OneWayTrip oneWayTrip) {
        CancellationDetailActivity.start(this, oneWayTrip);
    }

    /**
     * Returns the first visible fragment whose container is container_fragment, or null when none
     * is visible.
     */
    @Nullable
    public Fragment getActiveFullscreenFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment.isVisible() && fragment.getId() == R.id.container_fragment) {
                return fragment;
            }
        }

        return null;
    }

    /**
     * Returns the activity-scoped instance, but initialize runs on every call, not just the first.
     */
    @NonNull
    @Override
    public TripBottomSheetContainerViewModel getBottomSheetContainerViewModel() {
        TripBottomSheetContainerViewModel viewModel = new ViewModelProvider(this)
                .get(TripBottomSheetContainerViewModel.class);
        viewModel.initialize();

        return viewModel;
    }

    /**
     * Back handling tries, in order, the analytics log, the bottom sheet, matched details, the
     * passenger fragment and the driver fragment. Each step that reports handled stops the chain,
     * and only then does the framework's back behaviour run.
     */
    @Override
    public void onBackPressed() {

        // When the analytics event log is showing, just close it.
        if (TestUtils.DebugFragmentUtils.isAnalyticsEventLogFragmentShowing(this)) {
            super.onBackPressed();
            return;
        }

        if (bottomSheetContainer.handleBackPressed()) {
            return;
        }

        // getActiveFullscreenFragment is called twice; the cast relies on the visible fragment
        // being unchanged between the two calls.
        if (getActiveFullscreenFragment() instanceof MatchedFullScreenTimelineDetailsFragment) {
            boolean handledBackPress =
                    ((MatchedFullScreenTimelineDetailsFragment) getActiveFullscreenFragment())
                            .handleBackPressed();

            if (handledBackPress) {
                return;
            }
        }

        Fragment previousSecondSeatingProspectFragment =
                getSupportFragmentManager().findFragmentByTag("SecondSeatingPassengerFragment");

        if (
                previousSecondSeatingProspectFragment instanceof SecondSeatingPassengerFragment
                && (
                        ((SecondSeatingPassengerFragment) previousSecondSeatingProspectFragment)
                        .onBackPressed() == BackEventResult.Handled
                )
        ) {
            return;
        }

        Fragment previousSecondSeatingDriverFragment =
                getSupportFragmentManager().findFragmentByTag("SecondSeatingDriverFragment");

        if (
                previousSecondSeatingDriverFragment instanceof SecondSeatingDriverFragment
                        && ((SecondSeatingDriverFragment) previousSecondSeatingDriverFragment).handleBackPressed()
        ) {
            return;
        }

        // If the framework throws IllegalStateException, the error is logged and the back stack is
        // popped immediately. When something was popped, back handling runs again from the top,
        // and when nothing was popped the exception is dropped.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            ScoopLog.logError("IllegalStateException when navigating back in TripActivity", e);
            if (getSupportFragmentManager().popBackStackImmediate()) {
                onBackPressed();
            }
        }
    }
}
