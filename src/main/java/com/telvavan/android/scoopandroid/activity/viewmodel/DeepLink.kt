/*
 * Lists each supported deep link as a singleton that records which ActivityToHandle screen
 * receives it and what the user must have before it can open. The three flags are plain
 * constructor values for whatever code routes the link, and the class itself holds no logic. Every
 * object here passes false for isHybridRequired.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

/** Possible deep link options. */
sealed class DeepLink(
    val handlerActivity: ActivityToHandle,
    val isAccountRequired: Boolean,
    val isHybridRequired: Boolean,
    val isCommuteRequired: Boolean
) {

    /**
     * Authenticate and SetApiBaseUrl are the only CUSTOM links, and neither needs an account.
     */
    object Authenticate : DeepLink(ActivityToHandle.CUSTOM, false, false, false)
    /**
     * NoDeepLink and UnknownDeepLink both use DEFAULT and clear all three flags, so they differ
     * only by identity.
     */
    object NoDeepLink : DeepLink(ActivityToHandle.DEFAULT, false, false, false)

    object SetApiBaseUrl : DeepLink(ActivityToHandle.CUSTOM, false, false, false)

    object ShowActive : DeepLink(ActivityToHandle.TRIP_ACTIVITY, true, false, true)

    object ShowAddFavorites : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowCarpoolCreditBalance : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    /**
     * The only FULLSCREEN link that does not require an account.
     */
    object ShowCompletePasswordReset :
        DeepLink(ActivityToHandle.FULLSCREEN_ACTIVITY, false, false, false)

    object ShowDriverSetup : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowFavorites : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowItinerary : DeepLink(ActivityToHandle.TRIP_ACTIVITY, true, false, true)

    /**
     * ShowNotificationSettings and ShowProfile require an account but, unlike the other account
     * links, do not require a commute.
     */
    object ShowNotificationSettings :
        DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, false)

    object ShowPaymentSettings : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowPendingTopFavorites : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowPhoneVerification : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowPreferredCarpoolMode : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowProfile : DeepLink(ActivityToHandle.SETTINGS_ACTIVITY, true, false, false)

    object ShowPublicProfile : DeepLink(ActivityToHandle.PROFILE_ACTIVITY, true, false, true)

    object ShowReferralModal : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowScheduleNextTrip :
        DeepLink(ActivityToHandle.FULLSCREEN_ACTIVITY, true, false, true)

    object ShowSchedulingOptions : DeepLink(ActivityToHandle.ACCOUNT_ACTIVITY, true, false, true)

    object ShowOpenReferral : DeepLink(ActivityToHandle.TRIP_ACTIVITY, true, false, true)

    object ShowTimeline : DeepLink(ActivityToHandle.TRIP_ACTIVITY, true, false, true)

    object UnknownDeepLink : DeepLink(ActivityToHandle.DEFAULT, false, false, false)
}
