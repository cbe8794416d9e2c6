/*
 * Gson-exposed request body that nests a phone number under Phone beside a type string.
 */
package com.telvavan.scoopapi.api.phoneverification.mfa

import com.google.gson.annotations.Expose

data class StagingMFAEnrollment(
    @Expose val phone: Phone,
    @Expose val type: String
) {
    data class Phone(
        @Expose val phoneNumber: String
    )

    companion object {
        /**
         * The type value used for SMS enrollment.
         */
        const val mfaSmsType = "sms"
    }
}
