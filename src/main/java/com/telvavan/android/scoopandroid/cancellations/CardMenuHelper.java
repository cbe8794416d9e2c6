/*
 * Connects a card menu view model and a cancel view model to an Activity's UI. On construction it
 * subscribes observers, bound to the given lifecycle owner, to each view model's LiveData streams.
 * Each update goes through CardMenuObserver or GlobalConsumableObserver into the public static
 * bridges below and then to a private handler. Most handlers take one-shot Consumable events and
 * act on the consumed value: showing fragments or bottom sheets, starting support intents,
 * reporting account errors or sending analytics. Both view models' loading flags drive one shared
 * progress dialog. The bottom-menu handlers cast the activity to AppCompatActivity, so it must be
 * one.
 */
package com.telvavan.android.scoopandroid.cancellations;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.MenuInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.activity.GlobalConsumableObserver;
import com.telvavan.android.scoopandroid.cancellations.fragment.CancellationFragment;
import com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.CancellationMenuBuilder;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CancelViewModel;
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CardMenuViewModel;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.bottommenudialogs.BottomMenuBuilder;
import com.telvavan.android.scooputils.FragmentNavigationListener;
import com.telvavan.android.scooputils.PopBackstackListener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.mvvmutils.Consumable;
import com.telvavan.android.scooputils.utility.TrackEvent;

import zendesk.support.guide.HelpCenterActivity;

public class CardMenuHelper {

    @NonNull
    private final Activity activity;
    @NonNull
    private final CardMenuViewModel cardMenuViewModel;
    @NonNull
    private final FragmentNavigationListener fragmentNavigationListener;
    @NonNull
    private final LifecycleOwner lifecycleOwner;
    @NonNull
    private final MenuInflater menuInflater;
    @NonNull
    private final PopBackstackListener popBackstackListener;
    /**
     * Shared by both loading streams; whichever of updateProgressState or showCancelProgress runs
     * last decides whether it shows.
     */
    @NonNull
    private final ProgressDialog progressDialog;
    @NonNull
    private final CancelViewModel cancelViewModel;

    public CardMenuHelper(@NonNull LifecycleOwner lifecycleOwner,
                          @NonNull Activity activity,
                          @NonNull CardMenuViewModel cardMenuViewModel,
                          @NonNull CancelViewModel cancelViewModel,
                          @NonNull FragmentNavigationListener fragmentNavigationListener,
                          @NonNull PopBackstackListener popBackstackListener,
                          @NonNull MenuInflater menuInflater) {
        this.lifecycleOwner = lifecycleOwner;
        this.cardMenuViewModel = cardMenuViewModel;
        this.activity = activity;
        // Built from the activity, then dismissed if it reports showing, so the helper starts with
        // the dialog hidden.
        this.progressDialog = Dialogs.greenBoxProgressDialog(activity);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.fragmentNavigationListener = fragmentNavigationListener;
        this.popBackstackListener = popBackstackListener;
        this.menuInflater = menuInflater;
        this.cancelViewModel = cancelViewModel;
        // Runs last so every field is set before any observer is registered. LiveData can deliver
        // a stream's current value as soon as the owner is active.
        init();
    }

    private void init() {
        observeCardMenuViewModel();
        observeCancelViewModel();
    }

    private void observeCardMenuViewModel() {
        this.cardMenuViewModel.getSendAnalyticsScreen().observe(this.lifecycleOwner, new GlobalConsumableObserver(10));
        this.cardMenuViewModel.getSendTrackEvent().observe(this.lifecycleOwner, new GlobalConsumableObserver(11));
        // The second argument selects the branch in CardMenuObserver.onChanged and must stay in
        // step with that switch. For example, 0 leads to onLaunchIntent and then launchIntentFor.
        this.cardMenuViewModel.getLaunchIntent().observe(this.lifecycleOwner, new CardMenuObserver(this, 0));
        this.cardMenuViewModel.getIsLoaderVisible().observe(this.lifecycleOwner, new CardMenuObserver(this, 1));
        this.cardMenuViewModel.getHandleErrorGettingAccount().observe(this.lifecycleOwner, new CardMenuObserver(this, 2));
        this.cardMenuViewModel.getShowBottomMenu().observe(this.lifecycleOwner, new CardMenuObserver(this, 3));
        this.cardMenuViewModel.getHideBottomMenuForTag().observe(this.lifecycleOwner, new CardMenuObserver(this, 4));
        this.cardMenuViewModel.getShowMenu().observe(this.lifecycleOwner, new CardMenuObserver(this, 5));
        this.cardMenuViewModel.getPopBackstackToTag().observe(this.lifecycleOwner, new CardMenuObserver(this, 6));
    }

