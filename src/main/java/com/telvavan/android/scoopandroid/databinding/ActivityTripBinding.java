/*
 * Binds the views of the activity_trip layout into typed fields, so callers get them without
 * repeated lookups. Callers use an inflate method, or call bind on a tree that is already
 * inflated, and both paths end in bind. bind looks up five child views by id, casts the root to
 * DrawerLayout and only then runs the private constructor. A returned binding therefore never
 * holds a null field, because if any lookup fails bind throws instead of returning. The root view
 * and the drawerLayout field are the same object, since the root itself serves as the drawer.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.bottomsheet.view.TripBottomSheetContainer;
import com.telvavan.android.scoopandroid.widget.view.bottommenu.BottomMenu;

import test.DevConsole;

public final class ActivityTripBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final BottomMenu bottomMenu;

    @NonNull
    public final FrameLayout containerFragment;

    @NonNull
    public final DevConsole developerConsole;

    /**
     * Same object as rootView: bind takes it from the root cast rather than from a child lookup,
     * so it can never be reported missing.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TripBottomSheetContainer tripBottomSheetContainer;

    /**
     * Private, so a binding can only be built by bind after every lookup has succeeded.
     */
    private ActivityTripBinding(@NonNull DrawerLayout rootView, @NonNull BottomMenu bottomMenu,
            @NonNull FrameLayout containerFragment, @NonNull DevConsole developerConsole,
            @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar,
            @NonNull TripBottomSheetContainer tripBottomSheetContainer) {
        this.rootView = rootView;
        this.bottomMenu = bottomMenu;
        this.containerFragment = containerFragment;
        this.developerConsole = developerConsole;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.tripBottomSheetContainer = tripBottomSheetContainer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root gets no layout params from a parent, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Passing the parent still lets it build layout
        // params for the root, and attaching is done by hand below, so this one path serves both
        // cases.
        View root = inflater.inflate(R.layout.activity_trip, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out and its id is reported below.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed, so
        // reaching the return means every view was found. When several views are missing, only the
        // earliest in this order is reported: if both toolbar and bottom_menu are absent, the
        // message names bottom_menu.
        missingId: {
            id = R.id.bottom_menu;
            BottomMenu bottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu == null) {
                break missingId;
            }

            id = R.id.container_fragment;
            FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
            if (containerFragment == null) {
                break missingId;
            }

            id = R.id.developer_console;
            DevConsole developerConsole = ViewBindings.findChildViewById(rootView, id);
            if (developerConsole == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so rootView must itself be a DrawerLayout,
            // or a ClassCastException is thrown here before the remaining lookups run.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.trip_bottom_sheet_container;
            TripBottomSheetContainer tripBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (tripBottomSheetContainer == null) {
                break missingId;
            }

            return new ActivityTripBinding((DrawerLayout) rootView, bottomMenu, containerFragment,
                    developerConsole, drawerLayout, toolbar, tripBottomSheetContainer);
        }
        // Turns the numeric id into its resource name, so the message names the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
