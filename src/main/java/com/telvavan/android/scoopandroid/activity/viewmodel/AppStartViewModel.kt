/*
 * Checks at app start whether the server demands a forced update, then either shows a blocking
 * update dialog or signals observers to carry on. updateSystemInfoAndShowForceUpdateIfNecessary
 * subscribes to the single from SystemInfoManager, and the result leads to one of two exits. The
 * first is the dialog, whose action opens the store listing through openScoopInPlayStore. The
 * second is a Consumable(true) posted to forceUpdateNotRequired. A failed fetch takes the second
 * exit, so only a response that asks for it leads to the dialog.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.model.singletons.SystemInfoManager
import com.telvavan.android.scoopandroid.widget.view.Dialogs
import com.telvavan.android.scooputils.mvvmutils.Consumable
import com.telvavan.scoopapi.api.response.SystemInfoResponse
import io.reactivex.observers.DisposableSingleObserver

/** View model for logic related to starting the app. */
class AppStartViewModel(private val systemInfoManager: SystemInfoManager) : ViewModel() {

    /**
     * Mutable backing source; the read-only forceUpdateNotRequired below exposes this same object.
     */
    internal val forceUpdateNotRequiredConsumable = MutableLiveData<Consumable<Boolean>>()

    val forceUpdateNotRequired: LiveData<Consumable<Boolean>> = forceUpdateNotRequiredConsumable

    /** Fetch system info and show force update dialog if force update is required. */
    fun updateSystemInfoAndShowForceUpdateIfNecessary(context: Context) {
        systemInfoManager.updateSystemInfo()
            .subscribe(object :DisposableSingleObserver<SystemInfoResponse>(){
                override fun onSuccess(systemInfoResponse: SystemInfoResponse
                ) {
                    // When a forced update is needed, nothing is posted to forceUpdateNotRequired,
                    // so its observers receive nothing and the dialog is the only outcome.
                    if (systemInfoResponse.versionInfo.shouldForceUpdate()) {
                        // A missing or empty server message falls back to the bundled body text.
                        val dialog = Dialogs.showForceUpdateDialog(
                            if (systemInfoResponse.versionInfo.message.isNullOrEmpty())
                                context.getString(R.string.forced_update_body)
                            else
                                systemInfoResponse.versionInfo.message,
                            context,
                            { openScoopInPlayStore(context) }
                        )
                        dialog.show()
                    } else {
                        forceUpdateNotRequiredConsumable.value = Consumable(true)
                    }
                }

                // An error is handled like a response that needs no update, so a failed fetch
                // sends the same signal as a normal response.
                override fun onError(e: Throwable) {
                    forceUpdateNotRequiredConsumable.value = Consumable(true)
                }

            })
    }

    internal fun openScoopInPlayStore(context: Context) {
        val appLinkIntent = Intent(ACTION_VIEW, Uri.parse(PLAY_STORE_URL))
        //"package" ensures we are only viewing within the Play store
        appLinkIntent.setPackage("com.android.vending")
        // NEW_TASK lets the activity start from a non-Activity context, and with CLEAR_TASK any
        // existing task for the target is cleared before it starts.
        appLinkIntent.flags =
            FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(appLinkIntent)
    }

    companion object {
        const val PLAY_STORE_URL =
            "https://play.google.com/store/apps/details?id=com.telvavan.android.scoopandroid"
    }
}
