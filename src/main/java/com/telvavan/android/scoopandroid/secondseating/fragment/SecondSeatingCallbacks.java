/*
 * Implements two unrelated callbacks with one pair of untyped fields, and the method called
 * decides how they are cast. onRefresh treats target as a SecondSeatingDriverFragment and argument
 * as a SwipeRefreshLayout. onSave treats them as a SecondSeatingPassengerFragment$1 and a
 * TimeSelectedListener. A pair built for one callback throws ClassCastException if the other is
 * called.
 */
package com.telvavan.android.scoopandroid.secondseating.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavan.android.scoopandroid.scheduling.model.SchedulingTime;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingTimeSelectionViewModel;

import java.util.List;

public final class SecondSeatingCallbacks implements SchedulingTimeSelectionViewModel.TimeSelectedListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Receiver of the forwarded call, and argument is its extra parameter; both stay untyped until
     * a callback casts them.
     */
    public final Object target;
    public final Object argument;

    public SecondSeatingCallbacks(Object obj, Object obj2) {
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onRefresh() {
        SecondSeatingDriverFragment.forwardPullToRefresh((SecondSeatingDriverFragment) this.target, (SwipeRefreshLayout) this.argument);
    }

    @Override
    public final void onSave(List list, SchedulingTime schedulingTime) {
        SecondSeatingPassengerFragment$1.onTimeSelected((SecondSeatingPassengerFragment$1) this.target,
                (SchedulingTimeSelectionViewModel.TimeSelectedListener) this.argument, list, schedulingTime);
    }
}
