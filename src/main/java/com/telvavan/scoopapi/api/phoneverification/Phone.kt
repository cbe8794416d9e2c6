package com.telvavan.scoopapi.api.phoneverification

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * One of an account's phone numbers. activatedAt is set once the number has been verified.
 */
@Parcelize
data class Phone(
    @Expose val phoneNumber: String,
    @Expose val activatedAt: String?
) : Parcelable
