/*
 * Holds the observable state of an action bar: a title with an optional subtitle, a left icon, up
 * to two right icons and a right-side text button, each with its own click listener, plus flags
 * for elevation and balance visibility. A screen calls one of the adjust or set methods to switch
 * the bar into a layout. Each such method writes several LiveData fields in turn, and observers
 * read them through the read-only getters. Two values arrive asynchronously, each after an account
 * fetch: the balance text, and the title for a matched trip. Every write uses setValue, which
 * LiveData requires on the main thread.
 */
package com.telvavan.android.scoopandroid.widget.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.di.AccountShortcuts;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.timelinemodel.OneWayTrip;
import com.telvavan.android.scoopandroid.repositories.AccountRepository;
import com.telvavan.android.scoopandroid.utility.BalanceUtil;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.AddressLabelUtil;
import com.telvavan.android.scooputils.DateUtils;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.dataclass.FormattableString;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Address;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Waypoint;
import com.telvavan.scoopapi.api.response.BalanceResponse;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspect;
import com.telvavan.scoopapi.api.secondseating.SecondSeatingProspectiveTrip;

import io.reactivex.SingleSource;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.List;

/**
 * Manages the state of the balance actionbar.
 */
public class BalanceActionBarViewModel extends ViewModel {

    /**
     * Represents actionbar text and how it should display.
     * The title is mandatory while the subtitle is optional.
     */
    public class ActionBarText {

        @NonNull
        private FormattableString title;

        /**
         * Null means no subtitle line; every layout method that takes no subtitle passes null
         * here.
         */
        @Nullable
        private FormattableString subtitle;

        /**
         * Because this is a non-static inner class, each instance keeps a reference to the
         * enclosing view model and can only be created through an instance of it.
         */
        public ActionBarText(@NonNull FormattableString title, @Nullable FormattableString subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        @Nullable
        public FormattableString getSubtitle() {
            return subtitle;
        }

        @NonNull
        public FormattableString getTitle() {
            return title;
        }
    }

    /**
     * Static fields are initialised once, when the class is first loaded, so the injector's app
     * container must already be set up by then or class initialisation fails.
     */
    @NonNull
    private static AccountsApi accountsApi =
              AccountShortcuts.accountsApi(Injector.appContainer);

    @NonNull
    private static AccountManager accountManager = AccountManager.Instance;

    /**
     * Shared by refreshBalance and setMatchedExperience to fetch the account, and by
     * refreshBalance's success path to read the cached account's server id.
     */
    @NonNull
    private static AccountRepository accountRepository =
            Injector.appContainer.getGlobal().getRepository().getAccountRepository();

    /**
     * Each field holds the current value of one bar element, and a view observes it. A null icon
     * id is what the methods write to hide that icon, as in showNoLeftIcon.
     */
    @NonNull
    private MutableLiveData<ActionBarText> actionBarText = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Integer> actionBarLeftIconId = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Integer> actionBarRightMostIconId = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Integer> actionBarSecondIconFromRightId = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<View.OnClickListener> actionBarRightMostIconClickListener = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<View.OnClickListener> actionBarSecondIconFromRightClickListener = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<View.OnClickListener> actionBarLeftIconClickListener = new MutableLiveData<>();

    /**
     * Besides setShowBalance, only the timeline layout and the scheduling layout set this to true.
     * Every other layout method that touches it sets false.
     */
    @NonNull
    private MutableLiveData<Boolean> isShowingBalanceInActionBar = new MutableLiveData<>();

    @NonNull
    private MutableLiveData<Boolean> isActionBarElevated = new MutableLiveData<>();

    /**
     * Written only by refreshBalance on success, so it has no value until the first successful
     * fetch.
     */
    @NonNull
    private final MutableLiveData<String> balanceText =
            new MutableLiveData<>();

    /**
     * Written by setRightText and isCancelEnabled. The matching click listener lives separately in
     * rightTextClickListener.
     */
    @NonNull
    private final MutableLiveData<FormattableString> rightSideText = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<View.OnClickListener> rightTextClickListener =
            new MutableLiveData<>();



