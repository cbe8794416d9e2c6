/*
 * Gson-exposed body that holds one verification code string.
 */
package com.telvavan.scoopapi.api.phoneverification.mfa

import com.google.gson.annotations.Expose

data class StagingPhoneVerificationFactorCode(
    @Expose val code: String
)
