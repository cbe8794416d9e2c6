package com.telvavan.android.scoopandroid.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The deferred photo load of ProfilePhotoUtils.loadRoundedProfilePhotoIntoImageView.
 * Posted to the image view, so it runs once the view's queued work, such as layout, is done.
 */
public final class RoundedProfilePhotoRunnable implements Runnable {
    private final ImageView imageView;
    @Nullable private final String url;
    private final Context context;
    private final String name;
    private final boolean isPrimaryColor;

    public RoundedProfilePhotoRunnable(@NonNull ImageView imageView, @Nullable String url, @NonNull Context context,
                                        @NonNull String name, boolean isPrimaryColor) {
        this.imageView = imageView;
        this.url = url;
        this.context = context;
        this.name = name;
        this.isPrimaryColor = isPrimaryColor;
    }

    @Override
    public void run() {
        ProfilePhotoUtils.applyRoundedProfilePhoto(imageView, url, context, name, isPrimaryColor);
    }
}
