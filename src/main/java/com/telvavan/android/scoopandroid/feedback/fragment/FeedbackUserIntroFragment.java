/*
 * Shows the first step of rating one trip participant: their name, their photo, whether they
 * drove, and buttons to thank, suggest an improvement or skip. Either getInstance or onCreate
 * fills match, account and the two collaborators from FeedbackManager. onCreateView then binds the
 * views and displays the account, or, when there is no account, asks FeedbackViewModel to move on
 * at once. Each button sends an analytics event, sets a feedback tone on FeedbackManager and
 * advances the view model to the Participant state. onResume sets the action bar title for that
 * same state.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

public class FeedbackUserIntroFragment extends Fragment {

	/**
	 * ButterKnife.bind in onCreateView fills these fields, so they are null until the view is
	 * created.
	 */
	@BindView(R.id.profile_image) UserImageLayout profilePicture;
	@BindView(R.id.st_add_address_label) TextView label;
	@BindView(R.id.title) TextView title;
	@BindView(R.id.positive) ScoopButton buttonPositive;
	@BindView(R.id.negative) ScoopButton buttonNegative;
	@BindView(R.id.skip) ScoopButton buttonSkip;
	@BindView(R.id.driver_indicator) ImageView driverIndicator;

	private FeedbackViewModel feedbackViewModel;
	private FeedbackManager feedbackManager;
	@NonNull
	private final CommuteRelationshipRepository relationshipRepository = Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();
	private Account account;
	private Match match;

	/**
	 * These static entry points are how UserIntroClickListener reaches the private handlers below.
	 */
	public static void onSkipClick(FeedbackUserIntroFragment fragment, View view) {
		fragment.handleSkipClick(view);
	}

	public static void onNegativeClick(FeedbackUserIntroFragment fragment, View view) {
		fragment.handleNegativeClick(view);
	}

	public static void onPositiveClick(FeedbackUserIntroFragment fragment, View view) {
		fragment.handlePositiveClick(view);
	}

	@NonNull
	public static FeedbackUserIntroFragment getInstance(
			@NonNull FeedbackManager feedbackManager,
			@NonNull FeedbackViewModel feedbackViewModel
	) {
		// match, account and both collaborators are set here, never through the arguments bundle.
		// An instance that the system rebuilt takes them in onCreate, as onCreateView, onResume and
		// the handlers dereference them.
		FeedbackUserIntroFragment frag = new FeedbackUserIntroFragment();
		frag.match = feedbackManager.getTripMatch();
		frag.feedbackViewModel = feedbackViewModel;
		frag.feedbackManager = feedbackManager;
		frag.account = feedbackManager.getAccountToRate();

		return frag;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same sources FeedbackActivity and getInstance take them from.
		if (feedbackManager == null) {
			feedbackManager = FeedbackManager.Instance;
			feedbackViewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
			match = feedbackManager.getTripMatch();
			account = feedbackManager.getAccountToRate();
		}
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	) {
		View view = inflater.inflate(R.layout.fragment_feedback_user_intro, container, false);
		ButterKnife.bind(this, view);

		// With no account, display is skipped, so no click listeners are attached and the views
		// keep their layout defaults.
		if (account == null) {
			feedbackViewModel.goToNext(FeedbackViewModel.ViewState.Participant);
		} else {
			display();
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		updateActionBar();
	}

	private void display() {
	    // The format string takes the first name as its argument. getContext is non-null here
	    // because the fragment is attached while its view is created.
	    title.setText(String.format(getContext().getString(R.string.tr_feedback_intro_title),
			    account.getFirstName()));

		profilePicture.setUser(account);
		updateUI();
		// Ids 0, 1 and 2 must match the cases in UserIntroClickListener: positive, negative, and
		// skip as the default.
		buttonPositive.setOnClickListener(new UserIntroClickListener(this, 0));
		buttonNegative.setOnClickListener(new UserIntroClickListener(this, 1));
		buttonSkip.setOnClickListener(new UserIntroClickListener(this, 2));
	}

	private void handlePositiveClick(View view) {
		ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.giveThanks);
		feedbackManager.setCurrentFeedbackTone(FeedbackManager.FeedbackTone.positive);
		feedbackViewModel.goToNext(FeedbackViewModel.ViewState.Participant);
	}

	private void handleNegativeClick(View view) {
		ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.suggestImprovement);
		feedbackManager.setCurrentFeedbackTone(FeedbackManager.FeedbackTone.negative);
		feedbackViewModel.goToNext(FeedbackViewModel.ViewState.Participant);
	}

	private void handleSkipClick(View view) {
		ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.feedbackSkipUser);
		// Skip stores its own tone, just as the positive and negative buttons do, before
		// advancing.
		feedbackManager.setCurrentFeedbackTone(FeedbackManager.FeedbackTone.skipped);

		feedbackViewModel.goToNext(FeedbackViewModel.ViewState.Participant);
		if (feedbackManager.getAccountToRate() == null) {
			// No further account left to rate
			submitFeedback();
		}
	}

	private void submitFeedback() {
		feedbackViewModel.goToNext(FeedbackViewModel.ViewState.Participant);
	}

	/**
	 * The provider is scoped to the activity, so this fragment shares one
	 * BalanceActionBarViewModel instance with the other fragments in it. The title comes from
	 * FeedbackManager for the Participant state.
	 */
	private void updateActionBar() {
		BalanceActionBarViewModel actionBarVM = new ViewModelProvider(requireActivity())
				.get(BalanceActionBarViewModel.class);
		actionBarVM.adjustActionBarForFeedback(
				feedbackManager.getTitleForScreen(requireContext(), FeedbackViewModel.ViewState.Participant),
				false, true, false, null, null, null
		);
	}

	/**
	 * The skip button shows only when the cached relationship marks this account as a favorite.
	 * Otherwise it is set to GONE and takes no layout space.
	 */
	private void updateUI() {
		profilePicture.setUser(account);
		if (CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(account.getServerId(), relationshipRepository)) {
			buttonSkip.setVisibility(View.VISIBLE);
		} else {
			buttonSkip.setVisibility(View.GONE);
		}
		// The driver badge shows only when the rated account's server id equals the server id of
		// the match's driver.
		if (account.getServerId().equals(match.getDriver().getServerId())) {
			driverIndicator.setVisibility(View.VISIBLE);
		} else {
			driverIndicator.setVisibility(View.GONE);
		}
	}
}
