package com.telvavan.scoopapi.api.phoneverification.mfa

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

data class SessionTransactionStateResponse(
    @Expose val sessionTransaction: SessionTransaction,
) {
    /**
     * factor is nullable, so phone and last4 are reachable only when one is sent.
     */
    data class SessionTransaction(
        @Expose val factor: Factor?,
        @Expose val id: String,
        @Expose val stateToken: String,
        @Expose val status: String,
    ) {
        data class Factor(
            @Expose val id: String,
            @Expose val phone: Phone,
            @Expose val type: String,
        ) {
            data class Phone(
                @Expose val id: String,
                @Expose val last4: String,
            )
        }

        /**
         * The possible states of an authentication request's ongoing MFA session state.
         */
        @Parcelize
        enum class MFAStatus : Parcelable {
            MFA_VERIFY,
            SUCCESS,
            MFA_ENROLL,
            MFA_ACTIVATE,
            /**
             * Also returned by getMFAStatusEnum for any status matching no constant.
             */
            UNKNOWN,
        }

        /**
         * Transforms the string status from the server into our enum, falling back to UNKNOWN.
         */
        fun getMFAStatusEnum(): MFAStatus = try {
            // valueOf is case-sensitive and needs an exact constant name such as "MFA_VERIFY";
            // "mfa_verify" throws and becomes UNKNOWN.
            MFAStatus.valueOf(status)
        } catch (e: IllegalArgumentException) {
            MFAStatus.UNKNOWN
        }

        /** Kotlin callers read the status as a property. */
        val mfaStatusEnum: MFAStatus get() = getMFAStatusEnum()
    }
}
