/*
 * Adapts several unrelated static methods to a single RxJava Function so that one class can serve
 * many map or flatMap steps. The constructor fixes a receiver object and an integer selector;
 * apply then chooses a target by the selector and passes it the receiver plus the incoming value.
 * Each branch casts both arguments to the types its target expects, so the receiver and the
 * stream's element type must match the chosen selector.
 */
package com.telvavan.android.scoopandroid.bottomsheet.viewmodel;

import com.telvavan.android.scoopandroid.community.manager.CommunityAccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.OneWayTripSummaryView;
import com.telvavan.android.scoopandroid.schedulingsummaries.view.RouteSummaryView;
import com.telvavan.android.scooputils.ScoopTransition;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.TripRequest;
import com.telvavan.scoopapi.api.response.SystemInfoResponse;

import io.reactivex.functions.Function;

import java.util.List;

public final class DispatchingFunction implements Function {
    /**
     * Picks the branch in apply: 0 through 6 each name one target, and any other value, including
     * negatives, falls to the default branch.
     */
    public final int selector;
    /**
     * Passed as the first argument of the chosen target; its runtime type must fit that branch's
     * cast, or apply throws ClassCastException.
     */
    public final Object receiver;

    public DispatchingFunction(Object receiver, int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override
    public final Object apply(Object value) {
        // Read once into a local, so every branch casts the same reference.
        Object receiver = this.receiver;
        switch (selector) {
            case 0:
                return MatchedBottomSheetContentViewModel.fetchAccountFacts((MatchedBottomSheetContentViewModel) receiver, (Account) value);
            case 1:
                return CommunityAccountManager.toCommunityAccounts((CommunityAccountManager) receiver, (List) value);
            case 2:
                return SystemInfoManager.storeSystemInfo((SystemInfoManager) receiver, (SystemInfoResponse) value);
            case 3:
                return OneWayTripSummaryView.formatCostText((OneWayTripSummaryView) receiver, (FormattableString) value);
            case 4:
                return RouteSummaryView.formatHeaderText((RouteSummaryView) receiver, (FormattableString) value);
            case 5:
                return ScoopTransition.ScoopAnimator.applyViewChanges((ScoopTransition.StaticViewChanges) receiver, (ScoopTransition.ScoopAnimator) value);
            case 6:
                return AccountsApi.withAuthToken((String) receiver, (Account) value);
            // Catches every selector not listed above; here the value is passed on with no cast.
            default:
                return TripsApi.applyCancelledStatus((TripRequest) receiver, value);
        }
    }
}
