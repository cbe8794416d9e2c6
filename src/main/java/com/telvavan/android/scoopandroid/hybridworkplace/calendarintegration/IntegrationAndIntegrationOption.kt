/*
 * Pairs a calendar integration with the option whose action URL starts its OAuth connection.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import com.telvavan.scoopapi.api.integrations.Integration
import com.telvavan.scoopapi.api.integrations.IntegrationOption

data class IntegrationAndIntegrationOption(
    val integration: Integration,
    val integrationOption: IntegrationOption
)
