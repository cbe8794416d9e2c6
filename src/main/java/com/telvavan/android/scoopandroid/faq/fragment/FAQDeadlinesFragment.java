package com.telvavan.android.scoopandroid.faq.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.viewmodel.FAQDeadlinesViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.response.FlatCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingCard;
import com.telvavan.scoopapi.api.response.shiftworking.ShiftWorkingTimeOpening;
import com.telvavan.scoopapi.time.InstantAndTimeZone;
import com.telvavan.scoopapi.time.ScoopTimeUtils;
import com.telvavan.scoopapi.time.ScoopTimeZone;
import com.zendesk.util.CollectionUtils;

import java.util.List;

import org.threeten.bp.Instant;

/**
 * Fragment which shows the scheduling deadlines page.
 */
public class FAQDeadlinesFragment extends Fragment {

    @BindView(R.id.faq_deadlines_description_label)
    TextView descriptionLabel;

    private FAQDeadlinesViewModel viewModel;
    private Dialog progressDialog;
    /**
     * Observers are kept in fields, so the same instances are passed to observe.
     */
    private final Observer<List<ShiftWorkingCard>> shiftWorkingDeadlinesObserver =
            this::handleShiftWorkingDeadlines;
    private final Observer<List<FlatCard>> classicDeadlineObserver = this::handleClassicDeadlines;

    public FAQDeadlinesFragment() {
    }

    public static FAQDeadlinesFragment newInstance() {
        FAQDeadlinesFragment fragment = new FAQDeadlinesFragment();
        return fragment;
    }

    /**
     * Sets the description of this fragment's view to show the deadline provided from the
     * Shiftworking cards.
     *
     * @param scoopTimeZone the deadline together with its time zone
     */
    private void setDescriptionTextForShiftWorking(@Nullable InstantAndTimeZone scoopTimeZone) {

        // The formatted time fills the single placeholder of the shift-working description string.
        String deadline = ScoopTimeUtils.displayTimeHHMMA(scoopTimeZone);

        String descriptionString = String.format(getString(R.string.ob_howitworks_1_detail_shift_working),
                deadline);
        descriptionLabel.setText(Html.fromHtml(descriptionString));
    }

    /**
     * Sets the description of this fragment's view to show the appropriate times using the
     * deadlines from the classic cards. Default texts are shown where a deadline or the time zone
     * is missing.
     *
     * @param morningDeadline the deadline date for the morning
     * @param eveningDeadline the deadline date for the evening
     * @param timeZone        the time zone used to display the deadlines
     */
    private void setDescriptionTextForClassic(@Nullable Instant morningDeadline,
            @Nullable Instant eveningDeadline, @Nullable ScoopTimeZone timeZone) {
        String morningDeadlineTime;
        // A missing deadline or a missing time zone falls back to the default text, because the
        // time cannot be shown without a zone.
        if (morningDeadline == null || timeZone == null) {
            morningDeadlineTime = getString(R.string.ob_howitworks_morning_deadline);
        } else {
            InstantAndTimeZone morningDeadlineScoopTime = new InstantAndTimeZone(morningDeadline,
                    timeZone);
            morningDeadlineTime = ScoopTimeUtils.displayTimeHHMMA(morningDeadlineScoopTime);
        }

        String eveningDeadlineTime;
        if (eveningDeadline == null || timeZone == null) {
            eveningDeadlineTime = getString(R.string.ob_howitworks_evening_deadline);
        } else {
            InstantAndTimeZone eveningDeadlineScoopTime = new InstantAndTimeZone(eveningDeadline,
                    timeZone);
            eveningDeadlineTime = ScoopTimeUtils.displayTimeHHMMA(eveningDeadlineScoopTime);
        }

        // The morning time fills the first placeholder and the evening time the second.
        String descriptionString = String.format(getString(R.string.ob_howitworks_1_detail),
                morningDeadlineTime, eveningDeadlineTime);
        descriptionLabel.setText(Html.fromHtml(descriptionString));
    }

