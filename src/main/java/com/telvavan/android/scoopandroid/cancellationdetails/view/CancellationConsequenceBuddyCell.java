/*
 * Shows one other rider's photo, first name and company in a row, with a switch that puts a
 * personal block on that account. Building the row inflates the layout, binds the views and loads
 * the account, which asks for the current blocked list so the switch starts in the right state.
 * Turning the switch on only opens a confirmation sheet. Confirming runs a chain that sends the
 * block, refreshes the blocked list and reads account settings, then tells the listener. The
 * isBlockConfirmed flag and the switch's checked state move together, and toggleBlock uses the
 * flag to tell a user's tap from a change made in code.
 */
package com.telvavan.android.scoopandroid.cancellationdetails.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopProvider;
import com.telvavan.android.scoopandroid.activity.ProfileActivity;
import com.telvavan.android.scoopandroid.bottomsheet.BottomSheetEventTrackingHandler;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.utility.BottomSheetDialogUtilsKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.android.scoopandroid.widget.ViewUtils;
import com.telvavan.android.scoopandroid.widget.view.ActionSheet;
import com.telvavan.android.scoopandroid.widget.view.Dialogs;
import com.telvavan.android.scooputils.Listener;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.ApiProvider;
import com.telvavan.scoopapi.ScoopApiError;
import com.telvavan.scoopapi.TripsApi;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.CommunityAccountVM;
import com.telvavan.scoopapi.api.Relationship;
import com.telvavan.scoopapi.api.response.AccountSettings;
import com.telvavan.scoopapi.api.response.ShiftWorkingStatus;
import com.telvavan.scoopapi.constants.ErrorCodes;

import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.HttpException;

public class CancellationConsequenceBuddyCell extends RelativeLayout {
    private final ScoopAnalytics analytics = ScoopAnalytics.getInstance();

    @BindView(R.id.cancellation_buddy_profile_image)
    ImageView buddyProfileImage;
    @BindView(R.id.cancellation_buddy_name)
    TextView buddyNameText;
    @BindView(R.id.cancellation_buddy_company)
    TextView buddyCompanyText;
    @BindView(R.id.cancellation_buddy_block_switch)
    SwitchCompat buddyBlockSwitch;

    private CancellationConsequenceView.CancellationViewListener cancellationViewListener;

    /**
     * True once a block is known to exist or has been requested. While it is true, toggleBlock
     * keeps the switch on.
     */
    private boolean isBlockConfirmed = false;
    private TripsApi tripsApi;
    private AccountManager accountManager;
    private Account account;
    @NonNull
    private final String currentUserAssignmentId;

    public CancellationConsequenceBuddyCell(Context context, CancellationConsequenceView.CancellationViewListener cancellationViewListener, @NonNull String currentUserAssignmentId, @NonNull Account account) {
        super(context);
        this.tripsApi = ApiProvider.Instance.tripsApi();
        this.accountManager = ScoopProvider.Instance.accountManager();
        this.cancellationViewListener = cancellationViewListener;
        this.currentUserAssignmentId = currentUserAssignmentId;
        LayoutInflater.from(context).inflate(R.layout.view_cancellation_consequence_buddy, this);
        // Called by hand because the views are inflated in the constructor. It must run before
        // setAccount, which writes to the bound views.
        onFinishInflate();
        setAccount(account);
    }

    /**
     * Marks the switch as blocked when any relationship's account id equals this account's server
     * id. If the fetch fails, the switch keeps whatever state it already has.
     */
    private void fetchPersonalBlocksAndUpdateUI() {
        accountManager.getBlockedAccounts().subscribe(new DisposableSingleObserver<List<Relationship>>() {
            @Override
            public void onSuccess(@NonNull List<Relationship> relationships) {
                boolean isBlocked = false;
                for (Relationship relationship : relationships) {
                    // The loop does not stop at the first match, so duplicate entries still give
                    // the same result.
                    if (relationship.getAccount().getId().equals(account.getServerId())) {
                        isBlocked = true;
                    }
                }
                setIsBlocked(isBlocked);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // no-op.
            }
        });
    }

