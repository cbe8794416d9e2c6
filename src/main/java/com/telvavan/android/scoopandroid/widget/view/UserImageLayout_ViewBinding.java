/*
 * Fills and clears the profile and badge image fields of a UserImageLayout for ButterKnife.bind.
 * Construction throws if either id is missing from the source view or is not an ImageView, and
 * unbind nulls both fields once.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;

public class UserImageLayout_ViewBinding implements Unbinder {
    private UserImageLayout target;

    @UiThread
    public UserImageLayout_ViewBinding(UserImageLayout target) {
        // The layout is its own source, so the ids are looked up among its own inflated children.
        this(target, target);
    }

    @UiThread
    public UserImageLayout_ViewBinding(UserImageLayout target, View source) {
        this.target = target;

        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.imageview_profile, "field 'profileImageView'", ImageView.class);
        target.badgeImageView = Utils.findRequiredViewAsType(source, R.id.imageview_badge, "field 'badgeImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserImageLayout target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.badgeImageView = null;
    }
}
