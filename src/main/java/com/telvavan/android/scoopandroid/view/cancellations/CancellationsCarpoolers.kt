package com.telvavan.android.scoopandroid.view.cancellations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.bottomsheet.model.MatchedCarpoolerInfo
import com.telvavan.android.scoopandroid.bottomsheet.view.MatchedCarpoolerInfoView
import com.telvavan.android.scoopandroid.cancellations.viewmodel.CancelViewModel
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Match

/**
 * Class for displaying Carpoolers display on cancellation screens.
 */
class CancellationsCarpoolers(
    context: Context,
    private val match: Match,
    private val contactIconVisibility: MatchedCarpoolerInfoView.ContactVisibility,
    private val tripMatchAssignmentIdToRemove: String,
    private val cancelViewState: CancelViewModel.CancelViewState,
    private val account: Account
) : LinearLayout(context) {
    /**
     * Sets up UI
     */
    init {
        // Passing this as the root attaches the layout's children, so the findViewById calls below
        // can find both cells.
        LayoutInflater.from(context).inflate(R.layout.view_cancel_carpoolers, this)

        init()
    }

    private fun init() {
        val carpoolerInfo1: MatchedCarpoolerInfoView = findViewById(R.id.account_cell_1)!!
        val carpoolerInfo2: MatchedCarpoolerInfoView = findViewById(R.id.account_cell_2)!!
        val currentAccountAssignment = match.getAssignmentForCurrentAccount(
            AccountManager.Instance.cachedCurrentAccountId
        )
        val assignmentToRemove = match.getAssignmentById(tripMatchAssignmentIdToRemove)

        // An early return leaves both cells as inflated, with no data and no size or contact
        // adjustments.
        if (currentAccountAssignment == null) {
            ScoopLog.logError("Assignment for current account is null.")
            return
        }
        if (assignmentToRemove == null) {
            ScoopLog.logError("Assignment to remove is null.")
            return
        }

        val carpoolersToDisplay = mutableListOf<Account>()
        // If the current account is a passenger, show the cancellation details as it appears for
        // the driver
        if (match.isPassenger && cancelViewState != CancelViewModel.CancelViewState.ChangeOfPlans) {
            carpoolersToDisplay.add(match.driver)
        } else if (tripMatchAssignmentIdToRemove != currentAccountAssignment.getServerId()) {
            // If the current account is not the assignment getting removed, display
            // that account
            carpoolersToDisplay.add(assignmentToRemove.getAccount())
        } else {
            // The current account is the assignment getting removed.
            // Set display to show the other active participants.
            carpoolersToDisplay.addAll(match.otherActiveParticipants(account))
        }

        // Only the first two accounts are shown. Any further participants are not displayed.
        if (carpoolersToDisplay.size > 0) {
            // Display the first carpooler in the first spot.
            val assignment = match.getAssignment(carpoolersToDisplay[0])
            // A missing assignment leaves this cell visible but unfilled.
            if (assignment == null) {
                ScoopLog.logError("Assignment doesn't exist for account.")
            } else {
                carpoolerInfo1.setCarpooler(
                    MatchedCarpoolerInfo.Builder(assignment).build(),
                    currentAccountAssignment,
                    false,
                    MatchedCarpoolerInfoView.DisplayContext.CARPOOLER_MISSING
                )
            }
        }

        if (carpoolersToDisplay.size > 1) {
            // Display the second carpooler in the second spot.
            val assignment = match.getAssignment(carpoolersToDisplay[1])
            if (assignment == null) {
                ScoopLog.logError("Assignment doesn't exist for account.")
            } else {
                carpoolerInfo2.setCarpooler(
                    MatchedCarpoolerInfo.Builder(assignment).build(),
                    currentAccountAssignment,
                    false,
                    MatchedCarpoolerInfoView.DisplayContext.CARPOOLER_MISSING
                )
            }
        } else {
            // Fewer than two carpoolers to display. Hide second view.
            carpoolerInfo2.visibility = View.GONE
        }
        // Adjust the sizes of both views for cancellations.
        carpoolerInfo1.updateSizesForCancellations()
        // Sizes and contact visibility are set on both cells, even when the second one is hidden.
        carpoolerInfo2.updateSizesForCancellations()
        carpoolerInfo1.setContactVisibility(contactIconVisibility)
        carpoolerInfo2.setContactVisibility(contactIconVisibility)
    }
}