    private void sendBlock() {
        // Sets the switch to blocked before the request returns. onError undoes this unless the
        // server answered 409.
        setIsBlocked(true);

        // Runs in order: block the account, drop the cached blocked list and fetch it again, then
        // read account settings. The values passed between steps are ignored, and the steps are
        // used only to put the calls in sequence.
        CachedRelationshipHelperFunctionsKt.getBlockAccountInBackground(tripsApi, accountManager.getBearerToken(), account).flatMap(
                        v -> invalidateAndGetBlockedAccounts(v)).flatMap(v -> fetchAccountSettings(v))
                .subscribe(new DisposableSingleObserver<AccountSettings>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ScoopApiError error = ScoopApiError.fromThrowable(e);
                        // The modal is shown only for an HTTP error whose error id marks the user
                        // as a top favorite. Any other failure just resets the switch.
                        boolean isUserTopFavoriteError = e instanceof HttpException && error.getErrorId()
                                .equals(ErrorCodes.USER_IS_TOP_FAVORITE_ERROR_ID);
                        if (isUserTopFavoriteError) {
                            // Needs getActivity to return an activity with a support fragment
                            // manager to host the bottom sheet.
                            BottomSheetDialogUtilsKt.getTopFavoritePersonalBlockModal(getContext())
                                    .show(ViewUtils.getActivity(CancellationConsequenceBuddyCell.this.getContext())
                                    .getSupportFragmentManager(), "CONFIRM_ADD_TOP_FAVORITE_BOTTOM_SHEET");
                        }

                        // Unless the error is a conflict (409), return the buddy toggle to its original state.
                        if (e instanceof HttpException && ((HttpException) e).code() == 409) {
                            // no-op.
                        } else {
                            // Reached for every failure except HTTP 409, including the
                            // top-favorite case, so the switch turns off again and the user can
                            // retry.
                            setIsBlocked(false);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull AccountSettings accountSettings) {
                        // The shift-working dialog is an extra notice. The listener below is told
                        // in either case.
                        if (accountSettings.getShiftWorkingStatus() == ShiftWorkingStatus.Enabled) {
                            Dialogs.shiftWorkingPersonalBlockDialog(getContext()).show();
                        }
                        // Lets the parent view react once the block and both follow-up fetches
                        // have succeeded.
                        cancellationViewListener.userBlocked();
                    }
                });
    }

    /**
     * Starts the blocked-list check first. It finishes later, while the photo, name and company
     * are filled in at once.
     */
    private void setAccount(Account account) {
        this.account = account;

        fetchPersonalBlocksAndUpdateUI();

        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(buddyProfileImage, account.getProfilePhotoUrl(),
                account.getFirstInitial(), getContext(), false);
        // The first name is always followed by one trailing space.
        String text = account.getFirstName() + " ";
        buddyNameText.setText(text);

        // With no company, the text view is removed from the layout rather than left blank.
        if (account.getCompany() == null) {
            buddyCompanyText.setVisibility(GONE);
        } else {
            buddyCompanyText.setVisibility(VISIBLE);
            buddyCompanyText.setText(account.getCompany().getName());
        }
    }

    /**
     * The flag is assigned before setChecked on purpose, because setChecked fires toggleBlock
     * through the checked-change listener. With the flag already updated, toggleBlock finds
     * nothing to correct. A blocked switch is also disabled, so the user cannot turn it off.
     */
    private void setIsBlocked(boolean isBlocked) {
        isBlockConfirmed = isBlocked;
        if (isBlocked) {
            buddyBlockSwitch.setChecked(true);
            buddyBlockSwitch.setEnabled(false);
        } else {
            buddyBlockSwitch.setEnabled(true);
            buddyBlockSwitch.setChecked(false);
        }
    }

    @OnClick(R.id.cancellation_consequence_buddy_button)
    public void onClickViewProfile() {
        analytics.sendTrackEvent(TrackEvent.cancelAction.buttonPress.cancelDetailsSeeProfile(BottomSheetEventTrackingHandler.getInstance().getSource(), currentUserAssignmentId));
        // Wraps the account for the profile screen.
        CommunityAccountVM vm = new CommunityAccountVM(account);
        ProfileActivity.start(getContext(), vm);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Runs on every checked change, both from taps and from code. The two branches cover the only
     * states that disagree with the flag.
     */
    @OnCheckedChanged(R.id.cancellation_buddy_block_switch)
    public void toggleBlock() {
        if (buddyBlockSwitch.isChecked() && !isBlockConfirmed) {
            // Prevent the switch from getting toggled immediately, it can only be toggled after the
            // listener is activated.
            buddyBlockSwitch.setChecked(false);

            // The context is cast both to Activity and to FragmentActivity, so this row must be
            // hosted by a FragmentActivity. The block is sent only when the sheet reports a
            // confirmed account.
            ActionSheet.showConfirmBlockUserBottomSheet(account, (Activity) getContext(),
                    new Listener<Account>() {
                        @Override
                        public void onResponse(Account item) {
                            sendBlock();
                        }
                    }, ((FragmentActivity) getContext()).getSupportFragmentManager());
            // Logged when the confirmation sheet opens, whether or not the user then confirms.
            analytics.sendTrackEvent(TrackEvent.tripsAction.buttonPress.userBlockAfterCancel(BottomSheetEventTrackingHandler.getInstance().getSource(), currentUserAssignmentId));
        } else if (!buddyBlockSwitch.isChecked() && isBlockConfirmed) {
            // A confirmed block cannot be switched off here.
            buddyBlockSwitch.setChecked(true);
        }
    }

    // Entry points for BuddyListMapper.
    public static SingleSource<List<Relationship>> mapValue(CancellationConsequenceBuddyCell cell, Object v) {
        // Delegates to the private step below, so callers outside this class can use it as a
        // flatMap function.
        return cell.invalidateAndGetBlockedAccounts(v);
    }

    /**
     * Delegates to fetchAccountSettings. The relationship list is passed through and ignored.
     */
    public static SingleSource<AccountSettings> mapBuddyList(CancellationConsequenceBuddyCell cell, List<Relationship> relationships) {
        return cell.fetchAccountSettings(relationships);
    }

    /**
     * The argument is ignored. Invalidating first means getBlockedAccounts returns the state after
     * the new block rather than an older cached list.
     */
    private SingleSource<List<Relationship>> invalidateAndGetBlockedAccounts(Object v) {
        accountManager.invalidateBlockedAccounts();
        return accountManager.getBlockedAccounts();
    }

    /**
     * Returns the settings call without using the blocked list it is given.
     */
    private SingleSource<AccountSettings> fetchAccountSettings(List<Relationship> relationships) {
        return accountManager.getAccountSettings();
    }
}
