@file:JvmName("RegistrationViewModelKt")

package com.telvavan.android.scoopandroid.registration.viewmodel

/**
 * Used by the hardcoded fallback when the policies can't be fetched.
 */
const val FALLBACK_PRIVACY_POLICY_URL: String = "https://www.company.example/legal/privacy-3-0"

const val FALLBACK_TERMS_OF_USE_URL: String = "https://www.company.example/legal/terms-3-0"
