// Stand-in for com.datadog.android.rum.RumErrorSource (dd-sdk-android 1.x), which Maven Central does
// not serve. Only the value the app uses.
package com.datadog.android.rum

enum class RumErrorSource {
    SOURCE
}
