/*
 * Builds profile-photo and map-marker bitmaps. Remote photos are requested through Picasso at the
 * view's pixel size by appending w and h query parameters, then cropped to a circle, with a
 * rounded initials placeholder shown until they arrive. Without a URL the placeholder is shown
 * directly. Placeholders draw the given text on a square in the theme's tertiary color before
 * rounding. Map markers combine a photo with border and inner-shape drawables using Porter-Duff
 * compositing.
 */
package com.telvavan.android.scoopandroid.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.google.android.material.color.MaterialColors;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.ScoopApplication;
import com.telvavan.android.scoopandroid.utility.PicassoCircleTransformation;
import com.telvavan.android.scoopandroid.utility.PicassoCircleTransformationNoOutline;
import com.telvavan.android.scooputils.BitmapUtils;
import com.telvavan.android.scooputils.ScoopLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class ProfilePhotoUtils {
    /**
     * Runs at once on the view's current size, so a view not yet laid out falls back to the large
     * profile dimension. loadRoundedProfilePhotoIntoImageView defers the work instead.
     */
    public static void applyRoundedProfilePhoto(@NonNull ImageView imageView, @Nullable String url,
            @NonNull Context context, String name, boolean isPrimaryColor) {
        applyRoundedProfilePhotoToView(imageView, url, context, name, isPrimaryColor);
    }

    @NonNull
    public static String getPhotoUrlWithSize(String url, @Px int width, @Px int height) {
        Uri uriWithSize = Uri.parse(url).buildUpon()
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height)).build();
        try {
            final URL finalUrl = new URL(uriWithSize.toString());
            return finalUrl.toString();
        } catch (MalformedURLException e) {
            ScoopLog.logError("Error constructing photo URL",e);
            return "";
        }
    }

    private static void applyRoundedProfilePhotoToView (ImageView imageView, @Nullable String url,
                                                  @NonNull Context context, String name, boolean isPrimaryColor) {
        // Width and height both read 0 before layout; both then take the large profile dimension,
        // which gives a square request.
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        if (width == 0 || height == 0) {
            width = (int) ScoopApplication.getContext().getResources().getDimension(R.dimen.profile_height_large);
            height = width;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the network
        // and shows only the initials placeholder.
        if (!TextUtils.isEmpty(url)) {
            // The placeholder is sized from width alone, so it is square even when the view is
            // not.
            BitmapDrawable placeholder = new BitmapDrawable(context.getResources(),
                    roundedProfilePlaceholder(name, width, imageView));
            RequestCreator requestCreator = Picasso.get().load(getPhotoUrlWithSize(url,
                    width, height));
            // isPrimaryColor only chooses between the two circle transformations.
            if (isPrimaryColor) {
                requestCreator.transform(new PicassoCircleTransformation());
            } else {
                requestCreator.transform(new PicassoCircleTransformationNoOutline());
            }
            requestCreator.placeholder(placeholder).into(imageView);
        } else {
            imageView.setImageBitmap(roundedProfilePlaceholder(name, width, imageView));
        }
    }

    public static void loadRoundedProfilePhotoIntoImageView(@NonNull ImageView imageView, @Nullable String url,
                                                  @NonNull String name, @NonNull Context context, boolean isPrimaryColor) {
        // Nothing loads synchronously here. The runnable is posted to the view's queue and runs on
        // the main thread after work already queued, such as a pending layout pass.
        imageView.post(new RoundedProfilePhotoRunnable(imageView, url, context, name, isPrimaryColor));
    }

    /**
     * The caller gives the size, and the request is both sized in the URL and resized locally to a
     * targetSize square, always with the outlined circle transformation. With no URL the target
     * receives the placeholder synchronously, reported as loaded from memory. Picasso holds
     * targets weakly, so callers must keep their own reference.
     */
    public static void loadRoundedProfilePhotoIntoTarget(@NonNull Target target, @Px int targetSize, @Nullable String url,
                                                       @NonNull String name, @NonNull Context context, View view) {
        if (!TextUtils.isEmpty(url)) {
            BitmapDrawable placeholder = new BitmapDrawable(context.getResources(),
                    roundedProfilePlaceholder(name, targetSize, view));
            Picasso.get()
                    .load(getPhotoUrlWithSize(url, targetSize, targetSize))
                    .transform(new PicassoCircleTransformation())
                    .resize(targetSize, targetSize)
                    .placeholder(placeholder)
                    .into(target);
        } else {
            target.onBitmapLoaded(roundedProfilePlaceholder(name, targetSize, view), Picasso.LoadedFrom.MEMORY);
        }
    }

    /**
     * Picasso uses key() in its cache keys, so this string must stay constant and distinct from
     * other transformations.
     */
    public static Transformation mapMarkerTransformation() {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                return maskedMapMarker(source);
            }

            @Override
            public String key() {
                return "mapMarker()";
            }
        };
    }

    /**
     * Scales the source to cover the border bitmap and offsets it by the inner shape's margins. It
     * keeps the pixels inside the inner marker shape with DST_IN, then draws the border behind
     * with DST_OVER. The source is always recycled, either directly or when the scaled bitmap is
     * the same instance, so callers must not use it afterwards.
     */
    public static Bitmap maskedMapMarker(Bitmap source) {
        Bitmap markerBorder = BitmapFactory.decodeResource(ScoopApplication.getContext().getResources(),
                R.drawable.ic_map_marker_bordershadow);
        Bitmap markerInside = BitmapFactory.decodeResource(ScoopApplication.getContext().getResources(),
                R.drawable.ic_map_marker_inside);
        Bitmap result = Bitmap.createBitmap(markerBorder.getWidth(), markerBorder.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap scaledImage = scaleBitmap(markerBorder.getWidth(), markerBorder.getHeight(), source);
        if (scaledImage != source) {
            source.recycle();
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // For example, a scaled 120x100 image and an 80x80 inner shape give offsets 20 and 10, so
        // the image is drawn at (-20, -10).
        int scaledImageLeftOffset = (scaledImage.getWidth() - markerInside.getWidth()) / 2;
        int scaledImageTopOffset = (scaledImage.getHeight() - markerInside.getHeight()) / 2;

        // The photo is drawn first with no paint, so it lands unmasked. DST_IN on the next draw
        // then keeps it only where markerInside has alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(scaledImage, -1 * scaledImageLeftOffset, -1 * scaledImageTopOffset, null);
        canvas.drawBitmap(markerInside, 0, 0, paint);
        // DST_OVER places the border beneath the existing pixels, so the masked photo stays on top
        // of it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        canvas.drawBitmap(markerBorder, 0, 0, paint);

        paint.setXfermode(null);
        // When scaleBitmap returned the same instance, this call also recycles the caller's
        // source.
        scaledImage.recycle();
        return result;
    }

    /**
     * Draws the border and the inner shape, then draws the given text uppercased in white, centred
     * horizontally, at a size of height / 2.5. Its baseline sits at half height, so the glyphs
     * rise above the vertical centre.
     */
    public static Bitmap profileMapMarker(String name) {
        Bitmap markerBorder = BitmapFactory.decodeResource(ScoopApplication.getContext().getResources(),
                R.drawable.ic_map_marker_bordershadow);
        Bitmap markerInside = BitmapFactory.decodeResource(ScoopApplication.getContext().getResources(),
                R.drawable.ic_map_marker_inside);
        Bitmap result = Bitmap.createBitmap(markerBorder.getWidth(), markerBorder.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(markerBorder, 0, 0, paint);
        canvas.drawBitmap(markerInside, 0, 0, paint);

        paint.setXfermode(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(canvas.getHeight()/2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(name.toUpperCase(Locale.US), canvas.getWidth() / 2, canvas.getHeight()/2, paint);

        return result;
    }

    @NonNull
    public static Bitmap profilePlaceHolder(@NonNull String name, @Px Integer size, View view) {
        String initials = name.toUpperCase(Locale.US);
        Integer targetSize = size; // Defaulting to Large profile size if null.
        Resources resources = ScoopApplication.getContext().getResources();
        if (targetSize == null) {
            targetSize = (int) resources.getDimension(R.dimen.profile_height_large);
        }
        if (targetSize == 0) {
            ScoopLog.logWarn("Attempting to get a profile placeholder of size 0");
            targetSize = (int) resources.getDimension(R.dimen.profile_height_large);
        }
        Bitmap result = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MaterialColors.getColor(view, com.telvavan.android.scoopandroid.R.attr.colorTertiary));
        canvas.drawRect(new Rect(0, 0, targetSize, targetSize), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MaterialColors.getColor(view, com.telvavan.android.scoopandroid.R.attr.colorOnTertiary));
        paint.setTextSize(targetSize / 2);
        paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(initials.toUpperCase(Locale.US), canvas.getWidth() / 2, canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2 + 1, paint);
        return result;
    }

    @NonNull
    public static Bitmap roundedProfilePlaceholder(@NonNull String name, @Px Integer size, View view) {
        Integer targetSize = size; // Defaulting to Large profile size if 0.
        if (targetSize == 0) {
            ScoopLog.logWarn("Attempting to get a rounded profile placeholder of size 0");
            targetSize = (int) ScoopApplication.getContext().getResources().getDimension(
                    R.dimen.profile_height_large);
        }
        Bitmap bitmap = profilePlaceHolder(name, targetSize, view);
        Bitmap rounded = BitmapUtils.getRoundedBitmap(bitmap);
        bitmap.recycle();
        return rounded;
    }

    /**
     * Scales uniformly by the smaller source-to-target ratio, so the result covers the target box
     * and the other side overflows. For example, a 200x100 source into 50x50 gives ratios 4 and 2,
     * a factor of 0.5 and a 100x50 result. createScaledBitmap may return the source itself when
     * the size is unchanged, which is why the caller compares instances before recycling.
     */
    private static Bitmap scaleBitmap(int targetWidth, int targetHeight, Bitmap sourceBitmap) {
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();
        float scaleFactorWidth = (float) sourceWidth / targetWidth;
        float scaleFactorHeight = (float) sourceHeight / targetHeight;
        float scaleFactor = 1 / Math.min(scaleFactorWidth, scaleFactorHeight);
        int scaledWidth = (int) (sourceWidth * scaleFactor);
        int scaledHeight = (int) (sourceHeight * scaleFactor);

        return Bitmap.createScaledBitmap(sourceBitmap, scaledWidth, scaledHeight, true);
    }
}
