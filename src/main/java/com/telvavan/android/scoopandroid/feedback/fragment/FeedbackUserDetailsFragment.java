/*
 * Runs the feedback step where the user rates one other rider from a finished trip. Selecting
 * quality buttons, typing an optional comment and, for negative feedback, choosing to block are
 * collected here. On submit they are written into the shared FeedbackManager, and
 * FeedbackViewModel then advances to the ParticipantRating state. The favorite and top-favorite
 * controls read their state from the cached CommuteRelationshipRepository. Changes go out through
 * the repository or CommunityPeopleViewModel, and the screen is redrawn when the view model
 * reports a refresh, a progress change or the top-favorite limit. All view work needs ButterKnife
 * binding and a non-null accountToRate, both set up in onCreateView.
 */
package com.telvavan.android.scoopandroid.feedback.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.community.viewmodels.CommunityPeopleViewModel;
import com.telvavan.android.scoopandroid.community.viewmodels.MaxNumTopFavoritesExceededModalValues;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.enums.ConfirmTopFavoriteSource;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ProgressInterface;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ValidationResult;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Feedback;
import com.telvavan.scoopapi.api.Match;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;

/**
 * The fragment containing details about the other rider being rated.
 */
public class FeedbackUserDetailsFragment extends Fragment implements ProgressInterface {

    /**
     * A non-empty comment shorter than this many characters is rejected by validateFeedbackFromUI;
     * an empty comment is allowed.
     */
    private static final int MIN_FEEDBACK_LENGTH = 3;

    /**
     * The rider being rated. When null, onCreateView skips the screen, and every method below that
     * dereferences it runs only after that check has passed.
     */
    private Account accountToRate;
    private Match match;
    private FeedbackViewModel feedbackViewModel;
    private FeedbackManager feedbackManager;
    /**
     * Filled only by onAccountResult on success. It stays null until the account arrives or if
     * loading fails, and showConfirmTopFavoriteSheet copes with that.
     */
    @Nullable
    private Account currentAccount;
    /**
     * Created in onCreateView only when there is an account to rate. This is why
     * addTopFavoriteClicked checks it for null.
     */
    private CommunityPeopleViewModel communityPeopleViewModel;
    /**
     * Holds the last dialog from startProgress, so stopProgress can dismiss it and startProgress
     * can avoid opening a second one.
     */
    private ProgressDialog progressDialog;

    @BindView(R2.id.driver_indicator)
    ImageView driverIndicator;

    @BindView(R2.id.profile)
    UserImageLayout profile;

    @BindView(R2.id.title)
    TextView title;

    @BindView(R2.id.favorite_button)
    ScoopButton favoriteButton;

    @BindView(R2.id.favorite_button_click_area)
    View favoriteButtonClickArea;

    @BindView(R2.id.favorite_detail)
    TextView favoriteDetail;

    @BindView(R2.id.top_favorite_button)
    ScoopButton topFavoriteButton;

    @BindView(R2.id.button_safety)
    ScoopButton buttonSafety;

    @BindView(R2.id.button_friendliness)
    ScoopButton buttonFriendliness;

    @BindView(R2.id.button_cleanliness)
    ScoopButton buttonCleanliness;

    @BindView(R2.id.button_punctuality)
    ScoopButton buttonPunctuality;

    @BindView(R2.id.comment)
    EditText comment;

    @BindView(R2.id.submit_button)
    ScoopButton submitButton;

    @BindView(R2.id.block_user_checkbox)
    CheckBox blockUserCheckBox;

    /**
     * Resolved from the global app container when the instance is built. All favorite and
     * top-favorite checks in this class read its cache.
     */
    @NonNull
    private final CommuteRelationshipRepository relationshipRepository = Injector.appContainer
            .getGlobal()
            .getRepository()
            .getCommuteRelationshipRepository();

