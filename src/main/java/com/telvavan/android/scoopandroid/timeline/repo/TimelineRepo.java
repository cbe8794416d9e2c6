/*
 * Holds one shared timeline state: the list of entry presenters built from the card manager's
 * cards, and the bottom sheet entry chosen from them. The constructor subscribes to the card
 * request status stream. On each success, the entries are rebuilt through either the flat card
 * path or the shift working path, depending on the scoop mode. Each card becomes a
 * TimelineCellManager Single computed on the computation scheduler, and the results are collected
 * in order on the main thread and stored through setTimelineEntries. Storing entries triggers the
 * bottom sheet decision (NONE, ERICKA for riders who never scheduled, or a priority search over
 * matched, making and deadline-based entries) and a suggestion refresh. Progress and failures go
 * to a BehaviorSubject that replays the latest state to each new subscriber.
 */
package com.telvavan.android.scoopandroid.timeline.repo;

import static com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter.EntryType.UNSCHEDULED;
import static com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience.ERICKA;
import static com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience.MATCHED;
import static com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience.NONE;
import static com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience.PENDING_CLASSIC;
import static com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience.SCHEDULING_CLASSIC;
import static com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry.Experience.SECOND_SEATING;
import static org.threeten.bp.temporal.ChronoUnit.HOURS;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.repositories.AccountRepository;
import com.telvavan.android.scoopandroid.scheduling.schedulingguidance.repository.SuggestionRepository;
import com.telvavan.android.scoopandroid.timeline.cell.cellentrymvp.presenter.TimelineEntryPresenter;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFacts;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.RequestError;
import com.telvavan.scoopapi.api.RequestInfo;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingDirection;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;

/**
 * Singleton repo for Timeline.
 *
 * <ol>
 *     <li>The bottom sheet entry can be set and retrieved from the repo</li>
 *     <li>The timeline entries can be set and retrieved from here</li>
 * </ol>
 */
public class TimelineRepo {
    /**
     * Defaults to the AccountManager singleton and stays non-final so injectAccountManager can
     * replace it; every match-state check reads this manager's cached current account id.
     */
    @NonNull
    private AccountManager accountManager = AccountManager.Instance;

    /**
     * Supplies the cards, the scoop mode, the request status stream, the refresh-in-progress flag
     * and the last refresh time.
     */
    @NonNull
    private final CardManager cardManager;

    /**
     * Its cached account gates every bottom sheet decision: without an account, or without both
     * home and work addresses, the sheet is always NONE. The shift working path also fetches its
     * account from here.
     */
    @NonNull
    private AccountRepository accountRepository;

    /**
     * Created lazily by getInstance. updateOnLogout sets it back to null, so the next getInstance
     * builds a fresh repo with a new status subscription.
     */
    @Nullable
    private static TimelineRepo sInstance;

    /**
     * The list object is never replaced, only cleared and refilled by setTimelineEntries, and
     * getTimelineEntries hands out this same list. The bottom sheet search sorts the list it is
     * given in place, so this list can be reordered after it is stored.
     */
    @NonNull
    private final List<TimelineEntryPresenter> timelineEntries = new ArrayList<>();

    /**
     * Null until the first bottom sheet decision and again after clear.
     */
    @Nullable
    private BottomSheetEntry bottomSheetEntry;

    /**
     * Receives IN_PROGRESS and FAILURE states straight from the card stream, a success once a
     * bottom sheet decision finishes, and failures from account lookups or entry builds. Because
     * it is a BehaviorSubject, a late subscriber immediately gets the most recent state.
     */
    @NonNull
    private BehaviorSubject<RequestInfo> timelineRefreshObservable = BehaviorSubject.create();

    /**
     * Cached from AccountFacts by determineBottomSheetEntry, and only when an account with both
     * addresses exists. recalculateBottomSheetEntry reads it without refetching, so before the
     * first facts arrive it is false and gives the first-time ERICKA sheet.
     */
    private boolean hasScheduledBefore;

    /**
     * cardManager must be assigned before subscribeToCardRefreshes runs, because the subscription
     * calls it; the repo starts reacting to refreshes as soon as it is first created.
     */
    private TimelineRepo() {
        cardManager = CardManager.Instance;
        accountRepository = Injector.appContainer.getGlobal().getRepository().getAccountRepository();

        subscribeToCardRefreshes();
    }

    @NonNull
    private BottomSheetEntry getBottomSheetEntryForFirstTimeUsers() {
        // Stores the entry as well as returning it, so callers that assign the result again still
        // point at the same object.
        bottomSheetEntry = new BottomSheetEntry(ERICKA, null);
        return bottomSheetEntry;
    }

    @NonNull
    public static TimelineRepo getInstance() {
        // Built on first use only; later calls return the same object until updateOnLogout resets
        // it.
        if (sInstance == null) {
            sInstance = new TimelineRepo();
        }

        return sInstance;
    }

    @Nullable
    private TimelineEntryPresenter getNextSchedulablePresenter(@NonNull List<TimelineEntryPresenter> entryPresenters) {
        // Walks the list in its given order and returns the first trip that has a deadline, whose
        // deadline has not passed (zero minutes left still counts), and that has no request yet.
        // Shift cards without a trip are skipped.
        for (TimelineEntryPresenter presenter : entryPresenters) {
            if (presenter.getOneWayTrip() != null) {
                if (presenter.getOneWayTrip().getDeadline() != null && presenter.getOneWayTrip().minutesUntilDeadline() >= 0 && (presenter.getOneWayTrip().getMostRecentRequest() == null)) {
                    return presenter;
                }
            }
        }

        return null;
    }