    /**
     * The icon listeners are replaced only when non-null, so a null argument keeps whatever
     * listener an earlier layout stored. The second-from-right icon and its listener are not
     * touched here.
     */
    public void adjustActionBarForFeedback(
            @NonNull String title,
            boolean backAllowed,
            boolean showRightIcon,
            boolean showRightText,
            @Nullable View.OnClickListener leftIconListener,
            @Nullable View.OnClickListener rightMostIconListener,
            @Nullable View.OnClickListener rightTextListener
    )
    {
        setTitleNoSubtitle(title);

        if (rightMostIconListener != null) {
            this.actionBarRightMostIconClickListener.setValue(rightMostIconListener);
        }
        if (leftIconListener != null) {
            this.actionBarLeftIconClickListener.setValue(leftIconListener);
        }
        // When showRightIcon is true the right-most icon is set to a fixed drawable; otherwise it
        // is hidden with null.
        if (!showRightIcon)
            this.actionBarRightMostIconId.setValue(null);
        else
            this.actionBarRightMostIconId.setValue(R.drawable.ic_more_dark_off_24);
        this.isShowingBalanceInActionBar.setValue(false);

        if (backAllowed)
            setBackButtonEnabled();
        else
            this.actionBarLeftIconId.setValue(null);

        // Either a false showRightText or a null listener clears both text and listener. When
        // shown, the text is always the cancel string resource, whatever the title.
        if (!showRightText || rightTextListener == null)
            setNoRightText();
        else {
            setRightText(
                    new FormattableString(R.string.complete_trip_cancel),
                    rightTextListener
            );
        }

        this.isActionBarElevated.setValue(true);
    }

    /**
     * titleStringRes is unboxed with intValue, so a null title throws NullPointerException, while
     * a null subtitle just gives no subtitle. Every right-side slot, including the second icon, is
     * overwritten, but the left click listener keeps its previous value.
     */
    public void adjustActionBarForFullScreenDetailView(
            @StringRes Integer titleStringRes,
            @StringRes @Nullable Integer subtitleStringRes,
            @DrawableRes @Nullable Integer rightMostDrawableRes,
            @Nullable View.OnClickListener rightMostIconListener
    )
    {
        this.actionBarText.setValue(
                new ActionBarText(
                        new FormattableString(titleStringRes.intValue()),
                        subtitleStringRes == null ? null : new FormattableString(subtitleStringRes.intValue())
                )
        );

        this.actionBarRightMostIconId.setValue(rightMostDrawableRes);
        this.actionBarRightMostIconClickListener.setValue(rightMostIconListener);
        this.actionBarSecondIconFromRightId.setValue(null);
        this.actionBarSecondIconFromRightClickListener.setValue(null);
        this.isShowingBalanceInActionBar.setValue(false);
        setBackButtonEnabled();
        this.isActionBarElevated.setValue(true);
        setNoRightText();
    }



    /**
     * Home layout: a fixed title, no balance, no icon in any slot and no right text. The left
     * icon's click listener is left as it was, although the icon itself is hidden.
     */
    public void adjustActionBarForHome() {
        this.actionBarText.setValue(
                new ActionBarText(new FormattableString(R.string.overview_title_home), null)
        );
        this.isShowingBalanceInActionBar.setValue(false);

        this.actionBarRightMostIconId.setValue(null);
        this.actionBarRightMostIconClickListener.setValue(null);
        this.actionBarSecondIconFromRightId.setValue(null);
        this.actionBarSecondIconFromRightClickListener.setValue(null);

        showNoLeftIcon();
        this.isActionBarElevated.setValue(true);
        setNoRightText();
    }



    /**
     * Resets every right-side slot and the balance flag and shows the back arrow, but leaves the
     * left click listener unchanged. A caller that needs a specific back action sets it
     * afterwards, as adjustActionBarForShortlistTripDetails does.
     */
    public void adjustActionBarForOnlyTitleAndBackButton(FormattableString title) {
        this.actionBarText.setValue(
                new ActionBarText(title, null)
        );

        this.actionBarRightMostIconId.setValue(null);
        this.isShowingBalanceInActionBar.setValue(false);
        this.actionBarRightMostIconClickListener.setValue(null);
        this.actionBarSecondIconFromRightId.setValue(null);
        this.actionBarSecondIconFromRightClickListener.setValue(null);
        this.isActionBarElevated.setValue(true);
        setNoRightText();
        setBackButtonEnabled();
    }



