/*
 * Builds placeholder skeleton layouts for a meeting detail screen out of fixed-size pill and
 * circle shapes, each painted by the shimmerBackground modifier at the end of the file.
 * shimmerBackground runs an infinite transition that slides a linear gradient of the theme's
 * outlineVariant color, at varying alpha, across whatever shape it decorates. The public variant
 * composables arrange the private building blocks into rows and columns, and two previews render
 * them inside ScoopMaterialTheme and a Scaffold in day and night mode. Colors are read from
 * MaterialTheme, so the skeletons follow whichever theme encloses them.
 */
package com.telvavan.android.scoopandroid.compose

import android.content.res.Configuration
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.composed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telvavan.android.scoopandroid.compose.ScoopMaterialTheme

/**
 * The caller's modifier comes first in the chain, so it is measured before width and height; a
 * fillMaxWidth passed in fixes the constraints, and the later width is coerced into them, which is
 * why a width of 0.dp still yields a full-width bar in AttachmentItemSkeleton.
 */
@Composable
private fun RectangleSkeleton(modifier: Modifier = Modifier, width: Dp, height: Dp) {
    // A 100.dp corner radius is clamped to half the bar's height, so every bar gets fully rounded
    // ends, e.g. 12dp for a 24dp bar.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .shimmerBackground(
                shape = RoundedCornerShape(100.dp)
            )
    )
}

/**
 * A 16dp square with 50.dp corners clamps to an 8dp radius, which renders as a circle.
 */
@Composable
private fun CircleSkeleton(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(16.dp)
            .height(16.dp)
            .shimmerBackground(
                shape = RoundedCornerShape(50.dp)
            )
    )
}

@Composable
fun BottomNavigationSkeleton(modifier: Modifier = Modifier) {
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(bottom = 16.dp), verticalArrangement = Arrangement.Top) {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(16.dp))
        // Arrangement.End pushes the single bar to the right edge of the full-width row.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            RectangleSkeleton(width = 145.dp, height = 16.dp)
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp), horizontalArrangement = Arrangement.End) {
            RectangleSkeleton(width = 121.dp, height = 12.dp)
        }
    }
}

@Composable
fun RectangleSkeletonVariant1(modifier: Modifier = Modifier) {
    // Three bars stacked 10dp apart and left aligned: 24 + 10 + 24 + 10 + 16 gives 84dp of height.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
        RectangleSkeleton(width = 310.dp, height = 24.dp)
        RectangleSkeleton(width = 156.dp, height = 24.dp)
        RectangleSkeleton(width = 71.dp, height = 16.dp)
    }
}

@Composable
fun RectangleSkeletonVariant2(modifier: Modifier = Modifier) {
    // IntrinsicSize.Min gives the row a definite height taken from its children, so fillMaxHeight
    // in the vertical bar stretches it to the column's 104dp (16 + 16 + 40, plus two 16dp gaps)
    // instead of all available height.
    Row(modifier = modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        RectangleSkeletonVertical() // The vertical rectangle skeleton.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircleSkeleton()
                RectangleSkeleton(width = 141.dp, height = 16.dp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircleSkeleton()
                RectangleSkeleton(width = 161.dp, height = 16.dp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CircleSkeleton()
                Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                    RectangleSkeleton(width = 141.dp, height = 16.dp)
                    RectangleSkeleton(width = 258.dp, height = 16.dp)
                }
            }
        }
    }
    // This Spacer and the Row below are emitted beside the first Row in the caller's layout, so
    // the caller's modifier does not reach them, and a spaced parent such as the preview's Column
    // adds its own gap too.
    Spacer(modifier = Modifier.height(24.dp))
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, end = 16.dp), horizontalArrangement = Arrangement.spacedBy(137.dp)) { // The space between the two skeletons.
        RectangleSkeleton(width = 171.dp, height = 16.dp)
        RectangleSkeleton(width = 50.dp, height = 16.dp)
    }
}


@Composable
fun MeetingChannelSkeletonVariant(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top part (title and description skeletons).
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RectangleSkeleton(width = 154.dp, height = 20.dp) // Title.
            RectangleSkeleton(width = 282.dp, height = 16.dp) // Description.
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Outline button skeleton.
        OutlineButtonSkeleton()

        Spacer(modifier = Modifier.height(28.dp))

        // Bottom part of the layout.
        RectangleSkeleton(width = 326.dp, height = 16.dp)

        Spacer(modifier = Modifier.height(10.dp))

        // Two 200dp items plus the 8dp spacer make the row 408dp wide.
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            // Two attachment item skeletons side by side.
            AttachmentItemSkeleton()
            Spacer(modifier = Modifier.width(8.dp))
            AttachmentItemSkeleton()
        }
    }
}

