package com.telvavan.android.scoopandroid.hybridworkplace.calendarnotifications

public const val SERVICE_ID: Int = 389
private const val TEN_MINUTES_IN_SECONDS = 600
private const val FIVE_MINUTES_IN_SECONDS = 300
private const val ONE_MINUTE_IN_SECONDS = 60
private const val THIRTY_SECONDS = 30

private const val FIFTEEN_SECONDS = 15L
private const val FIFTEEN_MINUTES = 15L
/**
 * 15 minutes × 60 = 900 seconds.
 */
private const val FIFTEEN_MINUTES_IN_SECONDS = (FIFTEEN_MINUTES * 60).toInt()
private const val THIRTY_MINUTES = 30L
private const val THREE_RETRIES = 3L

/**
 * These strings are matched against Intent.action. CalendarEventAlarmBroadcastReceiver sends
 * ACTION_START_FOREGROUND_SERVICE.
 */
public const val ACTION_STOP_FOREGROUND_SERVICE: String = "ACTION_STOP_FOREGROUND_SERVICE"
public const val ACTION_START_FOREGROUND_SERVICE: String = "ACTION_START_FOREGROUND_SERVICE"
public const val ACTION_SEND_RUNNING_LATE_FOREGROUND_SERVICE: String = "ACTION_SEND_RUNNING_LATE_FOREGROUND_SERVICE"