    private void observeCancelViewModel() {
        this.cancelViewModel.getCancelFragmentInitArgs().observe(this.lifecycleOwner, new CardMenuObserver(this, 7));
        this.cancelViewModel.getIsLoading().observe(this.lifecycleOwner, new CardMenuObserver(this, 8));
        // Id 9 has no case of its own in CardMenuObserver; it reaches onCancelAccountError through
        // the default branch.
        this.cancelViewModel.getHandleErrorGettingAccount().observe(this.lifecycleOwner, new CardMenuObserver(this, 9));
        this.cancelViewModel.getLogScoopError().observe(this.lifecycleOwner, new GlobalConsumableObserver(12));
    }

    private void openCancelFragment(@Nullable Consumable<CancelViewModel.CancelFragmentInitArgs> initArgsConsumable) {
        // A null consumable or a null consumed value ends the handler with no action; the same
        // guard opens most handlers below.
        CancelViewModel.CancelFragmentInitArgs initArgs = initArgsConsumable == null ? null : initArgsConsumable.getValueAndConsume();
        if (initArgs == null) return;
        CancellationFragment cancellationFragment = CancellationFragment.getInstance(initArgs.getCancelViewState(), initArgs.isActionBarActivityScope(), initArgs.getMatch(), initArgs.getCancelButtonsListener(), initArgs.getCancellationRequest(), initArgs.getAccount());
        // The view state's toString becomes the fragment tag, so later lookups or back-stack pops
        // for this screen must use that string.
        this.fragmentNavigationListener.showFragment(cancellationFragment, initArgs.getCancelViewState().toString(), FragmentNavigationListener.AnimationType.RIGHT);
    }

