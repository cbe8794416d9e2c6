package com.telvavan.android.scooputils.html

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * Copy of android.text.style.BulletSpan, but with the added ability to indent the bullet and
 * un-indent subsequent lines. The default implementation only works properly if the line of text
 * wraps in TextView.
 *
 * Adjusting the margin alone is *not* enough, since the usual indentation of wrapped lines will be
 * applied when there are multiple lines of text.
 *
 * @param marginWidth number of pixels from the the left margin the bullet/number should be
 * @param indentation nested list indent level
 * @param index the nested list number with a period (i.e. `1.`) for ordered bullets, null for
 *     unordered bullets
 * @param isBulletedItem true if the list item is an un-ordered list item
 */
class ListItemListSpan (private val marginWidth: Int, private val indentation: Int, private val index: String? = null, private val isBulletedItem: Boolean = false) : LeadingMarginSpan {

    /**
     * Built once, on the first hardware-accelerated draw, and reused for every later bullet.
     */
    private var bulletPath: Path? = null

    private fun drawBullet(p: Paint, layout: Layout, bulletArea: Int, x: Int, dir: Int, c: Canvas) {
        val style = p.style
        p.style = Paint.Style.FILL
        // bulletArea is a text offset, so the bullet goes on the line holding the item's first
        // character.
        val spanStart = layout.getLineForOffset(bulletArea)
        // This lifts the bullet's center 12px above that line's baseline.
        val baseline = layout.getLineBaseline(spanStart) - 12
        // With dir = 1 and x = 100, the center is at 106, so the 6px circle spans 100 to 112.
        val newOffset = x + dir * STANDARD_BULLET_RADIUS
        if (c.isHardwareAccelerated) {
            if (bulletPath == null) {
                bulletPath = Path()
                bulletPath!!.addCircle(0.0f, 0.0f, STANDARD_BULLET_RADIUS.toFloat(), Path.Direction.CW)
            }

            c.save()
            c.translate((newOffset).toFloat(), baseline.toFloat())
            c.drawPath(bulletPath!!, p)
            c.restore()
        } else {
            c.drawCircle((newOffset).toFloat(), baseline.toFloat(), STANDARD_BULLET_RADIUS.toFloat(), p)
        }

        // The caller's style is put back so later drawing with the same Paint is unaffected.
        p.style = style
    }

    /**
     * First and wrapped lines get the same margin, so wrapped text lines up under the first line.
     * With marginWidth 50 this is 62.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        // 12px between the "bullet" and the text, in addition to the margin
        return marginWidth + 12
    }

    override fun drawLeadingMargin(
            canvas: Canvas,
            paint: Paint,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            first: Boolean,
            layout: Layout
    ) {
        // Only the line where this span starts gets a marker. Later lines of the same item draw
        // nothing. text must be a Spanned.
        if ((text as Spanned).getSpanStart(this) == start) {
            // The marker moves right with nesting: with marginWidth 50, depth 0 draws at 0 and
            // depth 1 draws at 50.
            val newX = marginWidth * indentation
            if (!isBulletedItem) {
                // Ordered items draw their label, such as "2.", on the baseline. A null index
                // draws nothing.
                index?.let { canvas.drawText(it, (newX).toFloat(), baseline.toFloat(), paint) }
            } else {
                drawBullet(paint, layout, start, newX, dir, canvas)
            }
        }

    }

    companion object {
        private const val STANDARD_BULLET_RADIUS = 6
    }
}
