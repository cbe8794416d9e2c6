/*
 * Builds CalendarDetailsNavigationViewModel for ViewModelProvider and passes it the account
 * repository, from which the view model reads the cached account's department.
 */
package com.telvavan.android.scoopandroid.workplaceplanner.floors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvavan.android.scoopandroid.repositories.AccountRepository

class CalendarDetailsNavigationViewModelFactory(
    val accountRepository: AccountRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model's own class or any supertype of it, such as
        // ViewModel; any other class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(
                CalendarDetailsNavigationViewModel::class.java
            )
        ) {
            throw IllegalArgumentException(
                "Unknown CalendarDetailsNavigationViewModel class"
            )
        }
        // The unchecked cast holds because the check above ensures T is a supertype of the created
        // class.
        return CalendarDetailsNavigationViewModel(accountRepository = accountRepository) as T
    }
}
