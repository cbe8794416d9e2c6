/*
 * Builds in-memory Relationship, RelationshipAccount and Invite fixtures from
 * MockAccount.account2(). getMockRelationshipAccount is the shared step: each relationship built
 * here wraps its output, so every fixture carries the same account fields but a fresh photo id and
 * a creation time ten seconds in the past. getMockFavoriteRelationships yields plain
 * relationships, getMockTopFavoriteRelationships yields four relationships carrying
 * TopFavoriteOffer values in different states, and getMockFavoritesAndTopFavorites joins both. The
 * functions keep no state between calls, and each call draws new random UUIDs.
 */
package com.telvavan.android.scoopandroid.community

import com.telvavan.scoopapi.api.Account
import com.telvavan.scoopapi.api.DrivingStatus
import com.telvavan.scoopapi.api.Invite
import com.telvavan.scoopapi.api.ProfilePhoto
import com.telvavan.scoopapi.api.Relationship
import com.telvavan.scoopapi.api.RelationshipAccount
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly
import com.telvavan.scoopapi.api.topfavorites.TopFavoriteOffer
import java.util.UUID
import org.threeten.bp.Instant
import test.mockdata.MockAccount

/**
 * Used as the inclusive upper bound of the loop in getMockFavoriteRelationships, so that function
 * produces NUM_FAVORITES + 1 = 31 relationships, not 30.
 */
const val NUM_FAVORITES = 30
/**
 * Amount subtracted from Instant.now() for relationshipCreatedTime; it is converted to Long at the
 * call because minusMillis takes a Long.
 */
const val TEN_SECONDS_IN_MILLIS = 10000

internal fun getMockFavoriteRelationships(): List<Relationship> {
    val favoriteRelationships = mutableListOf<Relationship>()
    // 0..NUM_FAVORITES is a closed range: with 30 this runs for i = 0 through 30, 31 times, and i
    // itself is never read.
    for (i in 0..NUM_FAVORITES) {
        // reuse the same mock account, each relationship gets a different random id
        val mockAccount =
            getMockRelationshipAccount(MockAccount.account2())
        val additionalRelationship =
            Relationship(
                mockAccount,
                null,
                null,
                ScoopModelIdOnly(UUID.randomUUID().toString()),
                null
            )
        favoriteRelationships.add(additionalRelationship)
    }
    return favoriteRelationships
}

/**
 * Favorites come first, then top favorites, so with the current constants the list has 31 + 4 = 35
 * entries and the top-favorite ones sit at indices 31 to 34.
 */
internal fun getMockFavoritesAndTopFavorites(): List<Relationship> {
    val relationships = arrayListOf<Relationship>()
    relationships += getMockFavoriteRelationships()
    relationships += getMockTopFavoriteRelationships()
    return relationships
}

internal fun getMockInvites(): List<Invite> {
    return arrayListOf(
        Invite.fromEmail("test@testing.com")
    )
}

/**
 * Copies serverId, companies, firstName and phone from the given account; the photo id is a new
 * random UUID on each call and drivingStatus is always isDriving = true.
 */
internal fun getMockRelationshipAccount(account: Account): RelationshipAccount {
    return RelationshipAccount(
        serverId = account.serverId,
        relationshipCreatedTime =
            Instant.now().minusMillis(TEN_SECONDS_IN_MILLIS.toLong()),
        companies = account.companies,
        true,
        profilePhoto = ProfilePhoto(
            UUID.randomUUID().toString(),
            "https://www.wneofi3fe.com"
        ),
        firstName = account.firstName,
        drivingStatus = DrivingStatus(
            isDriving = true
        ),
        phone = account.phone
    )
}

internal fun getMockTopFavoriteRelationships(): List<Relationship> {
    val incomingTopFavoriteRelationships = arrayListOf<Relationship>()

    // 1. Confirmed top favorite offer made by the mock account
    val incomingAccount = MockAccount.account2()
     // In this case and in case 4 the relationship gets its own relationshipModelId; cases 2 and 3
     // leave that field to the Relationship constructor's default.
     val incomingAccountRelationship =
            getMockRelationshipAccount(incomingAccount)
    val incomingRelationship =
            Relationship(
                account = incomingAccountRelationship,
                relationshipModelId = ScoopModelIdOnly(UUID.randomUUID().toString()),
                topFavoriteOffer = TopFavoriteOffer(
                    offerModelId = UUID.randomUUID().toString(),
                    accountModelId = ScoopModelIdOnly(MockAccount.account2().serverId),
                    inviteeModelId = ScoopModelIdOnly(UUID.randomUUID().toString()),
                    status = "confirmed",
                )
            )
    incomingTopFavoriteRelationships.add(incomingRelationship)

    // 2. Pending offer made by the mock account
    val secondAccount = MockAccount.account2()
    val secondAccountRelationship =
        getMockRelationshipAccount(secondAccount)
    val secondRelationship =
        Relationship(
            account = secondAccountRelationship,
            topFavoriteOffer = TopFavoriteOffer(
                offerModelId = UUID.randomUUID().toString(),
                accountModelId = ScoopModelIdOnly(MockAccount.account2().serverId),
                inviteeModelId = ScoopModelIdOnly(UUID.randomUUID().toString()),
                status = "pending"
            )
        )
    incomingTopFavoriteRelationships.add(secondRelationship)

    // 3. Pending offer made to the mock account
    val thirdAccount = MockAccount.account2()
    val thirdAccountRelationship =
            getMockRelationshipAccount(thirdAccount)
     // Roles are swapped against cases 1 and 2: the mock account's serverId is the invitee and the
     // offering account is a random id.
     val thirdRelationship =
            Relationship(
                account = thirdAccountRelationship,
                topFavoriteOffer = TopFavoriteOffer(
                    offerModelId = UUID.randomUUID().toString(),
                    accountModelId = ScoopModelIdOnly(UUID.randomUUID().toString()),
                    inviteeModelId = ScoopModelIdOnly(MockAccount.account2().serverId),
                    status = "pending",
                )
            )
    incomingTopFavoriteRelationships.add(thirdRelationship)

    // 4. Existing confirmed top favorite offer with a relationship id
    val existingTopFavoriteFullAccount = MockAccount.account2()
    val existingTopFavoriteAccountRelationship =
            getMockRelationshipAccount(existingTopFavoriteFullAccount)
    // Built the same way as case 1, with a confirmed status and both a relationship id and an
    // offer id, so it differs from case 1 only by its random ids.
    val existingTopFavoriteRelationship =
            Relationship(
                account = existingTopFavoriteAccountRelationship,
                relationshipModelId = ScoopModelIdOnly(UUID.randomUUID().toString()),
                topFavoriteOffer = TopFavoriteOffer(
                    offerModelId = UUID.randomUUID().toString(),
                    accountModelId = ScoopModelIdOnly(MockAccount.account2().serverId),
                    inviteeModelId = ScoopModelIdOnly(UUID.randomUUID().toString()),
                    status = "confirmed",
                )

            )
    incomingTopFavoriteRelationships.add(existingTopFavoriteRelationship)
    return incomingTopFavoriteRelationships
}
