/*
 * Shows the full-screen details of a matched trip by hosting a driver or passenger content
 * fragment in a child container, and runs cancel, help, block and back navigation through the
 * child fragment manager. On view creation it observes activity-scoped view models for the
 * selected timeline entry, route block states and cancellation outcomes, and its own view model
 * for refreshed entries and a loading indicator. Each new entry presenter yields a trip and its
 * most recent match, then an account lookup. A successful lookup fills per-fragment view models
 * and swaps in the content fragment for the user's role. A canceled trip restarts the trip
 * activity, while rider removal and finished block flows pop the whole child back stack, and rider
 * removal also asks for a refreshed presenter.
 */
package com.telvavan.android.scoopandroid.timeline.detail.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.viewmodel.TripActivityViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsBaseContentFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsDriverContentFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsPassengerContentFragment;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetDriverRouteInfoViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetPricingSectionViewModel;
import com.telvavan.android.scoopandroid.cancellations.CardMenuHelper;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CancelViewModel;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.routeblocks.BlockHelper;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.detail.viewmodel.MatchedFullScreenTimelineDetailsViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.PerformanceTracker;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

public class MatchedFullScreenTimelineDetailsFragment extends Fragment implements MatchedDetailsBaseContentFragment.MatchedContentFragmentListener, MatchedDetailsBaseContentFragment.CancelClickListener, FragmentNavigationListener, PopBackstackListener {

    /**
     * Bound in onCreateView. handleBackPressed uses it to hide the keyboard, and onAccountResult
     * clears its views before it adds the content fragment.
     */
    @BindView(R.id.container_fragment_matched_content)
    FrameLayout container;

    /**
     * Created the first time the loader is shown and reused after that.
     */
    @Nullable
    private ProgressDialog progressDialog;

    @Nullable
    private MatchedFullScreenTimelineDetailsViewModel matchedFullScreenTimelineDetailsViewModel;

    private BlockViewModel blockViewModel;

    @Nullable
    private CancelViewModel cancelViewModel;

    @Nullable
    private CardMenuViewModel cardMenuViewModel;

    /**
     * The last presenter passed to init. onTripShouldUpdate needs it to request a refreshed one
     * after a rider is removed.
     */
    @Nullable
    private TimelineEntryPresenter trTimelineEntryPresenter;

    /**
     * The host context, cast in onAttach. Trip completion is forwarded to it.
     */
    private MatchedDetailsBaseContentFragment.MatchedContentFragmentListener matchedContentFragmentListener;

    /**
     * Kept in a field so the same observer instance is registered with the activity-scoped
     * LiveData.
     */
    private final Observer<TimelineEntryPresenter> detailPresenterObserver = timelineEntryPresenter -> {
        onNewEntryPresenter(timelineEntryPresenter);
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matched_fullscreen_timeline_details, container, false);
        ButterKnife.bind(this, view);

        // These view models are scoped to the activity and shared beyond this fragment. The
        // details view model below is scoped to this fragment only.
        TripActivityViewModel timelineViewModel = new ViewModelProvider(requireActivity()).get(TripActivityViewModel.class);

        blockViewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        cardMenuViewModel = new ViewModelProvider(requireActivity()).get(CardMenuViewModel.class);
        cancelViewModel = new ViewModelProvider(requireActivity()).get(CancelViewModel.class);
        matchedFullScreenTimelineDetailsViewModel = new ViewModelProvider(this).get(MatchedFullScreenTimelineDetailsViewModel.class);

        // Tracks whether we have a detail page to show.
        timelineViewModel.getShowMatchedDetailView().observe(getViewLifecycleOwner(), detailPresenterObserver);

        // Every observer here uses getViewLifecycleOwner, so it must be registered after the view
        // exists, and it stops when the view is destroyed.
        observeMcBlockViewModel();
        observeCardMenuViewModel();

