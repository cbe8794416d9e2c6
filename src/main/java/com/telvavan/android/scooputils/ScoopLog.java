/*
 * Forwards error, warning and info messages to both DataDogLogger and CrashlyticsLogger through
 * static overloads that funnel into one full-argument method per level. Errors whose throwable is
 * an I/O or Retrofit HTTP failure are dropped before reaching either sink, while warnings and info
 * are always sent.
 */
package com.telvavan.android.scooputils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;

import retrofit2.HttpException;

public class ScoopLog {

  private static final String LOG_TAG = "SCOOP_LOG";

  /**
   * Returns true if the Throwable is a network error or server error.
   * Note: HttpException can be a server error.
   */
  private static boolean isNetworkError(@NonNull final Throwable throwable) {
    return throwable instanceof IOException || throwable instanceof HttpException ||
            throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException;
  }
  //Error logs

  public static void logError(String message) {
    logError(message, null, null);
  }

  public static void logError(String message, @Nullable Throwable t) {
    logError(message, t, null);
  }

  public static void logError(String message, @Nullable Map<String, String> extraData) {
    logError(message, null, extraData);
  }

  public static void logError(final String message, final @Nullable Throwable throwable,
                              final @Nullable Map<String, String> extraData) {
    // A null throwable always logs; for example a SocketTimeoutException logs nothing anywhere,
    // while an IllegalStateException goes to both sinks, DataDog first.
    if (throwable == null || !isNetworkError(throwable)) {
      DataDogLogger.logError(message, throwable, extraData);
      CrashlyticsLogger.logErrorToCrashlytics(message, throwable);
    }
  }

  //Warning logs

  public static void logWarn(String message) {
    logWarn(message, null);
  }

  public static void logWarn(String message, @Nullable Map<String, String> extraData) {
    // Warnings reach Crashlytics as text only; the extra data goes only to DataDog.
    CrashlyticsLogger.logWarningToCrashlytics(message);
    DataDogLogger.logWarning(message, null, extraData);
  }

  public static void logWarn(String message, @Nullable Map<String, String> extraData,
                             @Nullable Throwable t) {
    CrashlyticsLogger.logWarningToCrashlytics(message);
    DataDogLogger.logWarning(message, null, extraData);
  }

  //Info logs
  public static void logInfo(String message) {
    logInfo(message, null);
  }

  public static void logInfo(String message, @Nullable Map<String, String> extraData) {
    CrashlyticsLogger.logInfoToCrashlytics(message);
    DataDogLogger.logInfo(message, extraData);
  }

}
