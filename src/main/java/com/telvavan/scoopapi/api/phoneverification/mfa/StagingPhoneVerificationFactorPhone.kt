/*
 * Gson-exposed body that holds one phone number string.
 */
package com.telvavan.scoopapi.api.phoneverification.mfa

import com.google.gson.annotations.Expose

data class StagingPhoneVerificationFactorPhone(
    @Expose val phoneNumber: String
)
