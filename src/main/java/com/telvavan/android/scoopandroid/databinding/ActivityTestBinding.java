/*
 * Binds the activity_test layout, whose FrameLayout root is itself the container, so no child
 * lookup happens and bind cannot fail for a missing view. Both inflate methods end in bind.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavan.android.scoopandroid.R;

/**
 * A view binding for [R.layout.activity_test].
 */
public final class ActivityTestBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The container [FrameLayout].
     */
    @NonNull
    public final FrameLayout container;

    private ActivityTestBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        // Both fields receive the same object from bind, so the root and the container are one
        // view.
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the root is returned; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // Casting null succeeds, so without this check a null argument would produce a binding
        // holding null in both fields; here it fails at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the container layout.
        FrameLayout container = (FrameLayout) rootView;

        // Passes the same FrameLayout as both root and container. A rootView of another type has
        // already failed the cast above with ClassCastException.
        return new ActivityTestBinding(container, container);
    }
}
