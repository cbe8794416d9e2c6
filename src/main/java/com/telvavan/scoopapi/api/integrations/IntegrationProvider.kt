/*
 * Integration.valueOf matches these exact lowercase names; other provider strings give null.
 */
package com.telvavan.scoopapi.api.integrations

enum class IntegrationProvider {
    google,
    slack,
}