    /**
     * Unlike most layout methods, this one turns the balance on. It leaves both right icons, their
     * listeners and elevation as a previous layout set them. The left listener is always
     * overwritten, with null when none is given.
     */
    public void adjustActionBarForScheduling(
            @Nullable String title,
            @Nullable View.OnClickListener leftIconListener,
            boolean downAllowed
    )
    {
        setTitleNoSubtitle(title);
        setRightText(null, null);
        setLeftIconClickListener(leftIconListener);
        setShowBalance(true);

        if (downAllowed) {
            setDownIconEnabled();
        } else {
            setBackButtonEnabled();
        }
    }



    /**
     * Follows the same steps as adjustActionBarForFeedback, but the caller supplies the title and
     * the right-hand text. Neither right icon is touched.
     */
    public void adjustActionBarForSettingsAddress(
            FormattableString title,
            boolean backAllowed,
            boolean showRight,
            FormattableString rightFormattableFill,
            @Nullable View.OnClickListener leftIconListener,
            @Nullable View.OnClickListener rightTextListener
    )
    {
        this.actionBarText.setValue(
            new ActionBarText(title, null)
        );

        if (leftIconListener != null) {
            this.actionBarLeftIconClickListener.setValue(leftIconListener);
        }
        this.isShowingBalanceInActionBar.setValue(false);

        if (backAllowed)
            setBackButtonEnabled();
        else
            this.actionBarLeftIconId.setValue(null);

        // rightFormattableFill is used only when showRight is true and a listener is given;
        // otherwise text and listener are cleared together.
        if (!showRight || rightTextListener == null) {
            setNoRightText();
        } else {
            setRightText(
                    rightFormattableFill,
                    rightTextListener
            );
        }

        this.isActionBarElevated.setValue(true);
    }



    /**
     * Every argument is written straight through, including nulls, so a null drawable id hides
     * that icon and a null listener clears its handler. Among the layout methods, this is the only
     * one that sets elevation to false.
     */
    public void adjustActionBarForShortlistProspects(
            FormattableString titleFormattableFill,
            FormattableString subtitleFormattableFill,
            boolean downAllowed,
            View.OnClickListener leftIconListener,
            Integer rightMostDrawableRes,
            View.OnClickListener rightMostIconListener,
            Integer secondDrawableRes,
            View.OnClickListener secondIconListener
    )
    {
        this.actionBarText.setValue(new ActionBarText(titleFormattableFill, subtitleFormattableFill));
        this.isShowingBalanceInActionBar.setValue(false);
        this.actionBarLeftIconClickListener.setValue(leftIconListener);
        this.actionBarRightMostIconId.setValue(rightMostDrawableRes);
        this.actionBarRightMostIconClickListener.setValue(rightMostIconListener);

        this.actionBarSecondIconFromRightId.setValue(secondDrawableRes);
        this.actionBarSecondIconFromRightClickListener.setValue(secondIconListener);

        if (downAllowed)
            setDownIconEnabled();
        else
            setBackButtonEnabled();

        this.isActionBarElevated.setValue(false);
        setNoRightText();
    }