    /**
     * The manager's match and account to rate are copied into fields once, when the instance is
     * created (or, for an instance that the system rebuilt, in onCreate). Later changes in the
     * manager are not picked up.
     */
    @NonNull
    public static FeedbackUserDetailsFragment getInstance(@NonNull FeedbackManager feedbackManager,
                                                          @NonNull FeedbackViewModel feedbackViewModel) {
        FeedbackUserDetailsFragment feedbackUserDetailsFragment = new FeedbackUserDetailsFragment();
        feedbackUserDetailsFragment.feedbackManager = feedbackManager;
        // Read from the manager here; with this, onCreate knows the fields are already set and
        // skips its own lookup.
        feedbackUserDetailsFragment.match = feedbackManager.getTripMatch();
        feedbackUserDetailsFragment.feedbackViewModel = feedbackViewModel;
        feedbackUserDetailsFragment.accountToRate = feedbackManager.getAccountToRate();
        return feedbackUserDetailsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same sources FeedbackActivity and getInstance take them from.
        if (feedbackManager == null) {
            // Reached when the fragment was created without getInstance, for example by the
            // system. The activity-scoped provider returns the activity's existing
            // FeedbackViewModel, so navigation reaches the same flow.
            feedbackManager = FeedbackManager.Instance;
            feedbackViewModel = new ViewModelProvider(requireActivity()).get(FeedbackViewModel.class);
            match = feedbackManager.getTripMatch();
            accountToRate = feedbackManager.getAccountToRate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_feedback_user_details, container, false);

        // Binding must come before anything touches the @BindView fields, including the early
        // return below and the display() call.
        ButterKnife.bind(this, v);

        // With no rider to rate, the screen is skipped by moving straight on. No observers or
        // click listeners are attached, so the bound views stay inert.
        if (accountToRate == null) {
            feedbackViewModel.goToNext(FeedbackViewModel.ViewState.ParticipantRating);
            return v;
        }

        // Scoped to this fragment, not the activity, so each new instance gets its own view model.
        communityPeopleViewModel = new ViewModelProvider(this).get(CommunityPeopleViewModel.class);

        // Each observer is tied to the view lifecycle, so callbacks stop when the view is
        // destroyed, even if the fragment itself survives.
        communityPeopleViewModel
                .getDisplayMaxTopFavoritesExceededLiveData()
                .observe(this.getViewLifecycleOwner(), this::onMaxTopFavoritesExceeded);

        communityPeopleViewModel
                .getIsProgressDialogVisible()
                .observe(this.getViewLifecycleOwner(), this::onProgressVisibilityChanged);

        communityPeopleViewModel.getRelationshipRepositoryRefreshed()
                .observe(this.getViewLifecycleOwner(), this::onRelationshipRefreshed);

        // Sets the favorite button's selection from the cache before display() runs updateUI, so
        // the first frame already shows the current state.
        checkIsFavoriteUsingCache();
        display();

        // Built with a factory from the injector. The account it delivers is used only to decide
        // whether the next top favorite would be the user's first.
        final AccountViewModel accountViewModel = new ViewModelProvider(this,
                AccountShortcuts.accountViewModelFactory(Injector.INSTANCE)).get(AccountViewModel.class);

        accountViewModel.getAccount().observe(this.getViewLifecycleOwner(), this::onAccountResult);

        // The block checkbox gets its listener here rather than in display(), but it is still
        // attached only when there is an account to rate.
        blockUserCheckBox.setOnClickListener(this::onBlockUserClicked);

        return v;
    }

    // Entry points for UserDetailsChangedObserver, UserDetailsClickListener and
    // UserDetailsResponseListener.
    public static void onRemoveTopFavoriteConsumed(FeedbackUserDetailsFragment fragment,
                                                   Consumable<MaxNumTopFavoritesExceededModalValues> consumable) {
        fragment.onMaxTopFavoritesExceeded(consumable);
    }

    public static void onLoadingConsumed(FeedbackUserDetailsFragment fragment, Consumable<Boolean> consumable) {
        fragment.onProgressVisibilityChanged(consumable);
    }