    /**
     * Try to return a MAKING card. If there are multiple, return the one with the earliest
     * deadline.
     *
     * @param entryPresenters Timeline's EntryPresenters.
     * @return EntryPresenter that is in EntryType.MAKING
     */
    @Nullable
    private TimelineEntryPresenter getPresenterForMaking(@NonNull List<TimelineEntryPresenter> entryPresenters) {
        // Takes the first MAKING entry in list order. The earliest-deadline result holds only
        // because determineEntryPresenterForBottomSheet sorts by deadline before calling this.
        List<TimelineEntryPresenter> makingPresenters = Lists.newArrayList(Iterables.filter(entryPresenters, TimelineRepo::isMakingPresenter));
        if (makingPresenters.size() > 0) {
            return makingPresenters.get(0);
        } else {
            return null;
        }
    }

    @Nullable
    private TimelineEntryPresenter getPresenterForMatchedStates(@NonNull List<TimelineEntryPresenter> entryPresenters) {
        // The sort below works in place on the given list and the copy is made afterwards, so the
        // caller's list ends up in anchor-time order too.
        if (entryPresenters.size() == 0) {
            return null;
        }

        // Sort in ascending order based on anchor time.
        List<TimelineEntryPresenter> copyOfEntryPresenters =
                Lists.newArrayList(sortPresentersBasedOnAnchorTime(entryPresenters));

        // Is rider finishing their trip?
        List<TimelineEntryPresenter> finishingPresenters =
                Lists.newArrayList(Iterables.filter(copyOfEntryPresenters, this::isMatchFinishing));
        // Checks run from most to least urgent match state. FINISHING, IN_PROGRESS and APPROACHING
        // take the last match (latest anchor time), while CONFIRMED takes the first. For example,
        // confirmed trips at 08:00 and 17:00 give the 08:00 one, but two in-progress trips at
        // those times give the 17:00 one.
        if (finishingPresenters.size() > 0) {
            return finishingPresenters.get(finishingPresenters.size() - 1);
        }

        // Is rider taking their trip now?
        List<TimelineEntryPresenter> inProgressPresenters =
                Lists.newArrayList(Iterables.filter(copyOfEntryPresenters, this::isMatchInProgress));
        if (inProgressPresenters.size() > 0) {
            return inProgressPresenters.get(inProgressPresenters.size() - 1);
        }

        // Does rider have a trip soon?
        List<TimelineEntryPresenter> approachingPresenters =
                Lists.newArrayList(Iterables.filter(copyOfEntryPresenters, this::isMatchApproaching));
        if (approachingPresenters.size() > 0) {
            return approachingPresenters.get(approachingPresenters.size() - 1);
        }

        List<TimelineEntryPresenter> confirmedPresenters =
                Lists.newArrayList(Iterables.filter(copyOfEntryPresenters, this::isMatchConfirmed));
        if (confirmedPresenters.size() > 0) {
            return confirmedPresenters.get(0);
        }

        // No entry is a confirmed or in-progress type with one of the four match states.
        return null;
    }

    @Nullable
    private TimelineEntryPresenter getPreviousDeadlinePresenter(@NonNull List<TimelineEntryPresenter> presenters,
                                                                int upcomingDeadlinePresenterIndex) {
        // An index of -1 comes from indexOf when no upcoming entry was found; a non-empty list
        // then yields its last entry. Index 0 yields null because nothing precedes it, and index 3
        // yields the entry at 2.
        if (upcomingDeadlinePresenterIndex == -1 && presenters.size() > 0) {
            // No upcoming deadline: the previous one is the last entry.
            return presenters.get(presenters.size() - 1);
        } else if (upcomingDeadlinePresenterIndex > 0 && upcomingDeadlinePresenterIndex <= presenters.size()) {
            return presenters.get(upcomingDeadlinePresenterIndex - 1);
        }

        return null;
    }

    @Nullable
    private TimelineEntryPresenter getUpcomingDeadlinePresenter(@NonNull List<TimelineEntryPresenter> presenters) {
        // Returns the first entry whose deadline has not passed. On a list already sorted by
        // deadline, this is the soonest future deadline.
        for (TimelineEntryPresenter presenter : presenters) {
            if (presenter.getOneWayTrip() != null) {
                if (presenter.getOneWayTrip().getDeadline() != null && presenter.getOneWayTrip().minutesUntilDeadline() >= 0) {
                    return presenter;
                }
            }
        }

        return null;
    }

    private boolean isShiftWorking() {
        // Decides which of the two build paths a successful card refresh takes.
        return cardManager.getScoopMode() == CardManager.ScoopMode.ShiftWorking;
    }

    /**
     * Only IN_PROGRESS and CONFIRMED entry types can count as matched; every match-state predicate
     * and the MATCHED experience require this first.
     */
    private boolean isTripConfirmedOrInProgress(@NonNull TimelineEntryPresenter timelineEntryPresenter) {
        TimelineEntryPresenter.EntryType entryType = timelineEntryPresenter.getEntryType();
        return entryType == TimelineEntryPresenter.EntryType.IN_PROGRESS
                || entryType == TimelineEntryPresenter.EntryType.CONFIRMED;
    }

    /**
     * Static and null-safe so it can be passed as a method reference to Iterables.filter and used
     * by the static isDisplayable.
     */
    private static boolean isMakingPresenter(TimelineEntryPresenter timelineEntryPresenter) {
        return timelineEntryPresenter != null
                && timelineEntryPresenter.getEntryType() == TimelineEntryPresenter.EntryType.MAKING;
    }

    /**
     * This predicate and the three below differ only in the MatchState compared. Each needs a
     * non-null entry, a confirmed or in-progress type and a non-null match, and each reads the
     * state for the cached current account id.
     */
    private boolean isMatchFinishing(TimelineEntryPresenter timelineEntryPresenter) {
        return timelineEntryPresenter != null
                && isTripConfirmedOrInProgress(timelineEntryPresenter)
                && timelineEntryPresenter.getMatch() != null
                && timelineEntryPresenter.getMatch()
                .getMatchState(accountManager.getCachedCurrentAccountId()) == Match.MatchState.FINISHING;
    }