    /**
     * Updates the actionbar for viewing prospective trip details. The title shows the
     * prospects' first names and the back arrow is tracked before passing the back press
     * on to the activity.
     *
     * @param prospectiveTrip Prospective trip to display.
     * @param originatingTrip Originating trip for this prospective trip.
     * @param context Activity context.
     * @param activity Activity to back to.
     */
    public void adjustActionBarForShortlistTripDetails(
            @Nullable SecondSeatingProspectiveTrip prospectiveTrip,
            @Nullable OneWayTrip originatingTrip,
            @NonNull Context context,
            @NonNull Activity activity)
    {
        // On null, only an error is logged and the bar keeps whatever state it had before.
        if (prospectiveTrip == null) {
            ScoopLog.logError("Attempted to update ActionBar for viewing prospective trip details, " +
                    "but prospectiveTrip was null");
        } else {
            String title = null;
            List<SecondSeatingProspect> prospects =
                    prospectiveTrip.getProspects();
            // Exactly two prospects fill the two-name format string with both first names. Any
            // other non-zero count uses only the first prospect's name: prospects A, B, C give
            // title "A". With no prospects the title stays null and is passed on as is.
            if (prospects.size() == 2) {
                title = String.format(context.getString(R.string.ss_driver_details_x_and_x),
                        prospects.get(0).getProspectAccount().getFirstName(),
                        prospects.get(1).getProspectAccount().getFirstName());
            } else if (!prospects.isEmpty()) {
                title = prospects.get(0).getProspectAccount().getFirstName();
            }

            // This resets the right side and shows the back arrow but keeps the old left listener,
            // so the listener set on the next line is the one that stays.
            adjustActionBarForOnlyTitleAndBackButton(new FormattableString(title));

            // The lambda captures originatingTrip and activity, so a tap on the left icon sends
            // the tracking event and then runs the activity's back handling.
            setLeftIconClickListener(
                    v -> handleShortlistBackArrow(originatingTrip, activity, v)
            );
        }
    }

    /**
     * Static, so it needs no view model instance; the view argument is never read. It builds a
     * tracking event from the originating trip's second-seating properties and the bottom sheet's
     * current source, sends it, and then calls activity.onBackPressed so normal back navigation
     * still happens.
     */
    public static void handleShortlistBackArrow(
            OneWayTrip originatingTrip,
            Activity activity,
            View view
    ) {
        ScoopAnalytics.SecondSeatingProperties secondSeatingProperties =
                ScoopAnalytics.getSecondSeatingProperties(originatingTrip);

        ScoopAnalytics.getInstance().sendTrackEvent(
            TrackEvent.shortlistAction.buttonPress.driverBackArrow(
                    BottomSheetEventTrackingHandler.getInstance().getSource(),
                    secondSeatingProperties.triggeringTripRequestId,
                    secondSeatingProperties.requestStatus
            )
        );

        // Then pass along the event for the activity to handle.
        activity.onBackPressed();
    }

    /**
     * The same steps as adjustActionBarForHome, except for a different title resource and the
     * balance being shown.
     */
    public void adjustActionBarForTimeline() {
        this.actionBarText.setValue(
            new ActionBarText(new FormattableString(R.string.overview_title_commute), null)
        );
        this.isShowingBalanceInActionBar.setValue(true);

        this.actionBarRightMostIconId.setValue(null);
        this.actionBarRightMostIconClickListener.setValue(null);
        this.actionBarSecondIconFromRightId.setValue(null);
        this.actionBarSecondIconFromRightClickListener.setValue(null);

        showNoLeftIcon();
        this.isActionBarElevated.setValue(true);
        setNoRightText();
    }



    /**
     * Each getter returns the backing MutableLiveData typed as LiveData, so observers cannot write
     * to it. Every call returns the same instance.
     */
    @NonNull
    public LiveData<View.OnClickListener> getActionBarLeftIconClickListener() {
        return actionBarLeftIconClickListener;
    }



    @NonNull
    public LiveData<Integer> getActionBarLeftIconId() {
        return actionBarLeftIconId;
    }



    @NonNull
    public LiveData<View.OnClickListener> getActionBarRightMostIconClickListener() {
        return actionBarRightMostIconClickListener;
    }



    @NonNull
    public LiveData<Integer> getActionBarRightMostIconId() {
        return actionBarRightMostIconId;
    }



    @NonNull
    public LiveData<View.OnClickListener> getActionBarSecondIconFromRightClickListener() {
        return actionBarSecondIconFromRightClickListener;
    }



    @NonNull
    public LiveData<Integer> getActionBarSecondIconFromRightId() {
        return actionBarSecondIconFromRightId;
    }



    /**
     * Emits a new ActionBarText on each title change. Instances expose no setters and are never
     * changed after construction.
     */
    @NonNull
    public LiveData<ActionBarText> getActionBarText() {
        return actionBarText;
    }



    @NonNull
    public LiveData<String> getBalanceText() {
        return balanceText;
    }



