package com.telvavan.android.scoopandroid.feedback.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.controller.cancellations.RouteBlockInformation;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * Route rating screen with five stars, a comment that some ratings require, and an optional route
 * block. Rating and comment are copied into FeedbackManager so a recreated view can restore them.
 */
public class FeedbackRouteFragment extends Fragment {

	@BindView(R.id.feedback_route_star_layout)
	LinearLayout starLayout;
	@BindView(R.id.feedback_route_star1)
	ImageButton star1;
	@BindView(R.id.feedback_route_star2)
	ImageButton star2;
	@BindView(R.id.feedback_route_star3)
	ImageButton star3;
	@BindView(R.id.feedback_route_star4)
	ImageButton star4;
	@BindView(R.id.feedback_route_star5)
	ImageButton star5;
	@BindView(R.id.feedback_route_star_detail)
	TextView starDetail;
	@BindView(R.id.feedback_route_star_selected_layout)
	LinearLayout starSelectedLayout;
	@BindView(R.id.feedback_route_negative_comment)
	EditText commentField;
	@BindView(R.id.feedback_route_negative_block_button)
	ScoopButton shouldBlockButton;
	@BindView(R.id.feedback_route_block_confirm_detail)
	TextView shouldBlockSuccessView;
	@BindView(R.id.submit_button)
	ScoopButton submitButton;

	@Nullable
	private FeedbackViewModel feedbackViewModel;
	@NonNull
	private FeedbackManager feedbackManager;

	@Nullable
	private BlockViewModel blockViewModel;

	/**
	 * Non-empty comments shorter than this are rejected. An empty comment passes this check.
	 */
	@NonNull
	private final static int MIN_FEEDBACK_LENGTH = 3;

	@NonNull
	public static FeedbackRouteFragment getInstance() {
		return new FeedbackRouteFragment();
	}

	/**
	 * Constructor
	 */
	public FeedbackRouteFragment() {
		super();
		// Uses the shared FeedbackManager instance, so saved rating and block state outlive this
		// fragment.
		feedbackManager = FeedbackManager.Instance;
	}

	/**
	 * Initialize the display components
	 */
	private void display() {
		submitButton.setOnClickListener((view) -> onSubmitClicked(view));
		shouldBlockButton.setOnClickListener((view) -> onBlockRouteClicked(view));
		// Restores the last saved rating. A null rating leaves every star off and submit disabled.
		updateUI(feedbackManager.getRouteRating());
	}