    private boolean isMatchInProgress(TimelineEntryPresenter timelineEntryPresenter) {
        return timelineEntryPresenter != null
                && isTripConfirmedOrInProgress(timelineEntryPresenter)
                && timelineEntryPresenter.getMatch() != null
                && timelineEntryPresenter.getMatch()
                .getMatchState(accountManager.getCachedCurrentAccountId()) == Match.MatchState.IN_PROGRESS;
    }

    private boolean isMatchApproaching(TimelineEntryPresenter timelineEntryPresenter) {
        return timelineEntryPresenter != null
                && isTripConfirmedOrInProgress(timelineEntryPresenter)
                && timelineEntryPresenter.getMatch() != null
                && timelineEntryPresenter.getMatch()
                .getMatchState(accountManager.getCachedCurrentAccountId()) == Match.MatchState.APPROACHING;
    }

    private boolean isMatchConfirmed(TimelineEntryPresenter timelineEntryPresenter) {
        return timelineEntryPresenter != null
                && isTripConfirmedOrInProgress(timelineEntryPresenter)
                && timelineEntryPresenter.getMatch() != null
                && timelineEntryPresenter.getMatch()
                .getMatchState(accountManager.getCachedCurrentAccountId()) == Match.MatchState.CONFIRMED;
    }

    /**
     * Orders by anchor time, but only when both trips exist and both have deadlines; in every
     * other case it reports the two as equal.
     */
    private static int comparePresentersByAnchorTime(TimelineEntryPresenter a, TimelineEntryPresenter b) {
        if (a.getOneWayTrip() != null && b.getOneWayTrip() != null &&
                a.getOneWayTrip().getDeadline() != null && b.getOneWayTrip().getDeadline() != null) {
            return a.getOneWayTrip().getAnchorTime().compareTo(b.getOneWayTrip().getAnchorTime());
        }
        return 0;
    }

    private static int comparePresentersByDeadline(TimelineEntryPresenter a, TimelineEntryPresenter b) {
        if (a.getOneWayTrip() != null && b.getOneWayTrip() != null &&
                a.getOneWayTrip().getDeadline() != null && b.getOneWayTrip().getDeadline() != null) {
            // Subtracts minutes left, cast to int, so a sooner deadline sorts first. For example,
            // 30 and 90 minutes left give -60, so a goes before b. Entries without a trip or
            // deadline compare as equal.
            return (int) (a.getOneWayTrip().minutesUntilDeadline() - b.getOneWayTrip().minutesUntilDeadline());
        }
        return 0;
    }

    /* Entry points for TimelineCardMapper, TimelineEntryFilter, TimelineEntryMatcher,
       TimelineErrorConsumer, TimelineListMapper and TripAccountMapper: */

    public static Single<TimelineEntryPresenter> toFlatCardEntry(TimelineRepo repo, Account account, FlatCard flatCard) {
        // Each static method in this group only forwards its arguments to the private helper it
        // calls, so what it does is what that helper does, whatever its name suggests.
        return repo.buildFlatCardEntry(account, flatCard);
    }

    public static List<Single<TimelineEntryPresenter>> toShiftWorkingEntry(TimelineRepo repo, Account account, ShiftWorkingCard card) {
        return repo.buildShiftWorkingCardTrips(account, card);
    }

    /**
     * True only for entries in the MAKING state.
     */
    public static boolean isDisplayable(TimelineEntryPresenter timelineEntryPresenter) {
        return isMakingPresenter(timelineEntryPresenter);
    }

    public static boolean isTripEntry(TimelineRepo repo, TimelineEntryPresenter timelineEntryPresenter) {
        // Returns the FINISHING match-state predicate.
        return repo.isMatchFinishing(timelineEntryPresenter);
    }

    public static boolean isCardEntry(TimelineRepo repo, TimelineEntryPresenter timelineEntryPresenter) {
        // Returns the IN_PROGRESS match-state predicate.
        return repo.isMatchInProgress(timelineEntryPresenter);
    }

    public static boolean isExpiredEntry(TimelineRepo repo, TimelineEntryPresenter timelineEntryPresenter) {
        // Returns the APPROACHING match-state predicate.
        return repo.isMatchApproaching(timelineEntryPresenter);
    }

    public static boolean isCurrentEntry(TimelineRepo repo, TimelineEntryPresenter timelineEntryPresenter) {
        // Returns the CONFIRMED match-state predicate.
        return repo.isMatchConfirmed(timelineEntryPresenter);
    }

    public static void onTripsLoaded(TimelineRepo repo, List<TimelineEntryPresenter> entries, RequestInfo requestInfo) {
        // Stores the entries through setTimelineEntries, which also starts the bottom sheet
        // decision and the suggestion refresh.
        repo.applyShiftWorkingEntries(requestInfo, entries);
    }

    public static void onTripsError(TimelineRepo repo, RequestInfo requestInfo, Throwable throwable) {
        // Pushes a failure state with the request's visibility onto the refresh subject.
        repo.reportShiftWorkingFailure(requestInfo, throwable);
    }

    public static void onRefreshError(TimelineRepo repo, RequestInfo requestInfo, Throwable throwable) {
        repo.emitShiftWorkingFailure(requestInfo, throwable);
    }

    public static void onEntriesLoaded(TimelineRepo repo, List<TimelineEntryPresenter> entries, RequestInfo requestInfo) {
        // Same storage path as the shift version; both build paths end in setTimelineEntries.
        repo.applyFlatCardEntries(requestInfo, entries);
    }

    public static void onEntriesError(TimelineRepo repo, RequestInfo requestInfo, Throwable throwable) {
        repo.reportFlatCardFailure(requestInfo, throwable);
    }

