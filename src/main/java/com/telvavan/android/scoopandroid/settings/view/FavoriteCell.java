/*
 * Shows one person as a row in a favorites list, with name, company, profile photo, a favorite
 * star, a driver marker and a block switch. display(Account) fills the views, reads cached
 * favorite and top-favorite flags, and subscribes to the relationship repository so the star
 * follows later changes; the subscription is dropped on detach and restored on attach. The block
 * switch is never left on by a tap alone: toggleBlock turns it back off and asks for confirmation,
 * and only sendBlock, after confirmation, switches it on and runs the block, blocked-accounts
 * refresh and settings fetch in sequence. Top favorites cannot be blocked from here; a tap shows a
 * bottom sheet instead.
 */
package com.telvavan.android.scoopandroid.settings.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scoopandroid.widget.view.FavoriteScoopButton;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Favorite;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;

import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.HttpException;

/**
 * The bound views are assigned by ButterKnife.bind in onFinishInflate, so each is null until that
 * has run, and any display or setter call made earlier throws.
 */
public class FavoriteCell extends RelativeLayout implements LifecycleObserver {
    /**
     * The cell does not change its own favorite state on a tap; it only forwards the tap here, and
     * the star changes when setFavorited is called or the relationship stream emits.
     */
    public interface FavoriteCellListener {
        void onFavoriteClicked();
    }

    @BindView(R.id.favorite_cell_profile)
    ImageView profile;
    @BindView(R.id.favorite_cell_star_indicator)
    ImageView starIndicator;
    @BindView(R.id.favorite_cell_driver_indicator)
    ImageView driverIndicator;
    @BindView(R.id.favorite_cell_name)
    TextView name;
    @BindView(R.id.favorite_cell_company)
    TextView company;
    @BindView(R.id.favorite_cell_button)
    FavoriteScoopButton favoriteButton;
    @BindView(R.id.block_toggle)
    SwitchCompat blockToggle;
    @BindView(R.id.block_toggle_top_divider)
    View blockToggleTopDivider;

    /**
     * These handles come from app-wide providers when the cell is constructed, so those providers
     * must be ready before any cell is created.
     */
    @NonNull
    private TripsApi tripsApi = ApiProvider.Instance.tripsApi();
    @NonNull
    private AccountManager accountManager = ScoopProvider.Instance.accountManager();
    private @NonNull
    final CommuteRelationshipRepository relationshipRepository = Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository();

    private Account account;

    /**
     * Mirror the last values given to setFavorited and setIsTopFavorite; isTopFavorite decides
     * whether the block switch acts at all.
     */
    private boolean isFavorited;
    private boolean isTopFavorite;
    /**
     * True once a block is confirmed and sent; toggleBlock uses it to tell a user flip from the
     * cell's own setChecked calls.
     */
    private boolean isBlockConfirmed = false;
    @Nullable
    private FavoriteCellListener listener;
    /**
     * Replaced on every display, disposed on detach, and recreated on attach while an account is
     * shown.
     */
    @Nullable
    private DisposableObserver<List<Relationship>> relationshipsObserver;