    public static void onAccountConsumed(FeedbackUserDetailsFragment fragment, Consumable<?> consumable) {
        fragment.onRelationshipRefreshed(consumable);
    }

    public static void onUserResult(FeedbackUserDetailsFragment fragment, ResultOf<Account, Throwable> resultOfAccount) {
        fragment.onAccountResult(resultOfAccount);
    }

    public static void submitFeedback(FeedbackUserDetailsFragment fragment, View v) {
        fragment.submitFeedback(v);
    }

    public static void toggleSafety(FeedbackUserDetailsFragment fragment, View v) {
        fragment.toggleSafety(v);
    }

    public static void toggleFriendliness(FeedbackUserDetailsFragment fragment, View v) {
        fragment.toggleFriendliness(v);
    }

    public static void toggleCleanliness(FeedbackUserDetailsFragment fragment, View v) {
        fragment.toggleCleanliness(v);
    }

    public static void togglePunctuality(FeedbackUserDetailsFragment fragment, View v) {
        fragment.togglePunctuality(v);
    }

    public static void onFavoriteButtonClicked(FeedbackUserDetailsFragment fragment, View v) {
        fragment.onFavoriteButtonClicked(v);
    }

    public static void onBlockUserClicked(FeedbackUserDetailsFragment fragment, View v) {
        fragment.onBlockUserClicked(v);
    }

    public static void showConfirmTopFavoriteSheet(FeedbackUserDetailsFragment fragment, View v) {
        fragment.showConfirmTopFavoriteSheet(v);
    }

    public static void showExistingTopFavoriteSheet(FeedbackUserDetailsFragment fragment, View v) {
        fragment.showExistingTopFavoriteSheet(v);
    }

    public static void onPendingTopFavoriteConfirmed(FeedbackUserDetailsFragment fragment, View v) {
        fragment.showExistingTopFavoriteSheet(v);
    }

    public static void showPendingTopFavoriteSheet(FeedbackUserDetailsFragment fragment, View v) {
        fragment.showPendingTopFavoriteSheet(v);
    }

    public static void onUnfavoriteRequested(FeedbackUserDetailsFragment fragment, Object ignored) {
        fragment.onUnfavoriteRequested(ignored);
    }

    public static void onAddTopFavoriteRequested(FeedbackUserDetailsFragment fragment, Object ignored) {
        fragment.onAddTopFavoriteRequested(ignored);
    }

    /**
     * Callback for the delete-favorite confirmation sheet. It sends an unfavorite request for the
     * rated rider.
     */
    private void onUnfavoriteRequested(Object ignored) {
        toggleFavorite(false);
    }

