/*
 * Fetches the user's account and turns one calendar day's attendance data into a display-ready
 * pass, published through LiveData. init stores the day and starts the account request, and the
 * success callback later reads that stored day, so init must run before anything touches
 * workCalendarDay. A pass is published only when the day has an attendance indication with both a
 * confirmation code and a health-and-safety submission.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.viewmodels

import android.annotation.SuppressLint

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.Email
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkAttendanceIndication
import com.telvavan.scoopapi.api.workplaceplanner.calendar.WorkCalendarDay

/**
 * ViewModel that retrieves the account and formats work pass data to be displayed to the user.
 */
class WorkPassViewModel(
    val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Set only from the account success path, so it stays unset when the indication is missing or
     * incomplete.
     */
    val accountInfoLiveData = MutableLiveData<DisplayablePassInfo>()

    lateinit var workCalendarDay: WorkCalendarDay

    fun init(workCalendarDay: WorkCalendarDay) {
        this.workCalendarDay = workCalendarDay
        retrieveAccountAndPopulatePassInfo()
    }

    @SuppressLint("CheckResult")
    private fun retrieveAccountAndPopulatePassInfo() {
        // The result is handled in doOnSuccess, and the returned disposable is not kept.
        accountRepository.getAccountSingle(true)
            .doOnSuccess({ account ->
                workCalendarDay.workAttendanceIndication?.let {
                    populateAccountInfoLiveData(
                        it,
                        workCalendarDay.localCalendarDate,
                        account
                    )
                }
            })
            .subscribe()
    }

    private fun populateAccountInfoLiveData(
        workAttendanceIndication: WorkAttendanceIndication,
        passDate: String,
        account: Account
    ) {
        val confirmationCode = workAttendanceIndication.confirmationCode
        val healthAndSafetySubmission = workAttendanceIndication.healthAndSafetySubmission
        // If either value is null, nothing is posted and observers keep whatever value they had
        // before.
        if (confirmationCode != null && healthAndSafetySubmission != null) {
            accountInfoLiveData.value = DisplayablePassInfo(
                account,
                confirmationCode,
                account.fullName,
                getEmails(account.emails),
                DateUtils.getDayOfWeekWithDate(passDate),
                if (healthAndSafetySubmission.isAccepted) {
                    // The state is stored as a string resource id, so the view resolves the text.
                    R.string.workplace_planner_accepted
                } else {
                    R.string.workplace_planner_not_accepted
                }
            )
        }
    }

    @VisibleForTesting
    internal fun getEmails(emails: List<Email>?): List<String> {
        // Only active, verified addresses survive, in input order, and a null list becomes an
        // empty one.
        var emailsList: MutableList<String> = emails?.filter {
            !it.isDeactivated && it.isVerified
        }?.map {
            it.emailAddress
        }?.toMutableList() ?: mutableListOf()
        // Caps the result at two: four qualifying addresses return just the first two.
        if (emailsList.size > 2) {
            emailsList = emailsList.subList(0, 2)
        }
        return emailsList
    }

    /**
     * healthAndSafetyState holds a string resource id, and issuedTime is the pass date formatted
     * by DateUtils.
     */
    data class DisplayablePassInfo(
        val account: Account,
        val confirmationId: String,
        val name: String,
        val email: List<String>,
        val issuedTime: String,
        val healthAndSafetyState: Int
    )
}
