/*
 * Gives typed, non-null access to the children of the cell_rider layout, so callers skip repeated
 * id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * twelve required children by id, in a fixed order, and calls the private constructor only after
 * every one is found. The first absent child stops the lookup with a NullPointerException that
 * names its resource. As a result, a returned binding holds no null view.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;
import com.telvavan.android.scoopandroid.widget.view.UserImageLayout;

public final class CellRiderBinding implements ViewBinding {
    /**
     * The layout's top-level view, which bind casts from the view it was given. Callers reach it
     * through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScoopButton contactCarpoolersButton;

    @NonNull
    public final LinearLayout favoriteCellProfileClickTarget;

    @NonNull
    public final TextView licensePlate;

    @NonNull
    public final ScoopButton participantCallButton;

    @NonNull
    public final LinearLayout participantLayout;

    @NonNull
    public final TextView participantName;

    @NonNull
    public final ScoopButton participantTextButton;

    @NonNull
    public final UserImageLayout userImageLayout;

    @NonNull
    public final ImageView vehicleImageLayout;

    @NonNull
    public final LinearLayout vehicleLayout;

    @NonNull
    public final TextView vehicleModel;

    @NonNull
    public final ImageView verifiedCheck;

    private CellRiderBinding(@NonNull LinearLayout rootView,
            @NonNull ScoopButton contactCarpoolersButton,
            @NonNull LinearLayout favoriteCellProfileClickTarget, @NonNull TextView licensePlate,
            @NonNull ScoopButton participantCallButton, @NonNull LinearLayout participantLayout,
            @NonNull TextView participantName, @NonNull ScoopButton participantTextButton,
            @NonNull UserImageLayout userImageLayout, @NonNull ImageView vehicleImageLayout,
            @NonNull LinearLayout vehicleLayout, @NonNull TextView vehicleModel,
            @NonNull ImageView verifiedCheck) {
        this.rootView = rootView;
        this.contactCarpoolersButton = contactCarpoolersButton;
        this.favoriteCellProfileClickTarget = favoriteCellProfileClickTarget;
        this.licensePlate = licensePlate;
        this.participantCallButton = participantCallButton;
        this.participantLayout = participantLayout;
        this.participantName = participantName;
        this.participantTextButton = participantTextButton;
        this.userImageLayout = userImageLayout;
        this.vehicleImageLayout = vehicleImageLayout;
        this.vehicleLayout = vehicleLayout;
        this.vehicleModel = vehicleModel;
        this.verifiedCheck = verifiedCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout object that bind received, so adding it to a parent
        // attaches the whole bound tree.
        return rootView;
    }

    @NonNull
    public static CellRiderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from a parent and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellRiderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false because LayoutInflater would otherwise return the parent, and
        // bind needs the layout's own root. Passing parent still lets its LayoutParams be applied
        // to that root.
        View root = inflater.inflate(R.layout.cell_rider, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the cell's own view. This branch needs a non-null
            // parent whenever attachToParent is true.
            parent.addView(root);
        }
        // Inflated trees and views handed straight to bind go through the same lookups and checks.
        return bind(root);
    }

    @NonNull
    public static CellRiderBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Example: if license_plate and verified_check are both absent, the search stops at
        // license_plate, the third lookup. Only that name reaches the message, and the later
        // lookups never run.
        missingId: {
            id = R.id.contact_carpoolers_button;
            // findChildViewById searches the descendants of rootView. Its generic result is cast
            // on assignment, so a view with this id but a different class throws
            // ClassCastException rather than counting as missing.
            ScoopButton contactCarpoolersButton = ViewBindings.findChildViewById(rootView, id);
            if (contactCarpoolersButton == null) {
                break missingId;
            }

            id = R.id.favorite_cell_profile_click_target;
            LinearLayout favoriteCellProfileClickTarget = ViewBindings.findChildViewById(rootView, id);
            if (favoriteCellProfileClickTarget == null) {
                break missingId;
            }

            id = R.id.license_plate;
            TextView licensePlate = ViewBindings.findChildViewById(rootView, id);
            if (licensePlate == null) {
                break missingId;
            }

            id = R.id.participant_call_button;
            ScoopButton participantCallButton = ViewBindings.findChildViewById(rootView, id);
            if (participantCallButton == null) {
                break missingId;
            }

            id = R.id.participant_layout;
            LinearLayout participantLayout = ViewBindings.findChildViewById(rootView, id);
            if (participantLayout == null) {
                break missingId;
            }

            id = R.id.participant_name;
            TextView participantName = ViewBindings.findChildViewById(rootView, id);
            if (participantName == null) {
                break missingId;
            }

            id = R.id.participant_text_button;
            ScoopButton participantTextButton = ViewBindings.findChildViewById(rootView, id);
            if (participantTextButton == null) {
                break missingId;
            }

            id = R.id.user_image_layout;
            UserImageLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (userImageLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_image_layout;
            ImageView vehicleImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (vehicleImageLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_layout;
            LinearLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
            if (vehicleLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_model;
            TextView vehicleModel = ViewBindings.findChildViewById(rootView, id);
            if (vehicleModel == null) {
                break missingId;
            }

            id = R.id.verified_check;
            ImageView verifiedCheck = ViewBindings.findChildViewById(rootView, id);
            if (verifiedCheck == null) {
                break missingId;
            }

            // The cast assumes bind was given this layout's LinearLayout root. Any other root type
            // throws ClassCastException here, even though every child was found.
            return new CellRiderBinding((LinearLayout) rootView, contactCarpoolersButton,
                    favoriteCellProfileClickTarget, licensePlate, participantCallButton,
                    participantLayout, participantName, participantTextButton, userImageLayout,
                    vehicleImageLayout, vehicleLayout, vehicleModel, verifiedCheck);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
