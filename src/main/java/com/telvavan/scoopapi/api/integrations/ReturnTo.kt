/*
 * Enumerates exactly two lowercase values: onboarding and settings.
 */
package com.telvavan.scoopapi.api.integrations

enum class ReturnTo {
    onboarding,
    settings,
}
