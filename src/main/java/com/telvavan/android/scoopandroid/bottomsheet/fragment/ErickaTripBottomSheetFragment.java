/*
 * Shows the post-signup onboarding bottom sheet for the ERICKA experience. onCreateView switches
 * the balance action bar view model to Ericka mode and builds one listener bound to the host
 * activity. That listener goes to both the main content and the sticky footer; the footer's view
 * model is scoped to this fragment. setExperience places the glance, main and footer views in the
 * base sheet, and ensureShowing is then called. The listener's handlers open screens for entering
 * a referral, inviting users, the FAQ, scheduling the next trip and verifying the account, and
 * every handler except the invite one sends a tutorial analytics event.
 */
package com.telvavan.android.scoopandroid.bottomsheet.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.AccountActivity;
import com.telvavan.android.scoopandroid.activity.SettingsActivity;
import com.telvavan.android.scoopandroid.activity.SimpleFragmentActivity;
import com.telvavan.android.scoopandroid.activity.TripActivity;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.ericka.bottomsheet.ErickaModalContent;
import com.telvavan.android.scoopandroid.ericka.bottomsheet.ErickaModalGlanceView;
import com.telvavan.android.scoopandroid.ericka.bottomsheet.ErickaModalStickyFooter;
import com.telvavan.android.scoopandroid.ericka.bottomsheet.ErickaModalStickyFooterViewModel;
import com.telvavan.android.scoopandroid.model.singletons.CardManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.timeline.model.BottomSheetEntry;
import com.telvavan.android.scoopandroid.utility.RequestCode;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;

public class ErickaTripBottomSheetFragment extends BaseTripBottomSheetFragment {

    /**
     * Creates the Ericka bottom sheet listener.
     *
     * @param activity The currently attached activity.
     * @return The bottom sheet listener.
     */
    private ErickaModalContent.PostSignupErickaContainerListener createErickaBottomSheetListener(FragmentActivity activity) {
        return new ErickaModalContent.PostSignupErickaContainerListener() {
            // Read once, when the listener is created; onScheduleClicked uses it to look up the
            // scoop mode and the next schedulable item.
            final CardManager cardManager = CardManager.Instance;

            @Override
            public void onEnterReferralClicked() {
                // Started from the activity, so request code ENTER_REFERRAL comes back to the
                // activity's onActivityResult, not to this fragment.
                Intent intent = SimpleFragmentActivity.createIntent(activity, SimpleFragmentActivity.FRAGMENT_TYPE_ENTER_REFERRAL);
                activity.startActivityForResult(intent, RequestCode.ENTER_REFERRAL);
                // Called right after the start call so the new screen slides in from the right.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.tutorialAction.buttonPress.enterPromoCode);
            }

            @Override
            public void onInviteUsersClicked() {
                // Uses requireContext, which throws if the fragment is detached when the button is
                // pressed; the other handlers use the captured activity instead.
                Intent intent = AccountActivity.createIntent(requireContext(),
                        AccountActivity.FragmentType.CarpoolReferralFragment);
                requireContext().startActivity(intent);
            }

            @Override
            public void onLearnHowScoopWorksClicked() {
                SettingsActivity.start(activity, SettingsActivity.ScreenState.Faq);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.tutorialAction.buttonPress.howScoopWorks);
            }

            @Override
            public void onScheduleClicked() {
                Intent intent = new Intent(activity, FullScreenActivity.class);
                // The extra depends on the scoop mode: Classic needs the next schedulable one-way
                // trip, ShiftWorking needs the next schedulable shift-working card. A missing
                // item, or any other mode, returns without starting a screen or sending analytics.
                switch (cardManager.getScoopMode()) {
                    case Classic:
                        OneWayTrip trip = cardManager.getNextSchedulableOneWayTrip();
                        if (trip == null) {
                            return;
                        }
                        intent.putExtra("oneWayTrip", trip);
                        break;
                    case ShiftWorking:
                        ShiftWorkingCard shiftWorkingCard = cardManager.getNextSchedulableShiftWorkingCard();
                        if (shiftWorkingCard == null) {
                            return;
                        }
                        intent.putExtra("shiftWorkingCard", shiftWorkingCard);
                        break;
                    default:
                        return;
                }
                // Both modes open FullScreenActivity on the scheduling screen; they differ only in
                // which extra was put above.
                intent.putExtra("key", TripActivity.Screen.Scheduling);
                activity.startActivity(intent);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.tutorialAction.buttonPress.scheduleFirstTrip);
            }

            @Override
            public void onVerifyAccountClicked() {
                Intent intent = SimpleFragmentActivity.createIntent(activity, SimpleFragmentActivity.FRAGMENT_TYPE_VERIFY_ACCOUNT);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.tutorialAction.buttonPress.verifyAccount);
            }
        };
    }

    @NonNull
    @Override
    public BottomSheetEntry.Experience getBottomSheetExperience() {
        return BottomSheetEntry.Experience.ERICKA;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Taken after the base view is created and used to build all three content views.
        Context context = getContext();

        // Fragment-scoped, so this is the instance the base sheet's own provider calls on this
        // fragment return.
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
        balanceActionBarViewModel.setErickaModalExperience();

        // Set up the glance content, main content and sticky footer views.
        ErickaModalContent.PostSignupErickaContainerListener erickaModalListener = createErickaBottomSheetListener(requireActivity());

        // Scoped to this fragment, so the footer keeps the same view model for as long as the
        // fragment lives.
        ErickaModalStickyFooterViewModel viewModel = new ViewModelProvider(this).get(ErickaModalStickyFooterViewModel.class);

        // The content and the footer share one listener, so matching buttons in either trigger the
        // same navigation.
        setExperience(new ErickaModalGlanceView(context),
                new ErickaModalContent(context).setListener(erickaModalListener),
                new ErickaModalStickyFooter(context)
                        .setListener(erickaModalListener)
                        .setViewModel(viewModel, getViewLifecycleOwner()));

        ensureShowing(4);
        return view;
    }

    /**
     * Sets the modal experience content views.
     *
     * @param glance The glance view content.
     * @param expanded The expanded view content.
     * @param stickyFooter The sticky footer view content.
     */
    public void setExperience(ErickaModalGlanceView glance, ErickaModalContent expanded, ErickaModalStickyFooter stickyFooter) {
        // Fills all three content slots of the base sheet in one call; each call replaces the
        // views set before.
        setGlanceContentView(glance);
        setMainContentView(expanded);
        setStickyFooterContentView(stickyFooter);
    }

}
