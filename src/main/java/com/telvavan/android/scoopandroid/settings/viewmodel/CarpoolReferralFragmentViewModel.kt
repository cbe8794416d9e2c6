package com.telvavan.android.scoopandroid.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.CarpoolCreditEstimate
import io.reactivex.observers.DisposableSingleObserver

/**
 * View model that loads the account together with its carpool referral credits.
 */
class CarpoolReferralFragmentViewModel(val accountManager: AccountManager) : ViewModel() {
    private val accountDataMutableLiveData = MutableLiveData<Result>()

    val accountDataLiveData: LiveData<Result> = accountDataMutableLiveData

    // Number of credits the user gets for getting referred.
    var numberOfCreditsForGettingReferred: Int = 0

    /**
     * Null until a load succeeds.
     */
    var account: Account? = null

    /**
     * Publishes Loading first, then one of Success or Failed when the chain ends. The account
     * request passes true for refresh.
     */
    fun loadAndDisplayReferral() {
        accountDataMutableLiveData.value = Result.Loading

        val accountSingle = Injector.appContainer.global.repository
            .accountRepository
            .getAccountSingle(true)

        // The credit estimate is requested only after the account arrives, so the two calls run in
        // sequence. An error from either call ends in onError. The account and estimate are
        // combined only when both are non-null.
        accountSingle.flatMap { account: Account? ->
                accountManager
                    .getCarpoolCreditEstimate(true)
                    .map { estimate: CarpoolCreditEstimate? ->
                        if (account != null && estimate != null) {
                            CarpoolCreditEstimateAndAccount(account, estimate)
                        } else {
                            null
                        }
                    }
            }
            .subscribe(
                object : DisposableSingleObserver<CarpoolCreditEstimateAndAccount>() {
                    override fun onSuccess(t: CarpoolCreditEstimateAndAccount) {
                        // creditWhenReferring goes only into Success, while the account and
                        // creditWhenGettingReferred are also kept in fields for later reads.
                        val numberOfCreditsForReferral = t.estimate.creditWhenReferring
                        account = t.account

                        numberOfCreditsForGettingReferred = t.estimate.creditWhenGettingReferred

                        accountDataMutableLiveData.value =
                            Result.Success(
                                t.account,
                                numberOfCreditsForReferral,
                                numberOfCreditsForGettingReferred
                            )
                    }

                    override fun onError(e: Throwable) {
                        // Failed carries no detail; the throwable is only logged.
                        accountDataMutableLiveData.value = Result.Failed
                        ScoopLog.logError("Error getting credits", e)
                    }
                }
            )
    }

    /**
     * Contains results of loading the user's carpool credit estimate.
     */
    sealed class Result {
        /**
         * Success result of the carpool credits estimate loading process.
         */
        data class Success(
            val account: Account,
            val numberOfCreditsForReferral: Int,
            val numberOfCreditsForGettingReferred: Int
        ) : Result()

        /**
         * Failure result for loading carpool credits.
         */
        object Failed : Result()

        /**
         * Loading data.
         */
        object Loading : Result()
    }

    /**
     * Contains an account and its carpool credit estimate.
     */
    class CarpoolCreditEstimateAndAccount(
        val account: Account,
        val estimate: CarpoolCreditEstimate
    )

    companion object {
        /*
         * Steps of IndexedFunctionMapper for the flatMap lambda of loadAndDisplayReferral and the
         * map lambda inside it: each hands the emitted value to its lambda.
         */

        @JvmStatic
        fun applyFlatMapFunction(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }

        @JvmStatic
        fun applyMapFunction(value: Any?, function: (Any?) -> Any?): Any? {
            return function.invoke(value)
        }
    }
}
