/*
 * Gson-mapped reply to a phone replacement: the new number, its nested factor id, a verification
 * flag and a nullable activation timestamp.
 */
package com.telvavan.scoopapi.api.phoneverification.mfa

import com.google.gson.annotations.Expose

data class PhoneReplacementSuccessResponse(

    @Expose
    val activatedAt: String?,

    @Expose
    val factor: Factor,

    @Expose
    val id: String,

    @Expose
    val isVerified: Boolean,

    @Expose
    val phoneNumber: String,
) {
    data class Factor(
        @Expose
        val id: String,
    )
}
