// Stand-in for com.datadog.android.rum.tracking.MixedViewTrackingStrategy (dd-sdk-android 1.x),
// which Maven Central does not serve. It only records its setting; no views are tracked.
package com.datadog.android.rum.tracking

class MixedViewTrackingStrategy(val trackExtras: Boolean)
