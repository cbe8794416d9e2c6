/*
 * Hosts one trip bottom sheet fragment at a time in a frame and picks which kind to show from the
 * bottom sheet entry published by the container view model. init stores the host, background view
 * and menu, then observes that entry, and each change runs showAppropriateExperience, which hides
 * the sheet, defers the update or swaps in a fragment matching the entry's experience. An update
 * is deferred when the sheet is visible but not collapsed, or when a visible sheet of another
 * experience must first be hidden; didSkipExperienceUpdate records this, and the collapse and hide
 * callbacks replay the latest entry. init must run before setBottomSheetAndMenuHidden(false), the
 * entry queries, the show paths and these callbacks, since they read viewModel directly.
 */
package com.telvavan.android.scoopandroid.bottomsheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.bottomsheet.TripBottomSheetUpdater;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.ClassicPendingTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.ErickaTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsBaseContentFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.SchedulingClassicBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.SecondSeatingBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.ShiftWorkingSchedulingBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;
import com.telvavan.android.scooputils.ScoopLog;

/**
 * Acts as the matched content fragment's listener for complete-trip clicks and as each sheet
 * fragment's listener for collapse, expand and hide changes.
 */
public class TripBottomSheetContainer extends FrameLayout implements MatchedDetailsBaseContentFragment.MatchedContentFragmentListener, BaseTripBottomSheetFragment.OnStateChangedListener {
    @BindView(R.id.container_trip_bottom_sheet)
    FrameLayout tripBottomSheetContainer;
    @BindView(R.id.bottom_sheet_container_cancellations)
    ViewGroup cancellationsContainer;

    /**
     * The fragment placed in the container; only configureNewBottomSheet replaces it, and its
     * class maps to an experience through getExperienceForBottomSheet.
     */
    @Nullable private BaseTripBottomSheetFragment tripBottomSheet;
    @Nullable private TripBottomSheetContainerViewModel viewModel;
    @Nullable private BottomSheetHost bottomSheetHost;
    @Nullable private View backgroundView;
    @Nullable private BottomMenu bottomMenu;
    @Nullable private CardMenuViewModel cardMenuNavigator;
    /**
     * Set by setBottomSheetAndMenuHidden; while true, every entry update hides the sheet and
     * isBottomSheetShowing reports false.
     */
    private boolean isExplicitlyHidden;
    /**
     * True when an entry was not applied because a sheet was open or had to be hidden first; the
     * collapse and hide callbacks then reapply the latest entry, and reaching the experience
     * switch clears it.
     */
    private boolean didSkipExperienceUpdate;

    /**
     * Supplied to init by the owner; gives this view fragment transactions and the container view
     * model, and receives complete-trip clicks.
     */
    public interface BottomSheetHost {
        @NonNull FragmentTransaction beginNewFragmentTransaction();
        @NonNull TripBottomSheetContainerViewModel getBottomSheetContainerViewModel();
        void bottomSheetVisibilityChanged();
        void setBottomSheetAndMenuHidden(boolean hidden);
        void onCompleteTripClicked(@NonNull OneWayTrip trip);
    }

    /**
     * Unwraps the entry from the entry-and-account pair and ignores the account;
     * onBottomSheetEntryChanged calls it directly too.
     */
    private final Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount> bottomSheetEntryObserver =
            bottomSheetEntryAndAccount -> {
                showAppropriateExperience(bottomSheetEntryAndAccount.getBottomSheetEntry());
            };

    public TripBottomSheetContainer(Context context) {
        super(context);
        // Inflates the layout attached to this view so the ids bound by ButterKnife.bind resolve
        // against its children.
        LayoutInflater.from(context).inflate(R.layout.trip_bottom_sheet_container, this, true);
        ButterKnife.bind(this);
    }

    public TripBottomSheetContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.trip_bottom_sheet_container, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Binds viewModel to the current view
     * @param lifecycleOwner for setting observers
     */
    public void init(@NonNull View matchedView, @Nullable BottomMenu bottomMenu, @NonNull LifecycleOwner lifecycleOwner, @NonNull BottomSheetHost bottomSheetHost) {
        // References are stored before observing because LiveData can deliver its current value at
        // once when the owner is already started, and that delivery reads these fields.
        this.bottomSheetHost = bottomSheetHost;
        this.backgroundView = matchedView;
        this.bottomMenu = bottomMenu;
        this.viewModel = bottomSheetHost.getBottomSheetContainerViewModel();

        viewModel.getBottomSheetEntry().observe(lifecycleOwner, bottomSheetEntryObserver);

        // Builds a TripBottomSheetUpdater on the same view model and registers it with the owner's
        // lifecycle; no field keeps it.
        TripBottomSheetUpdater updater = new TripBottomSheetUpdater(viewModel);
        updater.registerLifecycle(lifecycleOwner.getLifecycle());
    }

