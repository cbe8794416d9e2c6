/*
 * Holds one integration option together with its provider, scope and connection status, as built
 * and cached by the calendar repository.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.calendarintegration

import com.telvavan.scoopapi.api.integrations.IntegrationOption
import com.telvavan.scoopapi.api.integrations.IntegrationProvider
import com.telvavan.scoopapi.api.integrations.Scope

data class IntegrationInfo(
    val integrationOption: IntegrationOption,
    val integrationStatus: IntegrationStatus,
    val provider: IntegrationProvider,
    val scope: Scope
)
