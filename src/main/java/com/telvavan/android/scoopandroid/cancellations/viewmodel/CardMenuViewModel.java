/*
 * Drives the menus on a carpool cancellation card and routes each menu choice to what comes next:
 * a help bottom sheet, the block-route flow, or a cancel flow that first fetches a cancellation
 * quote from the trips API. The host view does not receive direct calls; it observes the LiveData
 * fields, most wrapped in Consumable, to show menus, launch intents, toggle a loader, send
 * analytics and pop its back stack to a tag. setArguments must run before any menu choice is
 * handled, because the route-block, quote and cancel paths read the stored match, trip, option set
 * and CancelViewModel. startCancelFlow passes this instance to CancelViewModel, and the three
 * onExit/onFinish methods unwind the menu stack and publish the outcome.
 */
package com.telvavan.android.scoopandroid.cancellations.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenuBuilder;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenus;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CancellationOption;
import com.telvavan.scoopapi.api.CancellationQuote;
import com.telvavan.scoopapi.api.Match;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.EnumSet;
import java.util.List;

/**
 * Handles menu options for cancellation card.
 */
public class CardMenuViewModel extends ViewModel {
    /**
     * Tag for the help bottom sheet; hideCurrentMenu publishes it on hideBottomMenuForTag, so only
     * the sheet built by showHelpMenu is targeted.
     */
    private static final String BOTTOM_SHEET_MENU = "BOTTOM_SHEET_MENU";
    /**
     * Tag popped to by the exit and finish methods, before CANCEL_OR_HELP.
     */
    private static final String CANCELLATION_MENU = "CANCELLATION_MENU";
    /**
     * Tag set on the cancel-or-help menu in showCancelOrHelpMenu, so popping to it returns the
     * host to that first menu.
     */
    private static final String CANCEL_OR_HELP = "CANCEL_OR_HELP";

    /**
     * Fixed option order handed to CancellationMenus.menuBuilder next to the caller's explanation
     * types; it holds the same eight options the menu listener switches on, with RouteBlock first
     * and Other last.
     */
    @NonNull
    private static final List<CancellationOption> cancelMenuOptions = Lists.newArrayList(
        CancellationOption.RouteBlock, CancellationOption.CarpoolerMissing,
        CancellationOption.CarpoolerNotReady, CancellationOption.ExpectedDifferentTime,
        CancellationOption.ChangeOfPlans, CancellationOption.GoingInEarly,
        CancellationOption.StayingLate, CancellationOption.Other);
    /**
     * Supplies the bearer token sent with each cancellation quote request.
     */
    @NonNull
    private final AccountManager accountManager;
    @NonNull
    private final TripsApi tripsApi;
    /**
     * Final result of a flow, set by onFinishCancelFlow and onFinishRemoveRiderFlow after the back
     * stack has been popped.
     */
    @NonNull
    private final MutableLiveData<Consumable<CancellationOutcome>> cancellationOutcome = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<TrackEvent>> sendTrackEvent = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<AnalyticsScreen>> sendAnalyticsScreen = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<CancellationMenuBuilder>> showMenu = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<BottomMenuBuilder>> showBottomMenu = new MutableLiveData<>();
    @NonNull
    private final MutableLiveData<Consumable<IntentToLaunch>> launchIntent = new MutableLiveData<>();
    /**
     * True while an account fetch or quote request is pending; both the success and error
     * callbacks reset it to false.
     */
    @NonNull
    private final MutableLiveData<Boolean> isLoaderVisible = new MutableLiveData<>();
    /**
     * Receives the failure from the account fetch that comes before the route block; no block
     * arguments are set in that case.
     */
    @NonNull
    private final MutableLiveData<Consumable<Throwable>> handleErrorGettingAccount = new MutableLiveData<>();
    /**
     * Carries the tag of the bottom sheet to dismiss; only BOTTOM_SHEET_MENU is ever published
     * here.
     */
    @NonNull
    private final MutableLiveData<Consumable<String>> hideBottomMenuForTag = new MutableLiveData<>();
    /**
     * A plain String rather than a Consumable, so an observer that attaches later is handed the
     * last tag again.
     */
    @NonNull
    private final MutableLiveData<String> popBackstackToTag = new MutableLiveData<>();
    /**
     * Null until setArguments stores it; startCancelFlow calls it directly, so setArguments must
     * run before a quote comes back.
     */
    @Nullable
    private CancelViewModel cancelViewModel;
    /**
     * Options offered for this match, stored by setArguments; showRouteBlock reads the RouteBlock
     * entry's description from it, and handleCancelOrHelpClick passes it on to showCancelMenu.
     */
    private EnumSet<CancellationOption> explanationTypes;
    /**
     * Boxed Boolean that is unboxed when handleCancelOrHelpClick passes it to showCancelMenu,
     * which throws if setArguments has not run yet.
     */
    private Boolean isActionBarActivityScope;
    /**
     * Match stored by setArguments; the quote request, the route block and the cancel flow all use
     * this one, not the match given to the menu listener.
     */
    private Match match;
    /**
     * Passed unchanged to BlockViewModel.setArguments.
     */
    private OneWayTrip oneWayTrip;

