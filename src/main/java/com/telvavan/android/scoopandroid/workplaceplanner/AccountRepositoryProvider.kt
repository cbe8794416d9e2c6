/*
 * Hands out the account repository as a no-argument function; each call looks it up again through
 * the global repository container.
 */
package com.telvavan.android.scoopandroid.workplaceplanner

import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.repositories.AccountRepository

/**
 * Provides the [AccountRepository].
 */
internal object AccountRepositoryProvider : () -> AccountRepository {
    override fun invoke(): AccountRepository =
        Injector.appContainer.global.repository.accountRepository
}
