/*
 * Builds the explanation shown when a carpooler cannot join, for either the missing case or the
 * not-ready case. It works from a match, an optional assignment id of a participant to remove and
 * the current account. The constructor stores its inputs, inflates and binds, and then init
 * collects the other participants and hands off to one of two methods that set the detail text.
 * Both methods compare the removal id with the current account's own assignment id: null or equal
 * means the text concerns the current user's carpool, and any other id means the text names the
 * participant being removed.
 */
package com.telvavan.android.scoopandroid.cancellations.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.model.singletons.AccountManager;
import com.telvavan.android.scooputils.ScoopLog;
import com.telvavan.scoopapi.api.Account;
import com.telvavan.scoopapi.api.Match;

import java.util.ArrayList;
import java.util.List;

public class CancellationsCarpoolerNotAbleToJoinCarpoolView extends LinearLayout {

    @BindView(R.id.carpool_missing_detail)
    TextView detail;
    @NonNull
    private Match match;
    /**
     * Chooses in init between the missing wording and the not-ready wording.
     */
    @NonNull
    private boolean isMissing;
    @Nullable
    private String tripMatchAssignmentIdToRemove;

    public CancellationsCarpoolerNotAbleToJoinCarpoolView(
            @NonNull Context context,
            @NonNull Match match,
            boolean isMissing, @Nullable String tripMatchAssignmentIdToRemove,
            @NonNull Account account) {
        super(context);
        this.match = match;
        this.isMissing = isMissing;
        this.tripMatchAssignmentIdToRemove = tripMatchAssignmentIdToRemove;
        LayoutInflater.from(context).inflate(R.layout.view_cancel_carpooler_unable_to_join, this);

        ButterKnife.bind(this);
        init(account);
    }

    /**
     * Uses otherActiveParticipants only in the two-person case, where it names the first entry. An
     * empty list logs an error and returns, which leaves the detail text as inflated.
     */
    private void adjustDetailsForCarpoolerMissing(@NonNull List<Account> otherActiveParticipants) {
        if (tripMatchAssignmentIdToRemove == null || tripMatchAssignmentIdToRemove
                .equals(match.getAssignmentForCurrentAccount(AccountManager
                        .Instance.getCachedCurrentAccountId()).getServerId())) {
            if (match.isThreePerson()) {
                detail.setText(R.string.carpooler_missing_detail_three_person);
            } else {
                if (otherActiveParticipants.size() < 1) {
                    ScoopLog.logError("No other account in a two person carpool");
                    return;
                }
                detail.setText(getResources()
                        .getString(R.string.carpooler_missing_detail_two_person,
                                otherActiveParticipants.get(0).getFirstName()));
            }
        } else {
            // Same remove-rider wording as in the not-ready case, with the first name looked up
            // through the assignment id.
            detail.setText(getResources()
                    .getString(R.string.not_ready_remove_rider, match.getAssignmentById(
                            tripMatchAssignmentIdToRemove).getAccount().getFirstName()));
        }
    }

    /**
     * Picks one of three not-ready strings by match size and role. It takes no participant list
     * because none of these strings include a name.
     */
    private void adjustDetailsForCarpoolerNotReady() {
        if (tripMatchAssignmentIdToRemove == null || tripMatchAssignmentIdToRemove
                .equals(match.getAssignmentForCurrentAccount(AccountManager
                        .Instance.getCachedCurrentAccountId()).getServerId())) {
            if (match.isThreePerson()) {
                if (match.isDriver()) {
                    detail.setText(getContext().getString(R.string.not_ready_three_person_driver));
                } else {
                    detail.setText(getContext().getString(R.string.not_ready_three_person_rider));
                }
            } else {
                detail.setText(getContext().getString(R.string.not_ready_two_person));
            }
        } else {
            detail.setText(getResources()
                    .getString(R.string.not_ready_remove_rider, match.getAssignmentById(
                            tripMatchAssignmentIdToRemove).getAccount().getFirstName()));
        }
    }

    /**
     * For a passenger the list holds just the driver. Otherwise it holds the account behind the
     * removal assignment when that assignment belongs to someone else, or else the participants
     * returned by match.otherActiveParticipants(account). For example, a driver in a two-person
     * match with a null removal id gets that returned list, and the missing text then uses its
     * first entry's first name.
     */
    private void init(@NonNull Account account) {
        List<Account> otherActiveParticipants = new ArrayList<>();

        if (match.isPassenger()) {
            otherActiveParticipants.add(match.getDriver());
        } else {
            if (tripMatchAssignmentIdToRemove != null && !tripMatchAssignmentIdToRemove
                    .equals(match.getAssignmentForCurrentAccount(AccountManager
                            .Instance.getCachedCurrentAccountId()).getServerId())) {
                otherActiveParticipants
                        .add(match.getAssignmentById(tripMatchAssignmentIdToRemove).getAccount());
            } else {
                // The list is replaced rather than added to, so whatever otherActiveParticipants
                // returns is used directly.
                otherActiveParticipants = match.otherActiveParticipants(account);
            }
        }

        if (isMissing) {
            adjustDetailsForCarpoolerMissing(otherActiveParticipants);
        } else {
            adjustDetailsForCarpoolerNotReady();
        }
    }
}
