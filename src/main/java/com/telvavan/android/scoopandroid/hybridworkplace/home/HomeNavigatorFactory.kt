/*
 * Exposes the HomeNavigator constructor as a function from NavController to navigator.
 */
package com.telvavan.android.scoopandroid.hybridworkplace.home

import androidx.navigation.NavController

internal object HomeNavigatorFactory : (NavController) -> HomeNavigator by ::HomeNavigator
