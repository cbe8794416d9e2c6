// Stand-in for com.datadog.android.core.configuration.Credentials (dd-sdk-android 1.x), which
// Maven Central does not serve.
package com.datadog.android.core.configuration

data class Credentials(
    val clientToken: String,
    val envName: String,
    val variant: String,
    val rumApplicationId: String?,
    val serviceName: String? = null
)
