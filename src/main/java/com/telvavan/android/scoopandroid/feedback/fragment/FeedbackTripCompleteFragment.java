/*
 * Shows the trip-complete step of the feedback flow. Once its view is inflated and bound, it fills
 * the title, the pay detail and a morning-or-evening note from the FeedbackManager, or cancels the
 * flow if there is no trip match or the match has no time zone. Button clicks go to the
 * FeedbackViewModel to advance or cancel. The done button instead waits for the manager's dismiss
 * call, whose outcome sets the activity result and finishes the activity. The action bar is
 * rebuilt on every resume so that its cancel action points back to this fragment.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.FeedbackActivity;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.utility.TrackEvent;

import io.reactivex.observers.DisposableSingleObserver;

import org.threeten.bp.ZoneId;

public class FeedbackTripCompleteFragment extends Fragment {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView detail;

    @BindView(R.id.note)
    TextView note;

    @BindView(R.id.button_give_feedback)
    ScoopButton giveFeedbackButton;

    @BindView(R.id.button_done)
    ScoopButton doneButton;

    @NonNull
    private FeedbackManager feedbackManager;
    @NonNull
    private FeedbackViewModel feedbackViewModel;

    @NonNull
    public static FeedbackTripCompleteFragment getInstance(@NonNull FeedbackManager feedbackManager,
                                                           @NonNull FeedbackViewModel feedbackViewModel) {
        FeedbackTripCompleteFragment fragment = new FeedbackTripCompleteFragment();
        // Collaborators are set by this factory; an instance that the system rebuilt takes them in
        // onCreate.
        fragment.feedbackManager = feedbackManager;
        fragment.feedbackViewModel = feedbackViewModel;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same collaborators FeedbackActivity hands to getInstance.
        if (feedbackManager == null) {
            feedbackManager = FeedbackManager.Instance;
            feedbackViewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
        }
    }

    /**
     * Must run after the views are bound, since it writes to them. The null checks come first
     * because getTimeZone and getDepartureTime are called on the trip match. On the cancel path
     * the text views stay unset and no click listeners are attached.
     */
    private void init() {
        if (feedbackManager.getTripMatch() == null
                || feedbackManager.getTripMatch().getTimeZone() == null) {
            feedbackViewModel.finishCancel();
        } else {
            ZoneId tripTimeZone = feedbackManager.getTripMatch().getTimeZone();
            // Departure time is taken for the current user account and judged morning or not in
            // the trip's own zone, not the device's zone.
            boolean isMorningTrip = DateUtils.isMorning(feedbackManager.getTripMatch().getDepartureTime(
                    feedbackManager.getUserAccount()),
                    tripTimeZone);

            if (isMorningTrip) {
                note.setText(getContext().getString(R.string.complete_trip_bold_morning));
            } else {
                note.setText(getContext().getString(R.string.complete_trip_bold_evening));
            }

            title.setText(String.format(getContext().getString(R.string.complete_trip_title),
                    feedbackManager.getParticipantNames()));

            // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the
            // no-pay text and the format string never receives a blank amount.
            if (!TextUtils.isEmpty(feedbackManager.getPay())) {
                detail.setText(String.format(getContext().getString(R.string.complete_trip_detail),
                        feedbackManager.getPay()));
            } else {
                detail.setText(getContext().getString(R.string.complete_trip_detail_no_pay));
            }

            // Method references tie the buttons directly to the private handlers; the static
            // handle methods below reach the same handlers from outside the class.
            giveFeedbackButton.setOnClickListener(this::giveFeedbackClicked);
            doneButton.setOnClickListener(this::doneClicked);
        }
    }

    // Entry points for TripCompleteClickListener.
    public static void handleCancelClick(FeedbackTripCompleteFragment fragment, View view) {
        fragment.cancelClicked(view);
    }

    public static void handleGiveFeedbackClick(FeedbackTripCompleteFragment fragment, View view) {
        fragment.giveFeedbackClicked(view);
    }

    public static void handleDoneClick(FeedbackTripCompleteFragment fragment, View view) {
        fragment.doneClicked(view);
    }

    /**
     * Sends the analytics event first, then passes CompleteTrip to the view model so it can move
     * on from this step.
     */
    private void giveFeedbackClicked(View view) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.confirmCompleteTrip(
                "give_feedback"));

        feedbackViewModel.goToNext(FeedbackViewModel.ViewState.CompleteTrip);
    }

    private void doneClicked(View view) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.confirmCompleteTrip(
                "done"));

        // The cast requires the host to be FeedbackActivity. The activity is captured before
        // subscribing, so the callbacks use this reference instead of calling requireActivity
        // later, which throws once the fragment is detached.
        FeedbackActivity feedbackActivity = (FeedbackActivity) requireActivity();
        // Success and error both finish the activity and differ only in the result code they set.
        feedbackManager.dismissFeedback()
                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        feedbackActivity.setResult(FeedbackActivity.RESULT_CODE_FEEDBACK_DISMISSED);
                        feedbackActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        feedbackActivity.setResult(FeedbackActivity.RESULT_CODE_FEEDBACK_ERROR);
                        feedbackActivity.finish();
                    }
                });
    }

    /**
     * Reached from the action bar's cancel action set in updateActionBar and from
     * handleCancelClick. It logs the cancel and then ends the flow through the view model.
     */
    private void cancelClicked(View view) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.cancelCompleteTrip);

        feedbackViewModel.finishCancel();
    }

    /**
     * The action bar view model is scoped to the activity, so it is shared with the other screens
     * of the flow. Its title comes from the manager for the CompleteTrip state, and
     * this::cancelClicked is handed over as its cancel handler.
     */
    private void updateActionBar() {
        BalanceActionBarViewModel actionBar = new ViewModelProvider(requireActivity())
                .get(
                        BalanceActionBarViewModel.class);

        actionBar.adjustActionBarForFeedback(
                feedbackManager.getTitleForScreen(requireContext(), FeedbackViewModel.ViewState.CompleteTrip), false, false,
                true,
                null, null,
                this::cancelClicked);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_feedback_trip_complete, container,
                false);
        // Fills the five annotated view fields from the inflated layout, which init reads on the
        // next line.
        ButterKnife.bind(this, fragmentView);

        init();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume rather than once, so returning to this screen puts its own title and
        // cancel handler back into the shared action bar.
        updateActionBar();
    }
}
