/*
 * Shows the details of one billing transaction: the paid or received amount, any carpool credit
 * applied, the total, the route, and up to two other riders with favorite controls. The
 * constructor stores the transaction and account, inflates, binds and calls updateFromServer. That
 * method fetches the match, then reloads the blocked accounts, and only then calls display, so
 * without a transaction or match nothing is filled in. Each rider cell gets a
 * FavoriteCellOnClickListener that toggles the favorite through the relationship repository and
 * uses its requestInProgress flag to ignore clicks while a request runs.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.RouteView;
import com.telvavan.android.scooputils.CurrencyFormat;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Match;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.Transaction;
import com.telvavan.scoopapi.api.TransactionItem;
import com.telvavan.scoopapi.api.Waypoint;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import zendesk.support.guide.ViewArticleActivity;

public class SettingsBillingDetailView extends ScrollView {
    @NonNull
    private final CommuteRelationshipRepository relationshipRepository =
            Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();
    @BindView(R.id.mode_cell_amount)
    TextView modeCellAmount;
    @BindView(R.id.mode_cell_title)
    TextView modeCellTitle;
    @BindView(R.id.carpool_credit_cell)
    View carpoolCreditCell;
    @BindView(R.id.carpool_credit_cell_amount)
    TextView carpoolCreditCellAmount;
    @BindView(4808)
    TextView total;
    @BindView(R.id.favorite_cell_one)
    FavoriteCell favoriteCellOne;
    @BindView(6269)
    View favoriteCellOneDivider;
    @BindView(R.id.favorite_cell_two)
    FavoriteCell favoriteCellTwo;
    @BindView(6263)
    View favoriteCellTwoDivider;
    @BindView(R.id.route_view)
    RouteView routeView;
    @NonNull
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();

    @Nullable
    private Transaction transaction;

    @NonNull
    private Account account;

    @Nullable
    private List<Relationship> personalBlocks;

    public SettingsBillingDetailView(
            Context context,
            @Nullable Transaction transaction,
            @NonNull Account account
    ) {
        super(context);
        // A null transaction is only logged; construction goes on and updateFromServer later skips
        // the network load.
        if (transaction == null) {
            ScoopLog.logError("Transaction is null");
        }
        this.transaction = transaction;
        this.account = account;
        init(context);
    }

    private void display(@Nullable Transaction transaction, Match match) {
        // If the items are null, the amounts are skipped but the favorite cells and route are
        // still drawn.
        if (transaction != null && transaction.getItems() != null) {
            // Types other than drive and ride leave the title as set in the layout.
            switch (transaction.getType()) {
                case drive:
                    modeCellTitle.setText(R.string.billing_detail_received);
                    break;
                case ride:
                    modeCellTitle.setText(R.string.billing_detail_paid);
                    break;
            }

            // Sums the non-credit items in cents. For example, items of 1500 and -300 plus a
            // carpoolCredit item of -500 give 1200, and the credit cell shows the text formatted
            // from 500.
            int totalByItems = 0;
            for (TransactionItem transactionItem : transaction.getItems()) {
                // Credit items only show the credit cell and are left out of the sum; if there are
                // several, the last one's amount is the text that stays.
                if (transactionItem.getType() == TransactionItem.TransactionItemType.carpoolCredit) {
                    carpoolCreditCell.setVisibility(View.VISIBLE);
                    if (transaction.getType() == Transaction.TransactionType.drive) {
                        carpoolCreditCellAmount.setText(getResources()
                                .getString(R.string.billing_detail_carpool_credit_drive_format,
                                        CurrencyFormat
                                                .centsToDecimalTextWithTrailingZeros(Math.abs(transactionItem.getAmountCents()))));
                    } else if (transaction.getType() == Transaction.TransactionType.ride) {
                        carpoolCreditCellAmount.setText(getResources()
                                .getString(R.string.billing_detail_carpool_credit_ride_format,
                                        CurrencyFormat
                                                .centsToDecimalTextWithTrailingZeros(Math.abs(transactionItem.getAmountCents()))));
                    }
                } else {
                    totalByItems += transactionItem.getAmountCents();
                }
            }

            // The absolute value is shown, so both received and paid amounts appear without a
            // sign.
            modeCellAmount.setText(getResources()
                    .getString(R.string.billing_detail_line_item_format,
                            CurrencyFormat.centsToDecimalTextWithTrailingZeros(Math.abs(totalByItems))));
            // The total comes from the transaction's own amount, not from the item sum, so the two
            // lines can differ.
            total.setText(getResources()
                    .getString(R.string.billing_detail_line_item_format,
                            CurrencyFormat
                                    .centsToDecimalTextWithTrailingZeros(Math.abs(
                                            transaction.getAmountCents()))));

        }
        displayFavoriteCells(match);
        displayRoute(match);

    }

    /**
     * Cell one is only changed when there is at least one other rider, while cell two and its
     * divider are hidden whenever there are fewer than two; any rider after the second is not
     * shown.
     */
    private void displayFavoriteCells(Match match) {
        // Get other participants in the rideshare and display their favorites cells
        List<Account> accounts = match.otherActiveParticipants(account);
        if (accounts.size() > 0) {
            Account accountOne = accounts.get(0);
            boolean accountOneIsBlocked = isAccountBlocked(accountOne);
            boolean accountOneTopFavorite = isAccountTopFavorite(accountOne);

            displayFavoritesCell(favoriteCellOne, accountOne, match, accountOneIsBlocked,
                    accountOneTopFavorite);
            favoriteCellOne.setIsBlocked(accountOneIsBlocked);
            favoriteCellOne.setVisibility(VISIBLE);
            favoriteCellOneDivider.setVisibility(VISIBLE);
        }
        if (accounts.size() > 1) {
            Account accountTwo = accounts.get(1);
            boolean accountTwoIsBlocked = isAccountBlocked(accountTwo);
            boolean accountTwoTopFavorite = isAccountTopFavorite(accountTwo);

            displayFavoritesCell(favoriteCellTwo, accountTwo, match, accountTwoIsBlocked,
                    accountTwoTopFavorite);
            favoriteCellTwo.setIsBlocked(accountTwoIsBlocked);
            favoriteCellTwo.setVisibility(VISIBLE);
            favoriteCellTwoDivider.setVisibility(VISIBLE);
        } else {
            favoriteCellTwo.setVisibility(GONE);
            favoriteCellTwoDivider.setVisibility(GONE);
        }
    }

    private void displayFavoritesCell(
            FavoriteCell cell,
            Account account,
            Match match,
            boolean isBlocked,
            boolean isTopFavorite
    ) {
        cell.display(account);
        // Blocked or top-favorite riders get a disabled favorite button; nothing here enables it
        // again.
        if (isBlocked || isTopFavorite) {
            cell.favoriteButton.setEnabled(false);
        }

        cell.setListener(new FavoriteCellOnClickListener(account, match, cell));
        // The driver flag comes from comparing server ids, so match.getDriver() must be non-null.
        cell.setIsDriver(match.getDriver().getServerId().equals(account.getServerId()));
    }

    private void displayRoute(Match match) {
        Waypoint startWaypoint = match.firstWaypointForAccount(account);
        Waypoint endWaypoint = match.destinationWaypoint(account);

        // The route is drawn only when both the start and the destination waypoint exist.
        if (startWaypoint != null && endWaypoint != null) {
            routeView.display(startWaypoint.getAddress(), endWaypoint.getAddress());
            routeView.setIsOneWay();
        } else {
            ScoopLog.logError("Start or End Waypoints are null");
        }
    }


    /**
     * Static, so one API handle is shared by all instances of this view.
     */
    private static final TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    private static final AccountManager accountmanager
            = ScoopProvider.Instance.accountManager();

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_settings_billing_detail, this);
        ButterKnife.bind(this);
        updateFromServer();

    }

    private boolean isAccountBlocked(@NonNull Account account) {
        // Before the blocked list has loaded, every account is treated as not blocked.
        if (personalBlocks != null) {
            return accountManager.isAccountBlocked(account.getServerId(), personalBlocks);
        }

        return false;
    }

    private boolean isAccountTopFavorite(@NonNull Account account) {
        return CachedRelationshipHelperFunctionsKt.checkIsTopFavoriteUsingCache(account.getServerId(), relationshipRepository);
    }

    private void updateFromServer() {
        if (transaction != null && transaction.getMatch() != null) {
            tripsApi.getMatch(accountmanager.getBearerToken(),
                    transaction.getMatch().getServerId())
                    .subscribe(new DisposableSingleObserver<Match>() {
                        @Override
                        public void onSuccess(Match match) {
                            // The blocked accounts are invalidated before being read again, and
                            // display waits for that list, so the cells are drawn with current
                            // block states.
                            accountManager.invalidateBlockedAccounts();
                            accountManager.getBlockedAccounts()
                                    .subscribe(new DisposableSingleObserver<List<Relationship>>() {
                                        @Override
                                        public void onSuccess(
                                                @io.reactivex.annotations.NonNull List<Relationship> relationshipList
                                        ) {
                                            // Must be set before display, because isAccountBlocked
                                            // reads it while the favorite cells are drawn.
                                            personalBlocks = relationshipList;
                                            display(transaction, match);
                                        }

                                        @Override
                                        public void onError(
                                                @io.reactivex.annotations.NonNull Throwable e
                                        ) {

                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }

    }

    /**
     * One instance per rider cell, holding that rider's account, the match and the cell it
     * updates.
     */
    public class FavoriteCellOnClickListener implements FavoriteCell.FavoriteCellListener {
        private final Account account;
        private final Match match;
        private final FavoriteCell cell;

        /**
         * True while a favorite request is running, or from the moment an unfavorite is confirmed
         * until its request finishes.
         */
        private boolean requestInProgress;

        public FavoriteCellOnClickListener(Account account, Match match, FavoriteCell cell) {
            this.account = account;
            this.match = match;
            this.cell = cell;
        }

        /**
         * Entry point for DispatchClickListener: the learn-more link of the first favorite sheet.
         */
        static void forwardFavoritesHelpClick(FavoriteCellOnClickListener listener, View v) {
            listener.onFavoritesHelpClick(v);
        }

        private void onFavoritesHelpClick(View v) {
            // Open Zendesk if user needs help with favorites.
            ViewArticleActivity.builder(SystemInfoManager.getZendeskFavoritesArticleId().longValue())
                    .withContactUsButtonVisible(false)
                    .show(getContext());
        }

        @Override
        public void onFavoriteClicked() {
            // Taps are ignored while a toggle request is pending, so one cell never sends two
            // overlapping requests.
            if (requestInProgress) {
                return;
            }
            // If this is the first time a user is favoriting an account, launch a modal
            if (CachedRelationshipHelperFunctionsKt.checkIfFirstFavoriteUsingCache()) {
                accountmanager.setHasSeenFirstFavoriteModal();
                // Casts the context to AppCompatActivity to get the fragment manager, so the view
                // must live in such an activity.
                BottomSheetDialogUtilsKt.getFirstFavoriteBottomSheetDialog(getContext(),
                        v -> onFavoritesHelpClick(v))
                        .show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                        "FIRST_FAVORITE_BOTTOM_SHEET");
            }

            // The cached relationship decides the direction: already a favorite asks to
            // unfavorite, anything else favorites.
            if(CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(account.getServerId(), relationshipRepository)) {
                unfavorite();
            } else {
                favorite();
            }
        }

        /**
         * Favorites the `account` shown in this cell.
         */
        public void favorite() {
            // The cell is marked favorited before the request returns, and the onError branch
            // turns it back off.
            cell.setFavorited(true);
            requestInProgress = true;

            relationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite(account.getServerId(), true).subscribe(new DisposableSingleObserver<Object>() {
                @Override
                public void onSuccess(Object o) {
                    requestInProgress = false;
                    Dialogs.toast(getContext().getString(R.string.sp_community_list_favorite_added));
                }

                @Override
                public void onError(Throwable e) {
                    requestInProgress = false;
                    cell.setFavorited(false);
                }
            });
        }


        /**
         * Asks for confirmation first; the request runs only if the user confirms, and this method
         * does not change the cell's favorited state itself.
         */
        public void unfavorite() {
            final CommunityAccountVM deleteAccountViewModel =
                    new CommunityAccountVM(account);

            ActionSheet.showConfirmDeleteFavoriteBottomSheet(
                    deleteAccountViewModel,
                    (Activity) getContext(),
                    onUnfavoriteClickListener -> {
                        // The flag is set only after confirmation, so taps while the sheet is open
                        // are not blocked.
                        requestInProgress = true;

                        // The id comes from the view model built from this rider's account, so it
                        // names the same rider as the cell.
                        relationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite(deleteAccountViewModel.getId(), false)
                                .subscribe(new DisposableSingleObserver<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        requestInProgress = false;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        requestInProgress = false;
                                    }
                                });
                    },
                    ((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }

}
