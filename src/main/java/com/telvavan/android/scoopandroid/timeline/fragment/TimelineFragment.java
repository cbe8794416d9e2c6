/*
 * Shows the rider's timeline as a scrollable list of trip cards inside a pull-to-refresh
 * container, and swaps in an error page in a separate frame layout when loading fails.
 * onCreateView binds the views, gets the timeline and account view models, registers observers on
 * the view model's LiveData and seeds the list from the TimelineRepo cache when it is usable.
 * onResume subscribes the view model, then after a short delay refreshes the user, cards and comm
 * preferences and starts a 30-second refresh timer; onPause and onStop dispose that timer. Each
 * new set of entry presenters builds the adapter if needed, renders it, restores the saved scroll
 * position and checks whether a pay-on-request or feedback modal should open. Card taps go to the
 * TimelineListener set by the host, and the host Context must implement BottomSheetHost.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.ErrorHandler;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.FeedbackActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.timeline.adapter.TimelineAdapter;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.timeline.viewmodel.TimelineFragmentViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.CompanyBanner;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.LoadingErrorView;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.LifecycleUtils;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.ViewPropertyStorage;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.RequestError;
import com.telvavan.scoopapi.api.RouteBlock;
import com.telvavan.scoopapi.api.request.AccountSettingsPatch;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.shiftworking.PartialTripRequest;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Implements the adapter's callback interface, so the TimelineAdapter calls back here for card
 * clicks, banner clicks, screen analytics, modal checks and bottom-sheet state.
 */
