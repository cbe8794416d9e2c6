/*
 * Reports whether notifications may be posted, and keeps two flags in one private
 * shared-preferences file: whether the permission was denied and whether its dialog was dismissed.
 * Each getter reads its flag with a default of false. Each updater writes its flag with apply.
 * removeAllSharedPrefs deletes both keys, so later reads fall back to false.
 */
package com.telvavan.android.scooputils

import android.Manifest
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.pm.PackageManager
import android.os.Build
import kotlin.jvm.JvmStatic

object NotificationPermissionUtil {
    /**
     * This is the name of the shared-preferences file, not a key; both flag keys below are stored
     * inside it.
     */
    private const val NOTIFICATION_PERMISSION = "permission_shared_prefs"
    private const val NOTIFICATION_PERMISSION_DIALOG_DENIED_KEY =
        "NOTIFICATION_PERMISSION_DIALOG_DENIED_KEY"
    private const val NOTIFICATION_PERMISSION_DIALOG_DISMISSED_KEY =
        "NOTIFICATION_PERMISSION_DIALOG_DISMISSED_KEY"

    @JvmStatic
    fun isNotificationPermissionGranted(context: Context): Boolean {
        // Before Android 13, we always have permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        // On API 33 and up, only PERMISSION_GRANTED counts, so denied and never-asked both give
        // false.
        val permissionResult =
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
        return permissionResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Static for use in Java
     */
    @JvmStatic
    fun removeAllSharedPrefs(context: Context) {
        val sharedPrefs =
            context.getSharedPreferences(NOTIFICATION_PERMISSION, MODE_PRIVATE)
        with(sharedPrefs.edit()) {
            this?.remove(NOTIFICATION_PERMISSION_DIALOG_DENIED_KEY)
            this?.remove(
                NOTIFICATION_PERMISSION_DIALOG_DISMISSED_KEY
            )
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so later reads see the removal immediately.
            this?.apply()
        }
    }

    /**
     * Returns false when the flag was never written or has been removed.
     */
    fun getHasDeniedNotificationPermission(context: Context): Boolean {
        return context.getSharedPreferences(NOTIFICATION_PERMISSION, MODE_PRIVATE)
            .getBoolean(NOTIFICATION_PERMISSION_DIALOG_DENIED_KEY, false)
    }

    fun getHasNotificationPermissionDialogBeenDismissed(context: Context): Boolean {
        return context.getSharedPreferences(NOTIFICATION_PERMISSION, MODE_PRIVATE)
            .getBoolean(NOTIFICATION_PERMISSION_DIALOG_DISMISSED_KEY, false)
    }

    fun updateHasDeniedNotificationPermission(context: Context, hasDenied: Boolean) {
        val sharedPrefs =
            context.getSharedPreferences(NOTIFICATION_PERMISSION, MODE_PRIVATE)
        with(sharedPrefs.edit()) {
            this.putBoolean(NOTIFICATION_PERMISSION_DIALOG_DENIED_KEY, hasDenied)
            apply()
        }
    }

    fun updateHasNotificationPermissionDialogBeenDismissed(
        context: Context, hasBeenDismissed: Boolean
    ) {
        val sharedPrefs =
            context.getSharedPreferences(NOTIFICATION_PERMISSION, MODE_PRIVATE)
        with(sharedPrefs.edit()) {
            this.putBoolean(NOTIFICATION_PERMISSION_DIALOG_DISMISSED_KEY, hasBeenDismissed)
            apply()
        }
    }
}
