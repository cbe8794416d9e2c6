// Stand-in for com.datadog.android.privacy.TrackingConsent (dd-sdk-android 1.x), which Maven Central
// does not serve. Only the value the app uses.
package com.datadog.android.privacy

enum class TrackingConsent {
    GRANTED
}
