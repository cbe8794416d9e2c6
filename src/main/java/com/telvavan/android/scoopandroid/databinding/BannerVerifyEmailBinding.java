/*
 * Wraps the banner_verify_email layout, whose root is a LinearLayout with no child views bound by
 * id. inflate builds the tree and optionally attaches it, then hands it to bind, which only
 * null-checks and casts the root.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

public final class BannerVerifyEmailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private BannerVerifyEmailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that addView below does the attaching; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.banner_verify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerVerifyEmailBinding bind(@NonNull View rootView) {
        // There are no lookups here that would fail on a null root, so the check is explicit. A
        // root that is not a LinearLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BannerVerifyEmailBinding((LinearLayout) rootView);
    }
}