/**
 * The Box has no height of its own; it wraps its tallest child, the text column: 73 top padding +
 * 16 + 8 + 12 + 8 + 12 + 16 bottom padding gives 145dp.
 */
@Composable
private fun AttachmentItemSkeleton() {
    Box(
        modifier = Modifier
            .width(200.dp)
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(16.dp) // Corner radius
            )
    ) {

        // Box children overlap at the top-left, so the circle sits at 12dp by 16dp and the
        // column's 73dp top padding keeps the text clear of it.
        CircleSkeleton(modifier = Modifier.padding(start = 12.dp, top = 16.dp))


        // Text content column
        Column(
            modifier = Modifier
                .padding(start = 12.dp, top = 73.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Title skeleton
            RectangleSkeleton(
                width = 0.dp,
                height = 16.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 32.dp)
            )

            // First subtitle skeleton
            RectangleSkeleton(
                width = 0.dp,
                height = 12.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 48.dp)
            )

            // Second subtitle skeleton
            RectangleSkeleton(
                width = 0.dp,
                height = 12.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 64.dp, bottom = 16.dp)
            )
        }
    }
}

@Composable
private fun OutlineButtonSkeleton() {
    // The border is drawn around the inner bar plus its 16dp padding on every side, giving a
    // full-width outline 48dp tall.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outlineVariant,
                shape = RoundedCornerShape(8.dp)
            ),
    ) {
        // Because shimmerBackground follows the padding, the shimmer fills only the inner 16dp bar
        // and leaves the padding clear inside the border.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(16.dp)
                .shimmerBackground(RoundedCornerShape(100.dp))
        )
    }
}

@Composable
private fun RectangleSkeletonVertical(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(4.dp) // Fixed width for the vertical rectangle
            .fillMaxHeight() // Takes the full available height.
            .shimmerBackground(
                shape = RoundedCornerShape(100.dp)
            )
    )
}

/**
 * composed gives each call site its own remembered transition, so every skeleton shape runs an
 * independent shimmer.
 */
fun Modifier.shimmerBackground(
    shape: Shape = RectangleShape,
    duration: Int = 1000,
    angleOfAxisY: Float = 270f
) = composed {
    val transition = rememberInfiniteTransition(label = "shimmerAnimation")
    // With the defaults the value runs linearly from 0 to 1500 in 1000ms and then restarts; the
    // travel distance grows with duration, so a duration of 2000 animates over 2500 units.
    val spaceSize = 500

    // The gradient spans x from value − 500 to value, so the 500-unit band enters from the left at
    // −500..0 and ends at 1000..1500, past the widths used here.
    val state = transition.animateFloat(
        initialValue = 0f,
        targetValue = duration + spaceSize.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "translateAnimation"
    )

    // Reading the color during composition lets a theme or night-mode change recompose the shimmer
    // with the new color.
    val shimmerColor = MaterialTheme.colorScheme.outlineVariant

    // then appends the background after the caller's chain, so it paints within the size set by
    // the preceding width, height or padding and is clipped to the given shape.
    then(
        background(
            brush = Brush.linearGradient(
                colors = listOf(
                    shimmerColor.copy(alpha = .5f),
                    shimmerColor.copy(alpha = .7f),
                    shimmerColor.copy(alpha = 1f),
                    shimmerColor.copy(alpha = .7f),
                    shimmerColor.copy(alpha = .5f),
                ),
                start = Offset(state.value - spaceSize, 0f),
                end = Offset(state.value, angleOfAxisY),
            ),
            shape = shape
        )
    )
}

@Preview(name = "Meeting detail preview - day",
    device = "id:pixel_8_pro",
    showBackground = true,
)
@Composable
fun RectangleSkeletonPreview() {
    MeetingDetailPreview()
}

/**
 * Identical to the day preview except for UI_MODE_NIGHT_YES, which switches the theme colors read
 * by the skeletons.
 */
@Preview(name = "Meeting detail preview - night",
    device = "id:pixel_8_pro",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RectangleSkeletonPreviewNight() {
    MeetingDetailPreview()
}

/**
 * The opt-in is needed for CenterAlignedTopAppBar from the experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MeetingDetailPreview() {
    ScoopMaterialTheme {
        // An empty-title app bar only reserves top space; paddingValues pushes the column below
        // it.
        Scaffold(topBar = {
            CenterAlignedTopAppBar(title = {})
        }) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Each skeleton gets 16dp side padding; in Variant2 this reaches only its first
                // Row, which adds its own padding.
                RectangleSkeletonVariant1(Modifier.padding(horizontal = 16.dp))
                RectangleSkeletonVariant2(Modifier.padding(horizontal = 16.dp))
                RectangleSkeleton(width = 326.dp, height = 16.dp, modifier = Modifier.padding(horizontal = 16.dp))
                MeetingChannelSkeletonVariant(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}
