/*
 * Tracks which invites the user has already seen, using AccountManager.seenInvites as the store.
 * isInviteNew tests whether an id is in that collection, and sawInvites adds any server ids not
 * yet there and then writes the collection back.
 */
package com.telvavan.android.scoopandroid.utility

import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.scoopapi.api.Invite

fun isInviteNew(inviteId: String, accountManager: AccountManager): Boolean {
    return !accountManager.seenInvites.contains(inviteId)
}

fun sawInvites(invites: List<Invite>, accountManager: AccountManager) {
    val savedInvites = accountManager.seenInvites
    for (invite in invites) {
        if (!savedInvites.contains(invite.serverId)) {
            savedInvites.add(invite.serverId)
        }
    }
    accountManager.seenInvites = savedInvites
}
