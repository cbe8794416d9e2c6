/*
 * Fills up to two carpooler rows for a match with the participants other than the current account,
 * in the plans-changed display style and with contact actions hidden. The constructor stores the
 * match, inflates the layout, binds the two row fields through ButterKnife, and only then runs
 * init, because init reads both rows. The second row is hidden when there are fewer than two other
 * carpoolers.
 */
package com.telvavan.android.scoopandroid.routeblocks.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo;
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

import java.util.List;

/**
 * View for showing the intro part (bottom) of the block, with info on the other carpoolers.
 */
public class BlockIntroBottom extends LinearLayout {

    @BindView(R.id.block_carpooler_info_1) MatchedCarpoolerInfoView passengerOneInfo;
    @BindView(R.id.block_carpooler_info_2) MatchedCarpoolerInfoView passengerTwoInfo;

    /**
     * Set once in the constructor and read by init to find the carpoolers and their assignments.
     */
    @NonNull
    private Match match;

    public BlockIntroBottom(@NonNull Context context, @NonNull Match match, @NonNull Account currentAccount) {
        super(context);

        this.match = match;

        LayoutInflater.from(context).inflate(R.layout.view_block_intro_bottom, this);

        ButterKnife.bind(this);

        init(currentAccount);
    }

    private void init(@NonNull Account currentAccount) {
        // Only the first two entries are shown. An empty list leaves the first row unfilled, but
        // that row is still resized and has its contacts hidden below.
        List<Account> carpoolers = this.match.otherActiveParticipants(currentAccount);

        if (carpoolers.size() > 0) {
            Account firstCarpooler = carpoolers.get(0);

            // Each row gets the carpooler's assignment plus the current user's assignment. The
            // current user's assignment is looked up by the cached account id, not by the
            // currentAccount parameter.
            passengerOneInfo.setCarpooler(
                    new MatchedCarpoolerInfo
                            .Builder(match.getAssignment(firstCarpooler))
                            .build(),
                    match.getAssignmentForCurrentAccount(AccountManager.Instance.getCachedCurrentAccountId()),
                    false,
                    MatchedCarpoolerInfoView.DisplayContext.PLANS_CHANGED);
        }

        if (carpoolers.size() > 1) {
            Account secondCarpooler = carpoolers.get(1);

            passengerTwoInfo.setCarpooler(
                    new MatchedCarpoolerInfo
                            .Builder(match.getAssignment(secondCarpooler))
                            .build(),
                    match.getAssignmentForCurrentAccount(AccountManager.Instance.getCachedCurrentAccountId()),
                    false,
                    MatchedCarpoolerInfoView.DisplayContext.PLANS_CHANGED);
        }
        else {
            // With zero or one other carpooler, the second row collapses and takes no space.
            passengerTwoInfo.setVisibility(View.GONE);
        }

        // This runs on both rows even when the second one is hidden.
        passengerOneInfo.updateSizesForCancellations();
        passengerTwoInfo.updateSizesForCancellations();

        passengerOneInfo.setContactVisibility(MatchedCarpoolerInfoView.ContactVisibility.NONE);
        passengerTwoInfo.setContactVisibility(MatchedCarpoolerInfoView.ContactVisibility.NONE);
    }
}