    private void showCancelProgress(@Nullable Boolean isLoading) {
        if (isLoading == null) return;
        // Unlike updateProgressState, this calls show or dismiss without first checking isShowing.
        if (isLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    private void showCancelAccountError(@Nullable Consumable<Throwable> accountErrorConsumable) {
        if (accountErrorConsumable == null) return;
        Throwable accountError = accountErrorConsumable.getValueAndConsume();
        if (accountError == null) return;
        // Passes true, the same flag the card menu's account-error path uses, so both view models
        // report account errors identically.
        AccountErrorHandlerKt.handleErrorGettingAccount(activity, accountError, true);
    }

    private static void logCancelError(@Nullable Consumable<String> logOutErrorConsumable) {
        if (logOutErrorConsumable == null) return;
        String logOutError = logOutErrorConsumable.getValueAndConsume();
        if (logOutError == null) return;
        ScoopLog.logError(logOutError);
    }

    private void dismissBottomSheetMenu(@Nullable Consumable<String> tagConsumable) {
        String tag = tagConsumable == null ? null : tagConsumable.getValueAndConsume();
        if (tag == null) return;

        // The lookup uses the consumed tag, so it finds the bottom menu that was shown under that
        // tag.
        Fragment fragment = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);

        // instanceof is false when no fragment has the tag, so a missing or non-bottom-sheet
        // fragment is ignored.
        if (fragment instanceof BottomSheetDialogFragment) {
            ((BottomSheetDialogFragment) fragment).dismiss();
        }
    }

    private void showBottomMenuBuilder(@Nullable Consumable<BottomMenuBuilder> bottomMenuConsumable) {
        BottomMenuBuilder bottomMenuBuilder = bottomMenuConsumable == null ? null : bottomMenuConsumable.getValueAndConsume();
        if (bottomMenuBuilder == null) return;
        // Shows the sheet under the builder's own tag, which is the tag a later hide event must
        // carry for dismissBottomSheetMenu to find it.
        bottomMenuBuilder.build(menuInflater, activity).show(((AppCompatActivity) activity).getSupportFragmentManager(), bottomMenuBuilder.getTag());
    }

    private void showMenuBuilder(@Nullable Consumable<CancellationMenuBuilder> menuConsumable) {
        CancellationMenuBuilder menuBuilder = menuConsumable == null ? null : menuConsumable.getValueAndConsume();
        if (menuBuilder == null) return;
        // A visible back button slides the menu in from the right; otherwise it comes up from the
        // bottom.
        fragmentNavigationListener.showFragment(menuBuilder.build(menuInflater, activity), menuBuilder.getTag(), menuBuilder.isBackButtonVisible() ? FragmentNavigationListener.AnimationType.RIGHT : FragmentNavigationListener.AnimationType.BOTTOM);
    }

    private void popBackstackToTag(@Nullable String tag) {
        // The tag is a plain String, not a Consumable, so whatever the stream delivers, null
        // included, is passed on every time it is delivered.
        popBackstackListener.popBackstackToTag(tag);
    }

    private static void sendScreenAnalytics(@Nullable Consumable<AnalyticsScreen> analyticsScreenConsumable) {
        AnalyticsScreen analyticsScreen = analyticsScreenConsumable == null ? null : analyticsScreenConsumable.getValueAndConsume();
        if (analyticsScreen == null) return;
        ScoopAnalytics.getInstance().sendScreen(analyticsScreen);
    }

    private static void sendTrackEventAnalytics(@Nullable Consumable<TrackEvent> trackEventConsumable) {
        TrackEvent trackEvent = trackEventConsumable == null ? null : trackEventConsumable.getValueAndConsume();
        if (trackEvent == null) return;
        ScoopAnalytics.getInstance().sendTrackEvent(trackEvent);
    }

    private void launchIntentFor(@Nullable Consumable<CardMenuViewModel.IntentToLaunch> intentToLaunchConsumable) {
        CardMenuViewModel.IntentToLaunch intentToLaunch = intentToLaunchConsumable == null ? null : intentToLaunchConsumable.getValueAndConsume();
        if (intentToLaunch == null) return;
        // An IntentToLaunch value without a case here does nothing.
        switch (intentToLaunch) {
            case SUPPORT:
                // The support address comes from a string resource; the text-message branch takes
                // its number from SystemInfoManager.
                SCIntent.goToSupport(activity, activity.getString(R.string.settings_support_email_address));
                break;
            case TEXT_MESSAGE:
                SCIntent.goToTextMessage(activity, SystemInfoManager.Instance.getSupportTextNumber());
                break;
            case SUPPORT_ACTIVITY:
                new HelpCenterActivity();
                // Opens the help center with both the contact-us and conversations menu buttons
                // hidden.
                HelpCenterActivity.builder().withContactUsButtonVisible(false).withShowConversationsMenuButton(false).show(activity);
                break;
        }
    }

    private void updateProgressState(@Nullable Boolean isLoaderVisible) {
        if (isLoaderVisible == null) return;
        // Checks isShowing before each call, so a repeated true or false leaves the dialog as it
        // is.
        if (isLoaderVisible && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (!isLoaderVisible && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showAccountError(@Nullable Consumable<Throwable> accountErrorConsumable) {
        if (accountErrorConsumable == null) return;
        Throwable throwable = accountErrorConsumable.getValueAndConsume();
        if (throwable == null) return;
        AccountErrorHandlerKt.handleErrorGettingAccount(activity, throwable, true);
    }

    /**
     * The static bridges are the entry points used by the observer classes. onSendAnalyticsScreen
     * and onSendScreen both reach sendScreenAnalytics; logScoopError and onLogScoopError both
     * reach logCancelError.
     */
    public static void onSendTrackEvent(Consumable consumable) {
        sendTrackEventAnalytics(consumable);
    }

    public static void onSendAnalyticsScreen(Consumable consumable) {
        sendScreenAnalytics(consumable);
    }

    public static void onSendScreen(Consumable consumable) {
        sendScreenAnalytics(consumable);
    }

    public static void logScoopError(Consumable consumable) {
        logCancelError(consumable);
    }

    public static void onLogScoopError(Consumable consumable) {
        logCancelError(consumable);
    }

    /**
     * The instance bridges take the helper as an argument because the observer holds the helper
     * reference and calls these statically.
     */
    public static void onLaunchIntent(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.launchIntentFor(consumable);
    }

    public static void onLoaderVisibilityChanged(CardMenuHelper cardMenuHelper, Boolean bool) {
        cardMenuHelper.updateProgressState(bool);
    }

    public static void onCardMenuAccountError(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.showAccountError(consumable);
    }

    public static void onShowBottomMenu(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.showBottomMenuBuilder(consumable);
    }

    public static void onHideBottomMenuForTag(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.dismissBottomSheetMenu(consumable);
    }

    public static void onShowMenu(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.showMenuBuilder(consumable);
    }

    public static void onPopBackstackToTag(CardMenuHelper cardMenuHelper, String fragmentToTag) {
        cardMenuHelper.popBackstackToTag(fragmentToTag);
    }

    public static void onCancelFragmentInitArgs(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.openCancelFragment(consumable);
    }

    public static void onCancelLoadingChanged(CardMenuHelper cardMenuHelper, Boolean bool) {
        cardMenuHelper.showCancelProgress(bool);
    }

    public static void onCancelAccountError(CardMenuHelper cardMenuHelper, Consumable consumable) {
        cardMenuHelper.showCancelAccountError(consumable);
    }
}
