/*
 * Sponsor kinds; none and unknown are also Sponsor.typeEnum's fallback results.
 */
package com.telvavan.scoopapi.api.backupcommute

enum class SponsorType {
    scoop,
    customer,
    none,
    unknown
}
