/*
 * Adapts TimelineCellManager.cellForUnscheduled to an RxJava BiFunction, fixing the trip and
 * account at construction so that each call only has to supply availability and settings.
 */
package com.telvavan.android.scoopandroid.timeline.cell.manager;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;

import io.reactivex.functions.BiFunction;

/**
 * The zip resolver of TimelineCellManager.getUnscheduledCell: resolves the unscheduled cell from the
 * second-seating availability and the account settings, in zip order.
 */
public final class UnscheduledCellFunction implements BiFunction<SecondSeatingAvailability, AccountSettings, TimelineCellManager> {
    /**
     * Both fields are final and only read, so one instance can serve repeated apply calls.
     */
    private final OneWayTrip oneWayTrip;
    private final Account account;

    public UnscheduledCellFunction(OneWayTrip oneWayTrip, Account account) {
        this.oneWayTrip = oneWayTrip;
        this.account = account;
    }

    @Override
    public TimelineCellManager apply(SecondSeatingAvailability secondSeatingAvailability, AccountSettings accountSettings) {
        // Availability is the first BiFunction argument and settings the second, in the same order
        // they are passed on.
        return TimelineCellManager.cellForUnscheduled(oneWayTrip, account, secondSeatingAvailability, accountSettings);
    }
}
