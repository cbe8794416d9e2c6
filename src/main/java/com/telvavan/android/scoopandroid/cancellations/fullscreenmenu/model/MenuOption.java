/*
 * Holds the data for one row of the full-screen menu: a title given either as a plain string or as
 * a string resource id, an optional image URL with a placeholder drawable, an optional text colour
 * resource, a click listener and whether a trailing arrow is shown. BottomMenuItem reads these
 * through the getters when it binds a row. Changes made through the setters therefore only appear
 * once the row is bound again.
 */
package com.telvavan.android.scoopandroid.cancellations.fullscreenmenu.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class MenuOption {

    /**
     * Set only by the resource constructor. When it is non-null it takes precedence over title in
     * getTitle, so setTitle does not change what such an option displays.
     */
    @Nullable @StringRes private Integer titleRes;
    @Nullable private String title;
    @Nullable private String imageUrl;
    @Nullable private Drawable placeholder;
    @ColorRes @Nullable private Integer colorRes;
    @NonNull private View.OnClickListener onClickListener;
    /**
     * Defaults to true, so each option shows the arrow unless setShouldShowNextButton(false) is
     * called.
     */
    @NonNull private boolean shouldShowNextButton = true;

    /**
     * @param title for the menu option
     * @param onClickListener to select the menu option
     */
    public MenuOption(@NonNull String title, @NonNull View.OnClickListener onClickListener) {
        this.title = title;
        this.onClickListener = onClickListener;
    }

    /**
     * @param titleRes string resource identifier for the menu option
     * @param onClickListener to select the menu option
     */
    public MenuOption(
        @NonNull Integer titleRes, @NonNull View.OnClickListener onClickListener) {
        this.titleRes = titleRes;
        this.onClickListener = onClickListener;
    }

    @Nullable
    public Integer getColorRes() {
        return colorRes;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Nullable
    public Drawable getPlaceholder() {
        return placeholder;
    }

    /**
     * Resolves the resource id through the given context on each call, so the text follows that
     * context's resources. Otherwise it returns the plain title, which is null after
     * setTitle(null).
     */
    @Nullable
    public String getTitle(@NonNull Context context) {
        // prefer resource over string.
        if (titleRes != null) {
            return context.getString(titleRes);
        } else {
            return title;
        }
    }

    public void setColorRes(@Nullable Integer color) {
        this.colorRes = color;
    }

    /**
     * The image URL and placeholder are set together. BottomMenuItem shows the placeholder on its
     * own when the URL is empty.
     */
    public void setImageUrl(@NonNull String imageUrl, @NonNull Drawable placeholder) {
        this.imageUrl = imageUrl;
        this.placeholder = placeholder;
    }

    public void setShouldShowNextButton(boolean shouldShowNextButton) {
        this.shouldShowNextButton = shouldShowNextButton;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public boolean shouldHaveArrow() {
        return shouldShowNextButton;
    }
}
