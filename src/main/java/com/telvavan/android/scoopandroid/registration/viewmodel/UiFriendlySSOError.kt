/*
 * Models sign-in failures shown to the user, where each subclass pairs a caller-supplied error
 * code with a default message resource, so callers usually pass only the code.
 */
package com.telvavan.android.scoopandroid.registration.viewmodel

import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scooputils.dataclass.FormattableString

/**
 * Subclasses override both open properties with their own constructor properties and pass the same
 * values up, so base and subclass report identical values.
 */
sealed class UiFriendlySSOError(
        open val errorTextStringResource: FormattableString,
        open val errorCode: String
) {
    data class GenericFailure(
            override val errorCode: String,
            override val errorTextStringResource: FormattableString =
                    FormattableString(R.string.not_able_to_connect_to_google_account)
    ) : UiFriendlySSOError(errorTextStringResource, errorCode)

    /**
     * The same shape as GenericFailure, with a different default message.
     */
    data class InvalidWorkEmail(
            override val errorCode: String,
            override val errorTextStringResource: FormattableString =
                    FormattableString(R.string.invalid_work_email)
    ) : UiFriendlySSOError(errorTextStringResource, errorCode)
}
