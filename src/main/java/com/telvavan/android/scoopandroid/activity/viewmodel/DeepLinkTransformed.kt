/*
 * Describes a deep link after it has been resolved. Each member names the activity that opens it
 * and, where an account is needed, carries that Account. For every member whose name also appears
 * in DeepLink, handlerActivity matches the one there. RerouteToDefaultTab and RerouteToIntro have
 * no DeepLink counterpart and use DEFAULT_TAB and INTRO_ACTIVITY instead. Authenticate,
 * SetApiBaseUrl, NoDeepLink and UnknownDeepLink have no member here.
 */
package com.telvavan.android.scoopandroid.activity.viewmodel

import com.telvavan.scoopapi.api.Account

/** Possible deep link options, resolved to the activity that handles them. */
sealed class DeepLinkTransformed(val handlerActivity: ActivityToHandle) {

    /** Used when we need to be re-routed to the default tab. */
    class RerouteToDefaultTab (val account:Account) : DeepLinkTransformed(ActivityToHandle.DEFAULT_TAB)

    /**
     * An object rather than a class because it carries no Account; it and
     * ShowCompletePasswordReset are the only members without one.
     */
    object RerouteToIntro : DeepLinkTransformed(ActivityToHandle.INTRO_ACTIVITY)

    /**
     * The members that carry an account are plain classes, not data classes, so two instances are
     * equal only if they are the same object; match them with is checks.
     */
    class ShowActive(val account: Account) : DeepLinkTransformed(ActivityToHandle.TRIP_ACTIVITY)

    class ShowAddFavorites(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowCarpoolCreditBalance(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    /**
     * Needs no Account, matching DeepLink.ShowCompletePasswordReset, whose isAccountRequired is
     * false.
     */
    object ShowCompletePasswordReset :
        DeepLinkTransformed(ActivityToHandle.FULLSCREEN_ACTIVITY)

    class ShowDriverSetup(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowFavorites(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowItinerary(val account: Account) : DeepLinkTransformed(ActivityToHandle.TRIP_ACTIVITY)

    class ShowNotificationSettings(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowPaymentSettings(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowPendingTopFavorites(
        val account: Account
    ) : DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowPhoneVerification(val account: Account) : DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowPreferredCarpoolMode(
        val account: Account
    ) : DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowProfile(val account: Account) : DeepLinkTransformed(ActivityToHandle.SETTINGS_ACTIVITY)

    class ShowPublicProfile(val account: Account) : DeepLinkTransformed(ActivityToHandle.PROFILE_ACTIVITY)

    class ShowReferralModal(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowScheduleNextTrip(
        val account: Account
    ) : DeepLinkTransformed(ActivityToHandle.FULLSCREEN_ACTIVITY)

    class ShowSchedulingOptions(val account: Account) : DeepLinkTransformed(ActivityToHandle.ACCOUNT_ACTIVITY)

    class ShowOpenReferral(val account: Account) :
        DeepLinkTransformed(ActivityToHandle.TRIP_ACTIVITY)

    class ShowTimeline(val account: Account) : DeepLinkTransformed(ActivityToHandle.TRIP_ACTIVITY)
}