public class TimelineFragment extends Fragment
        implements
        TimelineAdapter.TimelineAdapterInterface {

    /**
     * Argument key for the PerformanceTracker.TimelineTrigger parcelable.
     * startPerformanceTrackerTimer removes it after the first use, so later resumes fall back to
     * DirectedFromOtherScreen.
     */
    public static final String BUNDLE_KEY_TIMELINE_TRIGGER = "timeline_trigger";
    /**
     * onCreateView writes this into the arguments to record whether the cached timeline was shown.
     * onResume reads it once and removes it, so only the first resume after view creation uses the
     * stored value.
     */
    private static final String BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE = "loaded_from_cache_in_on_create";
    /**
     * Request code used when starting FeedbackActivity from this fragment; onActivityResult passes
     * it on to the view model together with the result code.
     */
    public static final int REQUEST_CODE_FEEDBACK_TIMELINE = 113;
    public static final int REQUEST_CODE_FEEDBACK_DETAIL_VIEW = 114;
    private static final String TAG = "TimelineFragment";
    /**
     * Bound by ButterKnife.bind in onCreateView, so these views can only be used after that call
     * and while the view exists.
     */
    @BindView(R.id.scroll_parent) ScrollView scrollView;
    @BindView(R.id.route_list_view) LinearLayout listView;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeContainer;
    @BindView(R.id.company_banner) CompanyBanner companyBanner;
    @BindView(R.id.container_layout) FrameLayout containerLayout;
    /**
     * Set from outside through setTimelineListener. onClickCard and isEntryShowingInBottomSheet
     * check it for null before use.
     */
    private TimelineListener timelineListener;
    /**
     * Static, so it is resolved once when the class is loaded and shared by every instance.
     */
    private static final CardManager cardManager = ScoopProvider.Instance.cardManager();
    /**
     * The repository's cached entries decide whether onCreateView can show a timeline before any
     * network call, and they are the list checked for modals after each update.
     */
    private TimelineRepo timelineRepo = TimelineRepo.getInstance();
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private FeedbackManager feedbackManager = ScoopProvider.Instance.feedbackManager();

    /**
     * Assigned in onCreateView, so lifecycle callbacks that use it rely on the view having been
     * created first.
     */
    @Nullable
    private TimelineFragmentViewModel viewModel;

    @Nullable
    private AccountViewModel accountViewModel;

    /**
     * Used for pricing quotes in refreshUser and the feedback check, and for route blocks when
     * feedback starts.
     */
    private final TripsApi tripsApi = ApiProvider.Instance.tripsApi();

    /**
     * Handle to the 30-second interval subscription. A null or disposed handle means no timer is
     * running, and startRefreshTimer relies on that to avoid starting a second one.
     */
    private Disposable timer;

    /**
     * When true and the host is a TripActivity, loadedCardsSuccessfully opens the schedule screen
     * for the next schedulable trip or card after the cards load.
     */
    private boolean shouldShowScheduleAfterLoad = false;

    /**
     * Created lazily by initAdapter from whichever comes first, an account result or a timeline
     * update, and reused after that.
     */
    private TimelineAdapter timelineAdapter;

    /**
     * The host Context, cast in onAttach; onResume uses it to unhide the bottom sheet and menu.
     */
    @Nullable
    private TripBottomSheetContainer.BottomSheetHost bottomSheetHost;

    /**
     * Kept so showPayOnRequestModalIfNecessary does not build a second dialog while one is still
     * showing.
     */
    @Nullable Dialog payOnRequestDialog = null;

    /**
     * True from the start of a fragment transition animation until it ends. While true, onResume
     * skips its delayed refresh (the animation-end listener does it instead) and
     * isCachedTimelineAvailable reports false.
     */
    boolean isAnimating = false;

    /**
     * Main render path: each emission carries both the presenters and the account, so the adapter
     * can be built here even if the account observer has not fired yet.
     */
    private Observer<TimelineFragmentViewModel.TimelineEntriesAndAccount> timelineEntryPresenterObserver = new Observer<TimelineFragmentViewModel.TimelineEntriesAndAccount>() {
        @Override
        public void onChanged(@Nullable TimelineFragmentViewModel.TimelineEntriesAndAccount timelineEntriesAndAccount) {
            if (timelineEntriesAndAccount == null) {
                return;
            }
            // Lazy creation ensures the adapter exists before the presenters are set on the next
            // line.
            if (timelineAdapter == null) {
                initAdapter(timelineEntriesAndAccount.getAccount());
            }

            timelineAdapter.setTimelineEntryPresentersAndRefreshView(timelineEntriesAndAccount.getTimelineEntryPresenters());

            // Stops the timeline performance timer once cards are on screen, so the measured time
            // covers the span from the trigger to the first render.
            PerformanceTracker.TimelineTimer.INSTANCE.stopTimerAndSendAnalyticsEvent();
            loadedCardsSuccessfully();
            // The modal check reads the repository's entries rather than the presenters that were
            // just delivered.
            showModalsIfNecessary(timelineRepo.getTimelineEntries());
        }
    };

    /**
     * One-shot error events. A null from getValueAndConsume is ignored, as is request info that
     * has no error. The visibility stored with the request decides later between a full error page
     * and a toast.
     */
    private Observer<Consumable<TimelineFragmentViewModel.RequestInfoAndAccount>> handleErrorLoadingTimelineObserver = new Observer<Consumable<TimelineFragmentViewModel.RequestInfoAndAccount>>() {
        @Override
        public void onChanged(@Nullable Consumable<TimelineFragmentViewModel.RequestInfoAndAccount> requestInfoAndAccountConsumable) {
            if (requestInfoAndAccountConsumable != null) {
                TimelineFragmentViewModel.RequestInfoAndAccount requestInfoAndAccount = requestInfoAndAccountConsumable.getValueAndConsume();
                if (requestInfoAndAccount != null) {
                    if(requestInfoAndAccount.getRequestInfo().getRequestError() != null) {
                        handleErrorLoadingTimeline(requestInfoAndAccount.getRequestInfo().getRequestError(), requestInfoAndAccount.getRequestInfo().getVisibility(), requestInfoAndAccount.getAccount());
                    }
                }
            }
        }
    };

    /**
     * Account-loading errors go to the shared handler with its third argument set to true, the
     * same call used by the account observers further down.
     */
    private Observer<Consumable<Throwable>> handleErrorGettingAccountObserver = new Observer<Consumable<Throwable>>() {
        @Override
        public void onChanged(@Nullable Consumable<Throwable> throwableConsumable) {
            if (throwableConsumable != null) {
                Throwable throwable = throwableConsumable.getValueAndConsume();
                if (throwable != null) {
                    AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), throwable, true);
                }
            }
        }
    };

    /**
     * Mirrors the view model's loading flag onto the pull-to-refresh spinner; a null value leaves
     * the spinner as it is.
     */
    private Observer<Boolean> loadingIndicatorObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean shouldShowLoadingIndicator) {
            if (shouldShowLoadingIndicator == null) {
                return;
            }

            swipeContainer.setRefreshing(shouldShowLoadingIndicator);
        }
    };

    /**
     * Needs a context because the string is resolved from a resource id; nothing is shown when the
     * fragment has no context or the event was already consumed.
     */
    private Observer<Consumable<Integer>> showCautionScoopToastForStringIdObserver = new Observer<Consumable<Integer>>() {
        @Override
        public void onChanged(@Nullable Consumable<Integer> integerConsumable) {
            if (integerConsumable != null && getContext() != null) {
                Integer stringId = integerConsumable.getValueAndConsume();
                if (stringId != null) {
                    Dialogs.cautionScoopToast(getContext(), getContext().getString(stringId));
                }
            }
        }
    };

    /**
     * Same pattern as the caution toast, but shows the checkmark style of toast.
     */
    private Observer<Consumable<Integer>> showCheckMarkScoopToastForStringIdObserver = new Observer<Consumable<Integer>>() {
        @Override
        public void onChanged(@Nullable Consumable<Integer> integerConsumable) {
            if (integerConsumable != null && getContext() != null) {
                Integer stringId = integerConsumable.getValueAndConsume();
                if (stringId != null) {
                    Dialogs.checkmarkScoopToast(getContext(), getContext().getString(stringId));
                }
            }
        }
    };

    /**
     * Shows the ratings dialog only for a true value; false, null or an already consumed event
     * does nothing.
     */
    private Observer<Consumable<Boolean>> showRatingDialogObserver =  new Observer<Consumable<Boolean>>() {
        @Override
        public void onChanged(@Nullable Consumable<Boolean> booleanConsumable) {
            if (booleanConsumable != null) {
                Boolean value = booleanConsumable.getValueAndConsume();
                if (value != null && value) {
                    Dialogs.ratingsDialog(getActivity()).show();
                }
            }
        }
    };

    /**
     * Updates the adapter's pricing quote and the company banner from one emission, so both show
     * the same quote and account.
     */
    private Observer<TimelineFragmentViewModel.PricingQuoteAndAccount> getPricingQuoteAndAccountUpdatedObserver = new Observer<TimelineFragmentViewModel.PricingQuoteAndAccount>() {
        @Override
        public void onChanged(@Nullable TimelineFragmentViewModel.PricingQuoteAndAccount pricingQuoteAndAccount) {
            if (pricingQuoteAndAccount == null) {
                return;
            }

            timelineAdapter.setPricingQuote(pricingQuoteAndAccount.getPricingQuote());
            companyBanner.display(pricingQuoteAndAccount.getAccount(), pricingQuoteAndAccount.getPricingQuote());
        }
    };

    /**
     * Redraws the existing entries without new data when the view model asks for it with a true
     * value.
     */
    private Observer<Consumable<Boolean>> shouldRefreshAdapterObserver = new Observer<Consumable<Boolean>>() {
        @Override
        public void onChanged(@Nullable Consumable<Boolean> shouldRefreshAdapter) {
            if (shouldRefreshAdapter != null) {
                Boolean bool = shouldRefreshAdapter.getValueAndConsume();
                if (bool != null && bool) {
                    timelineAdapter.refreshView();
                }
            }
        }
    };

    /**
     * Kept as a field so showShiftWorkingUnavailable passes this listener to its error page; the
     * reload button there turns shift working off through handleTraditionalSchedulingCta.
     */
    private LoadingErrorView.ReloadListener shiftWorkingUnavailableReloadListener = this::handleTraditionalSchedulingCta;

    /**
     * Creates a new TimelineFragment without a timeline trigger.
     */
    public static TimelineFragment newInstance() {
        // Creates the fragment with no arguments bundle, so onResume skips the performance timer
        // and onCreateView writes no cache flag.
        return new TimelineFragment();
    }

    /**
     * Creates a new TimelineFragment with the given timeline trigger in its arguments.
     * @param timelineTrigger : TimelineTrigger used to time how long it takes until it is shown
     * @return new instance of TimelineFragment
     */
    public static TimelineFragment newInstance(@NonNull PerformanceTracker.TimelineTrigger timelineTrigger) {
        // The trigger is kept in the arguments so that it survives until the first onResume, which
        // starts the timer with it.
        TimelineFragment timelineFragment = new TimelineFragment();

        Bundle argumentBundle = new Bundle();
        argumentBundle.putParcelable(BUNDLE_KEY_TIMELINE_TRIGGER, timelineTrigger);
        timelineFragment.setArguments(argumentBundle);

        return timelineFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Fails fast with an IllegalStateException that names the host class when the Context does
        // not implement BottomSheetHost, instead of failing later in onResume.
        super.onAttach(context);
        try {
            bottomSheetHost = (TripBottomSheetContainer.BottomSheetHost) context;
        } catch (ClassCastException e) {
            throw new IllegalStateException(context.getClass().getSimpleName() +
                    " must implement " + TripBottomSheetContainer.BottomSheetHost.class.getSimpleName());
        }
    }

    /**
     * Only the request and result codes, plus the account manager, reach the view model; for
     * example, FeedbackActivity finishing after REQUEST_CODE_FEEDBACK_TIMELINE (113) arrives here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Send the request up to the view model
        viewModel.handleActivityResult(requestCode, resultCode, accountManager);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Falls back to loading the nextAnim resource when the framework supplies no animation, so
        // the listener below can still be attached.
        Animation anim = super.onCreateAnimation(transit, enter, nextAnim);
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        }

        // With no view or no animation, isAnimating stays false and onResume performs the refresh
        // itself.
        if (anim != null && getView() != null) {
            // Renders the view on a hardware layer for the length of the animation; the end
            // listener resets it to no layer.
            getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            isAnimating = true;
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationEnd(Animation animation) {
                    isAnimating = false;
                    // Return if view is not available
                    if (getView() == null) {
                        return;
                    }
                    // After the layer is reset, the end listener runs the refresh that onResume
                    // skipped while animating: account and pricing, background cards, comm
                    // preferences, then the periodic timer.
                    getView().setLayerType(View.LAYER_TYPE_NONE, null);
                    getAccountAndRefreshUser();
                    refreshTimelineModels(ApiUtils.RequestVisibility.Background);
                    refreshCommPreferences();

                    getAccountAndStartRefreshTimer();
                }
            });
        }
        return anim;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain the scroll, list, swipe, banner and container views
        // that ButterKnife binds next.
        View view = inflater.inflate(R.layout.fragment_troverview, container, false);

        ButterKnife.bind(this, view);

        // The timeline view model is scoped to this fragment with the default factory, while the
        // account view model uses the injected factory.
        viewModel = new ViewModelProvider(this).get(TimelineFragmentViewModel.class);
        accountViewModel = new ViewModelProvider(this, Injector.INSTANCE.getViewModelFactory()).get(AccountViewModel.class);

        // Observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and registered again on the next onCreateView.
        listenForViewModelChanges();

        // Registers the account observer that creates or rebinds the adapter; it runs before the
        // cache seeding below.
        getAccountAndInitAdapter();

        accountManager.setFirstInstantInOverview();

        Bundle bundle = getArguments();

        // When the cache is usable, the view model is seeded with the cached entries so cards can
        // render before any network call. The flag records which case happened; for example, four
        // cached entries with Scoop available and no animation running store true.
        if (isCachedTimelineAvailable()) {
            viewModel.setCachedPresenters(timelineRepo.getTimelineEntries());
            if (bundle != null) {
                bundle.putBoolean(BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE, true);
            }
        } else if (bundle != null) {
            bundle.putBoolean(BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE, false);
        }

        // A pull gesture restarts the performance timer and refreshes cards and the user; see
        // handlePullToRefresh.
        swipeContainer.setOnRefreshListener(this::handlePullToRefresh);

        // Configure the refreshing colors
        swipeContainer.setColorSchemeColors(
                MaterialColors.getColor(swipeContainer, R.attr.colorSecondary));

        listView.setClickable(true);

        return view;
    }

    @Override
    public void onPause() {
        // Stops the timer and the view model's subscriptions before the superclass pauses;
        // onResume starts both again.
        stopRefreshTimer();
        viewModel.disposeObservers();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscriptions are opened on every resume against the shared CardManager instance and
        // closed again in onPause.
        viewModel.subscribeObservers(CardManager.Instance);

        Bundle bundle = getArguments();

        // Both branches remove the flag. The first resume after onCreateView uses the stored
        // value, and any later resume recomputes it from the current cache state.
        if (bundle != null) {
            if (bundle.containsKey(BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE)) {
                startPerformanceTrackerTimer(bundle, bundle.getBoolean(BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE));
                bundle.remove(BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE);
            } else {
                startPerformanceTrackerTimer(bundle, isCachedTimelineAvailable());
                bundle.remove(BUNDLE_KEY_LOADED_FROM_CACHE_IN_ON_CREATE);
            }
        }

        // The action bar is adjusted only when the host is a TripActivity, using the
        // activity-scoped view model so that other screens share it.
        if (getActivity() instanceof TripActivity) {
            BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(getActivity())
                    .get(BalanceActionBarViewModel.class);
            balanceActionBarViewModel.adjustActionBarForTimeline();
        }

        // The bottom sheet and menu are unhidden on every resume; a missing host is only logged.
        if (bottomSheetHost != null) {
            bottomSheetHost.setBottomSheetAndMenuHidden(false);
        } else {
            ScoopLog.logError("bottomSheetHost was null in TimelineFragment");
        }

        // While a transition animation is running, the refresh is left to the animation's end
        // listener.
        if (isAnimating) {
            return;
        }
        // A 5 ms timer moves the refresh to a later main-thread pass; isAnimating is checked again
        // there because an animation may have started in between. On error the performance timer
        // is stopped so it does not keep running.
        Single
                .timer(5, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Long>() {
                    @Override public void onSuccess(Long tick) {
                        if (isAnimating) {
                            return;
                        }
                        viewModel.refreshUser(tripsApi, accountManager);
                        viewModel.refreshCards(ApiUtils.RequestVisibility.UserFacing);
                        viewModel.refreshCommPreferences(accountManager);

                        // start the fetch and keep cards up to date with a timer
                        getAccountAndStartRefreshTimer();
                    }
                    @Override public void onError(Throwable throwable) {
                        PerformanceTracker.TimelineTimer.INSTANCE.stopTimerAndSendAnalyticsEvent();
                    }
                });
    }

    @Override
    public void onStop() {
        // Stops the timer here as well, since stopRefreshTimer does nothing when the timer is
        // already disposed.
        super.onStop();

        stopRefreshTimer();
    }

    // Entry points for TimelineObserver, TimelineResultObserver, TimelineRefreshListener,
    // TimelineClickListener, TimelinePricingMapper and MultiTargetConsumer.
    public static void onTimelineUpdated(TimelineFragment fragment, Consumable<Boolean> shouldRefreshAdapter) {
        fragment.shouldRefreshAdapterObserver.onChanged(shouldRefreshAdapter);
    }

    public static void onRefreshStateChanged(TimelineFragment fragment,
                                             Consumable<TimelineFragmentViewModel.RequestInfoAndAccount> requestInfoAndAccountConsumable) {
        fragment.handleErrorLoadingTimelineObserver.onChanged(requestInfoAndAccountConsumable);
    }

    /**
     * Consumes the event and runs a user-facing card refresh only for a true value.
     */
    public static void onRefreshRequested(TimelineFragment fragment, Consumable<Boolean> refreshRequested) {
        Boolean shouldRefresh = refreshRequested == null ? null : refreshRequested.getValueAndConsume();
        if (shouldRefresh != null && shouldRefresh) {
            fragment.refreshTimelineModels(ApiUtils.RequestVisibility.UserFacing);
        }
    }

    public static void onProfileEvent(TimelineFragment fragment, Consumable<Throwable> throwableConsumable) {
        fragment.handleErrorGettingAccountObserver.onChanged(throwableConsumable);
    }

    /**
     * A null or already consumed value is dropped before it reaches the spinner observer.
     */
    public static void onLoadingEvent(TimelineFragment fragment, Consumable<Boolean> loadingConsumable) {
        Boolean shouldShowLoadingIndicator = loadingConsumable == null ? null : loadingConsumable.getValueAndConsume();
        if (shouldShowLoadingIndicator != null) {
            fragment.loadingIndicatorObserver.onChanged(shouldShowLoadingIndicator);
        }
    }

    /**
     * Same steps as the getAccountAndInitAdapter observer: failures go to the error handler, and
     * successes create or rebind the adapter. Nothing here sets the flag, so every later success
     * runs initAdapter again.
     */
    public static void onRequestResult(TimelineFragment fragment, AtomicBoolean accountHandled, ResultOf<Account, Throwable> result) {
        if (accountHandled.get()) {
            return;
        }
        if (result instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(fragment.requireActivity(), ((ResultOf.Failure<Account, Throwable>) result).getError(), true);
        } else if (result instanceof ResultOf.Success) {
            fragment.initAdapter(((ResultOf.Success<Account, Throwable>) result).getResult());
        }
    }

    /**
     * Same steps as the getAccountAndRefreshUser observer: the first success refreshes pricing and
     * the account and then sets the flag, while failures leave it unset and are handled again on
     * the next emission.
     */
    public static void onUpdateResult(TimelineFragment fragment, AtomicBoolean accountHandled, ResultOf<Account, Throwable> result) {
        if (accountHandled.get()) {
            return;
        }
        if (result instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(fragment.requireActivity(), ((ResultOf.Failure<Account, Throwable>) result).getError(), true);
        } else if (result instanceof ResultOf.Success) {
            fragment.refreshUser(((ResultOf.Success<Account, Throwable>) result).getResult());
            accountHandled.set(true);
        }
    }

    /**
     * Same steps as the getAccountAndStartRefreshTimer observer: the first result that has an
     * account starts the timer, and failures are ignored without setting the flag.
     */
    public static void onRemoveResult(TimelineFragment fragment, AtomicBoolean accountHandled, ResultOf<Account, Throwable> result) {
        if (accountHandled.get()) {
            return;
        }
        if (result.getOrNull() != null) {
            fragment.startRefreshTimer(result.getOrNull());
            accountHandled.set(true);
        }
    }

    public static void onSwipeRefresh(TimelineFragment fragment) {
        fragment.handlePullToRefresh();
    }

    public static void onRetryClicked(TimelineFragment fragment) {
        fragment.refreshTimelineFromError();
    }

    public static void onReloadClicked(TimelineFragment fragment) {
        fragment.handleTraditionalSchedulingCta();
    }

    public static void onBannerClick(TimelineFragment fragment, View view) {
        fragment.handleClosePayOnRequestModal(view);
    }

    public static void onActionClick(TimelineFragment fragment, View view) {
        fragment.handleReadMorePayOnRequest(view);
    }

    /**
     * Returns the route-block source used for a Classic feedback flow; it throws
     * IllegalStateException when the trip has no match.
     */
    public static SingleSource<List<RouteBlock>> buildPricedTrip(TimelineFragment fragment, PricingQuote pricingQuote, OneWayTrip oneWayTrip) {
        return fragment.refreshFlatCardRouteBlocks(pricingQuote, oneWayTrip);
    }

    /**
     * Returns the route-block source used for a shift-working feedback flow, with the same
     * no-match exception.
     */
    public static SingleSource<List<RouteBlock>> buildRepricedTrip(TimelineFragment fragment, PricingQuote pricingQuote, OneWayTrip oneWayTrip) {
        return fragment.refreshShiftWorkingRouteBlocks(pricingQuote, oneWayTrip);
    }

    /**
     * Forwards a timer tick, with the Account captured when the timer started, to the private tick
     * handler.
     */
    public static void doTimerTasksOnTick(TimelineFragment fragment, @NonNull Account account, Long tick) {
        fragment.doTimerTasksOnTick(account, tick);
    }

    /**
     * Observes the account with the view lifecycle. The flag is never set here, so every success
     * calls initAdapter: the first builds the adapter and later ones rebind it to the current
     * fragment and list.
     */
    private void getAccountAndInitAdapter() {
        if (accountViewModel == null) {
            ScoopLog.logError("Attempting to get account and refresh user with null accountViewModel");
            return;
        }

        final AtomicBoolean accountHandled = new AtomicBoolean(false);
        accountViewModel.getAccount().observe(getViewLifecycleOwner(), new Observer<ResultOf<Account, Throwable>>() {
            @Override
            public void onChanged(ResultOf<Account, Throwable> result) {
                if (accountHandled.get()) {
                    return;
                }

                if (result instanceof ResultOf.Failure) {
                    AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), ((ResultOf.Failure<Account, Throwable>) result).getError(), true);
                } else if (result instanceof ResultOf.Success)  {
                    initAdapter(((ResultOf.Success<Account, Throwable>) result).getResult());
                }
            }
        });

    }

    /**
     * Each call adds a new observer to the account LiveData. The flag limits each observer to one
     * successful refreshUser; after that the observer stays registered and ignores emissions until
     * the view is destroyed.
     */
    private void getAccountAndRefreshUser() {
        if (accountViewModel == null) {
            ScoopLog.logError("Attempting to get account and refresh user with null accountViewModel");
            return;
        }

        final AtomicBoolean accountHandled = new AtomicBoolean(false);
        accountViewModel.getAccount().observe(getViewLifecycleOwner(), new Observer<ResultOf<Account, Throwable>>() {
            @Override
            public void onChanged(ResultOf<Account, Throwable> result) {
                if (accountHandled.get()) {
                    return;
                }

                if (result instanceof ResultOf.Failure) {
                    AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), ((ResultOf.Failure<Account, Throwable>) result).getError(), true);
                } else if (result instanceof ResultOf.Success)  {
                    refreshUser(((ResultOf.Success<Account, Throwable>) result).getResult());
                    accountHandled.set(true);
                }
            }
        });

    }

    /**
     * Observes with the fragment's own lifecycle, not the view's, so the observer lives until the
     * fragment is destroyed. The first emission that has an account starts the timer; failures are
     * skipped without any handling.
     */
    private void getAccountAndStartRefreshTimer() {
        final AtomicBoolean accountHandled = new AtomicBoolean(false);
        accountViewModel.getAccount().observe(this, new Observer<ResultOf<Account, Throwable>>() {
            @Override
            public void onChanged(ResultOf<Account, Throwable> result) {
                if (accountHandled.get()) {
                    return;
                }

                if (result.getOrNull() != null) {
                    startRefreshTimer(result.getOrNull());
                    accountHandled.set(true);
                }
            }
        });
    }

    /**
     * The trigger is removed after it is used, so a later call on the same bundle starts the timer
     * with DirectedFromOtherScreen instead.
     */
    private void startPerformanceTrackerTimer(@NonNull Bundle bundle, boolean fromCache) {
        PerformanceTracker.TimelineTrigger timelineTrigger = getTimelineTriggerFromBundle(bundle);

        if (timelineTrigger != null) {
            PerformanceTracker.TimelineTimer.INSTANCE.startTimer(timelineTrigger, fromCache);
            bundle.remove(BUNDLE_KEY_TIMELINE_TRIGGER);
        } else {
            PerformanceTracker.TimelineTimer.INSTANCE.startTimer(PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen, fromCache);
        }
    }

    /**
     * Returns null when the key is missing or holds a parcelable of another type.
     */
    @Nullable
    private PerformanceTracker.TimelineTrigger getTimelineTriggerFromBundle(@NonNull Bundle bundle) {
        if (this.hasTimelineTriggerParcelableInBundle(bundle)) {
            return bundle.getParcelable(BUNDLE_KEY_TIMELINE_TRIGGER);
        } else {
            return null;
        }
    }

    private boolean hasTimelineTriggerParcelableInBundle(@NonNull Bundle bundle) {
        // Checks both presence and type, so a different parcelable stored under the same key does
        // not count as a trigger.
        return bundle.getParcelable(BUNDLE_KEY_TIMELINE_TRIGGER) != null
                && (bundle.getParcelable(BUNDLE_KEY_TIMELINE_TRIGGER) instanceof PerformanceTracker.TimelineTrigger);
    }

    private void listenForViewModelChanges() {
        // Registers nine observers; each LiveData emission runs on the main thread while the view
        // lifecycle is at least started.
        viewModel.getTimelineEntryPresenters().observe(getViewLifecycleOwner(), timelineEntryPresenterObserver);
        viewModel.getHandleErrorLoadingTimeline().observe(getViewLifecycleOwner(), handleErrorLoadingTimelineObserver);
        viewModel.getHandleErrorGettingAccount().observe(getViewLifecycleOwner(), handleErrorGettingAccountObserver);
        viewModel.getShouldShowLoadingIndicator().observe(getViewLifecycleOwner(), loadingIndicatorObserver);
        viewModel.getShowCautionScoopToastForStringId().observe(getViewLifecycleOwner(), showCautionScoopToastForStringIdObserver);
        viewModel.getShowCheckMarkScoopToastForStringId().observe(getViewLifecycleOwner(), showCheckMarkScoopToastForStringIdObserver);
        viewModel.getShowRatingDialog().observe(getViewLifecycleOwner(), showRatingDialogObserver);
        viewModel.getPricingQuoteAndAccountUpdatedMutableLiveData().observe(getViewLifecycleOwner(), getPricingQuoteAndAccountUpdatedObserver);
        viewModel.getShouldRefreshAdapter().observe(getViewLifecycleOwner(), shouldRefreshAdapterObserver);
    }

    private boolean isCachedTimelineAvailable() {
        // All three must hold: at least one cached entry, Scoop availability exactly TRUE (a null
        // counts as false through Boolean.TRUE.equals), and no running animation.
        return timelineRepo.getTimelineEntries().size() > 0 && Boolean.TRUE.equals(accountManager.isScoopAvailable()) && !isAnimating;
    }

    private void initAdapter(@NonNull Account account) {
        if (timelineAdapter == null) {
            // The adapter is built with the activity, this fragment as its callback and the bound
            // list view it renders into.
            timelineAdapter = new TimelineAdapter(getActivity(), this, listView, account);
        } else {
            // Update the adapter's references to this fragment and the list view
            timelineAdapter.refreshAdapter(this, listView);
        }
    }

    @Override
    public void onClickCard(@NonNull TimelineEntryPresenter timelineEntryPresenter, int position) {
        // With no listener the tap is ignored entirely: no analytics, no saved scroll position and
        // no navigation.
        if (timelineListener != null) {
            switch (cardManager.getScoopMode()) {
                case Classic:
                    if (timelineEntryPresenter.getOneWayTrip() == null) {
                        ScoopLog.logError("One way trip null for TimelineEntryPresenter in Scoop Classic");
                    }
                    // In Classic mode, analytics fire only when the tapped trip has the same
                    // calendar date and time window as the next schedulable trip. The flag sent is
                    // the negation of isMorning.
                    if (cardManager.getNextSchedulableOneWayTrip() != null
                            && timelineEntryPresenter.getOneWayTrip() != null
                            && timelineEntryPresenter.getOneWayTrip().getLocalCalendarDate().equals(cardManager.getNextSchedulableOneWayTrip().getLocalCalendarDate())
                            && timelineEntryPresenter.getOneWayTrip().getTimeWindow().equals(cardManager.getNextSchedulableOneWayTrip().getTimeWindow())) {
                        boolean isFirstTrip = !timelineEntryPresenter.getOneWayTrip().isMorning();
                        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.timelineAction.buttonPress.scheduleNextTrip(isFirstTrip));
                    }
                    break;
                case ShiftWorking:
                    if (timelineEntryPresenter.getShiftWorkingCard() == null && timelineEntryPresenter.getOneWayTrip() == null) {
                        ScoopLog.logError("One way trip and ShiftWorkingCard null for TimelineEntryPresenter in Scoop ShiftWorking");
                    }
                    // In shift-working mode, the tapped card must be the very same object
                    // (reference equality) as the next schedulable card; the event is always sent
                    // with false.
                    if (cardManager.getNextSchedulableShiftWorkingCard() != null
                            && timelineEntryPresenter.getShiftWorkingCard() != null
                            && timelineEntryPresenter.getShiftWorkingCard() == cardManager.getNextSchedulableShiftWorkingCard()) {
                        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.timelineAction.buttonPress.scheduleNextTrip(false));
                    }
                    break;
                default:
                    break;
            }

            // The scroll offset is saved so that adjustScrollIfNecessary can restore it after the
            // next successful load.
            int scrollPos = this.scrollView.getScrollY();
            ViewPropertyStorage.getInstance().setScrollPos(scrollPos);

            timelineListener.onOverviewItemButtonClicked(timelineEntryPresenter);
        }
    }

    @Override
    public void onClickBackupCommuteBanner(
            @NonNull TimelineEntryPresenter timelineEntryPresenter,
            int position
    ) {
        // Forwards straight to the listener; unlike onClickCard there is no null check here.
        timelineListener.onBackupCommuteBannerClicked(timelineEntryPresenter);
    }

    @Override
    public void onClickBackupCommuteRedeemedBanner(
            @NonNull TimelineEntryPresenter timelineEntryPresenter,
            int position
    ) {
        // Forwards straight to the listener, with no null check, as the backup-commute banner
        // does.
        timelineListener.onBackupRedeemedBannerClicked(timelineEntryPresenter);
    }

    @Override
    public boolean isEntryShowingInBottomSheet(
            @NonNull TimelineEntryPresenter timelineEntryPresenter
    ) {
        // Reports false when no listener is set.
        return timelineListener != null
                && timelineListener.isEntryShowingInBottomSheet(timelineEntryPresenter);
    }

    private void loadedCardsSuccessfully() {
        // The list is shown and the spinner stopped before the scroll is restored and before the
        // optional schedule screen opens.
        showTimeline();
        swipeContainer.setRefreshing(false);

        adjustScrollIfNecessary();

        // Opens the schedule only when the flag is set, the host is a TripActivity and the current
        // mode has a next schedulable trip or card; any other mode does nothing.
        if (shouldShowScheduleAfterLoad && getActivity() instanceof TripActivity) {

            switch (CardManager.Instance.getScoopMode()) {
                case Classic:
                    if (CardManager.Instance.getNextSchedulableOneWayTrip() != null) {
                        ((TripActivity) getActivity()).showSchedule(CardManager.Instance.getNextSchedulableOneWayTrip());
                    }
                    break;
                case ShiftWorking:
                    if (CardManager.Instance.getNextSchedulableShiftWorkingCard() != null) {
                        ((TripActivity) getActivity()).showSchedule(CardManager.Instance.getNextSchedulableShiftWorkingCard());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void adjustScrollIfNecessary() {
        // Posted so the heights are read after layout has measured the new cards.
        this.scrollView.post(new Runnable() {
            @Override
            public void run() {
                int scrollPos = ViewPropertyStorage.getInstance().getScrollPos();
                int listViewHeight = listView.getHeight();
                int scrollViewHeight = scrollView.getHeight();
                // A scroll is needed only when the list plus padding is taller than the viewport
                // and the saved offset lies inside the list. For example, viewport 800, list 1500,
                // padding 16 + 16 gives 800 < 1532, and a saved 600 < 1500, so the view scrolls to
                // 600.
                boolean needsScroll = (scrollViewHeight < listViewHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom()) && scrollPos < listViewHeight;
                if (scrollPos > 0 && needsScroll) {
                    scrollView.scrollTo(0, scrollPos);
                }
                // The stored offset is reset after each attempt, so a stale position is not
                // applied to a later load.
                ViewPropertyStorage.getInstance().setScrollPos(0);
            }
        });
    }

    private void handleErrorLoadingTimeline(
            @NonNull RequestError requestError,
            ApiUtils.RequestVisibility visibility,
            @NonNull Account account
    ) {
        // Ignores the error once the fragment is no longer alive, because the handling below
        // touches views and resources.
        if (!LifecycleUtils.isAlive(this)) {
            return;
        }

        Throwable error = requestError.getError();
        ScoopApiError scoopApiError = requestError.getScoopError();

        swipeContainer.setRefreshing(false);

        // The NOT_AVAILABLE_IN_YOUR_AREA error gets its own page only in shift-working mode; in
        // Classic mode it falls through to the generic error handling.
        if (scoopApiError.getErrorId().equals("NOT_AVAILABLE_IN_YOUR_AREA")
                && cardManager.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {
            showShiftWorkingUnavailable();
            return;
        }

        // getString and the view changes can throw IllegalStateException when the fragment has
        // lost its context, so the exception is logged instead of crashing.
        try {
            showErrorLoadingTimeline(visibility);
            Log.e(TAG, "Error loading cards or credits: " + error.getMessage());
        } catch (IllegalStateException e) {
            ScoopLog.logError("IllegalStateException timeline error response", e);
        }
    }

    private void showTimeline() {
        // Uses INVISIBLE rather than GONE, so the hidden container keeps its layout space.
        containerLayout.setVisibility(View.INVISIBLE);
        swipeContainer.setVisibility(View.VISIBLE);
    }

    private void showErrorLoadingTimeline(ApiUtils.RequestVisibility visibility) {
        // A user-facing failure replaces the list with a full error page whose retry reloads the
        // cards. A background failure only shows a toast and leaves the current list on screen.
        if (visibility == ApiUtils.RequestVisibility.UserFacing) {
            swipeContainer.setVisibility(View.INVISIBLE);
            containerLayout.setVisibility(View.VISIBLE);

            // Old error views are cleared first so that repeated failures do not stack pages in
            // the container.
            containerLayout.removeAllViews();
            LoadingErrorView loadingErrorView =
                    new LoadingErrorView(getContext(), LoadingErrorView.ErrorPageEnum.timeline,
                            this::refreshTimelineFromError);
            containerLayout.addView(loadingErrorView);
        } else {
            Dialogs.toast(getString(R.string.tr_itinerary_error_loading_cards));
        }
    }

    private void showShiftWorkingUnavailable() {
        // Same swap as the user-facing error page, but its reload button switches the account back
        // to traditional scheduling instead of retrying.
        swipeContainer.setVisibility(View.INVISIBLE);
        containerLayout.setVisibility(View.VISIBLE);

        containerLayout.removeAllViews();
        LoadingErrorView loadingErrorView =
                new LoadingErrorView(getContext(),
                        LoadingErrorView.ErrorPageEnum.shiftWorkingUnavailable,
                        shiftWorkingUnavailableReloadListener);
        containerLayout.addView(loadingErrorView);

        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.timelineAction.viewAction.shiftSchedulingUnavailable);
    }

    private void handleTraditionalSchedulingCta() {
        // Disables shift working with an account settings patch and, on success, reloads the cards
        // user-facing so the non-shift timeline appears; failures are only logged.
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.timelineAction.buttonPress.traditionalSchedulingCta);

        AccountSettingsPatch accountSettingsPatch = new AccountSettingsPatch();
        accountSettingsPatch.getScheduling().getShiftWorking().setEnabled(false);

        accountManager.patchAccountSettingsInBackground(accountSettingsPatch)
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onSuccess(AccountSettings accountSettings) {
                        refreshTimelineModels(ApiUtils.RequestVisibility.UserFacing);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.logError(e);
                    }
                });
    }

    @Override
    public void showModalsIfNecessary(List<TimelineEntryPresenter> timelineEntryPresenters) {
        // Once the user closes the pay-on-request modal, the flag stays set and this check is
        // skipped from then on.
        if (!accountManager.getHasSeenPayOnRequestModal()) {
            showPayOnRequestModalIfNecessary(timelineEntryPresenters);
        }
        // A feedback candidate starts a pricing-quote fetch for that trip, then the feedback flow
        // with no intro screen and no override; a quote failure leaves it silently unshown.
        final OneWayTrip feedbackOneWayTrip = needsToShowFeedbackModal(timelineEntryPresenters);
        if (feedbackOneWayTrip != null) {
            OneWayTripHelper.getPricingQuoteSingleForOneWayTrip(tripsApi, feedbackOneWayTrip)
                    .subscribe(new DisposableSingleObserver<PricingQuote>() {
                        @Override
                        public void onSuccess(PricingQuote pricingQuote) {
                            startFeedbackFlow(feedbackOneWayTrip, pricingQuote, false, false);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    private void showPayOnRequestModalIfNecessary(@NonNull List<TimelineEntryPresenter> timelineEntryPresenters) {
        // An empty list returns at once, before any account data is read.
        if (timelineEntryPresenters.size() == 0) {
            return;
        }

        final OneWayTrip driverOneWayTrip = getOneWayTripToShowPayOnRequestModalForPendingTrip(timelineEntryPresenters);

        // Shows the dialog only when a did-not-match guarantee amount is stored, a matching
        // pending driver trip exists and no earlier dialog is still showing.
        if (accountManager.getLatestDidNotMatchGuaranteeAmount() != null
                && driverOneWayTrip != null
                && (payOnRequestDialog == null || !payOnRequestDialog.isShowing())) {

            // The stored amount is in cents and is formatted as dollar text for the dialog; the
            // two listeners handle close and read-more.
            payOnRequestDialog = Dialogs.payOnRequestDialog(
                    requireActivity(),
                    CurrencyFormat.centsToDecimalTextWithDollarSign(accountManager.getLatestDidNotMatchGuaranteeAmount()),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleClosePayOnRequestModal(v);
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleReadMorePayOnRequest(v);
                        }
                    }
            );

            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.scheduleAction.viewAction.porModal(
                            BottomSheetEventTrackingHandler.getInstance().getSource()));

            payOnRequestDialog.show();

            // The pay-on-request data is invalidated immediately after the dialog is shown.
            accountManager.invalidatePayOnRequestData();
        }
    }

    private void handleClosePayOnRequestModal(View view) {
        // Setting this flag makes showModalsIfNecessary skip the pay-on-request check from then
        // on.
        accountManager.setHasSeenPayOnRequestModal(true);

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.buttonPress.closePorModal(
                        BottomSheetEventTrackingHandler.getInstance().getSource()));
    }

    private void handleReadMorePayOnRequest(View view) {

        // Opens the read-more URL from system info, then logs the tap with the current
        // bottom-sheet source.
        SCIntent.goToUrl(requireContext(), SystemInfoManager.getScheduleToDriveReadMoreUrl());

        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.scheduleAction.buttonPress.readMorePorModal(
                        BottomSheetEventTrackingHandler.getInstance().getSource()));
    }

    @Nullable
    private OneWayTrip getOneWayTripToShowPayOnRequestModalForPendingTrip(
            @NonNull List<TimelineEntryPresenter> timelineEntryPresenters
    ) {
        // Returns the first trip whose flat card matches the latest stored time window and
        // calendar date, whose entry is PENDING, and whose request or preferred mode is driver;
        // returns null when none match.
        for (TimelineEntryPresenter timelineEntryPresenter : timelineEntryPresenters) {
            if (timelineEntryPresenter.getOneWayTrip() != null
                    && timelineEntryPresenter.getOneWayTrip().getFlatCard() != null
                    && timelineEntryPresenter.getOneWayTrip().getFlatCard().getTimeWindow().equals(accountManager.getLatestTimeWindow())
                    && timelineEntryPresenter.getOneWayTrip().getFlatCard().getLocalCalendarDate().equals(accountManager.getLatestLocalCalendarDate())
                    && timelineEntryPresenter.getEntryType() == TimelineEntryPresenter.EntryType.PENDING
                    && (timelineEntryPresenter.getOneWayTrip().getFlatCard().getRequest().getRequestMode() == PartialTripRequest.RequestMode.driver
                    || timelineEntryPresenter.getOneWayTrip().getFlatCard().getRequest().getPreferredMode() == PartialTripRequest.PreferredMode.driver)) {
                return timelineEntryPresenter.getOneWayTrip();
            }
        }

        return null;
    }

    @Nullable
    public OneWayTrip needsToShowFeedbackModal(List<TimelineEntryPresenter> timelineEntryPresenters) {
        // The first pass can veto the modal for the whole list; only when nothing vetoes does the
        // second pass look for a trip that needs feedback.
        for (TimelineEntryPresenter timelineEntryPresenter : timelineEntryPresenters) {
            // Only entries with a one-way trip or an active shift-working opening are checked; for
            // a one-way trip the shift-working card is not read.
            if (timelineEntryPresenter.getOneWayTrip() != null
                    || timelineEntryPresenter.getShiftWorkingCard().getActiveTimeOpening() != null) {
                // If OneWayTrip says it shouldn't request feedback, return null
                if (timelineEntryPresenter.getOneWayTrip() != null
                        && timelineEntryPresenter.getOneWayTrip().getRequestFeedback() != null
                        && !timelineEntryPresenter.getOneWayTrip().getRequestFeedback().shouldRequestFeedback()) {
                    return null;
                }

                // If an unscheduled entry's deadline is less than 20 minutes away, return null
                Instant shiftWorkingDeadline = timelineEntryPresenter.getOneWayTrip() != null ?
                        timelineEntryPresenter.getOneWayTrip().getDeadline() :
                        timelineEntryPresenter.getShiftWorkingCard().getActiveTimeOpening().getRequestDeadline();
                // For example, with a deadline of 9:00 the cutoff is 8:40, so at 8:45 an
                // Unscheduled entry blocks feedback for every entry.
                if (timelineEntryPresenter.getTimelineCellModel() == TimelineCellManager.Unscheduled
                        && shiftWorkingDeadline != null
                        && DateUtils.now().isAfter(shiftWorkingDeadline.minus(20, ChronoUnit.MINUTES))) {
                    return null;
                }
            }
        }

        // Returns the first trip whose cell asks to leave feedback, or an in-progress trip whose
        // most recent match's auto-show-feedback time has passed; returns null otherwise.
        for (TimelineEntryPresenter timelineEntryPresenter : timelineEntryPresenters) {
            boolean shouldShowLeaveFeedback = timelineEntryPresenter.getTimelineCellModel() == TimelineCellManager.Feedback
                    && timelineEntryPresenter.getFeedbackCellType(timelineEntryPresenter.getOneWayTrip())
                    == TimelineEntryPresenter.FeedbackCellType.LEAVE_FEEDBACK;

            boolean needToAutoShowFeedbackAfterTimer =  timelineEntryPresenter.getTimelineCellModel() == TimelineCellManager.InProgress
                    && timelineEntryPresenter.getOneWayTrip() != null
                    && timelineEntryPresenter.getOneWayTrip().getMostRecentMatchIncludingSecondSeating() != null
                    && DateUtils.now().isAfter(timelineEntryPresenter.getOneWayTrip().getMostRecentMatchIncludingSecondSeating().getAutoShowFeedbackTime());

            if (shouldShowLeaveFeedback || needToAutoShowFeedbackAfterTimer) {
                return timelineEntryPresenter.getOneWayTrip();
            }
        }

        return null;
    }

    private void refreshFlatCardAndStartFeedback(
            OneWayTrip flatCard,
            @NonNull PricingQuote pricingQuote,
            final boolean showIntroScreen
    ) {
        // Reloads the flat card for its date and time window, then fetches route blocks, which
        // stores the quote and match in the feedback manager before FeedbackActivity is started.
        cardManager.refreshFlatCardForDateTime(
                flatCard.getLocalCalendarDate(),
                flatCard.getTimeWindow()
        ).flatMap(oneWayTrip -> refreshFlatCardRouteBlocks(pricingQuote, oneWayTrip)
        ).subscribe(new DisposableSingleObserver<List<RouteBlock>>() {
            @Override
            public void onSuccess(@NonNull List<RouteBlock> routeBlocks) {

                // Don't start the activity if the fragment is no longer attached to a live activity
                if (isDetached() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                    return;
                }

                // The intro flag and route blocks are stored in the shared feedback manager before
                // the activity starts, since the Intent itself carries no extras.
                feedbackManager.setShowIntroScreen(showIntroScreen);
                feedbackManager.setRouteBlocks(routeBlocks);

                Intent feedbackActivityIntent =
                        new Intent(
                                TimelineFragment.this.getActivity(),
                                FeedbackActivity.class);
                TimelineFragment.this.startActivityForResult(feedbackActivityIntent, REQUEST_CODE_FEEDBACK_TIMELINE);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Only IllegalStateException is logged, which covers the "No match found" thrown
                // inside flatMap; other errors are dropped.
                if (e instanceof IllegalStateException) {
                    ErrorHandler.logError(e);
                }
            }
        });
    }

    private void refreshShiftWorkingCardAndStartFeedback(
            OneWayTrip shiftWorkingCard,
            @NonNull PricingQuote pricingQuote,
            final boolean showIntroScreen
    ) {
        // Same flow as the flat-card version, but the card is reloaded through
        // refreshShiftWorkingCardForDate.
        cardManager.refreshShiftWorkingCardForDate(shiftWorkingCard)
            .flatMap(oneWayTrip -> refreshShiftWorkingRouteBlocks(pricingQuote, oneWayTrip)
            ).subscribe(new DisposableSingleObserver<List<RouteBlock>>() {
                @Override
                public void onSuccess(@NonNull List<RouteBlock> routeBlocks) {

                    // Don't start the activity if the fragment is no longer attached to a live activity
                    if (isDetached() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                        return;
                    }

                    // As in the flat-card flow, the feedback manager must hold the intro flag and
                    // route blocks before FeedbackActivity starts.
                    feedbackManager.setShowIntroScreen(showIntroScreen);
                    feedbackManager.setRouteBlocks(routeBlocks);

                    Intent feedbackActivityIntent =
                            new Intent(
                                    TimelineFragment.this.getActivity(),
                                    FeedbackActivity.class);
                    TimelineFragment.this.startActivityForResult(feedbackActivityIntent, REQUEST_CODE_FEEDBACK_TIMELINE);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Only IllegalStateException is logged, as in the flat-card flow.
                    if (e instanceof IllegalStateException) {
                        ErrorHandler.logError(e);
                    }
                }
        });
    }

    private void startFeedbackFlow(
            OneWayTrip oneWayTrip,
            @NonNull PricingQuote pricingQuote,
            boolean showIntroScreen,
            boolean overrideRequiresFeedbackCheck
    ) {
        // The seen-key is the time window's string form followed by the calendar date's string
        // form.
        String tripId = oneWayTrip.getTimeWindow() + oneWayTrip.getLocalCalendarDate();
        // The trip is marked as seen before the card refresh starts, so if loading fails, the flow
        // is not tried again for that trip unless the override is set.
        if (!accountManager.hasSeenFeedbackExperience(tripId) || overrideRequiresFeedbackCheck) {
            accountManager.setHasSeenFeedbackExperience(tripId);
            // The mode chosen here decides whether the card is reloaded as a shift-working card or
            // as a flat card.
            if (cardManager.getScoopMode() == CardManager.ScoopMode.ShiftWorking) {
                refreshShiftWorkingCardAndStartFeedback(oneWayTrip, pricingQuote, showIntroScreen);
            } else {
                refreshFlatCardAndStartFeedback(oneWayTrip, pricingQuote, showIntroScreen);
            }
        }
    }

    @Override
    public void sendAnalytics(TimelineEntryPresenter timelineEntryPresenter) {
        // Maps each cell type to an analytics screen; Active and InProgress both report
        // ActiveCard, and any other type sends nothing.
        switch (timelineEntryPresenter.getTimelineCellModel()) {
            case Itinerary:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.ItineraryCard);
                break;
            case Pending:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.PendingCard);
                break;
            case Matching:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.TripsMakingCarpoolsCard);
                break;
            case Active:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.ActiveCard);
                break;
            case InProgress:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.ActiveCard);
                break;
            case Feedback:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.FeedbackLeaveFeedbackCard);
                break;
            case DidNotMatch:
                ScoopAnalytics.getInstance()
                        .sendScreen(AnalyticsScreen.DidNotMatchCard);
                break;
            case Cancelled:
                ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.TripsCancelledTripCard);
                break;
            default:
                break;
        }
    }

    public void bottomSheetVisibilityChanged() {
        // Redraws the existing entry views; the adapter must already have been created.
        timelineAdapter.redisplayTimelineEntryViews();
    }

    public void setTimelineListener(TimelineListener listener) {
        // Replaces any earlier listener; passing null turns card clicks into no-ops.
        timelineListener = listener;
    }

    private void handlePullToRefresh() {
        // A pull always starts the timer as a PullToRefresh from cache, then refreshes the cards
        // user-facing and, through the account observer, the pricing quote and account.
        PerformanceTracker.TimelineTimer.INSTANCE.startTimer(PerformanceTracker.TimelineTrigger.PullToRefresh, true);
        viewModel.refreshCards(ApiUtils.RequestVisibility.UserFacing);
        getAccountAndRefreshUser();
    }

    private void refreshTimelineFromError() {
        refreshTimelineModels(ApiUtils.RequestVisibility.UserFacing);
    }

    public void refreshTimelineModels(ApiUtils.RequestVisibility visibility) {
        // The visibility travels with the request, and on failure it decides between the full
        // error page and a toast.
        viewModel.refreshCards(visibility);
    }

    private void refreshUser(@NonNull Account account) {
        // Three independent steps: fetch a Classic pricing quote with the account's token and null
        // for the other three arguments, refresh the account in the background, and invalidate the
        // credit caches. Errors from both requests are ignored.
        tripsApi.getPricingQuoteClassic(account.getBearerToken(),null, null, null)
                .subscribe(new DisposableSingleObserver<PricingQuote>() {
                    @Override
                    public void onSuccess(@NonNull PricingQuote pricingQuote) {
                        timelineAdapter.setPricingQuote(pricingQuote);
                        timelineAdapter.refreshView();
                        companyBanner.display(account, pricingQuote);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });

        accountManager.refreshCurrentAccount(ApiUtils.RequestVisibility.Background)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(@NonNull Account account) {
                        // The account result can arrive after the fragment is gone, so it is
                        // dropped then; otherwise the views are redrawn only for a verified email.
                        if (!LifecycleUtils.isAlive(TimelineFragment.this)) {
                            return;
                        }

                        if (account.isEmailVerified()) {
                            timelineAdapter.refreshView();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });

        // The credit invalidations run at once, without waiting for the two requests above.
        accountManager.invalidateCarpoolCreditEstimate();
        accountManager.invalidateCarpoolCredits();
    }

    private void refreshCommPreferences() {
        // Fetches settings only when none are cached, then redraws; with cached settings it
        // redraws right away. A fetch error is ignored.
        if (accountManager.getCachedAccountSettings() == null) {
            accountManager.refreshAccountSettings()
                    .subscribe(
                            new DisposableSingleObserver<AccountSettings>() {
                                @Override
                                public void onSuccess(AccountSettings accountSettings) {
                                    timelineAdapter.refreshView();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // no op
                                }
                            }
                    );
        } else {
            timelineAdapter.refreshView();
        }
    }

    private void startRefreshTimer(@NonNull Account account) {
        // Starts a timer only when none is running. The first tick comes 30 seconds after the
        // start, then every 30 seconds on the main thread, always with the Account captured here.
        if (timer == null || timer.isDisposed()) {
            timer = Observable.interval(
                    30L, 30L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(tick -> doTimerTasksOnTick(account, tick))
                    .subscribe();
        }
    }

    private void stopRefreshTimer() {
        // Disposing ends the interval; startRefreshTimer can then create a new one.
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    private void doTimerTasksOnTick(@NonNull Account account, Long tick) {
        // The tick count is not used; each tick does the same work.
        doTimerTasks(account);
    }

    private void doTimerTasks(@NonNull Account account) {
        // Stop the timer if the fragment is no longer alive
        if (!LifecycleUtils.isAlive(this)) {
            stopRefreshTimer();
            return;
        }

        // Cards are refreshed in the background on every tick, so a failure shows a toast rather
        // than the full error page.
        refreshTimelineModels(ApiUtils.RequestVisibility.Background);

        // Refresh the user if the email isn't verified or no pricing quote has been loaded yet
        if (!account.isEmailVerified() || timelineAdapter.getPricingQuote() == null) {
            refreshUser(account);
        }
    }

    private SingleSource<List<RouteBlock>> refreshFlatCardRouteBlocks(PricingQuote pricingQuote, OneWayTrip oneWayTrip) {
        // Throws when the trip has no match. Inside a flatMap, RxJava delivers that exception to
        // onError instead of letting it propagate.
        Match match = oneWayTrip.getMostRecentMatchIncludingSecondSeating();
        if (match == null) {
            throw new IllegalStateException("No match found");
        }
        // The pricing quote and match are stored in the feedback manager before the route-block
        // request is made with the current bearer token.
        feedbackManager.setPricingQuote(pricingQuote);
        feedbackManager.setTripMatch(match, this.getActivity());
        return tripsApi.getRouteBlocks(accountManager.getBearerToken(), match);
    }

    private SingleSource<List<RouteBlock>> refreshShiftWorkingRouteBlocks(PricingQuote pricingQuote, OneWayTrip shiftWorkingCard) {
        // Same steps as the flat-card version: fail without a match, store the quote and match,
        // then request route blocks.
        Match match = shiftWorkingCard.getMostRecentMatchIncludingSecondSeating();
        if (match == null) {
            throw new IllegalStateException("No match found");
        }
        feedbackManager.setPricingQuote(pricingQuote);
        feedbackManager.setTripMatch(match, this.getActivity());
        return tripsApi.getRouteBlocks(accountManager.getBearerToken(), match);
    }

    /**
     * Implemented by the host and set through setTimelineListener; it receives card and banner
     * taps and reports which entry the bottom sheet is showing.
     */
    public interface TimelineListener {
        void onOverviewItemButtonClicked(@NonNull TimelineEntryPresenter timelineEntryPresenter);

        void onBackupCommuteBannerClicked(@NonNull TimelineEntryPresenter timelineEntryPresenter);

        void onBackupRedeemedBannerClicked(@NonNull TimelineEntryPresenter timelineEntryPresenter);

        boolean isEntryShowingInBottomSheet(
                @NonNull TimelineEntryPresenter timelineEntryPresenter
        );

    }

    public void clear() {
        // Delegates to the view model to clear its data; the view model must already exist.
        viewModel.clearData();
    }
}
