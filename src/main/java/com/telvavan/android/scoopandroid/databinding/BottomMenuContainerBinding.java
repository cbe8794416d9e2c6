/*
 * Binds the bottom_menu_container layout: a RelativeLayout root holding a BottomNavigationView
 * with id bottom_menu_tab_layout. Both inflate overloads end in bind, which finds that one child,
 * casts the root and builds the binding. A missing child makes bind throw with the child's
 * resource name, so a returned binding always has both fields set.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvavan.android.scoopandroid.R;

public final class BottomMenuContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The only child looked up. It is searched for below the root, not on the root itself.
     */
    @NonNull
    public final BottomNavigationView bottomMenuTabLayout;

    private BottomMenuContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomNavigationView bottomMenuTabLayout) {
        this.rootView = rootView;
        this.bottomMenuTabLayout = bottomMenuTabLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches here; when attachToParent is true, the parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.bottom_menu_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomMenuContainerBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and its id is reported below.
        int id;
        // Break target: leaving the block early skips the return and reaches the throw with id set
        // to the lookup that failed.
        missingId: {
            id = R.id.bottom_menu_tab_layout;
            BottomNavigationView bottomMenuTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuTabLayout == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after the child
            // lookup has passed.
            return new BottomMenuContainerBinding((RelativeLayout) rootView, bottomMenuTabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