    /**
     * Takes its dependencies from the ScoopProvider and ApiProvider singletons, so the ViewModel
     * can be created through a no-argument constructor.
     */
    public CardMenuViewModel() {
        this.accountManager = ScoopProvider.Instance.accountManager();
        this.tripsApi = ApiProvider.Instance.tripsApi();
    }

    /**
     * Fetches the logged-in account before building the route block, because showRouteBlock needs
     * it to find the other participants. The loader is shown while the request is pending; on
     * error the throwable goes to handleErrorGettingAccount and showRouteBlock is not called.
     */
    private void getAccountAndShowRouteBlock(@NonNull BlockViewModel blockViewModel, boolean isRemoveOneRiderFlow, @Nullable String tripMatchAssignmentIdToRemove) {
        isLoaderVisible.setValue(true);
        AccountShortcuts.account(Injector.appContainer, true)
                              .subscribe(new DisposableSingleObserver<Account>() {
                                  @Override
                                  public void onError(Throwable e) {
                                      isLoaderVisible.setValue(false);
                                      handleErrorGettingAccount.setValue(new Consumable<>(e));
                                  }

                                  @Override
                                  public void onSuccess(Account account) {
                                      isLoaderVisible.setValue(false);
                                      showRouteBlock(blockViewModel, isRemoveOneRiderFlow, tripMatchAssignmentIdToRemove, account);
                                  }
                              });
    }