    /** Entry point for TripBottomSheetContainerObserver. */
    public static void onBottomSheetEntryChanged(TripBottomSheetContainer container,
                                                 TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        // Feeds the entry through the same handling as a LiveData change.
        container.bottomSheetEntryObserver.onChanged(bottomSheetEntryAndAccount);
    }

    /** Set if the bottom sheet and menu should be hidden */
    public void setBottomSheetAndMenuHidden(boolean shouldHide) {
        // Repeated calls with the same value are no-ops, so the menu and sheet are not toggled
        // again.
        if (isExplicitlyHidden == shouldHide) {
            // Nothing to do
            return;
        }
        isExplicitlyHidden = shouldHide;

        // Update menu visibility
        if (bottomMenu != null) {
            // Set before hiding because the padding adjustment reads menu visibility: a gone menu
            // yields bottom padding 0.
            bottomMenu.setVisibility(isExplicitlyHidden ? View.GONE : View.VISIBLE);
        }

        // When un-hiding, the latest entry is reapplied; a missing value passes null, which hides
        // the sheet again.
        if (isExplicitlyHidden) {
            // Hide bottom sheet
            hideBottomSheet();
        } else {
            // Show appropriate experience
            showAppropriateExperience(viewModel.getBottomSheetEntry().getValue() == null? null : viewModel.getBottomSheetEntry().getValue().getBottomSheetEntry());
        }
    }

    /** Returns whether any bottom sheet is currently showing. */
    public boolean isBottomSheetShowing() {
        // True only when not explicitly hidden, a fragment exists, it reports itself visible and
        // its class maps to a known experience.
        return !isExplicitlyHidden && tripBottomSheet != null && tripBottomSheet.isBottomSheetVisible() &&
                getExperienceForBottomSheet(tripBottomSheet) != BottomSheetEntry.Experience.NONE;
    }

    /** Returns whether the currently-visible bottom sheet is showing details for a given entry presenter. */
    public boolean isEntryShowingInBottomSheet(@NonNull TimelineEntryPresenter entryPresenter) {
        BottomSheetEntry bottomSheetEntry = viewModel.getBottomSheetEntry().getValue() == null? null : viewModel.getBottomSheetEntry().getValue().getBottomSheetEntry();
        // Presenters are compared by identity, so an equal but distinct presenter does not match.
        return bottomSheetEntry != null && (isBottomSheetShowing() && bottomSheetEntry.getEntryPresenter() == entryPresenter);
    }

    /** Expands the bottom sheet to show details belonging to a given entry presenter. */
    public boolean expandTimelineEntryInBottomSheet(@NonNull TimelineEntryPresenter entryPresenter) {
        BottomSheetEntry bottomSheetEntry = viewModel.getBottomSheetEntry().getValue() == null? null : viewModel.getBottomSheetEntry().getValue().getBottomSheetEntry();
        // Expands only when the showing sheet belongs to this same presenter instance; otherwise
        // returns false and leaves the sheet as it is.
        if (isBottomSheetShowing() && bottomSheetEntry != null && bottomSheetEntry.getEntryPresenter() == entryPresenter) {
            if (bottomSheetEntry.getExperience() == BottomSheetEntry.Experience.MATCHED) {
                // Gives the tracking handler the visible matched sheet's view model before
                // expanding; that value is null when no matched fragment is showing.
                BottomSheetEventTrackingHandler.getInstance().setMatchedBottomSheetContentViewModel(getViewModelForVisibleMatchedBottomSheet());
            }
            expandBottomSheet();
            return true;
        }
        return false;
    }

    public void refreshContent() {
        if (tripBottomSheet != null) {
            tripBottomSheet.refreshContent();
        }
    }

    /**
     * Attempts to collapse the bottom sheet if possible
     * @return true if allowed to collapse bottom sheet
     */
    public boolean collapseBottomSheetIfPossible() {
        // Passes false to collapseIfPossible; with no fragment the result is false.
        return tripBottomSheet != null && tripBottomSheet.collapseIfPossible(false);
    }