    public static void onCardsError(TimelineRepo repo, RequestInfo requestInfo, Throwable throwable) {
        repo.emitFlatCardFailure(requestInfo, throwable);
    }

    public static SingleSource<List<TimelineEntryPresenter>> buildTripEntries(
            TimelineRepo repo, List<ShiftWorkingCard> shiftCards, RequestInfo requestInfo, Account account) {
        return repo.buildShiftWorkingEntries(shiftCards, requestInfo, account);
    }

    public static SingleSource<List<TimelineEntryPresenter>> buildCardEntries(
            TimelineRepo repo, List<FlatCard> flatCards, RequestInfo requestInfo, Account account) {
        return repo.buildFlatCardEntries(flatCards, requestInfo, account);
    }

    public static TimelineEntryPresenter toScheduledEntry(OneWayTrip trip, Account account, TimelineCellManager manager) {
        // All three trip factories below build the same kind of presenter from the cell manager,
        // trip and account.
        return createFlatTripPresenter(trip, account, manager);
    }

    public static TimelineEntryPresenter toPendingEntry(OneWayTrip trip, Account account, TimelineCellManager manager) {
        return createShiftWorkingTripEntry(trip, account, manager);
    }

    public static TimelineEntryPresenter toMatchedEntry(OneWayTrip trip, Account account, TimelineCellManager manager) {
        return createShiftWorkingTripPresenter(trip, account, manager);
    }

    /* Flat card path: */

    private Single<TimelineEntryPresenter> buildFlatCardEntry(Account account, FlatCard flatCard) {
        // Wraps the card in a OneWayTrip. The cell manager Single resolves the cell state for that
        // trip and account, and the presenter is built only once the manager arrives; nothing runs
        // until the Single is subscribed.
        OneWayTrip trip = new OneWayTrip(flatCard);
        Single<TimelineCellManager> cellModel = TimelineCellManager.cellModelForTripStatus(trip, accountManager, account);
        return cellModel.map(manager -> createFlatTripPresenter(trip, account, manager));
    }

    public static ObservableSource<TimelineEntryPresenter> toFlatComputationObservable(Single<TimelineEntryPresenter> cellModel) {
        // Moves each cell computation onto the computation scheduler so concatMapEager can run
        // them side by side.
        return cellModel.toObservable().subscribeOn(Schedulers.computation());
    }

    private void applyFlatCardEntries(RequestInfo requestInfo, List<TimelineEntryPresenter> entries) {
        setTimelineEntries(entries, requestInfo);
    }

    private void reportFlatCardFailure(RequestInfo requestInfo, Throwable throwable) {
        // The failure state keeps the visibility of the request that triggered the build and wraps
        // the throwable in a RequestError.
        RequestInfo failureInfo = RequestInfo.failure(requestInfo.getVisibility(),
                new RequestError(throwable));
        timelineRefreshObservable.onNext(failureInfo);
    }

    private SingleSource<List<TimelineEntryPresenter>> buildFlatCardEntries(List<FlatCard> flatCards, RequestInfo requestInfo, Account account) {
        // fromArray emits the whole list as one item, and flatMapIterable unpacks it into cards.
        // concatMapEager subscribes to every cell Single at once but emits results in card order,
        // so the caller's anchor-time sort survives. Results are collected on the main thread
        // before storing. An empty card list stores an empty timeline, and one failing card fails
        // the whole list, so nothing partial is stored.
        return Observable.fromArray(flatCards)
                .flatMapIterable(TimelineRepo::asFlatCardIterable)
                .map(flatCard -> buildFlatCardEntry(account, flatCard))
                .concatMapEager(TimelineRepo::toFlatComputationObservable)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(entries -> applyFlatCardEntries(requestInfo, entries))
                .doOnError(throwable -> reportFlatCardFailure(requestInfo, throwable));
    }

    private void emitFlatCardFailure(RequestInfo requestInfo, Throwable throwable) {
        // Used when the account lookup fails, before any entry is built; it emits the same kind of
        // failure state as reportFlatCardFailure.
        RequestInfo failureInfo = RequestInfo.failure(requestInfo.getVisibility(),
                new RequestError(throwable));
        timelineRefreshObservable.onNext(failureInfo);
    }

    private static int compareFlatCardsByAnchorTime(FlatCard a, FlatCard b) {
        // Ascending by the active timeslot group's anchor time; every card being sorted needs an
        // active timeslot group.
        return a.getActiveTimeslotGroup().getAnchorTime()
                .compareTo(b.getActiveTimeslotGroup().getAnchorTime());
    }

    private static TimelineEntryPresenter createFlatTripPresenter(OneWayTrip trip, Account account,
                                                                  TimelineCellManager timelineCellManager) {
        return new TimelineEntryPresenter(timelineCellManager, trip, account);
    }

    private static int compareShiftWorkingCardsByDate(ShiftWorkingCard a, ShiftWorkingCard b) {
        // Ascending by local calendar date.
        return a.getLocalCalendarDate().compareTo(b.getLocalCalendarDate());
    }

    public static TimelineEntryPresenter createShiftWorkingCardPresenter(ShiftWorkingCard shiftCard,
                                                                          Account account,
                                                                          TimelineCellManager timelineCellManager) {
        // Builds a presenter from the shift card itself rather than from a trip; it is used when a
        // card yields only one entry.
        return new TimelineEntryPresenter(timelineCellManager, shiftCard, account);
    }

    /* Shift working path: */

    private static TimelineEntryPresenter createShiftWorkingTripEntry(OneWayTrip trip, Account account, TimelineCellManager timelineCellManager) {
        return new TimelineEntryPresenter(timelineCellManager, trip, account);
    }

