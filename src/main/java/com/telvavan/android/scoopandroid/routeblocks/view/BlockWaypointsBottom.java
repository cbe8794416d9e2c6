/*
 * Shows up to two of the match's other active participants, each with name, company and rounded
 * profile photo next to a checkbox image the user can toggle. The constructor stores the match and
 * listener, inflates the layout, and runs init, which binds the views and fills the rows from
 * otherActiveParticipants. Each checkbox keeps its state in the image view's selected flag. A
 * click flips that flag, swaps the drawable, and reports the new value to OnItemCheckedListener
 * through that row's callback.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

import java.util.List;

/**
 * This view shows the other carpoolers of the match, each with a checkbox that can be toggled.
 */
public class BlockWaypointsBottom extends LinearLayout {

    @BindView(R.id.profile_one)  ImageView profileOne;
    @BindView(R.id.name_one)  TextView nameOne;
    @BindView(R.id.company_one)  TextView companyOne;
    @BindView(R.id.check_image_one)  ImageView checkImageOne;
    @BindView(R.id.profile_two)  ImageView profileTwo;
    @BindView(R.id.name_two)  TextView nameTwo;
    @BindView(R.id.company_two)  TextView companyTwo;
    @BindView(R.id.check_image_two)  ImageView checkImageTwo;

    /**
     * Used only by init to look up the participants.
     */
    @NonNull
    private final Match match;
    @NonNull
    private final OnItemCheckedListener onItemCheckedListener;

    /**
     * Each callback receives the state after the toggle, where true means checked.
     */
    public interface OnItemCheckedListener {
        void onFirstCarpoolerCheckUpdated(boolean isChecked);
        void onSecondCarpoolerCheckUpdated(boolean isChecked);
    }

    public BlockWaypointsBottom(@NonNull Match match,
                                @NonNull Context context,
                                @NonNull OnItemCheckedListener onItemCheckedListener,
                                @NonNull Account currentAccount) {
        super(context);

        this.match = match;
        this.onItemCheckedListener = onItemCheckedListener;

        LayoutInflater.from(context).inflate(R.layout.view_block_waypoints, this);

        init(currentAccount);
    }

    private void init(@NonNull Account currentAccount) {
        ButterKnife.bind(this);

        List<Account> carpoolers = this.match.otherActiveParticipants(currentAccount);

        // Rows without a matching carpooler are left with their layout defaults. Unlike
        // BlockIntroBottom, this view does not hide the second row.
        if (carpoolers.size() > 0) {
            Account firstCarpooler = carpoolers.get(0);

            nameOne.setText(firstCarpooler.getFullName());
            showCompany(firstCarpooler, this.companyOne);
            showProfilePhoto(firstCarpooler, this.profileOne);

        }
        if (carpoolers.size() > 1) {
            Account secondCarpooler = carpoolers.get(1);

            this.nameTwo.setText(secondCarpooler.getFullName());
            showCompany(secondCarpooler, this.companyTwo);
            showProfilePhoto(secondCarpooler, this.profileTwo);
        }
    }

    /**
     * Shows the company name when the account has one; otherwise it sets GONE so the view takes no
     * space.
     */
    private void showCompany(@NonNull Account account, @NonNull TextView companyView) {
        if (account.getCompany() != null) {
            companyView.setText(account.getCompany().getName());
            companyView.setVisibility(View.VISIBLE);
        } else {
            companyView.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the account's photo URL and first initial to ProfilePhotoUtils to fill the given image
     * view.
     */
    private void showProfilePhoto(@NonNull Account account, @NonNull ImageView profileImageView) {
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(
                profileImageView,
                account.getProfilePhotoUrl(),
                account.getFirstInitial(),
                getContext(),
                true
        );
    }

    @OnClick(R.id.check_image_one)
    public void onCheckOneClicked() {
        // The selected flag is the only record of the check state. For example, from unselected,
        // one click selects it, shows ic_check_square_on and reports true; a second click reports
        // false.
        this.checkImageOne.setSelected(!this.checkImageOne.isSelected());
        int drawableIdentifier =  this.checkImageOne.isSelected() ? R.drawable.ic_check_square_on : R.drawable.ic_check_square_off;
        this.checkImageOne.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableIdentifier));
        this.onItemCheckedListener.onFirstCarpoolerCheckUpdated(this.checkImageOne.isSelected());
    }

    @OnClick(R.id.check_image_two)
    public void onCheckTwoClicked() {
        // Same toggle as onCheckOneClicked, applied to the second row and its callback.
        this.checkImageTwo.setSelected(!this.checkImageTwo.isSelected());
        int drawableIdentifier =  this.checkImageTwo.isSelected() ? R.drawable.ic_check_square_on : R.drawable.ic_check_square_off;
        this.checkImageTwo.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableIdentifier));
        this.onItemCheckedListener.onSecondCarpoolerCheckUpdated(this.checkImageTwo.isSelected());
    }
}
