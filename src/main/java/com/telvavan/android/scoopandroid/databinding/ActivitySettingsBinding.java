/*
 * Gives typed access to the activity_settings layout, whose LinearLayout root holds one required
 * FragmentContainerView. inflate passes through to bind, which either returns a binding holding
 * both views or throws naming the missing container id.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;

/**
 * A view binding for [R.layout.activity_settings].
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The container [FragmentContainerView].
     */
    @NonNull
    public final FragmentContainerView container;

    /**
     * Private, so the only instances are those bind creates after confirming that the container
     * exists.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. A given parent only
        // supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            // With a single lookup, a break here always leaves id equal to R.id.container, so the
            // exception always names that view.
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root cast happens after the lookup, so a wrong root type fails with
            // ClassCastException rather than the missing-view exception.
            return new ActivitySettingsBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
