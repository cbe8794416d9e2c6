/*
 * Displays another rider's community profile: name, company, verification rows, a paged strip of
 * account facts, and a favorite button. start registers the profile's view model with the
 * community account manager and passes only its id in the Intent, which onCreate uses to look it
 * up again before filling the views. One chain loads the relationships first and then the account
 * facts; the relationships set the blocked and top-favorite flags that showIsFavorite reads. The
 * repository's favorite cache is re-read after every toggle, and the signed-in account from an
 * observed view model only decides how fact browsing is reported to analytics.
 */
package com.telvavan.android.scoopandroid.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.google.common.collect.Lists;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.community.manager.CommunityAccountManager;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.profile.adapter.AccountFactsPagerAdapter;
import com.telvavan.android.scoopandroid.profile.model.AccountFact;
import com.telvavan.android.scoopandroid.profile.view.ProfileVerifiedCell;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.settings.viewmodel.AccountViewModel;
import com.telvavan.android.scoopandroid.utility.AccountErrorHandlerKt;
import com.telvavan.android.scoopandroid.utility.AnalyticsScreen;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.android.scoopandroid.utility.SCIntent;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.utility.ViewUtilsKt;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.SolidBackgroundLoadingAndErrorView;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scoopandroid.widget.view.ViewPagerDotsLayout;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ResultOf;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.AccountsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.AccountFactsResponse;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Relationship;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import javax.annotation.Nullable;

import zendesk.support.guide.ViewArticleActivity;

/**
 * Profile for which the user can see details of any driver. Look at the {@link VerificationEnum}
 * for the possible verified checks on a driver.
 */
public class ProfileActivity extends AppCompatActivity {
    private static final String TAG = "ProfileActivity";
    public static String EXTRA_ACCOUNT_TAG = "account_tag";

    /**
     * Opened from the verification info dialog's positive button, after that dialog is dismissed.
     */
    private static final String DRIVER_VERIFICATION_URL = "https://help.example/hc/en-us/articles/206383858-What-is-the-Driver-verification-process";

    /**
     * Taken from the app container when the activity object is created. Every relationship load,
     * favorite check and favorite toggle in this class goes through this one repository.
     */
    @NonNull
    private final CommuteRelationshipRepository relationshipRepository =
            Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();
    @NonNull private final CommunityAccountManager communityAccountManager;
    @NonNull private final AccountManager accountManager;
    private AccountsApi accountsApi;

    @BindView(R.id.user_image_layout) UserImageLayout userImageLayout;
    @BindView(R.id.sp_community_profile_name_text) TextView nameText;
    @BindView(R.id.company_text) TextView companyText;
    @BindView(R.id.sp_community_profile_verified_layout) LinearLayout verifiedLayout;
    @BindView(R.id.sp_community_profile_verified_list) LinearLayout verifiedList;
    @BindView(R.id.sp_community_profile_verification_not_verified_message) TextView notVerifiedMessage;
    @BindView(R.id.sp_community_profile_verified_checkmark) ImageView verifiedCheck;
    @BindView(R.id.sp_community_profile_facts_loading_container) FrameLayout loadingContainer;
    @BindView(R.id.sp_community_profile_facts_viewpager) ViewPager accountFactsViewPager;
    @BindView(R.id.sp_community_profile_facts_view_pager_dots) ViewPagerDotsLayout dotsLayout;

    @Nullable private Dialog progressDialog;
    private Dialog infoDialog;

    private AccountFactsPagerAdapter adapter;

    @BindView(R.id.sp_community_profile_favorite_button) ScoopButton favoriteButton;
    @Nullable Account account;
    private CommunityAccountVM communityAccount;
    @Nullable List<Relationship> personalBlocks;
    private boolean isAccountBlocked = false;
    private boolean isAccountTopFavorite = false;

    /**
     * Looks up the managers and the accounts API at construction, so they exist before onCreate
     * runs and before any view is bound.
     */
    public ProfileActivity() {
        super();
        ScoopProvider scoopProvider = ScoopProvider.Instance;
        communityAccountManager = scoopProvider.communityAccountManager();
        accountManager = scoopProvider.accountManager();
        accountsApi = Injector.appContainer.accountsApi();
    }