        observeMatchedFullScreenTimelineDetailsViewModel();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here at attach time with
            // IllegalStateException, rather than on the first trip completion.
            matchedContentFragmentListener = (com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsBaseContentFragment.MatchedContentFragmentListener) context;
        } catch (final ClassCastException ex) {
            throw new IllegalStateException(context.getClass().getSimpleName()
                    + " must implement CancelCarpoolHandler");
        }
    }

    /**
     * Handles both the take-trip and the complete block states: it shows a success toast, then
     * empties the child back stack.
     */
    public void onBlockRouteTakeTrip() {
        Dialogs.showCustomScoopToast(requireActivity(), R.drawable.img_thumbs_up_white, Dialogs.CustomToastType.Success,
                getString(R.string.block_thanks_title));

        onCardMenuFinish();
    }

    @Override
    public void onCancelClicked(@NonNull CardMenuViewModel.CancellationFlowInitArgs args) {
        // The field is only null before onCreateView has run.
        if (cardMenuViewModel == null) {
            return;
        }

        // Stores the cancellation arguments with the cancel view model, then asks for the cancel
        // menu using the options, match and rider-removal target carried in args.
        cardMenuViewModel.setArguments(args, cancelViewModel, true);
        cardMenuViewModel.showCancelMenu(args.getOptions(), blockViewModel, true, false, args.isRemoveOneRiderFlow(),
                args.getTripMatchAssignmentIdToRemove(), args.getMatch());
    }


    /**
     * After cancel flow finish or navigation back, clear the whole child fragment manager back stack.
     */
    public void onCardMenuFinish() {
        // popBackStackImmediate pops synchronously, so the count drops on each pass. With three
        // entries the loop runs three times and stops at zero. The base content fragment has no
        // back stack entry, so it stays.
        while (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onCompleteTripClicked(@NonNull OneWayTrip oneWayTrip) {
        matchedContentFragmentListener.onCompleteTripClicked(oneWayTrip);
    }

    @Override
    public void onDestroy() {
        // Resets the shared singleton tracking handler when this fragment is destroyed.
        BottomSheetEventTrackingHandler.getInstance().clearSource();
        super.onDestroy();
    }

    @Override
    public void onGetHelpClicked(@NonNull final Match match) {
        if (cardMenuViewModel == null) {
            return;
        }

        cardMenuViewModel.showHelpMenu(match);
    }

    /**
     * Pops the child stack first, then asks the details view model to rebuild the presenter. The
     * result comes back through onEntryPresenterUpdate.
     */
    public void onRiderRemoved() {
        onCardMenuFinish();
        onTripShouldUpdate();
    }

    /**
     * Starts the trip activity again, which leaves this details screen.
     */
    public void onTripCanceled() {
        TripActivity.start(requireContext(), PerformanceTracker.TimelineTrigger.DirectedFromOtherScreen);
    }

    @Override
    public void popBackstackToTag(@Nullable String tag) {
        // The inclusive flag also removes the entry that carries this tag, not only the entries
        // above it.
        getChildFragmentManager()
                .popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showFragment(@NonNull Fragment fragment, @Nullable String tag,
                             @Nullable FragmentNavigationListener.AnimationType animationType) {
        // Skips the transaction when the fragment is not added, because getChildFragmentManager
        // would throw.
        if (!isAdded()) {
            return;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // Before the block confirm step is shown, the intro step and everything above it are
        // popped. Back from confirm therefore never lands on the intro screen.
        if (!TextUtils.isEmpty(tag) && tag.equals(BlockViewModel.BlockViewState.Confirm.toString())) {
            fragmentManager.popBackStack(BlockViewModel.BlockViewState.Intro.toString(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // BOTTOM slides the new fragment up on enter and down on pop exit. The zeros mean no
        // animation for exit and pop enter. Any other type, including null, slides horizontally.
        if (animationType != null && animationType == FragmentNavigationListener.AnimationType.BOTTOM) {
            transaction.setCustomAnimations(
                    R.anim.slide_in_bottom,
                    0,
                    0,
                    R.anim.slide_out_bottom);
        } else {
            SupportFragmentUtils.setSlideTransitions(transaction, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
        }

        transaction.replace(R.id.container_fragment_matched_content, fragment);
        // An untagged fragment gets no back stack entry, so back presses and onCardMenuFinish
        // cannot pop it.
        if (!TextUtils.isEmpty(tag)) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Returns true when it used the back press to pop one child entry. False tells the caller that
     * the child stack is empty.
     */
    public boolean handleBackPressed() {
        ViewUtils.hideKeyboard(requireContext(), container);
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    //decoupling observer callbacks into methods for readability
    //region onObserverCallbacks

    /** Entry point for FragmentDataObserver. */
    public static void forwardDetailsResult(MatchedFullScreenTimelineDetailsFragment fragment,
                                            @NonNull OneWayTrip trip, @NonNull Match match, ResultOf result) {
        // Passes the result to the private handler, so code outside the class can deliver an
        // account result.
        fragment.onAccountResult(trip, match, result);
    }

    private void onAccountResult(@NonNull OneWayTrip trip, @NonNull Match match, ResultOf result) {
        // A failure goes to the shared account error handler and leaves the current content
        // unchanged. A result that is neither failure nor success does nothing.
        if (result instanceof ResultOf.Failure) {
            Throwable t = (Throwable) ((ResultOf.Failure) result).getError();

            AccountErrorHandlerKt.handleErrorGettingAccount(requireActivity(), t, false);
        } else if (result instanceof ResultOf.Success) {
            Account account = (Account) ((ResultOf.Success) result).getResult();

            // The view models are filled before the content fragment is committed, so they already
            // hold the match, trip and account when it starts.
            initViewModels(trip, match, account);

            MatchedDetailsBaseContentFragment detailsContentFragment;

            // A driver match gets the driver content fragment. Every other match gets the
            // passenger one.
            if (match.isDriver()) {
                detailsContentFragment = new MatchedDetailsDriverContentFragment();
            } else {
                detailsContentFragment = new MatchedDetailsPassengerContentFragment();
            }

            detailsContentFragment.setMatchedContentFragmentListener(this);
            detailsContentFragment.setCancelClickListener(this);
            detailsContentFragment.setActionBarScope(true);

            container.removeAllViews();

            // Replacing without a back stack entry makes this fragment the base of the child
            // stack. A later account result replaces it again.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container_fragment_matched_content, detailsContentFragment)
                    .commit();
        }
    }


    /**
     * A null presenter from the activity is logged and shown as a generic error toast. The screen
     * is not cleared.
     */
    private void onNewEntryPresenter(@Nullable TimelineEntryPresenter timelineEntryPresenter) {
        if (timelineEntryPresenter == null) {
            ScoopLog.logError("Obtained a null TimelineEntryPresenter in MatchedFullScreenTimelineDetailsFragment");
            Dialogs.toast(getString(R.string.error_generic));
        } else {
            init(timelineEntryPresenter);
        }
    }

    private void onCardMenuOutcome(@Nullable Consumable<CardMenuViewModel.CancellationOutcome> cancellationOutcomeConsumable) {
        // A null wrapper or a null consumed value returns without any action.
        CardMenuViewModel.CancellationOutcome outcome = cancellationOutcomeConsumable == null ? null : cancellationOutcomeConsumable.getValueAndConsume();
        if (outcome == null) {
            return;
        }

        // Only CANCELED and RIDER_REMOVED trigger work. Other outcomes fall through with no
        // effect.
        switch (outcome) {
            case CANCELED:
                onTripCanceled();
                break;
            case RIDER_REMOVED:
                onRiderRemoved();
                break;
        }

    }

    /**
     * Unlike onNewEntryPresenter, a null refresh is ignored without logging.
     */
    private void onEntryPresenterUpdate(@Nullable TimelineEntryPresenter timelineEntryPresenter) {
        if (timelineEntryPresenter == null) {
            return;
        }

        init(timelineEntryPresenter);
    }

    /**
     * A null value changes nothing. False dismisses the dialog only when it exists and is showing.
     */
    private void onLoaderVisible(@Nullable Boolean show) {
        if (show == null) {
            return;
        }

        if (show) {
            if (progressDialog == null) {
                progressDialog = Dialogs.greenBoxProgressDialog(requireContext());
            }

            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void onBlockState(@Nullable Consumable<BlockViewModel.RouteBlockStateAndComment> routeBlockStateAndCommentConsumable) {
        BlockViewModel.RouteBlockStateAndComment routeBlockStateAndComment = routeBlockStateAndCommentConsumable == null ? null :
                routeBlockStateAndCommentConsumable.getValueAndConsume();

        if (routeBlockStateAndComment == null) {
            return;
        }

        // Complete and take-trip share the toast-and-pop handling. Cancel and rider removal reuse
        // the same handlers as the card menu outcomes.
        switch (routeBlockStateAndComment.getRouteBlockState()) {
            case NAVIGATE_BACK:
                onCardMenuFinish();
                break;
            case BLOCK_ROUTE_TAKE_TRIP:
                onBlockRouteTakeTrip();
                break;
            case BLOCK_ROUTE_COMPLETE:
                onBlockRouteTakeTrip();
                break;
            case BLOCK_ROUTE_CANCEL:
                onTripCanceled();
                break;
            case BLOCK_ROUTE_REMOVE_RIDER:
                onRiderRemoved();
                break;
        }
    }

    //endregion onObserverCallbacks

    //sub-vm setup
    //region setup

    private void init(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
        // Stored before the null checks, so onTripShouldUpdate can still request a refresh even
        // when this presenter has no trip or match.
        trTimelineEntryPresenter = timelineEntryPresenter;

        OneWayTrip trip = timelineEntryPresenter.getOneWayTrip();
        if (trip == null) {
            ScoopLog.logError("timelineEntryPresenter.getOneWayTrip() was null in "
                    + MatchedFullScreenTimelineDetailsFragment.class.getSimpleName() + ".onCreate()");
            return;
        }

        // The most recent match, counting second seating, decides what is shown. Without a match
        // nothing is loaded, and the previous content stays.
        final Match match = trip.getMostRecentMatchIncludingSecondSeating();
        if (match == null) {
            ScoopLog.logError("getOneWayTrip.getMatch() was null in "
                    + MatchedFullScreenTimelineDetailsFragment.class.getSimpleName() + ".onCreate()");
            return;
        }

        getCurrentAccountAndSetContentView(trip, match);
    }

    /**
     * Call this after cancellation to get the updated model, if there was a cancellation.
     */
    private void onTripShouldUpdate() {
        // Both guards only log and return, so a failed refresh leaves the current screen as it is.
        if (trTimelineEntryPresenter == null) {
            ScoopLog.logError("Attempting to remove rider but trTimelineEntryPresenter is null.");
            return;
        }

        if (matchedFullScreenTimelineDetailsViewModel == null) {
            ScoopLog.logError("Attempting to remove rider but matchedFullScreenTimelineDetailsViewModel is null.");
            return;
        }

        matchedFullScreenTimelineDetailsViewModel.updateTrTimelineEntryPresenter(trTimelineEntryPresenter);
    }

    private void getCurrentAccountAndSetContentView(@NonNull final OneWayTrip trip,
                                                    @NonNull final Match match) {

        // Built with the injected account factory and scoped to this fragment, so every init
        // reuses the same AccountViewModel.
        AccountViewModel accountViewModel = new ViewModelProvider(this, AccountShortcuts.accountViewModelFactory(Injector.INSTANCE)).get(AccountViewModel.class);
        // Each call adds an observer bound to the view lifecycle. The lambda captures this trip
        // and this match for the result.
        accountViewModel.getAccount().observe(getViewLifecycleOwner(), result -> onAccountResult(trip, match, result));
    }


    private void initViewModels(@NonNull OneWayTrip trip,
                                @NonNull Match match,
                                @NonNull Account account) {
        // These view models are scoped to this fragment, and each is filled with the same match,
        // trip and account.
        MatchedBottomSheetContentViewModel matchedBottomSheetContentViewModel = new ViewModelProvider(this).get(MatchedBottomSheetContentViewModel.class);
        matchedBottomSheetContentViewModel.setData(match, trip, account);
        BottomSheetEventTrackingHandler.getInstance().setMatchedBottomSheetContentViewModel(matchedBottomSheetContentViewModel);

        MatchedBottomSheetPricingSectionViewModel pricingSectionViewModel = new ViewModelProvider(this).get(MatchedBottomSheetPricingSectionViewModel.class);
        pricingSectionViewModel.setData(match, trip, account);
        BottomSheetEventTrackingHandler.getInstance().setMatchedBottomSheetContentViewModel(matchedBottomSheetContentViewModel);

        // The route info view model is only set up for driver matches.
        if (match.isDriver()) {
            MatchedBottomSheetDriverRouteInfoViewModel routeInfoViewModel = new ViewModelProvider(this).get(MatchedBottomSheetDriverRouteInfoViewModel.class);
            routeInfoViewModel.setCurrentAccount(account);
            routeInfoViewModel.setMatch(match);
        }
    }
    //endregion setup


    //region observer_setup

    private void observeCardMenuViewModel() {
        // The helper is given this fragment, the shared card menu and cancel view models, and the
        // activity's menu inflater. The instance is not kept.
        new CardMenuHelper(this, requireActivity(),
                cardMenuViewModel, cancelViewModel, this, this,
                requireActivity().getMenuInflater());

        // Safe to dereference here because onCreateView assigns cardMenuViewModel before it calls
        // this method.
        cardMenuViewModel.getCancellationOutcome()
                .observe(getViewLifecycleOwner(), this::onCardMenuOutcome);

    }

    private void observeMatchedFullScreenTimelineDetailsViewModel() {
        // Refreshed presenters go back through init, and loader changes drive the progress dialog.
        matchedFullScreenTimelineDetailsViewModel.getEntryPresenterUpdated().observe(getViewLifecycleOwner(), this::onEntryPresenterUpdate);
        matchedFullScreenTimelineDetailsViewModel.isLoaderVisible().observe(getViewLifecycleOwner(), this::onLoaderVisible);
    }

    /**
     * Block states are observed before BlockHelper is created, using the same activity-scoped
     * BlockViewModel.
     */
    private void observeMcBlockViewModel() {
        blockViewModel.getRouteBlockStateAndComment()
                .observe(getViewLifecycleOwner(), this::onBlockState);

        // The helper is not stored in any field.
        new BlockHelper(requireContext(), this,
                blockViewModel, this, this, true);
    }

    //endregion observer_setup
}
