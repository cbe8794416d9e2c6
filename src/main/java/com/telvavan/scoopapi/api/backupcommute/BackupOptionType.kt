/*
 * valueOf matches these names exactly; unknown is the fallback for unmatched strings.
 */
package com.telvavan.scoopapi.api.backupcommute

public enum class BackupOptionType {
    lyftBenefitFullRide,
    lyftBenefitAmount,
    lyftNotReimbursable,
    uberNotReimbursable,
    publicTransitNotReimbursable,
    unknown
}