    @NonNull
    public LiveData<Boolean> getIsActionBarElevated() {
        return this.isActionBarElevated;
    }



    @NonNull
    public LiveData<Boolean> getIsShowingBalanceInActionBar() {
        return this.isShowingBalanceInActionBar;
    }



    @NonNull
    public LiveData<FormattableString> getRightSideText() {
        return rightSideText;
    }



    @NonNull
    public LiveData<View.OnClickListener> getRightTextClickListener() {
        return rightTextClickListener;
    }



    /**
     * Sets state rather than queries it. True shows the cancel string on the right and false
     * clears it. The right-text click listener is left unchanged either way.
     */
    public void isCancelEnabled(boolean isEnabled) {
        if (isEnabled) {
            this.rightSideText.setValue(
                    new FormattableString(R.string.cancel)
            );
        } else {
            this.rightSideText.setValue(null);
        }
    }



    /**
     * Fetches the account, then flat-maps to fetchBalance, which ignores the account and calls the
     * balance endpoint with the current bearer token. On success the balance is reported to
     * analytics and turned into display text. On error nothing is written, so balanceText keeps
     * its last value.
     */
    public void refreshBalance() {
        accountRepository.getAccountSingle(true)
                    .flatMap(BalanceActionBarViewModel::fetchBalance)
                    .subscribe(new DisposableSingleObserver<BalanceResponse>() {
                        @Override
                        public void onSuccess(@NonNull BalanceResponse response) {
                            // Reads the server id from the repository's cached account, because
                            // fetchBalance passes only the BalanceResponse downstream and the
                            // fetched Account is no longer available here.
                            ScoopAnalytics.getInstance().sendBalance(
                                    accountRepository.getCachedAccount().getServerId(),
                                    response.getAmountUSD()
                            );
                            balanceText.setValue(
                                    BalanceUtil.balanceDisplayText(response)
                            );
                        }



                        @Override
                        public void onError(@NonNull Throwable e) {
                        }
                    });
    }



    /**
     * Sets the right-most icon and its listener together. The second-from-right icon is left as it
     * was.
     */
    public void setActionBarRightIcon(@DrawableRes @NonNull int drawableId,
                                      @NonNull View.OnClickListener onClickListener) {
        actionBarRightMostIconId.setValue(drawableId);
        actionBarRightMostIconClickListener.setValue(onClickListener);
    }



    /**
     * Changes only the left icon's drawable; the left click listener is whatever was last set.
     */
    public void setBackButtonEnabled() {
        this.actionBarLeftIconId.setValue(R.drawable.ic_back_android_24);
    }



    /**
     * Alternative left icon, used by layouts whose downAllowed flag is true and by
     * setErickaModalExperience. Like the back arrow, it changes only the drawable.
     */
    public void setDownIconEnabled() {
        this.actionBarLeftIconId.setValue(R.drawable.ic_chevron_up);
    }



    /**
     * Modal layout: a fixed title, the down icon, no balance and no right text. Both right icons,
     * the left listener and elevation are left as a previous layout set them.
     */
    public void setErickaModalExperience() {
        this.actionBarText.setValue(
            new ActionBarText(
                new FormattableString(R.string.post_signup_ericka_action_bar_title),
                null
            )
        );
        this.isShowingBalanceInActionBar.setValue(false);
        setDownIconEnabled();
        setNoRightText();
    }



    public void setIsActionBarElevated(boolean isElevated) {
        this.isActionBarElevated.setValue(isElevated);
    }



    public void setLeftIconClickListener(View.OnClickListener listener) {
        this.actionBarLeftIconClickListener.setValue(listener);
    }



    /**
     * Clears the text and its listener together, so no listener from an earlier layout stays
     * stored once the text is hidden.
     */
    private void setNoRightText() {
        setRightText(null, null);
    }



    /**
     * Applies the right text, balance and left icon at once. The title is set only after the
     * account arrives, since updateActionbarText needs the account to find this user's side of the
     * match. Until then, or if the fetch fails, the previous title stays. Right icons and
     * elevation are not touched.
     */
    public void setMatchedExperience(
            @NonNull Match match,
            boolean downAllowed
    )
    {
        setNoRightText();

        this.isShowingBalanceInActionBar.setValue(false);

        if (downAllowed)
            setDownIconEnabled();
        else
            setBackButtonEnabled();

        accountRepository.getAccountSingle(true)
                .subscribe(new DisposableSingleObserver<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        updateActionbarText(match, account);
                    }



                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }



