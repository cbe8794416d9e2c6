/*
 * Shows the bottom sheet for a trip that has a match, and drives it from the host container's
 * bottom sheet entry. onCreateView gets the block, card menu and cancel ViewModels, wires their
 * helpers, and observes the container's entry and loading flag. Each matched entry picks a driver
 * or passenger content fragment and a glance view, waits for the account, and then fills the
 * per-match ViewModels from the card found for the match. Only then does it install both views
 * under the "MATCHED" tag. Block and cancellation outcomes clear the child back stack, and some of
 * them ask the container to reload its model; failures hide the sheet.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedGlanceContentView;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetDriverRouteInfoViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetPricingSectionViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedGlanceContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.cancellations.CardMenuHelper;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CancelViewModel;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.routeblocks.BlockHelper;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

import java.util.HashMap;

/**
 * Bottom sheet for trips that have a match assigned.
 */
public class MatchedTripBottomSheetFragment extends BaseTripBottomSheetFragment implements
        FragmentNavigationListener, MatchedDetailsBaseContentFragment.CancelClickListener, PopBackstackListener {
    /**
     * Assigned in onCreateView before any observer is registered, so the handlers and
     * onCancelClicked can pass it on without a null check.
     */
    private BlockViewModel blockViewModel;
    /**
     * Scoped to this fragment and handed both to CardMenuHelper and to
     * CardMenuViewModel.setArguments, so the cancel flow shares one instance.
     */
    @Nullable
    private CancelViewModel cancelViewModel;
    /**
     * Null until onCreateView runs; onCancelClicked and onGetHelpClicked return early while it is
     * still null.
     */
    @Nullable
    private CardMenuViewModel cardMenuViewModel;

    /**
     * Set through setContentViewListener and copied onto each content fragment by
     * initOrGetMainContentFragment and onCreateView. It may stay null if no caller sets it.
     */
    @Nullable
    private MatchedDetailsBaseContentFragment.MatchedContentFragmentListener matchedContentFragmentListener;

    /**
     * Created lazily on the first loading signal and then reused, so repeated loads show the same
     * dialog instead of stacking new ones.
     */
    @Nullable
    private Dialog progressDialog;

    /**
     * Stored as a field so that the same observer instance is registered on the container's entry
     * LiveData.
     */
    private final Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount>
            bottomSheetEntryObserver = this::handleBottomSheetEntryChanged;

    /**
     * Mirrors the container's loading flag: true shows the progress dialog and false dismisses it.
     */
    private final Observer<Boolean> showLoaderObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean show) {
            // A null value leaves the dialog in whatever state it is already in.
            if (show == null) { return; }
            if (show) {
                // Uses requireContext, so this only runs while the fragment is attached, which the
                // view-lifecycle observer registration keeps.
                if (progressDialog == null) {
                    progressDialog = Dialogs.greenBoxProgressDialog(requireContext());
                }
                progressDialog.show();
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    @NonNull
    public BottomSheetEntry.Experience getBottomSheetExperience() {
        // The same MATCHED value that handleBottomSheetEntryChanged requires before it configures
        // any views.
        return BottomSheetEntry.Experience.MATCHED;
    }

    /**
     * Fills the views in and places the bottom sheet in the correct state for a
     * Match.
     *
     * @param currentMatch the current Match from which to fill the glance
     *                     view.
     */
    private void configureViews(@NonNull final Match currentMatch) {
        // Both views are picked now and captured by the account callback; they are attached only
        // after the account arrives and the ViewModels initialise.
        MatchedDetailsBaseContentFragment baseContentView = initOrGetMainContentFragment(
                currentMatch);
        MatchedGlanceContentView glanceView = initOrGetGlanceContentView();

        // Retrieve account for glance view (collapsed) ViewModels. If it returns success, set up
        // glance content view.
        LiveData<ResultOf<Account, Throwable>> accountLiveData =
                new ViewModelProvider(this, Injector.INSTANCE.getViewModelFactory())
                .get(AccountViewModel.class)
                .getAccount();
        // configureViews runs on every matched entry change. Clearing this owner's observers first
        // keeps one callback on the shared account LiveData, so an earlier match's lambda cannot
        // also fire and overwrite the views.
        accountLiveData.removeObservers(this);
        // Observed with the fragment as owner, not the view lifecycle. A value already held by the
        // LiveData is delivered once the fragment is active.
        accountLiveData.observe(
                        this,
                        accountTaskResult -> handleAccountResult(
                                currentMatch,
                                glanceView,
                                baseContentView,
                                accountTaskResult
                        )
                );
    }

    @Nullable
    private MatchedDetailsBaseContentFragment getMatchedDetailsBaseFragment() {
        // The tag "MATCHED" is the one setExperience uses when it installs the content fragment,
        // so this finds what is currently shown.
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager.findFragmentByTag("MATCHED") != null) {
            // The lookup runs a second time for the cast; the cast assumes only
            // MatchedDetailsBaseContentFragment instances are added under this tag.
            return (MatchedDetailsBaseContentFragment) fragmentManager.findFragmentByTag(
                    "MATCHED");
        }
        return null;
    }

    /**
     * Returns false when no card matches the match id, and the caller then hides the sheet. On
     * true, every matched ViewModel has been given this match, trip and account.
     */
    private boolean initMatchedViewModels(@NonNull Match match,
            @NonNull MatchedGlanceContentView glanceView, @NonNull Account account) {
        // Based on Match, get associated FlatCard and convert into OneWayTrip.
        OneWayTrip trip;
        CardManager cardManager = CardManager.Instance;
        // The card store mode decides which lookup runs: a FlatCard in Classic mode, otherwise a
        // ShiftWorkingCard.
        boolean isClassic = cardManager.getScoopMode() == CardManager.ScoopMode.Classic;

        if (isClassic) {
            FlatCard card = cardManager.getFlatCardForMatchId(match.getServerId());
            // A missing card is logged with the match and account ids as extra info instead of
            // throwing, and the false return makes handleAccountResult hide the sheet.
            if (card == null) {
                HashMap<String, String> extraInfo = new HashMap<>();
                extraInfo.put("match_id", match.getServerId());
                extraInfo.put("account_id", AccountManager.Instance.getCachedCurrentAccountId());
                ScoopLog.logError(
                        "Unable to initialize ViewModels for Matched BottomSheet - Could not "
                                + "find FlatCard for Match. MatchId: ", extraInfo);
                return false;
            }
            // In Classic mode the trip is built from the FlatCard alone.
            trip = new OneWayTrip(card);
        } else {
            ShiftWorkingCard card = cardManager.getShiftworkingCardForMatchId(match.getServerId());
            // Same failure handling as the Classic branch, with the shift-working card type named
            // in the log message.
            if (card == null) {
                HashMap<String, String> extraInfo = new HashMap<>();
                extraInfo.put("match_id", match.getServerId());
                extraInfo.put("account_id", AccountManager.Instance.getCachedCurrentAccountId());
                ScoopLog.logError(
                        "Unable to initialize ViewModels for Matched BottomSheet - Could not "
                                + "find ShiftWorkingCard for Match. MatchId: ", extraInfo);
                return false;
            }
            // A shift-working card needs a direction as well, derived from the card and the match
            // id.
            trip = new OneWayTrip(
                    card,
                    cardManager.getDirectionFromShiftworkingCardAndMatchId(
                            card, match.getServerId()));
        }

        // Set up glance view
        MatchedGlanceContentViewModel glanceViewModel = new ViewModelProvider(this).get(
                MatchedGlanceContentViewModel.class);
        // Fragment-scoped ViewModels are reused across entry changes, so each call overwrites the
        // data set for the previous match.
        glanceViewModel.setData(match, trip, account);
        // Bound to the view lifecycle owner so the glance view's observers end with this
        // fragment's view.
        glanceView.setViewModel(glanceViewModel, getViewLifecycleOwner());

        // Set up upper bottom sheet ViewModel
        MatchedBottomSheetContentViewModel matchedBottomSheetContentViewModel
                = new ViewModelProvider(this)
                .get(MatchedBottomSheetContentViewModel.class);
        matchedBottomSheetContentViewModel.setData(match,
                trip,
                account);
        // Also registered with the event tracking singleton, which then holds the latest content
        // ViewModel set here.
        BottomSheetEventTrackingHandler.getInstance().setMatchedBottomSheetContentViewModel(
                matchedBottomSheetContentViewModel
        );

        // Set up pricing information ViewModel
        MatchedBottomSheetPricingSectionViewModel pricingSectionViewModel =
                new ViewModelProvider(this)
                        .get(MatchedBottomSheetPricingSectionViewModel.class);
        pricingSectionViewModel.setData(match, trip, account);

        // Set up Driver information
        if (match.isDriver()) {
            MatchedBottomSheetDriverRouteInfoViewModel matchedBottomSheetDriverRouteInfoViewModel
                    = new ViewModelProvider(this).get(MatchedBottomSheetDriverRouteInfoViewModel.class);
            matchedBottomSheetDriverRouteInfoViewModel.setCurrentAccount(account);
            matchedBottomSheetDriverRouteInfoViewModel.setMatch(match);
        }
        return true;
    }

    private void observeBlockViewModel() {
        // Block states go through handleBlockState, observed for the view's lifetime only.
        blockViewModel.getRouteBlockStateAndComment()
                .observe(getViewLifecycleOwner(), this::handleBlockState);
        // The helper's reference is not kept here. It receives this fragment and blockViewModel at
        // construction.
        new BlockHelper(requireContext(), this, blockViewModel, this, this, false);
    }

    private void observeCardMenuViewModel() {
        // Needs cardMenuViewModel and cancelViewModel, so it must run after onCreateView has
        // fetched both.
        new CardMenuHelper(
                this,
                requireActivity(),
                cardMenuViewModel,
                cancelViewModel,
                this,
                this,
                requireActivity().getMenuInflater());
        // Cancellation outcomes from the card menu are routed to handleCardMenuOutcome.
        cardMenuViewModel.getCancellationOutcome()
                .observe(getViewLifecycleOwner(), this::handleCardMenuOutcome);
    }

    @NonNull
    private MatchedGlanceContentView initOrGetGlanceContentView() {
        // The current glance view is reused when it is already a matched one; otherwise a new, not
        // yet attached view is made, and setExperience attaches it.
        View currentGlanceView = getGlanceContentView();
        if (!(currentGlanceView instanceof MatchedGlanceContentView)) {
            currentGlanceView = new MatchedGlanceContentView(requireContext());
        }
        return (MatchedGlanceContentView) currentGlanceView;
    }

    @NonNull
    private MatchedDetailsBaseContentFragment initOrGetMainContentFragment(
            @NonNull Match match) {
        // Example: the shown fragment is a passenger fragment and the match is now a driver match.
        // The second branch makes a new driver fragment, and setExperience replaces the old one
        // because the reference differs.
        MatchedDetailsBaseContentFragment baseContentFragment = getMatchedDetailsBaseFragment();
        if (baseContentFragment == null) {
            baseContentFragment = match.isDriver()
                    ? new MatchedDetailsDriverContentFragment()
                    : new MatchedDetailsPassengerContentFragment();
        } else if (match.isDriver() && !(baseContentFragment instanceof
                MatchedDetailsDriverContentFragment)) {
            baseContentFragment = new MatchedDetailsDriverContentFragment();
        } else if (!match.isDriver() && !(baseContentFragment instanceof
                MatchedDetailsPassengerContentFragment)) {
            baseContentFragment = new MatchedDetailsPassengerContentFragment();
        }
        // Listeners are set on every call, so a reused fragment also picks up a listener set after
        // it was created.
        baseContentFragment.setMatchedContentFragmentListener(matchedContentFragmentListener);
        baseContentFragment.setCancelClickListener(this);
        baseContentFragment.setActionBarScope(false);
        return baseContentFragment;
    }

    private void handleBottomSheetEntryChanged(
            TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        // A null value, a non-MATCHED experience, or a matched entry with a null match all fall
        // through to the hide check.
        if (bottomSheetEntryAndAccount != null
                && bottomSheetEntryAndAccount.getBottomSheetEntry().getExperience()
                == BottomSheetEntry.Experience.MATCHED) {
            Match match = bottomSheetEntryAndAccount.getBottomSheetEntry().getEntryPresenter().getMatch();
            if (match != null) {
                configureViews(match);
                return;
            }

        }
        // The sheet hides only when collapsed; an expanded sheet stays visible.
        if (isBottomSheetCollapsed()) {
            hide();
        }
    }

    private void handleCardMenuOutcome(Consumable<CardMenuViewModel.CancellationOutcome>
                    consumableOutcome) {
        // A null consumable and a null value read through getValueAndConsume are both ignored.
        CardMenuViewModel.CancellationOutcome outcome = consumableOutcome == null
                ? null
                : consumableOutcome.getValueAndConsume();
        if (outcome == null) { return; }
        // Only CANCELED and RIDER_REMOVED have an effect; any other outcome is ignored.
        switch (outcome) {
            case CANCELED:
                onTripCanceled();
                break;
            case RIDER_REMOVED:
                onRiderRemoved();
                break;
            default:
                break;
        }
    }

    private void handleBlockState(Consumable<BlockViewModel.RouteBlockStateAndComment>
            consumable) {
        BlockViewModel.RouteBlockStateAndComment routeBlockStateAndComment = consumable == null
                ? null
                : consumable.getValueAndConsume();
        if (routeBlockStateAndComment == null) { return; }
        // Example: BLOCK_ROUTE_COMPLETE and BLOCK_ROUTE_TAKE_TRIP both end in
        // onBlockRouteTakeTrip, while NAVIGATE_BACK only clears the child back stack.
        switch (routeBlockStateAndComment.getRouteBlockState()) {
            case NAVIGATE_BACK:
                onCardMenuFinish();
                break;
            case BLOCK_ROUTE_REMOVE_RIDER:
                onRiderRemoved();
                break;
            case BLOCK_ROUTE_CANCEL:
                onTripCanceled();
                break;
            case BLOCK_ROUTE_COMPLETE:
                onBlockRouteTakeTrip();
                break;
            case BLOCK_ROUTE_TAKE_TRIP:
                onBlockRouteTakeTrip();
                break;
            default:
                break;
        }
    }

    private void handleAccountResult(Match currentMatch,
            MatchedGlanceContentView glanceView,
            MatchedDetailsBaseContentFragment baseContentFragment,
            ResultOf<Account, Throwable> accountTaskResult) {
        // A failed account load hides the sheet before reporting the error. A result that is
        // neither Failure nor Success changes nothing.
        if (accountTaskResult instanceof ResultOf.Failure) {
            hide();
            AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(),
                    ((ResultOf.Failure<Account, Throwable>) accountTaskResult).getError(),
                    false);
        } else if (accountTaskResult instanceof ResultOf.Success) {
            // The views are installed only after every ViewModel has its data; if no card is
            // found, the sheet hides.
            boolean initialized = initMatchedViewModels(
                    currentMatch,
                    glanceView,
                    ((ResultOf.Success<Account, Throwable>) accountTaskResult).getResult());
            if (initialized) {
                setExperience(glanceView, baseContentFragment);
            } else {
                hide();
            }
        }
    }

    // Entry points for MatchedTripBottomSheetObserver and RideNavigatorObserver.
    public static void cardMenuOutcomeChanged(MatchedTripBottomSheetFragment fragment,
                                              Consumable<CardMenuViewModel.CancellationOutcome> consumableOutcome) {
        // Forwards to the private handler, so an outside caller gets the same null and consume
        // checks.
        fragment.handleCardMenuOutcome(consumableOutcome);
    }

    public static void bottomSheetEntryChanged(MatchedTripBottomSheetFragment fragment,
                                               TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        // Same path as the field observer, including the hide-when-collapsed fallback.
        fragment.handleBottomSheetEntryChanged(bottomSheetEntryAndAccount);
    }

    public static void blockStateChanged(MatchedTripBottomSheetFragment fragment,
                                         Consumable<BlockViewModel.RouteBlockStateAndComment> consumable) {
        // Forwards to the same switch used by the block ViewModel observer.
        fragment.handleBlockState(consumable);
    }

    public static void accountResultChanged(MatchedTripBottomSheetFragment fragment,
                                            Match currentMatch,
                                            MatchedGlanceContentView glanceView,
                                            MatchedDetailsBaseContentFragment baseContentFragment,
                                            ResultOf<Account, Throwable> accountTaskResult) {
        // Lets a caller feed an account result directly, skipping the account LiveData that
        // configureViews observes.
        fragment.handleAccountResult(currentMatch, glanceView, baseContentFragment, accountTaskResult);
    }

    public void onBlockRouteTakeTrip() {
        // The two tagged pops run first, and onCardMenuFinish then empties whatever remains on the
        // child back stack.
        popBackstackToTag("CANCEL_OR_HELP");
        popBackstackToTag("CANCELLATION_MENU");
        onCardMenuFinish();
        Dialogs.showCustomScoopToast(
                requireActivity(),
                R.drawable.img_thumbs_up_white,
                Dialogs.CustomToastType.Success,
                getString(R.string.block_thanks_title));

        // No matched content fragment means no removal button to toggle; the toast has already
        // been shown.
        if (getMatchedDetailsBaseFragment() == null) { return; }
        getMatchedDetailsBaseFragment().toggleRemovalButtonStatusFromRemoveIndividualToRemoveAny();
    }

    /**
     * Closes the cancel and help screens, then asks the container ViewModel to invalidate its
     * model.
     */
    public void onRiderRemoved() {
        popBackstackToTag("CANCEL_OR_HELP");
        popBackstackToTag("CANCELLATION_MENU");
        onCardMenuFinish();
        bottomSheetHost
                .getBottomSheetContainerViewModel()
                .invalidateModel();
    }

    /**
     * The child back stack is cleared and the sheet collapsed before the model is invalidated. The
     * timeline timer starts just before that invalidation.
     */
    public void onTripCanceled() {
        onCardMenuFinish();
        collapseIfPossible(false);
        PerformanceTracker.TimelineTimer.INSTANCE.startTimer(
                PerformanceTracker.TimelineTrigger.BottomSheet,
                true
        );
        bottomSheetHost
                .getBottomSheetContainerViewModel()
                .invalidateModel();
    }

    public void setContentViewListener(
            MatchedDetailsBaseContentFragment.MatchedContentFragmentListener matchedContentFragmentListener) {
        this.matchedContentFragmentListener = matchedContentFragmentListener;
    }

    public void onCardMenuFinish() {
        // popBackStackImmediate updates the entry count before the loop checks it again; with the
        // async popBackStack the count would not drop during the loop.
        while (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    private void setExperience(MatchedGlanceContentView glanceView,
            MatchedDetailsBaseContentFragment baseContentFragment) {
        // The glance view is set on every call, even when the content fragment is kept.
        setGlanceContentView(glanceView);
        // The fragment is replaced only when the tag is empty or holds a different instance, so a
        // reused fragment is not added a second time.
        if (getChildFragmentManager()
                .findFragmentByTag("MATCHED") == null
                || getChildFragmentManager()
                .findFragmentByTag("MATCHED")
                != baseContentFragment) {
            setMainContentFragment(baseContentFragment,
                    "MATCHED",
                    false, true, null);
        }
        // Matched trips use no sticky footer, so any footer left by another experience is cleared.
        setStickyFooterContentView(null);
    }

    @Override
    public boolean handleBackPressed() {
        // Hides the keyboard before navigating back, using the main content container.
        ViewUtils.hideKeyboard(requireContext(), mainContentContainer);
        // A child fragment is popped first, and the base class handles back only when nothing was
        // popped.
        return popChildFragment() || super.handleBackPressed();
    }

    @Override
    public void onCancelClicked(@NonNull CardMenuViewModel.CancellationFlowInitArgs args) {
        if (cardMenuViewModel == null) { return; }
        // Arguments go in before the menu is shown, and the remove-one-rider flag and assignment
        // id come from the same args.
        cardMenuViewModel.setArguments(args, cancelViewModel, false);
        cardMenuViewModel.showCancelMenu(
                args.getOptions(),
                blockViewModel,
                false,
                false,
                args.isRemoveOneRiderFlow(),
                args.getTripMatchAssignmentIdToRemove(),
                args.getMatch()
        );
        // The sheet is locked while the cancel menu's own navigation is in progress.
        setBottomSheetLockedForInternalNavigation(true);
    }

    @Override
    public void onGetHelpClicked(@NonNull Match match) {
        if (cardMenuViewModel == null) { return; }
        // Also silently skipped before onCreateView has created the ViewModel.
        cardMenuViewModel.showHelpMenu(match);
    }

    @Override
    public void showFragment(@NonNull Fragment fragment, @NonNull String tag,
            @Nullable FragmentNavigationListener.AnimationType animationType) {
        // Pushes with the caller's animation; the true and false flags are the reverse of those
        // setExperience passes.
        setMainContentFragment(
                fragment,
                tag,
                true,
                false,
                animationType
        );
    }

    @Override
    public void popBackstackToTag(@Nullable String tag) {
        // Delegates to the base class's tagged pop.
        popFragmentToTag(tag);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState) {
        // The base view is created first. The ViewModels below are scoped to the fragment and
        // survive view recreation, while the observers follow the view lifecycle.
        View view = super.onCreateView(inflater, viewGroup, savedInstanceState);

        blockViewModel = new ViewModelProvider(this).get(BlockViewModel.class);
        cardMenuViewModel = new ViewModelProvider(this).get(CardMenuViewModel.class);
        cancelViewModel = new ViewModelProvider(this).get(CancelViewModel.class);
        // Both helpers are built after all three ViewModels are fetched, because they read those
        // fields.
        observeBlockViewModel();
        observeCardMenuViewModel();
        TripBottomSheetContainer.BottomSheetHost host = bottomSheetHost;
        // With no host, neither the entry observer nor the loading observer is registered, so the
        // sheet never configures itself.
        if (host != null) {
            host
                    .getBottomSheetContainerViewModel()
                    .getBottomSheetEntry()
                    .observe(getViewLifecycleOwner(), bottomSheetEntryObserver);
            bottomSheetHost
                    .getBottomSheetContainerViewModel()
                    .getIsLoading()
                    .observe(getViewLifecycleOwner(), showLoaderObserver);
        }
        // Set any available content fragment's listeners.
        MatchedDetailsBaseContentFragment contentFragment =
                this.getMainContentFragment() instanceof MatchedDetailsBaseContentFragment
                ? (MatchedDetailsBaseContentFragment) this.getMainContentFragment()
                : null;
        // A content fragment that already exists when the view is recreated would otherwise get
        // these listeners only from initOrGetMainContentFragment, on the next entry change.
        if (contentFragment != null) {
            contentFragment.setMatchedContentFragmentListener(matchedContentFragmentListener);
            contentFragment.setCancelClickListener(this);
            contentFragment.setActionBarScope(false);
        }
        return view;
    }
}
