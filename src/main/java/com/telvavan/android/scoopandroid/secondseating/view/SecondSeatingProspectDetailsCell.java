/*
 * Shows one or two prospects' first names, minutes-away labels and rounded profile photos, all
 * taken from a ProspectViewPagerInformation. The constructor stores that information before
 * inflating and then calls onFinishInflate itself, which binds the views and fills them in one
 * pass. The second waypoint and its divider are hidden when there is no account at index 1.
 */
package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.secondseating.model.ProspectViewPagerInformation;
import com.telvavan.android.scoopandroid.widget.ProfilePhotoUtils;
import com.telvavan.scoopapi.api.Account;

public class SecondSeatingProspectDetailsCell extends LinearLayout {
    @BindView(R2.id.ss_detail_profile_image_one)
    ImageView profileImageOne;
    @BindView(R2.id.ss_detail_name_one)
    TextView nameOne;
    @BindView(R2.id.ss_detail_distance_one)
    TextView distanceOne;

    @BindView(R2.id.ss_detail_profile_image_two)
    ImageView profileImageTwo;
    @BindView(R2.id.ss_detail_name_two)
    TextView nameTwo;
    @BindView(R2.id.ss_detail_distance_two)
    TextView distanceTwo;

    @BindView(R2.id.ss_detail_waypoint_divider)
    View divider;
    @BindView(R2.id.ss_detail_waypoint_two)
    LinearLayout waypointTwo;


    /**
     * Source of every account and distance label. It is set once in the constructor and read only
     * during onFinishInflate.
     */
    private ProspectViewPagerInformation viewPagerInformation;

    public SecondSeatingProspectDetailsCell(Context context, ProspectViewPagerInformation viewPagerInformation) {
        super(context);
        // Must be assigned before onFinishInflate runs, because displayWaypoints reads it there.
        this.viewPagerInformation = viewPagerInformation;
        LayoutInflater.from(context).inflate(R.layout.cell_second_seating_driver_details_prospect, this);

        onFinishInflate();
    }

    /**
     * Fills one waypoint row from the account at the given index. A null account returns early and
     * leaves the row as it was inflated.
     */
    private void displayAccount(int index, TextView name, TextView distance, ImageView profileImage) {
        Account account = viewPagerInformation.getAccountAtIndex(index);
        if (account == null) {
            return;
        }

        name.setText(account.getFirstName());
        distance.setText(viewPagerInformation.getProspectMinutesAwayStringAtIndex(getContext(), index));

        // The final true is passed through to ProfilePhotoUtils unchanged. The initial is supplied
        // alongside the URL.
        ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView(
                profileImage,
                account.getProfilePhotoUrl(),
                account.getFirstInitial(),
                getContext(),
                true);
    }

    private void displayWaypoints() {
        displayAccount(0, nameOne, distanceOne, profileImageOne);

        // The divider and the second row share the same visibility. With no second account, both
        // are hidden and the second row is never filled in.
        if (viewPagerInformation.getAccountAtIndex(1) == null) {
            divider.setVisibility(GONE);
            waypointTwo.setVisibility(GONE);
            return;
        } else {
            divider.setVisibility(VISIBLE);
            waypointTwo.setVisibility(VISIBLE);
        }

        displayAccount(1, nameTwo, distanceTwo, profileImageTwo);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Runs after bind, because filling the rows needs the bound views.
        displayWaypoints();
    }
}