    private static TimelineEntryPresenter createShiftWorkingTripPresenter(OneWayTrip trip,
                                                                          Account account,
                                                                          TimelineCellManager manager) {
        return new TimelineEntryPresenter(manager, trip, account);
    }

    private List<Single<TimelineEntryPresenter>> buildShiftWorkingCardTrips(Account account, ShiftWorkingCard card) {
        List<Single<TimelineEntryPresenter>> cellModels = Lists.newArrayList();

        // A card without a request pair, or whose primary commute has a blackout date, yields one
        // card entry. Every other card yields two trip entries, with goingToShift added before
        // returningFromShift. For example, three cards with one blacked out yield 1 + 2 + 2 = 5
        // entries.
        if (card.getRequestPair() == null || card.getPrimaryCommute().getBlackoutDate() != null) {
            // No request pair or a blackout date: the shift card itself is the only entry.
            cellModels.add(TimelineCellManager.cellModelForTripStatus(card)
                    .map(manager -> createShiftWorkingCardPresenter(card, account, manager)));
            return cellModels;
        }

        // Otherwise one entry for each direction of the shift.
        OneWayTrip incomingTrip = new OneWayTrip(card, ShiftWorkingDirection.goingToShift);
        cellModels.add(TimelineCellManager.cellModelForTripStatus(incomingTrip, accountManager, account)
                .map(manager -> createShiftWorkingTripEntry(incomingTrip, account, manager)));

        OneWayTrip outgoingTrip = new OneWayTrip(card, ShiftWorkingDirection.returningFromShift);
        cellModels.add(TimelineCellManager.cellModelForTripStatus(outgoingTrip, accountManager, account)
                .map(manager -> createShiftWorkingTripPresenter(outgoingTrip, account, manager)));

        return cellModels;
    }

    public static ObservableSource<TimelineEntryPresenter> toShiftComputationObservable(Single<TimelineEntryPresenter> cellModel) {
        // Same scheduling as the flat path: each cell computation runs on the computation
        // scheduler.
        return cellModel.toObservable().subscribeOn(Schedulers.computation());
    }

    private void applyShiftWorkingEntries(RequestInfo requestInfo, List<TimelineEntryPresenter> entries) {
        setTimelineEntries(entries, requestInfo);
    }

    private void reportShiftWorkingFailure(RequestInfo requestInfo, Throwable throwable) {
        RequestInfo failureInfo = RequestInfo.failure(requestInfo.getVisibility(),
                new RequestError(throwable));
        timelineRefreshObservable.onNext(failureInfo);
    }

    private SingleSource<List<TimelineEntryPresenter>> buildShiftWorkingEntries(List<ShiftWorkingCard> shiftCards, RequestInfo requestInfo, Account account) {
        // Mirrors the flat pipeline with one more flatMapIterable, which flattens each card's one
        // or two Singles in date order. The going trip always precedes the return trip of the same
        // card, and a single failure fails the whole list.
        return Observable.fromArray(shiftCards)
                .flatMapIterable(TimelineRepo::asShiftCardIterable)
                .map(card -> buildShiftWorkingCardTrips(account, card))
                .flatMapIterable(TimelineRepo::asShiftIterable)
                .concatMapEager(TimelineRepo::toShiftComputationObservable)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(entries -> applyShiftWorkingEntries(requestInfo, entries))
                .doOnError(throwable -> reportShiftWorkingFailure(requestInfo, throwable));
    }

    private void emitShiftWorkingFailure(RequestInfo requestInfo, Throwable throwable) {
        RequestInfo failureInfo = RequestInfo.failure(requestInfo.getVisibility(),
                new RequestError(throwable));
        timelineRefreshObservable.onNext(failureInfo);
    }

    private void refreshTimelineEntriesForNewCards(@NonNull RequestInfo requestInfo) {
        // The mode is read at the moment each success arrives, so a mode change applies from the
        // next refresh.
        if (isShiftWorking()) {
            updateTimelineEntriesForNewShiftWorkingCards(requestInfo);
        } else {
            updateTimelineEntriesForNewFlatCards(requestInfo);
        }
    }

    /**
     * Convenience method to sort in ascending order based on anchor time.
     */

    private List<TimelineEntryPresenter> sortPresentersBasedOnAnchorTime(@NonNull List<TimelineEntryPresenter> entryPresenters) {
        // Sorts in place and returns the same list, not a copy.
        Collections.sort(entryPresenters, TimelineRepo::comparePresentersByAnchorTime);
        return entryPresenters;
    }

    /**
     * Convenience method to sort in ascending order based on deadline.
     */

    private void sortPresentersBasedOnDeadline(@NonNull List<TimelineEntryPresenter> eligibleUnmadeTimelineEntryPresenters) {
        // In place; entries lacking a trip or deadline compare as equal to everything.
        Collections.sort(eligibleUnmadeTimelineEntryPresenters, TimelineRepo::comparePresentersByDeadline);
    }

    /**
     * Listens to card request status changes: successful requests rebuild the timeline entries,
     * in-progress and failed requests recalculate the bottom sheet and are passed on as refresh states.
     */
    private void subscribeToCardRefreshes() {
        // Rx delivers nothing after onComplete or onError, so after either of these logged events
        // no later card refresh would reach this repo.
        cardManager.getCardRequestStatusObservable()
                .subscribe(new DisposableObserver<RequestInfo>() {
                    @Override
                    public void onComplete() {
                        ScoopLog.logError("Card request status stream completed unexpectedly");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ScoopLog.logError("Error emitted in card request status stream", e);
                    }

                    @Override
                    public void onNext(@NonNull RequestInfo requestInfo) {
                        // SUCCESS is not forwarded here; its success state is emitted later, once
                        // the bottom sheet decision on the rebuilt entries finishes. Any status
                        // not listed falls through and is ignored.
                        switch (requestInfo.getStatus()) {
                            case SUCCESS:
                                refreshTimelineEntriesForNewCards(requestInfo);
                                break;
                            case IN_PROGRESS:
                            case FAILURE:
                                // Recalculates before emitting, so listeners that read
                                // getBottomSheetEntry on this emission see the updated entry,
                                // built from the entries already stored.
                                recalculateBottomSheetEntry();
                                timelineRefreshObservable.onNext(requestInfo);
                                break;
                        }
                    }
                });
    }

