/*
 * Renders one row of a community list, either a member through setViewItems or a pending invite
 * through setPendingInviteViewItems, and routes its taps to a ListActionListener. The constructor
 * inflates the layout into the cell and binds the view fields with ButterKnife, so both setters
 * rely on that binding having run. Each setter replaces communityListModelData, which the
 * edit-button handler and the analytics method read later, so an edit click always reports on the
 * data the cell last received. The public static methods let separate click-listener classes reach
 * the same edit handlers.
 */
package com.telvavan.android.scoopandroid.community.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.community.dataclass.CommunityListModelData;
import com.telvavan.android.scoopandroid.community.listeners.ListActionListener;
import com.telvavan.android.scoopandroid.di.Injector;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CachedRelationshipHelperFunctionsKt;
import com.telvavan.android.scoopandroid.repositories.relationshiprepositories.CommuteRelationshipRepository;
import com.telvavan.android.scoopandroid.utility.InviteUtilsKt;
import com.telvavan.android.scoopandroid.utility.RelationshipUtilsKt;
import com.telvavan.android.scoopandroid.utility.ScoopAnalytics;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;
import com.telvavan.android.scooputils.utility.TrackEvent;
import com.telvavan.scoopapi.api.Invite;

public class CommunityListPersonCell extends RelativeLayout {
    /**
     * Chooses what the edit button opens: noButton opens nothing but still sends analytics,
     * favoritesButton opens the favorites actions and pendingTopFavorites opens the top-favorites
     * actions; in setViewItems noButton also hides the favorite button.
     */
    public enum ButtonTypeEnum{
        noButton,
        favoritesButton,
        pendingTopFavorites
    }

    @BindView(R.id.name_text) TextView nameTextView;
    @BindView(R.id.company_text) TextView companyTextView;
    @BindView(R.id.duration_text) TextView durationTextView;
    @BindView(R.id.favorite_button) ScoopButton favoriteButton;
    @BindView(R.id.edit_button) ScoopButton editButton;
    @BindView(R.id.profile_image) UserImageLayout profileImage;
    @BindView(R.id.verified_image) ImageView verifiedImage;
    @BindView(R.id.bottom_spacer_view) View bottomSpacerView;
    @BindView(R.id.community_list_cell_divider) View dividerLine;
    @BindView(R.id.community_list_cell_layout) LinearLayout communityListCellLayout;

    /**
     * Null until one of the two setters runs; onEditButtonClicked and
     * sendAnalyticsForEditButtonClicked dereference it, so an edit click before either setter
     * would throw.
     */
    private CommunityListModelData communityListModelData;

    public CommunityListPersonCell(Context context) {
        super(context);

        // Inflating with this as the root attaches the layout's views to the cell, which the
        // binding below needs in order to find them by id.
        LayoutInflater.from(context)
                .inflate(R.layout.community_list_cell, this);

        // Called by hand so the @BindView fields are filled right after inflation; without it
        // every view field would stay null and the setters would throw.
        onFinishInflate();
    }

    /**
     * Reads favorite status from the cached relationship data in the repository, keyed by the
     * row's account-or-invite id, so no request is made while a row is bound.
     */
    private boolean isFavorite(@NonNull CommunityListModelData communityListModelData,
                               @NonNull CommuteRelationshipRepository commuteRelationshipRepository){
        return CachedRelationshipHelperFunctionsKt.checkIsFavoriteUsingCache(communityListModelData.getAccountOrInviteId(),
                commuteRelationshipRepository);
    }

    /**
     * A pending invite has no relationship yet, so null is passed for it and the listener works
     * from the invite alone.
     */
    private static void openPendingInviteFavoritesActions(ListActionListener listener,
                                                          Invite invite,
                                                          String currentAccountId,
                                                          View view) {
        listener.showFavoritesActionsClicked(null, invite, currentAccountId);
    }

    /** Entry point for ClickDispatcher: the edit button of a pending invite. */
    public static void showPendingInviteFavoritesActions(ListActionListener listener,
                                                         Invite invite,
                                                         String currentAccountId,
                                                         View view) {
        openPendingInviteFavoritesActions(listener, invite, currentAccountId, view);
    }

    /** Entry point for BottomSheetActionClickListener: the edit button of a person row. */
    public static void handleEditButtonClick(CommunityListPersonCell cell,
                                             ButtonTypeEnum buttonTypeEnum,
                                             ListActionListener listener,
                                             String currentAccountId,
                                             View view) {
        cell.onEditButtonClicked(buttonTypeEnum, listener, currentAccountId, view);
    }

