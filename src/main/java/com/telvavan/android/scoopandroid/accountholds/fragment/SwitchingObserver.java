/*
 * Dispatches LiveData changes for many unrelated screens, views and helpers through one Observer
 * class. Each instance pairs a target object with a case number, and onChanged casts both the
 * target and the new value to the types that case expects before calling that case's handler.
 * Because target is held as Object, a mismatch between the case number and the target or value
 * type is not caught when the observer is built. It surfaces as a ClassCastException the first
 * time a value arrives.
 */
package com.telvavan.android.scoopandroid.accountholds.fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telvavan.android.scoopandroid.backupcommute.activity.BackupCommuteActivity;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.BaseTripBottomSheetFragment;
import com.telvavan.android.scoopandroid.bottomsheet.fragment.MatchedDetailsDriverContentFragment;
import com.telvavan.android.scoopandroid.ericka.bottomsheet.ErickaModalContent;
import com.telvavan.android.scoopandroid.faq.fragment.FAQFirstTripFragment;
import com.telvavan.android.scoopandroid.faq.fragment.FAQFlexibleCommutingFragment;
import com.telvavan.android.scoopandroid.faq.fragment.LegalFragment;
import com.telvavan.android.scoopandroid.feedback.fragment.FeedbackRouteFragment;
import com.telvavan.android.scoopandroid.firstride.FirstRideEventHandler;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.profile.fragment.VerifyAccountFragment;
import com.telvavan.android.scoopandroid.routeblocks.BlockHelper;
import com.telvavan.android.scoopandroid.routeblocks.fragment.RouteBlockFragment;
import com.telvavan.android.scoopandroid.settings.fragment.AccountBaseFragment;
import com.telvavan.android.scoopandroid.settings.fragment.CarpoolReferralFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsCommuteFragment;
import com.telvavan.android.scoopandroid.settings.fragment.SettingsDriverCarFragment;
import com.telvavan.android.scoopandroid.settings.viewmodel.CarpoolReferralFragmentViewModel;
import com.telvavan.android.scoopandroid.utility.FragmentViewBindingDelegate;
import com.telvavan.android.scoopandroid.utility.FragmentViewBindingDelegate$1;
import com.telvavan.android.scoopandroid.widget.view.PricingView;
import com.telvavan.android.scoopandroid.widget.viewmodel.PricingViewState;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.scoopapi.api.response.AccountSettings;

import java.util.List;

import test.analyticslogs.fragment.AnalyticsEventLogFragment;

// Shared observer: caseIndex selects which target handler receives the changed value.
public final class SwitchingObserver implements Observer {
    public final int caseIndex;
    /**
     * Receiver passed to the selected handler; its runtime type must match what the chosen case
     * casts it to.
     */
    public final Object target;

    /**
     * Construction does no checking, and caseIndex stays fixed for the observer's lifetime.
     */
    public SwitchingObserver(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Cases 0 to 19 each name one handler; every other index, including 20 and negatives,
        // reaches the analytics log list handler in the default branch. A null value passes
        // through each cast unchanged, so handlers receive null as it is.
        switch (caseIndex) {
            case 0: AccountHoldCreditCardFragment.handleAccountResult((AccountHoldCreditCardFragment) target, (ResultOf) value); break;
            case 1: BackupCommuteActivity.handleShowBackupCommuteDetails((BackupCommuteActivity) target, (Consumable) value); break;
            case 2: BaseTripBottomSheetFragment.applyActionBarShadow((BaseTripBottomSheetFragment) target, (Boolean) value); break;
            case 3: MatchedDetailsDriverContentFragment.setRouteDetailsListener((MatchedDetailsDriverContentFragment) target, (OneWayTrip) value); break;
            // Unlike its neighbours, this case casts the target only to AppCompatActivity, so any
            // such activity can be the receiver, not one specific screen class.
            case 4: ErickaModalContent.handleAccountError((AppCompatActivity) target, (Consumable) value); break;
            case 5: FAQFirstTripFragment.handleCommuteAvailability((FAQFirstTripFragment) target, (Consumable) value); break;
            case 6: FAQFlexibleCommutingFragment.handleAccountSettings((FAQFlexibleCommutingFragment) target, (AccountSettings) value); break;
            case 7: LegalFragment.onFaqLegalListChanged((LegalFragment) target, (List) value); break;
            case 8: FeedbackRouteFragment.handleRouteBlockState((FeedbackRouteFragment) target, (Consumable) value); break;
            case 9: FirstRideEventHandler.forwardPhoneResult((FirstRideEventHandler) target, (Consumable) value); break;
            case 10: VerifyAccountFragment.forwardAccountResult((VerifyAccountFragment) target, (ResultOf) value); break;
            case 11: BlockHelper.handleRouteBlockState((BlockHelper) target, (Consumable) value); break;
            // This is the one case that calls an instance method on the target itself, through the
            // PopBackstackListener interface, with the value taken as the back stack tag to pop
            // to.
            case 12: ((PopBackstackListener) target).popBackstackToTag((String) value); break;
            case 13: RouteBlockFragment.onAccountLoaded((RouteBlockFragment) target, (ResultOf) value); break;
            case 14: AccountBaseFragment.onAccountResult((AccountBaseFragment) target, (ResultOf) value); break;
            case 15: CarpoolReferralFragment.forwardResult((CarpoolReferralFragment) target, (CarpoolReferralFragmentViewModel.Result) value); break;
            case 16: SettingsCommuteFragment.onShiftWorkingChanged((SettingsCommuteFragment) target, (Boolean) value); break;
            case 17: SettingsDriverCarFragment.onAccountResult((SettingsDriverCarFragment) target, (ResultOf) value); break;
            // Here the observed value is itself a LifecycleOwner rather than data, and it is
            // handed to the helper together with the view binding delegate.
            case 18: FragmentViewBindingDelegate$1.onLifecycleChanged((FragmentViewBindingDelegate) target, (LifecycleOwner) value); break;
            case 19: PricingView.onPricingViewStateChanged((PricingView) target, (PricingViewState) value); break;
            // Both this branch and case 7 cast the value to a raw List, so element types are not
            // checked at this point.
            default: AnalyticsEventLogFragment.onLogListChanged((AnalyticsEventLogFragment) target, (List) value); break;
        }
    }
}
