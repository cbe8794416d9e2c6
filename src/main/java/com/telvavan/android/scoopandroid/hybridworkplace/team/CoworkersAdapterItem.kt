/*
 * Two list-item kinds: a page of coworkers, or a single shared loading marker.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

sealed class CoworkersAdapterItem {
    data class Coworkers(val coworkers: List<CoworkerForFavoriteSelection>): CoworkersAdapterItem()
    object Loading : CoworkersAdapterItem()
}