    /**
     * The listener call depends on the button type, but the analytics event is sent afterwards in
     * every case, including noButton.
     */
    private void onEditButtonClicked(ButtonTypeEnum buttonTypeEnum,
                                     ListActionListener listener,
                                     String currentAccountId,
                                     View view) {
        switch (buttonTypeEnum){
            case noButton:
                break;
            case favoritesButton:
                listener.showFavoritesActionsClicked(communityListModelData.getRelationship(),
                        communityListModelData.getInvite(), currentAccountId);
                break;
            case pendingTopFavorites:
                listener.showTopFavoritesActionsClicked(communityListModelData.getRelationship(),
                        communityListModelData.getInvite(), currentAccountId);
        }
        sendAnalyticsForEditButtonClicked(currentAccountId);
    }

    /**
     * The checks run in a fixed order and at most one event is sent: a relationship that is an
     * incoming top favorite with an offer reports the offer id, then an outgoing one with an
     * offer, then a plain favorite reports the id with "confirmed". With no relationship but an
     * invite, the id is reported as "pending". A relationship that matches none of these sends
     * nothing.
     */
    private void sendAnalyticsForEditButtonClicked(@NonNull String currentAccountId){
        // Differentiates the kind of relationship the edit button was pressed for
        if (communityListModelData.getRelationship() != null) {
            // IS IN COMMUNITY
            if (RelationshipUtilsKt.isIncomingTopFavorite(communityListModelData.getRelationship(), currentAccountId) &&
                    communityListModelData.getRelationship().getTopFavoriteOffer() != null) {
                // INCOMING TOP FAVORITE
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.incomingTopFavoriteEdit(
                                communityListModelData.getRelationship().getTopFavoriteOffer().getId()));
            } else if (RelationshipUtilsKt.isOutgoingTopFavorite(communityListModelData.getRelationship(), currentAccountId) &&
                    communityListModelData.getRelationship().getTopFavoriteOffer() != null) {
                // OUTGOING TOP FAVORITE
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteAction.buttonPress.outgoingTopFavoriteEdit(
                                communityListModelData.getRelationship().getTopFavoriteOffer().getId()));
            } else if (communityListModelData.getRelationship().getFavorite() != null){
                // A FAVORITE
                ScoopAnalytics.getInstance().sendTrackEvent(
                        TrackEvent.favoriteEdit.buttonPress.favoriteActions(communityListModelData.getAccountOrInviteId(),
                                "confirmed")
                );
            }
        } else if (communityListModelData.getInvite() != null){
            // NOT IN COMMUNITY
            ScoopAnalytics.getInstance().sendTrackEvent(
                    TrackEvent.favoriteEdit.buttonPress.favoriteActions(
                            communityListModelData.getAccountOrInviteId(),
                            "pending"));
        }
    }

    private void showIsFavorite(Context context){
        favoriteButton.setSelected(true);
        // Refreshes the profile badge after the selected state changes so the badge and the button
        // stay in step.
        profileImage.updateBadgeVisibility();
    }

    private void showIsNotFavorite(Context context){
        favoriteButton.setSelected(false);
        profileImage.updateBadgeVisibility();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    /**
     * Displays or hides the divider line based on whether this item is the last in the list.
     */
    public void setIsLastItem(boolean isLastItem) {
        if (isLastItem) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
        }
    }

    public void setPendingInviteViewItems(@NonNull Invite invite,
                                          @NonNull ListActionListener listActionListener,
                                          @NonNull String currentAccountId){

        // The default surface color is set first so that the "new invite" check below can override
        // it and a reused cell does not keep an old highlight.
        communityListCellLayout.setBackgroundColor(
                MaterialColors.getColor(communityListCellLayout, R.attr.colorSurface));

        // Only the invite is stored, so a later edit click's analytics takes the "pending" branch.
        communityListModelData = new CommunityListModelData(null, null, invite);

        bottomSpacerView.setVisibility(View.VISIBLE);
        companyTextView.setVisibility(View.VISIBLE);
        companyTextView.setText(R.string.pending);
        favoriteButton.setVisibility(View.GONE);


        // When the phone or email is empty, the name view keeps whatever text and visibility it
        // already had.
        if(invite.getPhoneOrEmail() != null && !TextUtils.isEmpty(invite.getPhoneOrEmail())){
            nameTextView.setText(invite.getPhoneOrEmail());
            nameTextView.setVisibility(View.VISIBLE);
        }
        durationTextView.setVisibility(View.GONE);
        profileImage.setVisibility(View.GONE);
        verifiedImage.setVisibility(View.GONE);

        // A new invite gets the secondary-container background instead of the surface color.
        if (InviteUtilsKt.isInviteNew(invite.getServerId(), AccountManager.Instance)) {
            // iterate the background color to indicate this is new
            communityListCellLayout.setBackgroundColor(
                    MaterialColors.getColor(communityListCellLayout, R.attr.colorSecondaryContainer));
        }
        editButton.setVisibility(View.VISIBLE);
        // The lambda captures this invite and account id, so the edit button keeps acting on them
        // until the cell is bound again.
        editButton.setOnClickListener(view ->
                openPendingInviteFavoritesActions(listActionListener, invite, currentAccountId, view));
    }

    /**
     * Populate the cell with info about a person
     */
    public void setViewItems(@Nullable CommunityListModelData cl,
                             @NonNull Context context,
                             @NonNull ListActionListener listActionListener,
                             @NonNull ButtonTypeEnum buttonTypeEnum,
                             @NonNull String currentAccountId){

        // Restores the views that setPendingInviteViewItems hides or changes, so a cell first used
        // for an invite shows correctly as a person.
        nameTextView.setVisibility(View.VISIBLE);
        companyTextView.setVisibility(View.VISIBLE);
        durationTextView.setVisibility(View.VISIBLE);
        favoriteButton.setVisibility(View.VISIBLE);
        profileImage.setVisibility(View.VISIBLE);
        verifiedImage.setVisibility(View.VISIBLE);
        bottomSpacerView.setVisibility(View.GONE);
        communityListCellLayout.setBackgroundColor(MaterialColors.getColor(this, R.attr.colorSurface));

        this.communityListModelData = cl;

        nameTextView.setText(cl.getName());

        if (cl.getCompany() != null) {
            companyTextView.setText(cl.getCompany().getName());
        } else {
            companyTextView.setText(getResources().getString(
                    R.string.sp_community_list_company_not_added));
        }

        // Sets the favorite button's selected state from the cache each time the row is bound, so
        // the state is rebuilt on every bind.
        if(isFavorite(cl, Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository())) {
            showIsFavorite(context);
        } else {
            showIsNotFavorite(context);
        }

        // Under one month shows "just joined" in the secondary color. Exactly one month uses the
        // singular string, and more uses the plural string with the count, e.g. 5 is formatted as
        // "5", both in the on-surface color.
        long durationInMonths = cl.getMonthsSinceCreation();
        if (durationInMonths < 1) {
            durationTextView.setText(context.getString(
                    R.string.sp_community_list_carpool_duration_just_joined));
            durationTextView.setTextColor(
                    MaterialColors.getColor(durationTextView, R.attr.colorSecondary));
        } else if (durationInMonths == 1) {
            durationTextView.setTextColor(
                    MaterialColors.getColor(durationTextView, R.attr.colorOnSurface));
            durationTextView.setText(String.format(
                    context.getString(R.string.sp_community_list_carpool_duration_one_month),
                    "" + durationInMonths));
        } else {
            durationTextView.setTextColor(
                    MaterialColors.getColor(durationTextView, R.attr.colorOnSurface));
            durationTextView.setText(String.format(
                    context.getString(R.string.sp_community_list_carpool_duration),
                    "" + durationInMonths));
        }

        profileImage.setUserInfo(
                cl.getProfilePhotoUrl(),
                cl.getFirstInitial(),
                cl.getAccountOrInviteId());
        if (cl.getIsEmailVerified()) {
            verifiedImage.setVisibility(View.VISIBLE);
        } else {
            verifiedImage.setVisibility(View.GONE);
        }

        // Add click listener for the favorite button
        favoriteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // only update the favorite state if the person is not already a favorite
                if (!isFavorite(cl,
                        Injector.appContainer.getGlobal().getRepository().getCommuteRelationshipRepository())
                ) {
                    showIsFavorite(context);
                }
                listActionListener.favoriteButtonClicked(cl.getConvertedCommunityAccountVm());
            }
        });

        // Add click listener for the entire cell
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listActionListener.showProfileClicked(cl.getConvertedCommunityAccountVm());
            }
        });

        // set up the button on the right as needed
        switch (buttonTypeEnum) {
            case noButton:
                // Hide the favorite button
                favoriteButton.setVisibility(View.GONE);
                break;
            case pendingTopFavorites:
            case favoritesButton:
                favoriteButton.setVisibility(View.VISIBLE);
                break;
        }

        // A newly added favorite gets the secondary-container background, overriding the surface
        // color set at the top.
        if (RelationshipUtilsKt.isFavoriteNew(cl.getAccountOrInviteId(), AccountManager.Instance)) {
            // iterate the background color to indicate this is new
            communityListCellLayout.setBackgroundColor(
                    MaterialColors.getColor(communityListCellLayout, R.attr.colorSecondaryContainer));
        }
        // Whatever the button type, the row ends with the edit button visible and the favorite
        // button hidden, and the edit click goes through onEditButtonClicked with this button
        // type.
        editButton.setVisibility(View.VISIBLE);
        favoriteButton.setVisibility(View.GONE);
        editButton.setOnClickListener(view ->
                onEditButtonClicked(buttonTypeEnum, listActionListener, currentAccountId, view));
    }

    /**
     * Hides the divider line when set to true, shows it when set to false.
     */
    public void showDividerLine(boolean showDividerLine) {
        // true gives GONE and false gives VISIBLE, which is the opposite mapping of
        // setIsLastItem's argument.
        int show = View.GONE;
        if(!showDividerLine) {
            show = View.VISIBLE;
        }
        dividerLine.setVisibility(show);
    }
}
