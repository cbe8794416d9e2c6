/*
 * Keeps one app-wide stream, in an enum singleton, that announces the completion of an account
 * hold that restricted scheduling. setHoldCompleted pushes events and
 * subscribeToSchedulingHoldCompleted attaches a single consumer on the main thread.
 */
package com.telvavan.android.scoopandroid.accountholds.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.AccountHold;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public enum AccountHoldManager {
    INSTANCE;

    /**
     * Being a BehaviorSubject, it replays its latest emission to a new subscriber, so a consumer
     * that subscribes after a hold was completed still receives that event.
     */
    @NonNull
    private final BehaviorSubject<Consumable<Boolean>> schedulingHoldCompleted = BehaviorSubject.create();

    @Nullable
    private Disposable currentDisposable;

    public void disposeOfSchedulingHoldObserver() {
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            currentDisposable.dispose();
        }
    }

    public void setHoldCompleted(
            @NonNull AccountHold accountHold
    ) {
        // Only holds carrying at least one of these three scheduling or shortlist restrictions
        // emit; a hold with none of them is ignored.
        if (accountHold.getRestrictions().contains(AccountHold.AccountHoldRestriction.CANNOT_SCHEDULE_AS_DRIVER) ||
                accountHold.getRestrictions().contains(AccountHold.AccountHoldRestriction.CANNOT_SCHEDULE_AS_PASSENGER) ||
                accountHold.getRestrictions().contains(AccountHold.AccountHoldRestriction.CANNOT_CLAIM_FROM_SHORTLIST)) {
            schedulingHoldCompleted.onNext(new Consumable<>(true));
        }
    }

    public void subscribeToSchedulingHoldCompleted(
            @NonNull Consumer<Consumable<Boolean>> consumer
    ) {
        // Disposing the previous subscription first keeps at most one active consumer.
        if (currentDisposable != null && !currentDisposable.isDisposed()) {
            currentDisposable.dispose();
        }
        currentDisposable = schedulingHoldCompleted
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
