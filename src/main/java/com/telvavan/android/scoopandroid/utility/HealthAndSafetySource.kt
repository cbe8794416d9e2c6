package com.telvavan.android.scoopandroid.utility

/**
 * Sources of health and safety events, reported as analytics source strings
 */
enum class HealthAndSafetySource {
    /**
     * Each value needs a server string in getAnalyticsSourceStringFromHealthAndSafetySource.
     */
    SCHEDULING_CLASSIC,
    SCHEDULING_SHIFT,
    SHORTLIST_CLAIM,
}
