/*
 * Maps a stream item through one of nine handlers owned by different classes, with a receiving
 * object and one extra argument stored untyped at construction. The caseIndex decides both the
 * handler and how target and argument are cast, so each instance works only with the pair of
 * objects its case expects. The handler's return value becomes the mapped item.
 */
package com.telvavan.android.scoopandroid.model.singletons;

import android.view.View;

import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.onboarding.view.OnboardingVehicleView;
import com.telvavan.android.scoopandroid.registration.view.RegistrationAccountInfoView;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.timeline.cell.manager.TimelineCellManager;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.timeline.viewmodel.TimelineFragmentViewModel;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.PricingQuote;
import com.telvavan.scoopapi.api.Vehicle;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.utils.ApiUtils;

import io.reactivex.functions.Function;

public final class MultiTargetFunction implements Function {
    public final int caseIndex;
    /**
     * Typed as Object because its class depends on caseIndex; for example, case 0 needs a
     * CardManager and case 6 a ShiftWorkingCard.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final Object apply(Object value) throws Exception {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.caseIndex) {
            case 0:
                return CardManager.onRefreshCardsForAccount((CardManager) target, (ApiUtils.RequestVisibility) argument, (AccountSettings) value);
            case 1:
                // Here the target is a TripsApi rather than a model object, and the item supplies
                // the Account.
                return OneWayTripHelper.onFetchBackupOptionsForScoopName((TripsApi) target, (String) argument, (Account) value);
            case 2:
                return OnboardingVehicleView.onTellTheApiAboutThisCar((OnboardingVehicleView) target, (Vehicle) argument, (AccountSettings) value);
            case 3:
                return RegistrationAccountInfoView.onInputValidated((RegistrationAccountInfoView) target, (View) argument, (ValidationResult) value);
            // The value is passed without a cast, so this case accepts a stream value of any type.
            case 4:
                return CachedRelationshipHelperFunctionsKt.cachedRelationshipsAfterBlock((CommuteRelationshipRepository) target, (Account) argument, value);
            case 5:
                return ShiftWorkingSchedulingSummaryViewModel.onPopulateCreateAccountAction((ShiftWorkingSchedulingSummaryViewModel) target, (Account) argument, (Boolean) value);
            case 6:
                // The roles differ from the other cases: the target is a ShiftWorkingCard and the
                // item is the TimelineCellManager.
                return TimelineRepo.createShiftWorkingCardPresenter((ShiftWorkingCard) target, (Account) argument, (TimelineCellManager) value);
            case 7:
                // The item comes before the stored Account in this call, the reverse of the
                // constructor's target-then-argument order.
                return TimelineFragmentViewModel.onPricingQuoteReceived((TimelineFragmentViewModel) target, (PricingQuote) value, (Account) argument);
            // Index 8 and any unlisted index call requestWithAccount. The stored argument is a
            // TripsApi and the item is an Account, the reverse of case 1.
            default:
                return TimelineFragmentViewModel.requestWithAccount((TimelineFragmentViewModel) target, (TripsApi) argument, (Account) value);
        }
    }

    public MultiTargetFunction(Object target, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }
}
