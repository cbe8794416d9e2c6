/*
 * Holds four fixed composable lambdas, each placing a single HybridWorkUserImageCircle in a
 * start-aligned Row with the same sample image URL and names. They differ only in the size and
 * isInScoop arguments, and all of them set showPermittedToBookBadge to true. The lambdas share no
 * state, take no parameters and need no call order, so any composable context can invoke them.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletonsHybridWorkUserImageComposableKt {
	/**
	 * Passes Small size with isInScoop true, the same arguments lambda_4 passes.
	 */
	internal val lambda_1: @Composable () -> Unit = {
		Row(
			horizontalArrangement = Arrangement.Start,
			content = { HybridWorkUserImageCircle(
				imageUrl = "https://avatars.example/user-512.png",
				userName = "sample Name",
				smallUserName = "Sample Name",
				size = HybridWorkUserImageSize.Small(),
				isInScoop = true,
				showPermittedToBookBadge = true,
			) },
			modifier = Modifier,
		)
	}

	/**
	 * This is the only variant that passes the Regular size, while its other arguments match
	 * lambda_1.
	 */
	internal val lambda_2: @Composable () -> Unit = {
		Row(
			horizontalArrangement = Arrangement.Start,
			content = { HybridWorkUserImageCircle(
				imageUrl = "https://avatars.example/user-512.png",
				userName = "sample Name",
				smallUserName = "Sample Name",
				size = HybridWorkUserImageSize.Regular(),
				isInScoop = true,
				showPermittedToBookBadge = true,
			) },
			modifier = Modifier,
		)
	}

	/**
	 * This is the only variant with isInScoop false, and its other arguments match lambda_1.
	 */
	internal val lambda_3: @Composable () -> Unit = {
		Row(
			horizontalArrangement = Arrangement.Start,
			content = { HybridWorkUserImageCircle(
				imageUrl = "https://avatars.example/user-512.png",
				userName = "sample Name",
				smallUserName = "Sample Name",
				size = HybridWorkUserImageSize.Small(),
				isInScoop = false,
				showPermittedToBookBadge = true,
			) },
			modifier = Modifier,
		)
	}

	internal val lambda_4: @Composable () -> Unit = {
		Row(
			horizontalArrangement = Arrangement.Start,
			content = { HybridWorkUserImageCircle(
				imageUrl = "https://avatars.example/user-512.png",
				userName = "sample Name",
				smallUserName = "Sample Name",
				size = HybridWorkUserImageSize.Small(),
				isInScoop = true,
				showPermittedToBookBadge = true,
			) },
			modifier = Modifier,
		)
	}
}