    /**
     * Requests a quote for the chosen option with the stored match's server id and the current
     * user's assignment id. The listener runs only on success; on error the loader is hidden and
     * nothing else is published, so the menu stays where it is.
     */
    private void getCancellationQuote(CancellationOption selectedFeedbackOption, Listener<CancellationQuote> listener) {
        isLoaderVisible.setValue(true);
        tripsApi.getCancellationQuote(accountManager.getBearerToken(), match.getServerId(), selectedFeedbackOption, AccountShortcuts.currentAssignmentId(AccountManager.Instance, match))
                .subscribe(new DisposableSingleObserver<CancellationQuote>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        isLoaderVisible.setValue(false);
                    }

                    @Override
                    public void onSuccess(@NonNull CancellationQuote cancellationQuote) {
                        isLoaderVisible.setValue(false);
                        listener.onResponse(cancellationQuote);
                    }
                });
    }

    /**
     * Cancel path for every option except RouteBlock; the cancel flow starts only after the quote
     * arrives.
     */
    private void goToCancelFlow(CancellationOption selectedFeedbackOption, @Nullable String tripMatchAssignmentIdToRemove) {
        getCancellationQuote(selectedFeedbackOption, cancellationQuote -> startCancelFlow(tripMatchAssignmentIdToRemove, cancellationQuote));
    }

    /**
     * Dismisses only the help bottom sheet, by its tag; full-screen menus are unwound through
     * popBackstackToTag instead.
     */
    private void hideCurrentMenu() {
        hideBottomMenuForTag.setValue(new Consumable<>(BOTTOM_SHEET_MENU));
    }

    /**
     * Hands the quote, the stored match, this instance, the scope flag and the removal id to the
     * cancel flow, so the cancel flow holds a reference back to this ViewModel.
     */
    private void startCancelFlow(String tripMatchAssignmentIdToRemove, CancellationQuote cancellationQuote) {
        cancelViewModel.setArguments(cancellationQuote, match, this, isActionBarActivityScope, tripMatchAssignmentIdToRemove);
    }

    /**
     * Routes a tap on the cancel-or-help menu; other item ids are ignored. Cancel opens the reason
     * menu with its back button visible and outside the remove-rider flow, using the option set
     * stored by setArguments.
     */
    private void handleCancelOrHelpClick(Match match, BlockViewModel blockViewModel, int menuItemId) {
        if (menuItemId == R.id.get_help) {
            showHelpMenu(match);
        } else if (menuItemId == R.id.cancel_carpool) {
            showCancelMenu(explanationTypes, blockViewModel, isActionBarActivityScope, true, false, null, match);
        }
    }

    /**
     * Each help item publishes an intent type for the host to launch and logs its own track event
     * directly through ScoopAnalytics, not through sendTrackEvent; close only hides the sheet.
     */
    private void handleHelpItemClick(Match match, int clickedItem) {
        if (clickedItem == R.id.email) {
            launchIntent.setValue(new Consumable<>(IntentToLaunch.SUPPORT));
            ScoopAnalytics.getInstance()
                          .sendTrackEvent(TrackEvent.cancelAction.buttonPress.haveQuestionEmail);
        } else if (clickedItem == R.id.text) {
            launchIntent.setValue(new Consumable<>(IntentToLaunch.TEXT_MESSAGE));
            ScoopAnalytics.getInstance()
                          .sendTrackEvent(TrackEvent.cancelAction.buttonPress.haveQuestionText);
        } else if (clickedItem == R.id.faq) {
            // FAQ logs its event before publishing the intent and includes the assignment id and
            // minutes before trip start; email and text log after publishing.
            ScoopAnalytics.getInstance()
                          .sendTrackEvent(TrackEvent.cancelAction.buttonPress.haveQuestionFaqs(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart()));
            launchIntent.setValue(new Consumable<>(IntentToLaunch.SUPPORT_ACTIVITY));
        } else if (clickedItem == R.id.close) {
            hideCurrentMenu();
        }
    }

    /**
     * Builds the block-route arguments. The title is the RouteBlock option's description when it
     * is non-empty, else a fixed string, and the remove-rider flow replaces it. For example, with
     * RouteBlock absent from explanationTypes and isRemoveOneRiderFlow false, the title is
     * R.string.tr_feedback_block and the style is cancellations.
     */
    private void showRouteBlock(@NonNull BlockViewModel blockViewModel, boolean isRemoveOneRiderFlow, @Nullable String tripMatchAssignmentIdToRemove, @NonNull Account loggedInAccount) {
        CancellationOption routeBlockOption = null;
        // The loop keeps scanning after a hit; explanationTypes is an EnumSet, so RouteBlock can
        // appear in it at most once.
        for (final CancellationOption option : explanationTypes) {
            if (option == CancellationOption.RouteBlock) {
                routeBlockOption = option;
            }
        }

        FormattableString blockTitle = routeBlockOption == null || TextUtils.isEmpty(routeBlockOption.getDescription()) ?
            new FormattableString(R.string.tr_feedback_block) :
            new FormattableString(routeBlockOption.getDescription());

        BlockViewModel.BlockRouteStyle blockRouteStyle = isRemoveOneRiderFlow ?
            BlockViewModel.BlockRouteStyle.removeOneRider :
            BlockViewModel.BlockRouteStyle.cancellations;

        // The remove-rider flow needs the id to look up the rider; without it an error is logged
        // and blockViewModel is left untouched.
        if (isRemoveOneRiderFlow && tripMatchAssignmentIdToRemove == null) {
            ScoopLog.logError("TripMatchAssignmentIdToRemove cannot be null for route block in remove rider flow.");
            return;
        }
        RouteBlockInformation routeBlockInformation = new RouteBlockInformation(match, blockRouteStyle);
        // In remove-rider mode only the chosen rider's account is blocked. Otherwise
        // isRemoveOneRiderFlow is false, so the style is cancellations and both remaining branches
        // add every other active participant, whether or not the match has three people.
        if (isRemoveOneRiderFlow) {
            routeBlockInformation.addBlockAccount(match.getAssignmentById(tripMatchAssignmentIdToRemove).getAccount());
        } else if (!match.isThreePerson()) {
            for (final Account account : match.otherActiveParticipants(loggedInAccount)) {
                routeBlockInformation.addBlockAccount(account);
            }
        } else if (match.isThreePerson() && blockRouteStyle == BlockViewModel.BlockRouteStyle.cancellations) {
            for (final Account account : match.otherActiveParticipants(loggedInAccount)) {
                routeBlockInformation.addBlockAccount(account);
            }
        }

        // Runs after the early return, so this title replaces whatever description the RouteBlock
        // option had.
        if (isRemoveOneRiderFlow) {
            blockTitle = new FormattableString(R.string.remove_rider_action_bar_title);
        }

        // The removal id is passed through in every mode, including ones where the caller gave
        // null.
        blockViewModel.setArguments(routeBlockInformation, oneWayTrip, blockTitle, tripMatchAssignmentIdToRemove);
    }

    /**
     * Creates the listener for option clicks in a cancellation menu flow.
     *
     * @param isRemoveOneRiderFlow         If the option is selected as part of the remove the rider flow.
     * @param tripMatchAssignmentIdToRemove The trip match assignment id of the rider to remove in the remove rider flow.
     * @param blockViewModel               The view model for block flow to show within the cancellation menu flow.
     */
    public CancellationMenus.CancellationMenuListener getCancellationMenuListener(@NonNull BlockViewModel blockViewModel, boolean isRemoveOneRiderFlow, @Nullable String tripMatchAssignmentIdToRemove, @NonNull Match match) {
        // Returns a listener that captures the arguments given here. Each option starts its flow
        // and then publishes a track event. In remove-rider mode RouteBlock, CarpoolerMissing and
        // CarpoolerNotReady log removeOneRiderNext with a reason code instead of their cancel
        // event. The match passed here feeds only the analytics; the flows use the stored match.
        return selectedFeedbackOption -> {
            switch (selectedFeedbackOption) {
                case Other:
                    goToCancelFlow(CancellationOption.Other, tripMatchAssignmentIdToRemove);
                    sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelOther(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    break;

                case RouteBlock:
                    // The event is published as soon as the account request has been started, so
                    // it is logged even when the fetch fails.
                    getAccountAndShowRouteBlock(blockViewModel, isRemoveOneRiderFlow, tripMatchAssignmentIdToRemove);
                    if (isRemoveOneRiderFlow) {
                        sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.removeOneRiderNext("rider_too_far_off_route",
                                AccountShortcuts.currentAssignmentId(AccountManager.Instance, match),
                                tripMatchAssignmentIdToRemove,
                                match.getMinutesBeforeAbsoluteTripStart())));
                    } else {
                        sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelRoute));
                    }
                    break;

                case CarpoolerMissing:
                    goToCancelFlow(CancellationOption.CarpoolerMissing, tripMatchAssignmentIdToRemove);
                    if (isRemoveOneRiderFlow) {
                        // CarpoolerMissing and CarpoolerNotReady share the rider_no_show reason in
                        // remove-rider mode.
                        sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.removeOneRiderNext("rider_no_show",
                                AccountShortcuts.currentAssignmentId(AccountManager.Instance, match),
                                tripMatchAssignmentIdToRemove,
                                match.getMinutesBeforeAbsoluteTripStart())));
                    } else {
                        sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelCantFindBuddy(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    }
                    break;

                case CarpoolerNotReady:
                    goToCancelFlow(CancellationOption.CarpoolerNotReady, tripMatchAssignmentIdToRemove);
                    if (isRemoveOneRiderFlow) {
                        sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.removeOneRiderNext("rider_no_show",
                                AccountShortcuts.currentAssignmentId(AccountManager.Instance, match),
                                tripMatchAssignmentIdToRemove,
                                match.getMinutesBeforeAbsoluteTripStart())));
                    } else {
                        sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelBuddyCantMakeIt(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    }
                    break;

                case GoingInEarly:
                    goToCancelFlow(CancellationOption.GoingInEarly, tripMatchAssignmentIdToRemove);
                    sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelGoEarly(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    break;

                case ChangeOfPlans:
                    goToCancelFlow(CancellationOption.ChangeOfPlans, tripMatchAssignmentIdToRemove);
                    sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelPlans(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    break;

                case ExpectedDifferentTime:
                    goToCancelFlow(CancellationOption.ExpectedDifferentTime, tripMatchAssignmentIdToRemove);
                    sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelPickupTime(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    break;

                case StayingLate:
                    goToCancelFlow(CancellationOption.StayingLate, tripMatchAssignmentIdToRemove);
                    sendTrackEvent.setValue(new Consumable<>(TrackEvent.cancelAction.buttonPress.cancelStayLate(AccountShortcuts.currentAssignmentId(AccountManager.Instance, match), match.getMinutesBeforeAbsoluteTripStart())));
                    break;
            }
        };
    }

    @NonNull
    public LiveData<Consumable<CancellationOutcome>> getCancellationOutcome() {
        return cancellationOutcome;
    }

    @NonNull
    public LiveData<Consumable<Throwable>> getHandleErrorGettingAccount() {
        return handleErrorGettingAccount;
    }

    /**
     * Returned as MutableLiveData, as are the loader, intent and menu getters, so callers can also
     * set these; the rest are exposed read-only.
     */
    @NonNull
    public MutableLiveData<Consumable<String>> getHideBottomMenuForTag() {
        return hideBottomMenuForTag;
    }

    @NonNull
    public MutableLiveData<Boolean> getIsLoaderVisible() {
        return isLoaderVisible;
    }

    @NonNull
    public MutableLiveData<Consumable<IntentToLaunch>> getLaunchIntent() {
        return launchIntent;
    }

    @NonNull
    public LiveData<String> getPopBackstackToTag() {
        return popBackstackToTag;
    }

    @NonNull
    public LiveData<Consumable<AnalyticsScreen>> getSendAnalyticsScreen() {
        return sendAnalyticsScreen;
    }

    @NonNull
    public LiveData<Consumable<TrackEvent>> getSendTrackEvent() {
        return sendTrackEvent;
    }

    @NonNull
    public MutableLiveData<Consumable<BottomMenuBuilder>> getShowBottomMenu() {
        return showBottomMenu;
    }

    @NonNull
    public MutableLiveData<Consumable<CancellationMenuBuilder>> getShowMenu() {
        return showMenu;
    }

    /**
     * Two setValue calls in a row: an active observer receives CANCELLATION_MENU and then
     * CANCEL_OR_HELP, while an observer that is inactive at that moment only sees CANCEL_OR_HELP.
     */
    public void onExitCancelFlow() {
        popBackstackToTag.setValue(CANCELLATION_MENU);
        popBackstackToTag.setValue(CANCEL_OR_HELP);
    }

    /**
     * Unwinds the same way as onExitCancelFlow, then reports CANCELED.
     */
    public void onFinishCancelFlow() {
        popBackstackToTag.setValue(CANCELLATION_MENU);
        popBackstackToTag.setValue(CANCEL_OR_HELP);
        cancellationOutcome.setValue(new Consumable<>(CancellationOutcome.CANCELED));
    }

    /**
     * Same unwinding, then reports RIDER_REMOVED.
     */
    public void onFinishRemoveRiderFlow() {
        popBackstackToTag.setValue(CANCELLATION_MENU);
        popBackstackToTag.setValue(CANCEL_OR_HELP);
        cancellationOutcome.setValue(new Consumable<>(CancellationOutcome.RIDER_REMOVED));
    }

    /**
     * Sets initial arguments of show menu helper and cancel menu options.
     *
     * @param cancellationFlowInitArgs Arguments needed to initialize the cancellation flow.
     * @param cancelViewModel          The view model for cancel flow to show within the cancellation menu flow.
     * @param isActionBarActivityScope If the menu is used in an activity scoped context.
     */
    public void setArguments(@NonNull CancellationFlowInitArgs cancellationFlowInitArgs, @NonNull CancelViewModel cancelViewModel, final boolean isActionBarActivityScope) {
        // Unpacks the init args; their removal id and remove-rider flag are not stored here and
        // have to be passed to showCancelMenu separately.
        setArguments(cancellationFlowInitArgs.getOptions(),
                cancellationFlowInitArgs.getMatch(),
                cancellationFlowInitArgs.getOneWayTrip(),
                isActionBarActivityScope,
                cancelViewModel);
    }

    /**
     * Shows the cancellation menu with the given explanation options.
     *
     * @param explanationTypes         {@link CancellationOption} options of all available options
     * @param blockViewModel           BlockViewModel to handle block views for cancellation menu.
     * @param isActionBarActivityScope If the menu is used in an activity scoped context.
     * @param isBackButtonVisible      If back button should be visible on the first menu.
     * @param match                    The required match class to show route block.
     */
    public void showCancelMenu(@NonNull EnumSet<CancellationOption> explanationTypes, @NonNull BlockViewModel blockViewModel, boolean isActionBarActivityScope,
                               boolean isBackButtonVisible, boolean isRemoveOneRiderFlow, @Nullable String tripMatchAssignmentIdToRemove,
                               @NonNull Match match) {
        // Closes any help sheet first, then publishes a builder that combines the given options,
        // the fixed cancelMenuOptions order and a new listener bound to these arguments. The
        // explanationTypes parameter only shapes this menu; route-block titles still read the
        // stored field.
        hideCurrentMenu();
        showMenu.setValue(new Consumable<>(CancellationMenus.menuBuilder(explanationTypes, getCancellationMenuListener(blockViewModel, isRemoveOneRiderFlow, tripMatchAssignmentIdToRemove, match), cancelMenuOptions, isActionBarActivityScope,
                popBackstackToTag::setValue, isBackButtonVisible, isRemoveOneRiderFlow, match, tripMatchAssignmentIdToRemove)));
    }

    /**
     * Shows the menu to choose between cancelling the carpool and getting help.
     *
     * @param blockViewModel The view model for block flow to show within the cancellation menu flow.
     * @param match          The match the menu is shown for.
     */
    public void showCancelOrHelpMenu(@NonNull BlockViewModel blockViewModel, @NonNull Match match) {
        // Entry menu built inline rather than through CancellationMenus. It is tagged
        // CANCEL_OR_HELP with the back button hidden, and its item clicks go to
        // handleCancelOrHelpClick. The MoreMenu screen is reported after the menu is published.
        hideCurrentMenu();
        showMenu.setValue(new Consumable<>(new CancellationMenuBuilder().sheet(R.menu.menu_cancel_options)
                                                                        .setDescription(null)
                                                                        .setOnItemClickListener((item) -> handleCancelOrHelpClick(match, blockViewModel, item))
                                                                        .setPopBackstackListener(popBackstackToTag::setValue)
                                                                        .setBackButtonVisible(false)
                                                                        .setTag(CANCEL_OR_HELP)
                                                                        .setActionBarTitle(R.string.itinerary_toolbar_carpool_options)
                                                                        .showSecondaryToolbar()
                                                                        .setMatch(match)
                                                                        .setRemoveOneRiderFlow(false)));
        sendAnalyticsScreen.setValue(new Consumable<>(AnalyticsScreen.MoreMenu));

    }

    /**
     * Pops up help menu options as bottom sheet.
     */
    public void showHelpMenu(@NonNull Match match) {
        // Help sheet tagged BOTTOM_SHEET_MENU so that hideCurrentMenu can close it later.
        BottomMenuBuilder builder = new BottomMenuBuilder().sheet(R.menu.menu_cancel_question)
                                                           .setOnItemClickListener((clickedItem) -> handleHelpItemClick(match, clickedItem))
                                                           .setTag(BOTTOM_SHEET_MENU);
        showBottomMenu.setValue(new Consumable<>(builder));
    }

    /**
     * Stores the state that every later flow reads. Values replace earlier ones, and the listeners
     * read these fields when they run, so a second call points menus that are already open at the
     * new match.
     */
    public void setArguments(@NonNull EnumSet<CancellationOption> explanationTypes, @NonNull Match match, @NonNull OneWayTrip oneWayTrip, boolean isActionBarActivityScope, @NonNull CancelViewModel cancelViewModel) {
        this.explanationTypes = explanationTypes;
        this.oneWayTrip = oneWayTrip;
        this.match = match;
        this.isActionBarActivityScope = isActionBarActivityScope;
        this.cancelViewModel = cancelViewModel;
    }

    /**
     * Value holder a caller builds to start the flow; setArguments reads only the options, match
     * and trip from it.
     */
    public static class CancellationFlowInitArgs {
        @NonNull
        private final EnumSet<CancellationOption> options;
        @NonNull
        private final Match match;
        @NonNull
        private final OneWayTrip oneWayTrip;
        @NonNull
        private final String tripMatchAssignmentIdToRemove;
        private final boolean isRemoveOneRiderFlow;

        public CancellationFlowInitArgs(
                @NonNull final EnumSet<CancellationOption> options,
                @NonNull final Match match,
                @NonNull final OneWayTrip oneWayTrip,
                @NonNull final String tripMatchAssignmentIdToRemove,
                final boolean isRemoveOneRiderFlow) {
            this.options = options;
            this.match = match;
            this.oneWayTrip = oneWayTrip;
            this.tripMatchAssignmentIdToRemove = tripMatchAssignmentIdToRemove;
            this.isRemoveOneRiderFlow = isRemoveOneRiderFlow;
        }

        @NonNull
        public Match getMatch() {
            return match;
        }

        @NonNull
        public OneWayTrip getOneWayTrip() {
            return oneWayTrip;
        }

        @NonNull
        public EnumSet<CancellationOption> getOptions() {
            return options;
        }

        @NonNull
        public String getTripMatchAssignmentIdToRemove() {
            return tripMatchAssignmentIdToRemove;
        }

        public boolean isRemoveOneRiderFlow() {
            return isRemoveOneRiderFlow;
        }
    }

    /**
     * Published through cancellationOutcome; this class only ever sets CANCELED and RIDER_REMOVED.
     */
    public enum CancellationOutcome {
        CANCELED,
        RIDER_REMOVED,
        NO_CHANGE
    }

    /**
     * Tells the host which help destination to open; set only from handleHelpItemClick.
     */
    public enum IntentToLaunch {
        SUPPORT,
        TEXT_MESSAGE,
        SUPPORT_ACTIVITY
    }
}
