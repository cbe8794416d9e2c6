/*
 * Lists the offer states; unknown takes any status string that matches no name.
 */
package com.telvavan.scoopapi.api.topfavorites

enum class TopFavoriteStatus {
  confirmed,
  outgoingPending,
  incomingPending,
  unknown,
}
