/*
 * Holds one composable lambda whose empty body draws nothing.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.runtime.Composable

object ComposableSingletonsScoopCommonButtonsKt {
	internal val lambda_1: @Composable () -> Unit = {
	}
}