    private void dismissProgressDialog() {
        // Null until fetchSchedulingCardsForDeadlines runs. Both observers call this, so dismiss
        // can be called more than once on the same dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void fetchSchedulingCardsForDeadlines() {
        // One dialog covers both fetches, and whichever result arrives first dismisses it.
        progressDialog = Dialogs.greenBoxProgressDialog(getContext());
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.faqAction.buttonPress.schedulingDeadlines);
        viewModel.fetchDeadlinesForShiftworking();
        viewModel.fetchDeadlinesForClassic();
    }

    /*
     * Entry points for DeadlinesFragmentObserver; each does what the matching observer field
     * does.
     */

    static void dispatchShiftWorkingDeadlines(FAQDeadlinesFragment fragment, List<ShiftWorkingCard> shiftWorkingCards) {
        fragment.handleShiftWorkingDeadlines(shiftWorkingCards);
    }

    static void dispatchClassicDeadlines(FAQDeadlinesFragment fragment, List<FlatCard> schedulingCards) {
        fragment.handleClassicDeadlines(schedulingCards);
    }

    /**
     * Shows the request deadline of the active time opening of the first shiftworking card.
     *
     * @param shiftWorkingCards the shiftworking cards
     */
    private void handleShiftWorkingDeadlines(List<ShiftWorkingCard> shiftWorkingCards) {
        // Dismissed before the empty check, so the dialog goes away even when there is nothing to
        // show.
        dismissProgressDialog();
        // With no cards the description is left unchanged.
        if (CollectionUtils.isEmpty(shiftWorkingCards)) {
            return;
        }

        ShiftWorkingTimeOpening activeOpening = shiftWorkingCards.get(0).getActiveTimeOpening();
        if (activeOpening == null) {
            return;
        } else {
            activeOpening = shiftWorkingCards.get(0).getActiveTimeOpening();
        }

        if (activeOpening == null) {
            return;
        }

        Instant deadline = activeOpening.getRequestDeadline();

        // Uses the first card's primary commute, passing the to address first and then the from
        // address.
        ScoopTimeZone scoopTimeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(
                shiftWorkingCards.get(0).getPrimaryCommute().getToAddress(),
                shiftWorkingCards.get(0).getPrimaryCommute().getFromAddress());

        InstantAndTimeZone scoopTime = new InstantAndTimeZone(deadline, scoopTimeZone);
        setDescriptionTextForShiftWorking(scoopTime);

    }

    /*
     * Gets the morning and evening deadlines from the classic cards. The time zone is taken from
     * the first card only, so the cards are assumed to share it.
     */
    private void handleClassicDeadlines(List<FlatCard> schedulingCards) {
        // Dismissed first so the dialog closes on every path, including an empty list.
        dismissProgressDialog();
        ScoopTimeZone timeZone;
        Instant morningDeadline = null;
        Instant eveningDeadline = null;

        if (CollectionUtils.isEmpty(schedulingCards)) {
            // With no cards, both default deadline texts are shown.
            setDescriptionTextForClassic(null, null, null);
            return;
        }

        timeZone = ScoopTimeZone.getScoopTimeZoneBasedOnAddress(schedulingCards.get(0).getPrimaryCommute().getFromAddress(),
                schedulingCards.get(0).getPrimaryCommute().getToAddress());
        //Get the most recent morning and evening deadlines for available carpools.
        for (FlatCard card : schedulingCards) {
            // Each morning card overwrites morningDeadline, so the last morning card in list order
            // wins.
            if (card.getActiveTimeslotGroup().isMorning()) {
                morningDeadline = card.getActiveTimeslotGroup().getDeadline();
            }

            // If a morning and afternoon deadline exist, this will be the last
            // scheduling card, and would overwrite the morning. Else it's the deadline anyway
            eveningDeadline = card.getActiveTimeslotGroup().getDeadline();
        }

        // Example: cards [morning A, evening B] give morning A and evening B. A single card
        // [morning A] gives A for both.
        setDescriptionTextForClassic(morningDeadline, eveningDeadline, timeZone);
    }

    /**
     * Set up the custom toolbar tile.
     */
    private void setUpBalanceActionBar() {
        // Initialize the action bar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        BalanceActionBarView balanceActionBarView = new BalanceActionBarView(activity);
        balanceActionBarView.setArgumentsAndAttachToActivity(activity,
                BalanceActionBarView.LogoMode.DontUseLogo);

        // Configure for this fragment
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(requireActivity()).get(
                BalanceActionBarViewModel.class);
        balanceActionBarViewModel.setBackButtonEnabled();
        balanceActionBarViewModel.setShowBalance(false);
        balanceActionBarViewModel.setTitleNoSubtitle(getString(R.string.faq_deadlines));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fragment-scoped view model, so it lives as long as this fragment, not the activity.
        viewModel = new ViewModelProvider(this).get(FAQDeadlinesViewModel.class);

        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.getShiftWorkingCards().observe(getViewLifecycleOwner(), shiftWorkingDeadlinesObserver);
        viewModel.getFlatCards().observe(getViewLifecycleOwner(), classicDeadlineObserver);

        // The fetch starts after both observers are attached, so their results reach the handlers.
        fetchSchedulingCardsForDeadlines();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_faq_deadlines, container, false);

        // Binding must come before descriptionLabel is used by the deadline handlers.
        ButterKnife.bind(this, root);
        setUpBalanceActionBar();

        return root;
    }
}
