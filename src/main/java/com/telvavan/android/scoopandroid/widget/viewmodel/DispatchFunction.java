package com.telvavan.android.scoopandroid.widget.viewmodel;

import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.BalanceResponse;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Picks one of several stream steps by functionId, so a single class can stand in for many RxJava
 * Function instances.
 */
public final class DispatchFunction implements Function {
    public final int functionId;

    public DispatchFunction(int i) {
        this.functionId = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 to 7 map to named steps. Any other value, negatives included, falls through to
        // conflictBackoffDelay. A ClassCastException occurs if the input type does not match the
        // chosen id.
        switch (this.functionId) {
            case 0:
                // Id 0 ignores the account's contents and requests the balance.
                return BalanceActionBarViewModel.fetchBalance((Account) obj);
            case 1:
                return AccountsApi.firstBankAccount((List) obj);
            case 2:
                return AccountsApi.identityBalance((BalanceResponse) obj);
            case 3:
                return AccountsApi.firstCreditCard((List) obj);
            case 4:
                return TripsApi.toCancellationOptions((List) obj);
            case 5:
                return ApiUtils.backoffDelay((Integer) obj);
            case 6:
                return ApiUtils.applyConflictRetry((Observable) obj);
            case 7:
                return ApiUtils.resolveConflictError((Throwable) obj);
            default:
                return ApiUtils.conflictBackoffDelay((Integer) obj);
        }
    }
}