    private void checkIsFavoriteUsingCache() {
        // Selection mirrors the cached relationship only. It is re-run after every favorite
        // toggle, whether the request succeeds or fails.
        if (CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)) {
            favoriteButton.setSelected(true);
        } else {
            favoriteButton.setSelected(false);
        }
    }

    private void onFavoriteButtonClicked(View v) {

        // An existing favorite is never removed directly: the user first confirms in a bottom
        // sheet, which then calls onUnfavoriteRequested. A non-favorite is added at once, and the
        // analytics event is sent only for that adding path.
        if (CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)) {
            ActionSheet.showConfirmDeleteFavoriteBottomSheet(
                    new CommunityAccountVM(accountToRate),
                    requireActivity(),
                    this::onUnfavoriteRequested,
                    requireActivity().getSupportFragmentManager()
            );
        } else {
            toggleFavorite(true);
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.feedbackFavorite);
        }

    }

    private void submitFeedback(View v) {
        // Validation comes first, so an invalid comment leaves the manager untouched and the user
        // stays on this screen with a toast.
        ValidationResult validationResult = validateFeedbackFromUI();

        if (validationResult != ValidationResult.Valid) {
            Dialogs.toast(validationResult.getMessage());
            return;
        }

        // The manager is written before navigation, so the next state can read the collected
        // ratings, comment and block choice.
        updateFeedbackFromUI();
        updateUI();
        feedbackViewModel.goToNext(FeedbackViewModel.ViewState.ParticipantRating);
    }

    private void toggleSafety(View v) {
        // Each quality button is a plain selected/unselected toggle. updateUI then shows or hides
        // the comment field and enables or disables submit.
        buttonSafety.setSelected(!buttonSafety.isSelected());
        updateUI();
    }

    private void toggleFriendliness(View v) {
        buttonFriendliness.setSelected(!buttonFriendliness.isSelected());
        updateUI();
    }

    private void toggleCleanliness(View v) {
        buttonCleanliness.setSelected(!buttonCleanliness.isSelected());
        updateUI();
    }

    private void togglePunctuality(View v) {
        buttonPunctuality.setSelected(!buttonPunctuality.isSelected());
        updateUI();
    }

    private void onMaxTopFavoritesExceeded(Consumable<MaxNumTopFavoritesExceededModalValues> consumable) {
        // A null value means there is nothing new to show, so no modal is opened.
        MaxNumTopFavoritesExceededModalValues resultElement = consumable.getValueAndConsume();
        if (resultElement != null) {
            displayMaxTopFavoritesExceededModal(
                    resultElement.getMaxNumTopFavorites(),
                    resultElement.getRelationshipAccountId()
            );
        }
    }

    private void onProgressVisibilityChanged(Consumable<Boolean> consumable) {
        Boolean isProgressDialogVisible = consumable.getValueAndConsume();
        // Both null and false hide the progress dialog; only an explicit true shows it.
        if (isProgressDialogVisible != null && isProgressDialogVisible) {
            startProgress();
        } else {
            stopProgress();
        }
    }

    private void onRelationshipRefreshed(Consumable<?> ignored) {
        // The payload is ignored. A repository refresh only means the cached relationship may have
        // changed, so the controls are redrawn from the cache.
        updateUI();
    }

    private void onAccountResult(ResultOf<Account, Throwable> resultOfAccount) {
        // On failure the activity-level error handler deals with it, and currentAccount keeps its
        // previous value. Results that are neither Failure nor Success are ignored.
        if (resultOfAccount instanceof ResultOf.Failure) {
            AccountErrorHandlerKt.handleErrorGettingAccount(
                    requireActivity(),
                    (Throwable) ((ResultOf.Failure) resultOfAccount).getError(),
                    true
            );
        } else if (resultOfAccount instanceof ResultOf.Success) {
            currentAccount = (Account) ((ResultOf.Success) resultOfAccount).getResult();
        }

    }

    private void onBlockUserClicked(View v) {
        // A top favorite cannot be blocked from here. The click is undone by unchecking the box,
        // and a modal explains why. In every other case the box keeps the state the click gave it,
        // and updateFeedbackFromUI reads that state later.
        if (CachedRelationshipHelperFunctionsKt.checkIsTopFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)) {
            blockUserCheckBox.setChecked(false);
            BottomSheetDialogUtilsKt.getTopFavoritePersonalBlockModal(this.requireContext())
                    .show(requireActivity().getSupportFragmentManager(), "CONFIRM_ADD_TOP_FAVORITE_BOTTOM_SHEET");
        }
    }

    private void onAddTopFavoriteRequested(Object ignored) {
        addTopFavoriteClicked(accountToRate);
    }

    /**
     * Sends a top favorite request for the given account.
     */
    private void addTopFavoriteClicked(@NonNull Account clicked) {
        // Null when onCreateView returned early. Any response from the view model reaches this
        // fragment only through the LiveData observers registered in onCreateView.
        if (communityPeopleViewModel != null) {
            communityPeopleViewModel.sendTopFavoriteRequest(clicked.getServerId(), false);
        }
    }

    private void showConfirmTopFavoriteSheet(View v) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.feedbackTopFavorite);

        // Stays false while currentAccount has not loaded yet, so the sheet is then shown as if
        // this is not the first top favorite.
        boolean isFirstTopFavorite = false;
        if (currentAccount != null) {
            isFirstTopFavorite = CachedRelationshipHelperFunctionsKt.checkIfFirstTopFavoriteUsingCache(currentAccount.getServerId());
        }
        // The confirm sheet calls onAddTopFavoriteRequested on confirmation, which sends the
        // request for the rated rider.
        BottomSheetDialogUtilsKt.getConfirmTopFavoriteBottomSheetDialog(requireContext(), accountToRate.getFirstName(),
                this::onAddTopFavoriteRequested, isFirstTopFavorite, requireActivity().getSupportFragmentManager(),
                ConfirmTopFavoriteSource.FEEDBACK)
                .show(requireActivity().getSupportFragmentManager(), "CONFIRM_ADD_TOP_FAVORITE_BOTTOM_SHEET");
    }

    private void showExistingTopFavoriteSheet(View v) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.feedbackTopFavoriteConfirmed);
        // Shown when the cache already marks the rider as a top favorite. It is reached from both
        // the top-favorite button and the favorite click area.
        BottomSheetDialogUtilsKt.getExistingTopFavoriteBottomSheetDialog(requireContext(), accountToRate.getFirstName())
                .show(requireActivity().getSupportFragmentManager(), "EXISTING_TOP_FAVORITE_BOTTOM_SHEET");
    }

    private void showPendingTopFavoriteSheet(View v) {
        ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.favoriteAction.buttonPress.feedbackTopFavoritePending);
        BottomSheetDialogUtilsKt.getPendingTopFavoriteBottomSheetDialog(requireContext())
                .show(requireActivity().getSupportFragmentManager(), "PENDING_TOP_FAVORITE_BOTTOM_SHEET");
    }

    private void toggleFavorite(boolean isFavorite) {

        favoriteButton.setSelected(true);

        // Progress is shown before subscribing, and both callbacks below hide it, so the dialog
        // closes whatever the outcome.
        startProgress();
        // The cache is re-read in both callbacks, so the favorite button ends up showing the
        // repository's state, not the value that was requested.
        relationshipRepository
                .getRelationshipsAllowingCacheAndToggleFavorite(accountToRate.getServerId(), isFavorite)

                .subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(@NonNull Object endPointResult) {
                        checkIsFavoriteUsingCache();
                        stopProgress();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        checkIsFavoriteUsingCache();
                        stopProgress();
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The action bar title comes from the manager for the ParticipantRating state. It is
        // reapplied on every resume because the bar is shared with other feedback screens.
        updateActionBar();
    }

    private void display() {
        profile.setUser(accountToRate);

        // Only positive and negative tones have a layout. Any other tone moves on to
        // ParticipantRating, although the rest of this method still runs.
        if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive) {
            displayPositive();
        } else if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.negative) {
            displayNegative();
        } else {
            feedbackViewModel.goToNext(FeedbackViewModel.ViewState.ParticipantRating);
        }

        // Submit starts disabled, and updateUI enables it only once at least one quality button is
        // selected.
        submitButton.setEnabled(false);

        updateUI();

        // Listeners are attached after the first updateUI, so no toggle can run before the buttons
        // have their text and state.
        submitButton.setOnClickListener(this::submitFeedback);
        buttonSafety.setOnClickListener(this::toggleSafety);
        buttonFriendliness.setOnClickListener(this::toggleFriendliness);
        buttonCleanliness.setOnClickListener(this::toggleCleanliness);
        buttonPunctuality.setOnClickListener(this::togglePunctuality);
        favoriteButton.setOnClickListener(this::onFavoriteButtonClicked);
    }

    private void displayPositive() {
        // The title format is filled with the rider's first name. The button labels use the
        // positive wording, and the screen is reported to analytics as the thank-them screen.
        title.setText(String.format(getContext().getString(R.string.tr_feedback_detail_title_positive),
                accountToRate.getFirstName()));
        buttonSafety.setText(getResources().getString(R.string.tr_feedback_safe));
        buttonFriendliness.setText(getResources().getString(R.string.tr_feedback_friendly));
        buttonCleanliness.setText(getResources().getString(R.string.tr_feedback_clean));
        buttonPunctuality.setText(getResources().getString(R.string.tr_feedback_punctual));
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.FeedbackThankThem);
    }

    private void displayNegative() {
        // Same layout as the positive case, but with the negative title and labels and the
        // suggest-improvement analytics screen.
        title.setText(String.format(getContext().getString(R.string.tr_feedback_detail_title_negative),
                accountToRate.getFirstName()));
        buttonSafety.setText(getResources().getString(R.string.tr_feedback_safety));
        buttonFriendliness.setText(getResources().getString(R.string.tr_feedback_friendliness));
        buttonCleanliness.setText(getResources().getString(R.string.tr_feedback_cleanliness));
        buttonPunctuality.setText(getResources().getString(R.string.tr_feedback_punctuality));
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.FeedbackSuggestImprovement);
    }

    private void displayMaxTopFavoritesExceededModal(
            int maxNumTopFavorites,
            @NonNull String relationshipAccountId
    ) {
        // Shown when the view model reports that the top-favorite limit is reached; the limit and
        // the account id come from that report.
        BottomSheetDialogUtilsKt.getMaxTopFavoritesExceededModal(
                requireContext(),
                maxNumTopFavorites,
                relationshipAccountId
        ).show(requireActivity().getSupportFragmentManager(), "MAX_TOP_FAVORITES_EXCEEDED_BOTTOM_SHEET");
    }

    private void updateActionBar() {
        new ViewModelProvider(requireActivity()).get(BalanceActionBarViewModel.class)
                .adjustActionBarForFeedback(
                        feedbackManager.getTitleForScreen(requireContext(), FeedbackViewModel.ViewState.ParticipantRating),
                        true,
                        true,
                        false,
                        null,
                        null,
                        null
                );
    }

    private void updateFeedbackFromUI() {
        // Maps each selected button to a rating option by tone. For example, with safety and
        // punctuality selected under a negative tone, the list is [notSafe, notPunctual]. Any tone
        // other than positive takes the negative options, and the order is always safety,
        // friendliness, cleanliness, punctuality.
        ArrayList<Feedback.RatingOption> ratingOptions = new ArrayList<>();
        if (buttonSafety.isSelected()) {
            if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive) {
                ratingOptions.add(Feedback.RatingOption.safe);
            } else {
                ratingOptions.add(Feedback.RatingOption.notSafe);
            }
        }
        if (buttonFriendliness.isSelected()) {
            if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive) {
                ratingOptions.add(Feedback.RatingOption.friendly);
            } else {
                ratingOptions.add(Feedback.RatingOption.notFriendly);
            }
        }
        if (buttonCleanliness.isSelected()) {
            if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive) {
                ratingOptions.add(Feedback.RatingOption.clean);
            } else {
                ratingOptions.add(Feedback.RatingOption.notClean);
            }
        }
        if (buttonPunctuality.isSelected()) {
            if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive) {
                ratingOptions.add(Feedback.RatingOption.punctual);
            } else {
                ratingOptions.add(Feedback.RatingOption.notPunctual);
            }
        }

        // The list, comment text and block state replace whatever the manager held before. The
        // comment is stored as typed; validation has already accepted its length.
        feedbackManager.setCurrentRatingOptions(ratingOptions);
        feedbackManager.setCurrentComment(comment.getText().toString());
        feedbackManager.setCurrentUserBlockState(blockUserCheckBox.isChecked());
    }

    private void updateUI(){
        profile.setUser(accountToRate);

        // The confirm-sheet listener is set only when the rider is neither a top favorite nor
        // pending. The two blocks below set their own listeners for those states.
        if (CachedRelationshipHelperFunctionsKt.checkIsTopFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)
                || CachedRelationshipHelperFunctionsKt.checkIsPendingTopFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)) {
            // do nothing
        } else {
            topFavoriteButton.setOnClickListener(this::showConfirmTopFavoriteSheet);
        }

        // For a top favorite, the favorite button is disabled and the top-favorite button is shown
        // as selected but not enabled. The visible click area catches taps over the favorite
        // control and opens the existing-top-favorite sheet.
        if (CachedRelationshipHelperFunctionsKt.checkIsTopFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)) {
            favoriteButton.setEnabled(false);
            topFavoriteButton.setText(R.string.top_favorited);
            topFavoriteButton.setSelected(true);
            topFavoriteButton.setAppearsEnabled(false);
            favoriteButtonClickArea.setVisibility(View.VISIBLE);
            favoriteButtonClickArea.setOnClickListener(this::showExistingTopFavoriteSheet);
            topFavoriteButton.setOnClickListener(this::showExistingTopFavoriteSheet);
        }

        // Runs after the top-favorite block. If the cache reports both states, the pending text
        // and the pending listener are the ones that remain.
        if (CachedRelationshipHelperFunctionsKt.checkIsPendingTopFavoriteUsingCache(accountToRate.getServerId(), relationshipRepository)) {
            topFavoriteButton.setText(R.string.top_favorite_pending);
            topFavoriteButton.setSelected(true);
            topFavoriteButton.setAppearsEnabled(false);
            topFavoriteButton.setOnClickListener(this::showPendingTopFavoriteSheet);
        }

        // display driver indicator
        if (accountToRate.getServerId().equals(match.getDriver().getServerId())) {
            driverIndicator.setVisibility(View.VISIBLE);
        } else {
            driverIndicator.setVisibility(View.GONE);
        }

        // Show the comment field and enable submit if any button is selected
        if (buttonSafety.isSelected() || buttonFriendliness.isSelected()
                || buttonCleanliness.isSelected() || buttonPunctuality.isSelected()) {
            submitButton.setEnabled(true);
            comment.setVisibility(View.VISIBLE);
        } else {
            submitButton.setEnabled(false);
            comment.setVisibility(View.GONE);
        }

        // The positive branch does not change the visibility of the top-favorite button or the
        // favorite detail, so they keep their layout state. The negative branch hides all three
        // favorite views.
        if (feedbackManager.getCurrentFeedbackTone() == FeedbackManager.FeedbackTone.positive) {
            // Always display favorite button for positive feedback
            blockUserCheckBox.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.VISIBLE);
        } else {
            // Always display blockUserCheckBox for negative feedback
            topFavoriteButton.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            favoriteDetail.setVisibility(View.GONE);
            blockUserCheckBox.setVisibility(View.VISIBLE);
        }
    }

    private ValidationResult validateFeedbackFromUI() {
        // The length is counted in UTF-16 chars from the current text. For example, "ok" (2)
        // fails, while "" (0) and "abc" (3) pass.
        boolean isCommentEmptyOrLongEnough = comment.getText().toString().length() >= MIN_FEEDBACK_LENGTH
                || comment.getText().toString().length() == 0;

        if (!isCommentEmptyOrLongEnough) {
            return ValidationResult.Invalid.withMessage(getContext().getString(R.string.tr_feedback_comment_too_short));
        }

        return ValidationResult.Valid;
    }

    /**
     * Starts the progress indicator.
     */
    @Override
    public void startProgress() {
        // Prevents stacking a second dialog when progress is requested again, for example by a
        // favorite toggle and the view model at the same time.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // Replaces the field with a new dialog from Dialogs.progressDialog; any earlier dialog
        // that is no longer showing is simply dropped.
        progressDialog = Dialogs.progressDialog(getContext());
    }

    /**
     * Stops the progress indicator if it is indeed running.
     */
    @Override
    public void stopProgress() {
        // Does nothing when no dialog exists or it is already closed. The field keeps the
        // dismissed dialog, which startProgress will replace.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
