/*
 * Crops a Picasso image to its centred square and redraws it as a circle outlined in light_dark,
 * with the divider thickness as the stroke width. For a 200 x 300 source, size is 200, the crop
 * starts at y = 50 and r is 100. The fill and the border both use radius 100 minus the stroke
 * width, so the stroke stays inside the bitmap. Both input bitmaps end up recycled, and only the
 * new circular bitmap is returned.
 */
package com.telvavan.android.scoopandroid.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Transformation;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;

public class PicassoCircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        Bitmap squaredBitmap = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when the crop is the whole image. Recycling is
        // skipped in that case because the shader still draws from it.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;

        float strokeWidth = ScoopApplication.getContext().getResources()
                .getDimensionPixelSize(R.dimen.divider_thickness);

        canvas.drawCircle(r, r, r - strokeWidth, paint);

        Paint paintBorder = new Paint();
        paintBorder.setColor(ContextCompat.getColor(ScoopApplication.getContext(), R.color.light_dark));
        paintBorder.setStyle(Paint.Style.STROKE);
        paintBorder.setAntiAlias(true);
        paintBorder.setStrokeWidth(strokeWidth);
        canvas.drawCircle(r, r, r - strokeWidth, paintBorder);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so results of this transformation are cached
        // apart from untransformed images.
        return "circle";
    }
}
