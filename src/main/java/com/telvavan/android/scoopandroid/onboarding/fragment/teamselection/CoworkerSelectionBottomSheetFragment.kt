package com.telvavan.android.scoopandroid.onboarding.fragment.teamselection

/**
 * The key string differs from the constant name, so lookups must use this constant rather than a
 * literal.
 */
const val SHOULD_ASK_FOR_CONFIRMATION_IF_TEAMMATE_IS_ON_ANOTHER_TEAM =
    "should_ask_for_confirmation"