    /**
     * Attempts to expand the bottom sheet if any details are showing.
     */
    public void expandBottomSheet() {
        showTripBottomSheet(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Handle a back-press intent
     * @return true if the back press action was handled by the bottom sheet, and should be consumed,
     * false otherwise
     */
    public boolean handleBackPressed() {
        // While a card menu navigator is set, back presses are consumed without reaching the
        // sheet.
        if (cardMenuNavigator != null) {
            return true;
        }

        // isAdded keeps the call away from a fragment that is not currently attached to its host.
        return tripBottomSheet != null && tripBottomSheet.isAdded() && tripBottomSheet.handleBackPressed();
    }

    /**
     * state is a BottomSheetBehavior state such as STATE_COLLAPSED or STATE_EXPANDED; the current
     * entry goes to the tracking handler before the fragment is asked to show in that state.
     */
    private void showTripBottomSheet(int state) {
        if (tripBottomSheet == null) {
            // Logs and returns instead of throwing, for example when expandBottomSheet runs before
            // any experience was shown.
            ScoopLog.logError("Called TripBottomSheetContainer.showTripBottomSheet() when tripBottomSheet is null");
            return;
        }
        BottomSheetEntry bottomSheetEntry = viewModel.getBottomSheetEntry().getValue() == null? null : viewModel.getBottomSheetEntry().getValue().getBottomSheetEntry();
        BottomSheetEventTrackingHandler.getInstance().setBottomSheetEntry(bottomSheetEntry);
        tripBottomSheet.ensureShowing(state);
    }

    /** Hides the bottom sheet and adjusts the padding on the background view. */
    private void hideBottomSheet() {
        if (tripBottomSheet != null) {
            tripBottomSheet.hide();
        }
        // Padding is adjusted even with no fragment, so the background reserves room for the menu
        // alone.
        adjustBackgroundViewPaddingForHiddenBottomSheet();
    }

    /**
     * Sets only the background view's bottom padding, to the menu height or to 0 when the menu is
     * missing or not visible.
     */
    private void adjustBackgroundViewPaddingForHiddenBottomSheet() {
        if (backgroundView == null) {
            ScoopLog.logError("Attempting to hide bottom sheet that doesn't have a linked background view");
            return;
        }

        boolean isBottomMenuVisible = bottomMenu != null && bottomMenu.getVisibility() == View.VISIBLE;
        int bottomMenuHeight = isBottomMenuVisible? bottomMenu.getHeight() : 0;
        // A visible menu reporting height 0 has not been measured, so the padding is applied in a
        // posted runnable; e.g. height 0 now and 56 after layout gives bottom padding 56, not 0.
        if (isBottomMenuVisible && bottomMenuHeight == 0) {
            // bottom menu hasn't been laid out yet and we need its height to correctly adjust padding,
            // so set a post to adjust padding later in layout phase.
            bottomMenu.post(() -> {
                int laidOutBottomMenuHeight = bottomMenu.getHeight();
                backgroundView.setPadding(backgroundView.getPaddingLeft(), backgroundView.getPaddingTop(),
                        backgroundView.getPaddingRight(), laidOutBottomMenuHeight);
            });
        } else {
            backgroundView.setPadding(backgroundView.getPaddingLeft(), backgroundView.getPaddingTop(),
                    backgroundView.getPaddingRight(), bottomMenuHeight);
        }
    }

    @NonNull
    private BottomSheetEntry.Experience getExperienceForBottomSheet(@NonNull BaseTripBottomSheetFragment bottomSheet) {
        if (bottomSheet instanceof ErickaTripBottomSheetFragment) {
            return BottomSheetEntry.Experience.ERICKA;
        } else if (bottomSheet instanceof MatchedTripBottomSheetFragment) {
            return BottomSheetEntry.Experience.MATCHED;
        } else if (bottomSheet instanceof SchedulingClassicBottomSheetFragment) {
            return BottomSheetEntry.Experience.SCHEDULING_CLASSIC;
        } else if (bottomSheet instanceof ShiftWorkingSchedulingBottomSheetFragment) {
            return BottomSheetEntry.Experience.SCHEDULING_SHIFT_WORKING;
        } else if (bottomSheet instanceof ClassicPendingTripBottomSheetFragment) {
            return BottomSheetEntry.Experience.PENDING_CLASSIC;
        } else if (bottomSheet instanceof SecondSeatingBottomSheetFragment) {
            return BottomSheetEntry.Experience.SECOND_SEATING;
        } else {
            return BottomSheetEntry.Experience.NONE;
        }
    }

    /** Controls the display of the appropriate bottom sheet experience */
    private void showAppropriateExperience(@Nullable BottomSheetEntry bottomSheetEntry) {
        // Explicit hiding or an absent entry hides the sheet and leaves didSkipExperienceUpdate
        // unchanged.
        if (isExplicitlyHidden || bottomSheetEntry == null) {
            hideBottomSheet();
            return;
        }
        // If the sheet is currently showing details and not collapsed, no experience updates are needed
        if (tripBottomSheet != null && tripBottomSheet.isVisibleButNotCollapsed()) {
            didSkipExperienceUpdate = true;
            return;
        }
        // Example: a SECOND_SEATING sheet is visible and a MATCHED entry arrives; the sheet is
        // hidden here and MATCHED is applied once its hidden callback fires.
        if (hideCurrentSheetIfNoLongerRelevant(bottomSheetEntry.getExperience())) {
            // If we skipped showing an updated experience because the existing one wasn't relevant anymore,
            // set didSkipExperienceUpdate to true to trigger an update later on when the sheet is hidden
            didSkipExperienceUpdate = true;
            return;
        }

        // Reached only when the entry can be applied now, so any pending replay is cleared.
        didSkipExperienceUpdate = false;
        switch (bottomSheetEntry.getExperience()) {
            case MATCHED:
                // When the matched sheet cannot be set up (no cancellations container or no
                // presenter) the sheet is hidden rather than left showing.
                if (!showMatchedBottomSheet(bottomSheetEntry.getEntryPresenter())) {
                    hideBottomSheet();
                }
                break;
            case SCHEDULING_CLASSIC:
                showSchedulingClassic();
                break;
            case SCHEDULING_SHIFT_WORKING:
                break;
            case PENDING_CLASSIC:
                showPendingClassic();
                break;
            case SECOND_SEATING:
                showSecondSeatingExperience();
                break;
            case ERICKA:
                showErickaBottomSheet();
                break;
            // NONE and any experience not listed above hide the sheet.
            default:
                hideBottomSheet();
                break;
        }
    }

    /**
     * Hides the current sheet if it's no longer relevant to the upcoming experience.
     * Sheet should only be hidden if visible and if the experience doesn't match.
     * Add any checks here for when a referring bottom sheet needs to be hidden.
     */
    private boolean hideCurrentSheetIfNoLongerRelevant(@NonNull BottomSheetEntry.Experience experience) {
        // Returns true only if a visible sheet was hidden because its class maps to another
        // experience; a sheet of another type that is not visible is left for the show methods to
        // replace.
        if (tripBottomSheet != null && tripBottomSheet.isBottomSheetVisible() &&
                getExperienceForBottomSheet(tripBottomSheet) != experience) {
            tripBottomSheet.hide();
            return true;
        }
        return false;
    }

    private void showSchedulingClassic() {
        // A fragment is created only if none exists or the current one is of another type; a
        // matching fragment is reused and shown collapsed.
        if (tripBottomSheet == null || getExperienceForBottomSheet(tripBottomSheet) != BottomSheetEntry.Experience.SCHEDULING_CLASSIC) {
            SchedulingClassicBottomSheetFragment newFragment = new SchedulingClassicBottomSheetFragment();
            configureNewBottomSheet(newFragment);
        }
        showTripBottomSheet(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void showPendingClassic() {
        // Same reuse rule as the other show methods, for the pending classic experience.
        if (tripBottomSheet == null || getExperienceForBottomSheet(tripBottomSheet) != BottomSheetEntry.Experience.PENDING_CLASSIC) {
            ClassicPendingTripBottomSheetFragment newFragment = new ClassicPendingTripBottomSheetFragment();
            configureNewBottomSheet(newFragment);
        }
        showTripBottomSheet(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * @return true if able to show the matched bottom sheet
     */
    private boolean showMatchedBottomSheet(@Nullable TimelineEntryPresenter entryPresenter) {
        // cancellationsContainer is a bound view; null means binding has not filled it or unbind
        // cleared it.
        if (cancellationsContainer == null) {
            ScoopLog.logError("Attempted to show MatchedBottomSheet but cancellationsContainer was null");
            return false;
        }
        if (entryPresenter == null) {
            ScoopLog.logError("Attempted to show MatchedBottomSheet but entryPresenter was null");
            return false;
        }

        if (tripBottomSheet == null || getExperienceForBottomSheet(tripBottomSheet) != BottomSheetEntry.Experience.MATCHED) {
            MatchedTripBottomSheetFragment newFragment = new MatchedTripBottomSheetFragment();
            // Only the matched fragment gets this view as content listener, which routes its
            // complete-trip clicks to the host.
            newFragment.setContentViewListener(this);
            configureNewBottomSheet(newFragment);
        }

        showTripBottomSheet(BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }

    @Nullable
    private MatchedBottomSheetContentViewModel getViewModelForVisibleMatchedBottomSheet() {
        if (isBottomSheetShowing() && tripBottomSheet instanceof MatchedTripBottomSheetFragment) {
            // A ViewModelProvider scoped to the fragment returns that fragment's own view model
            // instance, creating it on first request.
            MatchedBottomSheetContentViewModel matchedViewModel = new ViewModelProvider(tripBottomSheet).get(MatchedBottomSheetContentViewModel.class);
            return matchedViewModel;
        }
        return null;
    }

    private void showErickaBottomSheet() {
        // Same reuse rule, for the ERICKA experience.
        if (tripBottomSheet == null || getExperienceForBottomSheet(tripBottomSheet) != BottomSheetEntry.Experience.ERICKA) {
            ErickaTripBottomSheetFragment newFragment = new ErickaTripBottomSheetFragment();
            configureNewBottomSheet(newFragment);
        }
        showTripBottomSheet(BottomSheetBehavior.STATE_COLLAPSED);
    }

    private void showSecondSeatingExperience() {
        // Same reuse rule, for the second seating experience.
        if (tripBottomSheet == null || getExperienceForBottomSheet(tripBottomSheet) != BottomSheetEntry.Experience.SECOND_SEATING) {
            SecondSeatingBottomSheetFragment newFragment = new SecondSeatingBottomSheetFragment();
            configureNewBottomSheet(newFragment);
        }
        showTripBottomSheet(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * A missing background view or host aborts with a log and a generic error toast, leaving
     * tripBottomSheet unchanged.
     */
    private void configureNewBottomSheet(@NonNull BaseTripBottomSheetFragment newBottomSheet) {
        if (backgroundView == null) {
            ScoopLog.logError("Called TripBottomSheetContainer.configureAndShowBottomSheet() when backgroundView is null");
            Dialogs.toast(getContext().getString(R.string.error_generic));
            return;
        }

        if (bottomSheetHost == null) {
            ScoopLog.logError("Called TripBottomSheetContainer.configureAndShowBottomSheet() when bottomSheetHost is null");
            Dialogs.toast(getContext().getString(R.string.error_generic));
            return;
        }

        // The field switches before the transaction commits, so showTripBottomSheet right after
        // already targets the new fragment even though it may not be added yet.
        tripBottomSheet = newBottomSheet;
        tripBottomSheet.setCoordinatingBottomMenu(bottomMenu);
        tripBottomSheet.setBackgroundView(backgroundView);
        tripBottomSheet.addStateChangedListener(this);
        // The new fragment replaces whatever occupies container_trip_bottom_sheet;
        // commitAllowingStateLoss lets the swap run after the host's state was saved, and the
        // commit is applied asynchronously.
        FragmentTransaction fragmentTransaction = bottomSheetHost.beginNewFragmentTransaction();
        fragmentTransaction
                .replace(R.id.container_trip_bottom_sheet, tripBottomSheet)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBottomSheetCollapsed() {
        // Without a deferred update, collapsing changes nothing here.
        if (didSkipExperienceUpdate) {
            // Show an updated experience from viewModel after sheet is collapsed
            showAppropriateExperience(viewModel.getBottomSheetEntry().getValue() == null? null : viewModel.getBottomSheetEntry().getValue().getBottomSheetEntry());
        }
    }

    @Override
    public void onBottomSheetExpanded() {
        // noop
    }

    @Override
    public void onBottomSheetHidden() {
        // A hide started by hideCurrentSheetIfNoLongerRelevant arrives here with the flag set,
        // which is how the replacement experience gets shown.
        if (didSkipExperienceUpdate) {
            // Show an updated experience from viewModel after sheet is hidden
            showAppropriateExperience(viewModel.getBottomSheetEntry().getValue() == null? null : viewModel.getBottomSheetEntry().getValue().getBottomSheetEntry());
        }
    }

    // MatchedContentFragmentListener event
    @Override
    public void onCompleteTripClicked(@NonNull OneWayTrip completedTrip) {
        // Without a host the click is dropped after a log and a generic error toast.
        if (bottomSheetHost == null) {
            ScoopLog.logError("Attempted to handle complete trip clicked, but bottomSheetHost was null");
            Dialogs.toast(getContext().getString(R.string.error_generic));
            return;
        }

        bottomSheetHost.onCompleteTripClicked(completedTrip);
    }
}
