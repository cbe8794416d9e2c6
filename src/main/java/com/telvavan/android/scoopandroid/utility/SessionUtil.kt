/*
 * Logs the user out through the accounts API and clears the local session only after the server
 * confirms. On failure the user stays signed in and sees a toast. On success the app restarts at
 * the intro screen.
 */
package com.telvavan.android.scoopandroid.utility

import android.content.Context
import android.content.Intent
import com.telvavan.android.scoopandroid.activity.IntroActivity
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.ScoopLog
import com.telvavan.scoopapi.AccountsApi
import io.reactivex.observers.DisposableSingleObserver

object SessionUtil {
    @JvmStatic
    fun logout(
        context: Context,
        accountManager: AccountManager,
        accountsApi: AccountsApi,
        logoutCompleteListener: ((success: Boolean) -> Unit)?
    ) {
        // The token and installation id are read here, before onSuccess runs
        // accountManager.logout().
        accountsApi.logout(accountManager.getBearerToken(), accountManager.getPushInstallationId())
                .subscribe(object : DisposableSingleObserver<Any>() {
            override fun onError(e: Throwable) {
                // On failure the listener gets false, the error is logged and local account state
                // is left untouched.
                logoutCompleteListener?.invoke(false)
                Dialogs.toast("Could not log out")
                ScoopLog.logError("Could not log out", e)
            }

            override fun onSuccess(o: Any) {
                // The listener hears of success before local state is cleared and the intro screen
                // starts.
                logoutCompleteListener?.invoke(true)
                accountManager.logout()

                // Intro activity will take over
                val i = Intent(context, IntroActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot return to
                // signed-in screens, and it lets a non-activity context start the activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(i)
            }
        })
    }
}
