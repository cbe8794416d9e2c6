package com.telvavan.android.scoopandroid.registration.viewmodel

/**
 * The flow that the user is exercising in order to create (or attempt to create) a Scoop account.
 */
enum class ScoopNewAccountFlow {
  /**
   * The sole value. OAuthViewModel.scoopFlowType holds the chosen one, or null.
   */
  COMMUTE
}