    /**
     * Nothing calls onFinishInflate on a cell built in code, so this constructor calls it to run
     * the binding; the XML constructors rely on the inflater calling it after inflation.
     */
    public FavoriteCell(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cell_favorite, this);
        onFinishInflate();
    }

    public FavoriteCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cell_favorite, this);
    }

    public FavoriteCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.cell_favorite, this);
    }

    /**
     * Display information about a {@link Favorite}.
     */
    public void display(Favorite favorite) {
        // Only the account is used; favorite state comes from the relationship cache, not from the
        // Favorite.
        display(favorite.getAccount());
    }

    /**
     * Display information about an {@link Account}.
     */
    public void display(Account account) {
        // Stored first because the profile click, the relationship observer and sendBlock all read
        // it.
        this.account = account;

        name.setText(account.getFirstName());
        if (account.getCompany() != null) {
            company.setText(account.getCompany().getName());
            company.setVisibility(VISIBLE);
        } else {
            company.setVisibility(GONE);
        }
        // The initial flags come from the repository cache; the stream later keeps the star
        // current, but isTopFavorite changes only here and through setIsTopFavorite.
        setFavorited(CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(account.getServerId(), relationshipRepository));
        setIsTopFavorite(CachedRelationshipHelperFunctionsKt.checkIsTopFavoriteUsingCache(account.getServerId(), relationshipRepository));
        blockToggle.setVisibility(VISIBLE);
        blockToggleTopDivider.setVisibility(VISIBLE);
        // Clearing the listener for other accounts matters when one cell is reused for a different
        // account, or a stale top-favorite sheet would still open.
        if (isTopFavorite) {
            blockToggle.setOnClickListener((view -> showTopFavoriteBlockModal(view)));
        } else {
            blockToggle.setOnClickListener(null);
        }
        favoriteButton.setVisibility(VISIBLE);
        // Resubscribes so the observer compares against this account's server id.
        subscribeObservers();

        String photoURL = account.getProfilePhotoUrl();
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(profile, photoURL, account.getFirstInitial(), getContext(), true);

        // The listener is read at tap time, so setListener may be called before or after display.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFavoriteClicked();
                }
            }
        });
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    @OnClick(R.id.favorite_cell_profile_click_target)
    public void onClickToViewProfile(View view) {
        // Taps before any display are ignored.
        if (account == null) {
            return;
        }

        ProfileActivity.start(getContext(), new CommunityAccountVM(account));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
        Drawable favoriteIndicatorDrawable;
        int textColor;
        // Example: favorited gives a selected button, the star drawable and full on-surface
        // company text; not favorited clears the star and sets the company text to half alpha. The
        // name is reset to full color either way.
        if (isFavorited) {
            favoriteButton.setSelected(true);
            favoriteIndicatorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_favorite_selected);
            textColor = (MaterialColors.getColor(this, R.attr.colorOnSurface));
        } else {
            favoriteButton.setSelected(false);
            favoriteIndicatorDrawable = null;
            textColor = ScoopColorUtils.toAlphaAdjustedColor(MaterialColors.getColor(this, R.attr.colorOnSurface), ScoopColorUtils.ALPHA_HALF);
        }
        starIndicator.setImageDrawable(favoriteIndicatorDrawable);
        company.setTextColor(textColor);
        name.setTextColor(MaterialColors.getColor(name, R.attr.colorOnSurface));
    }

    public void setIsBlocked(boolean isBlockConfirmed) {
        // The flag is stored before setChecked because setChecked fires toggleBlock through the
        // bound listener; with the flag already updated, toggleBlock finds nothing to undo.
        this.isBlockConfirmed = isBlockConfirmed;
        if (isBlockConfirmed) {
            blockToggle.setChecked(true);
            blockToggle.setEnabled(false);
        } else {
            blockToggle.setEnabled(true);
            blockToggle.setChecked(false);
        }
    }

    public void setIsDriver(boolean isDriver) {
        if (isDriver) {
            driverIndicator.setVisibility(VISIBLE);
        } else {
            driverIndicator.setVisibility(GONE);
        }
    }

    public void setIsTopFavorite(boolean isTopFavorite) {
        this.isTopFavorite = isTopFavorite;
    }

    public void setListener(FavoriteCellListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on every checked change, including the cell's own setChecked calls. Example: a user
     * turns the switch on with nothing confirmed, so it is set back off (re-entering here as off
     * and unconfirmed, which does nothing) and the confirm sheet opens; confirming calls
     * sendBlock. A user turning off a confirmed block has it forced back on.
     */
    @OnCheckedChanged(R.id.block_toggle)
    public void toggleBlock() {
        if (isTopFavorite) return;

        if (blockToggle.isChecked() && !isBlockConfirmed) {
            blockToggle.setChecked(false);
            // getContext() must be a FragmentActivity, or these casts throw ClassCastException.
            ActionSheet.showConfirmBlockUserBottomSheet(account, (Activity) getContext(), new Listener<Account>() {
                @Override
                public void onResponse(Account account) {
                    sendBlock();
                }
            }, ((FragmentActivity) getContext()).getSupportFragmentManager());
        } else if (!blockToggle.isChecked() && isBlockConfirmed) {
            blockToggle.setChecked(true);
        }
    }

    private void sendBlock() {
        // The switch shows blocked before the request so the row changes at once; each flatMap
        // step starts only after the previous Single succeeds, and a failure at any step reaches
        // onError.
        setIsBlocked(true);
        CachedRelationshipHelperFunctionsKt.getBlockAccountInBackground(tripsApi, accountManager.getBearerToken(), account)
                .flatMap(this::invalidateAndGetBlockedAccounts)
                .flatMap(this::getAccountSettingsSingle)

                // Process Response
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (e instanceof HttpException) {
                            // A 409 response keeps the toggle in the blocked state
                            if (((HttpException) e).code() == 409) {
                                return;
                            }
                        }

                        // Any other failure, including non-HTTP errors from the refresh or
                        // settings fetch, unlocks the switch and turns it off.
                        setIsBlocked(false);
                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull AccountSettings accountSettings) {
                        // A successful block always disables the favorite button; the
                        // shift-working dialog is shown first only when that status is Enabled.
                        if (accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled) {
                            Dialogs.shiftWorkingPersonalBlockDialog(getContext()).show();
                        }
                        favoriteButton.setEnabled(false);
                    }
                });
    }

    /**
     * The block result is ignored; taking it as input only orders this step after the block.
     */
    private SingleSource<List<Relationship>> invalidateAndGetBlockedAccounts(Object _unused) {
        // Invalidate the blocked accounts cache and await the next emission
        accountManager.invalidateBlockedAccounts();
        return accountManager.getBlockedAccounts();
    }

    /**
     * The blocked-accounts list is ignored; it only orders the settings fetch after the cache
     * refresh.
     */
    private SingleSource<AccountSettings> getAccountSettingsSingle(List list) {
        // Then fetch the account settings
        return accountManager.getAccountSettings();
    }

    /*
     * Entry points for ViewDispatchFunction and DispatchClickListener: the flatMap steps of
     * sendBlock and the click listener of the block toggle.
     */

    static SingleSource invokeBlockInvalidate(FavoriteCell cell, Object blockResult) {
        return cell.invalidateAndGetBlockedAccounts(blockResult);
    }

    static SingleSource invokeBlockSettings(FavoriteCell cell, List blockedAccounts) {
        return cell.getAccountSettingsSingle(blockedAccounts);
    }

    static void invokeDisplayClick(FavoriteCell cell, View view) {
        cell.showTopFavoriteBlockModal(view);
    }

    private void showTopFavoriteBlockModal(View view) {
        // The switch has already flipped on by the time a click listener runs, so it is turned
        // back off; toggleBlock ignores that change because the account is a top favorite.
        blockToggle.setChecked(false);
        BottomSheetDialogUtilsKt.getTopFavoritePersonalBlockModal(getContext()).show(
                ViewUtils.getActivity(getContext()).getSupportFragmentManager(),
                "CONFIRM_ADD_TOP_FAVORITE_BOTTOM_SHEET");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only after display has set an account and the old subscription is gone, as
        // it is after onDetachedFromWindow disposed it.
        if (account != null && (relationshipsObserver == null || relationshipsObserver.isDisposed())) {
            subscribeObservers();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here stops stream updates reaching a cell that is off screen.
        if (relationshipsObserver != null) {
            relationshipsObserver.dispose();
        }
        super.onDetachedFromWindow();
    }

    private void subscribeObservers() {
        // Disposing the old observer first keeps at most one subscription per cell, so repeated
        // display calls do not stack updates.
        if (relationshipsObserver != null) {
            relationshipsObserver.dispose();
        }
        relationshipsObserver = new DisposableObserver<List<Relationship>>() {
            @Override
            public void onNext(List<Relationship> relationshipList) {
                // Each emitted list re-derives the star for the current account; a null account
                // clears it.
                setFavorited(account != null && RelationshipUtilsKt.isFavorited(account.getServerId(), relationshipList));
            }

            @Override
            public void onError(Throwable e) {
                ScoopLog.logError("Error emitted by favoritesListObserver", e);
            }

            @Override
            public void onComplete() {
                // The stream is expected to stay open; completion is only logged and leaves the
                // star as it was.
                ScoopLog.logError("favoritesListObserver completed unexpectedly");
            }
        };
        relationshipRepository.getRelationshipsObservable().subscribe(relationshipsObserver);
    }
}
