package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.navigation.NavController

/**
 * Every call creates a new HomeNavigator wrapping the given NavController.
 */
internal object HomeNavigatorFactory : (NavController) -> HomeNavigator {
  override fun invoke(navController: NavController): HomeNavigator = HomeNavigator(navController)
}
