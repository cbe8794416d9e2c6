/*
 * Sealed hierarchy of role-specific amount text, so a when over RoleState can branch by variant
 * and read only that variant's fields.
 */
package com.telvavan.android.scoopandroid.widget.viewmodel

sealed class RoleState {
    /**
     * Totals are non-null strings, while the partial amounts and the guarantee text may be null.
     */
    data class Driver(
        val driveAmountPartialPassenger1: String?,
        val driveAmountTotalPassenger1: String,
        val driveAmountPartialPassenger2: String?,
        val driveAmountTotalPassenger2: String,
        val didNotMatchGuarantee: String?
    ) : RoleState()

    data class Rider(val riderAmount: String?) : RoleState()

    /**
     * Carries both the driver and the rider fields, plus the isRidePrimary flag.
     */
    data class Either(
        val driveAmountPartialPassenger1: String?,
        val driveAmountTotalPassenger1: String,
        val driveAmountPartialPassenger2: String?,
        val driveAmountTotalPassenger2: String,
        val riderAmount: String?,
        val isRidePrimary: Boolean,
        val didNotMatchGuarantee: String?
    ) : RoleState()
}