	private void displayComment(Integer rating, boolean clearComment) {
		if (clearComment) {
			// Clear out comment if we have a mismatch between comment state and form state
			commentField.setText("");
		}

		//Okay. If the feedback requires a comment, we don't want them to submit it until they've got one.
		if (Feedback.isCommentRequired(rating)) {
			commentField.setHint(getString(R.string.tr_feedback_negative_route_hint));

			// If we need a comment before we can submit, check the comment field for text dynamically
			// so we only allow submission when there's text.
			submitButton.setAppearsEnabled(!TextUtils.isEmpty(commentField.getText().toString()));
			commentField.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
					submitButton.setAppearsEnabled(!TextUtils.isEmpty(charSequence.toString()));
				}

				@Override
				public void afterTextChanged(Editable editable) {

				}
			});
		} else {
			// This rating needs no comment, so submit is enabled whatever the text.
			commentField.setHint(getContext().getString(R.string.tr_feedback_positive_route_hint));
			submitButton.setAppearsEnabled(true);
		}
	}

	private void displayRouteBlock(Integer rating) {
		// Once a block has been submitted, the confirmation shows and the block button stays
		// hidden for every rating.
		if(feedbackManager.getDidSubmitRouteBlock()) {
			shouldBlockSuccessView.setVisibility(View.VISIBLE);
		} else {
			shouldBlockSuccessView.setVisibility(View.GONE);
		}

		if (Feedback.isRouteBlockable(rating) && !feedbackManager.getDidSubmitRouteBlock()) {
			shouldBlockButton.setVisibility(View.VISIBLE);
		} else {
			shouldBlockButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Display text based on the given star level
	 * @param rating the rating
	 */
	private void displayStarDetail(Integer rating) {
		// No rating and ratings up to 3 show no detail. INVISIBLE keeps the space so the layout
		// does not shift. A value above 5 leaves the view as it was.
		if (rating == null || rating <= 3) {
			starDetail.setVisibility(View.INVISIBLE);
		} else if (rating == 4) {
			starDetail.setText(getString(R.string.tr_feedback_positive4));
			starDetail.setVisibility(View.VISIBLE);
		} else if (rating == 5) {
			starDetail.setText(getString(R.string.tr_feedback_positive5));
			starDetail.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Display the stars according to the given rating. The star at position
	 * {@code rating} will be full, including stars prior to it, and lighter
	 * after it.
	 *
	 * @param rating the rating
	 */
	private void displayStarSelected(Integer rating) {
		List<ImageButton> stars = getStarButtonList();
		// Rating 3 selects indexes 0 to 2 and dims 3 and 4. The selected flag is the state that
		// getSelectedStarNumber reads back.
		for (int i = 0; i < stars.size(); i++) {
			if (rating != null && i < rating) {
				stars.get(i).setSelected(true);
				stars.get(i).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite_orange_on_32));
			} else {
				stars.get(i).setSelected(false);
				stars.get(i).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_favorite_dark_off_32));
			}
		}
	}

	private Feedback getFeedbackFromUI() {
		int starNumber = getSelectedStarNumber();
		// Zero selected stars means no rating, and null makes validation report the missing star.
		if ( starNumber > 0 ) {
			Feedback feedback = new Feedback(starNumber);
			feedback.setComment(commentField.getText().toString());
			return feedback;
		} else {
			return null;
		}
	}

	/**
	 * Get the number of stars selected.
	 *
	 * @return number of stars selected
	 */
	private int getSelectedStarNumber() {
		// Counting selected stars gives the rating only because displayStarSelected always selects
		// a leading run of stars.
		int starNumber = 0;

		for(ImageButton imageButton : getStarButtonList()) {
			if (imageButton.isSelected()) {
				starNumber++;
			}
		}

		return starNumber;
	}

	private List<ImageButton> getStarButtonList() {
		// Order matters: index i stands for rating i + 1 here, in onStarClick and in
		// displayStarSelected.
		List<ImageButton> stars = Lists.newArrayList();
		stars.add(star1);
		stars.add(star2);
		stars.add(star3);
		stars.add(star4);
		stars.add(star5);
		return stars;
	}

	// region Clicks-------------------------------------------------------------------------------

	/**
	 * Handles a star click.
	 *
	 * @param star the star clicked
	 */
	@OnClick({R.id.feedback_route_star1, R.id.feedback_route_star2, R.id.feedback_route_star3,
			R.id.feedback_route_star4, R.id.feedback_route_star5})
	public void onStarClick(ImageButton star) {
		// Star index 0 to 4 maps to rating 1 to 5.
		int index = getStarButtonList().indexOf(star);
		int rating = index + 1;
		if (rating < 0) {
			ScoopLog.logError("Could not find star image button");
		}

		updateUI(rating);
	}

	// Entry points for RouteClickListener and SwitchingObserver.
	public static void onSubmitClick(FeedbackRouteFragment fragment, View view) {
		fragment.onSubmitClicked(view);
	}

	public static void onBlockRouteClick(FeedbackRouteFragment fragment, View view) {
		fragment.onBlockRouteClicked(view);
	}

	public static void handleRouteBlockState(FeedbackRouteFragment fragment, Consumable routeBlockStateAndCommentVal) {
		fragment.routeBlockStateChanged(routeBlockStateAndCommentVal);
	}

	/**
	 * Handles the submit button click.
	 *
	 * @param view the button
	 */
	private void onSubmitClicked(View view) {
		ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.feedbackRouteSubmit);
		// Validation runs on the stars and text currently shown, not on the copy saved in
		// FeedbackManager.
		ValidationResult valid = validateRouteFeedback(getFeedbackFromUI());

		if (valid == ValidationResult.Valid) {
			// Save off the feedback on the local model ahead of submitting, since we want to keep the model
			// up to date in case the view is recreated
			feedbackManager.setRouteFeedback(getSelectedStarNumber(), commentField.getText().toString());
			ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.feedbackBuddySubmit);
			// Advancing from the Route state moves the flow to the next screen.
			feedbackViewModel.goToNext(FeedbackViewModel.ViewState.Route);
		} else {
			Dialogs.toast(valid.getMessage());
		}
	}

	private void onBlockRouteClicked(View view) {
        // Both view models are set in onCreateView. A click before that is logged and ignored.
        if (blockViewModel == null || feedbackViewModel == null) {
            ScoopLog.logError("Attempting to display without a blockViewModel or feedbackViewModel");
            return;
        }

        RouteBlockInformation routeBlockInformation = new RouteBlockInformation(feedbackManager.getTripMatch(), BlockViewModel.BlockRouteStyle.feedback);
        // Accounts to block are filled in only for trips that are not three-person, from the other
        // active participants relative to the current account.
        if (!feedbackManager.getTripMatch().isThreePerson()) {
        	routeBlockInformation.setAccountsToBlock((ArrayList) feedbackManager.getTripMatch().otherActiveParticipants(AccountManager.Instance.getCurrentAccount()));
		}

        // Hands off to the block flow. Its outcome comes back through routeBlockStateChanged.
        blockViewModel.setArguments(routeBlockInformation, feedbackManager.getPricingQuote(), new FormattableString(R.string.tr_feedback_block));
    }

    private void routeBlockStateChanged(Consumable routeBlockStateAndCommentVal) {
    	if (routeBlockStateAndCommentVal == null) {
    		return;	// Nothing to do
		}
        // LiveData delivers its last value again to a new observer, so the event is read through
        // the consume call and a null result is ignored.
        BlockViewModel.RouteBlockStateAndComment routeBlockStateAndComment = (BlockViewModel.RouteBlockStateAndComment) routeBlockStateAndCommentVal.getValueAndConsume();
    	if (routeBlockStateAndComment == null) {
    		return; 	// Nothing to do
		}

        switch (routeBlockStateAndComment.getRouteBlockState()) {
            case NAVIGATE_BACK:
                onGoBackFromBlockNavigator(routeBlockStateAndComment.getComment());
                break;
            case BLOCK_ROUTE_TAKE_TRIP:
                onBlockRouteTakeTrip(routeBlockStateAndComment.getComment());
                break;
            case BLOCK_ROUTE_COMPLETE:
                onBlockRouteComplete(routeBlockStateAndComment.getComment());
                break;
            // Any other block state needs nothing on this screen.
            default:
                break;
        }
    }

    private void observeFeedbackViewModel() {
			// Activity scope lets this screen share state with the rest of the feedback flow.
			feedbackViewModel = new ViewModelProvider(requireActivity())
							.get(FeedbackViewModel.class);
	}

    private void observeRouteBlockViewModel() {
    	blockViewModel = new ViewModelProvider(requireActivity())
				.get(BlockViewModel.class);
    	// The view lifecycle removes this observer when the view is destroyed, so each new view
    	// registers exactly one.
    	blockViewModel.getRouteBlockStateAndComment().observe(getViewLifecycleOwner(), this::routeBlockStateChanged);
	}

    private void onBlockRouteComplete(String comment) {
    	// Results that arrive while the screen is not resumed are dropped, including their comment
    	// text.
    	if (!isResumed()) {
    		return;
		}

    	commentField.setText(comment);
        // Both completion paths mark the block as submitted. displayRouteBlock then hides the
        // block button and shows the confirmation.
        feedbackManager.setDidSubmitRouteBlock(true);
        updateUI(getSelectedStarNumber());
    }

    private void onBlockRouteTakeTrip(String comment) {
		if (!isResumed()) {
			return;
		}

    	commentField.setText(comment);
        feedbackManager.setDidSubmitRouteBlock(true);
        updateUI(getSelectedStarNumber());
    }

    private void onGoBackFromBlockNavigator(String comment) {
		if (!isResumed()) {
			return;
		}

        // Going back keeps the comment written in the block flow but does not mark a block.
        commentField.setText(comment);
        updateUI(getSelectedStarNumber());
    }

    private void updateActionBar() {
		// The title is taken for the Route state. Only the second flag is true.
		new ViewModelProvider(requireActivity())
				.get(BalanceActionBarViewModel.class)
				.adjustActionBarForFeedback(
						feedbackManager.getTitleForScreen(
								requireContext(), FeedbackViewModel.ViewState.Route),
						false,
						true,
						false,
						null,
						null,
						null);
	}

	/**
	 * Update the UI after a user clicks a button.
	 *
	 * @param rating the current rating
	 */
	private void updateUI(@Nullable Integer rating) {
		// Disable the submit button if currently no star rating is set
		if (rating == null) {
			submitButton.setAppearsEnabled(false);
		} else {
			// Save the rating and commentField when going in case the fragment gets re-created
			feedbackManager.setRouteFeedback(rating, commentField.getText().toString());
			submitButton.setAppearsEnabled(true);
		}

		// Clear out comment if rating has changed from negative to positive. This needs to happen
		// before we change the display because displayComment can modify text that we use to determine
		// whether to clear out the box on the next step.
		boolean shouldClearComment = false;
		// The new rating is compared with the stars still on screen, because displayStarSelected
		// runs after this. Example: 2 stars shown and 5 clicked gives 5 > 3 and 2 < 4, so the
		// comment is cleared. 5 shown and 2 clicked clears it too. A null rating always clears.
		if (rating == null || (rating > 3 && getSelectedStarNumber() < 4) ||
				(rating < 4 && getSelectedStarNumber() > 3)) {
			shouldClearComment = true;
		}

		displayComment(rating, shouldClearComment);
		displayStarSelected(rating);
		displayRouteBlock(rating);
		displayStarDetail(rating);

		// Only show the "active" display of star selected once we've got at least one star selected
		if (rating == null) {
			starSelectedLayout.setVisibility(View.GONE);
		} else {
			starSelectedLayout.setVisibility(View.VISIBLE);
		}
	}

	private ValidationResult validateRouteFeedback(Feedback feedback) {
		if (feedback == null || feedback.getRouteRating() == null) {
			return ValidationResult.Invalid.withMessage(getContext().getString(R.string.tr_feedback_invalid_star));
		}

		// "ok" (2 characters) fails here, while "" and "bad" pass. An empty comment is then
		// rejected only if the rating requires a comment.
		boolean commentIsCorrectlyLong = !(feedback.getComment().length() < MIN_FEEDBACK_LENGTH &&
				feedback.getComment().length() != 0);
		if (!commentIsCorrectlyLong) {
			return ValidationResult.Invalid.withMessage(getContext().getString(R.string.tr_feedback_comment_too_short));
		}

		if (Feedback.isCommentRequired(feedback.getRouteRating()) && feedback.getComment().length() == 0) {
			return ValidationResult.Invalid.withMessage(getContext().getString(R.string.tr_feedback_negative_add_comment));
		} else {
			return ValidationResult.Valid;
		}
	}

	// endregion

	// region Lifecycle----------------------------------------------------------------------------

	@Override
	public @Nullable View onCreateView(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_feedback_route, container, false);
		ButterKnife.bind(this, rootView);
		display();
		observeFeedbackViewModel();
		observeRouteBlockViewModel();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The action bar view model is scoped to the activity, so this screen's title is applied
		// again on every resume.
		updateActionBar();
	}

	// endregion
}
