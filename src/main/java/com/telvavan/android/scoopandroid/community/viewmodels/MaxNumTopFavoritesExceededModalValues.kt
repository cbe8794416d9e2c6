package com.telvavan.android.scoopandroid.community.viewmodels

/**
 * The values shown in the modal when the maximum number of top favorites is exceeded
 */
data class MaxNumTopFavoritesExceededModalValues(
    val relationshipAccountId: String,
    val maxNumTopFavorites: Int
)
