/*
 * Maps each stream item through one of seventeen AccountManager operations and returns whatever
 * that operation returns. The caseIndex given to the constructor picks the operation. The same
 * AccountManager instance goes to every case, so each case acts on that one manager.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CarpoolCreditEstimate;
import com.telvavan.scoopapi.api.PushInstallation;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.PromoResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class AccountManagerFunction implements Function {
    public final int caseIndex;
    public final AccountManager accountManager;

    @Override
    public final Object apply(Object value) {
        AccountManager accountManager = this.accountManager;
        // Each case casts the value to the type its callback expects. If the index and the stream's
        // item type do not match, apply throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return AccountManager.onRefreshAccountInBackground(accountManager, (Account) value);
            case 1:
                // Unlike most cases, the list comes first and the manager second in this call;
                // case 9 uses the same order.
                return AccountManager.onCarpoolCreditsRefreshed((List) value, accountManager);
            case 2:
                return AccountManager.fetchCarpoolCreditEstimateForAccount(accountManager, (Account) value);
            case 3:
                return AccountManager.onPatchAndCacheRefreshedAccount(accountManager, (AccountSettings) value);
            case 4:
                return AccountManager.onSetAccount(accountManager, (Account) value);
            case 5:
                // This is the only case that calls an instance method on the manager instead of a
                // static helper taking the manager as its first argument.
                return accountManager.getScoopAvailabilityAndLogin((Account) value);
            case 6:
                return AccountManager.onCreatePushInstallation(accountManager, (PushInstallation) value);
            case 7:
                return AccountManager.onCheckScoopAvailabilityForAccount(accountManager, (Account) value);
            case 8:
                return AccountManager.onInvalidateCarpoolCreditsAfterPromo(accountManager, (PromoResponse) value);
            case 9:
                return AccountManager.onRefreshBlockedAccountsIfNeeded((List) value, accountManager);
            case 10:
                return AccountManager.onAttachToScoopAvailabilityCheck(accountManager, (Boolean) value);
            case 11:
                return AccountManager.onPatchAccountSettings(accountManager, (Account) value);
            case 12:
                return AccountManager.onGetCarpoolCredits(accountManager, (Account) value);
            case 13:
                return AccountManager.mapAccountFromStaticInit(accountManager, (Account) value);
            case 14:
                return AccountManager.onSilentlyFetchAccountSettings(accountManager, (AccountSettings) value);
            case 15:
                return AccountManager.onFetchAndCacheRefreshedAccountSettings(accountManager, (AccountSettings) value);
            // Reached by 16 and by any other unlisted index, negative ones included. The item must
            // then be a CarpoolCreditEstimate.
            default:
                return AccountManager.onRefreshCarpoolCreditEstimate(accountManager, (CarpoolCreditEstimate) value);
        }
    }

    /**
     * Both fields are final, so one instance always selects the same case; a different step needs
     * a new instance.
     */
    public AccountManagerFunction(AccountManager accountManager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.accountManager = accountManager;
    }
}
