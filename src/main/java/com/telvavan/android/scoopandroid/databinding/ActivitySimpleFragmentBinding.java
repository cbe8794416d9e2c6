/*
 * Binds the activity_simple_fragment layout: a LinearLayout root holding a FrameLayout container
 * and a Toolbar, both required. Either inflate method ends in bind, which looks the two views up
 * in order and builds the binding only if both are found; otherwise it throws naming the first
 * missing id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * A view binding for [R.layout.activity_simple_fragment].
 */
public final class ActivitySimpleFragmentBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The fragment_container [FrameLayout].
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The toolbar_simple_fragment_activity [androidx.appcompat.widget.Toolbar].
     */
    @NonNull
    public final Toolbar toolbarSimpleFragmentActivity;

    /**
     * Private, so every instance has passed bind's checks; the two children are stored unchanged.
     */
    private ActivitySimpleFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer,
            @NonNull Toolbar toolbarSimpleFragmentActivity) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarSimpleFragmentActivity = toolbarSimpleFragmentActivity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the layout's own root comes back. When attachToParent is true,
        // parent must be non-null, since it is then used to add the root.
        View root = inflater.inflate(R.layout.activity_simple_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySimpleFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Runs only after the container was found; if both views are missing, the container is
            // reported because it is checked first.
            id = R.id.toolbar_simple_fragment_activity;
            // The local is the androidx.appcompat Toolbar, so a platform Toolbar under this id
            // fails the implicit cast with ClassCastException instead of returning null.
            Toolbar toolbarSimpleFragmentActivity = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSimpleFragmentActivity == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, so a wrong root type is reported only once both
            // children exist.
            return new ActivitySimpleFragmentBinding((LinearLayout) rootView, fragmentContainer,
                    toolbarSimpleFragmentActivity);
        }
        // id names whichever of the two lookups failed, so the message points at either
        // fragment_container or toolbar_simple_fragment_activity.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