    /**
     * Identity adapter giving flatMapIterable a method reference that unpacks the list.
     */
    public static Iterable<FlatCard> asFlatCardIterable(List<FlatCard> list) {
        return list;
    }

    /**
     * Convenience method to update timeline entries for a new set of flat cards.
     */

    private void updateTimelineEntriesForNewFlatCards(@NonNull RequestInfo requestInfo) {
        List<FlatCard> cards = cardManager.getFlatCards();
        // Sorting by anchor time here fixes the order of the built entries, because the pipeline
        // keeps card order.
        Collections.sort(cards, TimelineRepo::compareFlatCardsByAnchorTime);

        // doOnError sits before flatMap, so it sees only account lookup failures; build failures
        // are reported inside buildFlatCardEntries.
        AccountShortcuts.account(Injector.appContainer, true)
                .doOnError(throwable -> emitFlatCardFailure(requestInfo, throwable))
                .flatMap(account -> buildFlatCardEntries(cards, requestInfo, account))
                .subscribe();
    }

    public static Iterable<Single<TimelineEntryPresenter>> asShiftIterable(List<Single<TimelineEntryPresenter>> list) {
        return list;
    }

    public static Iterable<ShiftWorkingCard> asShiftCardIterable(List<ShiftWorkingCard> list) {
        return list;
    }

    /**
     * Convenience method to update timeline entries for a new set of shift working cards.
     */
    private void updateTimelineEntriesForNewShiftWorkingCards(@NonNull RequestInfo requestInfo) {
        List<ShiftWorkingCard> cards = cardManager.getShiftWorkingCards();
        // Date order here fixes the order of the built shift entries.
        Collections.sort(cards, TimelineRepo::compareShiftWorkingCardsByDate);

        // Unlike the flat path, the account comes from accountRepository, again with account
        // failures handled before the build.
        accountRepository.getAccountSingle(true)
                .doOnError(throwable -> emitShiftWorkingFailure(requestInfo, throwable))
                .flatMap(account -> buildShiftWorkingEntries(cards, requestInfo, account))
                .subscribe();
    }

    public void clear() {
        // Leaves hasScheduledBefore, the status subscription and the refresh subject untouched;
        // only the stored entries and the sheet are reset.
        timelineEntries.clear();
        bottomSheetEntry = null;
    }

