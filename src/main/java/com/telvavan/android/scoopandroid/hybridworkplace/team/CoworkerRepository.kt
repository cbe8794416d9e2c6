/*
 * Wraps the coworker calls to WorkplacePlanApi so that each one first loads the account from
 * AccountRepository and sends its bearer token. Each method returns a Single that fetches the
 * account before the API call, so a failure to get the account ends the chain without calling the
 * API.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

import com.telvavan.android.scoopandroid.repositories.AccountRepository
import com.telvavan.scoopapi.WorkplacePlanApi
import com.telvavan.scoopapi.api.workplaceplanner.coworker.Coworker
import com.telvavan.scoopapi.intermediatemodels.PaginatedCoworkerResponse

import io.reactivex.Single

class CoworkerRepository(
    val workplacePlanApi: WorkplacePlanApi,
    val accountRepository: AccountRepository) {

    fun getCoworkersPaginated(
        searchQuery: String?,
        pagingToken: String?
    ): Single<PaginatedCoworkerResponse> {
        return accountRepository
            .getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.getCoworkersPaginated(
                    account.bearerToken,
                    if (searchQuery.isNullOrEmpty()) null else searchQuery,
                    pagingQueryToken = pagingToken
                )
            }
    }

    fun saveCoworker(email: String): Single<Coworker> {
        return accountRepository
            .getAccountSingle(true)
            .flatMap { account ->
                workplacePlanApi.saveCoworker(account.bearerToken, email)
            }
    }
}
