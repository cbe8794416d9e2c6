/*
 * Crops a bitmap from Picasso to its centered square and draws that square as an antialiased
 * circle on a new bitmap of the same size.
 */
package com.telvavan.android.scoopandroid.utility

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.squareup.picasso.Transformation

import kotlin.math.min

/**
 * Transformation that crops the image to a centered circle without drawing an outline.
 */
class PicassoCircleTransformationNoOutline : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        // For example, a 400×300 source gives size 300, x 50 and y 0.
        val size = min(source.width, source.height)
        val x = ((source.width - size) / 2)
        val y = ((source.height - size) / 2)
        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        // createBitmap can return the source itself when the crop covers the whole image, so the
        // source is recycled only when a separate copy was made.
        if (squaredBitmap != source) {
            source.recycle()
        }
        val bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig()!!)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        val shader = BitmapShader(
                squaredBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        )
        paint.shader = shader
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        squaredBitmap.recycle()
        return bitmap
    }

    /**
     * Picasso uses this key to tell results of this transformation apart in its cache.
     */
    override fun key(): String {
        return "circleNoOutline"
    }
}
