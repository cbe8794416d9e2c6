/*
 * Holds one coworker as shown for favorite selection and derives an account status from two flags.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.team

data class CoworkerForFavoriteSelection(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val profileImageUrl: String?,
    val isPendingFavorite: Boolean,
    val wasAccessed: Boolean
){
    enum class AccountStatusState {
        ACTIVE, NO_ACCOUNT_YET, NO_ACCOUNT_YET_EMAIL_WILL_BE_SENT
    }
    /**
     * wasAccessed takes priority over isPendingFavorite: true/true gives ACTIVE, false/true gives
     * NO_ACCOUNT_YET_EMAIL_WILL_BE_SENT, and false/false gives NO_ACCOUNT_YET.
     */
    val accountStatusState: AccountStatusState
        get() = if (wasAccessed) {
            AccountStatusState.ACTIVE
        } else if (isPendingFavorite) {
            AccountStatusState.NO_ACCOUNT_YET_EMAIL_WILL_BE_SENT
        } else {
            AccountStatusState.NO_ACCOUNT_YET
        }
}
