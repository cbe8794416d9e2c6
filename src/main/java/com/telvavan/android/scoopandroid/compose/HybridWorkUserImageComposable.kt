/*
 * Draws a circular user image that Coil loads asynchronously from an optional URL, sized by the
 * given HybridWorkUserImageSize. While the image loads, or if loading fails, the circle shows a
 * painter built from the user's first initial in the theme's tertiary colors. When favorite is
 * set, a badge can be laid over the top-end corner. The Box padding and the image padding work
 * together so the badge sits in a 3dp margin and overlaps the edge of the circle.
 */
package com.telvavan.android.scoopandroid.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.telvavan.android.scoopandroid.R
import com.telvavan.android.scoopandroid.compose.ScoopMaterialTheme

/**
 * Renders an [AsyncImage] composable with built-in support for
 * hybrid work highlights.
 *
 * @param imageUrl the optional image URL to load
 * @param firstName the first name of a user for drawing a placeholder if no image exists
 * @param contentDescription localized content description for accessibility
 * @param size the size of the image to draw
 * @param showOutline whether to draw a light gray outline around the profile image
 * @param favorite whether this profile image represents a favorited driver (will overlay a favorite icon)
 */
@Composable
fun HybridWorkUserImageCircle(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    firstName: String,
    contentDescription: String? = null,
    size: HybridWorkUserImageSize = HybridWorkUserImageSize.Small(),
    showOutline: Boolean = true,
    favorite: Boolean = false,
) {
    // A hidden outline still passes a 0dp border rather than skipping the modifier, so the image's
    // modifier chain stays the same in both cases.
    val borderWidth = when {
        showOutline -> 1.dp
        else -> 0.dp
    }
    // The painter's Size is in pixels, while circleSize is in dp. For example, 40.dp at a density
    // of 2.0 gives Size(80f, 80f).
    val circleSizePx = with(LocalDensity.current) { size.circleSize.toPx() }
    // The name is uppercased before the first character is taken, so "ana" yields 'A'. An empty
    // name falls back to a space, so the painter always gets a character.
    val firstInitial = firstName.uppercase().firstOrNull() ?: ' '
    val onTertiaryColor = MaterialTheme.colorScheme.onTertiary
    val textMeasurer = rememberTextMeasurer()
    // One instance serves as both placeholder and error, so the loading state and the failed state
    // look the same. It is rebuilt on every recomposition rather than remembered.
    val placeholderCharacterPainter = PlaceholderCharacterPainter(
        character = firstInitial,
        textColor = onTertiaryColor,
        textMeasure = textMeasurer,
        circleColor = MaterialTheme.colorScheme.tertiary,
        circleSize = Size(circleSizePx, circleSizePx),
        textFontSize = size.textSize,
    )

    // The Box pads start and bottom by 3dp, and the image pads top and end by 3dp. This leaves a
    // 3dp margin on every side of the circle, and the top-end margin gives the badge room to
    // overhang.
    Box(
        modifier = modifier.padding(
            start = 3.dp,
            end = 0.dp,
            bottom = 3.dp
        )
    ) {
        // Padding comes before height and width, so the circle itself is exactly circleSize and
        // the padding adds space around it. The clip and the border both use CircleShape so the
        // outline follows the round edge.
        AsyncImage(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 3.dp,
                    end = 3.dp
                )
                .height(size.circleSize)
                .width(size.circleSize)
                .clip(CircleShape)
                .border(
                    width = borderWidth,
                    color = MaterialTheme.colorScheme.outlineVariant,
                    shape = CircleShape
                ),
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .crossfade(true)
                .build(),
            contentDescription = contentDescription,
            placeholder = placeholderCharacterPainter,
            error = placeholderCharacterPainter,
        )

        // The badge aligns to the Box's TopEnd corner, which falls inside the image's top and end
        // padding. As a result it overlaps the rim of the circle instead of covering its centre.
        if (favorite) {
            Image(
                painter = rememberVectorPainter(
                    image = ImageVector.vectorResource(id = R.drawable.ic_favorite_circle_orange)
                ),
                contentDescription = stringResource(id = R.string.sp_community_list_favorite),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .height(size.favoriteIconSize)
                    .width(size.favoriteIconSize),
            )
        }
    }
}

@Preview(
    name = "No Border - Small - image - Light mode",
    showBackground = true
)
@Composable
private fun HybridWorkUserImageNoBorderSmall() {
    ScoopMaterialTheme {

    }
}

@Preview(
    name = "Border - Small - image - Light mode",
    showBackground = true
)
@Composable
private fun HybridWorkUserImageBorderSmall() {
    ScoopMaterialTheme {

    }
}

@Preview(
    name = "Border - Regular - image - Light mode",
    showBackground = true
)
@Composable
private fun HybridWorkUserImageBorderRegular() {
    ScoopMaterialTheme {

    }
}

@Preview(
    name = "Border - Regular - image - Dark mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun HybridWorkUserImageBorderRegularDark() {
    ScoopMaterialTheme {

    }
}
