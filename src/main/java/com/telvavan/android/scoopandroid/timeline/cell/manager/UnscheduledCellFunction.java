package androidx.camera.camera2.interop;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.SecondSeatingAvailability;

import io.reactivex.functions.BiFunction;

/**
 * The app's own zip resolver, called under this package and name by
 * TimelineCellManager.getUnscheduledCell (it is not part of CameraX). Kind 22, the only kind the app
 * builds, resolves the unscheduled cell from the second-seating availability and the account
 * settings, in zip order.
 */
public final class e_2 implements BiFunction<SecondSeatingAvailability, AccountSettings, TimelineCellManager> {
    private final OneWayTrip oneWayTrip;
    private final Account account;

    public e_2(OneWayTrip oneWayTrip, Account account, int kind) {
        this.oneWayTrip = oneWayTrip;
        this.account = account;
    }

    @Override
    public TimelineCellManager apply(SecondSeatingAvailability secondSeatingAvailability, AccountSettings accountSettings) {
        return TimelineCellManager.cellForUnscheduled(oneWayTrip, account, secondSeatingAvailability, accountSettings);
    }
}
