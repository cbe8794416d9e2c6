/*
 * Hosts a multi-step feedback flow. On creation it closes at once when the feedback manager has no
 * trip match. Otherwise it binds the layout, sets up a toolbar with a back action and an overflow
 * action sheet, and wires a FeedbackViewModel whose LiveData streams drive the screen. Navigation
 * states from the model become fragment transactions in one container, and tagged steps go on the
 * back stack so that back presses step through them. Consumable events are unwrapped into
 * analytics, toasts, dialogs and error logs. Final feedback states set one of the result codes and
 * finish, telling the caller how the flow ended.
 */
package com.telvavan.android.scoopandroid.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.mvp.view.FullScreenActivity;
import com.telvavan.android.scoopandroid.feedback.fragment.FeedbackCongratulationsFragment;
import com.telvavan.android.scoopandroid.feedback.fragment.FeedbackRouteFragment;
import com.telvavan.android.scoopandroid.feedback.fragment.FeedbackTripCompleteFragment;
import com.telvavan.android.scoopandroid.feedback.fragment.FeedbackUserDetailsFragment;
import com.telvavan.android.scoopandroid.feedback.fragment.FeedbackUserIntroFragment;
import com.telvavan.android.scoopandroid.feedback.manager.FeedbackManager;
import com.telvavan.android.scoopandroid.feedback.viewmodel.FeedbackViewModel;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.routeblocks.BlockHelper;
import com.telvavan.android.scoopandroid.routeblocks.viewmodel.BlockViewModel;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.SupportFragmentUtils;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.BalanceActionBarView;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.viewmodel.BalanceActionBarViewModel;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.dataclass.ScoopErrorLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;

import io.reactivex.observers.DisposableSingleObserver;

import zendesk.support.guide.ViewArticleActivity;

public class FeedbackActivity extends AppCompatActivity implements FragmentNavigationListener, PopBackstackListener {
    /**
     * Singleton collaborators captured when the activity object is constructed; the feedback
     * manager also holds the trip match that onCreate checks and the positivity flag read on
     * COMPLETE.
     */
    @NonNull
    private final SystemInfoManager systemInfoManager = ScoopProvider.Instance.systemInfoManager();
    @NonNull
    private final FeedbackManager feedbackManager = FeedbackManager.Instance;
    @NonNull
    private final AccountManager accountManager = AccountManager.Instance;

    /**
     * Passed to setResult before finishing so the launching screen can tell how the flow ended.
     * SHOW_RATER replaces COMPLETE_POSITIVE only when all feedback is positive and the account has
     * not yet seen the rater.
     */
    public static final int RESULT_CODE_FEEDBACK_ERROR = 1;
    public static final int RESULT_CODE_FEEDBACK_SHOW_RATER = 2;
    public static final int RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE = 3;
    public static final int RESULT_CODE_FEEDBACK_COMPLETE_NEGATIVE = 4;
    public static final int RESULT_CODE_FEEDBACK_DISMISSED = 5;
    public static final int RESULT_CODE_FEEDBACK_CANCELLED = 6;

    /**
     * Filled by ButterKnife.bind in onCreate; this container id is also the one showFragment adds
     * fragments to and replaces them in.
     */
    @BindView(R.id.feedback_container)
    RelativeLayout containerLayout;
    @BindView(R.id.toolbar_feedback)
    Toolbar toolbar;
    /**
     * Created the first time a progress dialog is requested and reused after that; null until
     * then.
     */
    @Nullable
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without a trip match the activity logs an error and finishes without setting a result,
        // so the caller sees the default cancelled result; the return keeps the layout and view
        // model setup below from running.
        if (feedbackManager.getTripMatch() == null) {
            ScoopLog.logError("User in feedback when tripMatch is null");
            finish();
            return;
        }

