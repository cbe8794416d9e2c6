/*
 * Builds a flat map of string values describing device and tracking conditions around a trip, for
 * attaching to analytics events. Elapsed-time entries are measured from the supplied instants to
 * DateUtils.now(). The remaining entries query the permission, activity, connectivity and power
 * services through the passed Context each time the map is built.
 */
package com.telvavan.android.scoopandroid.locationtracking

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager

import androidx.core.content.ContextCompat

import com.telvavan.android.scooputils.DateUtils

import java.util.HashMap

import org.threeten.bp.Duration
import org.threeten.bp.Instant

object LocationTrackingAnalyticsUtil {

    @JvmStatic
    fun getLocationTrackingStateMap(
        lastApiUpdate: Instant,
        lastLocationReceived: Instant,
        context: Context,
        matchState: String?,
        startInstant: Instant?
    ): Map<String, String> {
        return HashMap<String, String>().apply {
            // SecondsSinceMatchDeparture and MatchState are added only when their inputs are
            // non-null; the other six keys are always present.
            if (startInstant != null) {
                put("SecondsSinceMatchDeparture", getElapsedSeconds(startInstant).toString())
            }
            matchState?.let { put("MatchState", it) }
            put(
                "SecondsSinceAPIUpdate",
                getElapsedSeconds(lastApiUpdate).toString()
            )
            put(
                "SecondsSinceLocationUpdate",
                getElapsedSeconds(lastLocationReceived).toString()
            )
            put("LocationAccess", getLocationAccessLevel(context))
            put("BackgroundAppStatus", getBackgroundAppRefreshStatus(context))
            put("LowDataMode", getLowDataMode(context))
            put("LowPowerMode", getLowPowerMode(context))
        }
    }

    @JvmStatic
    private fun getElapsedSeconds(lastLocationUpdate: Instant): Int {
        // abs() makes an instant in the future count the same as one in the past, so a departure
        // 90 seconds ahead and one 90 seconds ago both give 90. Sub-second parts are dropped.
        return Duration.between(lastLocationUpdate, DateUtils.now()).abs().seconds.toInt()
    }

    @JvmStatic
    private fun getBackgroundAppRefreshStatus(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // isBackgroundRestricted exists only from Android P, so older devices always report
        // available.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            activityManager.isBackgroundRestricted
        ) {
            "restricted"
        } else {
            "available"
        }
    }

    @JvmStatic
    private fun getLocationAccessLevel(context: Context): String {
        // Only the fine-location permission is checked; when it is granted, the value is
        // always_granted whether or not background access is held.
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) "always_granted" else "denied"
    }

    @JvmStatic
    private fun getLowDataMode(context: Context): String {
        return if (isLowDataMode(context)) "enabled" else "disabled"
    }

    @JvmStatic
    private fun getLowPowerMode(context: Context): String {
        return if (isLowPowerMode(context)) "enabled" else "disabled"
    }

    private fun isLowDataMode(context: Context): Boolean {
        val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // Only the Data Saver enabled status counts as low data mode; the disabled and whitelisted
        // statuses both report disabled.
        return conMgr.restrictBackgroundStatus ==
                ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
    }

    private fun isLowPowerMode(context: Context): Boolean {
        val powerMgr = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerMgr.isPowerSaveMode
    }
}
