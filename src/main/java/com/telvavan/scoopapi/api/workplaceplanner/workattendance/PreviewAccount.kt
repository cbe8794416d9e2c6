/*
 * Immutable account shown in an AccountPreview; same fields as CoworkerAccount, but not Parcelable
 * and without firstInitial.
 */
package com.telvavan.scoopapi.api.workplaceplanner.workattendance

import com.google.gson.annotations.Expose
import com.telvavan.scoopapi.api.ProfilePhoto

data class PreviewAccount(
    @Expose val id: String,
    @Expose val firstName: String,
    @Expose val lastName: String?,
    @Expose val profilePhoto: ProfilePhoto?
)
