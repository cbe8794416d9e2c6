/*
 * Dispatches a stream item to one of six handlers spread across different classes, using an
 * untyped target and argument stored at construction. Each case casts the target, argument and
 * item to the types its handler expects. A mismatch between caseIndex and the stored objects
 * therefore raises ClassCastException only when an item arrives, not when the consumer is built.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.android.scoopandroid.accountholds.model.AccountHoldManager;
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigationListener;
import com.telvavan.android.scoopandroid.registration.listener.RegistrationNavigator;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.SchedulingClassicViewModel;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.timeline.fragment.TimelineFragment;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PushInstallation;

import io.reactivex.functions.Consumer;

public final class MultiTargetConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Held as Object because its class changes with the case: AccountManager,
     * RegistrationNavigator, one of two view models, or TimelineFragment.
     */
    public final Object target;
    /**
     * Also depends on the case: a PushInstallation, a String, a create-account listener, an
     * AccountHoldManager or an Account.
     */
    public final Object argument;

    @Override
    public final void accept(Object value) {
        Object argument = this.argument;
        Object target = this.target;
        switch (caseIndex) {
            case 0:
                // The item is forwarded without a cast here, so an item of any type reaches
                // onPushInstallationResult.
                AccountManager.onPushInstallationResult((AccountManager) target, (PushInstallation) argument, value);
                return;
            case 1:
                AccountManager.onPushInstallationError((AccountManager) target, (String) argument, (Throwable) value);
                return;
            case 2:
                RegistrationNavigator.handleCreateAccountError((RegistrationNavigator) target,
                        (RegistrationNavigationListener.CreateAccountListener) argument, (Throwable) value);
                return;
            case 3:
                SchedulingClassicViewModel.handlePoliciesUpdate((SchedulingClassicViewModel) target, (AccountHoldManager) argument, (Consumable) value);
                return;
            case 4:
                ShiftWorkingSchedulingSummaryViewModel.handlePoliciesUpdate((ShiftWorkingSchedulingSummaryViewModel) target, (AccountHoldManager) argument, (Consumable) value);
                return;
            // Index 5 and any unlisted index run the timeline tick handler; the item must then be
            // a boxed Long.
            default:
                TimelineFragment.doTimerTasksOnTick((TimelineFragment) target, (Account) argument, (Long) value);
                return;
        }
    }

    public MultiTargetConsumer(Object target, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }
}
