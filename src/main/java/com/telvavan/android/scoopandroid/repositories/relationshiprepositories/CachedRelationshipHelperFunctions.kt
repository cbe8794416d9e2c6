package com.telvavan.android.scoopandroid.repositories.relationshiprepositories

import com.telvavan.android.scoopandroid.di.Injector
import com.telvavan.android.scoopandroid.model.singletons.AccountManager
import com.telvavan.android.scoopandroid.utility.getConfirmedAndOutgoingTopFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.getFavoritesFromRelationships
import com.telvavan.android.scoopandroid.utility.isFavorited
import com.telvavan.android.scoopandroid.utility.isPendingOrConfirmedTopFavorite
import com.telvavan.android.scoopandroid.utility.isTopFavorite
import com.telvavan.scoopapi.TripsApi
import com.telvavan.scoopapi.api.Account
import io.reactivex.Single

/**
 * Blocks the given account. If the account is a favorite according to the cache, the favorite is
 * toggled off after blocking.
 */
fun getBlockAccountInBackground(
  tripsApi: TripsApi,
  bearerToken: String,
  accountToBlock: Account
): Single<*>? {
  // The favorite check reads only cached relationships, so a stale cache decides whether the
  // favorite is toggled off.
  val commuteRelationshipRepository = Injector.appContainer.global.repository.commuteRelationshipRepository
  // The toggle runs only after the block succeeds. A failed block leaves the favorite untouched
  // and emits that error.
  return if (checkIsFavoriteUsingCache(accountToBlock.serverId, commuteRelationshipRepository)) {
    tripsApi
      .blockAccountInBackground(bearerToken, accountToBlock)
      .flatMap { _ ->
        commuteRelationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite(accountToBlock.serverId, false)
      }
  } else {
    tripsApi.blockAccountInBackground(bearerToken, accountToBlock)
  }
}

/**
 * The step after a successful block in [getBlockAccountInBackground], called by
 * MultiTargetFunction: the blocked account's favorite is toggled off.
 */
fun cachedRelationshipsAfterBlock(
  commuteRelationshipRepository: CommuteRelationshipRepository,
  accountToBlock: Account,
  blockResult: Any?
): Single<Any> {
  return commuteRelationshipRepository.getRelationshipsAllowingCacheAndToggleFavorite(accountToBlock.serverId, false)
}

/**
 * Returns whether the current user has no favorites yet and hasn't seen the first favorite modal
 * (meaning this is their first favorite). Uses the repository's cache.
 *
 * @return true if there's no favorites based on cache
 */
fun checkIfFirstFavoriteUsingCache(): Boolean {
  // An empty or not yet loaded cache counts as having no favorites.
  val favorites = getFavoritesFromRelationships(
      Injector.appContainer
          .global
          .repository
          .commuteRelationshipRepository
          .allRelationships
  )
  // Both must hold: no cached favorites and the modal never shown.
  return favorites.isEmpty() && !AccountManager.Instance.hasSeenFirstFavoriteModal()
}

/**
 * Decides whether this is the first time the logged-in user has marked a favorite as a top-favorite.
 * Uses the repository's cached value.
 *
 * @param currentAccountId The logged-in user's account ID
 * @return whether the current account has not top favorited anyone yet
 */
fun checkIfFirstTopFavoriteUsingCache(currentAccountId: String): Boolean {
  // Only confirmed and outgoing top favorites for currentAccountId count here.
  val favorites = getConfirmedAndOutgoingTopFavoritesFromRelationships(
      Injector.appContainer
          .global
          .repository
          .commuteRelationshipRepository
          .allRelationships,
      currentAccountId
  )
  return favorites.isEmpty() && !AccountManager.Instance.hasSeenFirstTopFavoriteModal()
}

/**
 * Checks if an account corresponding to the given accountId is a favorite of the current account
 *
 * @param accountId The target account's server ID
 * @param commuteRelationshipRepository The relationship repository
 * @return true if the target account is a favorite
 */
fun checkIsFavoriteUsingCache(
  accountId: String,
  commuteRelationshipRepository: CommuteRelationshipRepository
): Boolean {
  // An empty cache yields false without consulting the relationship helpers.
  return if (commuteRelationshipRepository.allRelationships.isEmpty()) {
    false
  } else {
    isFavorited(accountId, commuteRelationshipRepository.allRelationships)
  }
}

/**
 * Checks if an account is a pending top-favorite. If the relationship is a confirmed top-favorite,
 * this will return false.
 *
 * @param accountId The other account's server ID
 * @param commuteRelationshipRepository The repository that stores the relationship
 * @return true if the target account is a pending top-favorite
 */
fun checkIsPendingTopFavoriteUsingCache(
  accountId: String,
  commuteRelationshipRepository: CommuteRelationshipRepository
): Boolean {
  return if (commuteRelationshipRepository.allRelationships.isEmpty()) {
    false
  } else {
    // Pending means pending-or-confirmed minus confirmed, so a confirmed top favorite gives false.
    isPendingOrConfirmedTopFavorite(accountId, commuteRelationshipRepository.allRelationships) &&
        !isTopFavorite(accountId, commuteRelationshipRepository.allRelationships)
  }
}

/**
 * Checks if an account is a top-favorite of the current account
 *
 * @param accountId The ID of the individual to search for
 * @param commuteRelationshipRepository The repository that stores the relationship
 * @return true if the target account is a top-favorite
 */
fun checkIsTopFavoriteUsingCache(
  accountId: String,
  commuteRelationshipRepository: CommuteRelationshipRepository
): Boolean {
  // An empty cache yields false, even if the server holds a top favorite.
  return if (commuteRelationshipRepository.allRelationships.isEmpty()) {
    false
  } else {
    isTopFavorite(accountId, commuteRelationshipRepository.allRelationships)
  }
}
