/*
 * Draws one character centred on a filled circle, as a Painter that can stand wherever an image is
 * expected. The character is laid out once when the painter is built, and every draw reuses that
 * layout.
 */
package com.telvavan.android.scoopandroid.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.TextUnit

/**
 * A painter that paints a custom character over a circular background
 */
internal class PlaceholderCharacterPainter constructor(
    private val character: Char,
    private val textColor: Color,
    private val textMeasure: TextMeasurer,
    private val circleColor: Color,
    private val circleSize: Size,
    private val textFontSize: TextUnit
) : Painter() {
    override fun DrawScope.onDraw() {
        // The radius is half the larger side, so in a non-square area the circle reaches past the
        // shorter sides.
        drawCircle(color = circleColor, radius = size.maxDimension / 2, center = Offset(center.x, center.y))
        // Centres the measured text box: for example, a 20 by 26 box in a 40 by 40 area draws at
        // 10, 7.
        drawText(
            textLayoutResult = textLayoutResult,
            color = textColor,
            topLeft = Offset(
                (size.width - textLayoutResult.size.width) / 2,
                (size.height - textLayoutResult.size.height) / 2
            )
        )
    }

    /**
     * The white style colour is replaced by textColor at draw time. Dropping the font padding
     * keeps the glyph vertically centred.
     */
    private val textLayoutResult = textMeasure.measure(
        text = AnnotatedString(character.toString()),
        style = TextStyle(
            color = Color.White,
            fontSize = textFontSize,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )

    /**
     * Layouts that size themselves by the painter get circleSize.
     */
    override val intrinsicSize: Size
        get() = circleSize
}
