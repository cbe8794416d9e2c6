/*
 * Shows the content of a matched trip's detail sheet and turns the user's taps into view-model
 * requests or listener callbacks. onViewCreated calls observeViewModels, which takes the shared
 * view models from the parent fragment and registers LiveData observers. Those observers fill the
 * passenger list, the contact and running-late section and the cancel section's loading state, and
 * they hand cancellation arguments to the host's CancelClickListener. The fragment keeps two
 * pieces of its own state: the passengers' removal-button mode and a flag that shows a "late text
 * sent" message when the fragment resumes. Static invoke methods run the same observer and
 * listener code on a given fragment instance. The bound view fields must be set before
 * onViewCreated runs, because every step from observeViewModels onward uses them.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.CancellationDetailActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.bottomsheet.view.CancelCarpoolSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.ConfirmedRideHeaderView;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetContactCarpoolersSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedBottomSheetPricingSection;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedPassengersLayout;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetPricingSectionViewModel;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.secondseating.view.ButtonBanner;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import zendesk.support.guide.ViewArticleActivity;

/**
 * Base fragment for the content of matched trip detail views.
 */
public abstract class MatchedDetailsBaseContentFragment extends Fragment
        implements MatchedPassengersLayout.OnPassengerRemoveButtonClickedListener {

    /**
     * Gets the content view model in observeViewModels; its listener sends complete-trip taps to
     * onCompleteTripClicked.
     */
    @BindView(R.id.carpool_header_view)
    protected ConfirmedRideHeaderView headerView;

    /**
     * Driven by its own pricing view model, which is also scoped to the parent fragment.
     */
    @BindView(R.id.pricing_section_view)
    protected MatchedBottomSheetPricingSection pricingView;

    /**
     * Filled by matchedCarpoolersObserver with the carpoolers who are not the driver, and given
     * the current account by the account observer. This fragment is its remove-button listener.
     */
    @BindView(R.id.carpool_passengers_include)
    protected MatchedPassengersLayout passengersLayout;

    /**
     * Its loading state follows cancellationOptionsLoadingListener. A cancel tap requests
     * cancellation options only while the section is enabled.
     */
    @BindView(R.id.view_cancel_carpool_section)
    protected CancelCarpoolSection cancelCarpoolSection;

    /**
     * Its visibility and the rows it shows are decided entirely by
     * otherCarpoolerPhoneNumbersObserver.
     */
    @BindView(R.id.view_contact_carpoolers_menu)
    protected MatchedBottomSheetContactCarpoolersSection contactCarpoolersSection;

    /**
     * Stays hidden for a match whose server id AccountManager has recorded as dismissed.
     */
    @BindView(R.id.health_and_safety_button_banner)
    protected ButtonBanner healthAndSafetyBanner;

    /**
     * Null until observeViewModels resolves it from the parent fragment, so every owner of that
     * parent's ViewModelStore shares the same instance. Most handlers check it for null before
     * use.
     */
    @Nullable
    protected MatchedBottomSheetContentViewModel viewModel;

    /**
     * Built with the injected factory, unlike the other view models, which use the default
     * provider.
     */
    @Nullable
    protected AccountViewModel accountViewModel;

    /**
     * Set by the host. While it is null, cancellation arguments are logged and dropped, and
     * get-help taps do nothing.
     */
    @Nullable
    private CancelClickListener cancelClickListener;

    /**
     * Receives complete-trip clicks; while it is null a generic error toast is shown instead.
     */
    @Nullable
    private MatchedContentFragmentListener matchedContentFragmentListener;

    /**
     * Whether to update action bar balance/menu options in activity scope, or fragment scope.
     */
    private boolean isActionBarActivityScope;

    /**
     * Set to true when the user picks a running-late text, just before the messaging app opens.
     * onResume then shows the sent message, and only displayLateTextSentMessage(false) clears it.
     */
    private boolean shouldDisplayLateTextSentMessage;

    /**
     * Starts HIDDEN. It is passed into every setPassengers call and updated through that call's
     * callback, so a list redraw keeps the current mode.
     */
    @NonNull
    private MatchedPassengersLayout.RemovalButtonStatus removalButtonStatus =
            MatchedPassengersLayout.RemovalButtonStatus.HIDDEN;

    /**
     * Filters the driver out and hands the rest to passengersLayout. It needs a view model, a
     * current account and the current user's assignment; if any one is missing it logs an error
     * and leaves the layout unchanged.
     */
    @NonNull
    private final Observer<List<MatchedCarpoolerInfo>> matchedCarpoolersObserver =
            new Observer<List<MatchedCarpoolerInfo>>() {
                @Override
                public void onChanged(List<MatchedCarpoolerInfo> matchedCarpoolerInfos) {
                    // Copied to a local variable so each null check reads the field once.
                    MatchedBottomSheetContentViewModel viewModel =
                            MatchedDetailsBaseContentFragment.this.viewModel;

                    if (viewModel == null) {
                        ScoopLog.logError("ViewModel not set in MatchedDetailsBaseContentFragment");
                        return;
                    }

                    Account currentAccount = viewModel.getCurrentAccount();
                    if (currentAccount == null) {
                        ScoopLog.logError("MatchedBottomSheetContentViewModel returned a null " +
                                "current account");
                        return;
                    }

                    if (viewModel.getCurrentUserTripMatchAssignment() == null) {
                        ScoopLog.logError("MatchedBottomSheetContentViewModel returned a null " +
                                "TripMatchAssignment for the current user.");
                        return;
                    }

                    // A null list is forwarded as null passengers rather than ignored, so the
                    // layout still gets the current assignment, driver role, removal mode and
                    // match.
                    if (matchedCarpoolerInfos == null) {
                        passengersLayout.post(() ->
                                passengersLayout.setPassengers(
                                        null,
                                        MatchedDetailsBaseContentFragment.this.viewModel.getCurrentUserTripMatchAssignment(),
                                        MatchedDetailsBaseContentFragment.this.viewModel.isCurrentUserDriver(),
                                        MatchedDetailsBaseContentFragment.this,
                                        removalButtonStatus,
                                        MatchedDetailsBaseContentFragment.this.viewModel.getMatch(),
                                        status -> removalButtonStatus = status
                                ));

                        return;
                    } else {
                        // The capacity is one less than the list size, which leaves room for every
                        // entry except the driver.
                        ArrayList<MatchedCarpoolerInfo> passengers = new ArrayList<>(
                                matchedCarpoolerInfos.size() - 1);

                        for (MatchedCarpoolerInfo carpoolerInfo : matchedCarpoolerInfos) {
                            // Only non-drivers are kept. For example, a list holding the driver
                            // and two riders yields a two-item passengers list.
                            if (!carpoolerInfo.isDriver()) {
                                passengers.add(carpoolerInfo);
                            }
                        }

                        // Posting moves setPassengers onto the view's message queue, and the
                        // lambda reads the viewModel field again when it runs. The last argument
                        // writes any status the layout reports back into removalButtonStatus.
                        passengersLayout.post(() ->
                                passengersLayout.setPassengers(
                                    passengers,
                                    MatchedDetailsBaseContentFragment.this.viewModel.getCurrentUserTripMatchAssignment(),
                                    MatchedDetailsBaseContentFragment.this.viewModel.isCurrentUserDriver(),
                                    MatchedDetailsBaseContentFragment.this,
                                    removalButtonStatus,
                                    MatchedDetailsBaseContentFragment.this.viewModel.getMatch(),
                                    status -> removalButtonStatus = status
                                ));
                    }
                }
            };

    /**
     * Chooses what the contact section shows from the number of other carpoolers' phone numbers. A
     * null list hides the section. With two or more numbers, text-all is shown; otherwise it is
     * hidden. A rider never sees the running-late rows, so a rider with fewer than two numbers has
     * nothing left and the section is hidden. A driver always sees the running-late rows. For
     * example, a driver with one other number sees the section with only the running-late rows and
     * the single-person title.
     */
    @NonNull
    private final Observer<List<String>> otherCarpoolerPhoneNumbersObserver =
            (phoneNumberStrings) -> {
                if (phoneNumberStrings == null) {
                    contactCarpoolersSection.setVisibility(View.GONE);
                    return;
                } else {
                    // Text all carpoolers.
                    if (phoneNumberStrings.size() > 1) {
                        // The click listener captures this emission's list, so each new emission
                        // rebinds it with the latest numbers.
                        setTextCarpoolersButtonClickListener(phoneNumberStrings);
                        contactCarpoolersSection.setTextAllCarpoolersSectionVisible(true);
                    } else {
                        contactCarpoolersSection.setTextAllCarpoolersSectionVisible(false);
                    }

                    // Running late.
                    if (!viewModel.isCurrentUserDriver()) {
                        contactCarpoolersSection.setLateCommunicationsSectionVisible(false);
                        // A rider with at most one other number has neither text-all nor late
                        // rows, so the whole section is hidden.
                        if (phoneNumberStrings.size() < 2) {
                            contactCarpoolersSection.setVisibility(View.GONE);
                            return;
                        }
                    } else {
                        // The dismiss and late-row listeners are rebound on each emission so they
                        // use the latest numbers.
                        setDismissMessageIconClickListener();
                        setLateCommunicationsSectionClickListener(phoneNumberStrings);
                        contactCarpoolersSection.setLateCommunicationsSectionVisible(true);
                        // One other number selects the plain title; two or more select the
                        // three-person variant.
                        if (phoneNumberStrings.size() < 2) {
                            contactCarpoolersSection.setRunningLateTitle(R.string.itinerary_contact_running_late_title);
                        } else {
                            contactCarpoolersSection.setRunningLateTitle(R.string.itinerary_contact_running_late_title_3_person);
                        }
                    }

                    // Reached only for a rider with two or more numbers or for any driver.
                    contactCarpoolersSection.setVisibility(View.VISIBLE);
                }
            };

    @NonNull
    private final Observer<Consumable<CardMenuViewModel.CancellationFlowInitArgs>> cancellationNavigatorModelObserver =
            (event) -> {
                // Loading is cleared before the event is inspected, so the spinner stops even when
                // the event is null or yields no arguments.
                cancelCarpoolSection.setLoading(false);

                // The arguments are taken through getValueAndConsume. A null result ends the
                // handler without calling the listener.
                CardMenuViewModel.CancellationFlowInitArgs cancellationFlowInitArgs =
                        event == null ? null : event.getValueAndConsume();

                if (cancellationFlowInitArgs == null) {
                    return;
                }

                CancelClickListener listener = cancelClickListener;

                if (listener == null) {
                    ScoopLog.logError("Attempted to show cancellation menu but cancelClickListener was null");
                    return;
                }

                listener.onCancelClicked(cancellationFlowInitArgs);
            };

    @NonNull
    private final Observer<Boolean> cancellationOptionsLoadingListener =
            (isLoading) -> cancelCarpoolSection.setLoading(isLoading == null ? false : isLoading);

    /**
     * The article opens first. Analytics are sent only when both the match and the assignment id
     * exist, with the match state lower-cased in the default locale.
     */
    private View.OnClickListener healthAndSafetyBannerClickListener = v -> {
        MatchedDetailsBaseContentFragment.this.startHealthAndSafetyArticleActivity();

        if (viewModel != null && viewModel.getCurrentUserTripMatchAssignmentId() != null && viewModel.getMatch() != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.matchedAction.buttonPress.reviewGuidelinesBanner(
                            BottomSheetEventTrackingHandler.getInstance().getSource(),
                            viewModel.getMatch().getMatchState(viewModel.getCurrentAccount()).toString().toLowerCase(Locale.getDefault()),
                            viewModel.getCurrentUserTripMatchAssignmentId(),
                            viewModel.getMatch().getMinutesBeforeAbsoluteTripStart())
            );
        }
    };

    private View.OnClickListener healthAndSafetyCloseButtonListener = v -> {
        // The banner is hidden right away. The match id is then stored and the close event
        // tracked.
        healthAndSafetyBanner.hideBanner();
        MatchedDetailsBaseContentFragment.this.onHealthAndSafetyBannerDismissed();
    };

    /**
     * Stores the match's server id, which onViewCreated checks to keep the banner hidden for this
     * match. Without a server id nothing is stored, so the banner appears again the next time the
     * view is created.
     */
    private void onHealthAndSafetyBannerDismissed() {
        if (viewModel != null && viewModel.getMatch() != null && viewModel.getMatch().getServerId() != null) {
            String serverId = viewModel.getMatch().getServerId();
            AccountManager.Instance.setDismissedHealthAndSafetyBannerMatchId(serverId);
        }

        if (viewModel != null && viewModel.getCurrentUserTripMatchAssignmentId() != null && viewModel.getMatch() != null) {
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.matchedAction.buttonPress.closeGuidelinesBanner(
                            BottomSheetEventTrackingHandler.getInstance().getSource(),
                            viewModel.getMatch().getMatchState(viewModel.getCurrentAccount()).toString().toLowerCase(Locale.getDefault()),
                            viewModel.getCurrentUserTripMatchAssignmentId(),
                            viewModel.getMatch().getMinutesBeforeAbsoluteTripStart())
            );
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // observeViewModels must run before the banner check and updateToolbar, because both read
        // the viewModel it assigns.
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();

        // The banner stays hidden only if this exact match id was dismissed. In every other case,
        // including a missing view model or match, the listeners are attached.
        if (viewModel != null && viewModel.getMatch() != null && viewModel.getMatch().getServerId() != null && AccountManager.Instance.hasDismissedHealthAndSafetyBannerForMatchId(viewModel.getMatch().getServerId())) {
            healthAndSafetyBanner.hideBanner();
        } else {
            healthAndSafetyBanner.setButtonListener(healthAndSafetyBannerClickListener);
            healthAndSafetyBanner.setCloseButtonListener(healthAndSafetyCloseButtonListener);

            // The banner view event is sent only when the banner is left visible and the match and
            // assignment id both exist.
            if (viewModel != null && viewModel.getCurrentUserTripMatchAssignmentId() != null && viewModel.getMatch() != null) {
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.matchedAction.viewAction.guidelinesBanner(
                                BottomSheetEventTrackingHandler.getInstance().getSource(),
                                viewModel.getMatch().getMatchState(viewModel.getCurrentAccount()).toString().toLowerCase(Locale.getDefault()),
                                viewModel.getCurrentUserTripMatchAssignmentId(),
                                viewModel.getMatch().getMinutesBeforeAbsoluteTripStart())
                );
            }
        }

        // Runs here and again in onResume, so the action bar reflects the match after creation and
        // after each return to the fragment.
        updateToolbar();
    }

    @Override
    public void onResume() {
        updateToolbar();
        // Shows the sent confirmation when the user comes back after a late text was started; the
        // flag stays set until it is dismissed.
        if (shouldDisplayLateTextSentMessage) {
            displayLateTextSentMessage(true);
        }
        super.onResume();
    }

    // region Observer Initialization

    public void observeViewModels() {
        // View models are scoped to the parent fragment so that fragments sharing that parent
        // share one instance. Without a parent, this logs and returns, leaving viewModel null, and
        // the handlers that check it then skip their work. Observers are bound to the view's
        // lifecycle owner, so they detach when the view is destroyed and are registered again on
        // the next onViewCreated.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            // The parent fragment must never be null.
            ScoopLog.logError(
                    "MatchedDetailsBaseContentFragment must be hosted by a Fragment not an Activity.");
            return;
        }
        viewModel = new ViewModelProvider(parentFragment).get(MatchedBottomSheetContentViewModel.class);
        this.accountViewModel = new ViewModelProvider(parentFragment,
                Injector.INSTANCE.getViewModelFactory()).get(AccountViewModel.class);
        MatchedBottomSheetPricingSectionViewModel pricingViewModel = new ViewModelProvider(parentFragment)
                .get(MatchedBottomSheetPricingSectionViewModel.class);

        headerView.setViewModel(viewModel, getViewLifecycleOwner());
        pricingView.setViewModel(pricingViewModel, getViewLifecycleOwner());

        // The observers registered below drive the contact section, the passenger list, the
        // cancellation flow and the cancel section's loading state.
        viewModel.getOtherCarpoolerPhoneNumbers()
                .observe(getViewLifecycleOwner(), otherCarpoolerPhoneNumbersObserver);
        viewModel.getMatchedCarpoolersInfo().observe(getViewLifecycleOwner(), matchedCarpoolersObserver);
        viewModel.getCancellationFlowInitArgs().observe(getViewLifecycleOwner(), cancellationNavigatorModelObserver);
        viewModel.getAreCancellationOptionsLoading().observe(getViewLifecycleOwner(), cancellationOptionsLoadingListener);
        // A Failure goes to the shared account error handler with the host activity. A Success
        // sets the account on the passenger layout. Any other result is ignored.
        this.accountViewModel.getAccount().observe(getViewLifecycleOwner(), (result) -> {
            if (result instanceof ResultOf.Failure) {
                AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(),
                        (Throwable) ((ResultOf.Failure) result).getError(),
                        true);
            } else if (result instanceof ResultOf.Success) {
                passengersLayout.setCurrentAccount(
                        (Account) ((ResultOf.Success) result).getResult());
            }
        });

        passengersLayout.setCancellationClickListener(v -> onCancellationDetailsClick());

        // Requests options for the current account's assignment with false as the flag, whereas a
        // passenger removal passes true. The result comes back through
        // cancellationNavigatorModelObserver.
        cancelCarpoolSection.setOnCancelClickListener((v) -> {
            if (cancelCarpoolSection.isEnabled()) {
                viewModel.retrieveCancellationOptions(viewModel.getMatch()
                        .getAssignmentForCurrentAccount(AccountManager.Instance.getCachedCurrentAccountId()), false);
                BottomSheetEventTrackingHandler.getInstance().onCancelCarpoolClicked();
            }
        });

        cancelCarpoolSection.setOnGetHelpClickListener(
                (v) -> {
                    // With no listener, the tap is dropped and no analytics are sent.
                    if (cancelClickListener == null) {
                        return;
                    }
                    cancelClickListener.onGetHelpClicked(viewModel.getMatch());

                    String source = BottomSheetEventTrackingHandler.getInstance().getSource();
                    // Analytics follow the callback and are sent only when the match and
                    // assignment id exist.
                    if (viewModel.getMatch() != null && viewModel.getCurrentUserTripMatchAssignmentId() != null) {
                        Account currentAccount = viewModel.getCurrentAccount();
                        ScoopAnalytics.getInstance()
                                .sendTrackEvent(
                                        TrackEvent.matchedAction.buttonPress.getHelp(source,
                                                viewModel.getMatch().getMatchState(currentAccount).toString().toLowerCase(
                                                        Locale.getDefault()),
                                                viewModel.getCurrentUserTripMatchAssignmentId(),
                                                viewModel.getMatch().getMinutesBeforeAbsoluteTripStart()));
                    }
                });

        headerView.setListener(trip -> onCompleteTripClicked(trip));
    }

    /**
     * Forwards to the host listener. Without one it logs an error and shows a generic error toast,
     * which requires the fragment to have a context.
     */
    private void onCompleteTripClicked(@NonNull OneWayTrip trip) {
        MatchedContentFragmentListener listener = matchedContentFragmentListener;

        if (listener == null) {
            ScoopLog.logError("Attempted to handle complete trip click, but matchedContentFragmentListener was null");
            Dialogs.toast(getContext().getString(R.string.error_generic));
            return;
        }

        listener.onCompleteTripClicked(trip);
    }

    // endregion Observer Initialization

    // region Dispatcher entry points (MatchedDetailsBaseContentObserver, ClickListener,
    // HeaderListener and ListClickListener)

    public static void invokeAccountResult(MatchedDetailsBaseContentFragment fragment, ResultOf result) {
        // Takes the same branches as the account observer in observeViewModels, applied to the
        // given fragment.
        if (result instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(fragment.requireActivity(),
                    (Throwable) ((ResultOf.Failure) result).getError(),
                    true);
        } else if (result instanceof ResultOf.Success) {
            fragment.passengersLayout.setCurrentAccount(
                    (Account) ((ResultOf.Success) result).getResult());
        }
    }

    /**
     * Calls the fragment's own observer instance, so all of that observer's checks and its posted
     * update apply. The raw List is passed through unchecked.
     */
    public static void invokeNonDriverPassengersUpdate(MatchedDetailsBaseContentFragment fragment, List matchedCarpoolerInfos) {
        fragment.matchedCarpoolersObserver.onChanged(matchedCarpoolerInfos);
    }

    /**
     * Goes through the same visibility rules as LiveData emissions of phone numbers.
     */
    public static void invokeContactCarpoolersUpdate(MatchedDetailsBaseContentFragment fragment, List phoneNumberStrings) {
        fragment.otherCarpoolerPhoneNumbersObserver.onChanged(phoneNumberStrings);
    }

    /**
     * Clears the loading state first, then opens the cancellation flow if the event yields
     * arguments.
     */
    public static void invokeCancellationFlowInit(MatchedDetailsBaseContentFragment fragment, Consumable event) {
        fragment.cancellationNavigatorModelObserver.onChanged(event);
    }

    public static void invokeCancelLoadingUpdate(MatchedDetailsBaseContentFragment fragment, Boolean isLoading) {
        fragment.cancellationOptionsLoadingListener.onChanged(isLoading);
    }

    public static void invokeCancellationDetailsClick(MatchedDetailsBaseContentFragment fragment, View view) {
        fragment.onCancellationDetailsClick();
    }

    /**
     * Matches the inline cancel listener, but also requires a resolved view model before
     * requesting options.
     */
    public static void invokeCancelCarpoolClick(MatchedDetailsBaseContentFragment fragment, View view) {
        MatchedBottomSheetContentViewModel viewModel = fragment.viewModel;
        if (fragment.cancelCarpoolSection.isEnabled() && viewModel != null) {
            viewModel.retrieveCancellationOptions(viewModel.getMatch()
                    .getAssignmentForCurrentAccount(AccountManager.Instance.getCachedCurrentAccountId()), false);
            BottomSheetEventTrackingHandler.getInstance().onCancelCarpoolClicked();
        }
    }

    /**
     * Needs both a cancel listener and a view model; otherwise the tap is ignored.
     */
    public static void invokeGetHelpClick(MatchedDetailsBaseContentFragment fragment, View view) {
        MatchedBottomSheetContentViewModel viewModel = fragment.viewModel;
        if (fragment.cancelClickListener == null || viewModel == null) {
            return;
        }
        fragment.cancelClickListener.onGetHelpClicked(viewModel.getMatch());

        String source = BottomSheetEventTrackingHandler.getInstance().getSource();
        if (viewModel.getMatch() != null && viewModel.getCurrentUserTripMatchAssignmentId() != null) {
            ScoopAnalytics.getInstance()
                    .sendTrackEvent(
                            TrackEvent.matchedAction.buttonPress.getHelp(source,
                                    viewModel.getMatch().getMatchState(viewModel.getCurrentAccount()).toString().toLowerCase(
                                            Locale.getDefault()),
                                    viewModel.getCurrentUserTripMatchAssignmentId(),
                                    viewModel.getMatch().getMinutesBeforeAbsoluteTripStart()));
        }
    }

    /**
     * Hides the sent message and clears the resume flag.
     */
    public static void invokeDismissMessageIconClick(MatchedDetailsBaseContentFragment fragment, View view) {
        fragment.displayLateTextSentMessage(false);
    }

    public static void invokeHealthAndSafetyReviewClick(MatchedDetailsBaseContentFragment fragment, View view) {
        fragment.healthAndSafetyBannerClickListener.onClick(view);
    }

    public static void invokeHealthAndSafetyBannerDismiss(MatchedDetailsBaseContentFragment fragment, View view) {
        fragment.healthAndSafetyCloseButtonListener.onClick(view);
    }

    public static void invokeCompleteTripClick(MatchedDetailsBaseContentFragment fragment, OneWayTrip trip) {
        fragment.onCompleteTripClicked(trip);
    }

    /**
     * Only overwrites the stored mode and does not redraw the passenger layout.
     */
    public static void invokeRemovalButtonStatusSet(
            MatchedDetailsBaseContentFragment fragment,
            MatchedPassengersLayout.RemovalButtonStatus status) {
        fragment.removalButtonStatus = status;
    }

    /**
     * Has the same effect as invokeRemovalButtonStatusSet.
     */
    public static void invokeRemovalButtonStatusChange(
            MatchedDetailsBaseContentFragment fragment,
            MatchedPassengersLayout.RemovalButtonStatus status) {
        fragment.removalButtonStatus = status;
    }

    /**
     * Follows the same steps as the inline late-row listener: analytics, message text, the resume
     * flag, then the messaging intent. If the text cannot be built, an empty message is sent to
     * the same numbers.
     */
    public static void invokeLateCommunicationsClick(MatchedDetailsBaseContentFragment fragment, List otherPassengersPhoneNumbers, View v) {
        FragmentActivity activity = fragment.getActivity();
        fragment.sendLateTextMessageAnalytics(v.getId());
        String lateMessage = "";
        try {
            lateMessage = fragment.getLateTextMessageString(v.getId());
        } catch (IllegalStateException e) {
            ScoopLog.logError("Could not get lateMessageString", e);
        }

        fragment.shouldDisplayLateTextSentMessage = true;

        SCIntent.goToTextMessage(activity, otherPassengersPhoneNumbers, lateMessage);
    }

    public static void invokeTextCarpoolersClick(MatchedDetailsBaseContentFragment fragment, List phoneNumberStrings, View v) {
        // Tracks the tap, then opens messaging with the numbers and no preset text.
        BottomSheetEventTrackingHandler.getInstance().onTextAllCarpoolersClicked();
        SCIntent.goToTextMessage(fragment.getContext(), phoneNumberStrings);
    }

    // endregion Dispatcher entry points

    private void startHealthAndSafetyArticleActivity() {
        // requireContext throws if the fragment is detached. The article id is read from
        // SystemInfoManager, and the article opens with its contact-us button hidden.
        Context context = requireContext();
        long healthAndSafetyArticleId = SystemInfoManager.getZendeskHealthAndSafetykArticleId();
        ViewArticleActivity.builder(healthAndSafetyArticleId)
                           .withContactUsButtonVisible(false)
                           .show(context);
    }

    // region Listeners

    public void setMatchedContentFragmentListener(
            @Nullable MatchedContentFragmentListener matchedContentFragmentListener) {
        // Takes effect on the next complete-trip click; null is allowed.
        this.matchedContentFragmentListener = matchedContentFragmentListener;
    }

    /**
     * May be null, in which case cancel events are logged and get-help taps are ignored.
     */
    public void setCancelClickListener(@Nullable CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    /**
     * Implemented by the host to handle completing the given trip.
     */
    public interface MatchedContentFragmentListener {
        void onCompleteTripClicked(@NonNull OneWayTrip trip);
    }

    /**
     * Listener for the cancel and get help actions.
     */
    public interface CancelClickListener {
        /**
         * Called when the user taps on the cancel button for cancelling all or part of a ride
         * Cancellation dialog should now be initialized with the given init params
         *
         * @param cancellationFlowInitArgs arguments that should be used to initialize the
         *                                 cancellation flow
         */
        void onCancelClicked(@NonNull CardMenuViewModel.CancellationFlowInitArgs cancellationFlowInitArgs);

        /**
         * Called when the user selects the get help action
         *
         * @param match the match for which help is requested
         */
        void onGetHelpClicked(@NonNull Match match);
    }

    // endregion Listeners

    /**
     * Open the {@link CancellationDetailActivity} when cancellation details are clicked.
     */
    public void onCancellationDetailsClick() {
        // Logs and shows a toast when no view model exists. It returns silently for a rider or
        // when no trip is loaded, so only a driver with a loaded trip reaches the activity.
        if (viewModel == null) {
            ScoopLog.logError("ViewModel not set on MatchedDetailsBaseContentFragment");
            Dialogs.toast(getContext().getString(R.string.error_generic));
            return;
        }
        boolean currentUserPosted = viewModel.isCurrentUserDriver();
        if(!currentUserPosted) {
            return;
        }
        // getValue reads the current LiveData value without observing, so a trip that has not
        // loaded yet gives null.
        OneWayTrip oneWayTrip = viewModel.getOneWayTrip().getValue();
        if (oneWayTrip == null) {
            return;
        }
        CancellationDetailActivity.start(getContext(),
                oneWayTrip);
    }

    @Override
    public void onPassengerRemoveButtonClicked(@NonNull MatchedCarpoolerInfo matchedCarpoolerInfo) {
        // Requests options for the tapped passenger's assignment with true as the flag. The result
        // arrives through the same cancellation observer and ends in onCancelClicked.
        if (viewModel != null) {
            viewModel.retrieveCancellationOptions(matchedCarpoolerInfo.getTripMatchAssignment(), true);
        }
    }

    /**
     * Read by updateToolbar, so it must be set before onViewCreated or onResume to affect the
     * first update.
     */
    public void setActionBarScope(boolean activityScope) {
        isActionBarActivityScope = activityScope;
    }

    /**
     * Changes the mode only from REMOVE_INDIVIDUAL to REMOVE_ANY and leaves any other mode
     * untouched. The layout is updated only if it is bound.
     */
    public void toggleRemovalButtonStatusFromRemoveIndividualToRemoveAny() {
        if (removalButtonStatus == MatchedPassengersLayout.RemovalButtonStatus.REMOVE_INDIVIDUAL) {
            removalButtonStatus = MatchedPassengersLayout.RemovalButtonStatus.REMOVE_ANY;
            if (passengersLayout != null) {
                passengersLayout.setRemovalButtonStatus(removalButtonStatus);
            }
        }
    }

    /**
     * Hides the late text sent message when its dismiss icon is clicked.
     */
    private void setDismissMessageIconClickListener() {
        contactCarpoolersSection.setDismissMessageIconClickListener(
                v -> displayLateTextSentMessage(false)
        );
    }

    /**
     * True only shows the message. False animates it, hides it and clears the flag so onResume
     * stops showing it again.
     */
    public void displayLateTextSentMessage(boolean displayMessage) {
        if (displayMessage) {
            contactCarpoolersSection.setLateCommunicationsMessageSentVisible(true);
        } else {
            contactCarpoolersSection.animateLateCommunicationsMessageSent();
            contactCarpoolersSection.setLateCommunicationsMessageSentVisible(false);
            shouldDisplayLateTextSentMessage = false;
        }
    }

    private void setLateCommunicationsSectionClickListener(
            @NonNull List<String> otherPassengersPhoneNumbers) {
        // Each tap sends analytics, builds the message and sets the resume flag, then opens
        // messaging to every other carpooler. The flag is set before leaving so the confirmation
        // appears once the user returns.
        contactCarpoolersSection.setLateCommunicationsSectionClickListener(
                v -> {
                    FragmentActivity activity = getActivity();
                    sendLateTextMessageAnalytics(v.getId());
                    String lateMessage = "";
                    try {
                        // If the message cannot be built, the text stays empty and messaging still
                        // opens.
                        lateMessage = getLateTextMessageString(v.getId());

                    } catch (IllegalStateException e) {
                        ScoopLog.logError("Could not get lateMessageString", e);
                    }

                    shouldDisplayLateTextSentMessage = true;

                    SCIntent.goToTextMessage(
                            activity, otherPassengersPhoneNumbers, lateMessage);
                });
    }

    private void setTextCarpoolersButtonClickListener(@NonNull List<String> phoneNumberStrings) {
        contactCarpoolersSection.setTextCarpoolersButtonClickListener(
                v -> {
                    BottomSheetEventTrackingHandler.getInstance().onTextAllCarpoolersClicked();
                    // Opens messaging with every number from the latest emission and no preset
                    // text.
                    SCIntent.goToTextMessage(getContext(), phoneNumberStrings);
                });
    }

    /**
     * Maps the 5, 10 and 15 minute rows to their own events. Any other id is logged with its value
     * under option_id and sends no event.
     */
    private void sendLateTextMessageAnalytics(@IdRes int optionId) {
        if (optionId == R.id.late_row_5_min) {
            BottomSheetEventTrackingHandler.getInstance().onFiveMinLateTextClicked();
        } else if (optionId == R.id.late_row_10_min) {
            BottomSheetEventTrackingHandler.getInstance().onTenMinLateTextClicked();
        } else if (optionId == R.id.late_row_15_min) {
            BottomSheetEventTrackingHandler.getInstance().onFifteenMinLateTextClicked();
        } else {
            HashMap<String, String> log = new HashMap<>();
            log.put("option_id", String.valueOf(optionId));
            ScoopLog.logError("Unexpected late text message option id when attempting " +
                    "to send analytics", log);
        }
    }

    /**
     * Returns the message string when the user clicks on a late text message option.
     *
     * @param optionId the option id of the late communications message row clicked
     * @return the late text message, or an empty string for an unknown option
     * @throws IllegalStateException if activity is null or could not get the first name
     */
    @NonNull
    private String getLateTextMessageString(@IdRes int optionId) {
        // Throws when there is no activity or no current account. Otherwise it fills the shared
        // late-text template with the row's minutes string and the sender's first name; for
        // example, the 10 minute row uses itinerary_10_mins_late. An unknown id is logged and
        // returns an empty string.
        Context activity = getActivity();

        if (activity == null) {
            throw new IllegalStateException(
                    "Activity is null when attempting to get lateTextMessageString");
        }

        String senderFirstName = "";
        if (viewModel == null || viewModel.getCurrentAccount() == null) {
            throw new IllegalStateException("could not get senderFirstName");
        } else {
            senderFirstName = viewModel.getCurrentAccount().getFirstName();
        }

        String lateTextMessageString = "";
        if (optionId == R.id.late_row_5_min) {
            lateTextMessageString =
                    String.format(
                            activity.getString(
                                    R.string.itinerary_quick_mins_late_text
                            ),
                            activity.getString(R.string.itinerary_5_mins_late),
                            senderFirstName
                    );
        } else if (optionId == R.id.late_row_10_min) {
            lateTextMessageString =
                    String.format(
                            activity.getString(R.string.itinerary_quick_mins_late_text),
                            activity.getString(R.string.itinerary_10_mins_late),
                            senderFirstName
                    );
        } else if (optionId == R.id.late_row_15_min) {
            lateTextMessageString =
                    String.format(
                            activity.getString(R.string.itinerary_quick_mins_late_text),
                            activity.getString(R.string.itinerary_15_mins_late),
                            senderFirstName
                    );
        } else {
            HashMap<String, String> log = new HashMap<>();
            log.put("option_id", String.valueOf(optionId));
            ScoopLog.logError("Unexpected late text message option id", log);
        }

        return lateTextMessageString;
    }

    /**
     * Returns silently without a view model or match. Activity scope is used only when the flag is
     * set and an activity is attached; otherwise the parent fragment's scope is used. If neither
     * owner exists, an error is logged.
     */
    private void updateToolbar() {
        if (viewModel == null) {
            return;
        }
        Match match = viewModel.getMatch();
        if (match == null) {
            return;
        }
        BalanceActionBarViewModel actionBarViewModel = null;

        // The viewModel that updates the menu and balance for this view depends on where
        // the fragment lives in the hierarchy.
        if (isActionBarActivityScope && getActivity() != null) {
            actionBarViewModel =
                    new ViewModelProvider(requireActivity())
                            .get(BalanceActionBarViewModel.class);
        } else if (getParentFragment() != null) {
            actionBarViewModel =
                    new ViewModelProvider(getParentFragment())
                            .get(BalanceActionBarViewModel.class);
        }

        if (actionBarViewModel == null) {
            ScoopLog.logError("BalanceActionBarViewModel is null.");
            return;
        }

        // The second argument is true exactly when the fragment scope is in use.
        actionBarViewModel.setMatchedExperience(match, !isActionBarActivityScope);
    }
}
