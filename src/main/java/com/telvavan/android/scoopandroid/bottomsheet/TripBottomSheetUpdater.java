/*
 * Keeps the trip bottom sheet current while its lifecycle is resumed. On resume it subscribes the
 * view model's observers and posts a runnable. Each time the runnable runs, it either refreshes
 * the timeline or has the view model recalculate its experience, then reposts itself one interval
 * later. On pause it disposes the observers and cancels the pending run; on destroy it detaches
 * itself. None of these callbacks fire until registerLifecycle is called.
 */
package com.telvavan.android.scoopandroid.bottomsheet;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.TripBottomSheetContainerViewModel;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.repositories.AccountRepository;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.utils.ApiUtils;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Handles auto refresh and live update logic for Trip Bottom Sheet on resume.
 */

public class TripBottomSheetUpdater implements LifecycleObserver {

    private static final int TIMELINE_REFRESH_INTERVAL_MINUTES = 5;
    private static final int EXPERIENCE_RECALCULATION_INTERVAL_MILLIS = 60000;

    private final TimelineRepo timelineRepo = TimelineRepo.getInstance();
    private final AccountRepository accountRepository;
    @NonNull
    private final TripBottomSheetContainerViewModel viewModel;
    private final Handler handler;
    @Nullable
    private Lifecycle lifecycle;
    /**
     * Stays false until a run passes the address check. It is never reset, so it marks the very
     * first run.
     */
    private boolean initialized;

    public TripBottomSheetUpdater(@NonNull TripBottomSheetContainerViewModel newViewModel) {
        // The no-argument Handler binds to the constructing thread's looper, so the runnable runs
        // on that thread.
        handler = new Handler();
        viewModel = newViewModel;
        accountRepository =
                Injector.appContainer.getGlobal().getRepository().getAccountRepository();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void deregisterLifeCycle() {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
    }

    public void registerLifecycle(@NonNull final Lifecycle lifecycle) {
        // Detaching first keeps a previously registered lifecycle from still delivering events to
        // this observer.
        deregisterLifeCycle();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    /**
     * Repeating task that refreshes the timeline or recalculates the experience of the
     * bottom sheet.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Instant lastRefresh = timelineRepo.getLastRefreshedAt();
            // Example: a refresh six minutes ago is before now minus five minutes, so the timeline
            // is refreshed. A refresh two minutes ago is not, but it is older than 60000 ms, so
            // only a recalculation is needed.
            boolean timelineRefreshNeeded = lastRefresh == null ||
                    lastRefresh.isBefore(
                            DateUtils.now().minus(TIMELINE_REFRESH_INTERVAL_MINUTES, ChronoUnit
                                    .MINUTES));
            // The !initialized term forces a recalculation on the first run, even when the
            // timeline is fresh.
            boolean experienceRecalculationNeeded = lastRefresh == null ||
                    lastRefresh.isBefore(
                            DateUtils.now().minus(EXPERIENCE_RECALCULATION_INTERVAL_MILLIS,
                                    ChronoUnit.MILLIS)) ||
                    !initialized;

            if (timelineRefreshNeeded) {
                Account account = accountRepository.getCachedAccount();
                // A null cached account still proceeds to the refresh. The early return also skips
                // the repost below, so the loop stops until the next resume.
                if (account != null && !account.doesHaveHomeAndWorkAddress()) {
                    // Don't fetch new data when lacking home and work address
                    return;
                }

                // The first run's refresh is user-facing; any later refresh is sent with
                // background visibility.
                timelineRepo
                        .refreshTimeline(
                                initialized ?
                                        ApiUtils.RequestVisibility.Background
                                        :
                                        ApiUtils.RequestVisibility.UserFacing);
            } else if (experienceRecalculationNeeded && !timelineRepo.isRefreshInProgress()) {
                // Recalculate the experience so it reflects the current time.
                viewModel.recalculateExperience();
            }

            // A recalculation is skipped while a refresh is still in flight; the next run checks
            // again.
            initialized = true;

            // Run again after the recalculation interval.
            handler.postDelayed(this, EXPERIENCE_RECALCULATION_INTERVAL_MILLIS);
        }
    };

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startTimer() {
        viewModel.subscribeObservers();
        // Posting rather than calling run directly defers the first check to the handler's next
        // message.
        handler.post(refreshRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopTimer() {
        viewModel.disposeObservers();
        // Removing the callbacks cancels the pending delayed repost, so no further runs happen
        // until the next resume.
        handler.removeCallbacks(refreshRunnable);
    }
}
