/*
 * Shows the screen after feedback is submitted: a thank-you line built from the participants'
 * names, plus dismiss, schedule and learn buttons. getInstance, or onCreate for an instance the
 * system rebuilt, supplies the FeedbackManager and the activity-scoped FeedbackViewModel.
 * onCreateView then binds the views through ButterKnife and wires the buttons, and onResume pushes
 * this screen's title to the shared BalanceActionBarViewModel. Each button handler, whether
 * reached by its listener or by a static entry point, ends in a call on FeedbackViewModel;
 * schedule and learn first send an analytics event.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.os.Bundle;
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
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.utility.TrackEvent;

public class FeedbackCongratulationsFragment extends Fragment {

    /**
     * Supplies the participant names for the thank-you text and the action bar title, so it must
     * be set before onCreateView runs.
     */
    @NonNull
    private FeedbackManager feedbackManager;
    /**
     * Receives every button outcome and decides which screen follows.
     */
    @NonNull
    private FeedbackViewModel feedbackViewModel;

    /**
     * The four views below are null until ButterKnife.bind in onCreateView fills them through
     * FeedbackCongratulationsFragment_ViewBinding.
     */
    @BindView(R.id.thanks_main) TextView thankThem;
    @BindView(R.id.dismiss) ScoopButton dismissButton;
    @BindView(R.id.schedule) ScoopButton scheduleButton;
    @BindView(R.id.learn) ScoopButton learnButton;

    /**
     * Both dependencies are written straight to fields, not passed as arguments. An instance that
     * the system rebuilt takes them in onCreate. init and updateActionBar both dereference them.
     */
    public static @NonNull FeedbackCongratulationsFragment getInstance(
            @NonNull FeedbackManager feedbackManager, @NonNull FeedbackViewModel feedbackViewModel) {
        FeedbackCongratulationsFragment feedbackCongratulationsFragment =
                new FeedbackCongratulationsFragment();

        feedbackCongratulationsFragment.feedbackManager = feedbackManager;
        feedbackCongratulationsFragment.feedbackViewModel = feedbackViewModel;
        return feedbackCongratulationsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same dependencies FeedbackActivity hands to getInstance.
        if (feedbackManager == null) {
            // Only the manager is tested, so the two fields are treated as set or unset together;
            // the activity-scoped provider returns the view model instance the activity already
            // holds.
            feedbackManager = FeedbackManager.Instance;
            feedbackViewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
        }
    }

    /**
     * Must run after ButterKnife.bind, since every view it touches is null before that. The
     * tr_feedback_congratulations text is used as a format pattern, with getParticipantNames() as
     * its argument.
     */
    private void init() {
        thankThem.setText(
                String.format(
                        getContext().getString(R.string.tr_feedback_congratulations),
                        feedbackManager.getParticipantNames()));
        dismissButton.setOnClickListener(this::handleDismissClick);
        scheduleButton.setOnClickListener(this::handleScheduleClick);
        learnButton.setOnClickListener(this::handleLearnClick);
    }

    // Entry points for CongratulationsClickListener.
    public static void onDismissClick(FeedbackCongratulationsFragment fragment, View view) {
        // Each static wrapper only forwards to its private handler, so a click behaves the same
        // whether it comes from the listeners set in init or from outside.
        fragment.handleDismissClick(view);
    }

    public static void onScheduleClick(FeedbackCongratulationsFragment fragment, View view) {
        fragment.handleScheduleClick(view);
    }

    public static void onLearnClick(FeedbackCongratulationsFragment fragment, View view) {
        fragment.handleLearnClick(view);
    }

    private void handleDismissClick(View view) {
        // Sends no analytics event; it passes PostSubmit, the state this screen also uses for its
        // title, to goToNext.
        feedbackViewModel.goToNext(FeedbackViewModel.ViewState.PostSubmit);
    }

    private void handleScheduleClick(View view) {
        // The analytics event is sent first, then the view model handles the schedule choice.
        ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.feedbackAction.buttonPress.scheduleNextTrip);
        feedbackViewModel.finishSchedule();
    }

    private void handleLearnClick(View view) {
        ScoopAnalytics.getInstance()
                .sendTrackEvent(TrackEvent.feedbackAction.buttonPress.howToAwesomeBuddy);
        feedbackViewModel.finishLearn();
    }

    /**
     * Runs on every resume because other feedback screens write to the same activity-scoped model;
     * FeedbackRouteFragment passes true as the second flag where this screen passes false.
     */
    private void updateActionBar() {
        new ViewModelProvider(requireActivity())
                .get(BalanceActionBarViewModel.class)
                .adjustActionBarForFeedback(
                        feedbackManager.getTitleForScreen(
                                requireContext(), FeedbackViewModel.ViewState.PostSubmit),
                        false,
                        false,
                        false,
                        null,
                        null,
                        null);
    }

    @Override
    public @Nullable View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_feedback_congratulations, container, false);
        // Binding must come before init, which reads the bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateActionBar();
    }
}
