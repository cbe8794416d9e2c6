/*
 * Gathers thirty stateless RxJava mappings behind one Function, picked by the integer type given
 * at construction. Each case casts the incoming value to the class its target expects and returns
 * that target's result, so a mapper built with one type must only see values of that case's class.
 * The targets span the account-hold view model, bottom sheet, FAQ, feedback, location tracking,
 * account and system info managers, registration, scheduling, settings and timeline code. Cases 0
 * to 28 are matched explicitly, and any other type, including negatives, falls to the default.
 */
package com.telvavan.android.scoopandroid.accountholds.viewmodel;

import com.telvavan.android.scoopandroid.bottomsheet.viewmodel.MatchedBottomSheetContentViewModel;
import com.telvavan.android.scoopandroid.faq.viewmodel.FAQDeadlinesViewModel;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.locationtracking.BackgroundLocationService;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTripHelper;
import com.telvavan.android.scoopandroid.registration.manager.RegistrationManager;
import com.telvavan.android.scoopandroid.registration.mvp.presenter.RegistrationAccountPasswordPresenter;
import com.telvavan.android.scoopandroid.scheduling.viewmodel.ShiftWorkingSchedulingSummaryViewModel;
import com.telvavan.android.scoopandroid.settings.controller.SettingsAddressController;
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingHistoryView;
import com.telvavan.android.scoopandroid.settings.view.SettingsBillingPaymentsView;
import com.telvavan.android.scoopandroid.timeline.repo.TimelineRepo;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFacts;
import com.telvavan.scoopapi.api.PasswordValidationResponse;
import com.telvavan.scoopapi.api.ProfilePhoto;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.SystemInfoResponse;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingAvailability;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Shared Rx mapper; the type selects which mapping is applied.
 */
public final class AccountHoldResultMapper  implements Function {
    public final int type;


    public AccountHoldResultMapper(int type) {
        this.type = type;
    }
    @Override
    public final Object apply(Object value) {
        // All casts below are unchecked, so an input of the wrong class throws ClassCastException
        // when the mapper runs.
        switch (this.type) {
            case 0:
                return AccountHoldActivityViewModel.toIterable((java.util.List) value);
            case 1:
                // Converts a Single into an Observable that emits its one value and completes, or
                // passes on its error.
                return ((Single) value).toObservable();
            case 2:
                return MatchedBottomSheetContentViewModel.asIterable((java.util.List) value);
            case 3:
                return MatchedBottomSheetContentViewModel.toComputationObservable((Single) value);
            case 4:
                return FAQDeadlinesViewModel.createShiftWorkingSource((AccountSettings) value);
            case 5:
                return FAQDeadlinesViewModel.createClassicSource((AccountSettings) value);
            case 6:
                return FeedbackManager.accountSettingsSource(value);
            case 7:
                return BackgroundLocationService.takeFirstThenDebounce((Observable) value);
            case 8:
                return AccountManager.passThroughAccountFacts((AccountFacts) value);
            case 9:
                return RelationshipUtilsKt.getPersonalBlocksFromRelationships((java.util.List) value);
            case 10:
                return ((ShiftWorkingAvailability) value).isAvailable();
            case 11:
                return AccountManager.invalidateSuggestionsAfterCarChange((AccountSettings) value);
            case 12:
                return SystemInfoManager.toMaxNumberOfTopFavorites((SystemInfoResponse) value);
            case 13:
                // Types 13 and 14 make the identical call, so either can be used for this mapping.
                return OneWayTripHelper.withoutUnknownOptions((java.util.List) value);
            case 14:
                return OneWayTripHelper.withoutUnknownOptions((java.util.List) value);
            case 15:
                return RegistrationManager.refreshAccountForPhoto((ProfilePhoto) value);
            case 16:
                return RegistrationAccountPasswordPresenter.toValidationResult((PasswordValidationResponse) value);
            case 17:
                // Turns any CharSequence into a String.
                return ((CharSequence) value).toString();
            case 18:
                return ShiftWorkingSchedulingSummaryViewModel.doesNotHaveCarFromSettings((AccountSettings) value);
            case 19:
                return ShiftWorkingSchedulingSummaryViewModel.isAccountWorkEmailVerified((Account) value);
            case 20:
                return SettingsAddressController.refreshAccountAfterDelete(value);
            case 21:
                return SettingsBillingHistoryView.fetchBalance((Account) value);
            case 22:
                // Types 22 and 24 both map a Throwable, but they call the handlers of two
                // different settings views.
                return SettingsBillingHistoryView.bankAccountFromError((Throwable) value);
            case 23:
                return SettingsBillingHistoryView.fetchBalanceForCashOut((Account) value);
            case 24:
                return SettingsBillingPaymentsView.bankAccountFromError((Throwable) value);
            case 25:
                return TimelineRepo.asShiftCardIterable((java.util.List) value);
            case 26:
                return TimelineRepo.asShiftIterable((java.util.List) value);
            case 27:
                return TimelineRepo.toShiftComputationObservable((Single) value);
            case 28:
                return TimelineRepo.asFlatCardIterable((java.util.List) value);
            // Reached by every type not matched above, so the input here must be a Single.
            default:
                return TimelineRepo.toFlatComputationObservable((Single) value);
        }
    }
}