    /**
     * Chooses the morning or evening day-format string by whether the trip's anchor time falls in
     * the morning in the trip's own time zone, then fills it with the full weekday name. For
     * example, a morning anchor time on a Tuesday gives the morning format with the Tuesday name
     * as its argument.
     */
    public void setPendingClassicExperience(
            @NonNull OneWayTrip originatingTrip,
            boolean downAllowed
    )
    {
        int stringRes = R.string.bottom_sheet_pending_classic_evening_day_format;
        if (DateUtils.isMorning(originatingTrip.getAnchorTime(), originatingTrip.getTimeZone())) {
            stringRes = R.string.bottom_sheet_pending_classic_morning_day_format;
        }
        FormattableString.FormatArgument dayOfWeek = new FormattableString.FormatArgument(DateUtils.displayDayOfWeekFull(
                originatingTrip.getAnchorTime(), originatingTrip.getTimeZone()
        ));

        FormattableString actionBarTitle =
                new FormattableString(stringRes, dayOfWeek);

        this.actionBarText.setValue(
            new ActionBarText(actionBarTitle, null)
        );

        this.isShowingBalanceInActionBar.setValue(false);

        if (downAllowed)
            setDownIconEnabled();
        else
            setBackButtonEnabled();

        setNoRightText();
    }



    /**
     * Either argument may be null, and passing both null is how the right text is hidden. The two
     * fields are always written together.
     */
    public void setRightText(
            @Nullable FormattableString rightText,
            @Nullable View.OnClickListener onClickListener)
    {
        rightSideText.setValue(rightText);
        rightTextClickListener.setValue(onClickListener);
    }



    /**
     * Populate the action bar in a similar fashion to how we populate it with
     * {@link #setMatchedExperience(Match, boolean)}, without needing a Match.
     *
     * @param hideRightIcon If true, the right-most icon is hidden.
     */
    public void setSecondSeatingPassengerExperience(
            @NonNull FormattableString actionBarTitle,
            @Nullable FormattableString actionBarSubtitle,
            boolean downAllowed,
            @DrawableRes @NonNull Integer rightDrawableRes,
            @NonNull View.OnClickListener rightDrawableListener,
            boolean hideRightIcon)
    {
        setNoRightText();
        this.actionBarText.setValue(
            new ActionBarText(actionBarTitle, actionBarSubtitle)
        );
        this.isShowingBalanceInActionBar.setValue(false);

        // When the icon is shown, the second-from-right icon is cleared. When it is hidden, only
        // the right-most icon id is cleared, so its listener and the second icon keep their
        // previous values.
        if (!hideRightIcon) {
            this.actionBarRightMostIconId.setValue(rightDrawableRes);
            this.actionBarRightMostIconClickListener.setValue(rightDrawableListener);
            this.actionBarSecondIconFromRightId.setValue(null);
        } else {
            this.actionBarRightMostIconId.setValue(null);
        }

        if (downAllowed)
            setDownIconEnabled();
        else
            setBackButtonEnabled();
    }



    public void setShowBalance(boolean shouldShow) {
        this.isShowingBalanceInActionBar.setValue(shouldShow);
    }



    /**
     * A null id hides the left icon; its click listener stays stored.
     */
    public void showNoLeftIcon() {
        this.actionBarLeftIconId.setValue(null);
    }


    /**
     * Static and taking an Account, so it fits flatMap over the account Single in refreshBalance
     * and is also reachable as DispatchFunction id 0. The account is ignored; the token comes from
     * the account manager singleton.
     */
    public static SingleSource<BalanceResponse> fetchBalance(Account ignored) {
        return accountsApi.getBalance(accountManager.getBearerToken());
    }