    /**
     * Shows the loader, then fetches relationships and, only after they arrive, the account facts.
     * A failure in either step reaches onError and swaps the loader for the retry view. The retry
     * button calls this method again, which repeats both requests.
     */
    private void buildAccountData() {

        showFactsLoading();

        relationshipRepository.getRelationships(false)
                /*
                 * First get the relationships
                 */
                .flatMap(relationships -> {
                    // Calculate if blocked or top favorite
                    personalBlocks = RelationshipUtilsKt.getPersonalBlocksFromRelationships(relationships);
                    // Both flags must be set before configureFavoriteWidgets runs, because
                    // showIsFavorite picks the button state from them. A blocked account takes
                    // precedence over a top favorite, which takes precedence over the plain
                    // selected state.
                    isAccountBlocked = accountManager.isAccountBlocked(communityAccount.getId(), personalBlocks);
                    isAccountTopFavorite = RelationshipUtilsKt.isTopFavorite(communityAccount.getId(), relationships);
                    configureFavoriteWidgets();

                    // Now get account facts
                    return accountsApi.getAccountFactsInBackground(accountManager.getBearerToken(), communityAccount.getId());
                })

                /*
                 * Then build the account facts
                 */
                .subscribe(new DisposableSingleObserver<AccountFactsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        showFactsError();
                    }

                    @Override
                    public void onSuccess(AccountFactsResponse accountFactsResponse) {
                        // Only the facts response reaches here; the relationship results were
                        // already applied inside flatMap.
                        buildAccountFacts(accountFactsResponse);
                    }
                });
    }

    /**
     * Turns the response into pages in a fixed order: people, carpools, then either months or a
     * new-account page. Example: buddy count 3, trip count 0 and months 5 give a people page of 3,
     * no carpools page, and the new page, because a zero trip count makes months ineligible. With
     * trip count null and months 4 the list is only a months page of 4. The last page is always
     * added, so the list is never empty.
     */
    private void buildAccountFacts(AccountFactsResponse accountFactsResponse) {

        // Hides whichever loading or error view showFactsLoading or showFactsError placed in the
        // container.
        loadingContainer.setVisibility(View.GONE);

        List<AccountFact> sortedFactList = Lists.newArrayList();
        accountFactsViewPager.setVisibility(View.VISIBLE);

        // A null count and a zero count are both skipped. The count is also passed to the plural
        // lookup, so the label agrees with the number shown.
        if (accountFactsResponse.getUniqueCarpoolBuddyCount() != null &&
                accountFactsResponse.getUniqueCarpoolBuddyCount() != 0) { // People
            String labelPlurality = getResources().getQuantityString(R.plurals.people, accountFactsResponse.getUniqueCarpoolBuddyCount());
            sortedFactList.add(new AccountFact(accountFactsResponse.getUniqueCarpoolBuddyCount(),
                    labelPlurality, getString(R.string.sp_community_profile_facts_standard_people)));
        }

        // The trip count is read again below, where a zero value also decides between the months
        // page and the new page.
        if (accountFactsResponse.getValidTripCount() != null && accountFactsResponse.getValidTripCount() != 0) { // Carpools
            String labelPlurality = getResources().getQuantityString(R.plurals.carpools, accountFactsResponse.getValidTripCount());
            sortedFactList.add(new AccountFact(accountFactsResponse.getValidTripCount(),
                    labelPlurality, getString(R.string.sp_community_profile_facts_standard_carpools)));
        }

        // If the months number is non-zero and the valid trip count is either missing
        // or non-zero, then we use the months number
        boolean isMonthsNumberEligible =
                // If the months since creation is non-zero
                communityAccount.getMonthsSinceCreation() != 0L &&

                        // And if
                        (
                                // The valid trip count is null OR
                                accountFactsResponse.getValidTripCount() == null ||

                                        // The valid trip count isn't 0 (trips actually happened)
                                        accountFactsResponse.getValidTripCount() != 0
                        );

        // The months value is narrowed to int both for the plural lookup and for the stored
        // quantity.
        if (isMonthsNumberEligible) { // We are using the months number
            String labelPlurality = getResources().getQuantityString(R.plurals.months, (int) communityAccount.getMonthsSinceCreation());
            sortedFactList.add(new AccountFact((int) communityAccount.getMonthsSinceCreation(),
                    labelPlurality, getString(R.string.sp_community_profile_facts_standard_months)));
        } else { // We are not using the months number
            // A null quantity marks the page that shows bold text in place of a number.
            sortedFactList.add(new AccountFact(null, getString(R.string.sp_community_profile_facts_new_bold_text),
                    getString(R.string.sp_community_profile_facts_new_standard_text)));
        }

        // The adapter is created empty in setupAccountFactsViewPager, so that method must have run
        // first. The dots are refreshed afterwards so their count matches the new pages.
        adapter.updateFacts(sortedFactList);
        accountFactsViewPager.setVisibility(View.VISIBLE);
        dotsLayout.notifyDataSetChanged();
    }

    /**
     * Hides the button when the profile's id equals the signed-in account id, and otherwise shows
     * it with the cached favorite state. This runs after relationships load and again from both
     * toggle callbacks, so it also resets the button after a failed request.
     */
    private void configureFavoriteWidgets() {
        /*
         * Only show favorite button if the profile is not for the current user
         */
        if (TextUtils.equals(this.communityAccount.getId(), AccountManager.Instance.getCachedCurrentAccountId())) {
            favoriteButton.setVisibility(View.GONE);
        } else {
            showIsFavorite(isFavorite());
        }
    }

    /**
     * Reads the repository cache without a request, so the result reflects whatever the last load
     * or toggle left there.
     */
    private boolean isFavorite() {
        return CachedRelationshipHelperFunctionsKt
                .checkIsFavoriteUsingCache(this.communityAccount.getId(), this.relationshipRepository);
    }

    /**
     * Removes the favorite once the user has confirmed it
     */
    private void handleUnfavoriteConfirmed(Object object) {
        // Delete favorite
        toggleFavorite(this.communityAccount, false);

        // Show deleted favorite
        showIsFavorite(false);
    }

    /*
     * Entry points for ActivityStateObserver and ActivityClickListener: the account observer set
     * in this activity and the click of the favorites article link.
     */

    static void forwardAccountResult(ProfileActivity activity, ResultOf resultOfAccount) {
        // Static so that a caller holding only the activity instance can reach the private
        // handler.
        activity.handleAccountResult(resultOfAccount);
    }

    static void forwardShowFavoritesArticle(ProfileActivity activity, View view) {
        activity.handleShowFavoritesArticle(view);
    }

    /**
     * A Failure is passed to the shared account error handler with the flag set to true. A Success
     * stores the account, which onPageSelected compares with the shown profile. Any other ResultOf
     * leaves account unchanged.
     */
    private void handleAccountResult(ResultOf resultOfAccount) {
        if(resultOfAccount instanceof ResultOf.Failure){
            ResultOf.Failure<Account, Throwable> failure = ((ResultOf.Failure<Account, Throwable>) resultOfAccount);
            AccountErrorHandlerKt.handleErrorGettingAccount(this, failure.getError(), true);
        } else if(resultOfAccount instanceof ResultOf.Success){
            ResultOf.Success<Account, Throwable> account = ((ResultOf.Success<Account, Throwable>) resultOfAccount);
            this.account = account.getResult();
        }
    }

    /**
     * Show the Favorites article in Zendesk
     */
    private void handleShowFavoritesArticle(View view) {
        // Opens the help-center article whose id SystemInfoManager supplies, with the contact
        // button hidden. It is also passed to the first-favorite bottom sheet in toggleFavorite.
        ViewArticleActivity
                .builder(SystemInfoManager.getZendeskFavoritesArticleId())
                .withContactUsButtonVisible(false)
                .show(this);
    }

    /**
     * Sets the views for this activity.
     */
    private void setViewItems() {
        // Name of the driver
        if(communityAccount.getName() != null) {
            // A null name leaves the layout's existing text in place.
            nameText.setText(communityAccount.getName());
        }

        // Company to which the driver belongs if it exists, gone otherwise
        if(communityAccount.getCompany() != null && communityAccount.getCompany().getName() != null) {
            // The company line appears only when both the company and its name are present, with
            // the name formatted into the works-for string; otherwise it is hidden.
            companyText.setText(String.format(getResources().getString(R.string.sp_community_profile_works_for),
                    communityAccount.getCompany().getName()));
        } else {
            companyText.setVisibility(View.GONE);
        }

        // Verified checks if the driver is verified
        setupVerifiedViewItems();
    }

    /**
     * Pass in the viewpager for the adapter and the dots
     *
     * First build the facts and then build the dots
     */
    private void setupAccountFactsViewPager() {

        // Starts with an empty list that buildAccountFacts fills later. The pager stays hidden
        // until then, so no empty page shows while facts load.
        adapter =
                new AccountFactsPagerAdapter(ProfileActivity.this, Lists.newArrayList());

        accountFactsViewPager.setAdapter(adapter);
        accountFactsViewPager.setVisibility(View.GONE);
        // Binding the dots to the pager here is what lets dotsLayout.notifyDataSetChanged in
        // buildAccountFacts redraw them for the loaded pages.
        dotsLayout.setViewPager(accountFactsViewPager);

        /*
         * Send analytics when the user browses
         */
        accountFactsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Nothing to do
            }

            @Override
            public void onPageSelected(int position) {

                // Starts as true, so until the signed-in account arrives from the view model every
                // page change is reported as browsing another account. It turns false only when
                // the loaded account's server id equals the shown profile id.
                boolean isViewingOtherAccount = true;

                //Check that ensures that you're viewing someone else's profile.
                if(account != null && account.getServerId().equals(communityAccount.getId())){
                    isViewingOtherAccount = false;
                }
                // One event is sent per page selection.
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.communityAction.scrollAction.browseAccountFacts(isViewingOtherAccount));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Nothing to do
            }
        });

        /*
         * Get the account facts to build the account rows
         */
        buildAccountData();
    }

    private void setupEdgeToEdge() {

        // Runs only above API 28, so older versions keep their default bars. nameText serves only
        // to resolve the theme's surface color, so ButterKnife must already have bound it, as
        // onCreate ensures.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Make elements edge-to-edge with invisible navigation bars
            ViewUtilsKt.configureEdgeToEdgeWithTransparentTopAndBottom(this);

            // Make the top bar itself the surface color
            int surfaceColor = MaterialColors.getColor(this.nameText, R.attr.colorSurface);
            getWindow().setStatusBarColor(surfaceColor);
        }
    }

    /**
     * Check if the driver is verified to drive or to ride.
     * If they do not fulfill the requirements, show the appropriate image and label.
     */
    private void setupVerifiedViewItems() {
        // Handles three cases. An unknown email status hides the whole section. An unverified
        // email hides the list, shows the message and uses the off icon. A verified email adds
        // drive first when the account is verified to drive, and always adds ride; for example,
        // email true with drive true gives two rows, drive then ride, while drive false or null
        // gives ride only.
        List<VerificationEnum> checks = Lists.newArrayList();

        if (communityAccount.getEmailVerified() == null) {
            verifiedList.setVisibility(View.GONE);
            verifiedLayout.setVisibility(View.GONE);
        } else if (!communityAccount.getEmailVerified()) { // Not email verified
            verifiedList.setVisibility(View.GONE);
            notVerifiedMessage.setVisibility(View.VISIBLE);
            verifiedCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_verified_no_dark_off_24, null));
        } else { // Email verified
            if (communityAccount.getVerifiedToDrive() != null && communityAccount.getVerifiedToDrive() != null && communityAccount.getVerifiedToDrive()) {
                // Verified to drive
                checks.add(VerificationEnum.drive);
            }
            checks.add(VerificationEnum.ride);
            verifiedList.setVisibility(View.VISIBLE);
            notVerifiedMessage.setVisibility(View.GONE);
            verifiedCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_verified_green_on_24, null));
        }
        // Clears old rows before adding new ones so a repeated call does not stack duplicates. In
        // the first two cases checks is empty, so the list ends up empty.
        verifiedList.removeAllViews();

        for (VerificationEnum verificationEnum : checks) {
            // One cell is added per check, in list order.
            ProfileVerifiedCell verificationCheckCell = new ProfileVerifiedCell(this);
            verificationCheckCell.setViewItems(verificationEnum);
            verifiedList.addView(verificationCheckCell);
        }
    }

    /**
     * Sets the title for this section and shows it
     */
    private void showActionBar() {
        // The support action bar is used directly, so the activity theme must provide one.
        getSupportActionBar().setTitle(getResources().getString(R.string.sp_community_profile_action_bar_title));
        getSupportActionBar().show();
    }

    private void showFactsError() {
        // Both this method and showFactsLoading empty the container before adding, so it holds a
        // single child that switches between the loader and the error view.
        loadingContainer.setVisibility(View.VISIBLE);
        loadingContainer.removeAllViews();
        SolidBackgroundLoadingAndErrorView errorView = new SolidBackgroundLoadingAndErrorView(this);
        errorView.setErrorMessage(getString(R.string.sp_community_profile_facts_error_loading));
        errorView.setErrorButton(getString(R.string.sp_community_profile_facts_try_again), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying repeats the relationship load as well as the facts request, and
                // buildAccountData first swaps this error view back to the loader.
                buildAccountData();
            }
        });
        loadingContainer.addView(errorView);
    }

    private void showFactsLoading() {
        loadingContainer.setVisibility(View.VISIBLE);
        loadingContainer.removeAllViews();
        SolidBackgroundLoadingAndErrorView loadingLayout = new SolidBackgroundLoadingAndErrorView(this);
        loadingLayout.setLoadingText(getString(R.string.sp_community_profile_facts_loading));
        loadingLayout.showLoader();
        loadingContainer.addView(loadingLayout);
    }

    private void showFriendAddedMessage() {
        // Called from toggleFavorite's success callback when the cache shows the account as a
        // favorite after the toggle.
        Dialogs.toast(getString(R.string.sp_community_list_favorite_added));
    }

    private void showFriendDeletedMessage() {
        Dialogs.toast(getString(R.string.sp_community_list_favorite_removed));
    }

    /**
     * Show the full screen image dialog
     */
    private void showFullScreenImageDialog() {
        // The analytics event is sent on every tap, before the dialog is built.
        ScoopAnalytics.getInstance().sendTrackEvent(
                TrackEvent.communityAction.buttonPress.viewProfilePhoto);
        Dialogs.fullScreenImageDialog(this, communityAccount).show();
    }

    /**
     * Shows the info modal, and if curious, visit the driver verification process page.
     */
    private void showInfoDialog() {
        // The dialog is built once and kept in infoDialog, so later taps reuse the same instance
        // and its listeners.
        if (infoDialog == null) {
            final Dialogs.ScoopDialogBuilder builder =
                    new Dialogs.ScoopDialogBuilder(this, getString(R.string.sp_community_profile_verification_modal_title), Dialogs.DialogChoiceMode.TwoChoice);
            builder.setMessage(getString(R.string.sp_community_profile_verification_modal_message));
            builder.setNoButtonTitle(getString(R.string.sp_community_profile_verification_modal_negative_text));
            builder.setYesButtonTitle(getString(R.string.sp_community_profile_verification_modal_positive_text));
            builder.setOnPositiveClickListener(new Listener() {
                @Override
                public void onResponse(Object object) {
                    // The listeners act only while the dialog is showing. The positive one
                    // dismisses it before opening the verification page through SCIntent.
                    if (infoDialog != null && infoDialog.isShowing()) {
                        infoDialog.dismiss();
                        SCIntent.goToUrl(ProfileActivity.this, DRIVER_VERIFICATION_URL);
                    }
                }
            });
            builder.setOnNegativeClickListener(new Listener() {
                @Override
                public void onResponse(Object object) {
                    if (infoDialog != null && infoDialog.isShowing()) {
                        infoDialog.dismiss();
                    }
                }
            });
            infoDialog = builder.build();
        }

        infoDialog.show();

        // Sent on each show, including when the cached dialog is reused.
        ScoopAnalytics.getInstance().sendScreen(AnalyticsScreen.HowVerificationWorks);
    }

    /**
     * A blocked account disables the button, and a top favorite only makes it look disabled. In
     * both of those cases isFavorite is ignored; only the plain case uses it as the selected
     * state. The button is made visible in every case.
     */
    private void showIsFavorite(boolean isFavorite) {
        if(this.isAccountBlocked) {
            favoriteButton.setEnabled(false);
        } else if(this.isAccountTopFavorite) {
            favoriteButton.setAppearsEnabled(false);
        } else {
            favoriteButton.setSelected(isFavorite);
        }
        favoriteButton.setVisibility(View.VISIBLE);
    }

    /**
     * Launch this activity with a particular account
     */
    public static void start(Context context, CommunityAccountVM account) {
        // The view model is registered with the manager before launch because only its id travels
        // in the Intent and onCreate looks it up by that id. A null id makes onCreate log the
        // error, show a toast and finish.
        Intent intent = new Intent(context, ProfileActivity.class);
        ScoopProvider.Instance.communityAccountManager().addCommunityAccountVM(account);
        intent.putExtra(EXTRA_ACCOUNT_TAG, account.getId());
        context.startActivity(intent);
    }

    private void toggleFavorite(@NonNull final CommunityAccountVM communityAccount, final boolean isFavorite) {

        // When the cache reports a first favorite, the sheet is shown and the seen flag is set
        // before the toggle request starts. The sheet therefore appears whether or not the request
        // succeeds.
        if(CachedRelationshipHelperFunctionsKt.checkIfFirstFavoriteUsingCache()) {
            accountManager.setHasSeenFirstFavoriteModal();

            BottomSheetDialogUtilsKt.getFirstFavoriteBottomSheetDialog(this,
                    this::handleShowFavoritesArticle)
                    .show(getSupportFragmentManager(), "FIRST_FAVORITE_BOTTOM_SHEET");
        }

        // Both callbacks rebuild the button from the cache through configureFavoriteWidgets. This
        // corrects any state the click handlers set ahead of the request.
        relationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite(communityAccount.getId(), isFavorite)
                .subscribe(new DisposableSingleObserver<Object>() {

                    @Override
                    public void onError(@NonNull Throwable e) {
                        /*
                         * Reset the favorites UI
                         */
                        configureFavoriteWidgets();
                    }

                    @Override
                    public void onSuccess(@NonNull Object statusObject) {

                        /*
                         * Set the widgets to the appropriate states
                         */
                        configureFavoriteWidgets();

                        /*
                         * Show confirmation toasts that the action has been performed on the
                         * cached relationships
                         */
                        if (isFavorite()) {
                            // The toast follows the cached state after the toggle rather than the
                            // requested value, so it reports what the cache now holds.
                            showFriendAddedMessage();
                        } else {
                            showFriendDeletedMessage();
                        }
                    }
                });

    }

    /**
     * Does nothing when no dialog was created or when it is no longer showing.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * If the account is already a favorite, the user is shown a modal to confirm the deletion.
     * If the account is a top favorite, a bottom sheet explains it.
     * Otherwise the account is added as a favorite.
     */
    @OnClick(R.id.sp_community_profile_favorite_button)
    public void favoriteButtonClicked() {

        // When the cache says the account is not a favorite, the button shows as selected at once,
        // before any request; the toggle callbacks later rebuild it from the cache. For a top
        // favorite, showIsFavorite only keeps the disabled look.
        if(!isFavorite()) {
            showIsFavorite(true);
        }

        // Check if they are already a favorite
        if(CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(
                this.communityAccount.getId(), this.relationshipRepository)) {

            // Show modal to confirm unfavoriting
            ActionSheet
                    .showConfirmDeleteFavoriteBottomSheet(communityAccount, this, this::handleUnfavoriteConfirmed, getSupportFragmentManager());

        } else if(isAccountTopFavorite) {
            // A top favorite is not toggled here; the sheet, titled with the account name, only
            // explains its status.
            BottomSheetDialogUtilsKt.getExistingTopFavoriteBottomSheetDialog(this, communityAccount.getName())
                    .show(getSupportFragmentManager(), "EXISTING_TOP_FAVORITE_BOTTOM_SHEET");
        } else {
            // Add as favorite
            toggleFavorite(communityAccount, true);
        }
    }

    @OnClick(R.id.sp_community_profile_question_mark_button)
    public void infoButtonClicked() {
        showInfoDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the views
     * Intent should have an extra communityAccount Id associated with this activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_community_profile_activity);
        // Binding must come before setupEdgeToEdge and before every later call that touches a
        // bound view.
        ButterKnife.bind(this);
        setupEdgeToEdge();
        Intent intent = getIntent();
        showActionBar();

        String commuteAccountId = intent.getStringExtra(EXTRA_ACCOUNT_TAG);

        // A missing id and a missing view model both log an error, show a toast and finish. The
        // return keeps the rest of setup from using a null communityAccount.
        if(commuteAccountId == null) {
            ScoopLog.logError("Account id is null");
            Dialogs.toast(getString(R.string.sp_community_profile_error_showing_profile));
            finish();
            return;
        }

        // Returns the view model that start registered, or null when the manager does not hold it.
        communityAccount = communityAccountManager.getCommunityAccount(commuteAccountId);
        if(communityAccount == null) {
            ScoopLog.logError("Community account is null");
            Dialogs.toast(getString(R.string.sp_community_profile_error_showing_profile));
            finish();
            return;
        }

        AccountViewModel accountViewModel = new ViewModelProvider(this, Injector.INSTANCE.getViewModelFactory())
                .get(AccountViewModel.class);

        // Observed with this activity as the lifecycle owner, so results reach handleAccountResult
        // only while the activity is active.
        accountViewModel.getAccount().observe(this, this::handleAccountResult);

        setViewItems();

        // Starts the network chain, so communityAccount and the bound views must already be set at
        // this point.
        setupAccountFactsViewPager();

        ScoopAnalytics.getInstance().sendScreen(getClass());

        // The image is drawn from an Account converted from the community view model.
        userImageLayout.setUser(Account.fromCommunityAccount(communityAccount));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no item falls through to default handling; only home
        // triggers back navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }

    @OnClick(R.id.user_image_layout)
    public void profileImageClicked() {
        showFullScreenImageDialog();
    }

    /**
     * When a dialog is already showing it is left in place and the new text is ignored. Otherwise
     * a new dialog replaces the stored reference.
     */
    public void showProgressDialog(int stringResourceId) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = Dialogs.greenBoxProgressDialog(this, stringResourceId);
        progressDialog.show();
    }

    /**
     * The enum for which different rows should be shown on the Profile screen
     * for verification checks
     */
    public enum VerificationEnum {
        /**
         * Each constant pairs a label string with an icon. The getters below resolve both against
         * the caller's context, and setupVerifiedViewItems decides which rows appear and in what
         * order.
         */
        drive(R.string.sp_community_profile_verified_to_drive, R.drawable.ic_drive_color_on_surface_24),
        ride(R.string.sp_community_profile_verified_to_ride, R.drawable.ic_ride_color_on_surface_24);

        private int stringResId;
        private int drawableResId;

        VerificationEnum(int strResId, int drawResId){
            stringResId = strResId;
            drawableResId = drawResId;
        }

        /**
         * A null theme is passed, so the drawable is resolved without a theme.
         */
        public Drawable getDrawable(@NonNull Context context) {
            return ResourcesCompat.getDrawable(context.getResources(), this.drawableResId, null);
        }

        public String getString(@NonNull Context context) {
            return context.getString(this.stringResId);
        }
    }
}
