/*
 * Shows the bottom sheet for a pending classic trip. onCreateView subscribes to two streams from
 * the host's container view model for the view's lifetime: the entry-and-account stream and the
 * account-error stream. Each entry goes through applyBottomSheetEntry, which hides the sheet
 * unless the entry is PENDING_CLASSIC and picks the cell type from the presenter. It then builds
 * the glance view, the main detail view and the action bar state, in that order. The field type is
 * written by applyBottomSheetEntry and read by configureMainContentView, so it must be set before
 * the main view is configured.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.bottomsheet.view.PendingGlanceContentView;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.PendingGlanceContentViewModel;
import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.detail.view.PendingDetailViewClassic;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.timeline.viewmodel.PendingDetailClassicViewModel;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;

public class ClassicPendingTripBottomSheetFragment extends BaseTripBottomSheetFragment
        implements BaseTripBottomSheetFragment.ExitExperienceCallback {
    @NonNull
    private TimelineCellManager type = TimelineCellManager.Pending;
    /**
     * Kept in a field so one observer instance is registered on the entry stream; each emission is
     * forwarded to applyBottomSheetEntry.
     */
    private final Observer<TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount> bottomSheetEntryObserver = this::applyBottomSheetEntry;

    @NonNull
    @Override
    public BottomSheetEntry.Experience getBottomSheetExperience() {
        return BottomSheetEntry.Experience.PENDING_CLASSIC;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // bottomSheetHost comes from the base class. When it is null, nothing is observed here and
        // only the static entry points can drive the sheet.
        if (bottomSheetHost != null) {
            bottomSheetHost.getBottomSheetContainerViewModel().getBottomSheetEntry()
                    .observe(getViewLifecycleOwner(), bottomSheetEntryObserver);
            bottomSheetHost.getBottomSheetContainerViewModel().getHandleErrorGettingAccount()
                    .observe(getViewLifecycleOwner(), this::hideOnHandleError);
        }
        // The pending classic experience shows no sticky footer.
        setStickyFooterContentView(null);
        return view;
    }

    private void configureGlanceContentView(@NonNull BottomSheetEntry bottomSheetEntry) {
        PendingGlanceContentView glanceContentView = new PendingGlanceContentView(requireContext());
        // Scoped to this fragment, so every entry reuses the same view model instance and setData
        // replaces the entry it shows.
        PendingGlanceContentViewModel viewModel = new ViewModelProvider(this).get(PendingGlanceContentViewModel.class);
        viewModel.setData(bottomSheetEntry);
        glanceContentView.setViewModel(viewModel, getViewLifecycleOwner());
        setGlanceContentView(glanceContentView);
    }

    private void configureMainContentView(@NonNull OneWayTrip trip,
                                          @NonNull Account account) {
        // Reuses the main content view already set on the sheet, so a later entry updates the same
        // view instead of building a new one.
        PendingDetailViewClassic contentView = getOrInitMainContentView();
        PendingDetailClassicViewModel classicViewModel = new ViewModelProvider(this).get(PendingDetailClassicViewModel.class);
        final BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(this)
                .get(BalanceActionBarViewModel.class);
        PricingViewModel pricingViewModel = new ViewModelProvider(this).get(PricingViewModel.class);
        // Scoped to the activity rather than this fragment, so the scheduling state is the one the
        // activity's provider hands out.
        SchedulingClassicViewModel schedulingClassicViewModel = new ViewModelProvider(requireActivity())
                .get(SchedulingClassicViewModel.class);

        contentView.setPricingViewModel(pricingViewModel, getViewLifecycleOwner());
        contentView.setViewModel(classicViewModel, getViewLifecycleOwner());
        contentView.setActionBarViewModel(balanceActionBarViewModel);
        contentView.setSchedulingClassicViewModel(schedulingClassicViewModel);
        contentView.setInBottomSheet(true);
        // type was chosen in applyBottomSheetEntry before this call: Matching for MAKING entries,
        // Pending for any other entry type.
        contentView.display(type, trip, account);
        // Lets the detail view close the sheet, through exitExperience and then hide.
        contentView.setExitExperienceCallback(this);

        setMainContentView(contentView);
    }

    private void configureGlaceViewToolBar(@NonNull OneWayTrip trip) {
        // The same fragment-scoped instance that configureMainContentView gives to the main
        // content view, so that view sees the pending classic state set here.
        final BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(this)
                .get(BalanceActionBarViewModel.class);
        balanceActionBarViewModel.setPendingClassicExperience(trip, true);
    }

    @NonNull
    private PendingDetailViewClassic getOrInitMainContentView() {
        View mainContentView = getMainContentView();
        // The cast assumes that any main content view already set on this fragment is a
        // PendingDetailViewClassic.
        return mainContentView == null ?
                new PendingDetailViewClassic(getContext()) : (PendingDetailViewClassic) mainContentView;
    }

    @Override
    public void exitExperience() {
        hide();
    }

    private void applyBottomSheetEntry(TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        // A null wrapper, or an entry for another experience, hides the sheet rather than showing
        // content it does not match.
        if (bottomSheetEntryAndAccount == null
                || bottomSheetEntryAndAccount.getBottomSheetEntry().getExperience() != BottomSheetEntry.Experience.PENDING_CLASSIC) {
            hide();
            return;
        }

        TimelineEntryPresenter presenter = bottomSheetEntryAndAccount.getBottomSheetEntry().getEntryPresenter();
        // A missing presenter or trip only logs and returns, so the sheet keeps whatever it showed
        // before.
        if (presenter == null) {
            ScoopLog.logError("Entry presenter is null");
            return;
        }
        // Example: EntryType.MAKING gives TimelineCellManager.Matching; every other entry type
        // gives Pending.
        type = presenter.getEntryType() == TimelineEntryPresenter.EntryType.MAKING ?
                TimelineCellManager.Matching : TimelineCellManager.Pending;

        OneWayTrip trip = presenter.getOneWayTrip();
        if (trip == null) {
            ScoopLog.logError("One way trip is null");
            return;
        }

        // Runs only after both null checks pass, so all three configure steps get a non-null trip.
        // The main view reads the type set just above.
        configureGlanceContentView(bottomSheetEntryAndAccount.getBottomSheetEntry());
        configureMainContentView(trip, bottomSheetEntryAndAccount.getAccount());
        configureGlaceViewToolBar(trip);
    }

    // Entry points for ClassicPendingTripObserver.
    public static void onBottomSheetEntryChanged(ClassicPendingTripBottomSheetFragment fragment,
                                                 TripBottomSheetContainerViewModel.BottomSheetEntryAndAccount bottomSheetEntryAndAccount) {
        fragment.applyBottomSheetEntry(bottomSheetEntryAndAccount);
    }

    public static void onHandleErrorConsumed(ClassicPendingTripBottomSheetFragment fragment,
                                             Consumable<Throwable> handleErrorGettingAccount) {
        fragment.hideOnHandleError(handleErrorGettingAccount);
    }

    private void hideOnHandleError(Consumable<Throwable> handleErrorGettingAccount) {
        // A null Consumable is ignored.
        if (handleErrorGettingAccount == null) {
            return;
        }
        // Only a non-null value from getValueAndConsume hides the sheet; a null value leaves it as
        // it is.
        if (handleErrorGettingAccount.getValueAndConsume() == null) {
            return;
        }
        hide();
    }
}
