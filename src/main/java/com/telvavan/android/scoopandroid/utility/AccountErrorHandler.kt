package com.telvavan.android.scoopandroid.utility

import android.app.Activity
import android.content.Intent

import com.telvavan.android.scoopandroid.ErrorHandler
import com.telvavan.android.scoopandroid.activity.LoginOrSignupActivity
import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scooputils.ScoopLog

/**
 * Handles an error from getting the account with the [AccountRepository]. If
 * a [Throwable] is passed and the [AccountRepository] doesn't have a cached account,
 * the user is sent to the login flow and the current activity is finished.
 * Else, the error is passed to [ErrorHandler] when in the foreground (when [isBackground] is false)
 * or ignored when [isBackground] is true.
 *
 * @param isBackground whether or not the error was encountered when in the background or not.
 *                     If we are in the background, no need to notify the user of the error.
 */
fun handleErrorGettingAccount(currentActivity: Activity, error: Throwable?, isBackground: Boolean) {
    // A null error means the account was fetched, so there is nothing to handle.
    if(error == null){
        return
    }

    // Without a cached account nothing else can work, so the user is sent to log in even when the
    // error happened in the background.
    if(Injector.appContainer.global.repository.accountRepository.cachedAccount == null) {
        ScoopLog.logError("No account, requiring a new login", error, hashMapOf("previousAccount" to AccountManager.Instance.lastUser))

        val intent = LoginOrSignupActivity.getIntent(currentActivity, LoginOrSignupActivity.LoginOrSignupState.LOGIN)
        // Clearing the task removes the whole back stack, so back cannot return to screens that
        // need an account.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        currentActivity.startActivity(intent)
        currentActivity.finish()
    } else if (!isBackground) {
        ErrorHandler.logError(error)
    }
}
