/*
 * Enumerates four tiers, with constant names written in lowercase or camelCase.
 */
package com.telvavan.scoopapi.api.response

enum class Tier {
    enterprise, unknown, noAgreement, basic
}
