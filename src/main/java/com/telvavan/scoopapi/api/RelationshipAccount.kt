/*
 * A Parcelable, Gson-mapped account record whose computed properties derive a primary company and
 * a name initial without changing the stored fields.
 */
package com.telvavan.scoopapi.api

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant

@Parcelize
class RelationshipAccount(
    @field:Expose var id: String,
    @field:Expose var createdAt: Instant,
    @field:Expose var companies: List<Company>,
    @field:Expose var isEmailVerified: Boolean,
    @field:Expose var profilePhoto: ProfilePhoto?,
    @field:Expose var firstName: String,
    @field:Expose var drivingStatus: DrivingStatus,
    @field:Expose var phoneNumber: String?
) : Parcelable {
    /**
     * Returns the first list entry, or null when the list is empty instead of throwing.
     */
    val company: Company?
        get() {
            if (companies.isEmpty()) return null
            return companies[0]
        }

    /**
     * Returns the first character of firstName, so "Ana" gives "A"; an empty name gives an empty
     * string.
     */
    val firstInitial: String
        get() = if (firstName.isNotEmpty()) {
            firstName.substring(0, 1)
        } else ""
}