    /**
     * Determines which bottom sheet should show.
     *
     * @param bottomSheetRequestInfo whose visibility is used for the emitted refresh state
     */
    @VisibleForTesting
    public void determineBottomSheetEntry(@NonNull List<TimelineEntryPresenter> listOfPresenters,
                                          @NonNull RequestInfo bottomSheetRequestInfo) {
        // The decision is asynchronous: AccountFacts are fetched on every call, and the field is
        // set inside the callback, not when this method returns.
        accountManager.getHasScheduledTripFromAccountFacts()
                .subscribe(new DisposableSingleObserver<AccountFacts>() {
                    @Override
                    public void onSuccess(AccountFacts accountFacts) {
                        // The account and address checks run before the facts are read, so
                        // hasScheduledBefore is not updated when the sheet is NONE.
                        if (accountRepository.getCachedAccount() == null) {
                            // If account is missing, don't show anything.
                            bottomSheetEntry = new BottomSheetEntry(NONE, null);
                        } else if (!accountRepository.getCachedAccount().doesHaveHomeAndWorkAddress()) {
                            // If there isn't a home and work address, don't show anything.
                            bottomSheetEntry = new BottomSheetEntry(NONE, null);
                        } else {
                            hasScheduledBefore = accountFacts.hasScheduledBefore();

                            if (!hasScheduledBefore) {
                                bottomSheetEntry = getBottomSheetEntryForFirstTimeUsers();
                            } else {
                                // The result is not assigned here because the called method sets
                                // bottomSheetEntry itself.
                                determineBottomSheetEntryForPreviouslyScheduledUsers(listOfPresenters);
                            }
                        }

                        // A success refresh state is emitted in every branch, including when
                        // the sheet becomes NONE for a missing account or address.
                        if (bottomSheetRequestInfo != null) {
                            // Success carries the visibility of the request that produced the
                            // entries.
                            timelineRefreshObservable.onNext(RequestInfo.success(bottomSheetRequestInfo.getVisibility()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a facts failure, the previous bottom sheet entry is kept and only a
                        // failure state with the same visibility is emitted.
                        timelineRefreshObservable.onNext(RequestInfo.failure(bottomSheetRequestInfo.getVisibility(),
                                new RequestError(e)));
                    }
                });
    }

    /**
     * For users that have scheduled before, picks the entry presenter for the bottom sheet and
     * the bottom sheet experience that goes with it.
     * <p>
     * Only the timeline/card states from the timelineEntryPresenters are used
     * to determine which timeline entry presenter and therefore which card and bottom sheet is displayed
     */
    @NonNull
    @VisibleForTesting
    public BottomSheetEntry determineBottomSheetEntryForPreviouslyScheduledUsers(@NonNull List<TimelineEntryPresenter> listOfPresenters) {
        // With no entries there is nothing to pick, so the sheet is NONE with no presenter.
        if (listOfPresenters.size() == 0) {
            bottomSheetEntry = new BottomSheetEntry(NONE, null);
            return bottomSheetEntry;
        }

        // This call can reorder listOfPresenters in place, first by anchor time and then by
        // deadline.
        TimelineEntryPresenter entryPresenterForBottomSheet = determineEntryPresenterForBottomSheet(listOfPresenters);
        BottomSheetEntry.Experience experience = determineBottomSheetExperience(entryPresenterForBottomSheet);
        bottomSheetEntry = new BottomSheetEntry(experience, entryPresenterForBottomSheet);

        return bottomSheetEntry;
    }

    /**
     * Looks at the state of the given {@link TimelineEntryPresenter} to determine what mode the bottom sheet is in.
     *
     * @param entryPresenter to determine what bottom sheet state to display.
     * @return enum value so that we can determine what mode to transition the bottom sheet in.
     */
    @NonNull
    @VisibleForTesting
    public BottomSheetEntry.Experience determineBottomSheetExperience(@Nullable TimelineEntryPresenter entryPresenter) {
        // Reached when the presenter search found nothing, such as when no matched, making or
        // deadline entry qualifies.
        if (entryPresenter == null) {
            ScoopLog.logError("EntryPresenter is null in determineBottomSheetExperience");
            return NONE;
        }

        // If have a match, show details
        if (entryPresenter.getMatch() != null && isTripConfirmedOrInProgress(entryPresenter)) {
            // Only the four listed states map to MATCHED; any other state falls through to the
            // entry-type rules below.
            Match.MatchState matchState = entryPresenter.getMatch().getMatchState(accountManager.getCachedCurrentAccountId());

            switch (matchState) {
                // All of these states are driven by the Match object, and should result in a Matched
                // timeline entry experience bottom sheet.
                case CONFIRMED:
                case APPROACHING:
                case IN_PROGRESS:
                case FINISHING:
                    return MATCHED;
            }
        }

        // If we reach here, this is an unmatched trip.
        // Shift cards use the NONE experience.
        if (entryPresenter.isShiftWorkingCard()) {
            // Checked before the entry type, so a shift card entry never gets a scheduling or
            // pending sheet.
            return NONE;
        }

        // Any entry type not listed here falls through to NONE.
        switch (entryPresenter.getEntryType()) {
            // These states should result in a scheduling timeline entry experience bottom sheet.
            case UNSCHEDULED:
                return SCHEDULING_CLASSIC;

            // These states should result in a pending timeline entry experience bottom sheet.
            case PENDING:
            case MAKING:
                return PENDING_CLASSIC;

            // Canceled entries don't show a bottom sheet.
            case CANCELED:
                return NONE;

            case SHORTLIST:
                return SECOND_SEATING;
        }

        // Default fallback, don't show a bottom sheet.
        return NONE;
    }

    /**
     * Find the timeline entry that is most relevant to the rider.
     * Priority: matched entries first, then entries in MAKING state, then the entry with the
     * upcoming deadline or the one before it.
     *
     * @param timelineEntryPresenterList the list of entries presenters for this particular timeline
     * @return the entry presenter to be used to determine bottom sheet state and contents
     */
    @NonNull
    @VisibleForTesting
    public TimelineEntryPresenter determineEntryPresenterForBottomSheet(@NonNull List<TimelineEntryPresenter> timelineEntryPresenterList) {
        if (timelineEntryPresenterList.size() == 0) {
            ScoopLog.logError("EntryPresenterList is empty in determineEntryPresenterForBottomSheet");
            // Returns null after logging, so callers must handle a missing presenter.
            return null;
        }

        // Matched trips outrank everything else, whatever their deadlines.
        TimelineEntryPresenter matchPresenter = getPresenterForMatchedStates(timelineEntryPresenterList);
        if (matchPresenter != null) {
            return matchPresenter;
        }

        // Reorders the caller's list in place by deadline; the MAKING pick and the index lookups
        // below depend on this order.
        sortPresentersBasedOnDeadline(timelineEntryPresenterList);

        TimelineEntryPresenter makingPresenter = getPresenterForMaking(timelineEntryPresenterList);
        if (makingPresenter != null) {
            return makingPresenter;
        }

        // Two-hour rule: with a deadline at 10:00 and the time now 08:30, the deadline minus two
        // hours is 08:00, which is not after now, so an UNSCHEDULED or PENDING entry is shown. At
        // 07:30 it falls through to the previous-entry check.
        TimelineEntryPresenter upcomingDeadlinePresenter = getUpcomingDeadlinePresenter(timelineEntryPresenterList);
        if (upcomingDeadlinePresenter != null &&
                upcomingDeadlinePresenter.getOneWayTrip() != null &&
                upcomingDeadlinePresenter.getOneWayTrip().getDeadline() != null) {
            // If two hours or less to the deadline and the entry is unscheduled or pending, show the upcoming entry to have the rider schedule
            if (!upcomingDeadlinePresenter.getOneWayTrip().getDeadline().minus(2, HOURS).isAfter(Instant.now())
                    &&
                    (upcomingDeadlinePresenter.getEntryType() == UNSCHEDULED || upcomingDeadlinePresenter.getEntryType() == TimelineEntryPresenter.EntryType.PENDING)) {
                return upcomingDeadlinePresenter;
            }
        }

        // indexOf(null) is -1, so when no deadline lies ahead the last entry in deadline order is
        // taken. If the upcoming entry is first in the list, there is no previous entry and the
        // upcoming one is returned.
        TimelineEntryPresenter prevDeadlineTimelineEntry = getPreviousDeadlinePresenter(timelineEntryPresenterList, timelineEntryPresenterList.indexOf(upcomingDeadlinePresenter));
        if (prevDeadlineTimelineEntry == null) {
            return upcomingDeadlinePresenter;
        }

        // Closed and feedback entries are skipped; any other previous entry is shown unless its
        // deadline passed more than 24 hours ago.
        switch (prevDeadlineTimelineEntry.getEntryType()) {
            // Closed and feedback types break out of the switch, so the upcoming entry wins.
            case UNSCHEDULED_CLOSED:
            case SHORTLIST_CLOSED:
            case SHORTLIST_CLOSED_BACKUP_COMMUTE:
            case FEEDBACK:
            case FEEDBACK_COMPLETED:
            case FEEDBACK_DISMISSED:
                break;
            default:
                // 24-hour window: with a deadline at 09:00 yesterday, the previous entry is still
                // shown at 08:00 today (23 hours), but at 10:00 today (25 hours) the upcoming
                // entry is returned. A previous entry without a trip or deadline is always shown.
                if (prevDeadlineTimelineEntry.getOneWayTrip() != null && prevDeadlineTimelineEntry.getOneWayTrip().getDeadline() != null) {
                    if (prevDeadlineTimelineEntry.getOneWayTrip().getDeadline().plus(24, HOURS).isBefore(Instant.now())) {
                        break;
                    }
                }
                return prevDeadlineTimelineEntry;
        }

        // May be null when no deadline lies ahead and the previous entry was skipped.
        return upcomingDeadlinePresenter;
    }

    /**
     * Returns the current bottom sheet entry.
     */
    @Nullable
    public BottomSheetEntry getBottomSheetEntry() {
        // Reflects the last synchronous recalculation or the last completed asynchronous decision.
        return bottomSheetEntry;
    }

    /**
     * Returns the last time this items' cards were refreshed.
     *
     * @return the last time this items' cards were refreshed.
     */
    @Nullable
    public Instant getLastRefreshedAt() {
        return cardManager.getCardsLastRefreshedAt();
    }

    @NonNull
    public List<TimelineEntryPresenter> getTimelineEntries() {
        // Returns the live list, not a copy, so callers see later replacements and in-place sorts.
        return timelineEntries;
    }

    @NonNull
    public Observable<RequestInfo> getTimelineRefreshObservable() {
        // Exposed as an Observable so callers can subscribe but cannot push states.
        return timelineRefreshObservable;
    }

    @VisibleForTesting
    public void injectAccountManager(@NonNull AccountManager accountManager) {
        // Affects only the match-state lookups that read the cached current account id.
        this.accountManager = accountManager;
    }

    public boolean isRefreshInProgress() {
        // Reports the card manager's flag rather than any state tracked here.
        return cardManager.isCardRefreshInProgress();
    }

    /**
     * Recalculates the bottom sheet entry from the cached account and the current timeline entries.
     */
    @NonNull
    public BottomSheetEntry recalculateBottomSheetEntry() {
        // Synchronous and emits nothing; it relies on the cached hasScheduledBefore rather than
        // fetching AccountFacts.
        if (accountRepository.getCachedAccount() == null) {
            // If account is missing, don't show anything.
            bottomSheetEntry = new BottomSheetEntry(NONE, null);
        } else if (!accountRepository.getCachedAccount().doesHaveHomeAndWorkAddress()) {
            // If there isn't a home and work address, don't show anything.
            bottomSheetEntry = new BottomSheetEntry(NONE, null);
        } else {
            if (!hasScheduledBefore) {
                bottomSheetEntry = getBottomSheetEntryForFirstTimeUsers();
            } else {
                bottomSheetEntry = determineBottomSheetEntryForPreviouslyScheduledUsers(timelineEntries);
            }
        }

        return bottomSheetEntry;
    }

    public void refreshTimeline(@NonNull ApiUtils.RequestVisibility requestVisibility) {
        // Results arrive later through the status stream subscribed in the constructor, not
        // through a return value.
        cardManager.refreshCards(requestVisibility);
    }

    /**
     * Replaces the timeline entries, determines the bottom sheet entry and refreshes suggestions.
     *
     * @param newTimelineEntries to replace the current timeline entries
     */
    public void setTimelineEntries(@NonNull List<TimelineEntryPresenter> newTimelineEntries,
                                   @NonNull RequestInfo bottomSheetRequestInfo) {
        // Clearing and refilling keeps the same list object, so references from getTimelineEntries
        // stay valid.
        timelineEntries.clear();
        timelineEntries.addAll(newTimelineEntries);

        // Passes the stored list, which the bottom sheet search may sort in place. The suggestion
        // step below uses the caller's list in its original order.
        determineBottomSheetEntry(timelineEntries, bottomSheetRequestInfo);

        updateSuggestionRepoWithNextSuggestion(newTimelineEntries);
    }

    /**
     * When there is a new card refresh and both bottom sheet entries and timeline entries are set, we should calculate the next requestable presenter
     * and invalidate the existing suggestions, and send new suggestion requests.
     */
    private void updateSuggestionRepoWithNextSuggestion(@NonNull List<TimelineEntryPresenter> newTimelineEntries) {
        TimelineEntryPresenter nextUnmadeEntryPresenter = getNextSchedulablePresenter(newTimelineEntries);
        // With no schedulable entry, the existing suggestions are left untouched.
        if (nextUnmadeEntryPresenter == null) {
            return;
        }

        // Suggestions are only fetched for flat card trips.
        if (nextUnmadeEntryPresenter.isShiftWorkingCard() || nextUnmadeEntryPresenter.getOneWayTrip() == null || nextUnmadeEntryPresenter.getOneWayTrip().getFlatCard() == null) {
            return;
        }

        // Invalidates first so suggestions for an earlier trip are not kept alongside the new
        // request.
        SuggestionRepository.Companion.getInstance().invalidateAllSuggestions();
        SuggestionRepository.Companion.getInstance().createDefaultTentativeRequestAndFetchSuggestion(
                nextUnmadeEntryPresenter.getOneWayTrip()
        );
    }

    public void updateOnLogout() {
        // Only drops the static reference; objects already holding the old instance keep it, and
        // the next getInstance constructs and subscribes a new repo.
        sInstance = null;
    }
}
