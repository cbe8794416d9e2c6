/*
 * Thin wrappers over one FirebaseCrashlytics instance that drop null messages and ids before
 * forwarding them. Info, warning and plain log all end in the same crashlytics.log call.
 */
package com.telvavan.android.scooputils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.JvmStatic

object CrashlyticsLogger {
  /**
   * Every method reads this at call time, so assigning another instance redirects all later calls.
   */
  var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
  
  @JvmStatic
  fun log(info: String?) {
    info?.let {
      crashlytics.log(it)
    }
  }
  
  @JvmStatic
  fun logErrorToCrashlytics(
    error: String?,
    throwable: Throwable?
  ) {
    error?.let {
      crashlytics.log(error)
    }
    // An exception is recorded even when error is null. Without a throwable, one is built by
    // LoggerUtil.getStackTraceElementsToThrowable from LoggerUtil.filteredStackTrace.
    crashlytics.recordException(throwable ?: LoggerUtil.getStackTraceElementsToThrowable(LoggerUtil.filteredStackTrace))
  }
  
  @JvmStatic
  fun logInfoToCrashlytics(info: String?) {
    info?.let {
      crashlytics.log(it)
    }
  }
  
  @JvmStatic
  fun logWarningToCrashlytics(warning: String?) {
    warning?.let {
      crashlytics.log(it)
    }
  }
  
  @JvmStatic
  fun setUserId(accountServerId: String?) {
    accountServerId?.let {
      crashlytics.setUserId(it)
    }
  }
}