    /**
     * Utility method to update the view with a timeline match information
     */
    private void updateActionbarText(@NonNull Match match, @NonNull Account account) {
        int titleID;

        // The weekday comes from this account's departure time in the match, formatted in the
        // match's time zone.
        FormattableString.FormatArgument dayOfWeek =
                new FormattableString.FormatArgument(
                        DateUtils.displayDayOfWeekFull(
                                match.getDepartureTime(account),
                                match.getTimeZone()
                        )
                );


        Waypoint userWaypoint = match.destinationWaypoint(account);
        // When this user has no destination waypoint, an error is logged with the match and
        // account ids, and the title is left unchanged.
        if (userWaypoint == null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("match_id", match.getServerId());
            map.put("account_id", account == null ? "null" : account.getServerId());
            ScoopLog.logError(
                    "Attempting to set matched experience where the match has no destination waypoint for the current account.",
                    map
            );
            return;
        }

        Address address = userWaypoint.getAddress();
        FormattableString actionBarTitle;
        FormattableString.FormatArgument fillValue;

        // Work and the default case both use the "drive to X" or "ride to X" string, depending on
        // whether the user is the driver. Work fills X with a fixed resource, and the default
        // fills it with the address label. Home uses a separate string that takes only the
        // weekday: a driver heading home gets the drive-home string with the weekday.
        switch (AddressLabelUtil.getAddressLabelType(address)) {
            case Work:
                fillValue = new FormattableString.FormatArgument(
                        R.string.bottom_sheet_glanceview_title_dest_work
                );
                actionBarTitle = new FormattableString(
                        (match.isDriver()) ? R.string.bottom_sheet_glanceview_title_drive_to_x : R.string.bottom_sheet_glanceview_title_ride_to_x,
                        dayOfWeek,
                        fillValue
                );
                break;
            case Home:
                titleID = (match.isDriver()) ? R.string.bottom_sheet_glanceview_title_drive_home : R.string.bottom_sheet_glanceview_title_ride_home;
                actionBarTitle = new FormattableString(
                        titleID,
                        dayOfWeek
                );
                break;
            default:
                fillValue = new FormattableString.FormatArgument(
                        AddressLabelUtil.getLabel(address)
                );
                actionBarTitle = new FormattableString(
                        (match.isDriver()) ? R.string.bottom_sheet_glanceview_title_drive_to_x : R.string.bottom_sheet_glanceview_title_ride_to_x,
                        dayOfWeek,
                        fillValue
                );
                break;
        }

        this.actionBarText.setValue(
            new ActionBarText(actionBarTitle, null)
        );
    }



    /**
     * Update the actionbar with specific string title and no subtitle.
     */
    public void setTitleNoSubtitle(String title) {
        // Only the title changes; icons, listeners, the balance flag, right text and elevation
        // keep their current values.
        this.actionBarText.setValue(
            new ActionBarText(new FormattableString(title), null)
        );
    }



    /**
     * Update the actionbar with a title and no subtitle.
     */
    public void updateActionBarTitle(@NonNull FormattableString title) {
        this.actionBarText.setValue(
                new ActionBarText(title, null)
        );
    }



    /**
     * @param titleRes Text for top title text.
     */
    public void setTitleNoSubtitle(int titleRes) {
        this.actionBarText.setValue(
            new ActionBarText(new FormattableString(titleRes), null)
        );
    }



    /**
     * String overload of the resource-id version. It writes the same fields in the same order, and
     * a null subtitle gives no subtitle line.
     */
    public void adjustActionBarForFullScreenDetailView(
            String title,
            @Nullable String subtitle,
            @DrawableRes @Nullable Integer rightMostDrawableRes,
            @Nullable View.OnClickListener rightMostIconListener
    )
    {
        this.actionBarText.setValue(
                new ActionBarText(
                        new FormattableString(title),
                        subtitle == null ? null : new FormattableString(subtitle)
                )
        );

        this.actionBarRightMostIconId.setValue(rightMostDrawableRes);
        this.actionBarRightMostIconClickListener.setValue(rightMostIconListener);
        this.actionBarSecondIconFromRightId.setValue(null);
        this.actionBarSecondIconFromRightClickListener.setValue(null);
        this.isShowingBalanceInActionBar.setValue(false);
        setBackButtonEnabled();
        this.isActionBarElevated.setValue(true);
        setNoRightText();
    }
}
