package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

/**
 * Calendar state published to observers. Any fetch error maps to NOT_CONNECTED_UNAVAILABLE.
 */
enum class IntegrationAndConnectionStatus {
    CONNECTED,
    /** User has not connected calendar but it's not available **/
    NOT_CONNECTED_UNAVAILABLE,
    /** User has not connected calendar but it's available **/
    NOT_CONNECTED_AVAILABLE
}
