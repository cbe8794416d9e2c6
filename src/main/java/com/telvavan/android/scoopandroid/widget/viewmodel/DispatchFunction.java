/*
 * Routes one RxJava Function to one of several static helpers chosen by an integer id. apply casts
 * its argument to the type the chosen helper takes and returns that helper's result. Id 0 reaches
 * the balance fetch in this package, and any id other than 0 to 7 falls to the conflict backoff
 * delay. An argument of the wrong type for the id fails with ClassCastException when apply runs.
 */
package com.telvavan.android.scoopandroid.widget.viewmodel;

import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.response.BalanceResponse;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class DispatchFunction implements Function {
    /**
     * Fixed at construction; the only input that selects the branch in apply.
     */
    public final int functionId;

    public DispatchFunction(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.functionId) {
            case 0:
                return BalanceActionBarViewModel.fetchBalance((Account) value);
            case 1:
                return AccountsApi.firstBankAccount((List) value);
            case 2:
                return AccountsApi.identityBalance((BalanceResponse) value);
            case 3:
                return AccountsApi.firstCreditCard((List) value);
            case 4:
                return TripsApi.toCancellationOptions((List) value);
            case 5:
                return ApiUtils.backoffDelay((Integer) value);
            case 6:
                return ApiUtils.applyConflictRetry((Observable) value);
            case 7:
                return ApiUtils.resolveConflictError((Throwable) value);
            default:
                return ApiUtils.conflictBackoffDelay((Integer) value);
        }
    }
}
