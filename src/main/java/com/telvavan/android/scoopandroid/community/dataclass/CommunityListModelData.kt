/*
 * Exposes display fields for a community list item that may wrap an account view model, a
 * relationship or an invite. Each getter uses the relationship's account when a relationship is
 * present. Otherwise it falls back to the account view model, with an empty, zero, false or null
 * default when that is also null. Only the id also checks the invite, which takes priority over
 * both.
 */
package com.telvavan.android.scoopandroid.community.dataclass

import com.telvavan.android.scooputils.DateUtils
import com.telvavan.scoopapi.api.CommunityAccountVM
import com.telvavan.scoopapi.api.Company
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.Relationship

import org.threeten.bp.Instant

/**
 * Model data for an item on the community list
 * @param communityAccountVm the view model data for an account
 * @param relationship the view model data for a relationship
 * @param invite the view model data for an invitation
 */
class CommunityListModelData (val communityAccountVm: CommunityAccountVM? = null,
                              val relationship: Relationship? = null,
                              val invite: Invite? = null) {

    /**
     * When a relationship is present its photo is used even if null, so the view-model URL is not
     * used as a fallback in that case.
     */
    val profilePhotoUrl: String?
        get() {
            val photoUrl = communityAccountVm?.profileUrl
            return if (relationship != null) {
                relationship.account.profilePhoto?.baseUrl
            } else {
                photoUrl
            }
        }

    val name: String
        get() {
            val nameToSet: String = if (communityAccountVm != null) communityAccountVm.name else ""
            return if (relationship != null) {
                relationship.account.firstName
            } else {
                nameToSet
            }
        }

    /**
     * This counts whole months from the account's creation instant to now, using DateUtils. It is
     * 0 when neither source gives a creation instant.
     */
    val monthsSinceCreation: Long
        get() {
            var createdAt: Instant? = communityAccountVm?.createdAt
            if (relationship != null) {
                createdAt = relationship.account.createdAt
            }
            return if (createdAt != null) {
                DateUtils.getMonthDifference(createdAt, DateUtils.now())
            } else {
                0
            }
        }

    @get:JvmName("getIsEmailVerified")
    val isEmailVerified: Boolean
        get() {
            val isVerified = communityAccountVm?.emailVerified?: false
            return if (relationship != null) {
                relationship.account.isEmailVerified
            } else {
                isVerified
            }
        }

    /**
     * This is the first character of name, or an empty string when name is empty, so substring
     * never goes out of range.
     */
    val firstInitial: String
        get() = if (name.isNotEmpty()) { name.substring(0, 1) } else { ""}

    val company: Company?
        get() {
            val companyToShow = communityAccountVm?.company
            return if (relationship != null) {
                relationship.account.company
            } else {
                companyToShow
            }
        }

    /**
     * With a relationship, each access builds a new CommunityAccountVM from it rather than
     * returning a stored one.
     */
    val convertedCommunityAccountVm: CommunityAccountVM?
        get() {
            val convertedVM = communityAccountVm
            return if (relationship != null) {
                // the favorite needs to be converted into a community account vm
                CommunityAccountVM(relationship)
            } else {
                convertedVM
            }
        }

    /**
     * Later checks overwrite earlier ones, giving this priority: invite id, then relationship
     * account id, then view-model id, otherwise an empty string.
     */
    val accountOrInviteId: String
        get() {
            // return the server id of the account view model, invite, or relationship
            var serverId: String = if (communityAccountVm != null) communityAccountVm.id else ""
            if (relationship != null) {
                serverId = relationship.account.id
            }
            if (invite != null) {
                serverId = invite.serverId
            }
            return serverId
        }
}
