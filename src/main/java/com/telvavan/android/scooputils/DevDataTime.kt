/*
 * Holds a switchable mock clock for development, computed in the phone's time zone. setMockTime
 * replaces the time of day and keeps the date. setMockDate replaces the date, keeps hour and
 * minute, and zeroes the seconds.
 */
package com.telvavan.android.scooputils

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime

object DevDataTime {
  var shouldUseMockTime = false
  var mockTime: Instant = Instant.now()
  /**
   * Read once when the object initializes, so a later change of phone zone is not seen.
   */
  val zoneId = DateUtils.getPhoneTimeZone()

  fun shouldUseMockTime(): Boolean = shouldUseMockTime

  fun setMockTime(
    hourOfDay: Int,
    minute: Int,
    second: Int = 0
  ) {
    // Out-of-range values make ZonedDateTime.of throw DateTimeException, and mockTime is then left
    // unchanged.
    mockTime = Instant.from(
      ZonedDateTime.of(
        mockTime.atZone(zoneId).year,
        mockTime.atZone(zoneId).monthValue,
        mockTime.atZone(zoneId).dayOfMonth,
        hourOfDay,
        minute,
        second,
        0,
        zoneId
      )
    )
  }
  
  fun setMockDate(
    year: Int,
    month: Int,
    day: Int
  ) {
    mockTime = Instant.from(
      ZonedDateTime.of(
        year,
        month,
        day,
        mockTime.atZone(zoneId).hour,
        mockTime.atZone(zoneId).minute,
        0,
        0,
        zoneId
      )
    )
  }
}