        setContentView(R.layout.activity_feedback);
        // Binding must come before setUpToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this);
        setUpToolbar();
        // Setting up the view model asks it for the first step right away, so the container from
        // setContentView must already exist.
        setUpFeedbackViewModel();
        setUpRouteBlockViewModel();
    }

    @Override
    public void showFragment(@NonNull Fragment fragment, @Nullable String tag, @Nullable AnimationType animationType) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first fragment is added to the empty container and each later one replaces the
        // current fragment, so only one step is on screen at a time.
        if (getSupportFragmentManager().findFragmentById(R.id.feedback_container) != null) {
            ft.replace(R.id.feedback_container, fragment);
        } else {
            ft.add(R.id.feedback_container, fragment);
        }
        // Only a non-empty tag puts the transaction on the back stack; the trip-complete and
        // congratulations steps pass null, so back cannot undo them through the stack.
        if (!TextUtils.isEmpty(tag)) {
            ft.addToBackStack(tag);
        }
        // BOTTOM slides in from the bottom and out to the bottom when popped; any other type,
        // including null and RIGHT, gets the horizontal slide.
        if (animationType != null && animationType == AnimationType.BOTTOM) {
            ft.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
        } else {
            SupportFragmentUtils.setSlideTransitions(ft, SupportFragmentUtils.SlideTransition.SLIDE_HORIZONTAL);
        }
        ft.commit();
    }

    @Override
    public void popBackstackToTag(@Nullable String tag) {
        // A null tag with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, while a named tag
        // pops down to and including the latest entry with that tag. It runs immediately, so a
        // transaction started next sees the emptied stack.
        getSupportFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * Maps a navigation state to its fragment and records the state on the model first, so
     * onBackPressed can read which step is showing. A null state is ignored.
     */
    private void navigateToViewStateFromModel(FeedbackViewModel model, @Nullable FeedbackViewModel.ViewState viewState) {
        if (viewState == null) {
            return;
        }
        switch (viewState) {
            case CompleteTrip:
                model.setCurrentViewState(FeedbackViewModel.ViewState.CompleteTrip);
                showFragment(FeedbackTripCompleteFragment.getInstance(feedbackManager, model),
                        null, AnimationType.RIGHT);
                break;
            case Route:
                model.setCurrentViewState(FeedbackViewModel.ViewState.Route);
                showFragment(FeedbackRouteFragment.getInstance(),
                        "FeedbackRouteFragment", AnimationType.RIGHT);
                break;
            case Participant:
                model.setCurrentViewState(FeedbackViewModel.ViewState.Participant);
                showFragment(FeedbackUserIntroFragment.getInstance(feedbackManager, model),
                        "FeedbackUserIntroFragment", AnimationType.RIGHT);
                break;
            case ParticipantRating:
                model.setCurrentViewState(FeedbackViewModel.ViewState.ParticipantRating);
                showFragment(FeedbackUserDetailsFragment.getInstance(feedbackManager, model),
                        "FeedbackUserDetailsFragment", AnimationType.RIGHT);
                break;
            case PostSubmit:
                model.setCurrentViewState(FeedbackViewModel.ViewState.PostSubmit);
                // Clearing the whole back stack before the congratulations step means back no
                // longer returns to the rating steps; with zero entries left, onBackPressed
                // finishes instead.
                popBackstackToTag(null);
                showFragment(FeedbackCongratulationsFragment.getInstance(feedbackManager, model),
                        null, AnimationType.RIGHT);
                break;
        }

    }


    /**
     * The value is taken with getValueAndConsume, and a null wrapper or a null value sends
     * nothing; the three static senders share this pattern.
     */
    public static void sendAnalyticsScreen(@Nullable Consumable<AnalyticsScreen> screen) {
        final AnalyticsScreen thisScreen = screen == null ? null : screen.getValueAndConsume();
        if (thisScreen == null) {
            return;
        }
        ScoopAnalytics.getInstance().sendScreen(thisScreen);
    }

    private static void sendTrackEvent(@Nullable Consumable<TrackEvent> trackEventConsumable) {
        final TrackEvent event = trackEventConsumable == null ? null : trackEventConsumable.getValueAndConsume();
        if (event == null) {
            return;
        }
        ScoopAnalytics.getInstance().sendTrackEvent(event);
    }

    private void showShiftWorkingBlockDialog(@Nullable Consumable<Boolean> isShowingDialog) {
        // A null wrapper counts as false, and a null or false value shows nothing; only an
        // explicit true opens the dialog.
        final Boolean isShowing = isShowingDialog == null ? Boolean.FALSE : isShowingDialog.getValueAndConsume();
        if (isShowing != null && isShowing) {
            Dialogs.shiftWorkingPersonalBlockDialog(this).show();
        }
    }

    private void showToast(@Nullable Consumable<FormattableString> formattableStringConsumable) {
        final FormattableString formattableString =
                formattableStringConsumable == null ? null : formattableStringConsumable.getValueAndConsume();
        if (formattableString == null) {
            return;
        }
        // The string is formatted against the activity's resources, which is why this handler
        // needs an instance and is not static.
        Dialogs.toast(formattableString.format(getResources()));
    }

    public static void sendErrorLog(@Nullable Consumable<ScoopErrorLog> errorConsumable) {
        final ScoopErrorLog error = errorConsumable == null ? null : errorConsumable.getValueAndConsume();
        if (error == null) {
            return;
        }
        error.sendLog();
    }

    // Entry points for FeedbackActivityObserver, ActivityClickListener, DispatchObserver and
    // GlobalConsumableObserver.
    public static void onSendTrackEvent(@Nullable Consumable<TrackEvent> trackEventConsumable) {
        sendTrackEvent(trackEventConsumable);
    }

    /**
     * Forwards to the private instance method of the same name; this overload differs only by
     * taking the activity as its first argument.
     */
    public static void showShiftWorkingBlockDialog(FeedbackActivity activity, @Nullable Consumable<Boolean> isShowingDialog) {
        activity.showShiftWorkingBlockDialog(isShowingDialog);
    }

    public static void showToastMessage(FeedbackActivity activity, @Nullable Consumable<FormattableString> formattableStringConsumable) {
        activity.showToast(formattableStringConsumable);
    }

    /**
     * The clicked view is not used; the click behaves like the system back button, including the
     * analytics and finish rules in onBackPressed.
     */
    public static void handleToolbarBackClick(FeedbackActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void navigateToViewState(
            FeedbackActivity activity,
            FeedbackViewModel model,
            @Nullable FeedbackViewModel.ViewState viewState) {
        activity.navigateToViewStateFromModel(model, viewState);
    }

    /**
     * Works on the given activity's dialog field. Null input is ignored, true creates the dialog
     * once and shows it, and false dismisses it only when it is currently showing.
     */
    public static void updateProgressDialog(FeedbackActivity activity, Boolean isProgressDialogVisible) {
        if (isProgressDialogVisible == null) {
            return;
        }
        if (isProgressDialogVisible) {
            if (activity.progressDialog == null) {
                activity.progressDialog = Dialogs.greenBoxProgressDialog(activity);
            }
            activity.progressDialog.show();
        } else if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Every state except LEARN finishes the activity. For COMPLETE: all feedback positive with the
     * rater not yet seen gives 2 (SHOW_RATER), all positive with the rater seen gives 3, and any
     * negative feedback gives 4.
     */
    public static void handleFeedbackCompleteState(FeedbackActivity activity, FeedbackViewModel.FeedbackState state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case ERROR:
                activity.setResult(RESULT_CODE_FEEDBACK_ERROR);
                activity.finish();
                break;
            case CANCEL:
                activity.setResult(RESULT_CODE_FEEDBACK_CANCELLED);
                activity.finish();
                break;
            case COMPLETE:
                if (activity.feedbackManager.isAllFeedbackPositive()) {
                    activity.setResult(activity.accountManager.hasSeenRater()
                            ? RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE
                            : RESULT_CODE_FEEDBACK_SHOW_RATER);
                } else {
                    activity.setResult(RESULT_CODE_FEEDBACK_COMPLETE_NEGATIVE);
                }
                activity.finish();
                break;
            case SCHEDULE:
                // Hands off to the schedule screen for the next available card, then finishes
                // without setting a result code.
                FullScreenActivity.showScheduleForNextAvailableCard(activity);
                activity.finish();
                break;
            case LEARN:
                // LEARN opens the configured URL without finishing, so the feedback flow is still
                // there when the user comes back.
                SCIntent.goToUrl(activity, activity.systemInfoManager.getFrontSeatFavoriteUrl());
        }
    }

    private void showFeedbackActionSheet(Dialogs.FeedbackSheetListener listener, View view) {
        // The view argument is not passed on; the sheet is shown through the activity's fragment
        // manager.
        ActionSheet.showFeedbackBottomSheet(this, listener, getSupportFragmentManager());
    }

    private void observeFeedbackCompleteState(@NonNull FeedbackViewModel viewModel) {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // started and stop once it is destroyed.
        viewModel.getFeedbackState().observe(this,
                state -> {
                    if (state == null) {
                        return;
                    }
                    switch (state) {
                        case ERROR:
                            setResult(RESULT_CODE_FEEDBACK_ERROR);
                            finish();
                            break;
                        case CANCEL:
                            setResult(RESULT_CODE_FEEDBACK_CANCELLED);
                            finish();
                            break;
                        case COMPLETE:
                            if (feedbackManager.isAllFeedbackPositive()) {
                                // For positive feedback the rater code comes first, until the
                                // account records that the rater has been seen.
                                if (!accountManager.hasSeenRater()) {
                                    setResult(RESULT_CODE_FEEDBACK_SHOW_RATER);
                                    finish();
                                    return;
                                }
                                setResult(RESULT_CODE_FEEDBACK_COMPLETE_POSITIVE);
                                finish();
                            } else {
                                setResult(RESULT_CODE_FEEDBACK_COMPLETE_NEGATIVE);
                                finish();
                                return;
                            }
                            break;
                        case SCHEDULE:
                            FullScreenActivity.showScheduleForNextAvailableCard(this);
                            finish();
                            break;
                        case LEARN:
                            SCIntent.goToUrl(this,systemInfoManager.getFrontSeatFavoriteUrl());
                    }
                });
    }

    private void observeShowProgressDialog(@NonNull FeedbackViewModel viewModel) {
        // Shares the progressDialog field with the static updateProgressDialog, so both paths
        // reuse one dialog instance.
        viewModel.getIsProgressDialogVisible().observe(this, isProgressDialogVisible -> {
            if (isProgressDialogVisible == null) {
                return;
            }
            if (isProgressDialogVisible) {
                if (progressDialog == null) {
                    progressDialog = Dialogs.greenBoxProgressDialog(this);
                }
                progressDialog.show();
            } else {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The provider is scoped to the activity, so onBackPressed gets this same view model instance.
     */
    private void setUpFeedbackViewModel() {
        FeedbackViewModel viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        viewModel.refreshRelationshipRepository();
        // The first step is requested before the observers are attached; LiveData hands the latest
        // value to an observer when it becomes active, so a navigation state set here still
        // reaches navigateToViewStateFromModel.
        viewModel.goToNext(null);
        observeFeedbackCompleteState(viewModel);
        observeShowProgressDialog(viewModel);
        viewModel.getNavigateToViewState().observe(this, navigateToViewState ->
                navigateToViewStateFromModel(viewModel, navigateToViewState));
        // Static method references serve events that need no activity state; the dialog and toast
        // handlers are bound to this instance because they need it as context.
        viewModel.getSendAnalyticsScreen().observe(this, FeedbackActivity::sendAnalyticsScreen);
        viewModel.getSendTrackEvent().observe(this, FeedbackActivity::sendTrackEvent);
        viewModel.getShowShiftWorkingBlockDialog().observe(this, this::showShiftWorkingBlockDialog);
        viewModel.getShowToast().observe(this, this::showToast);
        viewModel.getScoopErrorLog().observe(this, FeedbackActivity::sendErrorLog);
    }


    private void setUpRouteBlockViewModel() {
        BlockViewModel routeBlockViewModel = new ViewModelProvider(this).get(BlockViewModel.class);
        // The helper is not stored; the activity is passed in four of its argument positions next
        // to the block view model.
        new BlockHelper(this, this, routeBlockViewModel,
                this, this, true);
    }

    @NonNull
    private BalanceActionBarViewModel setUpToolbar() {
        // Installs the bound toolbar as the action bar, then attaches a balance action bar view
        // without a logo and configures it for feedback.
        setSupportActionBar(toolbar);
        BalanceActionBarView balanceActionBarView = new BalanceActionBarView(this);
        balanceActionBarView.setArgumentsAndAttachToActivity(this, BalanceActionBarView.LogoMode.DontUseLogo);
        BalanceActionBarViewModel balanceActionBarViewModel = new ViewModelProvider(this).get(BalanceActionBarViewModel.class);
        Dialogs.FeedbackSheetListener sheetListener = new Dialogs.FeedbackSheetListener() {
            @Override
            public void skipFeedbackPressed() {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.declineFeedbackSelect);
                // Skipping waits for the dismiss call to finish: success returns DISMISSED,
                // failure returns ERROR, and the activity finishes either way. No scheduler is set
                // here, so the callbacks run on whichever thread dismissFeedback emits on.
                feedbackManager.dismissFeedback().subscribe(new DisposableSingleObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        setResult(RESULT_CODE_FEEDBACK_DISMISSED);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        setResult(RESULT_CODE_FEEDBACK_ERROR);
                        finish();
                    }
                });
            }

            @Override
            public void cancelPressed() {
                // Cancel only records analytics and leaves the flow where it was.
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.declineFeedbackCancel);
            }

            @Override
            public void contactSupportPressed() {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.feedbackContactSupport);
                ActionSheet.showSupportActionSheetFeedback(FeedbackActivity.this, systemInfoManager, FeedbackActivity.this.getSupportFragmentManager());
            }

            @Override
            public void faqPressed() {
                ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.feedbackFaq);
                // Opens the help article with the configured id, with its contact button hidden.
                ViewArticleActivity.builder(SystemInfoManager.getZendeskHowToLeaveFeedbackArticleId())
                        .withContactUsButtonVisible(false)
                        .show(FeedbackActivity.this);
            }
        };

        // The back handler routes through onBackPressed, and the overflow handler opens the
        // feedback action sheet with the listener above.
        balanceActionBarViewModel.adjustActionBarForFeedback("",
                true, true, false,
                (view) -> onBackPressed(),
                (view) -> showFeedbackActionSheet(sheetListener, view),
                null);
        return balanceActionBarViewModel;
    }

    @Override
    public void onBackPressed() {

        // Fetched from the activity scope, so this is the instance set up in onCreate that holds
        // the current step.
        FeedbackViewModel viewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        if (viewModel.getCurrentViewState() == FeedbackViewModel.ViewState.CompleteTrip) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.cancelCompleteTrip);
        }
        // With one or zero back-stack entries there is no earlier step, so back records a decline
        // and finishes without a result code. On the first tagged step the count is 1 and the
        // activity closes; on the second it is 2 and back pops to the first.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            ScoopAnalytics.getInstance().sendTrackEvent(TrackEvent.feedbackAction.buttonPress.declineFeedbackConfirm);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
