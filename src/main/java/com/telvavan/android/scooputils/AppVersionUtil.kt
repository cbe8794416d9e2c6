/*
 * Reads the installed package's version code and version name from PackageManager. It goes through
 * the application context held by ScoopApplicationContextHolder and passes flags 0 to
 * getPackageInfo.
 */
package com.telvavan.android.scooputils

import com.telvavan.android.global.ScoopApplicationContextHolder

import kotlin.jvm.JvmStatic

object AppVersionUtil {

    @JvmStatic
    fun getVersionCode(): Int {
        return ScoopApplicationContextHolder.applicationContext.packageManager.getPackageInfo(
            ScoopApplicationContextHolder.applicationContext.getPackageName(),
            0
        ).versionCode
    }

    @JvmStatic
    fun getVersionName(): String? {
        return ScoopApplicationContextHolder.applicationContext.packageManager.getPackageInfo(
            ScoopApplicationContextHolder.applicationContext.getPackageName(),
            0
        ).versionName
    }
}
