/*
 * Two-state connection result, set by whether the Google calendar scope was granted.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

enum class IntegrationStatus {
    CONNECTED,
    NOT_CONNECTED
}
